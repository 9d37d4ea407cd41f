/*
 * Decides whether a student passes the survey requirement by asking the ComQuest API about pending
 * surveys for the student's course, after checking that the integration is configured and its URL
 * answers. inicialization stores the context that later supplies the student and course codes, the
 * SSO context path and the enrolment type. processRequirementValidations stores the check's
 * outcome in isValid, and getValidMessage runs the same check again before choosing its message
 * key from its argument. getUrl builds the link the student is sent to, either through the SSO
 * requester page or straight to ComQuest.
 */
package modules.requirements.implementation.sianet.comquest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.entities.system.difsso.SSOSecurityConfiguration;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

/**
 * Requirement class to check if the student has no pending ComQuest surveys
 */
public class RequirementImpl implements RequirementModule {

	public final static String NAME = "INQUERITOS_COMQUEST_VALIDACAO";
	public final static String NOT_VALID_MESSAGE = "INQUERITOS_COMQUEST_INVALID";
	public final static String VALID_MESSAGE = "INQUERITOS_COMQUEST_VALID";

	/**
	 * Set to "URL_NAO_ACESSIVEL" by each configuration failure in isInqueritoPreenchido and
	 * returned by getAdicionalMessage.
	 */
	private String aditionalMessage = null;

	/**
	 * By default only enrolment type "I" selects this module; isRequirementToProcess tests it with
	 * String.contains.
	 */
	private String availability = EngineValues.I.name();

	private Hashtable<String, String> context = new Hashtable<String, String>();

	/**
	 * Resolved from the IoC registry when the object is built; it receives the configuration
	 * errors found in isInqueritoPreenchido.
	 */
	private final IErrorLogManager errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(
	        IErrorLogManager.class);

	HashMap<String, RequirementModule> implementations;
	/**
	 * Last result of isInqueritoPreenchido; null until the first check runs.
	 */
	private Boolean isInqueritoPreenchido = null;
	/**
	 * Starts false, so isValid() reports the requirement unmet until processRequirementValidations
	 * runs.
	 */
	private boolean isValid = false;

	@Override
	public boolean bypassDependencies() {
		return false;
	}

	@Override
	public String getAdicionalMessage() {
		return this.aditionalMessage;
	}

	@Override
	public String getAvailability() {
		return this.availability;
	}

	@Override
	public ArrayList<String> getDependencies() {
		ArrayList<String> dependencies = new ArrayList<String>();
		return dependencies;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getUrl() throws ConfigurationException{

		boolean ssoActive = false;

		try

		{
			// Any failure reading the SSO configuration is swallowed and treated as SSO being
			// inactive.
			ssoActive = SSOSecurityConfiguration.getInstance().getActive();
		} catch(Exception e) {
		}

		if(ssoActive) {
			// With server base B, contextPath C and ComQuest URL Q this yields
			// B/C/page?stage=ssorequester&serverurl=Q&stageid=home; Q is concatenated without
			// encoding.
			return HTTPControllerConfiguration.getInstance().getServerBaseURL() + "/" + this.context.get("contextPath") + "/page?stage=ssorequester&serverurl="
			        + NetpaComQuestIntegrationConfiguration.getInstance().getComQuestURL() + "&stageid=home";
		} else {
			String url = NetpaComQuestIntegrationConfiguration.getInstance().getComQuestURL();
			// A URL Q without "page" becomes Q/page?param=1, with the slash added only if missing;
			// one already containing "page", or a blank one, is returned unchanged.
			if(StringUtils.isNotBlank(url) && !url.contains("page")) {
				if(url.charAt(url.length() - 1) != '/') {
					url = url + "/";
				}
				url = url + "page?param=1";
			}
			return url;
		}
	}

	@Override
	public String getValidMessage(boolean isValid) throws ConfigurationException {
		// Runs the full check again only for its effects on aditionalMessage, the error log and
		// isInqueritoPreenchido; the result is discarded and the key depends only on the isValid
		// argument.
		isInqueritoPreenchido();
		if(isValid) {
			return VALID_MESSAGE;
		} else {
			return NOT_VALID_MESSAGE;
		}
	}

	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.NEW_WINDOW;
	}

