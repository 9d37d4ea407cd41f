/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (financialservices.integration.gerap): the service whose port is a plain local stand-in,
   with no network: the JAX-WS runtime is handed a local WSDL that only names the service (no ports, no address); the port keeps the requests it is given and their request context (endpoint, credentials, timeouts) and
   handler chain; the service keeps every request its ports receive (getRequests) and answers a client search with the clients
   it was given (addClient) whose NIF ends with the number searched. */
package financialservices.integration.gerap;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import client.sapintegrationobjects.Client;
import clientcollection.sapintegrationobjects.ClientCollection;
import dralenor.SearchClientsMCIn;
import dralenor.SearchClientsMCOut;
import ralnetec.gse.services.gerap.ContextHeader;
import v1.clients.gerfip.pelrevan.CreateClient;
import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;

@WebServiceClient(name = "BasicFinancialServices", targetNamespace = "urn:GeRAP.Integration.FinancialServices")
public class BasicFinancialServices_Service extends Service {

    private final static QName BASICFINANCIALSERVICES_QNAME = new QName("urn:GeRAP.Integration.FinancialServices", "BasicFinancialServices");

    private static URL localWsdl;

    /** The clients GERFIP holds, and every request the ports received. */
    private static final List<Client> CLIENTS = new java.util.concurrent.CopyOnWriteArrayList<Client>();
    private static final List<Object> REQUESTS = new java.util.concurrent.CopyOnWriteArrayList<Object>();

    public static void addClient(Client client) {
        CLIENTS.add(client);
    }

    public static List<Object> getRequests() {
        return REQUESTS;
    }

    public BasicFinancialServices_Service() {
        super(getLocalWsdl(), BASICFINANCIALSERVICES_QNAME);
    }

    /** The JAX-WS runtime reads a WSDL for every generated service; this one is written once to a local file. */
    private static synchronized URL getLocalWsdl() {
        if (localWsdl == null) {
            String wsdl = "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\""
                    + BASICFINANCIALSERVICES_QNAME.getNamespaceURI() + "\" name=\"" + BASICFINANCIALSERVICES_QNAME.getLocalPart() + "\">"
                    + "<service name=\"" + BASICFINANCIALSERVICES_QNAME.getLocalPart() + "\"/></definitions>";
            try {
                File file = File.createTempFile("BasicFinancialServices", ".wsdl");
                file.deleteOnExit();
                Files.write(file.toPath(), wsdl.getBytes(StandardCharsets.UTF_8));
                localWsdl = file.toURI().toURL();
            } catch (IOException e) {
                throw new WebServiceException(e);
            }
        }
        return localWsdl;
    }

    public BasicFinancialServices getBasicHttpBindingBasicFinancialServices() {
        return new LocalPort();
    }

    /** Plain local port: keeps what it is given and answers with no result. */
    private static class LocalPort implements BasicFinancialServices, BindingProvider {

        private final Map<String, Object> requestContext = new HashMap<String, Object>();
        private final Map<String, Object> responseContext = new HashMap<String, Object>();
        private final List<Object> requests = REQUESTS;
        /**
         * Unlike a JAX-WS SOAP proxy, whose binding is a SOAPBinding, this binding is a plain
         * Binding, so casting getBinding() to SOAPBinding fails here.
         */
        private final Binding binding = new Binding() {
            private List<Handler> handlerChain = new ArrayList<Handler>();

            // The chain is only stored and never run, unlike JAX-WS, which passes every message
            // through the handlers set on a binding.
            public List<Handler> getHandlerChain() {
                return new ArrayList<Handler>(handlerChain);
            }

            public void setHandlerChain(List<Handler> chain) {
                handlerChain = new ArrayList<Handler>(chain);
            }

            public String getBindingID() {
                return SOAPBinding.SOAP11HTTP_BINDING;
            }
        };

        public void createClient(String correlationId, CreateClient.CentralData centralData, CreateClient.CompanyData companyData, CreateClient.SalesData salesData, ContextHeader contextHeader) {
            CreateClient request = new CreateClient();
            request.setCorrelationId(correlationId);
            request.setCentralData(centralData);
            request.setCompanyData(companyData);
            request.setSalesData(salesData);
            requests.add(request);
        }

        public SearchClientsMCOut searchClients(SearchClientsMCIn parameters, ContextHeader contextHeader) {
            requests.add(parameters);
            ClientCollection found = new ClientCollection();
            String nif = parameters.getNif() == null ? null : parameters.getNif().getValue();
            for (Client client : CLIENTS)
                if (nif != null && client.getNIF() != null && client.getNIF().getValue() != null && client.getNIF().getValue().endsWith(nif))
                    found.getClient().add(client);
            SearchClientsMCOut result = new SearchClientsMCOut();
            result.setMaxResult(found.getClient().size());
            result.setClients(new JAXBElement<ClientCollection>(new QName("urn:DraleNor", "Clients"), ClientCollection.class, SearchClientsMCOut.class,
                    found.getClient().isEmpty() ? null : found));
            return result;
        }

        public void submitIfcrProcess(IfcrProcessInput ifcrProcessInput, ContextHeader contextHeader) {
            requests.add(ifcrProcessInput);
        }

        public Map<String, Object> getRequestContext() {
            return requestContext;
        }

        public Map<String, Object> getResponseContext() {
            return responseContext;
        }

        public Binding getBinding() {
            return binding;
        }

        public EndpointReference getEndpointReference() {
            // A local port has no endpoint to refer to.
            return null;
        }

        /**
         * A JAX-WS proxy with a SOAP binding returns its endpoint reference here; this stub gives
         * null.
         */
        public <T extends EndpointReference> T getEndpointReference(Class<T> clazz) {
            return null;
        }
    }
}
