package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for the Header element of the audit file: who the file is about (company, tax
 * number, address, fiscal year and period) and which certified software produced it. The tax
 * registration number and fiscal year are primitive ints, so they are always written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "auditFileVersion",
    "companyID",
    "taxRegistrationNumber",
    "taxAccountingBasis",
    "companyName",
    "companyAddress",
    "fiscalYear",
    "startDate",
    "endDate",
    "currencyCode",
    "dateCreated",
    "taxEntity",
    "productCompanyTaxID",
    "softwareCertificateNumber",
    "productID",
    "productVersion",
    "headerComment",
    "telephone",
    "fax",
    "email",
    "website"
})
@XmlRootElement(name = "Header")
public class Header {

    // Output order follows propOrder, not field order, and the schema expects that sequence. With
    // type name "" and XmlRootElement, Header can also be marshalled on its own as a root element.
    @XmlElement(name = "AuditFileVersion", required = true)
    protected String auditFileVersion;
    // required = true is not enforced when marshalling unless a schema is set on the marshaller. A
    // null CompanyID is simply left out, and the file then no longer matches the schema.
    @XmlElement(name = "CompanyID", required = true)
    protected String companyID;
    // Because this is an int, it is always written, as 0 if never set. It cannot keep leading
    // zeros or go above 2147483647.
    @XmlElement(name = "TaxRegistrationNumber", required = true)
    protected int taxRegistrationNumber;
    @XmlElement(name = "TaxAccountingBasis", required = true)
    protected String taxAccountingBasis;
    @XmlElement(name = "CompanyName", required = true)
    protected String companyName;
    // The company address uses AddressStructure, a different class from the
    // CustomerAddressStructure used for customers.
    @XmlElement(name = "CompanyAddress", required = true)
    protected AddressStructure companyAddress;
    // Also an int: an unset year is written as 0 rather than left out.
    @XmlElement(name = "FiscalYear", required = true)
    protected int fiscalYear;
    // Declared as xs:date, so only year, month and day belong in this calendar; the same holds for
    // EndDate.
    @XmlElement(name = "StartDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;
    @XmlElement(name = "EndDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDate;
    @XmlElement(name = "CurrencyCode", required = true)
    protected CurrencyPT currencyCode;
    // Also xs:date. The creation day is set by the caller and is never filled in automatically.
    @XmlElement(name = "DateCreated", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dateCreated;
    @XmlElement(name = "TaxEntity", required = true)
    protected String taxEntity;
    @XmlElement(name = "ProductCompanyTaxID", required = true)
    protected String productCompanyTaxID;
    // BigInteger has no size limit; the number is written as plain digits without leading zeros.
    @XmlElement(name = "SoftwareCertificateNumber", required = true)
    protected BigInteger softwareCertificateNumber;
    @XmlElement(name = "ProductID", required = true)
    protected String productID;
    @XmlElement(name = "ProductVersion", required = true)
    protected String productVersion;
    // HeaderComment and the contact fields after it are optional. A null value writes no element
    // at all, rather than an empty one.
    @XmlElement(name = "HeaderComment")
    protected String headerComment;
    @XmlElement(name = "Telephone")
    protected String telephone;
    @XmlElement(name = "Fax")
    protected String fax;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "Website")
    protected String website;

    /**
     * Gets the value of the auditFileVersion property.
     */
    public String getAuditFileVersion() {
        return auditFileVersion;
    }

    /**
     * Sets the value of the auditFileVersion property.
     */
    public void setAuditFileVersion(String value) {
        this.auditFileVersion = value;
    }

    /**
     * Gets the value of the companyID property.
     */
    public String getCompanyID() {
        return companyID;
    }

    /**
     * Sets the value of the companyID property.
     */
    public void setCompanyID(String value) {
        this.companyID = value;
    }

    /**
     * Gets the value of the taxRegistrationNumber property.
     */
    public int getTaxRegistrationNumber() {
        return taxRegistrationNumber;
    }

    /**
     * Sets the value of the taxRegistrationNumber property.
     */
    public void setTaxRegistrationNumber(int value) {
        this.taxRegistrationNumber = value;
    }

    /**
     * Gets the value of the taxAccountingBasis property.
     */
    public String getTaxAccountingBasis() {
        return taxAccountingBasis;
    }

    /**
     * Sets the value of the taxAccountingBasis property.
     */
    public void setTaxAccountingBasis(String value) {
        this.taxAccountingBasis = value;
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
     * Gets the value of the companyAddress property.
     */
    public AddressStructure getCompanyAddress() {
        return companyAddress;
    }

    /**
     * Sets the value of the companyAddress property.
     */
    public void setCompanyAddress(AddressStructure value) {
        this.companyAddress = value;
    }

    /**
     * Gets the value of the fiscalYear property.
     */
    public int getFiscalYear() {
        return fiscalYear;
    }

    /**
     * Sets the value of the fiscalYear property.
     */
    public void setFiscalYear(int value) {
        this.fiscalYear = value;
    }

    /**
     * Gets the value of the startDate property.
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the currencyCode property.
     */
    public CurrencyPT getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode property.
     */
    public void setCurrencyCode(CurrencyPT value) {
        this.currencyCode = value;
    }

    /**
     * Gets the value of the dateCreated property.
     */
    public XMLGregorianCalendar getDateCreated() {
        return dateCreated;
    }

    /**
     * Sets the value of the dateCreated property.
     */
    public void setDateCreated(XMLGregorianCalendar value) {
        this.dateCreated = value;
    }

    /**
     * Gets the value of the taxEntity property.
     */
    public String getTaxEntity() {
        return taxEntity;
    }

    /**
     * Sets the value of the taxEntity property.
     */
    public void setTaxEntity(String value) {
        this.taxEntity = value;
    }

    /**
     * Gets the value of the productCompanyTaxID property.
     */
    public String getProductCompanyTaxID() {
        return productCompanyTaxID;
    }

    /**
     * Sets the value of the productCompanyTaxID property.
     */
    public void setProductCompanyTaxID(String value) {
        this.productCompanyTaxID = value;
    }

    /**
     * Gets the value of the softwareCertificateNumber property.
     */
    public BigInteger getSoftwareCertificateNumber() {
        return softwareCertificateNumber;
    }

    /**
     * Sets the value of the softwareCertificateNumber property.
     */
    public void setSoftwareCertificateNumber(BigInteger value) {
        this.softwareCertificateNumber = value;
    }

    /**
     * Gets the value of the productID property.
     */
    public String getProductID() {
        return productID;
    }

    /**
     * Sets the value of the productID property.
     */
    public void setProductID(String value) {
        this.productID = value;
    }

    /**
     * Gets the value of the productVersion property.
     */
    public String getProductVersion() {
        return productVersion;
    }

    /**
     * Sets the value of the productVersion property.
     */
    public void setProductVersion(String value) {
        this.productVersion = value;
    }

    /**
     * Gets the value of the headerComment property.
     */
    public String getHeaderComment() {
        return headerComment;
    }

    /**
     * Sets the value of the headerComment property.
     */
    public void setHeaderComment(String value) {
        this.headerComment = value;
    }

    /**
     * Gets the value of the telephone property.
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    /**
     * Gets the value of the fax property.
     */
    public String getFax() {
        return fax;
    }

    /**
     * Sets the value of the fax property.
     */
    public void setFax(String value) {
        this.fax = value;
    }

    /**
     * Gets the value of the email property.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the website property.
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Sets the value of the website property.
     */
    public void setWebsite(String value) {
        this.website = value;
    }

}
