/*
 * Names the csenet service that the staff stage refers to in its StageDefinition, and restricts
 * that service to the "funcionariosAdministrativos" group.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.funcionario;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Lista de pedidos de anulação de inscrição a UC (Funcionário)", application = "csenet")
@AccessControl(groups = {"funcionariosAdministrativos"})
public class PedidosAnulacaoInscricaoUCFuncionarioService {

}
