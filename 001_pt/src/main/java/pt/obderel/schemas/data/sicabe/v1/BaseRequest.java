package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseRequest complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="BaseRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IdentificadorCandidatura" type="{http://schemas.dges.pt/data/sicabe/v1}IdentificadorCandidatura" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRequest", propOrder = {
    "identificadorCandidatura"
})
@XmlSeeAlso({
    // XmlSeeAlso lets a JAXBContext built from BaseRequest also know these subclasses, so an
    // instance held through a BaseRequest reference is written with its own type and fields. A new
    // request subclass has to be listed here for that to work.
    RegistarMatriculaAlunoRequest.class,
    AlterarCursoInsituicaoRequest.class,
    AlterarDadosAcademicosRestantesCasosRequest.class,
    AlterarDadosAcademicosPrimeiraVezRequest.class,
    ObterEstadoCandidaturaRequest.class
})
public class BaseRequest {

    // Required and nillable: null is sent as an explicit nil IdentificadorCandidatura element,
    // which every subclass writes before its own elements.
    @XmlElement(name = "IdentificadorCandidatura", required = true, nillable = true)
    protected IdentificadorCandidatura identificadorCandidatura;

    /**
     * Gets the value of the identificadorCandidatura property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificadorCandidatura }
     *     
     */
    public IdentificadorCandidatura getIdentificadorCandidatura() {
        return identificadorCandidatura;
    }

    /**
     * Sets the value of the identificadorCandidatura property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificadorCandidatura }
     *     
     */
    public void setIdentificadorCandidatura(IdentificadorCandidatura value) {
        this.identificadorCandidatura = value;
    }

}
