package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so getters and setters are
 * bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "masterFiles",
    "sourceDocuments"
})
@XmlRootElement(name = "AuditFile")
public class AuditFile {

    // Header and MasterFiles are marked required, but nothing here checks them; a null field
    // simply leaves the element out of the output.
    @XmlElement(name = "Header", required = true)
    protected Header header;
    @XmlElement(name = "MasterFiles", required = true)
    protected MasterFiles masterFiles;
    // SourceDocuments is optional, so an audit file with only header and master data is still
    // valid.
    @XmlElement(name = "SourceDocuments")
    protected SourceDocuments sourceDocuments;

    /**
     * Gets the value of the header property.
     * 
     * @return
     *     possible object is
     *     {@link Header }
     *     
     */
    public Header getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link Header }
     *     
     */
    public void setHeader(Header value) {
        this.header = value;
    }

    /**
     * Gets the value of the masterFiles property.
     * 
     * @return
     *     possible object is
     *     {@link MasterFiles }
     *     
     */
    public MasterFiles getMasterFiles() {
        return masterFiles;
    }

    /**
     * Sets the value of the masterFiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link MasterFiles }
     *     
     */
    public void setMasterFiles(MasterFiles value) {
        this.masterFiles = value;
    }

    /**
     * Gets the value of the sourceDocuments property.
     * 
     * @return
     *     possible object is
     *     {@link SourceDocuments }
     *     
     */
    public SourceDocuments getSourceDocuments() {
        return sourceDocuments;
    }

    /**
     * Sets the value of the sourceDocuments property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceDocuments }
     *     
     */
    public void setSourceDocuments(SourceDocuments value) {
        this.sourceDocuments = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Customer" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Supplier" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Product" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TaxTable" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "customer",
        "supplier",
        "product",
        "taxTable"
    })
    public static class MasterFiles {

        // Each list is created lazily by its getter, so JAXB leaves the field null when no
        // matching element is present in the input.
        @XmlElement(name = "Customer")
        protected List<Customer> customer;
        @XmlElement(name = "Supplier")
        protected List<Supplier> supplier;
        @XmlElement(name = "Product")
        protected List<Product> product;
        // TaxTable may occur at most once, unlike the repeating customer, supplier and product
        // lists above it.
        @XmlElement(name = "TaxTable")
        protected TaxTable taxTable;

        /**
         * Gets the value of the customer property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the customer property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCustomer().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Customer }
         * 
         * 
         */
        public List<Customer> getCustomer() {
            // A fresh list is created on first access so callers can always add to it; the
            // returned list is the live field, not a copy.
            if (customer == null) {
                customer = new ArrayList<Customer>();
            }
            return this.customer;
        }

        /**
         * Gets the value of the supplier property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the supplier property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSupplier().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Supplier }
         * 
         * 
         */
        public List<Supplier> getSupplier() {
            if (supplier == null) {
                supplier = new ArrayList<Supplier>();
            }
            return this.supplier;
        }

        /**
         * Gets the value of the product property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the product property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getProduct().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Product }
         * 
         * 
         */
        public List<Product> getProduct() {
            if (product == null) {
                product = new ArrayList<Product>();
            }
            return this.product;
        }

        /**
         * Gets the value of the taxTable property.
         * 
         * @return
         *     possible object is
         *     {@link TaxTable }
         *     
         */
        public TaxTable getTaxTable() {
            return taxTable;
        }

        /**
         * Sets the value of the taxTable property.
         * 
         * @param value
         *     allowed object is
         *     {@link TaxTable }
         *     
         */
        public void setTaxTable(TaxTable value) {
            this.taxTable = value;
        }

    }

}
