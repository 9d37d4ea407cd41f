package pt.bratevex.alratro.entities.cxanet.pagamentosnet;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;

/**
 * The requests to associate paying entities to the user's account, reached from other stages (the enrolment
 * preparation) by its class name, with the stage to return to and whether the user is a student.
 */
@StageDefinition(name = "Pedidos de Associação de Entidades Pagadoras", service = "PagamentosService")
public class PedidosAssociacaoEntidadesPagadoras {

	/** The stage the user came from */
	@Parameter
	protected String originStage;

	/** Whether the user is a student (else a candidate) */
	@Parameter
	protected Boolean isAluno;
}
