/*
 * Calls a REST API over HTTP with a token and turns each response into a map or an exception. Each
 * public obtem method names one endpoint path and passes it to commonA3ESISHandler. That method
 * builds the URL from the configured production or homologation base, adds the token from
 * getAPIToken, and maps the status code to a result map, a readable HTML error message or an
 * A3ESISException. The token lives in a static field shared by every instance: getAPIToken
 * re-checks a cached token through testToken, which clears it on 401, and fetches and validates a
 * new one when none is held.
 */
package webservices.a3es.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IWebServiceCallLogger;
import pt.bratevex.dif.utils.system.JSONUtils;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

import webservices.a3es.exceptions.A3ESISException;
import webservices.a3es.model.CategoriaDocente;
import webservices.a3es.model.Processo;
import webservices.a3es.model.TipoCurso;
import webservices.a3es.model.TipoDuracao;
import webservices.a3es.model.TipoPercurso;
import webservices.a3es.model.TipoUinvestigacao;
import webservices.a3es.model.UinvestigacaoDocente;
import webservices.a3es.model.VinculoDocente;

public class A3ESISHandler {

    public static final String                      ACCEPT                                  = "Accept";

    public static final String                      ALTERAR_CURSO                           = "p2_inicio";
    public static final String                      ALTERAR_LIMITES                         = "p5_inicio";
    public static final String                      APPLICATION_JSON                        = "application/json";
    public static final String                      AUTHORIZATION                           = "Authorization";
    public static final String                      BEARER                                  = "Bearer";
    public static final String                      CESSAR_CURSO                            = "p3_inicio";
    public static final String                      CODE                                    = "code:";
    public static final String                      CONTENT_LENGTH                          = "Content-Length";
    public static final String                      CONTENT_TYPE                            = "Content-type";

    public static final String                      CURSO_ACREDITACAO                       = "curso_acreditacao";
    public static final String                      CURSO_ACREDITACOES                      = "curso_acreditacoes";
    public static final String                      CURSO_OBTEM_TIPOS_CURSO                 = "curso/obtemTiposCurso";
    public static final String                      ERROR                                   = "Error:";
    public static final String                      ERRORS                                  = "errors";
    public static final String                      FCD_OBTEM_LISTA_CATEGORIAS              = "fichacurriculardocente/obtemListaCategorias";
    public static final String                      FCD_OBTEM_LISTA_TIPOS_UINVESTIGACAO     = "fichacurriculardocente/obtemListaTiposUinvestigacao";
    public static final String                      FCD_OBTEM_LISTA_UINVESTIGACAO           = "fichacurriculardocente/obtemListaUinvestigacao";
    public static final String                      FCD_OBTEM_VINCULOS_DOCENTE              = "fichacurriculardocente/obtemVinculosDocente";

    public static final String                      FUC_OBTEM_LISTA_TIPOS_DURACAO           = "fichaunidadecurricular/obtemListaTiposDuracao";
    public static final String                      FUC_OBTEM_LISTA_TIPOS_PERCURSO          = "fichaunidadecurricular/obtemListaTiposPercurso";
    public static final String                      GROUP                                   = "group";
    public static final String                      MESSAGE                                 = "message";
    public static final String                      PROCESSO_OBTEM_LISTA_PROCESSOS          = "processo/obtemListaProcessos";
    public static final String                      READABLE_ERROR_MESSAGE                  = "readableErrorMessage";
    public static final String                      REASON                                  = "reason:";
    public static final String                      REGISTAR_NOVO_CURSO                     = "p1_inicio";
    public static final String                      UNAUTHENTICATED                         = "Unauthenticated";
    public static final String                      UTF_8                                   = "UTF-8";

    private static final String                     REQUEST_TYPE_GET                        = "GET";
    private static final String                     REQUEST_TYPE_POST                       = "POST";

    private static final String                     REQUEST_TYPE_PUT                        = "PUT";

    /**
     * Status codes compared against in commonA3ESISHandler and testToken to pick how a response is
     * handled.
     */
    private static final int                        RESPONSE_CODE_BAD_REQUEST               = 400;

