package pt.bratevex.alratro.guiacursos.auto;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{}codigo"/>
 *         &lt;element ref="{}ciclo" minOccurs="0"/>
 *         &lt;element ref="{}variante" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}variante_base" minOccurs="0"/>
 *         &lt;element ref="{}acesso_outros_ciclos_ensino" minOccurs="0"/>
 *         &lt;element ref="{}coordenador" minOccurs="0"/>
 *         &lt;element ref="{}data_de_abertura" minOccurs="0"/>
 *         &lt;element ref="{}diagrama_estrutura" minOccurs="0"/>
 *         &lt;element ref="{}lingua_ensino" minOccurs="0"/>
 *         &lt;element ref="{}horarios" minOccurs="0"/>
 *         &lt;element ref="{}n_vagas" minOccurs="0"/>
 *         &lt;element ref="{}objectivos_educativos" minOccurs="0"/>
 *         &lt;element ref="{}condicoes_acesso" minOccurs="0"/>
 *         &lt;element ref="{}propinas" minOccurs="0"/>
 *         &lt;element ref="{}qualificacao_atribuida" minOccurs="0"/>
 *         &lt;element ref="{}regras_gerais_avaliacao" minOccurs="0"/>
 *         &lt;element ref="{}requisitos_obtencao_grau" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nome" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codigo", "ciclo", "variante", "varianteBase",
		"acessoOutrosCiclosEnsino", "coordenador", "dataDeAbertura",
		"diagramaEstrutura", "linguaEnsino", "horarios", "nVagas",
		"objectivosEducativos", "condicoesAcesso", "propinas",
		"qualificacaoAtribuida", "regrasGeraisAvaliacao",
		"requisitosObtencaoGrau" })
@XmlRootElement(name = "curso")
public class Curso {

	// Fields are read and written directly by JAXB (XmlAccessType.FIELD), so logic added to
	// getters or setters is skipped when marshalling and unmarshalling. codigo is the only element
	// the schema requires.
	@XmlElement(required = true)
	protected String codigo;
	// Fields without an @XmlElement name map to an element named exactly like the field, so
	// <ciclo> here. Renaming such a field changes the XML, and propOrder must be renamed with it.
	protected BigInteger ciclo;
	// Stays null after unmarshalling a curso with no <variante> elements; read it through
	// getVariante() to get an empty list instead.
	protected List<Variante> variante;
	// The explicit name keeps the underscore XML name while the Java field uses camel case.
	// propOrder refers to the Java name varianteBase, not to the XML name.
	@XmlElement(name = "variante_base")
	protected VarianteBase varianteBase;
	@XmlElement(name = "acesso_outros_ciclos_ensino")
	protected AcessoOutrosCiclosEnsino acessoOutrosCiclosEnsino;
	protected String coordenador;
	@XmlElement(name = "data_de_abertura")
	protected DataDeAbertura dataDeAbertura;
	@XmlElement(name = "diagrama_estrutura")
	protected DiagramaEstrutura diagramaEstrutura;
	@XmlElement(name = "lingua_ensino")
	protected LinguaEnsino linguaEnsino;
	protected Horarios horarios;
	// The getter and setter are getNVagas/setNVagas, while propOrder uses the field name nVagas.
	@XmlElement(name = "n_vagas")
	protected NVagas nVagas;
	@XmlElement(name = "objectivos_educativos")
	protected ObjectivosEducativos objectivosEducativos;
	@XmlElement(name = "condicoes_acesso")
	protected CondicoesAcesso condicoesAcesso;
	protected Propinas propinas;
	// Plain string, unlike most siblings, so no formato attribute is carried for this element.
	@XmlElement(name = "qualificacao_atribuida")
	protected String qualificacaoAtribuida;
	@XmlElement(name = "regras_gerais_avaliacao")
	protected RegrasGeraisAvaliacao regrasGeraisAvaliacao;
	@XmlElement(name = "requisitos_obtencao_grau")
	protected RequisitosObtencaoGrau requisitosObtencaoGrau;
	// Mapped as the attribute nome rather than an element; it is excluded from propOrder, which
	// orders elements only.
	@XmlAttribute(name = "nome", required = true)
	protected String nome;