	@Override
	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
	}

	@Override
	public boolean isExternal() {
		return true;
	}

	private boolean isInqueritoPreenchido() throws ConfigurationException {
		NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
		boolean inqueritosObrigatoriosPorPreencher = false;
		boolean inqueritosPorPreencher = false;
		// Reset before the checks so every early return below reports false.
		isInqueritoPreenchido = false;
		// Verificar se tenho o URL base preenchido
		if(StringUtils.isEmpty(HTTPControllerConfiguration.getInstance().getServerBaseURL())) {
			this.aditionalMessage = "URL_NAO_ACESSIVEL";
			this.errorLogManager.logError("sianet", getName(), "O server base url não está preenchido. Verifique configuração em  \"dif2/Controller/HTTP\"");
		} else if(conf.getIntegracaoActiva() == false) { // Verificar se a integração está ativa
			this.aditionalMessage = "URL_NAO_ACESSIVEL";
			this.errorLogManager.logError("sianet", getName(), "A integração ComQuest não está ativa. Verificar configuração em \"Config/Integracao/Inqueritos ComQuest\"");
		} else if(!verifyUrlState(getUrl())) { // Validar o URL
			this.aditionalMessage = "URL_NAO_ACESSIVEL";
			this.errorLogManager.logError("sianet", getName(), "O Url não está configurado ou está inacessível. Verificar configuração em \"Config/Integracao/Inqueritos ComQuest\"");
		} else if(conf.getCodigoContaComQuest() == null) {
			this.aditionalMessage = "URL_NAO_ACESSIVEL";
			this.errorLogManager.logError("sianet", getName(), "A conta de ComQuest. Verificar configuração em \"Config/Integracao/Inqueritos ComQuest\"");
		} else {
			// Validar o preenchimento do inquérito
			try {
				// The two context codes must be numeric. If any exception is caught here, the check
				// returns false, as for the configuration failures above.
				inqueritosObrigatoriosPorPreencher = ComQuestSIGESAPI.hasPendingMandatorySurveys(conf.getCodigoContaComQuest(),
				        new Long(this.context.get("codigoCurso")), new Long(this.context.get("codigoAluno")));
				// The general query runs only when no mandatory survey is pending, because ||
				// short-circuits; a pending mandatory survey already counts as a pending survey.
				inqueritosPorPreencher = inqueritosObrigatoriosPorPreencher
				        || ComQuestSIGESAPI.hasPendingSurveys(conf.getCodigoContaComQuest(), new Long(this.context.get("codigoCurso")),
				                new Long(this.context.get("codigoAluno")));
			} catch(NumberFormatException e) {
				e.printStackTrace();
				return isInqueritoPreenchido;
			} catch(MissingContextException e) {
				e.printStackTrace();
				return isInqueritoPreenchido;
			} catch(DataSetException e) {
				e.printStackTrace();
				return isInqueritoPreenchido;
			} catch(ComQuestException e) {
				e.printStackTrace();
				return isInqueritoPreenchido;
			} catch(RuleGroupException e) {
				e.printStackTrace();
				return isInqueritoPreenchido;
			}
			if(inqueritosPorPreencher || inqueritosObrigatoriosPorPreencher) {
				// With only optional surveys pending, a prerequisite value of "T" still blocks the
				// student; equals is called on the configured value, so it must not be null.
				if(NetpaComQuestIntegrationConfiguration.getInstance().getPrerequisitoSIA().equals("T")) {
					isInqueritoPreenchido = false;
				} else if(inqueritosObrigatoriosPorPreencher) {
					isInqueritoPreenchido = false;
				} else {
					isInqueritoPreenchido = true;
				}
				// Temos inquéritos por preencher que apesar de tudo não são obrigatórios, ou seja, deixa passar se este SIA não tiver
				// configurado o pré-requisito no ALRATRO.
			} else {
				// Significa que não tem inquéritos por preencher
				isInqueritoPreenchido = true;
			}
		}
		return isInqueritoPreenchido;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = this.context.get("tpMatricula");
		return (this.availability != null && this.availability.contains(tipoInscricaoAluno));
	}

	@Override
	public boolean isValid() {
		return this.isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException, ConfigurationException {
		// Each call repeats every remote and configuration check rather than reusing an earlier
		// result.
		setValid(isInqueritoPreenchido());
	}

	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	@Override
	public void terminate() {

	}

	public boolean verifyUrlState(String url) {
		try {
			URL myUrl = new URL(url);
			HttpURLConnection myUrlConn = (HttpURLConnection) myUrl.openConnection();
			// Redirects are not followed, so 301, 302 and 303 count as reachable by their own
			// status, and any other status or I/O failure gives false.
			myUrlConn.setInstanceFollowRedirects(false);
			myUrlConn.setDoOutput(true);
			myUrlConn.setRequestMethod("GET");
			myUrlConn.connect();
			int responseCode = myUrlConn.getResponseCode();
			myUrlConn.disconnect();

			if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER
			        || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
				return true;
			} else {
				return false;
			}
		} catch (ProtocolException e1) {
			e1.printStackTrace();
			return false;
		} catch (IOException e) {
			return false;
		}
	}

}
