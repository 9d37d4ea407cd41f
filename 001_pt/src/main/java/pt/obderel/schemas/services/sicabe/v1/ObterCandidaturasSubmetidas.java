package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasRequest;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="request" type="{http://schemas.dges.pt/data/sicabe/v1}ObterCandidaturasSubmetidasRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "request" })
@XmlRootElement(name = "ObterCandidaturasSubmetidas")
public class ObterCandidaturasSubmetidas {

    // A JAXBElement is used instead of a bare field so the element can be absent, since the schema
    // gives minOccurs="0". A null field means the element is omitted on output.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<ObterCandidaturasSubmetidasRequest> request;

    /**
     * Gets the value of the request property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link ObterCandidaturasSubmetidasRequest }{@code >}
     * 
     */
    public JAXBElement<ObterCandidaturasSubmetidasRequest> getRequest() {
	// Returns null when the unmarshalled message had no request element. The payload is reached
	// through getValue().
	return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link ObterCandidaturasSubmetidasRequest }{@code >}
     * 
     */
    public void setRequest(
	    JAXBElement<ObterCandidaturasSubmetidasRequest> value) {
	// The value should come from ObjectFactory.createObterCandidaturasSubmetidasRequest. That way
	// its QName and scope match the declaration this reference resolves to.
	this.request = value;
    }

}
