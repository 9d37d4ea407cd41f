package pt.bratevex.dif.ecommerce.tpavirtual;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;

/**
 * Server-to-server operations on the SIBS virtual POS (TPA Virtual) for one configuration: query
 * of a payment's state, authorisation and payment. Each request is a set of SIBS fields (see
 * SIBSParameterDescriptor) signed in C013 with generateSecurityKey, posted to the configured base URL
 * (production or homologation) with the configured client certificate; the XML answer is read into
 * a TPAVirtualResponse by field code.
 */
public class TPAVirtualActions {

	/**
	 * How the security element (C013) is computed over the formatted request fields.
	 */
	public enum CalcMethod {
		/** Plain SHA-1 digest of the fields. */
		SHA_1,
		/** HMAC-SHA1 of the fields keyed with the merchant's card number. */
		HMAC_SHA_1
	}

	/** A030 of the operation state query. */
	public static final String MESSAGE_CONSULTA_SITUACAO = "M120";

	/** A030 of the authorisation. */
	public static final String MESSAGE_AUTORIZACAO = "M001";

	/** A030 of the payment. */
	public static final String MESSAGE_PAGAMENTO = "M002";

	/** Path of the service under the base URL; the customer page posts to the same one. */
	public static final String SERVICE_PATH = "/servlet/pvtn";

	/** Answer node that carries a negative response (A038, A077...). */
	public static final String NEGATIVE_RESPONSE_NODE = "XA086";

	private final TPAVirtualConfigurations configurations;

	/**
	 * Built once in the constructor from the mode in force at that time. getBaseURL, by contrast,
	 * reads the mode on every call.
	 */
	private final SSLContext sslContext;

