package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the Customer element of the master files. SelfBillingIndicator is required by
 * the schema; as a primitive int it is always written, 0 (no self-billing) unless set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "customerID",
    "accountID",
    "customerTaxID",
    "companyName",
    "contact",
    "billingAddress",
    "selfBillingIndicator"
})
@XmlRootElement(name = "Customer")
public class Customer {

    // With an empty type name, the type is anonymous. XmlRootElement lets a Customer be marshalled
    // on its own as a Customer element. The propOrder entries are field names, so a renamed field
    // must be renamed there too, or the JAXB context cannot be built.
    @XmlElement(name = "CustomerID", required = true)
    protected String customerID;
    @XmlElement(name = "AccountID", required = true)
    protected String accountID;
    @XmlElement(name = "CustomerTaxID", required = true)
    protected String customerTaxID;
    @XmlElement(name = "CompanyName", required = true)
    protected String companyName;
    // Contact is the only optional element. When it is null, no Contact element is written.
    @XmlElement(name = "Contact")
    protected String contact;
    // The billing address uses CustomerAddressStructure, not the AddressStructure of the company's
    // own header address.
    @XmlElement(name = "BillingAddress", required = true)
    protected CustomerAddressStructure billingAddress;
    @XmlElement(name = "SelfBillingIndicator", required = true)
    protected int selfBillingIndicator;

    /**
     * Gets the value of the customerID property.
     */
    public String getCustomerID() {
        return customerID;
    }

    /**
     * Sets the value of the customerID property.
     */
    public void setCustomerID(String value) {
        this.customerID = value;
    }

    /**
     * Gets the value of the accountID property.
     */
    public String getAccountID() {
        return accountID;
    }

    /**
     * Sets the value of the accountID property.
     */
    public void setAccountID(String value) {
        this.accountID = value;
    }

    /**
     * Gets the value of the customerTaxID property.
     */
    public String getCustomerTaxID() {
        return customerTaxID;
    }

    /**
     * Sets the value of the customerTaxID property.
     */
    public void setCustomerTaxID(String value) {
        this.customerTaxID = value;
    }

    /**
     * Gets the value of the companyName property.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the value of the companyName property.
     */
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    /**
     * Gets the value of the contact property.
     */
    public String getContact() {
        return contact;
    }

    /**
     * Sets the value of the contact property.
     */
    public void setContact(String value) {
        this.contact = value;
    }

    /**
     * Gets the value of the billingAddress property.
     */
    public CustomerAddressStructure getBillingAddress() {
        return billingAddress;
    }

    /**
     * Sets the value of the billingAddress property.
     */
    public void setBillingAddress(CustomerAddressStructure value) {
        this.billingAddress = value;
    }

    /**
     * Gets the value of the selfBillingIndicator property.
     */
    public int getSelfBillingIndicator() {
        return selfBillingIndicator;
    }

    /**
     * Sets the value of the selfBillingIndicator property.
     */
    public void setSelfBillingIndicator(int value) {
        this.selfBillingIndicator = value;
    }

}
