package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaRequest;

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
 *         &lt;element name="request" type="{http://schemas.dges.pt/data/sicabe/v1}ObterEstadoCandidaturaRequest" minOccurs="0"/>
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
@XmlRootElement(name = "ObterEstadoCandidatura")
public class ObterEstadoCandidatura {

    // The element is optional (minOccurs="0"), so it is held as a JAXBElement. Null means no
    // request element is written. The shared name "request" resolves here through the scope
    // ObterEstadoCandidatura.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<ObterEstadoCandidaturaRequest> request;

    /**
     * Gets the value of the request property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link ObterEstadoCandidaturaRequest }{@code >}
     * 
     */
    public JAXBElement<ObterEstadoCandidaturaRequest> getRequest() {
	// Returns null if no request element was present. Otherwise the payload is the JAXBElement
	// value.
	return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link ObterEstadoCandidaturaRequest }{@code >}
     * 
     */
    public void setRequest(JAXBElement<ObterEstadoCandidaturaRequest> value) {
	// Expects an element built by ObjectFactory.createObterEstadoCandidaturaRequest, whose scope
	// is this class.
	this.request = value;
    }

}