	/**
	 * Gets the value of the codigo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Sets the value of the codigo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodigo(String value) {
		this.codigo = value;
	}

	/**
	 * Gets the value of the ciclo property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCiclo() {
		return ciclo;
	}

	/**
	 * Sets the value of the ciclo property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCiclo(BigInteger value) {
		this.ciclo = value;
	}

	/**
	 * Gets the value of the variante property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the variante property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVariante().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Variante }
	 * 
	 * 
	 */
	public List<Variante> getVariante() {
		// Lazy creation means this getter never returns null. Adding to the returned list changes
		// this object directly, because the list is not a copy.
		if (variante == null) {
			variante = new ArrayList<Variante>();
		}
		return this.variante;
	}

	/**
	 * Gets the value of the varianteBase property.
	 * 
	 * @return possible object is {@link VarianteBase }
	 * 
	 */
	public VarianteBase getVarianteBase() {
		return varianteBase;
	}

	/**
	 * Sets the value of the varianteBase property.
	 * 
	 * @param value
	 *            allowed object is {@link VarianteBase }
	 * 
	 */
	public void setVarianteBase(VarianteBase value) {
		this.varianteBase = value;
	}

	/**
	 * Gets the value of the acessoOutrosCiclosEnsino property.
	 * 
	 * @return possible object is {@link AcessoOutrosCiclosEnsino }
	 * 
	 */
	public AcessoOutrosCiclosEnsino getAcessoOutrosCiclosEnsino() {
		return acessoOutrosCiclosEnsino;
	}

	/**
	 * Sets the value of the acessoOutrosCiclosEnsino property.
	 * 
	 * @param value
	 *            allowed object is {@link AcessoOutrosCiclosEnsino }
	 * 
	 */
	public void setAcessoOutrosCiclosEnsino(AcessoOutrosCiclosEnsino value) {
		this.acessoOutrosCiclosEnsino = value;
	}

	/**
	 * Gets the value of the coordenador property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCoordenador() {
		return coordenador;
	}

	/**
	 * Sets the value of the coordenador property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCoordenador(String value) {
		this.coordenador = value;
	}

	/**
	 * Gets the value of the dataDeAbertura property.
	 * 
	 * @return possible object is {@link DataDeAbertura }
	 * 
	 */
	public DataDeAbertura getDataDeAbertura() {
		return dataDeAbertura;
	}

	/**
	 * Sets the value of the dataDeAbertura property.
	 * 
	 * @param value
	 *            allowed object is {@link DataDeAbertura }
	 * 
	 */
	public void setDataDeAbertura(DataDeAbertura value) {
		this.dataDeAbertura = value;
	}

	/**
	 * Gets the value of the diagramaEstrutura property.
	 * 
	 * @return possible object is {@link DiagramaEstrutura }
	 * 
	 */
	public DiagramaEstrutura getDiagramaEstrutura() {
		return diagramaEstrutura;
	}

	/**
	 * Sets the value of the diagramaEstrutura property.
	 * 
	 * @param value
	 *            allowed object is {@link DiagramaEstrutura }
	 * 
	 */
	public void setDiagramaEstrutura(DiagramaEstrutura value) {
		this.diagramaEstrutura = value;
	}

	/**
	 * Gets the value of the linguaEnsino property.
	 * 
	 * @return possible object is {@link LinguaEnsino }
	 * 
	 */
	public LinguaEnsino getLinguaEnsino() {
		return linguaEnsino;
	}

	/**
	 * Sets the value of the linguaEnsino property.
	 * 
	 * @param value
	 *            allowed object is {@link LinguaEnsino }
	 * 
	 */
	public void setLinguaEnsino(LinguaEnsino value) {
		this.linguaEnsino = value;
	}

