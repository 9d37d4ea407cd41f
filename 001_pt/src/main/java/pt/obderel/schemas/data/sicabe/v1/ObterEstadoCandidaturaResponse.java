package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ObterEstadoCandidaturaResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObterEstadoCandidaturaResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}BaseResponse">
 *       &lt;sequence>
 *         &lt;element name="CodigoCurso" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CodigoInstituicaoEnsino" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DataResultadoDefinitivo" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataSubmissao" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DescrMotivoIndeferimento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EmailTecnico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EstadoCandidatura" type="{http://schemas.dges.pt/data/sicabe/v1}Estado"/>
 *         &lt;element name="ExistenciaReclamacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="NomeCandidato" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NomeTecnico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroCandidatura" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObterEstadoCandidaturaResponse", propOrder = {
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "dataResultadoDefinitivo",
    "dataSubmissao",
    "descrMotivoIndeferimento",
    "emailTecnico",
    "estadoCandidatura",
    "existenciaReclamacao",
    "nomeCandidato",
    "nomeTecnico",
    "numeroCandidatura"
})
public class ObterEstadoCandidaturaResponse
    extends BaseResponse
{

    // Required and nillable: a null value marshals as an xsi:nil element rather than being
    // dropped.
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    // A primitive, so it is always written; when it was never set the value is 0.
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    // Required but not nillable: leaving this null omits a mandatory element, which schema
    // validation will reject.
    @XmlElement(name = "DataResultadoDefinitivo", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataResultadoDefinitivo;
    // Same rule as dataResultadoDefinitivo: a null value omits a required, non-nillable element.
    @XmlElement(name = "DataSubmissao", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataSubmissao;
    // Optional and held as a JAXBElement: a null field omits the element, while a nil JAXBElement
    // writes it with xsi:nil.
    @XmlElementRef(name = "DescrMotivoIndeferimento", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrMotivoIndeferimento;
    // Same absent-versus-nil handling as descrMotivoIndeferimento.
    @XmlElementRef(name = "EmailTecnico", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> emailTecnico;
    // Required and nillable: a null Estado is sent as an xsi:nil element. Callers reading it must
    // handle null.
    @XmlElement(name = "EstadoCandidatura", required = true, nillable = true)
    protected Estado estadoCandidatura;
    // A primitive boolean, so a missing element reads back as false.
    @XmlElement(name = "ExistenciaReclamacao")
    protected boolean existenciaReclamacao;
    // Required and nillable: a null value is written as xsi:nil rather than omitted.
    @XmlElement(name = "NomeCandidato", required = true, nillable = true)
    protected String nomeCandidato;
    // Optional; a JAXBElement wrapper keeps absent distinct from nil.
    @XmlElementRef(name = "NomeTecnico", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nomeTecnico;
    // A primitive, so it defaults to 0 when unset or missing.
    @XmlElement(name = "NumeroCandidatura")
    protected int numeroCandidatura;

    /**
     * Gets the value of the codigoCurso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoCurso() {
        return codigoCurso;
    }

    /**
     * Sets the value of the codigoCurso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoCurso(String value) {
        this.codigoCurso = value;
    }

    /**
     * Gets the value of the codigoInstituicaoEnsino property.
     * 
     */
    public int getCodigoInstituicaoEnsino() {
        return codigoInstituicaoEnsino;
    }

    /**
     * Sets the value of the codigoInstituicaoEnsino property.
     * 
     */
    public void setCodigoInstituicaoEnsino(int value) {
        this.codigoInstituicaoEnsino = value;
    }

    /**
     * Gets the value of the dataResultadoDefinitivo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataResultadoDefinitivo() {
        return dataResultadoDefinitivo;
    }

    /**
     * Sets the value of the dataResultadoDefinitivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataResultadoDefinitivo(XMLGregorianCalendar value) {
        this.dataResultadoDefinitivo = value;
    }

    /**
     * Gets the value of the dataSubmissao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataSubmissao() {
        return dataSubmissao;
    }

    /**
     * Sets the value of the dataSubmissao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataSubmissao(XMLGregorianCalendar value) {
        this.dataSubmissao = value;
    }

    /**
     * Gets the value of the descrMotivoIndeferimento property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDescrMotivoIndeferimento() {
        return descrMotivoIndeferimento;
    }

    /**
     * Sets the value of the descrMotivoIndeferimento property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDescrMotivoIndeferimento(JAXBElement<String> value) {
        this.descrMotivoIndeferimento = value;
    }

    /**
     * Gets the value of the emailTecnico property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getEmailTecnico() {
        return emailTecnico;
    }

    /**
     * Sets the value of the emailTecnico property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setEmailTecnico(JAXBElement<String> value) {
        this.emailTecnico = value;
    }

    /**
     * Gets the value of the estadoCandidatura property.
     * 
     * @return
     *     possible object is
     *     {@link Estado }
     *     
     */
    public Estado getEstadoCandidatura() {
        return estadoCandidatura;
    }

    /**
     * Sets the value of the estadoCandidatura property.
     * 
     * @param value
     *     allowed object is
     *     {@link Estado }
     *     
     */
    public void setEstadoCandidatura(Estado value) {
        this.estadoCandidatura = value;
    }

    /**
     * Gets the value of the existenciaReclamacao property.
     * 
     */
    public boolean isExistenciaReclamacao() {
        return existenciaReclamacao;
    }

    /**
     * Sets the value of the existenciaReclamacao property.
     * 
     */
    public void setExistenciaReclamacao(boolean value) {
        this.existenciaReclamacao = value;
    }

    /**
     * Gets the value of the nomeCandidato property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeCandidato() {
        return nomeCandidato;
    }

    /**
     * Sets the value of the nomeCandidato property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeCandidato(String value) {
        this.nomeCandidato = value;
    }

    /**
     * Gets the value of the nomeTecnico property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNomeTecnico() {
        return nomeTecnico;
    }

    /**
     * Sets the value of the nomeTecnico property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNomeTecnico(JAXBElement<String> value) {
        this.nomeTecnico = value;
    }

    /**
     * Gets the value of the numeroCandidatura property.
     * 
     */
    public int getNumeroCandidatura() {
        return numeroCandidatura;
    }

    /**
     * Sets the value of the numeroCandidatura property.
     * 
     */
    public void setNumeroCandidatura(int value) {
        this.numeroCandidatura = value;
    }

}
