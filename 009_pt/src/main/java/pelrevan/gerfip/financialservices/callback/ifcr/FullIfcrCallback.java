/*
 * Builds a JAX-WS client for the IFCR callback service in the urn:pelrevan.gerfip.ifcr.v2
 * namespace. A static initializer parses the default WSDL file location once and stores either
 * that URL or the parse failure wrapped in a WebServiceException. Constructors without a URL
 * argument obtain the default through __getWsdlLocation, so a malformed default only fails
 * instance creation, never class loading. Constructors given a URL skip it entirely. An instance
 * supplies IFullIfcrCallback proxies for the WSHttpBinding_IFullIfcrCallback port, optionally
 * configured with WebServiceFeatures.
 */
package pelrevan.gerfip.financialservices.callback.ifcr;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FullIfcrCallback", 
                  wsdlLocation = "file:/home/developer/dev/sources/netpa/QualityNew/AlratroSrv/faturacao-eletronica-is-project/faturacao-eletronica-is-jar/src/main/resources/wsdl/pelrevan/GeRFiP_Client_AutomaticIfcrCallback_v1.0.wsdl",
                  targetNamespace = "urn:pelrevan.gerfip.ifcr.v2") 
public class FullIfcrCallback extends Service {

    private final static URL FULLIFCRCALLBACK_WSDL_LOCATION;
    /**
     * After static initialization, exactly one of this field and the URL field above is non-null.
     */
    private final static WebServiceException FULLIFCRCALLBACK_EXCEPTION;

    /**
     * Service name used by the four constructors that receive no serviceName argument.
     */
    private final static QName FULLIFCRCALLBACK_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FullIfcrCallback");
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/home/developer/dev/sources/netpa/QualityNew/AlratroSrv/faturacao-eletronica-is-project/faturacao-eletronica-is-jar/src/main/resources/wsdl/pelrevan/GeRFiP_Client_AutomaticIfcrCallback_v1.0.wsdl");
        } catch (MalformedURLException ex) {
            // The failure is stored instead of thrown so the class always loads; only the
            // default-location constructors rethrow it.
            e = new WebServiceException(ex);
        }
        FULLIFCRCALLBACK_WSDL_LOCATION = url;
        FULLIFCRCALLBACK_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException if the default location could not be parsed.
     */
    public FullIfcrCallback() {
        super(__getWsdlLocation(), FULLIFCRCALLBACK_QNAME);
    }

    public FullIfcrCallback(WebServiceFeature... features) {
        super(__getWsdlLocation(), FULLIFCRCALLBACK_QNAME, features);
    }

    /**
     * Uses the caller's WSDL location and ignores the stored default and any failure it recorded.
     */
    public FullIfcrCallback(URL wsdlLocation) {
        super(wsdlLocation, FULLIFCRCALLBACK_QNAME);
    }

    public FullIfcrCallback(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, FULLIFCRCALLBACK_QNAME, features);
    }

    public FullIfcrCallback(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FullIfcrCallback(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IFullIfcrCallback
     */
    @WebEndpoint(name = "WSHttpBinding_IFullIfcrCallback")
    public IFullIfcrCallback getWSHttpBindingIFullIfcrCallback() {
        // Requests from Service.getPort a proxy for the WSHttpBinding_IFullIfcrCallback port,
        // typed as IFullIfcrCallback.
        return super.getPort(new QName("urn:pelrevan.gerfip.ifcr.v2", "WSHttpBinding_IFullIfcrCallback"), IFullIfcrCallback.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IFullIfcrCallback
     */
    @WebEndpoint(name = "WSHttpBinding_IFullIfcrCallback")
    public IFullIfcrCallback getWSHttpBindingIFullIfcrCallback(WebServiceFeature... features) {
        return super.getPort(new QName("urn:pelrevan.gerfip.ifcr.v2", "WSHttpBinding_IFullIfcrCallback"), IFullIfcrCallback.class, features);
    }

    // Rethrows the failure recorded while building the default WSDL location.
    private static URL __getWsdlLocation() {
        if (FULLIFCRCALLBACK_EXCEPTION != null) {
            throw FULLIFCRCALLBACK_EXCEPTION;
        }
        return FULLIFCRCALLBACK_WSDL_LOCATION;
    }

}
