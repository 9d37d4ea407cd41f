/*
 * Holds the settings for the financial-services SOAP integration and its jobs, read once from the
 * configuration service in the IoC registry. getInstance asks that service to build an instance of
 * this class and keeps it in a public static field, so later calls get the same object back. The
 * handler in this package calls getInstance for every value it needs on every request, so a change
 * made through a setter on the cached object, or a new object put in the field, reaches its next
 * request. Each getter's ConfigDefault annotation declares the default given to the reader for
 * that setting.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * These three annotations bind the class to configuration ID netpa, section pelreVan/Gerfip and a
 * virtual node path; changing any of them changes which stored settings are read.
 */
@ConfigID("netpa")
@ConfigSectionID("pelreVan/Gerfip")
@ConfigVirtualPathForNode("ALRATRO/Integradores/pelreVan/Gerfip")
public class PelrevanGerfipFinancialServicesConfiguration {
    /**
     * Cache filled by getInstance. It is public and writable, so setting it to null makes the next
     * getInstance call read the configuration again.
     */
    public static PelrevanGerfipFinancialServicesConfiguration configuration = null;

    private Boolean active;
    private String application;
    private String callerIPSecurityRestriction;
    private String companyCode;
    private String communicationChanel;
    private Integer connectionTimeout;
    private String contaDisponibilidade;
    private Long creatClientNumberOfRecordsByJobExecution;
    private String createClientApplicationContext;
    private String currencyEur;
    private String email;
    private Boolean pelrevanGerfipCreateClientsJobActive;
    private Boolean pelrevanGerfipCreateClientsJobAlunos;
    private Boolean pelrevanGerfipCreateClientsJobCandidatos;
    private Boolean pelrevanGerfipCreateClientsJobEntidades;
    private Boolean pelrevanGerfipProcessJobActive;
    private String homologationModeURL;
    private String ifcrApplicationContext;
    private String itemAccountEmolumento;
    private String itemAccountJurosMora;
    private String itemAccountPropina;
    private String itemFinancialCenter;
    private String itemFunctionalArea;
    private String itemFunds;
    private String itemTaxCode;
    private String language;
    private Long numberOfDocumentsProcessRecurrentJob;
    private String organizationalUnit;
    private String password;
    private String paymentTerms;
    private Boolean productionMode;
    private String productionModeURL;
    private String profitCenter;
    private String referenceNumberDZ;
    private Integer requestTimeOut;
    private String security;
    private String sortKey;
    private String user;
    private Integer delayBetweenSendProcess;

    /**
     * ConfigIgnore keeps the configuration reader from treating this getter-shaped static method
     * as a setting.
     */
    @ConfigIgnore
    public static PelrevanGerfipFinancialServicesConfiguration getInstance() throws ConfigurationException {
        // The first call looks up the IConfigurations implementation and reads this class through
        // it. If the reader throws ConfigurationException, the cache stays null and the next call
        // tries again.
        if (configuration == null)
            configuration = (PelrevanGerfipFinancialServicesConfiguration) ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(PelrevanGerfipFinancialServicesConfiguration.class);

        // The returned object is shared by every caller, so a setter called on it changes what all
        // later readers see.
        return configuration;
    }

    @ConfigDefault(value = "false")
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Sent as the application on the subscription axis of every context header the handler builds.
     */
    @ConfigDefault(value = "")
    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * Only address the callbacks (ClientCallback, FullIfcrCallback) are taken from; empty takes them
     * from any address.
     */
    @ConfigDefault(value = "")
    public String getCallerIPSecurityRestriction() {
        return callerIPSecurityRestriction;
    }

    public void setCallerIPSecurityRestriction(String callerIPSecurityRestriction) {
        this.callerIPSecurityRestriction = callerIPSecurityRestriction;
    }

    /**
     * Sent as the communication channel on the channel axis of every request header.
     */
    @ConfigDefault(value = "WWW")
    public String getCommunicationChanel() {
        return communicationChanel;
    }

    public void setCommunicationChanel(String communicationChanel) {
        this.communicationChanel = communicationChanel;
    }

    /**
     * Used in more places than any other setting. It goes into the business axis of each context
     * header, the company data of a new client, the company code filter of a client search, the
     * client match in searchClients, and both the company code and the control-data origin of an
     * IFCR submission. The default is empty, so it must be set for searches to match anything.
     */
    @ConfigDefault(value = "")
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Passed to the inherited initializeHandler as the connection timeout each time the handler
     * builds a service proxy. The default is 10000.
     */
    @ConfigDefault(value = "10000")
    public Integer getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    @ConfigDefault(value = "")
    public String getContaDisponibilidade() {
        return contaDisponibilidade;
    }

