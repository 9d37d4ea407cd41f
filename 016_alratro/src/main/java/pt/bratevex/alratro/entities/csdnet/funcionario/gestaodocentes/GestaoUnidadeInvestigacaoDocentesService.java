/*
 * Declares an empty csdnet service definition open to the funcionariosAdministrativos,
 * netpa_qualidade and csd_users groups.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gest\u00e3o de Unidade Investigacao Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,netpa_qualidade,csd_users")
public class GestaoUnidadeInvestigacaoDocentesService {

}
