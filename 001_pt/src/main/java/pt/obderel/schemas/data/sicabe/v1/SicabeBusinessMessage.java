package pt.obderel.schemas.data.sicabe.v1;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SicabeBusinessMessage complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SicabeBusinessMessage">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}SicabeErrorMessage">
 *       &lt;sequence>
 *         &lt;element name="Messages" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SicabeBusinessMessage", propOrder = {
    "messages"
})
public class SicabeBusinessMessage
    extends SicabeErrorMessage
{

    // Required and nillable: a null value emits an xsi:nil Messages element. The strings sit
    // inside the ArrayOfstring wrapper type from the serialization arrays namespace.
    @XmlElement(name = "Messages", required = true, nillable = true)
    protected ArrayOfstring messages;

    /**
     * Gets the value of the messages property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getMessages() {
        return messages;
    }

    /**
     * Sets the value of the messages property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setMessages(ArrayOfstring value) {
        this.messages = value;
    }

}
