package pelrevan.gerfip.financialservices.callback.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="CorrelationId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ResultStatus" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ClientId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Messages">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Message" type="{urn:pelrevan.gerfip.clients.v1}Messages" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
    "correlationId",
    "resultStatus",
    "clientId",
    "messages"
})
@XmlRootElement(name = "CreateClientResult")
public class CreateClientResult {

    // Only CorrelationId is marked required, although the schema lists ClientId and Messages
    // without minOccurs="0".
    @XmlElement(name = "CorrelationId", required = true)
    protected String correlationId;
    // As a primitive int, a missing ResultStatus reads as 0 and cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "ResultStatus")
    protected int resultStatus;
    // ClientId may be null after unmarshalling because it is not marked required.
    @XmlElement(name = "ClientId")
    protected String clientId;
    // Messages is a wrapper element, so a null wrapper and an empty wrapper marshal differently.
    @XmlElement(name = "Messages")
    protected CreateClientResult.Messages messages;

    /**
     * Gets the value of the clientId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Sets the value of the clientId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientId(String value) {
        this.clientId = value;
    }

    /**
     * Gets the value of the correlationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Sets the value of the correlationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    /**
     * Gets the value of the messages property.
     * 
     * @return
     *     possible object is
     *     {@link CreateClientResult.Messages }
     *     
     */
    public CreateClientResult.Messages getMessages() {
        return messages;
    }

    /**
     * Sets the value of the messages property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateClientResult.Messages }
     *     
     */
    public void setMessages(CreateClientResult.Messages value) {
        this.messages = value;
    }

    /**
     * Gets the value of the resultStatus property.
     * 
     */
    public int getResultStatus() {
        // Returns 0 when the element was absent.
        return resultStatus;
    }

    /**
     * Sets the value of the resultStatus property.
     * 
     */
    public void setResultStatus(int value) {
        this.resultStatus = value;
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
     *         &lt;element name="Message" type="{urn:pelrevan.gerfip.clients.v1}Messages" maxOccurs="unbounded" minOccurs="0"/>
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
        "message"
    })
    public static class Messages {

        // The element type is the top-level Messages class in this package, not this nested
        // wrapper.
        @XmlElement(name = "Message")
        protected List<pelrevan.gerfip.financialservices.callback.client.Messages> message;

        /**
         * Gets the value of the message property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the message property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMessage().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pelrevan.gerfip.financialservices.callback.client.Messages }
         * 
         * 
         */
        public List<pelrevan.gerfip.financialservices.callback.client.Messages> getMessage() {
            // Created lazily, so callers always get a non-null list, and an untouched list writes
            // no Message elements.
            if (message == null) {
                message = new ArrayList<pelrevan.gerfip.financialservices.callback.client.Messages>();
            }
            // The live list is returned; changes to it go straight into the marshalled output.
            return this.message;
        }

    }

}
