package pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento;

import pt.bratevex.utils.ioc.modules.IoCBindingID;

/**
 * Doctoral part: registration of the thesis theme and supervisor (the proposal, validated by the supervisor and the academic services).
 */
@IoCBindingID(value = FADoutoramentoRegistoTeseOrientadorWorkflow.ID)
public class FADoutoramentoRegistoTeseOrientadorWorkflow extends AbstractFADoutoramentoWorkflow {

	/**
	 * Lookups go by this string, which reads differently from the class name. It serves as both
	 * the IoC binding ID and the business ID parameter.
	 */
	public static final String ID = "doutoramentoRegistoTemaOrientadorWorkflow";

	public static Long businessVersion = 1L;

	@Override
	protected Fase[] getFases() {
		// This part covers the proposal phase only.
		return new Fase[] {Fase.PROPOSTA};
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
		return "Doutoramento - Registo de tema e orientador";
	}
}
