/*
 * Logs SOAP traffic for the financial services client and prepares its client-side binding.
 * initializeHandler must be called on a port before use: it appends this handler to the binding's
 * chain and sets the endpoint, timeouts and basic credentials, plus a TLS 1.2 socket factory built
 * from the given certificates when secure. Afterwards each inbound, outbound and fault message
 * passes through logSOAPMessage. That method writes the message to the debug log and stores its
 * XML in a static map shared by all instances, keyed by direction and CorrelationId.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.certificate.JKSCertificate;

public class PelrevanGerfipFinantialServicesSoapMessageHandler implements SOAPHandler<SOAPMessageContext> {
    /**
     * Direction labels used both in the debug log comment and as the prefix of map keys.
     */
    public static final String XML_SENT = "SENT";
    public static final String XML_RECEIVED = "RECEIVED";
    /**
     * JAX-WS reference implementation request-context keys; timeout values are in milliseconds, so
     * the defaults are 10 seconds.
     */
    private static final String CONNECT_TIMEOUT = "com.sun.xml.ws.connect.timeout";
    private static final String REQUEST_TIMEOUT = "com.sun.xml.ws.request.timeout";
    private static final int DEFAULT_CONNECT_TIMEOUT = 10000;
    private static final int DEFAULT_REQUEST_TIMEOUT = 10000;
    private static final String NS = "urn:GeRAP.Services.GSE.RalneTec";
    private static final String PREFIX = "urn";
    /**
     * Request-context key under which the reference implementation takes the SSL socket factory
     * for HTTPS.
     */
    private static final String SSL_SOCKET_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";

    /**
     * Concurrent map, as handlers of concurrent calls write to it; the jobs remove the entries of a
     * call once they have read them.
     */
    private static ConcurrentHashMap<String, String> outputMessagesMap = new ConcurrentHashMap<>();

    /**
     * Returns the live shared map itself, so callers read and remove entries directly.
     */
    public static ConcurrentHashMap<String, String> getOutputMessagesMap() {
        return outputMessagesMap;
    }
    /**
     * Certificates given at construction; swCertificate supplies the client key store and
     * tsCertificate the trust store, which may be null.
     */
    public final JKSCertificate saCertificate;

    public final JKSCertificate swCertificate;

    public final JKSCertificate tsCertificate;

    public PelrevanGerfipFinantialServicesSoapMessageHandler(JKSCertificate saCertificate, JKSCertificate swCertificate,
            JKSCertificate tsCertificate) {
        this.saCertificate = saCertificate;
        this.swCertificate = swCertificate;
        this.tsCertificate = tsCertificate;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
        // No header names are declared as understood by this handler.
        return null;
    }

    @Override
    public boolean handleFault(SOAPMessageContext smc) {
        // Faults are logged like normal messages; returning true lets fault processing continue.
        this.logSOAPMessage(smc);
        return true;
    }

    @Override
    public boolean handleMessage(SOAPMessageContext smc) {
        try {
            // True for outbound messages; if the property is missing the unboxing throws, and the
            // catch below absorbs it.
            boolean direction = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            if (direction) {
                SOAPFactory factory = SOAPFactory.newInstance();
            }

            logSOAPMessage(smc);
        } catch (Exception e) {
            // Errors never stop the message, since the method returns true in every case.
            e.printStackTrace();
        }

        return true;
    }

    public void initializeHandler(BindingProvider provider, String endpoint, boolean secure, Integer connectTimeOut,
            Integer requestTimeOut) throws Exception {

        Binding binding = provider.getBinding();
        // The chain is read, appended to and set back, because changes take effect through
        // setHandlerChain; calling this twice on one provider adds the handler twice.
        List<Handler> chain = binding.getHandlerChain();
        chain.add(this);
        binding.setHandlerChain(chain);
        //Set end point address
        provider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        // Null timeouts fall back to 10000 ms.
        provider.getRequestContext().put(CONNECT_TIMEOUT, connectTimeOut == null ? DEFAULT_CONNECT_TIMEOUT : connectTimeOut);
        provider.getRequestContext().put(REQUEST_TIMEOUT, requestTimeOut == null ? DEFAULT_REQUEST_TIMEOUT : requestTimeOut);

        // HTTP basic credentials are read from the configuration singleton on every call.
        provider.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, PelrevanGerfipFinancialServicesConfiguration.getInstance().getUser());
        provider.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, PelrevanGerfipFinancialServicesConfiguration.getInstance().getPassword());
        if (secure) {
            // The client key store from swCertificate, opened with its own password, supplies the
            // key for mutual TLS.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(this.swCertificate.getKeyStore(), this.swCertificate.getPassword().toCharArray());

            // The protocol is fixed to TLSv1.2; the null SecureRandom lets the provider choose its
            // default.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Without a configured trust store the JVM's default trust managers are used
            sslContext.init(kmf.getKeyManagers(), this.tsCertificate == null ? null : this.tsCertificate.getTrustManagers(), null);

            provider.getRequestContext().put(SSL_SOCKET_FACTORY, sslContext.getSocketFactory());
        }
    }

    private void logSOAPMessage(SOAPMessageContext smc) {
        // Skipped when the message context map has no entries.
        if (!smc.isEmpty()) {
            try {
                boolean direction = (Boolean) smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
                String xml = toXMLString(smc.getMessage().getSOAPPart().getContent());
                String message = (direction ? "<!-- " + XML_SENT + " -->" : "<!-- " + XML_RECEIVED + " -->") + "\n" + xml;
                DIFLogger.getLogger().debug(message);
                // The key is the direction plus the text between the namespaced CorrelationId
                // opening tag and the first closing tag, e.g. SENT_ABC for an outbound message
                // carrying ABC. A later message with the same key replaces the earlier XML.
                // Without a closing tag, substring throws and the catch below logs it, so nothing
                // is stored.
                String correlationID = (direction ? XML_SENT : XML_RECEIVED) + "_" + message.substring(message.indexOf("<CorrelationId xmlns=\"urn:pelrevan.gerfip.ifcr.v2\">") + "<CorrelationId xmlns=\"urn:pelrevan.gerfip.ifcr.v2\">".length(), message.indexOf("</CorrelationId>"));
                getOutputMessagesMap().put(correlationID, xml);
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                DIFLogger.getLogger().debug("Could not log SOAP message\n" + sw.toString());
            }
        }
    }

    /**
     * Identity transform of the SOAP part into indented UTF-8 text; a new factory and transformer
     * are created on each call.
     */
    private String toXMLString(Source source) throws Exception {
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer transformer = factory.newTransformer();
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        transformer.transform(source, new StreamResult(out));
        // Decoded with the same charset the transformer was told to write.
        return out.toString("UTF-8");
    }
}
