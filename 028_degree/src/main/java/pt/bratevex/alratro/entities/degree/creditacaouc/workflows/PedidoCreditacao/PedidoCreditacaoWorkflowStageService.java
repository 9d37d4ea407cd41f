/*
 * Declares the "degreesiges" service behind the credit request workflow stage and limits its use
 * to four user groups.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Pedido de Creditação Workflow Stage Service",
		application = "degreesiges"
)
@AccessControl(
		groups = {"GestaoCreditacaoUC", "alunosLeccionamento", "funcionariosAdministrativos", "docentes"}
)
public class PedidoCreditacaoWorkflowStageService {
}
