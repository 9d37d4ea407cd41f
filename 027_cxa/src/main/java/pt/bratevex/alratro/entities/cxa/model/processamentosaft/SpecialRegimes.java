package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SpecialRegimes complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SpecialRegimes">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SelfBillingIndicator" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Indicator"/>
 *         &lt;element name="CashVATSchemeIndicator" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Indicator"/>
 *         &lt;element name="ThirdPartiesBillingIndicator" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Indicator"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialRegimes", propOrder = {
    "selfBillingIndicator",
    "cashVATSchemeIndicator",
    "thirdPartiesBillingIndicator"
})
public class SpecialRegimes {

    // The indicators are primitive ints, so each is always written, as 0 when never set; the
    // schema marks none of them optional.
    @XmlElement(name = "SelfBillingIndicator")
    protected int selfBillingIndicator;
    @XmlElement(name = "CashVATSchemeIndicator")
    protected int cashVATSchemeIndicator;
    @XmlElement(name = "ThirdPartiesBillingIndicator")
    protected int thirdPartiesBillingIndicator;

    /**
     * Gets the value of the selfBillingIndicator property.
     * 
     */
    public int getSelfBillingIndicator() {
        // The int type does not limit the value to the range the schema allows, so the caller must
        // supply a valid indicator.
        return selfBillingIndicator;
    }

    /**
     * Sets the value of the selfBillingIndicator property.
     * 
     */
    public void setSelfBillingIndicator(int value) {
        this.selfBillingIndicator = value;
    }

    /**
     * Gets the value of the cashVATSchemeIndicator property.
     * 
     */
    public int getCashVATSchemeIndicator() {
        return cashVATSchemeIndicator;
    }

    /**
     * Sets the value of the cashVATSchemeIndicator property.
     * 
     */
    public void setCashVATSchemeIndicator(int value) {
        this.cashVATSchemeIndicator = value;
    }

    /**
     * Gets the value of the thirdPartiesBillingIndicator property.
     * 
     */
    public int getThirdPartiesBillingIndicator() {
        return thirdPartiesBillingIndicator;
    }

    /**
     * Sets the value of the thirdPartiesBillingIndicator property.
     * 
     */
    public void setThirdPartiesBillingIndicator(int value) {
        this.thirdPartiesBillingIndicator = value;
    }

}
