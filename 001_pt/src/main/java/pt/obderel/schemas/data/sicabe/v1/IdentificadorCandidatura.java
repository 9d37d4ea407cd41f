package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdentificadorCandidatura complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IdentificadorCandidatura">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AnoLectivo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DocumentoIdentificacao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Nif" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TipoDocumentoIdentificacao" type="{http://schemas.dges.pt/data/sicabe/v1}TipoDocumentoIdentificacao" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentificadorCandidatura", propOrder = {
    "anoLectivo",
    "documentoIdentificacao",
    "nif",
    "tipoDocumentoIdentificacao"
})
public class IdentificadorCandidatura {

    // A primitive int, so an unset year marshals as 0. An element missing on input also leaves 0,
    // which cannot be told apart from a real 0.
    @XmlElement(name = "AnoLectivo")
    protected int anoLectivo;
    // Held as a JAXBElement so that "absent" (null field) stays distinct from "present but nil".
    // Replacing this with a plain String would lose that distinction.
    @XmlElementRef(name = "DocumentoIdentificacao", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> documentoIdentificacao;
    // Same absent-versus-nil rule as documentoIdentificacao; the element is written in the sicabe
    // namespace.
    @XmlElementRef(name = "Nif", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nif;
    // Null means the element is omitted. A non-null value is written using the enum's schema
    // string.
    @XmlElement(name = "TipoDocumentoIdentificacao")
    @XmlSchemaType(name = "string")
    protected TipoDocumentoIdentificacao tipoDocumentoIdentificacao;

    /**
     * Gets the value of the anoLectivo property.
     * 
     */
    public int getAnoLectivo() {
        return anoLectivo;
    }

    /**
     * Sets the value of the anoLectivo property.
     * 
     */
    public void setAnoLectivo(int value) {
        this.anoLectivo = value;
    }

    /**
     * Gets the value of the documentoIdentificacao property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDocumentoIdentificacao() {
        return documentoIdentificacao;
    }

    /**
     * Sets the value of the documentoIdentificacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDocumentoIdentificacao(JAXBElement<String> value) {
        this.documentoIdentificacao = value;
    }

    /**
     * Gets the value of the nif property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNif() {
        return nif;
    }

    /**
     * Sets the value of the nif property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNif(JAXBElement<String> value) {
        this.nif = value;
    }

    /**
     * Gets the value of the tipoDocumentoIdentificacao property.
     * 
     * @return
     *     possible object is
     *     {@link TipoDocumentoIdentificacao }
     *     
     */
    public TipoDocumentoIdentificacao getTipoDocumentoIdentificacao() {
        return tipoDocumentoIdentificacao;
    }

    /**
     * Sets the value of the tipoDocumentoIdentificacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoDocumentoIdentificacao }
     *     
     */
    public void setTipoDocumentoIdentificacao(TipoDocumentoIdentificacao value) {
        this.tipoDocumentoIdentificacao = value;
    }

}
