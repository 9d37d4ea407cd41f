package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TipoRegime.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TipoRegime">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TempoIntegral"/>
 *     &lt;enumeration value="TrabalhadorEstudanteTempoIntegral"/>
 *     &lt;enumeration value="TempoParcial"/>
 *     &lt;enumeration value="EstagioProfissional"/>
 *     &lt;enumeration value="TrabalhadorEstudanteTempoParcial"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TipoRegime")
@XmlEnum
public enum TipoRegime {


    /**
     * 
     *             Tempo integral
     *         
     * 
     */
    @XmlEnumValue("TempoIntegral")
    TEMPO_INTEGRAL("TempoIntegral"),

    /**
     * 
     *             Trabalhador estudante em tempo integral
     *         
     * 
     */
    @XmlEnumValue("TrabalhadorEstudanteTempoIntegral")
    TRABALHADOR_ESTUDANTE_TEMPO_INTEGRAL("TrabalhadorEstudanteTempoIntegral"),

    /**
     * 
     *             Regime parcial
     *         
     * 
     */
    @XmlEnumValue("TempoParcial")
    TEMPO_PARCIAL("TempoParcial"),

    /**
     * 
     *         Estagio
     *     
     * 
     */
    @XmlEnumValue("EstagioProfissional")
    ESTAGIO_PROFISSIONAL("EstagioProfissional"),

    /**
     * 
     *             Trabalhador estudante em tempo parcial
     *         
     * 
     */
    @XmlEnumValue("TrabalhadorEstudanteTempoParcial")
    TRABALHADOR_ESTUDANTE_TEMPO_PARCIAL("TrabalhadorEstudanteTempoParcial");
    /**
     * The schema literal. It differs from name(), e.g. TEMPO_PARCIAL holds "TempoParcial".
     */
    private final String value;

    TipoRegime(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against the literals; anything else, including null, throws
     * IllegalArgumentException.
     */
    public static TipoRegime fromValue(String v) {
        for (TipoRegime c: TipoRegime.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