    public void setContaDisponibilidade(String contaDisponibilidade) {
        this.contaDisponibilidade = contaDisponibilidade;
    }

    @ConfigDefault(value = "30")
    public Long getCreatClientNumberOfRecordsByJobExecution() {
        return creatClientNumberOfRecordsByJobExecution;
    }

    public void setCreatClientNumberOfRecordsByJobExecution(Long creatClientNumberOfRecordsByJobExecution) {
        this.creatClientNumberOfRecordsByJobExecution = creatClientNumberOfRecordsByJobExecution;
    }

    /**
     * Application context for the headers of both createClient and searchClients, which share this
     * one value.
     */
    @ConfigDefault(value = "DMCliente")
    public String getCreateClientApplicationContext() {
        return createClientApplicationContext;
    }

    public void setCreateClientApplicationContext(String createClientApplicationContext) {
        this.createClientApplicationContext = createClientApplicationContext;
    }

    @ConfigDefault(value = "EUR")
    public String getCurrencyEur() {
        return currencyEur;
    }

    public void setCurrencyEur(String currencyEur) {
        this.currencyEur = currencyEur;
    }

    @ConfigDefault(value = "5000")
    public Integer getDelayBetweenSendProcess() {
        return delayBetweenSendProcess;
    }

    public void setDelayBetweenSendProcess(Integer delayBetweenSendProcess) {
        this.delayBetweenSendProcess = delayBetweenSendProcess;
    }

    /**
     * submitIfcrProcess sends this only when it is not blank, so the empty default leaves the
     * email element out of the control data.
     */
    @ConfigDefault(value = "")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @ConfigDefault(value = "false")
    public Boolean getPelrevanGerfipCreateClientsJobActive() {
        return pelrevanGerfipCreateClientsJobActive;
    }

    public void setPelrevanGerfipCreateClientsJobActive(Boolean pelrevanGerfipCreateClientsJobActive) {
        this.pelrevanGerfipCreateClientsJobActive = pelrevanGerfipCreateClientsJobActive;
    }

    /**
     * This flag and the next two default to true, unlike the job switches, which default to false.
     */
    @ConfigDefault(value = "true")
    public Boolean getPelrevanGerfipCreateClientsJobAlunos() {
        return pelrevanGerfipCreateClientsJobAlunos;
    }

    public void setPelrevanGerfipCreateClientsJobAlunos(Boolean pelrevanGerfipCreateClientsJobAlunos) {
        this.pelrevanGerfipCreateClientsJobAlunos = pelrevanGerfipCreateClientsJobAlunos;
    }

    @ConfigDefault(value = "true")
    public Boolean getPelrevanGerfipCreateClientsJobCandidatos() {
        return pelrevanGerfipCreateClientsJobCandidatos;
    }

    public void setPelrevanGerfipCreateClientsJobCandidatos(Boolean pelrevanGerfipCreateClientsJobCandidatos) {
        this.pelrevanGerfipCreateClientsJobCandidatos = pelrevanGerfipCreateClientsJobCandidatos;
    }

    @ConfigDefault(value = "true")
    public Boolean getPelrevanGerfipCreateClientsJobEntidades() {
        return pelrevanGerfipCreateClientsJobEntidades;
    }

    public void setPelrevanGerfipCreateClientsJobEntidades(Boolean pelrevanGerfipCreateClientsJobEntidades) {
        this.pelrevanGerfipCreateClientsJobEntidades = pelrevanGerfipCreateClientsJobEntidades;
    }

    @ConfigDefault(value = "false")
    public Boolean getPelrevanGerfipProcessJobActive() {
        return pelrevanGerfipProcessJobActive;
    }

    public void setPelrevanGerfipProcessJobActive(Boolean pelrevanGerfipProcessJobActive) {
        this.pelrevanGerfipProcessJobActive = pelrevanGerfipProcessJobActive;
    }

    /**
     * Endpoint used when getProductionMode is false, which is the default.
     */
    @ConfigDefault(value = "https://pp-gseb2b.gerall.pt/BasicFinancialServices")
    public String getHomologationModeURL() {
        return homologationModeURL;
    }

    public void setHomologationModeURL(String homologationModeURL) {
        this.homologationModeURL = homologationModeURL;
    }

    /**
     * Application context for the header of submitIfcrProcess only.
     */
    @ConfigDefault(value = "IFCR")
    public String getIfcrApplicationContext() {
        return ifcrApplicationContext;
    }

    public void setIfcrApplicationContext(String ifcrApplicationContext) {
        this.ifcrApplicationContext = ifcrApplicationContext;
    }

