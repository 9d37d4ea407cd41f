package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Descrição das actividades extra-curriculares de relevância para a formação académica (associativismo, desporto, cultura, etc.)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "actividades_extra_curricular_lazer")
public class ActividadesExtraCurricularLazer {

	// Text content of actividades_extra_curricular_lazer; null when the element has no body.
	@XmlValue
	protected String value;
	// formato is optional in the mapping, so consumers must handle null.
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
