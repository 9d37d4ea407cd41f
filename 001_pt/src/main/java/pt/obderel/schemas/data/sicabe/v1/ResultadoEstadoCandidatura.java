package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResultadoEstadoCandidatura.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ResultadoEstadoCandidatura">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Indeferida"/>
 *     &lt;enumeration value="Deferida"/>
 *     &lt;enumeration value="NaoDeterminado"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ResultadoEstadoCandidatura")
@XmlEnum
public enum ResultadoEstadoCandidatura {


    /**
     * 
     *             Indeferida
     *         
     * 
     */
    @XmlEnumValue("Indeferida")
    INDEFERIDA("Indeferida"),

    /**
     * 
     *             Deferida
     *         
     * 
     */
    @XmlEnumValue("Deferida")
    DEFERIDA("Deferida"),

    /**
     * 
     *             Nao Determinado
     *         
     * 
     */
    @XmlEnumValue("NaoDeterminado")
    NAO_DETERMINADO("NaoDeterminado");
    /**
     * Holds the exact XML literal for this constant. This differs from name(), e.g.
     * NAO_DETERMINADO holds "NaoDeterminado".
     */
    private final String value;

    ResultadoEstadoCandidatura(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly and case-sensitively against the XML literal. An unknown string or null
     * throws IllegalArgumentException.
     */
    public static ResultadoEstadoCandidatura fromValue(String v) {
        for (ResultadoEstadoCandidatura c: ResultadoEstadoCandidatura.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
