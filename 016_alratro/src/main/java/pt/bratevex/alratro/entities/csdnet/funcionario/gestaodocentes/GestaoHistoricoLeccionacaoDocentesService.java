/*
 * Declares the csdnet service for teachers' teaching history, open to funcionariosAdministrativos
 * and csd_users, but not netpa_qualidade.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gestão de Historico Leccionacao Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,csd_users")
public class GestaoHistoricoLeccionacaoDocentesService {

}
