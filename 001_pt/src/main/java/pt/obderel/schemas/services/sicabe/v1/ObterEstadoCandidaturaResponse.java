package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="ObterEstadoCandidaturaResult" type="{http://schemas.dges.pt/data/sicabe/v1}ObterEstadoCandidaturaResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "obterEstadoCandidaturaResult" })
@XmlRootElement(name = "ObterEstadoCandidaturaResponse")
public class ObterEstadoCandidaturaResponse {

    // Must match the ObterEstadoCandidaturaResult QName declared in ObjectFactory with this class
    // as scope. The result is optional, so null omits the element.
    @XmlElementRef(name = "ObterEstadoCandidaturaResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse> obterEstadoCandidaturaResult;

    /**
     * Gets the value of the obterEstadoCandidaturaResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse }{@code >}
     * 
     */
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse> getObterEstadoCandidaturaResult() {
	// Returns null when no result element was received. The data-package response is the
	// JAXBElement value.
	return obterEstadoCandidaturaResult;
    }

    /**
     * Sets the value of the obterEstadoCandidaturaResult property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse }{@code >}
     * 
     */
    public void setObterEstadoCandidaturaResult(
	    JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse> value) {
	// Create the value with ObjectFactory so the element name and scope line up with this
	// reference.
	this.obterEstadoCandidaturaResult = value;
    }

}
