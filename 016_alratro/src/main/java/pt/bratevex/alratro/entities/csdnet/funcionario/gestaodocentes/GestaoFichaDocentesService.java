/*
 * Declares the csdnet service that FichaDocente names; unlike most sibling services,
 * netpa_qualidade is not in its groups.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gestão de Ficha Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,csd_users")
public class GestaoFichaDocentesService {

}
