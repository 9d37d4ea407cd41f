package pt.bratevex.alratro.entities.cgdis;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.rgpd.api.ConsentDefinition;
import pt.bratevex.dif.rgpd.api.RGPDManager;

/**
 * Where the student answers the consent to send personal data to the CGD (the bank of the student card): the answer
 * (given or refused) is recorded for the signed-in user, which meets the enrolment requirement FICHA_CGD (reached with
 * requirement=true).
 */
@StageDefinition(name = "Consentimento de envio de dados pessoais à CGD", service = "requirementsservice")
@View(target = "cgdis/CGDISConsentimentoDadosPessoais.jsp")
public class CGDISConsentimentoDadosPessoais {

	/** The business ID of the consent (the FICHA_CGD requirement checks it was reviewed) */
	public static final String CONSENT_BUSINESS_ID = "alunosCGDEnvioDadosPessoais";

	/** The answer: "S" gives the consent, "N" refuses it */
	@Parameter(linkToForm = "consentimentoForm", constraints = "required")
	protected String consentimento;

	@Context
	protected IDIFContext context;

	/** Whether the stage was reached from the enrolment requirements (back to them once answered) */
	@Parameter
	protected Boolean requirement;

	@Execute
	protected void execute() {
		String userID = getUserID();
		// The answer is recorded only for a signed-in user and only when it is "S" or "N" in any
		// case. Any other value records nothing and adds no stage result.
		if (userID != null && ("S".equalsIgnoreCase(consentimento) || "N".equalsIgnoreCase(consentimento))) {
			// "S" stores true (consent given). "N" stores false (consent refused).
			RGPDManager.getInstance().setUserConsent(userID, CONSENT_BUSINESS_ID, "S".equalsIgnoreCase(consentimento));
			// The "consentimentoRegistado" stage result is added only once the answer has been
			// stored.
			context.addStageResult("consentimentoRegistado", true);
		}
	}

	/** The declared consent, to show its title and text (null when no application declared it). */
	public ConsentDefinition getConsentDefinition() {
		// All declared consents are scanned, and the first one with this business ID is returned.
		for (ConsentDefinition definition : RGPDManager.getInstance().getConsentDefinitions())
			if (CONSENT_BUSINESS_ID.equals(definition.getBusinessId()))
				return definition;
		return null;
	}

	/** The user's answer so far: true given, false refused, null not answered. */
	public Boolean getConsentimentoDado() {
		// With no signed-in user, a null user ID is passed on.
		return RGPDManager.getInstance().getUserConsent(getUserID(), CONSENT_BUSINESS_ID);
	}

	public boolean isRequirement() {
		// A missing requirement parameter counts as false.
		return Boolean.TRUE.equals(requirement);
	}

	private String getUserID() {
		// A missing context, session or user gives a null user ID rather than an exception.
		IDIFUser user = context == null || context.getSession() == null ? null : context.getSession().getUser();
		return user == null ? null : user.getID();
	}
}