	/**
	 * Loads the client certificate (PKCS12) of the mode in use; with no certificate path set the
	 * JVM's default SSL context is used.
	 */
	public TPAVirtualActions(TPAVirtualConfigurations configurations) throws UnrecoverableKeyException, KeyManagementException,
			NoSuchAlgorithmException, CertificateException, FileNotFoundException, KeyStoreException, IOException {
		this.configurations = configurations;
		// A null production mode counts as homologation.
		boolean production = Boolean.TRUE.equals(configurations.getProductionMode());
		String certificatePath = production ? configurations.getProductionModeCertificatePath() : configurations.getHomologationModeCertificatePath();
		String certificatePassword = production ? configurations.getProductionModeCertificatePassword() : configurations.getHomologationModeCertificatePassword();

		// A null or blank path sends no client certificate and uses the JVM's default context.
		if (certificatePath == null || certificatePath.trim().isEmpty()) {
			this.sslContext = SSLContext.getDefault();
		} else {
			// A null password is loaded as an empty one. The same password opens both the store
			// and the key.
			char[] password = certificatePassword == null ? new char[0] : certificatePassword.toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(certificatePath.trim())) {
				keyStore.load(in, password);
			}
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(keyStore, password);
			this.sslContext = SSLContext.getInstance("TLS");
			// Null trust managers keep the JVM's default trust for the server certificate.
			this.sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
		}
	}

	/**
	 * Queries the state of the payment (C016 in the answer).
	 */
	public TPAVirtualResponse executeConsultaSituacaoPagamento(EcommercePayments paymentRecord) {
		// The state query is signed without currency or amount.
		return execute(buildRequest(MESSAGE_CONSULTA_SITUACAO, paymentRecord, false));
	}

	/**
	 * Authorises the payment for its amount.
	 */
	public TPAVirtualResponse executeAutorizacaoPagamento(EcommercePayments paymentRecord) {
		return execute(buildRequest(MESSAGE_AUTORIZACAO, paymentRecord, true));
	}

	/**
	 * Executes the (authorised) payment for its amount.
	 */
	public TPAVirtualResponse executePagamento(EcommercePayments paymentRecord) {
		return execute(buildRequest(MESSAGE_PAGAMENTO, paymentRecord, true));
	}

	/**
	 * The security element of a request: the values, in the map's order, each formatted by its SIBS
	 * field descriptor (numbers zero padded to their length; fields without descriptor as they are),
	 * concatenated and digested by the given method; the result is 40 upper case hex digits. C013
	 * itself is left out.
	 */
	public String generateSecurityKey(CalcMethod method, Map<String, String> params) {
		StringBuilder data = new StringBuilder();
		Map<String, SIBSParameterDescriptor> dictionary = SIBSParameterDescriptor.getSibsFieldsDictionary();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// C013 is skipped, so the key can be computed over a map that already holds it.
			if ("C013".equals(entry.getKey()))
				continue;
			SIBSParameterDescriptor descriptor = dictionary.get(entry.getKey());
			// Fields without a descriptor are trimmed, and a null value adds nothing.
			data.append(descriptor == null ? (entry.getValue() == null ? "" : entry.getValue().trim()) : descriptor.getFormatedForSecurityKey(entry.getValue()));
		}
		// The concatenated fields are digested as UTF-8 bytes.
		byte[] bytes = data.toString().getBytes(StandardCharsets.UTF_8);
		try {
			byte[] digest;
			if (method == CalcMethod.HMAC_SHA_1) {
				String key = configurations.getMerchantCardNumber() == null ? "" : configurations.getMerchantCardNumber().trim();
				Mac mac = Mac.getInstance("HmacSHA1");
				mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
				digest = mac.doFinal(bytes);
			} else {
				// A SHA-1 or HMAC-SHA1 digest is 20 bytes, which gives 40 hex digits.
				digest = MessageDigest.getInstance("SHA-1").digest(bytes);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02X", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			// A missing algorithm or a rejected key surfaces as an unchecked exception.
			throw new IllegalStateException("Cannot compute the TPA Virtual security key", e);
		}
	}

	/**
	 * The base URL of the mode in use.
	 */
	public String getBaseURL() {
		// A null production mode selects the homologation URL.
		return Boolean.TRUE.equals(configurations.getProductionMode()) ? configurations.getProductionModeBaseURL() : configurations.getHomologationModeBaseURL();
	}

	/**
	 * The signed fields of an operation on the payment: message code, POS number, the merchant's
	 * reference (the payment's security token) and, for authorisation and payment, currency and
	 * amount (two decimals, dot separated).
	 */
	protected LinkedHashMap<String, String> buildRequest(String messageCode, EcommercePayments paymentRecord, boolean withAmount) {
		// Insertion order is both the order of the signed data and the order of the posted body,
		// so reordering the puts changes the signature.
		LinkedHashMap<String, String> request = new LinkedHashMap<String, String>();
		request.put("A030", messageCode);
		request.put("A001", String.valueOf(configurations.getTpaVirtualNumber()));
		request.put("C007", paymentRecord.getSecurityToken());
		if (withAmount) {
			request.put("A105", configurations.getMoedaCode().toString());
			// Locale.ROOT keeps the dot separator whatever the default locale; 1234.5 gives
			// "1234.50", with no grouping.
			request.put("A061", new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(paymentRecord.getPaymentValue()));
			// C026 is sent only once the payment record holds an authorisation id.
			if (paymentRecord.getAuthorizationId() != null)
				request.put("C026", paymentRecord.getAuthorizationId());
		}
		// Computed over every field put above and added last. A field put after this line would be
		// posted but not signed.
		request.put("C013", generateSecurityKey(CalcMethod.HMAC_SHA_1, request));
		return request;
	}

	/**
	 * Posts the fields form encoded and reads the answer. A transport or parsing failure, or a
	 * negative answer, gives an unsuccessful response with the error message.
	 */
	protected TPAVirtualResponse execute(Map<String, String> request) {
		TPAVirtualResponse response = new TPAVirtualResponse();
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : request.entrySet()) {
				if (body.length() > 0)
					body.append('&');
				// Null values are posted as empty strings.
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(getBaseURL() + SERVICE_PATH).openConnection();
			// The client certificate is set only on HTTPS connections; a plain HTTP base URL posts
			// without one.
			if (connection instanceof HttpsURLConnection)
				((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// 30 s to connect and 60 s to read the answer.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(60000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			byte[] answer;
			// Statuses of 400 and above return their body on the error stream, which may be null
			// and is then read as empty.
			try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
				answer = in == null ? new byte[0] : in.readAllBytes();
			}
			// The error body is read but not parsed; only the HTTP status reaches the message.
			if (status >= 400) {
				response.setErrorMessage("TPA Virtual answered HTTP " + status);
				return response;
			}
			readResponse(answer, response);
		} catch (Exception e) {
			response.setSuccess(false);
			response.setErrorMessage(e.getMessage());
		}
		return response;
	}

	/**
	 * Reads the answer's fields by code: the leaf elements under the root, and under the nodes of
	 * SIBSParameterDescriptor.INNER_RESPONSE_NODES. A negative-answer node makes it unsuccessful,
	 * its description (A077/A078) being the error message.
	 */
	protected void readResponse(byte[] answer, TPAVirtualResponse response) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// An answer with a DOCTYPE fails to parse and is reported as unsuccessful. A parser
		// without this feature throws here, which is also caught in execute.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer));
		Element root = document.getDocumentElement();
		// The root element itself may be the negative-answer node.
		boolean negative = NEGATIVE_RESPONSE_NODE.equals(root.getNodeName());
		// Root leaves are read first, so values from inner nodes with the same code overwrite
		// them.
		readValues(root, response.getResponseValues());
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE)
				continue;
			if (NEGATIVE_RESPONSE_NODE.equals(child.getNodeName()))
				negative = true;
			// Only nodes listed in INNER_RESPONSE_NODES are read; other nested elements are
			// ignored.
			if (SIBSParameterDescriptor.INNER_RESPONSE_NODES.contains(child.getNodeName()))
				readValues((Element) child, response.getResponseValues());
		}
		response.setSuccess(!negative);
		if (negative) {
			// A077 is preferred, then A078; with neither, the message shows A038 and reads
			// "(null)" when A038 is missing too.
			Object message = response.getResponseValues().get("A077");
			if (message == null)
				message = response.getResponseValues().get("A078");
			response.setErrorMessage(message == null ? "TPA Virtual refused the operation (" + response.getResponseValues().get("A038") + ")" : message.toString());
		}
	}

	/**
	 * Reads one level only: elements that hold other elements are skipped, text is trimmed, and a
	 * repeated code keeps its last value.
	 */
	private static void readValues(Element parent, Map<String, Object> values) {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE)
				continue;
			boolean leaf = true;
			NodeList grandChildren = child.getChildNodes();
			for (int j = 0; j < grandChildren.getLength(); j++)
				if (grandChildren.item(j).getNodeType() == Node.ELEMENT_NODE)
					leaf = false;
			// <A038>123</A038> is read as "123", while an element that holds other elements is
			// left out.
			if (leaf)
				values.put(child.getNodeName(), child.getTextContent().trim());
		}
	}

}
