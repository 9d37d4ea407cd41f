/*
 * JAX-WS client service class for the DadosAcademicos service. It resolves a fixed WSDL location
 * once at class load, passes it with the service QName to javax.xml.ws.Service, and exposes the
 * CustomBinding_DadosAcademicos port as a typed proxy. Callers construct it, using the built-in
 * location or their own WSDL URL, with optional WebServiceFeatures, and then call
 * getCustomBindingDadosAcademicos. Only the constructors without a URL depend on the built-in
 * location.
 */
package pt.obderel.schemas.services.sicabe.v1;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DadosAcademicos", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", wsdlLocation = "https://www.dges.gov.pt/SICABE12/instituicaoEnsino/DadosAcademicos.svc")
public class DadosAcademicos_Service
    extends Service
{

    private final static URL DADOSACADEMICOS_WSDL_LOCATION;
    private final static WebServiceException DADOSACADEMICOS_EXCEPTION;
    private final static QName DADOSACADEMICOS_QNAME = new QName("http://schemas.dges.pt/services/sicabe/v1", "DadosAcademicos");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("https://www.dges.gov.pt/SICABE12/instituicaoEnsino/DadosAcademicos.svc");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        DADOSACADEMICOS_WSDL_LOCATION = url;
        DADOSACADEMICOS_EXCEPTION = e;
    }

    public DadosAcademicos_Service() {
        // __getWsdlLocation throws the stored WebServiceException here if the built-in URL failed
        // to parse.
        super(__getWsdlLocation(), DADOSACADEMICOS_QNAME);
    }

    public DadosAcademicos_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), DADOSACADEMICOS_QNAME, features);
    }

    /**
     * Constructors that take a URL bypass the stored location and its exception entirely.
     */
    public DadosAcademicos_Service(URL wsdlLocation) {
        super(wsdlLocation, DADOSACADEMICOS_QNAME);
    }

    public DadosAcademicos_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, DADOSACADEMICOS_QNAME, features);
    }

    /**
     * serviceName replaces DADOSACADEMICOS_QNAME, so it must name a service present in the
     * supplied WSDL.
     */
    public DadosAcademicos_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DadosAcademicos_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns DadosAcademicos
     */
    @WebEndpoint(name = "CustomBinding_DadosAcademicos")
    public DadosAcademicos getCustomBindingDadosAcademicos() {
        // A new port QName is built on each call; the returned proxy is typed by the
        // DadosAcademicos interface.
        return super.getPort(new QName("http://schemas.dges.pt/services/sicabe/v1", "CustomBinding_DadosAcademicos"), DadosAcademicos.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DadosAcademicos
     */
    @WebEndpoint(name = "CustomBinding_DadosAcademicos")
    public DadosAcademicos getCustomBindingDadosAcademicos(WebServiceFeature... features) {
        return super.getPort(new QName("http://schemas.dges.pt/services/sicabe/v1", "CustomBinding_DadosAcademicos"), DadosAcademicos.class, features);
    }

    private static URL __getWsdlLocation() {
        // Throws the exception captured during class loading rather than returning a null URL to
        // Service.
        if (DADOSACADEMICOS_EXCEPTION!= null) {
            throw DADOSACADEMICOS_EXCEPTION;
        }
        return DADOSACADEMICOS_WSDL_LOCATION;
    }

}
