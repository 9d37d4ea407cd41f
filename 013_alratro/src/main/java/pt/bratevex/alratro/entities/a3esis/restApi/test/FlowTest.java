/*
 * Runs a two-step token flow against a local server. Main POSTs client credentials to the token
 * endpoint and keeps "result" as the token when "success" is "true", then POSTs that token to the
 * validate endpoint and prints the outcome. Both helpers open a POST connection and carry their
 * payload in a request header. Each reads the body from the input stream or the error stream
 * depending on the status, parses it as JSON into a map, and returns null when no non-blank body
 * arrives.
 */
package pt.bratevex.alratro.entities.a3esis.restApi.test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.utils.system.JSONUtils;
import pt.bratevex.utils.crypto.exeption.CryptoException;

public class FlowTest {
	

	public static void main(String[] args) throws Exception {
		
		String url = "http://localhost:8080";
		
		//Primeiro obtem o token com o nome de cliente e a passe. Estes valores sao configurados na instituicao.
		Map<String,Object> resultMap =  invokeGetResponseAuthenticationJSON(url+"/sia3es-rest-api/ajax/ValidationData/token","clienttest1","CLIENT_SECRET_PLACEHOLDER");
	
		// Both helpers return null when the server sends no body, so the map is checked for null
		// first.
		if (resultMap != null && resultMap.containsKey("result") && resultMap.containsKey("success") && "true".equals(resultMap.get("success").toString())) {
			//Obtem o token
			
			String token = resultMap.get("result").toString();
			
			//Imprime o token na consola, este deve ser guardado durante quanto tempo for necessario
			System.out.println(token);
			
			//Valida o token obtido no passo anterior. deve ser efetuada a validacao sempre que este seja utilizado
			Map<String,Object> resultValidateToken =  invokeValidateToken(url+"/sia3es-rest-api/ajax/ValidationData/validateToken",token);
			
			// This only tells whether the validation call itself succeeded; whether the token is
			// valid is read from "result" below.
			if (resultValidateToken != null && resultValidateToken.containsKey("result") && resultValidateToken.containsKey("success") && "true".equals(resultValidateToken.get("success").toString())) {
				
				
				// Comparing via toString makes a Boolean true and the string "true" match alike; a
				// successful call whose result is anything else prints nothing.
				if ("true".equals(resultValidateToken.get("result").toString())){
					System.out.println("Token valid");
				}
			
		
			}else {
				//Aqui podemos melhorar a geracao de erros, mas pode so retornar true or false, e nao da para fazer muita coisa com essas informacoes...
				System.out.println(resultValidateToken != null ? resultValidateToken.get("difexception") : null);
				// Reached when the call failed or returned no body; the "difexception" entry, if
				// present, is printed just before to show why.
				System.out.println("Token not valid");
			}
		}
		
	

	}

	
	/**
	 * Sends the token in the "token" request header, writes nothing to the body, and returns the
	 * parsed JSON reply or null.
	 */
	private static Map<String, Object> invokeValidateToken(String urlStr, String token) throws IOException, CryptoException, CryptoException {
		Map<String,Object> respMap = null;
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
		
		// ########################################################################
		
		int responseCode = conn.getResponseCode();
		BufferedReader reader = null;

		// Only 200, 201 and 202 count as success; a 204, for instance, falls outside the range and
		// goes to the error-stream branch.
		Boolean success = responseCode >= HttpURLConnection.HTTP_OK && responseCode <= HttpURLConnection.HTTP_ACCEPTED;

		if (success) {
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		} else {
			// getErrorStream returns null when the server sent no error data, so reader stays null
			// and the method returns null.
			if (conn.getErrorStream() != null) {
				reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
			}
		}

				
		if (reader != null) {
			String line = null;
			String message = new String();
			StringBuffer buf = new StringBuffer(2048);
			// readLine strips line breaks, so lines are joined with nothing between them; JSON
			// needs no whitespace between tokens, so the parse still works.
			while ((line = reader.readLine()) != null) {
				message += line;
			}
			// A blank body leaves respMap null, which is why main checks for null before reading
			// keys.
			if(StringUtils.isNotBlank(message)) {
				respMap = JSONUtils.jsonToMap(message);
			}
		}
		
		
		
		// ########################################################################

		return respMap;
	}

	/**
	 * Packs client, secret and the current time into a JSON object, Base64-encodes it into the
	 * "clientInfo" header and returns the parsed reply or null.
	 */
	private static Map<String,Object> invokeGetResponseAuthenticationJSON(String urlStr, String client, String secret)
			throws IOException, CryptoException, CryptoException {
		Map<String,Object> respMap = null;
		String basePath = urlStr;
		URL url = null;
		
		
		StringBuffer data = new StringBuffer();
		data.insert(0, urlStr);
		url = new URL(data.toString());

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("accept", "application/json");
		conn.setDoOutput(true);
		
		// ########################################################################
		// PREENCHE-SE O MAPA COM O CLIENT E SECRET
		HashMap<String, String> mapa = new HashMap<String, String>();

		mapa.put("CLIENT", client);
		mapa.put("SECRET", secret);
		// The time is milliseconds since the epoch, turned into a decimal string by concatenating
		// it with an empty string.
		mapa.put("TIME", Calendar.getInstance().getTimeInMillis() + "");

		String json = JSONUtils.mapToJson(mapa);

		// Base64 limits the header value to letters, digits, +, / and =, so JSON quotes and braces
		// never appear in it; getBytes uses the platform default charset.
		String encoded = Base64.encodeBase64String(json.getBytes());
		
		conn.setRequestProperty("clientInfo", encoded);
		// ########################################################################
		
		int responseCode = conn.getResponseCode();
		BufferedReader reader = null;

		Boolean success = responseCode >= HttpURLConnection.HTTP_OK && responseCode <= HttpURLConnection.HTTP_ACCEPTED;

		if (success) {
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		} else {
			if (conn.getErrorStream() != null) {
				reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
			}
		}

				
		if (reader != null) {
			String line = null;
			String message = new String();
			StringBuffer buf = new StringBuffer(2048);
			while ((line = reader.readLine()) != null) {
				message += line;
			}
			if(StringUtils.isNotBlank(message)) {
				respMap = JSONUtils.jsonToMap(message);
			}
		}
		
		
		
		// ########################################################################

		return respMap;
	}

	
}
