/*
 * Declares a csdnet service definition with an empty body whose access is restricted to the
 * funcionariosAdministrativos and csd_users groups.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gest\u00e3o de Regencias Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,csd_users")
public class GestaoRegenciasDocentesService {

}
