package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The format of a text element of the course guide (its "formato" attribute): plain text or HTML.
 */
@XmlType(name = "formato")
@XmlEnum
public enum Formato {

	/**
	 * JAXB reads and writes the XmlEnumValue strings, not the constant names, so keep them equal
	 * to value.
	 */
	@XmlEnumValue("text")
	TEXT("text"),
	@XmlEnumValue("html")
	HTML("html");

	private final String value;

	Formato(String v) {
		value = v;
	}

	/** The attribute value written in the XML. */
	public String value() {
		return value;
	}

}
