package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *       &lt;all>
 *         &lt;element ref="{}associacao_estudantes" minOccurs="0"/>
 *         &lt;element ref="{}bibliotecas" minOccurs="0"/>
 *         &lt;element ref="{}cursos_linguas" minOccurs="0"/>
 *         &lt;element ref="{}estagios" minOccurs="0"/>
 *         &lt;element ref="{}instalacoes_necessidades_especiais" minOccurs="0"/>
 *         &lt;element ref="{}actividades_extra_curricular_lazer" minOccurs="0"/>
 *         &lt;element ref="{}outras_informacoes" minOccurs="0"/>
 *         &lt;element ref="{}outros_equipamentos" minOccurs="0"/>
 *         &lt;element ref="{}premios_bolsas" minOccurs="0"/>
 *         &lt;element ref="{}programas_intercambio" minOccurs="0"/>
 *         &lt;element ref="{}refeicoes" minOccurs="0"/>
 *         &lt;element ref="{}servicos_de_apoio" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "informacoes_praticas")
public class InformacoesPraticas {

	// The empty propOrder matches the schema's xs:all. Children may arrive in any order, each at
	// most once, and no fixed element order is declared for output.
	@XmlElement(name = "associacao_estudantes")
	protected AssociacaoEstudantes associacaoEstudantes;
	// No @XmlElement, so the element name is the field name, bibliotecas.
	protected Bibliotecas bibliotecas;
	@XmlElement(name = "cursos_linguas")
	protected CursosLinguas cursosLinguas;
	// No @XmlElement, so the element name is the field name, estagios.
	protected Estagios estagios;
	// Each child is optional, so any getter here may return null after unmarshalling.
	@XmlElement(name = "instalacoes_necessidades_especiais")
	protected InstalacoesNecessidadesEspeciais instalacoesNecessidadesEspeciais;
	@XmlElement(name = "actividades_extra_curricular_lazer")
	protected ActividadesExtraCurricularLazer actividadesExtraCurricularLazer;
	@XmlElement(name = "outras_informacoes")
	protected OutrasInformacoes outrasInformacoes;
	@XmlElement(name = "outros_equipamentos")
	protected OutrosEquipamentos outrosEquipamentos;
	@XmlElement(name = "premios_bolsas")
	protected PremiosBolsas premiosBolsas;
	@XmlElement(name = "programas_intercambio")
	protected ProgramasIntercambio programasIntercambio;
	// No @XmlElement, so the element name is the field name, refeicoes.
	protected Refeicoes refeicoes;
	@XmlElement(name = "servicos_de_apoio")
	protected ServicosDeApoio servicosDeApoio;

	/**
	 * Gets the value of the associacaoEstudantes property.
	 * 
	 * @return possible object is {@link AssociacaoEstudantes }
	 * 
	 */
	public AssociacaoEstudantes getAssociacaoEstudantes() {
		return associacaoEstudantes;
	}

	/**
	 * Sets the value of the associacaoEstudantes property.
	 * 
	 * @param value
	 *            allowed object is {@link AssociacaoEstudantes }
	 * 
	 */
	public void setAssociacaoEstudantes(AssociacaoEstudantes value) {
		this.associacaoEstudantes = value;
	}

	/**
	 * Gets the value of the bibliotecas property.
	 * 
	 * @return possible object is {@link Bibliotecas }
	 * 
	 */
	public Bibliotecas getBibliotecas() {
		return bibliotecas;
	}

	/**
	 * Sets the value of the bibliotecas property.
	 * 
	 * @param value
	 *            allowed object is {@link Bibliotecas }
	 * 
	 */
	public void setBibliotecas(Bibliotecas value) {
		this.bibliotecas = value;
	}

	/**
	 * Gets the value of the cursosLinguas property.
	 * 
	 * @return possible object is {@link CursosLinguas }
	 * 
	 */
	public CursosLinguas getCursosLinguas() {
		return cursosLinguas;
	}

	/**
	 * Sets the value of the cursosLinguas property.
	 * 
	 * @param value
	 *            allowed object is {@link CursosLinguas }
	 * 
	 */
	public void setCursosLinguas(CursosLinguas value) {
		this.cursosLinguas = value;
	}

	/**
	 * Gets the value of the estagios property.
	 * 
	 * @return possible object is {@link Estagios }
	 * 
	 */
	public Estagios getEstagios() {
		return estagios;
	}

	/**
	 * Sets the value of the estagios property.
	 * 
	 * @param value
	 *            allowed object is {@link Estagios }
	 * 
	 */
	public void setEstagios(Estagios value) {
		this.estagios = value;
	}