	/**
	 * Gets the value of the horarios property.
	 * 
	 * @return possible object is {@link Horarios }
	 * 
	 */
	public Horarios getHorarios() {
		return horarios;
	}

	/**
	 * Sets the value of the horarios property.
	 * 
	 * @param value
	 *            allowed object is {@link Horarios }
	 * 
	 */
	public void setHorarios(Horarios value) {
		this.horarios = value;
	}

	/**
	 * Gets the value of the nVagas property.
	 * 
	 * @return possible object is {@link NVagas }
	 * 
	 */
	public NVagas getNVagas() {
		return nVagas;
	}

	/**
	 * Sets the value of the nVagas property.
	 * 
	 * @param value
	 *            allowed object is {@link NVagas }
	 * 
	 */
	public void setNVagas(NVagas value) {
		this.nVagas = value;
	}

	/**
	 * Gets the value of the objectivosEducativos property.
	 * 
	 * @return possible object is {@link ObjectivosEducativos }
	 * 
	 */
	public ObjectivosEducativos getObjectivosEducativos() {
		return objectivosEducativos;
	}

	/**
	 * Sets the value of the objectivosEducativos property.
	 * 
	 * @param value
	 *            allowed object is {@link ObjectivosEducativos }
	 * 
	 */
	public void setObjectivosEducativos(ObjectivosEducativos value) {
		this.objectivosEducativos = value;
	}

	/**
	 * Gets the value of the condicoesAcesso property.
	 * 
	 * @return possible object is {@link CondicoesAcesso }
	 * 
	 */
	public CondicoesAcesso getCondicoesAcesso() {
		return condicoesAcesso;
	}

	/**
	 * Sets the value of the condicoesAcesso property.
	 * 
	 * @param value
	 *            allowed object is {@link CondicoesAcesso }
	 * 
	 */
	public void setCondicoesAcesso(CondicoesAcesso value) {
		this.condicoesAcesso = value;
	}

	/**
	 * Gets the value of the propinas property.
	 * 
	 * @return possible object is {@link Propinas }
	 * 
	 */
	public Propinas getPropinas() {
		return propinas;
	}

	/**
	 * Sets the value of the propinas property.
	 * 
	 * @param value
	 *            allowed object is {@link Propinas }
	 * 
	 */
	public void setPropinas(Propinas value) {
		this.propinas = value;
	}

	/**
	 * Gets the value of the qualificacaoAtribuida property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQualificacaoAtribuida() {
		return qualificacaoAtribuida;
	}

	/**
	 * Sets the value of the qualificacaoAtribuida property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQualificacaoAtribuida(String value) {
		this.qualificacaoAtribuida = value;
	}

	/**
	 * Gets the value of the regrasGeraisAvaliacao property.
	 * 
	 * @return possible object is {@link RegrasGeraisAvaliacao }
	 * 
	 */
	public RegrasGeraisAvaliacao getRegrasGeraisAvaliacao() {
		return regrasGeraisAvaliacao;
	}

	/**
	 * Sets the value of the regrasGeraisAvaliacao property.
	 * 
	 * @param value
	 *            allowed object is {@link RegrasGeraisAvaliacao }
	 * 
	 */
	public void setRegrasGeraisAvaliacao(RegrasGeraisAvaliacao value) {
		this.regrasGeraisAvaliacao = value;
	}

	/**
	 * Gets the value of the requisitosObtencaoGrau property.
	 * 
	 * @return possible object is {@link RequisitosObtencaoGrau }
	 * 
	 */
	public RequisitosObtencaoGrau getRequisitosObtencaoGrau() {
		return requisitosObtencaoGrau;
	}

	/**
	 * Sets the value of the requisitosObtencaoGrau property.
	 * 
	 * @param value
	 *            allowed object is {@link RequisitosObtencaoGrau }
	 * 
	 */
	public void setRequisitosObtencaoGrau(RequisitosObtencaoGrau value) {
		this.requisitosObtencaoGrau = value;
	}

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

}
