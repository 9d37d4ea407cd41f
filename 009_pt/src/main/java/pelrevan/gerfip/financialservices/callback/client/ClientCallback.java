/*
 * Builds a JAX-WS client for the client-callback service. A static initializer parses the default
 * WSDL file location once and keeps either the resulting URL or the wrapped parse failure.
 * Constructors without a URL argument read that default through __getWsdlLocation, so a bad
 * default surfaces as a WebServiceException when an instance is created, not when the class loads.
 * Constructors given a URL never touch it. An instance then hands out IClientCallback proxies for
 * the WSHttpBinding_ClientCallback port, with or without WebServiceFeatures.
 */
package pelrevan.gerfip.financialservices.callback.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ClientCallback", 
                  wsdlLocation = "file:/home/developer/dev/sources/netpa/QualityNew/AlratroSrv/faturacao-eletronica-is-project/faturacao-eletronica-is-jar/src/main/resources/wsdl/pelrevan/ClientCallback.wsdl",
                  targetNamespace = "urn:pelrevan.gerfip.clients.v1") 
public class ClientCallback extends Service {

    private final static URL CLIENTCALLBACK_WSDL_LOCATION;
    /**
     * Once the static block has run, exactly one of this field and the URL field above is
     * non-null.
     */
    private final static WebServiceException CLIENTCALLBACK_EXCEPTION;

    /**
     * Service name used by the four constructors that take no serviceName argument.
     */
    private final static QName CLIENTCALLBACK_QNAME = new QName("urn:pelrevan.gerfip.clients.v1", "ClientCallback");
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/home/developer/dev/sources/netpa/QualityNew/AlratroSrv/faturacao-eletronica-is-project/faturacao-eletronica-is-jar/src/main/resources/wsdl/pelrevan/ClientCallback.wsdl");
        } catch (MalformedURLException ex) {
            // The failure is kept rather than thrown so the class always loads; only the
            // default-location constructors rethrow it.
            e = new WebServiceException(ex);
        }
        CLIENTCALLBACK_WSDL_LOCATION = url;
        CLIENTCALLBACK_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException if the default location failed to parse.
     */
    public ClientCallback() {
        super(__getWsdlLocation(), CLIENTCALLBACK_QNAME);
    }

    public ClientCallback(WebServiceFeature... features) {
        super(__getWsdlLocation(), CLIENTCALLBACK_QNAME, features);
    }

    /**
     * Uses the caller's WSDL location and bypasses the stored default and its failure.
     */
    public ClientCallback(URL wsdlLocation) {
        super(wsdlLocation, CLIENTCALLBACK_QNAME);
    }

    public ClientCallback(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, CLIENTCALLBACK_QNAME, features);
    }

    public ClientCallback(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ClientCallback(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    // Rethrows the failure recorded while building the default WSDL location.
    private static URL __getWsdlLocation() {
        if (CLIENTCALLBACK_EXCEPTION != null) {
            throw CLIENTCALLBACK_EXCEPTION;
        }
        return CLIENTCALLBACK_WSDL_LOCATION;
    }

    /**
     * 
     * @return
     *     returns IClientCallback
     */
    @WebEndpoint(name = "WSHttpBinding_ClientCallback")
    public IClientCallback getWSHttpBindingClientCallback() {
        // Asks Service.getPort for a proxy of the WSHttpBinding_ClientCallback port, typed as
        // IClientCallback.
        return super.getPort(new QName("urn:pelrevan.gerfip.clients.v1", "WSHttpBinding_ClientCallback"), IClientCallback.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IClientCallback
     */
    @WebEndpoint(name = "WSHttpBinding_ClientCallback")
    public IClientCallback getWSHttpBindingClientCallback(WebServiceFeature... features) {
        return super.getPort(new QName("urn:pelrevan.gerfip.clients.v1", "WSHttpBinding_ClientCallback"), IClientCallback.class, features);
    }

}