	/**
	 * Gets the value of the instalacoesNecessidadesEspeciais property.
	 * 
	 * @return possible object is {@link InstalacoesNecessidadesEspeciais }
	 * 
	 */
	public InstalacoesNecessidadesEspeciais getInstalacoesNecessidadesEspeciais() {
		return instalacoesNecessidadesEspeciais;
	}

	/**
	 * Sets the value of the instalacoesNecessidadesEspeciais property.
	 * 
	 * @param value
	 *            allowed object is {@link InstalacoesNecessidadesEspeciais }
	 * 
	 */
	public void setInstalacoesNecessidadesEspeciais(
			InstalacoesNecessidadesEspeciais value) {
		this.instalacoesNecessidadesEspeciais = value;
	}

	/**
	 * Gets the value of the actividadesExtraCurricularLazer property.
	 * 
	 * @return possible object is {@link ActividadesExtraCurricularLazer }
	 * 
	 */
	public ActividadesExtraCurricularLazer getActividadesExtraCurricularLazer() {
		return actividadesExtraCurricularLazer;
	}

	/**
	 * Sets the value of the actividadesExtraCurricularLazer property.
	 * 
	 * @param value
	 *            allowed object is {@link ActividadesExtraCurricularLazer }
	 * 
	 */
	public void setActividadesExtraCurricularLazer(
			ActividadesExtraCurricularLazer value) {
		this.actividadesExtraCurricularLazer = value;
	}

	/**
	 * Gets the value of the outrasInformacoes property.
	 * 
	 * @return possible object is {@link OutrasInformacoes }
	 * 
	 */
	public OutrasInformacoes getOutrasInformacoes() {
		return outrasInformacoes;
	}

	/**
	 * Sets the value of the outrasInformacoes property.
	 * 
	 * @param value
	 *            allowed object is {@link OutrasInformacoes }
	 * 
	 */
	public void setOutrasInformacoes(OutrasInformacoes value) {
		this.outrasInformacoes = value;
	}

	/**
	 * Gets the value of the outrosEquipamentos property.
	 * 
	 * @return possible object is {@link OutrosEquipamentos }
	 * 
	 */
	public OutrosEquipamentos getOutrosEquipamentos() {
		return outrosEquipamentos;
	}

	/**
	 * Sets the value of the outrosEquipamentos property.
	 * 
	 * @param value
	 *            allowed object is {@link OutrosEquipamentos }
	 * 
	 */
	public void setOutrosEquipamentos(OutrosEquipamentos value) {
		this.outrosEquipamentos = value;
	}

	/**
	 * Gets the value of the premiosBolsas property.
	 * 
	 * @return possible object is {@link PremiosBolsas }
	 * 
	 */
	public PremiosBolsas getPremiosBolsas() {
		return premiosBolsas;
	}

	/**
	 * Sets the value of the premiosBolsas property.
	 * 
	 * @param value
	 *            allowed object is {@link PremiosBolsas }
	 * 
	 */
	public void setPremiosBolsas(PremiosBolsas value) {
		this.premiosBolsas = value;
	}

	/**
	 * Gets the value of the programasIntercambio property.
	 * 
	 * @return possible object is {@link ProgramasIntercambio }
	 * 
	 */
	public ProgramasIntercambio getProgramasIntercambio() {
		return programasIntercambio;
	}

	/**
	 * Sets the value of the programasIntercambio property.
	 * 
	 * @param value
	 *            allowed object is {@link ProgramasIntercambio }
	 * 
	 */
	public void setProgramasIntercambio(ProgramasIntercambio value) {
		this.programasIntercambio = value;
	}

	/**
	 * Gets the value of the refeicoes property.
	 * 
	 * @return possible object is {@link Refeicoes }
	 * 
	 */
	public Refeicoes getRefeicoes() {
		return refeicoes;
	}

	/**
	 * Sets the value of the refeicoes property.
	 * 
	 * @param value
	 *            allowed object is {@link Refeicoes }
	 * 
	 */
	public void setRefeicoes(Refeicoes value) {
		this.refeicoes = value;
	}

	/**
	 * Gets the value of the servicosDeApoio property.
	 * 
	 * @return possible object is {@link ServicosDeApoio }
	 * 
	 */
	public ServicosDeApoio getServicosDeApoio() {
		return servicosDeApoio;
	}

	/**
	 * Sets the value of the servicosDeApoio property.
	 * 
	 * @param value
	 *            allowed object is {@link ServicosDeApoio }
	 * 
	 */
	public void setServicosDeApoio(ServicosDeApoio value) {
		this.servicosDeApoio = value;
	}

}