    /**
     * Unlike most getters here, these three item accounts carry no ConfigDefault.
     */
    public String getItemAccountEmolumento() {
        return itemAccountEmolumento;
    }

    public void setItemAccountEmolumento(String itemAccountEmolumento) {
        this.itemAccountEmolumento = itemAccountEmolumento;
    }

    public String getItemAccountJurosMora() {
        return itemAccountJurosMora;
    }

    public void setItemAccountJurosMora(String itemAccountJurosMora) {
        this.itemAccountJurosMora = itemAccountJurosMora;
    }

    public String getItemAccountPropina() {
        return itemAccountPropina;
    }

    public void setItemAccountPropina(String itemAccountPropina) {
        this.itemAccountPropina = itemAccountPropina;
    }

    @ConfigDefault(value = "")
    public String getItemFinancialCenter() {
        return itemFinancialCenter;
    }

    public void setItemFinancialCenter(String itemFinancialCenter) {
        this.itemFinancialCenter = itemFinancialCenter;
    }

    /**
     * The default is the text 0, held as a String like the other item codes.
     */
    @ConfigDefault(value = "0")
    public String getItemFunctionalArea() {
        return itemFunctionalArea;
    }

    public void setItemFunctionalArea(String itemFunctionalArea) {
        this.itemFunctionalArea = itemFunctionalArea;
    }

    @ConfigDefault(value = "")
    public String getItemFunds() {
        return itemFunds;
    }

    public void setItemFunds(String itemFunds) {
        this.itemFunds = itemFunds;
    }

    @ConfigDefault(value = "SO")
    public String getItemTaxCode() {
        return itemTaxCode;
    }

    public void setItemTaxCode(String itemTaxCode) {
        this.itemTaxCode = itemTaxCode;
    }

    /**
     * Sent as the language in the central data of every client that createClient builds.
     */
    @ConfigDefault(value = "P")
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @ConfigDefault(value = "500")
    public Long getNumberOfDocumentsProcessRecurrentJob() {
        return numberOfDocumentsProcessRecurrentJob;
    }

    public void setNumberOfDocumentsProcessRecurrentJob(Long numberOfDocumentsProcessRecurrentJob) {
        this.numberOfDocumentsProcessRecurrentJob = numberOfDocumentsProcessRecurrentJob;
    }

    /**
     * Sent, wrapped as a JAXBElement, on the business axis of every context header.
     */
    @ConfigDefault(value = "")
    public String getOrganizationalUnit() {
        return organizationalUnit;
    }

    public void setOrganizationalUnit(String organizationalUnit) {
        this.organizationalUnit = organizationalUnit;
    }

    @ConfigDefault(value = "")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Copied into the company data of each new client. It is empty by default.
     */
    @ConfigDefault(value = "")
    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    /**
     * The handler's getService picks the endpoint from this flag: true gives the production URL
     * and false gives the homologation URL. With the default of false, requests go to the
     * homologation default.
     */
    @ConfigDefault(value = "false")
    public Boolean getProductionMode() {
        return productionMode;
    }

    public void setProductionMode(Boolean productionMode) {
        this.productionMode = productionMode;
    }

    @ConfigDefault(value = "https://gseb2b.gerall.pt/BasicFinancialServices")
    public String getProductionModeURL() {
        return productionModeURL;
    }

    public void setProductionModeURL(String productionModeURL) {
        this.productionModeURL = productionModeURL;
    }

    @ConfigDefault(value = "")
    public String getProfitCenter() {
        return profitCenter;
    }

    public void setProfitCenter(String profitCenter) {
        this.profitCenter = profitCenter;
    }

    @ConfigDefault(value = "NU")
    public String getReferenceNumberDZ() {
        return referenceNumberDZ;
    }

    public void setReferenceNumberDZ(String referenceNumberDZ) {
        this.referenceNumberDZ = referenceNumberDZ;
    }

    /**
     * Second timeout passed to initializeHandler, alongside the connection timeout, each time a
     * proxy is built. The default is 10000.
     */
    @ConfigDefault(value = "10000")
    public Integer getRequestTimeOut() {
        return requestTimeOut;
    }

    public void setRequestTimeOut(Integer requestTimeOut) {
        this.requestTimeOut = requestTimeOut;
    }

    /**
     * Sent as the security value on the channel axis of every header.
     */
    @ConfigDefault(value = "SSL")
    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    /**
     * Kept as a String, so the default 002 keeps its leading zeros when copied into a new client's
     * company data.
     */
    @ConfigDefault(value = "002")
    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Sent as the user on the identity axis of every context header.
     */
    @ConfigDefault(value = "")
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }


}
