/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.clients.gerfip.pelrevan): CreateClient request wrapper (central, company and sales data); keeps what it is given. */
package v1.clients.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateClient", propOrder = {"correlationId", "centralData", "companyData", "salesData"})
@XmlRootElement(name = "CreateClient", namespace = "urn:pelrevan.gerfip.clients.v1")
public class CreateClient {
    @XmlElement(name = "CorrelationId")
    protected String correlationId;
    @XmlElement(name = "CentralData")
    protected CentralData centralData;
    @XmlElement(name = "CompanyData")
    protected CompanyData companyData;
    @XmlElement(name = "SalesData")
    protected SalesData salesData;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    public CentralData getCentralData() {
        return centralData;
    }

    public void setCentralData(CentralData value) {
        this.centralData = value;
    }

    public CompanyData getCompanyData() {
        return companyData;
    }

    public void setCompanyData(CompanyData value) {
        this.companyData = value;
    }

    public SalesData getSalesData() {
        return salesData;
    }

    public void setSalesData(SalesData value) {
        this.salesData = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"vatNumber", "clientAccountGroup", "name", "sortTerm", "street", "postalCode", "city", "country", "language"})
    public static class CentralData {
        @XmlElement(name = "VatNumber")
        protected String vatNumber;
        @XmlElement(name = "ClientAccountGroup")
        protected String clientAccountGroup;
        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "SortTerm")
        protected String sortTerm;
        @XmlElement(name = "Street")
        protected String street;
        @XmlElement(name = "PostalCode")
        protected String postalCode;
        @XmlElement(name = "City")
        protected String city;
        @XmlElement(name = "Country")
        protected String country;
        @XmlElement(name = "Language")
        protected String language;

        public String getVatNumber() {
            return vatNumber;
        }

        public void setVatNumber(String value) {
            this.vatNumber = value;
        }

        public String getClientAccountGroup() {
            return clientAccountGroup;
        }

        public void setClientAccountGroup(String value) {
            this.clientAccountGroup = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getSortTerm() {
            return sortTerm;
        }

        public void setSortTerm(String value) {
            this.sortTerm = value;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String value) {
            this.street = value;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String value) {
            this.postalCode = value;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String value) {
            this.city = value;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String value) {
            this.country = value;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String value) {
            this.language = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"companyCode", "controlAccount", "sortKey", "paymentTerms"})
    public static class CompanyData {
        @XmlElement(name = "CompanyCode")
        protected String companyCode;
        @XmlElement(name = "ControlAccount")
        protected String controlAccount;
        @XmlElement(name = "SortKey")
        protected String sortKey;
        @XmlElement(name = "PaymentTerms")
        protected String paymentTerms;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String value) {
            this.companyCode = value;
        }

        public String getControlAccount() {
            return controlAccount;
        }

        public void setControlAccount(String value) {
            this.controlAccount = value;
        }

        public String getSortKey() {
            return sortKey;
        }

        public void setSortKey(String value) {
            this.sortKey = value;
        }

        public String getPaymentTerms() {
            return paymentTerms;
        }

        public void setPaymentTerms(String value) {
            this.paymentTerms = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class SalesData {
    }
}
