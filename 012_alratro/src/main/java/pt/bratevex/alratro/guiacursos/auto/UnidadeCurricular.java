package pt.bratevex.alratro.guiacursos.auto;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps unidade_curricular. The empty propOrder means the child elements may arrive in any order
 * rather than a fixed sequence. Fields without XmlElement use their own Java name as the element
 * name. Only codigo and nome are marked as required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "unidade_curricular")
public class UnidadeCurricular {

    // This binds an element named elearning. It is a Boolean rather than a boolean, so an absent
    // element stays null instead of becoming false.
    protected Boolean elearning;
    @XmlElement(name = "bibliografia_recomendada")
    protected BibliografiaRecomendada bibliografiaRecomendada;
    // This is a required element, but JAXB does not enforce that on unmarshal unless schema
    // validation is enabled, so codigo can still be null.
    @XmlElement(required = true)
    protected String codigo;
    protected Conteudo conteudo;
    // BigDecimal keeps fractional credit values exactly. For example, 7.5 stays 7.5 without
    // floating point rounding.
    protected BigDecimal creditos;
    protected Cursos cursos;
    protected String departamento;
    @XmlElement(name = "docente_responsavel")
    protected String docenteResponsavel;
    @XmlElement(name = "lingua_ensino")
    protected LinguaEnsino linguaEnsino;
    @XmlElement(name = "metodos_avaliacao")
    protected MetodosAvaliacao metodosAvaliacao;
    @XmlElement(name = "metodos_ensino")
    protected MetodosEnsino metodosEnsino;
    // The weekly hours are kept as a string, so the text is not parsed as a number and values like
    // "3+2" pass through unchanged.
    @XmlElement(name = "numero_horas_aula_semana")
    protected String numeroHorasAulaSemana;
    // The total hours are also a string, with no numeric conversion or range check.
    @XmlElement(name = "numero_horas_aula_total")
    protected String numeroHorasAulaTotal;
    protected Objectivos objectivos;
    // This is a nullable Boolean. Null means the opcional element was absent, which is distinct
    // from false.
    protected Boolean opcional;
    @XmlElement(name = "requisitos_frequencia")
    protected RequisitosFrequencia requisitosFrequencia;
    // This reuses UnidadeOrganica, whose content can itself hold unidade_curricular elements, so
    // the two types can nest within each other.
    @XmlElement(name = "unidade_organica")
    protected UnidadeOrganica unidadeOrganica;
    // nome is a required attribute. It is still null if it is missing and validation is off.
    @XmlAttribute(name = "nome", required = true)
    protected String nome;

    /**
     * Gets the value of the elearning property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isElearning() {
        // This returns the Boolean as stored, which may be null. Callers unboxing it to a
        // primitive boolean get a NullPointerException when the element was absent.
        return elearning;
    }

    /**
     * Sets the value of the elearning property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setElearning(Boolean value) {
        this.elearning = value;
    }

    /**
     * Gets the value of the bibliografiaRecomendada property.
     * 
     * @return
     *     possible object is
     *     {@link BibliografiaRecomendada }
     *     
     */
    public BibliografiaRecomendada getBibliografiaRecomendada() {
        return bibliografiaRecomendada;
    }

    /**
     * Sets the value of the bibliografiaRecomendada property.
     * 
     * @param value
     *     allowed object is
     *     {@link BibliografiaRecomendada }
     *     
     */
    public void setBibliografiaRecomendada(BibliografiaRecomendada value) {
        this.bibliografiaRecomendada = value;
    }

    /**
     * Gets the value of the codigo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Sets the value of the codigo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigo(String value) {
        this.codigo = value;
    }

    /**
     * Gets the value of the conteudo property.
     * 
     * @return
     *     possible object is
     *     {@link Conteudo }
     *     
     */
    public Conteudo getConteudo() {
        return conteudo;
    }

    /**
     * Sets the value of the conteudo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Conteudo }
     *     
     */
    public void setConteudo(Conteudo value) {
        this.conteudo = value;
    }

    /**
     * Gets the value of the creditos property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getCreditos() {
        return creditos;
    }

    /**
     * Sets the value of the creditos property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCreditos(BigDecimal value) {
        this.creditos = value;
    }

    /**
     * Gets the value of the cursos property.
     * 
     * @return
     *     possible object is
     *     {@link Cursos }
     *     
     */
    public Cursos getCursos() {
        return cursos;
    }

    /**
     * Sets the value of the cursos property.
     * 
     * @param value
     *     allowed object is
     *     {@link Cursos }
     *     
     */
    public void setCursos(Cursos value) {
        this.cursos = value;
    }

