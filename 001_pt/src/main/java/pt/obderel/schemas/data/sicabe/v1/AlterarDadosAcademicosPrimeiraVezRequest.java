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
 * Elements are written in this order, after those inherited from BaseRequest. Every bound field
 * must be listed, including iInscritoAnoLectivoActual.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlterarDadosAcademicosPrimeiraVezRequest", propOrder = {
    "anoInscricaoCurso",
    "codRegimeIngresso",
    "codigoCurso",
    "codigoInstituicaoEnsino",
    "dataInscricaoAnoLectivo",
    "mesPrimeiroPagamento",
    "numeroAluno",
    "numeroAnosCurso",
    "numeroECTSActualInscrito",
    "numeroMatriculas",
    "numeroMesesPropina",
    "observacoes",
    "regime",
    "titularCET",
    "titularCSTP",
    "titularDoutoramento",
    "titularLicenciatura",
    "titularMestrado",
    "valorPropina",
    "iInscritoAnoLectivoActual"
})
public class AlterarDadosAcademicosPrimeiraVezRequest
    extends BaseRequest
{

    // Integer, unlike the other counts. A null year leaves the element out, while the int fields
    // below are always written and default to 0.
    @XmlElement(name = "AnoInscricaoCurso")
    protected Integer anoInscricaoCurso;
    @XmlElement(name = "CodRegimeIngresso")
    protected int codRegimeIngresso;
    // Required and nillable: null is written as an empty element with xsi:nil="true". NumeroAluno
    // behaves the same way.
    @XmlElement(name = "CodigoCurso", required = true, nillable = true)
    protected String codigoCurso;
    @XmlElement(name = "CodigoInstituicaoEnsino")
    protected int codigoInstituicaoEnsino;
    // Required but not nillable: null drops the element, and the output then no longer matches the
    // schema. NumeroECTSActualInscrito, Regime and ValorPropina behave the same way.
    @XmlElement(name = "DataInscricaoAnoLectivo", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInscricaoAnoLectivo;
    @XmlElement(name = "MesPrimeiroPagamento")
    protected int mesPrimeiroPagamento;
    @XmlElement(name = "NumeroAluno", required = true, nillable = true)
    protected String numeroAluno;
    @XmlElement(name = "NumeroAnosCurso")
    protected int numeroAnosCurso;
    // BigDecimal keeps the scale it was given, so 7.5 is written as 7.5 and 60.00 as 60.00.
    @XmlElement(name = "NumeroECTSActualInscrito", required = true)
    protected BigDecimal numeroECTSActualInscrito;
    @XmlElement(name = "NumeroMatriculas")
    protected int numeroMatriculas;
    @XmlElement(name = "NumeroMesesPropina")
    protected int numeroMesesPropina;
    // Wrapped in a JAXBElement so that three states can be sent. A null field omits the element, a
    // nil JAXBElement writes xsi:nil="true", and otherwise the text is written.
    @XmlElementRef(name = "Observacoes", namespace = "http://schemas.dges.pt/data/sicabe/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> observacoes;
    // Written as the enum's XML string value.
    @XmlElement(name = "Regime", required = true)
    @XmlSchemaType(name = "string")
    protected TipoRegime regime;
    // Primitive booleans are always written and are false when never set. In Titularidade the same
    // flags are nullable and may be omitted.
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
    @XmlElement(name = "ValorPropina", required = true)
    protected BigDecimal valorPropina;

    // This field has no @XmlElement, but field access still binds it. Its element name is the
    // field name as written, so it starts lower-case, unlike the others. It is always written, and
    // is false when never set.
    protected boolean iInscritoAnoLectivoActual;
    
    /**
     * Obtém o valor da propriedade anoInscricaoCurso.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAnoInscricaoCurso() {
        return anoInscricaoCurso;
    }

    /**
     * Define o valor da propriedade anoInscricaoCurso.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAnoInscricaoCurso(Integer value) {
        this.anoInscricaoCurso = value;
    }

    /**
     * Obtém o valor da propriedade codRegimeIngresso.
     * 
     */
    public int getCodRegimeIngresso() {
        return codRegimeIngresso;
    }

    /**
     * Define o valor da propriedade codRegimeIngresso.
     * 
     */
    public void setCodRegimeIngresso(int value) {
        this.codRegimeIngresso = value;
    }

    /**
     * Obtém o valor da propriedade codigoCurso.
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
     * Define o valor da propriedade codigoCurso.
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
     * Obtém o valor da propriedade codigoInstituicaoEnsino.
     * 
     */
    public int getCodigoInstituicaoEnsino() {
        return codigoInstituicaoEnsino;
    }

    /**
     * Define o valor da propriedade codigoInstituicaoEnsino.
     * 
     */
    public void setCodigoInstituicaoEnsino(int value) {
        this.codigoInstituicaoEnsino = value;
    }

    /**
     * Obtém o valor da propriedade dataInscricaoAnoLectivo.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataInscricaoAnoLectivo() {
        return dataInscricaoAnoLectivo;
    }

    /**
     * Define o valor da propriedade dataInscricaoAnoLectivo.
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
     * Obtém o valor da propriedade mesPrimeiroPagamento.
     * 
     */
    public int getMesPrimeiroPagamento() {
        return mesPrimeiroPagamento;
    }

    /**
     * Define o valor da propriedade mesPrimeiroPagamento.
     * 
     */
    public void setMesPrimeiroPagamento(int value) {
        this.mesPrimeiroPagamento = value;
    }

    /**
     * Obtém o valor da propriedade numeroAluno.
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
     * Define o valor da propriedade numeroAluno.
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
     * Obtém o valor da propriedade numeroAnosCurso.
     * 
     */
    public int getNumeroAnosCurso() {
        return numeroAnosCurso;
    }

    /**
     * Define o valor da propriedade numeroAnosCurso.
     * 
     */
    public void setNumeroAnosCurso(int value) {
        this.numeroAnosCurso = value;
    }

    /**
     * Obtém o valor da propriedade numeroECTSActualInscrito.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getNumeroECTSActualInscrito() {
        return numeroECTSActualInscrito;
    }

    /**
     * Define o valor da propriedade numeroECTSActualInscrito.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setNumeroECTSActualInscrito(BigDecimal value) {
        this.numeroECTSActualInscrito = value;
    }

    /**
     * Obtém o valor da propriedade numeroMatriculas.
     * 
     */
    public int getNumeroMatriculas() {
        return numeroMatriculas;
    }

    /**
     * Define o valor da propriedade numeroMatriculas.
     * 
     */
    public void setNumeroMatriculas(int value) {
        this.numeroMatriculas = value;
    }

    /**
     * Obtém o valor da propriedade numeroMesesPropina.
     * 
     */
    public int getNumeroMesesPropina() {
        return numeroMesesPropina;
    }

    /**
     * Define o valor da propriedade numeroMesesPropina.
     * 
     */
    public void setNumeroMesesPropina(int value) {
        this.numeroMesesPropina = value;
    }

    /**
     * Obtém o valor da propriedade observacoes.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getObservacoes() {
        return observacoes;
    }

    /**
     * Define o valor da propriedade observacoes.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setObservacoes(JAXBElement<String> value) {
        // Pass null to leave the element out. To send an explicit nil, pass a JAXBElement with its
        // nil flag set.
        this.observacoes = value;
    }

    /**
     * Obtém o valor da propriedade regime.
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
     * Define o valor da propriedade regime.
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
     * Obtém o valor da propriedade titularCET.
     * 
     */
    public boolean isTitularCET() {
        return titularCET;
    }

    /**
     * Define o valor da propriedade titularCET.
     * 
     */
    public void setTitularCET(boolean value) {
        this.titularCET = value;
    }

    /**
     * Obtém o valor da propriedade titularCSTP.
     * 
     */
    public boolean isTitularCSTP() {
        return titularCSTP;
    }

    /**
     * Define o valor da propriedade titularCSTP.
     * 
     */
    public void setTitularCSTP(boolean value) {
        this.titularCSTP = value;
    }

    /**
     * Obtém o valor da propriedade titularDoutoramento.
     * 
     */
    public boolean isTitularDoutoramento() {
        return titularDoutoramento;
    }

    /**
     * Define o valor da propriedade titularDoutoramento.
     * 
     */
    public void setTitularDoutoramento(boolean value) {
        this.titularDoutoramento = value;
    }

    /**
     * Obtém o valor da propriedade titularLicenciatura.
     * 
     */
    public boolean isTitularLicenciatura() {
        return titularLicenciatura;
    }

    /**
     * Define o valor da propriedade titularLicenciatura.
     * 
     */
    public void setTitularLicenciatura(boolean value) {
        this.titularLicenciatura = value;
    }

    /**
     * Obtém o valor da propriedade titularMestrado.
     * 
     */
    public boolean isTitularMestrado() {
        return titularMestrado;
    }

    /**
     * Define o valor da propriedade titularMestrado.
     * 
     */
    public void setTitularMestrado(boolean value) {
        this.titularMestrado = value;
    }

    /**
     * Obtém o valor da propriedade valorPropina.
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
     * Define o valor da propriedade valorPropina.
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
     * Obtém o valor da propriedade iInscritoAnoLectivoActual.
     * 
     */
    public boolean isIInscritoAnoLectivoActual() {
        return iInscritoAnoLectivoActual;
    }

    /**
     * Define o valor da propriedade iInscritoAnoLectivoActual.
     * 
     */
    public void setIInscritoAnoLectivoActual(boolean value) {
        this.iInscritoAnoLectivoActual = value;
    }

}
