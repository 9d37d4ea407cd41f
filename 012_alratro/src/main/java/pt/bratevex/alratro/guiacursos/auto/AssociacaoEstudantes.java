package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Estruturas de organização dos estudantes
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "associacao_estudantes")
public class AssociacaoEstudantes {

	// Text body of associacao_estudantes, mapped by field access.
	@XmlValue
	protected String value;
	// formato is not required; null when it is not present.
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
