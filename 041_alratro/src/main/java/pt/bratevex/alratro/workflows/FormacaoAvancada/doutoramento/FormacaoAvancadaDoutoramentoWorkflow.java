package pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento;

import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * The whole doctoral process: thesis proposal, its evaluation by the thesis follow-up committee (CAT), then the thesis (jury, meetings, delivery, defence, evaluation).
 */
@IoCBindingID(value = FormacaoAvancadaDoutoramentoWorkflow.ID)
public class FormacaoAvancadaDoutoramentoWorkflow extends AbstractFADoutoramentoWorkflow {

	/**
	 * Serves as both the IoC binding ID and the business ID parameter.
	 */
	public static final String ID = "formacaoAvancadaDoutoramentoWorkflow";

	public static Long businessVersion = 1L;

	@Override
	protected Fase[] getFases() {
		// The phases in process order: proposal, committee evaluation, then final work. Each part
		// workflow covers one of them.
		return new Fase[] {Fase.PROPOSTA, Fase.CAT, Fase.TRABALHO_FINAL};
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
		return "Formação Avançada - Doutoramento";
	}
}
