/*
 * Registers the doctoral workflow limited to the thesis defence phase, using one ID as both the
 * IoC binding and the business ID.
 */
package pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento;

import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * Doctoral part: the thesis (jury, meetings, delivery, public defence, evaluation).
 */
@IoCBindingID(value = FADoutoramentoDefesaTeseWorkflow.ID)
public class FADoutoramentoDefesaTeseWorkflow extends AbstractFADoutoramentoWorkflow {

	public static final String ID = "doutoramentoDefesaTeseWorkflow";

	/**
	 * Public and mutable; getCurrentBusinessVersion reads it on each call.
	 */
	public static Long businessVersion = 1L;

	@Override
	protected Fase[] getFases() {
		// Runs only the final work phase, the last of the three in the full doctoral workflow.
		return new Fase[] {Fase.TRABALHO_FINAL};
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
		return "Doutoramento - Defesa de tese";
	}
}
