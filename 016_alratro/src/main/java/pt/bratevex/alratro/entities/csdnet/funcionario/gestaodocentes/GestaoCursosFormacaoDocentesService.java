/*
 * Declares the csdnet service that CursosFormacao names, open to funcionariosAdministrativos,
 * netpa_qualidade and csd_users.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gestão de Cursos Formacao Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,netpa_qualidade,csd_users")
public class GestaoCursosFormacaoDocentesService {

}