    private static final int                        RESPONSE_CODE_FORBIDEN                  = 403;
    private static final int                        RESPONSE_CODE_INTERNAL_SERVER_ERROR     = 500;
    private static final int                        RESPONSE_CODE_METHOD_NOT_ALLOWED        = 405;
    private static final int                        RESPONSE_CODE_NOT_FOUND                 = 404;
    private static final int                        RESPONSE_CODE_OK                        = 200;
    private static final int                        RESPONSE_CODE_SUCESS                    = 201;
    private static final int                        RESPONSE_CODE_UNAUTHORIZED              = 401;
    private static final int                        RESPONSE_CODE_UNPROCESSABLE_ENTITY      = 422;
    /**
     * Appended to the configured base URL, which must therefore end with a path separator for the
     * URL to be well formed.
     */
    private static final String                     TOKEN_SERVICE                           = "sia3es-rest-api/ajax/validationData/token";

    /**
     * Static, so one cached token is shared by every handler instance; null means none is held,
     * and the next getAPIToken call fetches one.
     */
    private static String                           actualToken                             = null;
    /**
     * Resolved from the IoC registry as each handler is constructed; records the success or
     * failure of API calls made through commonA3ESISHandler.
     */
    private IWebServiceCallLogger                           webServiceCallLogger            = (IWebServiceCallLogger) DIFIoCRegistry.getRegistry()
            .getImplementation(IWebServiceCallLogger.class);

    /**
     * Manual entry point: switches the shared configuration singleton to active, non-production
     * mode with a client ID and secret, then probes the token and lists processes. testToken runs
     * first with no token cached, and obtemListaProcessos then triggers the fetch in getAPIToken.
     */
    public static void main(String[] args) throws Exception {
        A3ESISConfiguration a3esIsConfiguration = A3ESISConfiguration.getInstance();
        a3esIsConfiguration.setActive(true);
        a3esIsConfiguration.setProductionMode(false);
        a3esIsConfiguration.setClientID("<client-id>");
        a3esIsConfiguration.setSecret("<secret>");
        A3ESISHandler a3ESISHandler = new A3ESISHandler();
        a3ESISHandler.testToken();
        a3ESISHandler.obtemListaProcessos();
    }

    /**
     * Requests a new token: POSTs to urlStr with the credentials in a clientInfo header and
     * returns the JSON response as a map, or null when nothing readable came back.
     */
    private static Map<String, Object> invokeGetResponseAuthenticationJSON(String urlStr, String client, String secret) throws IOException, CryptoException, CryptoException {
        Map<String, Object> respMap = null;
        String basePath = urlStr;
        URL url = null;
        StringBuffer data = new StringBuffer();
        data.insert(0, urlStr);
        url = new URL(data.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("accept", "application/json");

        conn.setDoOutput(true);

        // The credentials and a timestamp go into a JSON object, which is Base64-encoded into the
        // clientInfo header.
        HashMap<String, String> mapa = new HashMap<String, String>();
        mapa.put("CLIENT", client);
        mapa.put("SECRET", secret);
        // Current time as epoch milliseconds in decimal text.
        mapa.put("TIME", Calendar.getInstance().getTimeInMillis() + "");
        String json = JSONUtils.mapToJson(mapa);
        // getBytes() with no argument encodes the JSON in the platform default charset before
        // Base64.
        String encoded = Base64.encodeBase64String(json.getBytes());
        conn.setRequestProperty("clientInfo", encoded);
        // getResponseCode sends the request; nothing is written to the output stream, so the
        // credentials travel only in the header.
        int responseCode = conn.getResponseCode();

        BufferedReader reader = null;
        // Statuses 200 to 202 inclusive read the normal stream; any other status reads the error
        // stream, which can be null and then leaves respMap null.
        Boolean success = (responseCode >= 200 && responseCode <= 202);
        if (success)
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        else
            if (conn.getErrorStream() != null)
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));

