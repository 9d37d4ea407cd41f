package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoRequest;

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
 *         &lt;element name="request" type="{http://schemas.dges.pt/data/sicabe/v1}RegistarMatriculaAlunoRequest" minOccurs="0"/>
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
@XmlRootElement(name = "RegistarMatriculaAluno")
public class RegistarMatriculaAluno {

    // The optional request element (minOccurs="0") is wrapped in a JAXBElement. The shared name
    // "request" resolves here through the scope RegistarMatriculaAluno.
    @XmlElementRef(name = "request", namespace = "http://schemas.dges.pt/services/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<RegistarMatriculaAlunoRequest> request;

    /**
     * Gets the value of the request property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link RegistarMatriculaAlunoRequest }{@code >}
     * 
     */
    public JAXBElement<RegistarMatriculaAlunoRequest> getRequest() {
	// Returns null when the message carried no request element.
	return request;
    }

    /**
     * Sets the value of the request property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link RegistarMatriculaAlunoRequest }{@code >}
     * 
     */
    public void setRequest(JAXBElement<RegistarMatriculaAlunoRequest> value) {
	// Expects an element from ObjectFactory.createRegistarMatriculaAlunoRequest, so its scope is
	// this class.
	this.request = value;
    }

}
