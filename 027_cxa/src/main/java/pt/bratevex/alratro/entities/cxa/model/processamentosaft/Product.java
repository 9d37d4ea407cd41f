package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the Product element of the master files: a product or service that appears in
 * the document lines (type P, S, O, E or I).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "productType",
    "productCode",
    "productGroup",
    "productDescription",
    "productNumberCode"
})
@XmlRootElement(name = "Product")
public class Product {

    // ProductType is a plain String, so nothing here limits it to the five letters named above;
    // any value is written unchanged.
    @XmlElement(name = "ProductType", required = true)
    protected String productType;
    @XmlElement(name = "ProductCode", required = true)
    protected String productCode;
    // ProductGroup is the only optional element; null leaves it out.
    @XmlElement(name = "ProductGroup")
    protected String productGroup;
    @XmlElement(name = "ProductDescription", required = true)
    protected String productDescription;
    // Required in the schema, yet a null value is not rejected when marshalling without a schema;
    // it is just left out, so callers fill it.
    @XmlElement(name = "ProductNumberCode", required = true)
    protected String productNumberCode;

    /**
     * Gets the value of the productType property.
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Sets the value of the productType property.
     */
    public void setProductType(String value) {
        this.productType = value;
    }

    /**
     * Gets the value of the productCode property.
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the value of the productCode property.
     */
    public void setProductCode(String value) {
        this.productCode = value;
    }

    /**
     * Gets the value of the productGroup property.
     */
    public String getProductGroup() {
        return productGroup;
    }

    /**
     * Sets the value of the productGroup property.
     */
    public void setProductGroup(String value) {
        this.productGroup = value;
    }

    /**
     * Gets the value of the productDescription property.
     */
    public String getProductDescription() {
        return productDescription;
    }

    /**
     * Sets the value of the productDescription property.
     */
    public void setProductDescription(String value) {
        this.productDescription = value;
    }

    /**
     * Gets the value of the productNumberCode property.
     */
    public String getProductNumberCode() {
        return productNumberCode;
    }

    /**
     * Sets the value of the productNumberCode property.
     */
    public void setProductNumberCode(String value) {
        this.productNumberCode = value;
    }

}
