/*
 * Configures a JAX-WS port and logs its SOAP traffic. initializeHandler must be called first on
 * each port: it adds this handler to the port's chain and fills the request context with the
 * endpoint, timeouts, basic-auth credentials and, when secure, a TLS 1.2 socket factory. After
 * that the runtime calls handleMessage for each message and handleFault for each fault, and both
 * pass it to logSOAPMessage, which writes the indented envelope to the debug log. The error log
 * manager and call logger are looked up in the IoC registry on every call.
 */
package pt.bratevex.alratro.integracao;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.dif.utils.logging.IWebServiceCallLogger;

/**
 * JAX-WS handler of the SICABE 1.2 (DGES) web service ports: sets the endpoint, timeouts and the basic-auth
 * credentials on a port, logs each SOAP message (debug), and gives the call logger and error log used by the
 * operations.
 */
public class SICABE12MessageHandler implements SOAPHandler<SOAPMessageContext> {

    private static final String CONNECT_TIMEOUT = "com.sun.xml.ws.connect.timeout";
    private static final String REQUEST_TIMEOUT = "com.sun.xml.ws.request.timeout";
    private static final int DEFAULT_CONNECT_TIMEOUT = 10000;
    private static final int DEFAULT_REQUEST_TIMEOUT = 10000;
    private static final String SSL_SOCKET_FACTORY = "com.sun.xml.ws.transport.https.client.SSLSocketFactory";

    private final String password;

    private final String username;

    /**
     * Arguments come password first, then username; both stay unused until initializeHandler puts
     * them on a port.
     */
    public SICABE12MessageHandler(String password, String username) {
        this.password = password;
        this.username = username;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
        // Returns no header names, so the handler claims to understand no SOAP headers.
        return null;
    }

    @Override
    public boolean handleFault(SOAPMessageContext smc) {
        logSOAPMessage(smc);
        // Returning true lets the fault go on through the rest of the chain.
        return true;
    }

    @Override
    public boolean handleMessage(SOAPMessageContext smc) {
        // Returning true lets the message go on through the rest of the chain.
        logSOAPMessage(smc);
        return true;
    }

    protected IErrorLogManager getErrorLogManager() {
        return DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
    }

    protected IWebServiceCallLogger getWebServiceCallLogger() {
        return DIFIoCRegistry.getRegistry().getImplementation(IWebServiceCallLogger.class);
    }

    /**
     * Registers this handler on the port and sets the endpoint, the timeouts (10000 ms when null), the username and
     * password given to the constructor and, when secure, a TLS 1.2 socket factory.
     */
    public void initializeHandler(BindingProvider provider, String endpoint, boolean secure, Integer connectTimeOut,
            Integer requestTimeOut) throws Exception {
        // getHandlerChain gives a copy, so the handler is registered only once the list is set
        // back; calling this twice on one port adds it twice and logs each message twice.
        Binding binding = provider.getBinding();
        List<Handler> chain = binding.getHandlerChain();
        chain.add(this);
        binding.setHandlerChain(chain);

        provider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
        // A null timeout becomes 10000 ms; a given value, such as 5000, is passed as it is.
        provider.getRequestContext().put(CONNECT_TIMEOUT, connectTimeOut == null ? DEFAULT_CONNECT_TIMEOUT : connectTimeOut);
        provider.getRequestContext().put(REQUEST_TIMEOUT, requestTimeOut == null ? DEFAULT_REQUEST_TIMEOUT : requestTimeOut);
        provider.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
        provider.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

        if (secure) {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            provider.getRequestContext().put(SSL_SOCKET_FACTORY, sslContext.getSocketFactory());
        }
    }

    private void logSOAPMessage(SOAPMessageContext smc) {
        if (!smc.isEmpty()) {
            try {
                // The outbound flag may be absent; Boolean.TRUE.equals counts that as received
                // instead of throwing on null.
                boolean outbound = Boolean.TRUE.equals(smc.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                transformer.transform(smc.getMessage().getSOAPPart().getContent(), new StreamResult(out));
                DIFLogger.getLogger().debug((outbound ? "<!-- SENT -->" : "<!-- RECEIVED -->") + "\n" + out.toString("UTF-8"));
            } catch (Exception e) {
                DIFLogger.getLogger().debug("Could not log SOAP message: " + e.getMessage());
            }
        }
    }
}
