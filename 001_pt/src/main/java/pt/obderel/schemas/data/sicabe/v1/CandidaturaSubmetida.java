package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.datacontract.schemas._2004._07.sicabe.Titularidade;

/**
 * 
 * 			Sumário da candidatura submetida
 * 		
 * 
 * <p>Java class for CandidaturaSubmetida complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="CandidaturaSubmetida">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodigoCurso" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="CodigoInstituicaoEnsino" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Curso" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="DataSubmissao" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="EmailTecnico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EstadoCandidatura" type="{http://schemas.dges.pt/data/sicabe/v1}Estado" nillable="true"/>
 *         &lt;element name="InstituicaoEnsino" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="Nif" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="NomeCandidato" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NomeTecnico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroAluno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumeroCandidatura" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroDocumentoIdentificacao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="TipoDocumentoIdentificacao" type="{http://schemas.dges.pt/data/sicabe/v1}TipoDocumentoIdentificacao"/>
 *         &lt;element name="Titularidade" type="{http://schemas.datacontract.org/2004/07/SICABE}Titularidade" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidaturaSubmetida", propOrder = {
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "curso",
    "dataSubmissao",
    "emailTecnico",
    "estadoCandidatura",
    "instituicaoEnsino",
    "nif",
    "nomeCandidato",
    "nomeTecnico",
    "numeroAluno",
    "numeroCandidatura",
    "numeroDocumentoIdentificacao",
    "tipoDocumentoIdentificacao",
    "titularidade"
})
public class CandidaturaSubmetida {

    // Fields are bound directly and must match propOrder by Java name. Required, nillable strings
    // such as CodigoCurso, Curso, InstituicaoEnsino, Nif and NumeroDocumentoIdentificacao are
    // always written; null goes out as an element marked xsi:nil="true".
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    // Primitive, so always written; 0 when never set.
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    @XmlElement(name = "Curso", required = true, nillable = true)
    protected String curso;
    // The annotation carries no required flag, although the schema gives DataSubmissao no
    // minOccurs="0"; a null calendar leaves the element out, and that message no longer matches
    // the schema.
    @XmlElement(name = "DataSubmissao")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataSubmissao;
    // EmailTecnico, NomeCandidato, NomeTecnico, NumeroAluno and Titularidade are optional and held
    // as JAXBElement. A null field means the element is absent. The written name comes from the
    // JAXBElement, so its QName must be the element name in the sicabe v1 namespace.
    @XmlElementRef(name = "EmailTecnico", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> emailTecnico;
    // Required and nillable: a null Estado is written as a nil element rather than dropped.
    @XmlElement(name = "EstadoCandidatura", required = true, nillable = true)
    protected Estado estadoCandidatura;
    @XmlElement(name = "InstituicaoEnsino", required = true, nillable = true)
    protected String instituicaoEnsino;
    @XmlElement(name = "Nif", required = true, nillable = true)
    protected String nif;
    @XmlElementRef(name = "NomeCandidato", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nomeCandidato;
    @XmlElementRef(name = "NomeTecnico", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nomeTecnico;
    // Unlike the plain String NumeroAluno in AlterarDadosAcademicosRestantesCasosRequest, this one
    // is optional and wrapped; copying between them means unwrapping with getValue() and handling
    // a null field.
    @XmlElementRef(name = "NumeroAluno", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> numeroAluno;
    // Always written; a value of 0 cannot be told apart from one never set.
    @XmlElement(name = "NumeroCandidatura")
    protected int numeroCandidatura;
    @XmlElement(name = "NumeroDocumentoIdentificacao", required = true, nillable = true)
    protected String numeroDocumentoIdentificacao;
    // Written as the enum's string value. Required but not nillable, so null omits the element.
    @XmlElement(name = "TipoDocumentoIdentificacao", required = true)
    @XmlSchemaType(name = "string")
    protected TipoDocumentoIdentificacao tipoDocumentoIdentificacao;
    // The value type is from the datacontract namespace, but the element itself is in the sicabe
    // v1 namespace given here; the JAXBElement has to carry the v1 QName.
    @XmlElementRef(name = "Titularidade", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<Titularidade> titularidade;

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
     * Gets the value of the curso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurso() {
        return curso;
    }

    /**
     * Sets the value of the curso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurso(String value) {
        this.curso = value;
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
     * Gets the value of the emailTecnico property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getEmailTecnico() {
        // Null when EmailTecnico was absent; check before calling getValue().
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
     * Gets the value of the instituicaoEnsino property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstituicaoEnsino() {
        return instituicaoEnsino;
    }

    /**
     * Sets the value of the instituicaoEnsino property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstituicaoEnsino(String value) {
        this.instituicaoEnsino = value;
    }

    /**
     * Gets the value of the nif property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNif() {
        return nif;
    }

    /**
     * Sets the value of the nif property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNif(String value) {
        this.nif = value;
    }

    /**
     * Gets the value of the nomeCandidato property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNomeCandidato() {
        return nomeCandidato;
    }

    /**
     * Sets the value of the nomeCandidato property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNomeCandidato(JAXBElement<String> value) {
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
     * Gets the value of the numeroAluno property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNumeroAluno() {
        // Null when NumeroAluno was absent from the message.
        return numeroAluno;
    }

    /**
     * Sets the value of the numeroAluno property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNumeroAluno(JAXBElement<String> value) {
        this.numeroAluno = value;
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

    /**
     * Gets the value of the numeroDocumentoIdentificacao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroDocumentoIdentificacao() {
        return numeroDocumentoIdentificacao;
    }

    /**
     * Sets the value of the numeroDocumentoIdentificacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroDocumentoIdentificacao(String value) {
        this.numeroDocumentoIdentificacao = value;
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

    /**
     * Gets the value of the titularidade property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Titularidade }{@code >}
     *     
     */
    public JAXBElement<Titularidade> getTitularidade() {
        // Null when Titularidade was absent; the wrapped value is read through getValue().
        return titularidade;
    }

    /**
     * Sets the value of the titularidade property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Titularidade }{@code >}
     *     
     */
    public void setTitularidade(JAXBElement<Titularidade> value) {
        this.titularidade = value;
    }

}