    /**
     * Gets the value of the departamento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartamento() {
        return departamento;
    }

    /**
     * Sets the value of the departamento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartamento(String value) {
        this.departamento = value;
    }

    /**
     * Gets the value of the docenteResponsavel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocenteResponsavel() {
        return docenteResponsavel;
    }

    /**
     * Sets the value of the docenteResponsavel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocenteResponsavel(String value) {
        this.docenteResponsavel = value;
    }

    /**
     * Gets the value of the linguaEnsino property.
     * 
     * @return
     *     possible object is
     *     {@link LinguaEnsino }
     *     
     */
    public LinguaEnsino getLinguaEnsino() {
        return linguaEnsino;
    }

    /**
     * Sets the value of the linguaEnsino property.
     * 
     * @param value
     *     allowed object is
     *     {@link LinguaEnsino }
     *     
     */
    public void setLinguaEnsino(LinguaEnsino value) {
        this.linguaEnsino = value;
    }

    /**
     * Gets the value of the metodosAvaliacao property.
     * 
     * @return
     *     possible object is
     *     {@link MetodosAvaliacao }
     *     
     */
    public MetodosAvaliacao getMetodosAvaliacao() {
        return metodosAvaliacao;
    }

    /**
     * Sets the value of the metodosAvaliacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetodosAvaliacao }
     *     
     */
    public void setMetodosAvaliacao(MetodosAvaliacao value) {
        this.metodosAvaliacao = value;
    }

    /**
     * Gets the value of the metodosEnsino property.
     * 
     * @return
     *     possible object is
     *     {@link MetodosEnsino }
     *     
     */
    public MetodosEnsino getMetodosEnsino() {
        return metodosEnsino;
    }

    /**
     * Sets the value of the metodosEnsino property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetodosEnsino }
     *     
     */
    public void setMetodosEnsino(MetodosEnsino value) {
        this.metodosEnsino = value;
    }

    /**
     * Gets the value of the numeroHorasAulaSemana property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroHorasAulaSemana() {
        return numeroHorasAulaSemana;
    }

    /**
     * Sets the value of the numeroHorasAulaSemana property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroHorasAulaSemana(String value) {
        this.numeroHorasAulaSemana = value;
    }

    /**
     * Gets the value of the numeroHorasAulaTotal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroHorasAulaTotal() {
        return numeroHorasAulaTotal;
    }

    /**
     * Sets the value of the numeroHorasAulaTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroHorasAulaTotal(String value) {
        this.numeroHorasAulaTotal = value;
    }

    /**
     * Gets the value of the objectivos property.
     * 
     * @return
     *     possible object is
     *     {@link Objectivos }
     *     
     */
    public Objectivos getObjectivos() {
        return objectivos;
    }

    /**
     * Sets the value of the objectivos property.
     * 
     * @param value
     *     allowed object is
     *     {@link Objectivos }
     *     
     */
    public void setObjectivos(Objectivos value) {
        this.objectivos = value;
    }

    /**
     * Gets the value of the opcional property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOpcional() {
        // This may return null when opcional was not given. Unboxing it directly throws a
        // NullPointerException.
        return opcional;
    }

    /**
     * Sets the value of the opcional property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOpcional(Boolean value) {
        this.opcional = value;
    }

    /**
     * Gets the value of the requisitosFrequencia property.
     * 
     * @return
     *     possible object is
     *     {@link RequisitosFrequencia }
     *     
     */
    public RequisitosFrequencia getRequisitosFrequencia() {
        return requisitosFrequencia;
    }

    /**
     * Sets the value of the requisitosFrequencia property.
     * 
     * @param value
     *     allowed object is
     *     {@link RequisitosFrequencia }
     *     
     */
    public void setRequisitosFrequencia(RequisitosFrequencia value) {
        this.requisitosFrequencia = value;
    }

    /**
     * Gets the value of the unidadeOrganica property.
     * 
     * @return
     *     possible object is
     *     {@link UnidadeOrganica }
     *     
     */
    public UnidadeOrganica getUnidadeOrganica() {
        return unidadeOrganica;
    }

    /**
     * Sets the value of the unidadeOrganica property.
     * 
     * @param value
     *     allowed object is
     *     {@link UnidadeOrganica }
     *     
     */
    public void setUnidadeOrganica(UnidadeOrganica value) {
        this.unidadeOrganica = value;
    }

    /**
     * Gets the value of the nome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

}
