package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Tax complex type: the tax applied to an invoice line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tax", propOrder = {
    "taxType",
    "taxCountryRegion",
    "taxCode",
    "taxPercentage"
})
public class Tax {

    // Required by the schema. A null value is simply left out when marshalled, since JAXB does not
    // check the required flag on output.
    @XmlElement(name = "TaxType", required = true)
    protected String taxType;
    @XmlElement(name = "TaxCountryRegion", required = true)
    protected String taxCountryRegion;
    @XmlElement(name = "TaxCode", required = true)
    protected String taxCode;
    // Optional element. A null percentage writes no TaxPercentage element, and reading a document
    // without one leaves this null.
    @XmlElement(name = "TaxPercentage")
    protected BigDecimal taxPercentage;

    /**
     * Gets the value of the taxType property.
     */
    public String getTaxType() {
        return taxType;
    }

    /**
     * Sets the value of the taxType property.
     */
    public void setTaxType(String value) {
        this.taxType = value;
    }

    /**
     * Gets the value of the taxCountryRegion property.
     */
    public String getTaxCountryRegion() {
        return taxCountryRegion;
    }

    /**
     * Sets the value of the taxCountryRegion property.
     */
    public void setTaxCountryRegion(String value) {
        this.taxCountryRegion = value;
    }

    /**
     * Gets the value of the taxCode property.
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Sets the value of the taxCode property.
     */
    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    /**
     * Gets the value of the taxPercentage property.
     */
    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * Sets the value of the taxPercentage property.
     */
    public void setTaxPercentage(BigDecimal value) {
        // BigDecimal keeps the percentage's decimal digits exactly as given, with no binary
        // rounding.
        this.taxPercentage = value;
    }

}
