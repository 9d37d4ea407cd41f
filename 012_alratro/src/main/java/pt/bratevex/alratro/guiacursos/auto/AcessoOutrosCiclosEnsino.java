package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Informação relativa às possibilidades de acesso a este curso por parte de alunos provindos de outros graus do ensino ou de cursos de outros ciclos de ensino (equivalências, creditações, etc.);
 * excepto cursos de especialização tecnológica (nacional)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "acesso_outros_ciclos_ensino")
public class AcessoOutrosCiclosEnsino {

	// Element text content, mapped by JAXB to the body of acesso_outros_ciclos_ensino.
	@XmlValue
	protected String value;
	// Optional attribute; null when it is absent from the XML.
	@XmlAttribute(name = "formato")
	protected String formato;

	/**
	 * Obtém o valor da propriedade value.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Define o valor da propriedade value.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Obtém o valor da propriedade formato.
	 * 
	 */
	public String getFormato() {
		return this.formato;
	}

	/**
	 * Define o valor da propriedade formato.
	 * 
	 */
	public void setFormato(String value) {
		this.formato = value;
	}

}
