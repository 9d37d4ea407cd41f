/*
 * Registers the doctoral workflow limited to the committee (CAT) evaluation phase, under the IoC
 * binding ID that getBusinessIDParam also returns.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento;

import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * Doctoral part: evaluation of the thesis proposal by the thesis follow-up committee (CAT).
 */
@IoCBindingID(value = FADoutoramentoAvaliacaoPropostaTeseWorkflow.ID)
public class FADoutoramentoAvaliacaoPropostaTeseWorkflow extends AbstractFADoutoramentoWorkflow {

	public static final String ID = "doutoramentoAvaliacaoPropostaTeseWorkflow";

	/**
	 * Public and mutable; getCurrentBusinessVersion reads it on each call.
	 */
	public static Long businessVersion = 1L;

	@Override
	protected Fase[] getFases() {
		// Runs only the CAT phase, the middle one of the full doctoral workflow's three.
		return new Fase[] {Fase.CAT};
	}

	@Override
	public String getBusinessIDParam() {
		return ID;
	}

	@Override
	public Long getCurrentBusinessVersion() {
		return businessVersion;
	}

	@Override
	public String getName() {
		return "Doutoramento - Avaliação da proposta de tese";
	}
}
