/*
 * Base for requirement modules that ask a remote service, at a URL each subclass supplies, whether
 * a student's survey is complete, and report the outcome through two flags and subclass messages.
 * inicialization must run first: it stores the context and parses the student and course codes
 * that processRequirementValidations later compares with the XML response.
 * processRequirementValidations resets the error flag, probes the URL with verifyUrlState, fetches
 * and SAX-parses the response, and sets isValid. isValid() and getValidMessage then read both
 * flags, and an error outweighs the validity result.
 */
package modules.requirements.implementation.sianet.baselogic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import modules.requirements.interfaces.RequirementModule;

import org.xml.sax.SAXException;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public abstract class BaseSurveyRequirementImpl implements RequirementModule {

	/**
	 * Comma-joined enrolment types tested by substring in isRequirementToProcess, so with the
	 * default "M,I" a tpMatricula of "M" or "I" selects this module.
	 */
	private String availability = EngineValues.M.name() + "," + EngineValues.I.name();

	private Long cdAluno;
	private Integer cdCurso;

	protected Hashtable<String, String> context = new Hashtable<String, String>();

	private boolean errorOcurred = false;
	HashMap<String, RequirementModule> implementations;

	/**
	 * Starts true and is replaced only by processRequirementValidations; isValid() still reports
	 * false while errorOcurred is set.
	 */
	private boolean isValid = true;

	@Override
	public String getAvailability() {
		return this.availability;
	}

	protected Long getCdAluno() {
		return cdAluno;
	}

	protected Integer getCdCurso() {
		return cdCurso;
	}

	@Override
	public ArrayList<String> getDependencies() {

		return new ArrayList<String>();
	}

	protected abstract String getErrorMessage();

	protected abstract String getNotValidSurveyMessage();

	protected abstract String getValidationURL() throws ConfigurationException;

	@Override
	public String getValidMessage(boolean isValid) {
		String message = null;

		// The error case is checked first, so after a failed fetch the error message is returned
		// whatever isValid value the caller passes.
		if(this.errorOcurred) {
			message = getErrorMessage();
		} else if(isValid) {
			message = getValidSurveyMessage();
		} else {
			message = getNotValidSurveyMessage();
		}
		return message;
	}

	protected abstract String getValidSurveyMessage();

	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.NEW_WINDOW;
	}

	@Override
	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
		// Long.valueOf throws NumberFormatException if "codigoAluno" is absent or not numeric, so
		// the context must carry both codes before this call.
		setCdAluno(Long.valueOf(context.get("codigoAluno")));
		setCdCurso(Integer.valueOf(context.get("codigoCurso")));

	}

	private boolean isErrorOcurred() {
		return errorOcurred;
	}

	@Override
	public boolean isExternal() {
		return true;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {

		String tipoInscricaoAluno = this.context.get("tpMatricula");

		// String.contains throws NullPointerException when the context has no "tpMatricula"; a
		// null availability simply gives false.
		return (this.availability != null && this.availability.contains(tipoInscricaoAluno));
	}

	@Override
	public boolean isValid() {
		return isValid && !isErrorOcurred();
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException, ConfigurationException {

		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			// resetting for new requests
			setErrorOcurred(false);
			// Validate the url state
			if(!verifyUrlState(getValidationURL())) {
				// Only flags the failure; the fetch below still runs, and if it also fails a catch
				// block sets the same flag.
				setErrorOcurred(true);
			}

			URL url = new URL(getValidationURL());
			url.openConnection();
			is = url.openStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);

			InqueritoHandler handler = new InqueritoHandler();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(false);
			// The response comes from a remote server: do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(is, handler);

			// The response must say "true" and echo this student and course; values are trimmed,
			// so an aluno of " 1234 " matches cdAluno 1234, and any other course code makes the
			// result not valid.
			if(handler.getInqueritos().trim().equals("true") && handler.getAluno().trim().equals(this.cdAluno.toString()) && handler.getCurso().trim().equals(this.cdCurso.toString())) {
				setValid(true);
			} else {
				setValid(false);
			}
			br.close();
			isr.close();
			is.close();
		} catch (MalformedURLException e) {
			// Failures only set errorOcurred and leave isValid at its previous value; isValid()
			// and getValidMessage both report the error regardless.
			setErrorOcurred(true);
			e.printStackTrace();
		} catch (IOException e) {
			setErrorOcurred(true);
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			setErrorOcurred(true);
			e.printStackTrace();
		} catch (SAXException e) {
			setErrorOcurred(true);
			e.printStackTrace();
		} finally {
			// Covers paths where an exception skipped the closes above; close failures are ignored
			// because the result is already decided.
			if(br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			if(isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
				}
			}
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

	}

	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	private void setCdAluno(Long cdAluno) {
		this.cdAluno = cdAluno;
	}

	private void setCdCurso(Integer cdCurso) {
		this.cdCurso = cdCurso;
	}

	private void setErrorOcurred(boolean errorOcurred) {
		this.errorOcurred = errorOcurred;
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
			// Redirects are not followed, so a 301, 302 or 303 counts as reachable by its own
			// status, while other codes such as 404 or 307 give false.
			myUrlConn.setInstanceFollowRedirects(false);
			myUrlConn.setDoOutput(true);
			myUrlConn.setRequestMethod("GET");
			myUrlConn.connect();
			int responseCode = myUrlConn.getResponseCode();
			myUrlConn.disconnect();

			if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
				return true;
			} else {
				return false;
			}
		} catch (ProtocolException e1) {
			e1.printStackTrace();
			return false;
		} catch (IOException e) {
			// A malformed URL also lands here, since MalformedURLException is an IOException, and
			// counts as unreachable.
			return false;
		}
	}
}
