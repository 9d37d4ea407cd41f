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
 *         &lt;element name="RegistarMatriculaAlunoResult" type="{http://schemas.dges.pt/data/sicabe/v1}RegistarMatriculaAlunoResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "registarMatriculaAlunoResult" })
@XmlRootElement(name = "RegistarMatriculaAlunoResponse")
public class RegistarMatriculaAlunoResponse {

    // Must match the RegistarMatriculaAlunoResult QName declared in ObjectFactory with this class
    // as scope. A null field leaves the optional element out.
    @XmlElementRef(name = "RegistarMatriculaAlunoResult", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse> registarMatriculaAlunoResult;

    /**
     * Gets the value of the registarMatriculaAlunoResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse }{@code >}
     * 
     */
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse> getRegistarMatriculaAlunoResult() {
	// Returns null if no result element was received. Otherwise read the data through getValue().
	return registarMatriculaAlunoResult;
    }

    /**
     * Sets the value of the registarMatriculaAlunoResult property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse }{@code >}
     * 
     */
    public void setRegistarMatriculaAlunoResult(
	    JAXBElement<pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse> value) {
	// Build the value with the matching ObjectFactory method so its element name and scope fit
	// this reference.
	this.registarMatriculaAlunoResult = value;
    }

}
