package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SicabeValidationMessage complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SicabeValidationMessage">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}SicabeErrorMessage">
 *       &lt;sequence>
 *         &lt;element name="InvalidParameters" type="{http://schemas.dges.pt/data/sicabe/v1}ArrayOfSicabeValidationEntry"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SicabeValidationMessage", propOrder = {
    "invalidParameters"
})
public class SicabeValidationMessage
    extends SicabeErrorMessage
{

    // Required and nillable: a null value is sent as xsi:nil. The entries sit inside the
    // ArrayOfSicabeValidationEntry wrapper.
    @XmlElement(name = "InvalidParameters", required = true, nillable = true)
    protected ArrayOfSicabeValidationEntry invalidParameters;

    /**
     * Gets the value of the invalidParameters property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfSicabeValidationEntry }
     *     
     */
    public ArrayOfSicabeValidationEntry getInvalidParameters() {
        return invalidParameters;
    }

    /**
     * Sets the value of the invalidParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfSicabeValidationEntry }
     *     
     */
    public void setInvalidParameters(ArrayOfSicabeValidationEntry value) {
        this.invalidParameters = value;
    }

}
