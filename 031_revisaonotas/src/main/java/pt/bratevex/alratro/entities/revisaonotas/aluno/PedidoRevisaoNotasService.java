/*
 * Service that the listing stage belongs to, limited by access control to the alunosLeccionamento
 * group.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Pedido de Revisão de Notas Service", application = "revisaonotas")
@AccessControl(groups = { "alunosLeccionamento" })
public class PedidoRevisaoNotasService {

}
