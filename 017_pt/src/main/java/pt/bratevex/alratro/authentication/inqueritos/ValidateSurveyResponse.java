/*
 * Asks a remote survey service whether a teacher or a student still has surveys to fill in, and
 * can queue a login notification pointing to the survey site. The constructor used sets the mode:
 * a non-null teacher code makes getURL send teacher parameters and validate parse XML with
 * InqueritoDocenteHandler; otherwise student and course codes are sent and InqueritoAlunoHandler
 * is used. validate builds the URL with getURL, fetches it, and reads either a JSON object or XML
 * through getResponse into the three flags the getters expose. These flags stay false until
 * validate runs, and network and parse errors are printed rather than thrown.
 */
package pt.bratevex.alratro.authentication.inqueritos;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.alratro.entities.admin.utils.NetpaNotificationsWithButton;
import pt.bratevex.alratro.entities.admin.utils.PublicationTypes;
import pt.bratevex.alratro.entities.config.NetpaInqueritosISConfiguration;
import pt.bratevex.alratro.entities.netpa.NetpaHome;
import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ValidateSurveyResponse {

	private Long codeAluno;
	private Long codeCurso;
	private Long codeFuncionario;
	/**
	 * Set only by validate: in JSON mode it becomes true when the service returns a result of
	 * false; in XML mode it becomes true when a handler collected survey text.
	 */
	private boolean hasAnswer = false;
	private boolean inqueritosObrigatoriosPorPreencher = false;
	private boolean inqueritosPorPreencher = false;
	
	/**
	 * Teacher mode: getURL sends only this code.
	 */
	public ValidateSurveyResponse(Long codeFuncionario) {
	    super();
	    this.codeFuncionario = codeFuncionario;
    }

	/**
	 * Student mode: codeFuncionario stays null, so getURL sends both the student and course codes.
	 */
	public ValidateSurveyResponse(Long codeCurso, Long codeAluno) {
	    super();
	    this.codeCurso = codeCurso;
	    this.codeAluno = codeAluno;
    }
	
	/**
	 * Adds a survey reminder to the session's notification list only when the configuration
	 * enables it; group is stored as the notification's group id.
	 */
	public void buildAlert(IDIFContext context, String group) throws ConfigurationException {
	    
	    NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();
	    
	    if (conf.getMostrarAvisoInqueritosPorPreencher()) {
	        
	        String description = conf.getDescricaoAviso();
	        
	        // When a survey URL is configured, the description becomes a link to that URL with
	        // this user's codes and optional hash filled in, opening in a new window.
	        if (StringUtils.isNotBlank(conf.getInqueritosURL())) {
	            description = TagLibUtils.getLink(getURL(conf.getInqueritosURL()), "inqueritosIS", description, description, null, null, "_blank", false); 
	        }
	        
	        Calendar now = Calendar.getInstance();
	        NetpaNotificationsWithButton notification = new NetpaNotificationsWithButton();
	        notification.setActive("S");
	        notification.setTitle(conf.getTituloAviso());
	        notification.setDescription(description);
	        notification.setEndDate(now.getTime());
	        notification.setInitDate(now.getTime());
	        notification.setGroupId(group);
	        notification.setPublicationType(PublicationTypes.EVERY_LOGIN);
	        notification.setUrl(conf.getInqueritosURL());
	        notification.setButtonTitle(conf.getTituloBotao());
	        
            // The list is created when the session has none, so repeated calls append further
            // notifications to the same list instead of replacing it.
            List<NetpaNotifications> list = (List<NetpaNotifications>) context.getSession().getAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY);
            
            if (list == null) {
                list = new ArrayList<NetpaNotifications>();
            }
            
            list.add(notification);
            
	        context.getSession().addAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY, list);
	    }
	    
	}

	/**
	 * Parses a response xml into a given default handler.
	 * @param urlValidacao
	 * @param handler
	 * @return an extended implementation of the DefaultHandler class
	 */
	private <T extends DefaultHandler> T getResponse(String urlValidacao, T handler) {

		// Returns the same handler it was given; errors are printed and swallowed, so the caller
		// sees whatever state the handler reached before the failure, possibly none.
		InputStream is = null;

		try {

			URL url = new URL(urlValidacao);
			url.openConnection();
			is = url.openStream();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(false);
			// Do not resolve external entities or DTDs from the remote response
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			SAXParser parser = factory.newSAXParser();
			parser.parse(is, handler);
			is.close();

		} catch (MalformedURLException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (ParserConfigurationException e) {

			e.printStackTrace();

		} catch (SAXException e) {

			e.printStackTrace();

		} finally {

			// Closing here releases the stream even when parsing fails; after a successful parse
			// the stream is already closed, and a second close has no effect.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}

		}


		return handler;

	}
	
	/**
	 * Fills the user parameters into the given url and, in SHA1 mode, appends the hash.
	 */
	private String getURL(String originalUrl) throws ConfigurationException {
		
		NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();
		
		// A null URL returns null, and validate then skips the request.
		if (originalUrl == null) return null;
		
		String url = "";
		
		if (StringUtils.isNotEmpty(originalUrl)) {
			url = originalUrl;
		}
		
		// Without a query string, a ? is added so each later &name=value pair joins it: check with
		// student 7, course 5 and no placeholders becomes check?&aluno=7&curso=5.
		if (StringUtils.isNotEmpty(url) && !url.contains("?")) {
			url += "?";
		}
		
		// A placeholder is replaced by the code in place, and otherwise the code is appended as a
		// parameter; the student and course codes are used only when there is no teacher code.
		if (codeFuncionario != null) {
			if (url.contains("${docente}")) {
				url = url.replace("${docente}", codeFuncionario.toString());
			} else {
				url += "&docente="+codeFuncionario;
			}
		} else {
			if (url.contains("${aluno}")) {
				url = url.replace("${aluno}", codeAluno.toString());
			} else {
				url += "&aluno="+codeAluno;
			}
			if (url.contains("${curso}")) {
				url = url.replace("${curso}", codeCurso.toString());
			} else {
				url += "&curso="+codeCurso;
			}
		}
		// In SHA1 mode the key plus the configured field template, with the same placeholders
		// filled and absent codes as empty text, is hashed and sent as hex, either in place of
		// ${hash} or as a hash parameter.
		if (conf.getEncriptacaoModo().equalsIgnoreCase("SHA1")) {
			String dadosEncriptar = conf.getEncriptacaoChave() + StringUtils.nvl(conf.getEncriptacaoCampos(), "");
			dadosEncriptar = dadosEncriptar.replace("${docente}", codeFuncionario==null?"":codeFuncionario.toString());
			dadosEncriptar = dadosEncriptar.replace("${curso}", codeCurso==null?"":codeCurso.toString());
			dadosEncriptar = dadosEncriptar.replace("${aluno}", codeAluno==null?"":codeAluno.toString());
			
			if (url.contains("${hash}")) {
				url = url.replace("${hash}", DigestUtils.shaHex(dadosEncriptar));
			} else {
				url += "&hash="+DigestUtils.shaHex(dadosEncriptar);
			}
		}
		
		return url;
		
	}

	public boolean hasAnswer() {

		return hasAnswer;

	}

	public boolean isInqueritosObrigatoriosPorPreencher() {
        return inqueritosObrigatoriosPorPreencher;
    }

	public boolean isInqueritosPorPreencher() {
        return inqueritosPorPreencher;
    }

	public void validate() throws ConfigurationException {

		NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();
		
		String url = getURL(conf.getValidacaoURL());

		if (StringUtils.isNotEmpty(url)) {
			
			// The configured format picks the parser: JSON reads result and mandatorySurveys from
			// an object, and any other value goes to the SAX handlers.
			if ("JSON".equalsIgnoreCase(conf.getFormatoResposta())) {
				HttpURLConnection con;
				try {
					con = (HttpURLConnection) new URL(url).openConnection();
					con.setRequestMethod("GET");
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					con.setRequestProperty("Content-Language", "en-US");
					con.setUseCaches(false);
					con.setDoInput(true);
					
					InputStream is = con.getInputStream();
					StringWriter writer = new StringWriter();
					try {
						IOUtils.copy(is, writer, "UTF-8");
					} finally {
						is.close();
					}
					String jsonString =  writer.toString();
					// A literal null body, a reply that is not an object, or a result other than
					// false leaves every flag false.
					if (!"null".equals(jsonString)) {
						Object jsonResponse = JSONValue.parse(jsonString);
						if (jsonResponse instanceof JSONObject) {
							JSONObject obj = (JSONObject)jsonResponse;
							// A result of false means surveys are pending; the mandatory flag is
							// set only when mandatorySurveys parses as a number above zero, so 2
							// sets it while 0 or non-numeric text leaves it false.
							if (obj.get("result") != null && obj.get("result").toString().trim().equals("false")) {
								hasAnswer = true;
								inqueritosPorPreencher = true;
								if (obj.get("mandatorySurveys") != null) {
									try {
										inqueritosObrigatoriosPorPreencher = new Long(obj.get("mandatorySurveys").toString().trim()) > 0;
									} catch (Exception e) {}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				DefaultHandler handler = null;
				
				// The handler kind matches the constructor used, and so matches the parameters
				// getURL added.
				if (codeFuncionario != null) {
					handler = new InqueritoDocenteHandler();
				}
				else {
					handler = new InqueritoAlunoHandler();
				}
								
				handler = getResponse(url, handler);
				
				// The cast holds because both handlers extend InqueritoHandler.
				hasAnswer = ((InqueritoHandler)handler).hasAnswer();
				
				if (hasAnswer) {
					// The collected text, once trimmed, must be exactly false to flag pending
					// surveys; any other text, such as true, leaves the flag false.
					inqueritosPorPreencher = ((InqueritoHandler)handler).getInqueritos().trim().equals("false");
					inqueritosObrigatoriosPorPreencher = ((InqueritoHandler)handler).getInqueritosObrigatorios().trim().equals("false");
				}
			}
		}
	}

}