        if (reader != null) {
            String line = null;
            String message = new String();
            new StringBuffer(2048);
            // Lines are joined with no separator, which keeps JSON parseable because line breaks
            // in it are only whitespace.
            while ((line = reader.readLine()) != null)
                message += line;
            // A blank body returns null rather than an empty map, so callers must check for null.
            if (StringUtils.isNotBlank(message)) {
                respMap = JSONUtils.jsonToMap(message);
            }
        }
        return respMap;
    }

    /**
     * Same request and parsing as invokeGetResponseAuthenticationJSON, but sends only the token in
     * a "token" header and asks the server whether it is valid.
     */
    private static Map<String, Object> invokeValidateToken(String urlStr, String token) throws IOException, CryptoException, CryptoException {
        Map<String, Object> respMap = null;
        String basePath = urlStr;
        URL url = null;
        StringBuffer data = new StringBuffer();
        data.insert(0, urlStr);
        url = new URL(data.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("accept", "application/json");

        conn.setDoOutput(true);
        conn.setRequestProperty("token", token);
        int responseCode = conn.getResponseCode();

        BufferedReader reader = null;
        Boolean success = (responseCode >= 200 && responseCode <= 202);
        if (success)
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        else
            if (conn.getErrorStream() != null)
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));

        if (reader != null) {
            String line = null;
            String message = new String();
            new StringBuffer(2048);
            while ((line = reader.readLine()) != null)
                message += line;
            if (StringUtils.isNotBlank(message)) {
                respMap = JSONUtils.jsonToMap(message);
            }
        }
        return respMap;
    }

    /**
     * Drops the cached token so the next getAPIToken call fetches and validates a fresh one.
     */
    public static void clearToken() {
        actualToken = null;
    }

    /**
     * Shared path for every endpoint call: sends the request, reads the whole body, then chooses
     * the result by status code. Statuses 400, 401, 403, 404 and 405 throw A3ESISException; 500
     * and 422 return a map holding readableErrorMessage; 201 returns "id"; 200 returns "result".
     */
    private Map<String, Object> commonA3ESISHandler(Object webServiceObject, String processoAChamar, String requestType) throws ConfigurationException, A3ESISException, IOException,
            URISyntaxException, CryptoException {
        Map<String, Object> result = null;
        HttpResponse response = null;
        A3ESISConfiguration conf = A3ESISConfiguration.getInstance();
        // For example, with endpoint "processo/obtemListaProcessos" the URL is the chosen base
        // followed by "sia3es-rest-api/api/processo/obtemListaProcessos".
        String basePath = conf.getProductionMode() ? conf.getProductionModeURL() : conf.getHomologationModeURL();
        String url = basePath + "sia3es-rest-api/api/" + processoAChamar;
        // A new client is built for each call and closed once the body has been read.
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        if (requestType.equals(REQUEST_TYPE_POST)) {
            HttpPost post = new HttpPost(url);
            // Only the POST branch serializes webServiceObject with Jackson; the GET branch sends
            // no body.
            String json = new ObjectMapper().writeValueAsString(webServiceObject);
            DIFLogger.getLogger().debug(A3ESISHandler.class.getName() + "call to " + url + ": " + json);
            StringEntity postingString = new StringEntity(json, StandardCharsets.UTF_8);
            post.setEntity(postingString);
            post.addHeader(CONTENT_TYPE, APPLICATION_JSON);
            post.addHeader(ACCEPT, APPLICATION_JSON);
            // POST sends "Bearer " followed by the token; each call to getAPIToken may first make
            // network calls to probe or fetch the token.
            post.addHeader(AUTHORIZATION, BEARER + " " + getAPIToken());
            response = httpClient.execute(post);
        } else {
            if (requestType.equals(REQUEST_TYPE_GET)) {
                HttpGet get = new HttpGet(url);
                get.addHeader(CONTENT_TYPE, APPLICATION_JSON);
                get.addHeader(ACCEPT, APPLICATION_JSON);
                // The GET branch sends the token with no "Bearer" prefix, the same form testToken
                // uses.
                get.addHeader(AUTHORIZATION, getAPIToken());
                response = httpClient.execute(get);
            }
        }
        HttpEntity entity = response.getEntity();
        // The body is read into a string before the client is closed, so every branch below works
        // on responseString and not on the stream.
        String responseString = EntityUtils.toString(entity, UTF_8);
        DIFLogger.getLogger().debug(A3ESISHandler.class.getName() + " response from " + url + ": " + responseString);

        httpClient.close();
        // Client-side errors are logged as failures and then thrown; the exception text has the
        // form "Error: code: 404 - reason: Not Found".
        if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_UNAUTHORIZED || response.getStatusLine().getStatusCode() == RESPONSE_CODE_FORBIDEN || response.getStatusLine().getStatusCode() == RESPONSE_CODE_METHOD_NOT_ALLOWED
                || response.getStatusLine().getStatusCode() == RESPONSE_CODE_BAD_REQUEST || response.getStatusLine().getStatusCode() == RESPONSE_CODE_NOT_FOUND) {
            String message = ERROR + " " + CODE + " " + response.getStatusLine().getStatusCode() + " - " + REASON + " " + response.getStatusLine().getReasonPhrase();
            // A failure in the call logger is printed and swallowed, so it never replaces the
            // A3ESISException thrown next.
            try {
                this.webServiceCallLogger.registerWebServiceCallLogFailure(this.getClass().getName(), url, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw new A3ESISException(message);
        } else
            if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_INTERNAL_SERVER_ERROR) {
                result = new LinkedHashMap<String, Object>();
                String message = ERROR + " " + CODE + " " + response.getStatusLine().getStatusCode() + " - " + REASON + " " + response.getStatusLine().getReasonPhrase();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("<ul>");
                stringBuffer.append("<li><b>" + ERROR + " </b>" + message + "<br /></li>");
                stringBuffer.append("<li><b>Message: </b>" + responseString + "<br /></li>");
                stringBuffer.append("</ul>");
                result.put(READABLE_ERROR_MESSAGE, stringBuffer.toString());
            } else
                if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_UNPROCESSABLE_ENTITY) {
                    result = JSONUtils.jsonToMap(responseString);
                    StringBuffer stringBuffer = new StringBuffer();
                    // message and group are read from the top level of the parsed body; each
                    // jsonToMap call here parses responseString again.
                    String message = pt.bratevex.utils.common.StringUtils.toStringOrNull(JSONUtils.jsonToMap(responseString).get(MESSAGE));
                    String group = pt.bratevex.utils.common.StringUtils.toStringOrNull(JSONUtils.jsonToMap(responseString).get(GROUP));
                    stringBuffer.append("<ul>");
                    if (pt.bratevex.utils.common.StringUtils.isNotBlank(message)) {
                        try {
                            this.webServiceCallLogger.registerWebServiceCallLogSuccess(this.getClass().getName(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stringBuffer.append("<li><b>Message: </b>" + StringEscapeUtils.unescapeJava(message) + "<br /></li>");
                    }
                    if (pt.bratevex.utils.common.StringUtils.isNotBlank(group)) {
                        stringBuffer.append("<li><b>Group: </b>" + StringEscapeUtils.unescapeJava(group) + "<br /></li>");
                    }
                    // "errors" may be a list of maps or a single map; a single map is wrapped in a
                    // one-element list so one loop handles both.
                    ArrayList<Map<String, Object>> errorsList = null;

                    if (JSONUtils.jsonToMap(responseString).get(ERRORS) instanceof ArrayList)
                        errorsList = (ArrayList) JSONUtils.jsonToMap(responseString).get("errors");
                    else {
                        errorsList = new ArrayList<Map<String, Object>>();
                        errorsList.add((Map<String, Object>) JSONUtils.jsonToMap(responseString).get("errors"));
                    }
                    for (Map<String, Object> errors : errorsList) {
                        stringBuffer.append("<li><b>Errors: </b></li>");
                        stringBuffer.append("<ul>");
                        for (Map.Entry<String, Object> entry : errors.entrySet()) {
                            String key = entry.getKey();
                            // A value that is itself a map holds field names mapped to lists of
                            // messages; any other value is taken as a list of messages for key.
                            if (entry.getValue() != null && entry.getValue() instanceof LinkedHashMap) {
                                LinkedHashMap<String, Object> errorsDesc = (LinkedHashMap<String, Object>) entry.getValue();
                                for (Map.Entry<String, Object> entryError : errorsDesc.entrySet()) {

                                    ArrayList<Object> errorEntryDesc = (ArrayList<Object>) entryError.getValue();
                                    // Only the first message of each list is shown; for example
                                    // {"errors":{"name":["required","too short"]}} yields
                                    // "<li><b>name: </b>required</li>".
                                    String fieldError = pt.bratevex.utils.common.StringUtils.toStringOrNull(errorEntryDesc.get(0).toString());
                                    stringBuffer.append("<li><b>" + entryError.getKey() + ": </b>" + StringEscapeUtils.unescapeJava(fieldError) + "</li>");
                                }
                            } else {
                                ArrayList<Object> errorDesc = (ArrayList<Object>) entry.getValue();
                                String fieldError = pt.bratevex.utils.common.StringUtils.toStringOrNull(errorDesc.get(0).toString());
                                stringBuffer.append("<li><b>" + key + ": </b>" + StringEscapeUtils.unescapeJava(fieldError) + "</li>");
                            }
                        }
                        stringBuffer.append("</ul>");
                        stringBuffer.append("</ul>");
                    }
                    // Stored beside the parsed fields so a caller can show one HTML string without
                    // walking the error structure itself.
                    result.put(READABLE_ERROR_MESSAGE, stringBuffer.toString());
                    try {
                        this.webServiceCallLogger.registerWebServiceCallLogFailure(this.getClass().getName(), url, StringEscapeUtils.unescapeJava(responseString));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_SUCESS) {
                        result = new HashMap<>();
                        result.put("id", responseString.substring(1, responseString.length()));
                        try {
                            this.webServiceCallLogger.registerWebServiceCallLogSuccess(this.getClass().getName(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_OK) {
                            result = new HashMap<>();
                            result.put("result", responseString);
                            try {
                                this.webServiceCallLogger.registerWebServiceCallLogSuccess(this.getClass().getName(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
        // Any status not matched above, such as 302 or 503, returns null.
        return result;
    }

    /**
     * Returns the shared token, probing a cached one first and fetching a new one when none is
     * held or the probe cleared it. Returns null when fetching or validation does not succeed, so
     * the next call tries again.
     */
    private String getAPIToken() throws IOException, ConfigurationException, A3ESISException, URISyntaxException, CryptoException {

        // testToken sets actualToken to null on a 401, which makes the block below fetch a
        // replacement in the same call.
        if (pt.bratevex.utils.common.StringUtils.isNotBlank(actualToken))
            testToken();

        if (actualToken == null) {
            A3ESISConfiguration conf = A3ESISConfiguration.getInstance();
            // Uses the same production or homologation choice as commonA3ESISHandler, so the token
            // comes from the server it will be sent to.
            String basePath = conf.getProductionMode() ? conf.getProductionModeURL() : conf.getHomologationModeURL();
            String url = basePath + TOKEN_SERVICE;
            Map<String, Object> resultMap = invokeGetResponseAuthenticationJSON(url, conf.getClientID(), conf.getSecret());
            // resultMap is null when the token call returns an empty body, or an error with no
            // error stream, so it is checked for null first.
            if (resultMap != null && resultMap.containsKey("result") && resultMap.containsKey("success") && resultMap.get("success").toString().equals("true")) {
                String token = resultMap.get("result").toString();
                // The new token is kept only after this second call confirms it; the path differs
                // from TOKEN_SERVICE in the case of "ValidationData".
                Map<String, Object> resultValidateToken = invokeValidateToken(basePath + "sia3es-rest-api/ajax/ValidationData/validateToken", token);
                // The outer check needs the validation call itself to report success "true"; the
                // inner check needs its result to be "true" as well.
                if (resultValidateToken != null && resultValidateToken.containsKey("result") && resultValidateToken.containsKey("success") && String.valueOf(resultValidateToken.get("success")).equals("true")) {
                    if (resultValidateToken.get("result").toString().equals("true")) {
                        actualToken = token;
                        System.out.println("Token valid");
                    }
                } else {
                    // Prints any "difexception" entry from the validation response; a response
                    // that reports success but a result other than "true" prints nothing here.
                    System.out.println(resultValidateToken != null ? resultValidateToken.get("difexception") : null);
                    System.out.println("Token not valid");
                }
            }
        }
        // May be null, in which case the request is sent with a "Bearer null" or null
        // Authorization value.
        return actualToken;
    }

    /**
     * The new model instance is passed only as the body argument, which the GET branch never
     * sends, so the endpoint path alone decides the call. As with every method below, a 200
     * response gives the raw JSON in "result".
     */
    public Map<String, Object> obtemListaCategorias() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        CategoriaDocente categoriaDocente = new CategoriaDocente();
        return commonA3ESISHandler(categoriaDocente, FCD_OBTEM_LISTA_CATEGORIAS, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaProcessos() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        Processo processo = new Processo();
        return commonA3ESISHandler(processo, PROCESSO_OBTEM_LISTA_PROCESSOS, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaTiposCurso() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        TipoCurso tipoCurso = new TipoCurso();
        return commonA3ESISHandler(tipoCurso, CURSO_OBTEM_TIPOS_CURSO, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaTiposDuracao() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        TipoDuracao tipoDuracao = new TipoDuracao();
        return commonA3ESISHandler(tipoDuracao, FUC_OBTEM_LISTA_TIPOS_DURACAO, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaTiposPercurso() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        TipoPercurso tipoPercurso = new TipoPercurso();
        return commonA3ESISHandler(tipoPercurso, FUC_OBTEM_LISTA_TIPOS_PERCURSO, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaTiposUInvestigacao() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        TipoUinvestigacao tipoUinvestigacao = new TipoUinvestigacao();
        return commonA3ESISHandler(tipoUinvestigacao, FCD_OBTEM_LISTA_TIPOS_UINVESTIGACAO, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemListaUInvestigacao() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        UinvestigacaoDocente uinvestigacaoDocente = new UinvestigacaoDocente();
        return commonA3ESISHandler(uinvestigacaoDocente, FCD_OBTEM_LISTA_UINVESTIGACAO, REQUEST_TYPE_GET);
    }

    public Map<String, Object> obtemVinculosDocente() throws A3ESISException, ConfigurationException, IOException, URISyntaxException, CryptoException {
        VinculoDocente vinculoDocente = new VinculoDocente();
        return commonA3ESISHandler(vinculoDocente, FCD_OBTEM_VINCULOS_DOCENTE, REQUEST_TYPE_GET);
    }

    /**
     * Probes the cached token with a GET on the course-types endpoint and clears it only on a 401.
     * Any other status leaves the token in place.
     */
    public void testToken() throws ConfigurationException, IOException, A3ESISException, URISyntaxException {
        HttpResponse response = null;
        A3ESISConfiguration conf = A3ESISConfiguration.getInstance();
        String basePath = conf.getProductionMode() ? conf.getProductionModeURL() : conf.getHomologationModeURL();
        try {
            String url = basePath + "sia3es-rest-api/api/" + CURSO_OBTEM_TIPOS_CURSO;
            CloseableHttpClient httpClient = HttpClientBuilder.create().build();
            HttpGet get = new HttpGet(url);
            get.addHeader(CONTENT_TYPE, APPLICATION_JSON);
            get.addHeader(ACCEPT, APPLICATION_JSON);
            // Sends the bare token; when none is cached the header value is null.
            get.addHeader(AUTHORIZATION, actualToken);
            response = httpClient.execute(get);
            HttpEntity entity = response.getEntity();
            // The body is read and discarded only to consume the response before the status is
            // checked.
            EntityUtils.toString(entity, UTF_8);
            // Only 401 clears the token; a 403 or other error keeps it, and getAPIToken then
            // reuses it.
            if (response.getStatusLine().getStatusCode() == RESPONSE_CODE_UNAUTHORIZED)
                actualToken = null;

            httpClient.close();
        } catch (Exception e) {
            throw new A3ESISException(e);
        }

    }
}
