/*
 * Declares the csdnet service for the teaching service listing, open to
 * funcionariosAdministrativos and csd_users, but not netpa_qualidade.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servico Gestão de Listagem Servico Docentes", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,csd_users")
public class GestaoListagemServicoDocenteDocentesService {

}
