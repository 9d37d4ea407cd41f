/*
 * Annotation-only service for the project stages, open to the funcionario_gestao_projetos and
 * netpa_qualidade groups; its name matches PROJETOS_FUNCIONARIO_SERVICE_ID.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão de Projetos pelos Funcionários Service", application = "projetosnet")
@AccessControl (groups = "funcionario_gestao_projetos,netpa_qualidade")
public class ProjetosFuncionarioService {

}
