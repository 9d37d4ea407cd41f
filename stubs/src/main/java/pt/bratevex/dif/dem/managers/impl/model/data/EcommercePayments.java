/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an e-commerce payment, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class EcommercePayments {

    private Long id;

    private String businessId;

    private String businessContext;

    private String authorizationId;

    private String ecommerceProcessor;

    private java.math.BigDecimal paymentValue;

    private String securityToken;

    private String status;

    private String statusMessage;

    private java.sql.Timestamp transactionDate;

    private String transactionId;

    private java.sql.Timestamp dateReceived;

    private java.sql.Timestamp dateCreation;

    private java.sql.Timestamp dateProcessed;

    private boolean sentOnReport;

    /** Id of the business (IECommerceBusiness implementation) that asked for the payment. */
    private String creator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessContext() {
        return businessContext;
    }

    public void setBusinessContext(String businessContext) {
        this.businessContext = businessContext;
    }

    public String getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public String getEcommerceProcessor() {
        return ecommerceProcessor;
    }

    public void setEcommerceProcessor(String ecommerceProcessor) {
        this.ecommerceProcessor = ecommerceProcessor;
    }

    public java.math.BigDecimal getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(java.math.BigDecimal paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public java.sql.Timestamp getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(java.sql.Timestamp transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public java.sql.Timestamp getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(java.sql.Timestamp dateReceived) {
        this.dateReceived = dateReceived;
    }

    public java.sql.Timestamp getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(java.sql.Timestamp dateCreation) {
        this.dateCreation = dateCreation;
    }

    public java.sql.Timestamp getDateProcessed() {
        return dateProcessed;
    }

    public void setDateProcessed(java.sql.Timestamp dateProcessed) {
        this.dateProcessed = dateProcessed;
    }

    public boolean isSentOnReport() {
        return sentOnReport;
    }

    public void setSentOnReport(boolean sentOnReport) {
        this.sentOnReport = sentOnReport;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

}
