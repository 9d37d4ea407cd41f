package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="BaseResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Error" type="{http://schemas.dges.pt/data/sicabe/v1}SicabeErrorMessage" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseResponse", propOrder = {
    "error"
})
@XmlSeeAlso({
    // Same role as on BaseRequest: a context built from BaseResponse learns these subclasses,
    // including ObterCandidaturasSubmetidasResponse, which has no request counterpart in the
    // BaseRequest list.
    RegistarMatriculaAlunoResponse.class,
    AlterarCursoInsituicaoResponse.class,
    AlterarDadosAcademicosRestantesCasosResponse.class,
    AlterarDadosAcademicosPrimeiraVezResponse.class,
    ObterEstadoCandidaturaResponse.class,
    ObterCandidaturasSubmetidasResponse.class
})
public class BaseResponse {

    // A null field means no Error element was received or will be sent. Check getError() for null
    // before calling getValue() on it.
    @XmlElementRef(name = "Error", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<SicabeErrorMessage> error;

    /**
     * Gets the value of the error property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SicabeErrorMessage }{@code >}
     *
     */
    public JAXBElement<SicabeErrorMessage> getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SicabeErrorMessage }{@code >}
     *
     */
    public void setError(JAXBElement<SicabeErrorMessage> value) {
        this.error = value;
    }

}
