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
 *         &lt;element name="ObterCandidaturasSubmetidasResult" type="{http://schemas.dges.pt/data/sicabe/v1}ObterCandidaturasSubmetidasResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "obterCandidaturasSubmetidasResult" })
@XmlRootElement(name = "ObterCandidaturasSubmetidasResponse")
public class ObterCandidaturasSubmetidasResponse {

    // The name and namespace must equal the QName in ObjectFactory's
    // createObterCandidaturasSubmetidasResponseObterCandidaturasSubmetidasResult, scoped to this
    // class. A null field leaves the optional result element out.
    @XmlElementRef(name = "ObterCandidaturasSubmetidasResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse> obterCandidaturasSubmetidasResult;

    /**
     * Gets the value of the obterCandidaturasSubmetidasResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse }{@code >}
     * 
     */
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse> getObterCandidaturasSubmetidasResult() {
	// Returns null when the response carried no result element. The data object itself sits inside
	// as the JAXBElement value.
	return obterCandidaturasSubmetidasResult;
    }

    /**
     * Sets the value of the obterCandidaturasSubmetidasResult property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse }{@code >}
     * 
     */
    public void setObterCandidaturasSubmetidasResult(
	    JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse> value) {
	// Build the value with the matching ObjectFactory method so its element name is
	// ObterCandidaturasSubmetidasResult, not a name chosen by hand.
	this.obterCandidaturasSubmetidasResult = value;
    }

}
