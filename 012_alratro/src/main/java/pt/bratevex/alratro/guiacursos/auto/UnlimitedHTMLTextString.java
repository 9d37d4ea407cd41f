package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This is a named schema type, not a root element. The formato attribute is required and bound to
 * the Formato type, unlike the plain string formato in the sibling classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unlimitedHTMLTextString", propOrder = {
    "value"
})
public class UnlimitedHTMLTextString {

    // The normalized string adapter replaces tab, carriage return and newline characters with
    // spaces in both directions. Line breaks in the text are therefore lost. For example, "a\nb"
    // becomes "a b".
    @XmlValue
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String value;
    // This is required by the schema, but without validation a missing or unmatched attribute
    // leaves it null.
    @XmlAttribute(name = "formato", required = true)
    protected Formato formato;

    /**
     * Gets the value of the formato property.
     * 
     * @return
     *     possible object is
     *     {@link Formato }
     *     
     */
    public Formato getFormato() {
        return formato;
    }

    /**
     * Sets the value of the formato property.
     * 
     * @param value
     *     allowed object is
     *     {@link Formato }
     *     
     */
    public void setFormato(Formato value) {
        this.formato = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
