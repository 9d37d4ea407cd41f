/*
 * Names the csenet service that the student stage refers to in its StageDefinition, and restricts
 * that service to the "alunos" group.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.aluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Lista de pedidos de anulação de inscrição a UC (Aluno)", application = "csenet")
@AccessControl(groups = {"alunos"})
public class PedidosAnulacaoInscricaoUCAlunoService {

}
