package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for limitedHTMLTextString complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="limitedHTMLTextString">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>normalizedString">
 *       &lt;attribute name="formato" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "limitedHTMLTextString", propOrder = { "value" })
public class LimitedHTMLTextString {

	// This is a named type with no @XmlRootElement, so it can only be used as the type of another
	// element. NormalizedStringAdapter turns tab, CR and LF into spaces on unmarshalling; for
	// example, "a\tb" becomes "a b".
	@XmlValue
	@XmlJavaTypeAdapter(NormalizedStringAdapter.class)
	protected String value;
	// Typed as Formato rather than String, unlike the sibling classes. The schema marks it
	// required, though a missing value still unmarshals to null without validation.
	@XmlAttribute(name = "formato", required = true)
	protected Formato formato;

	/**
	 * Gets the value of the formato property.
	 * 
	 * @return possible object is {@link Formato }
	 * 
	 */
	public Formato getFormato() {
		return formato;
	}

	/**
	 * Sets the value of the formato property.
	 * 
	 * @param value
	 *            allowed object is {@link Formato }
	 * 
	 */
	public void setFormato(Formato value) {
		this.formato = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
