/*
 * Annotation-only service that the contract stages name as their service; access to it is limited
 * to the funcionario_gestao_projetos group.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaocontratos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão de Contratos pelos Funcionários Service", application = "projetosnet")
@AccessControl (groups = "funcionario_gestao_projetos")
public class ContratosFuncionarioService {

}
