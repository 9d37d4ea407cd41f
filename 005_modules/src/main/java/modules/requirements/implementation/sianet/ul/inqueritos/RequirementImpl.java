/*
 * Asks an external survey service whether the student has filled in a satisfaction survey, and
 * makes that answer the requirement's validity. A static block loads the service base URL from
 * configuration once, when the class loads. isInqueritoPreenchido probes the service, queries it
 * over HTTP, caches the boolean and sets aditionalMessage as a side effect.
 * processRequirementValidations and getValidMessage both go through it, so the remote call happens
 * at most once per instance. inicialization must run before these, since the query data come from
 * the stored context.
 */
package modules.requirements.implementation.sianet.ul.inqueritos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import modules.requirements.interfaces.RequirementModule;

import net.sf.json.JSONObject;

import org.w3c.tools.codec.Base64Encoder;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {

	private static IConfigurations configurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);

	public static final String NAME = "INQUERITOS_SATISFACAO_UL_VALIDACAO";
	public static final String NOT_VALID_MESSAGE = "INQUERITOS_SATISFACAO_UL_INVALID";
	public static final String URL = "page?stage=InqueritosSatisfacaoUL";
	public static String URL_INQUERITOS_UL = null;
	static {
		try {
			// Reads the base URL from the SIA configuration. When the key is missing, a default is
			// written back so it appears in the configuration from then on.
			Properties properties = configurations.readConfiguration("SIA", "PreRequisitos/InqueritosAvaliacaoUL");

			RequirementImpl.URL_INQUERITOS_UL = (String) properties.get("URL_INQUERITOS_UL");
			if (RequirementImpl.URL_INQUERITOS_UL == null) {
				RequirementImpl.URL_INQUERITOS_UL = "http://survey-portal.example/InqueritoAvaliacao/";
				properties.put("URL_INQUERITOS_UL", RequirementImpl.URL_INQUERITOS_UL);
				configurations.writeConfiguration("SIA", "PreRequisitos/InqueritosAvaliacaoUL", properties);
			} else if (!RequirementImpl.URL_INQUERITOS_UL.endsWith("/"))
				RequirementImpl.URL_INQUERITOS_UL += "/";

		} catch (ConfigurationException e) {
			e.printStackTrace();
		}

	}
	public static final String VALID_MESSAGE = "INQUERITOS_SATISFACAO_UL_VALID";
	private String aditionalMessage = null;
	private String availability = EngineValues.I.name();
	private Hashtable<String,String> context = new Hashtable<String,String>();
	HashMap<String,RequirementModule> implementations;
	/**
	 * Null means the survey service has not been asked yet. After the first isInqueritoPreenchido
	 * call it holds true or false.
	 */
	private Boolean isInqueritoPreenchido = null;
	private boolean isValid = false;

	public RequirementImpl(){}

	@Override
	public boolean bypassDependencies() {

		return false;
	}

	@Override
	public String getAdicionalMessage() {
		return aditionalMessage;
	}

	@Override
	public String getAvailability() {
		return availability;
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
	public String getUrl() {
		// Appends the school year and enrolment codes from the context to the relative survey
		// page. A missing key appears as the text null.
		return URL + "&codigoLectivo="+context.get("codigoLectivo")+"&codigoMatricula="+context.get("codigoMatricula");
	}

	@Override
	public String getValidMessage(boolean isValid) {
		// The result is discarded; the call only fills aditionalMessage as a side effect before
		// the engine reads getAdicionalMessage.
		isInqueritoPreenchido();
		if(isValid)
			return VALID_MESSAGE;
		else
			return NOT_VALID_MESSAGE;
	}

	@Override
	public Engine.WindowType getWindowType() {		
		return Engine.WindowType.POPUP;
	}

	@Override
	public void inicialization(Hashtable<String, String> context,HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
	}

	@Override
	public boolean isExternal() {
		return false;
	}

	private boolean isInqueritoPreenchido() {

		if (isInqueritoPreenchido == null) {
			InputStream is = null;
			InputStreamReader isr = null;
			BufferedReader br = null;

			try {

				// If the base URL is unreachable, aditionalMessage becomes NAO_FOI_POSSIVEL and
				// the cached result ends as false.
				if (!verifyUrlState(RequirementImpl.URL_INQUERITOS_UL))
					aditionalMessage = "NAO_FOI_POSSIVEL";
				else {
					String SEPARATOR = "&-&";
					// The query value joins course code, student code and identification number
					// with the separator and Base64-encodes the result. It is then URL-encoded,
					// because Base64 output can contain +, / and =.
					String data = new Base64Encoder(context.get("codigoCurso")+SEPARATOR+
							context.get("codigoAluno")+SEPARATOR+
							context.get("numberIdentificacao")).processString();

					URL url = new URL(RequirementImpl.URL_INQUERITOS_UL+"ajax/InqueritosHome/EstadoInquerito?data="+URLEncoder.encode(data, "UTF-8"));
					url.openConnection();
					is = url.openStream();
					isr = new InputStreamReader(is);
					br = new BufferedReader(isr);


					StringBuffer out = new StringBuffer();
					String inputLine;
					while ((inputLine = br.readLine()) != null) 
						out.append(inputLine);


					JSONObject jsonObject = JSONObject.fromObject(out.toString());
					// Expects a body like {"result":{"result":"true"}}. new Boolean(String) yields
					// true only for "true" in any letter case, so any other text counts as not
					// filled in. A body without a result key leaves the cache null.
					if(!jsonObject.isNullObject() && jsonObject.has("result"))
						isInqueritoPreenchido = new Boolean(jsonObject.getJSONObject("result").getString("result"));

					br.close();
					isr.close();
					is.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				if (br != null)
					try {
						br.close();
					} catch (IOException e) {}
				if (isr != null)
					try {
						isr.close();
					} catch (IOException e) {}
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {}
			}


			// Any failure along the way leaves the value null, which becomes false here. Only a
			// real answer selects one of the two ACEITAR_MATRICULA message keys.
			if(isInqueritoPreenchido==null)
				isInqueritoPreenchido = false;
			else
				if(isInqueritoPreenchido)
					aditionalMessage = "ACEITAR_MATRICULA";
				else
					aditionalMessage = "ACEITAR_MATRICULA_ENCAMINHAR_INQUERITO_UL";
		}
		return isInqueritoPreenchido;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {		
		//Verifica qual o tipo de matricula a efetuar pelo aluno
		String tipoInscricaoAluno = context.get("tpMatricula");

		return availability!=null && availability.contains(tipoInscricaoAluno);
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException {
		// Validity is the cached survey answer, fetched on first use.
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
		//Implementation not required...
	}

	/**
	 * Probes the URL with a GET that does not follow redirects, so 200, 301, 302 and 303 all count
	 * as reachable. Any other code, or any I/O failure, returns false; this includes a null or
	 * malformed URL, whose MalformedURLException is an IOException.
	 */
	public boolean verifyUrlState(String url) {
		try {
			URL myUrl = new URL(url);
			HttpURLConnection myUrlConn = (HttpURLConnection) myUrl.openConnection();

			myUrlConn.setInstanceFollowRedirects(false);
			myUrlConn.setDoOutput(true);
			myUrlConn.setRequestMethod("GET");
			myUrlConn.connect();

			int responseCode = myUrlConn.getResponseCode();
			myUrlConn.disconnect();
			switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_MOVED_TEMP:
			case HttpURLConnection.HTTP_SEE_OTHER:
			case HttpURLConnection.HTTP_MOVED_PERM:
				return true;
			default:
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
