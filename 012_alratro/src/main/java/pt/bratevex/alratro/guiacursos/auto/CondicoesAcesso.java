package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "condicoes_acesso")
public class CondicoesAcesso {

	// Text body of condicoes_acesso; formato is an optional attribute.
	@XmlValue
	protected String value;
	// Null when the attribute is not in the XML.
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
