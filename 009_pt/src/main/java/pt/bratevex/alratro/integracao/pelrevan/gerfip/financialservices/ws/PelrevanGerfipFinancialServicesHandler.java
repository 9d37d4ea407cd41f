/*
 * Calls three operations of the financial-services SOAP service: creating a client, searching
 * clients by tax number, and submitting an income order that carries accounting documents. Each
 * public method builds its request with the generated JAXB object factories and gets a header from
 * getContextHeader. It then sends the request through a new proxy from getService. Every setting
 * is read from the shared configuration singleton at the moment of use. getService sets up the
 * endpoint and timeouts through the inherited initializeHandler, and the base class also receives
 * the three certificates given to the constructor.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import dralenor.SearchClientsMCIn;
import dralenor.SearchClientsMCOut;

import client.sapintegrationobjects.Client;

import clientcollection.sapintegrationobjects.ClientCollection;

import companycode.sapintegrationobjects.CompanyCode;

import selvitix.sapintegrationobjects.CompanyCodeList;

import ralnetec.gse.services.gerap.ContextHeader;
import ralnetec.gse.services.gerap.ContextHeaderBusinessAxisHeader;
import ralnetec.gse.services.gerap.ContextHeaderChannelAxisHeader;
import ralnetec.gse.services.gerap.ContextHeaderIdentityAxisHeader;
import ralnetec.gse.services.gerap.ContextHeaderSubscriprionAxisHeader;

import financialservices.integration.gerap.BasicFinancialServices;
import financialservices.integration.gerap.BasicFinancialServices_Service;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

import pt.bratevex.utils.certificate.JKSCertificate;
import pt.bratevex.utils.config.ConfigurationException;

import v1.clients.gerfip.pelrevan.CreateClient;

import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;
import v2.ifcr.gerfip.pelrevan.ObjectFactory;

public class PelrevanGerfipFinancialServicesHandler extends PelrevanGerfipFinantialServicesSoapMessageHandler {

    /**
     * Factories are kept static and shared by all instances. Request types come from four
     * generated packages, so each package has its own factory.
     */
    private static final ObjectFactory ifcrObjectFactory = new ObjectFactory();
    private static final v1.clients.gerfip.pelrevan.ObjectFactory objectFactory = new v1.clients.gerfip.pelrevan.ObjectFactory();
    private static final dralenor.ObjectFactory objectFactoryForSearch = new dralenor.ObjectFactory();
    private static final ralnetec.gse.services.gerap.ObjectFactory contextHeaderObjectFactory = new ralnetec.gse.services.gerap.ObjectFactory();

    /**
     * The three certificates are only handed to the base class; nothing in this class reads them.
     */
    public PelrevanGerfipFinancialServicesHandler(JKSCertificate saCertificate, JKSCertificate swCertificate, JKSCertificate tsCertificate) {
        super(saCertificate, swCertificate, tsCertificate);
    }

    /**
     * Builds the central, company and sales parts of a client and sends them with correlationId.
     * The caller's values go in as given, with no blank or null checks here. Language, company
     * code, sort key and payment terms come from configuration. The id argument becomes the sort
     * term, and nif is sent unchanged as the VAT number.
     */
    public void createClient(String correlationId, String clientAccountGroup, String controlAccount, String nif, String nome, String id, String morada,
                             String codigoPostal, String localidade, String paisMorada) throws Exception  {
        CreateClient.CentralData centralData = objectFactory.createCreateClientCentralData();
        centralData.setVatNumber(nif);
        centralData.setClientAccountGroup(clientAccountGroup);
        centralData.setName(nome);
        centralData.setSortTerm(id);
        centralData.setStreet(morada);
        centralData.setPostalCode(codigoPostal);
        centralData.setCountry(paisMorada);
        centralData.setCity(localidade);
        centralData.setLanguage(PelrevanGerfipFinancialServicesConfiguration.getInstance().getLanguage());

        CreateClient.CompanyData companyData = objectFactory.createCreateClientCompanyData();
        companyData.setCompanyCode(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());
        companyData.setControlAccount(controlAccount);
        companyData.setSortKey(PelrevanGerfipFinancialServicesConfiguration.getInstance().getSortKey());
        companyData.setPaymentTerms(PelrevanGerfipFinancialServicesConfiguration.getInstance().getPaymentTerms());

        // Sales data is sent as an empty object: it is created but no field is set on it.
        CreateClient.SalesData salesData = objectFactory.createCreateClientSalesData();

        ContextHeader contextHeader = getContextHeader(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCreateClientApplicationContext());

        // Nothing from the service call is returned to the caller, so a failure shows up only as
        // an exception from the proxy.
        getService().createClient(correlationId, centralData, companyData, salesData, contextHeader);
    }

    /**
     * Assembles the four header axes. The business axis holds company code, organizational unit
     * and a new random UUID as the process id, so no two requests share a process id. The channel
     * axis holds security and the communication channel. The identity axis holds the user, and the
     * subscription axis holds the application context and the application.
     */
    @NotNull
    private ContextHeader getContextHeader(String applicationContex) throws ConfigurationException {
        ContextHeader contextHeader = contextHeaderObjectFactory.createContextHeader();

        ContextHeaderBusinessAxisHeader contextHeaderBusinessAxisHeader = contextHeaderObjectFactory.createContextHeaderBusinessAxisHeader();
        contextHeader.setBusinessAxis(contextHeaderBusinessAxisHeader);
        // Business-axis values must be wrapped as JAXBElement through the factory, unlike the
        // plain strings set on the channel and identity axes below.
        JAXBElement<String> jaxbElementCompanyCode = contextHeaderObjectFactory.createContextHeaderBusinessAxisHeaderCompanyCode(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());
        contextHeader.getBusinessAxis().setCompanyCode(jaxbElementCompanyCode);
        JAXBElement<String> jaxbElementOrganizationalUnit = contextHeaderObjectFactory.createContextHeaderBusinessAxisHeaderOrganizationalUnit(PelrevanGerfipFinancialServicesConfiguration.getInstance().getOrganizationalUnit());
        contextHeader.getBusinessAxis().setOrganizationalUnit(jaxbElementOrganizationalUnit);
        JAXBElement<String> jaxbElementProcessId = contextHeaderObjectFactory.createContextHeaderBusinessAxisHeaderProcessId(UUID.randomUUID().toString());
        contextHeader.getBusinessAxis().setProcessId(jaxbElementProcessId);

        ContextHeaderChannelAxisHeader contextHeaderChannelAxisHeader = contextHeaderObjectFactory.createContextHeaderChannelAxisHeader();
        contextHeader.setChannelAxis(contextHeaderChannelAxisHeader);
        contextHeader.getChannelAxis().setSecurity(PelrevanGerfipFinancialServicesConfiguration.getInstance().getSecurity());
        contextHeader.getChannelAxis().setComunicationChannel(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCommunicationChanel());

        ContextHeaderIdentityAxisHeader contextHeaderIdentityAxisHeader = contextHeaderObjectFactory.createContextHeaderIdentityAxisHeader();
        contextHeader.setIdentityAxis(contextHeaderIdentityAxisHeader);
        contextHeader.getIdentityAxis().setUser(PelrevanGerfipFinancialServicesConfiguration.getInstance().getUser());

        ContextHeaderSubscriprionAxisHeader contextHeaderSubscriprionAxisHeader = contextHeaderObjectFactory.createContextHeaderSubscriprionAxisHeader();

        contextHeader.setSubscriprionAxis(contextHeaderSubscriprionAxisHeader);
        // The caller chooses the context: createClient and searchClients pass the create-client
        // context, and submitIfcrProcess passes the IFCR context.
        contextHeader.getSubscriprionAxis().setApplicationContext(applicationContex);
        contextHeader.getSubscriprionAxis().setApplication(PelrevanGerfipFinancialServicesConfiguration.getInstance().getApplication());
        return contextHeader;
    }

    /**
     * A new service and proxy are made on every call, so no binding settings carry over from one
     * request to the next.
     */
    private BasicFinancialServices getService() throws Exception {
        BasicFinancialServices  service = new BasicFinancialServices_Service().getBasicHttpBindingBasicFinancialServices();

        Boolean productionMode = PelrevanGerfipFinancialServicesConfiguration.getInstance().getProductionMode();
        // The URL follows the productionMode flag; with its default of false, the homologation URL
        // is used.
        String url = productionMode ?
                PelrevanGerfipFinancialServicesConfiguration.getInstance().getProductionModeURL() :
                PelrevanGerfipFinancialServicesConfiguration.getInstance().getHomologationModeURL();

        // The endpoint and both configured timeouts (10000 each by default) are applied before the
        // proxy is returned to the caller.
        initializeHandler((BindingProvider) service,
                url,
                false,
                PelrevanGerfipFinancialServicesConfiguration.getInstance().getConnectionTimeout(),
                PelrevanGerfipFinancialServicesConfiguration.getInstance().getRequestTimeOut());
        return service;
    }


    /**
     * Returns the code of the first client whose company code equals the configured one and whose
     * stored NIF equals iso followed by nif. It returns null when the service reports zero
     * results, sends a nil collection, has no matching client, or the matching client's code is
     * blank. For example, iso PT and nif 123456789 match only a stored NIF of PT123456789.
     */
    public String searchClients(String nif, String iso) throws Exception {
        SearchClientsMCIn searchClientsMCIn = objectFactoryForSearch.createSearchClientsMCIn();

        CompanyCodeList companyCodeList = new CompanyCodeList();
        companyCodeList.getCompanyCode().add(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());

        JAXBElement<CompanyCodeList> companyCodeListValue = objectFactoryForSearch.createSearchClientsMCInCompanyCodes(companyCodeList);

        searchClientsMCIn.setCompanyCodes(companyCodeListValue);

        // The request carries the bare nif. The iso prefix is added only in the local comparison
        // below.
        searchClientsMCIn.setNif(objectFactoryForSearch.createSearchClientsMCInNif(nif));

        ContextHeader contextHeader = getContextHeader(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCreateClientApplicationContext());

        SearchClientsMCOut searchClientsMCOut = getService().searchClients(searchClientsMCIn, contextHeader);

        // A nonzero maxResult with a nil clients element also falls through to the null result.
        if (searchClientsMCOut.getMaxResult().intValue() != 0 && !searchClientsMCOut.getClients().isNil()) {
            JAXBElement<ClientCollection> clientCollectionJAXBElement = searchClientsMCOut.getClients();

            ClientCollection clientCollection = clientCollectionJAXBElement.getValue();

            List<Client> clients = clientCollection.getClient();

            Client clientFound = null;
            for (Client clientItem : clients) {
                // Each candidate needs a company code object whose code equals the configured
                // company code. StringUtils.equals counts a null NIF value as a mismatch instead
                // of throwing. The loop stops at the first match, so when clients repeat, the
                // order of the response decides which one is chosen.
                if (clientItem.getCompanyCode().getValue() != null &&
                    ((CompanyCode) clientItem.getCompanyCode().getValue()).getCode() != null &&
                    ((CompanyCode) clientItem.getCompanyCode().getValue()).getCode().getValue().equals(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode()) &&
                    clientItem.getNIF() != null &&
                    StringUtils.equals(iso + nif, clientItem.getNIF().getValue())) {
                    clientFound = clientItem;
                    break;
                }
            }

            if (clientFound != null) {
                JAXBElement<String> nifValue = clientFound.getNIF();
                if (!StringUtils.equals(iso + nif, nifValue.getValue())) {
                    throw new Exception("Encontrou valor mas o nif não é igual");
                }

                JAXBElement<String> codeValue = clientFound.getCode();
                // A matched client with a blank code gives null, the same result as no match, so
                // callers cannot tell the two cases apart.
                if (StringUtils.isNotBlank(codeValue.getValue())) {
                    return codeValue.getValue();
                }
            }
        }

        return null;
    }

    /**
     * Wraps the caller's accounting documents in an income order whose id is processId. Its
     * control data has the configured company code as origin, the exportation date and, if
     * configured, an email. The order is sent under the IFCR application context. exportationDate
     * must not be null, because GregorianCalendar.setTime reads its time.
     */
    public void submitIfcrProcess(String correlationId, String processId, Date exportationDate, AccountingDocuments accountingDocuments) throws Exception {

        IfcrProcessInput ifcrProcessInput = ifcrObjectFactory.createIfcrProcessInput();

        ifcrProcessInput.setCorrelationId(correlationId);

        ifcrProcessInput.setCompanyCode(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());

        IfcrProcessInput.IncomeOrder ifcrProcessInputIncomeOrder = ifcrObjectFactory.createIfcrProcessInputIncomeOrder();
        ifcrProcessInput.setIncomeOrder(ifcrProcessInputIncomeOrder);

        ifcrProcessInput.getIncomeOrder().setId(processId);

        IfcrProcessInput.IncomeOrder.ControlData controlData = ifcrObjectFactory.createIfcrProcessInputIncomeOrderControlData();
        ifcrProcessInput.getIncomeOrder().setControlData(controlData);

        ifcrProcessInput.getIncomeOrder().getControlData().setOrigin(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());

        // The date passes through GregorianCalendar because DatatypeFactory builds an
        // XMLGregorianCalendar from that type. The JVM's default time zone, which the new calendar
        // takes, is kept in the value sent.
        GregorianCalendar exportationDateGC = new GregorianCalendar();
        exportationDateGC.setTime(exportationDate);

        XMLGregorianCalendar xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(exportationDateGC);

        ifcrProcessInput.getIncomeOrder().getControlData().setDate(xmlGregorianCalendar);

        // A blank configured email leaves the element unset instead of sending an empty string.
        if (StringUtils.isNotBlank(PelrevanGerfipFinancialServicesConfiguration.getInstance().getEmail())){
            ifcrProcessInput.getIncomeOrder().getControlData().setEmail(PelrevanGerfipFinancialServicesConfiguration.getInstance().getEmail());
        }

        // The documents list is taken from the caller's AccountingDocuments and attached to the
        // income order as it is.
        ifcrProcessInput.getIncomeOrder().setAccountingDocuments(accountingDocuments.getAccountingDocuments());

        ContextHeader contextHeader = getContextHeader(PelrevanGerfipFinancialServicesConfiguration.getInstance().getIfcrApplicationContext());

        getService().submitIfcrProcess(ifcrProcessInput, contextHeader);
    }


}
