package pt.obderel.schemas.data.sicabe.v1;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for AlterarDadosAcademicosRestantesCasosRequest complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AlterarDadosAcademicosRestantesCasosRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.dges.pt/data/sicabe/v1}BaseRequest">
 *       &lt;sequence>
 *         &lt;element name="AnoInscricaoCurso" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="AnoLectivoActual" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CodRegimeIngresso" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CodigoCurso" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="CodigoInstituicaoEnsino" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DataConclusaoAtosAcademicosUltimoAnoLectivoInscrito" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataInscricaoAnoLectivo" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="MesPrimeiroPagamento" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroAluno" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="NumeroAnosCurso" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroECTSActualmenteInscrito" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="NumeroECTSObtidosUltimoAnoInscrito" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="NumeroECTSUltimoAnoInscrito" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="NumeroInscricoesCicloEstudosTempoIntegral" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroMatriculas" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroMesesPropina" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="NumeroOcorrenciasMudancaCurso" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Observacoes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PresenteAnoMudouDeCurso" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Regime" type="{http://schemas.dges.pt/data/sicabe/v1}TipoRegime"/>
 *         &lt;element name="TitularCET" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="TitularCSTP" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="TitularDoutoramento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="TitularLicenciatura" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="TitularMestrado" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="UltimoAnoInscrito" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ValorPropina" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="iInscritoAnoLectivoActual" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="totalECTScursoAtingirGrau" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlterarDadosAcademicosRestantesCasosRequest", propOrder = {
    "anoInscricaoCurso",
    "anoLectivoActual",
    "codRegimeIngresso",
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito",
    "dataInscricaoAnoLectivo",
    "mesPrimeiroPagamento",
    "numeroAluno",
    "numeroAnosCurso",
    "numeroECTSActualmenteInscrito",
    "numeroECTSObtidosUltimoAnoInscrito",
    "numeroECTSUltimoAnoInscrito",
    "numeroInscricoesCicloEstudosTempoIntegral",
    "numeroMatriculas",
    "numeroMesesPropina",
    "numeroOcorrenciasMudancaCurso",
    "observacoes",
    "presenteAnoMudouDeCurso",
    "regime",
    "titularCET",
    "titularCSTP",
    "titularDoutoramento",
    "titularLicenciatura",
    "titularMestrado",
    "ultimoAnoInscrito",
    "valorPropina",
    "iInscritoAnoLectivoActual",
    "totalECTScursoAtingirGrau"
})
public class AlterarDadosAcademicosRestantesCasosRequest
    extends BaseRequest
{

    // XmlAccessType.FIELD makes JAXB read and write these fields directly, so the getters and
    // setters below play no part in marshalling. Every mapped field must appear in propOrder under
    // its exact Java name, and renaming a field without updating that list makes JAXBContext
    // creation fail. These elements follow the IdentificadorCandidatura element inherited from
    // BaseRequest, in propOrder order. Primitive int and boolean fields are always written, so an
    // unset value goes out as 0 or false rather than being left out.
    @XmlElement(name = "AnoInscricaoCurso")
    protected int anoInscricaoCurso;
    @XmlElement(name = "AnoLectivoActual")
    protected int anoLectivoActual;
    @XmlElement(name = "CodRegimeIngresso")
    protected int codRegimeIngresso;
    // Required and nillable: a null value is still written, as a CodigoCurso element marked
    // xsi:nil="true", so the element the schema demands is always present.
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    // Required but not nillable, so a null calendar leaves the element out entirely and the
    // message no longer matches the schema; both dates must be set before sending. The value is
    // written in xs:dateTime form, and carries a timezone only if the calendar has one.
    @XmlElement(name = "DataConclusaoAtosAcademicosUltimoAnoLectivoInscrito", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito;
    @XmlElement(name = "DataInscricaoAnoLectivo", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInscricaoAnoLectivo;
    @XmlElement(name = "MesPrimeiroPagamento")
    protected int mesPrimeiroPagamento;
    // Same nil handling as CodigoCurso: null is sent as an explicit nil element, not omitted.
    @XmlElement(name = "NumeroAluno", required = true, nillable = true)
    protected String numeroAluno;
    @XmlElement(name = "NumeroAnosCurso")
    protected int numeroAnosCurso;
    // The three ECTS counts, ValorPropina and totalECTScursoAtingirGrau are required but not
    // nillable, so a null BigDecimal drops its element. The scale given is kept on the wire: 30.0
    // is written as 30.0 and 30 as 30, though compareTo treats them as equal.
    @XmlElement(name = "NumeroECTSActualmenteInscrito", required = true)
    protected BigDecimal numeroECTSActualmenteInscrito;
    @XmlElement(name = "NumeroECTSObtidosUltimoAnoInscrito", required = true)
    protected BigDecimal numeroECTSObtidosUltimoAnoInscrito;
    @XmlElement(name = "NumeroECTSUltimoAnoInscrito", required = true)
    protected BigDecimal numeroECTSUltimoAnoInscrito;
    @XmlElement(name = "NumeroInscricoesCicloEstudosTempoIntegral")
    protected int numeroInscricoesCicloEstudosTempoIntegral;
    @XmlElement(name = "NumeroMatriculas")
    protected int numeroMatriculas;
    @XmlElement(name = "NumeroMesesPropina")
    protected int numeroMesesPropina;
    @XmlElement(name = "NumeroOcorrenciasMudancaCurso")
    protected int numeroOcorrenciasMudancaCurso;
    // Optional element (minOccurs="0") held as a JAXBElement. A null field leaves Observacoes out;
    // a JAXBElement wrapping a string writes it. The element name comes from the JAXBElement
    // itself, so its QName must be Observacoes in the sicabe v1 namespace for the reference to
    // resolve.
    @XmlElementRef(name = "Observacoes", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> observacoes;
    // Like the other booleans here, always written; the default false cannot be told apart from a
    // deliberate false.
    @XmlElement(name = "PresenteAnoMudouDeCurso")
    protected boolean presenteAnoMudouDeCurso;
    // The enum is written as its string value. Null drops this required element. When reading, a
    // string that matches no constant gives null rather than an error.
    @XmlElement(name = "Regime", required = true)
    @XmlSchemaType(name = "string")
    protected TipoRegime regime;
    @XmlElement(name = "TitularCET")
    protected boolean titularCET;
    @XmlElement(name = "TitularCSTP")
    protected boolean titularCSTP;
    @XmlElement(name = "TitularDoutoramento")
    protected boolean titularDoutoramento;
    @XmlElement(name = "TitularLicenciatura")
    protected boolean titularLicenciatura;
    @XmlElement(name = "TitularMestrado")
    protected boolean titularMestrado;
    @XmlElement(name = "UltimoAnoInscrito")
    protected int ultimoAnoInscrito;
    @XmlElement(name = "ValorPropina", required = true)
    protected BigDecimal valorPropina;
    // No @XmlElement here, so the element name defaults to the field name,
    // iInscritoAnoLectivoActual, which is the name the schema uses. Renaming this field or the
    // next one changes the element name on the wire.
    protected boolean iInscritoAnoLectivoActual;
    // Only required is given, so the element name is again the field name,
    // totalECTScursoAtingirGrau; a null value leaves the element out.
    @XmlElement(required = true)
    protected BigDecimal totalECTScursoAtingirGrau;

    /**
     * Gets the value of the anoInscricaoCurso property.
     * 
     */
    public int getAnoInscricaoCurso() {
        return anoInscricaoCurso;
    }

    /**
     * Sets the value of the anoInscricaoCurso property.
     * 
     */
    public void setAnoInscricaoCurso(int value) {
        this.anoInscricaoCurso = value;
    }

    /**
     * Gets the value of the anoLectivoActual property.
     * 
     */
    public int getAnoLectivoActual() {
        return anoLectivoActual;
    }

    /**
     * Sets the value of the anoLectivoActual property.
     * 
     */
    public void setAnoLectivoActual(int value) {
        this.anoLectivoActual = value;
    }

    /**
     * Gets the value of the codRegimeIngresso property.
     * 
     */
    public int getCodRegimeIngresso() {
        return codRegimeIngresso;
    }

    /**
     * Sets the value of the codRegimeIngresso property.
     * 
     */
    public void setCodRegimeIngresso(int value) {
        this.codRegimeIngresso = value;
    }

    /**
     * Gets the value of the codigoCurso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoCurso() {
        // After unmarshalling, null here means the element arrived marked nil.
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
     * Gets the value of the dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito() {
        // Returns the calendar held by the field, not a copy; XMLGregorianCalendar is mutable, so
        // changing the returned object changes what is sent.
        return dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito;
    }

    /**
     * Sets the value of the dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito(XMLGregorianCalendar value) {
        this.dataConclusaoAtosAcademicosUltimoAnoLectivoInscrito = value;
    }

    /**
     * Gets the value of the dataInscricaoAnoLectivo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInscricaoAnoLectivo() {
        // Same as the other date: the returned calendar is the one that will be marshalled.
        return dataInscricaoAnoLectivo;
    }

    /**
     * Sets the value of the dataInscricaoAnoLectivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataInscricaoAnoLectivo(XMLGregorianCalendar value) {
        this.dataInscricaoAnoLectivo = value;
    }

    /**
     * Gets the value of the mesPrimeiroPagamento property.
     * 
     */
    public int getMesPrimeiroPagamento() {
        return mesPrimeiroPagamento;
    }

    /**
     * Sets the value of the mesPrimeiroPagamento property.
     * 
     */
    public void setMesPrimeiroPagamento(int value) {
        this.mesPrimeiroPagamento = value;
    }

    /**
     * Gets the value of the numeroAluno property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAluno() {
        return numeroAluno;
    }

    /**
     * Sets the value of the numeroAluno property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroAluno(String value) {
        this.numeroAluno = value;
    }

    /**
     * Gets the value of the numeroAnosCurso property.
     * 
     */
    public int getNumeroAnosCurso() {
        return numeroAnosCurso;
    }

    /**
     * Sets the value of the numeroAnosCurso property.
     * 
     */
    public void setNumeroAnosCurso(int value) {
        this.numeroAnosCurso = value;
    }

    /**
     * Gets the value of the numeroECTSActualmenteInscrito property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNumeroECTSActualmenteInscrito() {
        return numeroECTSActualmenteInscrito;
    }

    /**
     * Sets the value of the numeroECTSActualmenteInscrito property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNumeroECTSActualmenteInscrito(BigDecimal value) {
        this.numeroECTSActualmenteInscrito = value;
    }

    /**
     * Gets the value of the numeroECTSObtidosUltimoAnoInscrito property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNumeroECTSObtidosUltimoAnoInscrito() {
        return numeroECTSObtidosUltimoAnoInscrito;
    }

    /**
     * Sets the value of the numeroECTSObtidosUltimoAnoInscrito property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNumeroECTSObtidosUltimoAnoInscrito(BigDecimal value) {
        this.numeroECTSObtidosUltimoAnoInscrito = value;
    }

    /**
     * Gets the value of the numeroECTSUltimoAnoInscrito property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNumeroECTSUltimoAnoInscrito() {
        return numeroECTSUltimoAnoInscrito;
    }

    /**
     * Sets the value of the numeroECTSUltimoAnoInscrito property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNumeroECTSUltimoAnoInscrito(BigDecimal value) {
        this.numeroECTSUltimoAnoInscrito = value;
    }

    /**
     * Gets the value of the numeroInscricoesCicloEstudosTempoIntegral property.
     * 
     */
    public int getNumeroInscricoesCicloEstudosTempoIntegral() {
        return numeroInscricoesCicloEstudosTempoIntegral;
    }

    /**
     * Sets the value of the numeroInscricoesCicloEstudosTempoIntegral property.
     * 
     */
    public void setNumeroInscricoesCicloEstudosTempoIntegral(int value) {
        this.numeroInscricoesCicloEstudosTempoIntegral = value;
    }

    /**
     * Gets the value of the numeroMatriculas property.
     * 
     */
    public int getNumeroMatriculas() {
        return numeroMatriculas;
    }

    /**
     * Sets the value of the numeroMatriculas property.
     * 
     */
    public void setNumeroMatriculas(int value) {
        this.numeroMatriculas = value;
    }

    /**
     * Gets the value of the numeroMesesPropina property.
     * 
     */
    public int getNumeroMesesPropina() {
        return numeroMesesPropina;
    }

    /**
     * Sets the value of the numeroMesesPropina property.
     * 
     */
    public void setNumeroMesesPropina(int value) {
        this.numeroMesesPropina = value;
    }

    /**
     * Gets the value of the numeroOcorrenciasMudancaCurso property.
     * 
     */
    public int getNumeroOcorrenciasMudancaCurso() {
        return numeroOcorrenciasMudancaCurso;
    }

    /**
     * Sets the value of the numeroOcorrenciasMudancaCurso property.
     * 
     */
    public void setNumeroOcorrenciasMudancaCurso(int value) {
        this.numeroOcorrenciasMudancaCurso = value;
    }

    /**
     * Gets the value of the observacoes property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getObservacoes() {
        // Returns null when Observacoes was absent; check for null before calling getValue().
        return observacoes;
    }

    /**
     * Sets the value of the observacoes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setObservacoes(JAXBElement<String> value) {
        // Passing null removes Observacoes from the next marshalled message.
        this.observacoes = value;
    }

    /**
     * Gets the value of the presenteAnoMudouDeCurso property.
     * 
     */
    public boolean isPresenteAnoMudouDeCurso() {
        return presenteAnoMudouDeCurso;
    }

    /**
     * Sets the value of the presenteAnoMudouDeCurso property.
     * 
     */
    public void setPresenteAnoMudouDeCurso(boolean value) {
        this.presenteAnoMudouDeCurso = value;
    }

    /**
     * Gets the value of the regime property.
     * 
     * @return
     *     possible object is
     *     {@link TipoRegime }
     *     
     */
    public TipoRegime getRegime() {
        return regime;
    }

    /**
     * Sets the value of the regime property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoRegime }
     *     
     */
    public void setRegime(TipoRegime value) {
        this.regime = value;
    }

    /**
     * Gets the value of the titularCET property.
     * 
     */
    public boolean isTitularCET() {
        return titularCET;
    }

    /**
     * Sets the value of the titularCET property.
     * 
     */
    public void setTitularCET(boolean value) {
        this.titularCET = value;
    }

    /**
     * Gets the value of the titularCSTP property.
     * 
     */
    public boolean isTitularCSTP() {
        return titularCSTP;
    }

    /**
     * Sets the value of the titularCSTP property.
     * 
     */
    public void setTitularCSTP(boolean value) {
        this.titularCSTP = value;
    }

    /**
     * Gets the value of the titularDoutoramento property.
     * 
     */
    public boolean isTitularDoutoramento() {
        return titularDoutoramento;
    }

    /**
     * Sets the value of the titularDoutoramento property.
     * 
     */
    public void setTitularDoutoramento(boolean value) {
        this.titularDoutoramento = value;
    }

    /**
     * Gets the value of the titularLicenciatura property.
     * 
     */
    public boolean isTitularLicenciatura() {
        return titularLicenciatura;
    }

    /**
     * Sets the value of the titularLicenciatura property.
     * 
     */
    public void setTitularLicenciatura(boolean value) {
        this.titularLicenciatura = value;
    }

    /**
     * Gets the value of the titularMestrado property.
     * 
     */
    public boolean isTitularMestrado() {
        return titularMestrado;
    }

    /**
     * Sets the value of the titularMestrado property.
     * 
     */
    public void setTitularMestrado(boolean value) {
        this.titularMestrado = value;
    }

    /**
     * Gets the value of the ultimoAnoInscrito property.
     * 
     */
    public int getUltimoAnoInscrito() {
        return ultimoAnoInscrito;
    }

    /**
     * Sets the value of the ultimoAnoInscrito property.
     * 
     */
    public void setUltimoAnoInscrito(int value) {
        this.ultimoAnoInscrito = value;
    }

    /**
     * Gets the value of the valorPropina property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValorPropina() {
        return valorPropina;
    }

    /**
     * Sets the value of the valorPropina property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValorPropina(BigDecimal value) {
        this.valorPropina = value;
    }

    /**
     * Gets the value of the iInscritoAnoLectivoActual property.
     * 
     */
    public boolean isIInscritoAnoLectivoActual() {
        return iInscritoAnoLectivoActual;
    }

    /**
     * Sets the value of the iInscritoAnoLectivoActual property.
     * 
     */
    public void setIInscritoAnoLectivoActual(boolean value) {
        this.iInscritoAnoLectivoActual = value;
    }

    /**
     * Gets the value of the totalECTScursoAtingirGrau property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalECTScursoAtingirGrau() {
        return totalECTScursoAtingirGrau;
    }

    /**
     * Sets the value of the totalECTScursoAtingirGrau property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalECTScursoAtingirGrau(BigDecimal value) {
        this.totalECTScursoAtingirGrau = value;
    }

}
