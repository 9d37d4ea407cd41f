package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TipoDocumentoIdentificacao.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TipoDocumentoIdentificacao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BI"/>
 *     &lt;enumeration value="NIF"/>
 *     &lt;enumeration value="Passaporte"/>
 *     &lt;enumeration value="BiNaoNacional"/>
 *     &lt;enumeration value="AutorizacaoResidencia"/>
 *     &lt;enumeration value="Outros"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TipoDocumentoIdentificacao")
@XmlEnum
public enum TipoDocumentoIdentificacao {


    /**
     * 
     *             Nacional
     *         
     * 
     */
    BI("BI"),

    NIF("NIF"),

    /**
     * The XML literal differs from the constant name, so this annotation is needed to map it.
     */
    @XmlEnumValue("Passaporte")
    PASSAPORTE("Passaporte"),

    /**
     * Maps the camel-case literal onto the underscored constant name.
     */
    @XmlEnumValue("BiNaoNacional")
    BI_NAO_NACIONAL("BiNaoNacional"),

    /**
     * Maps the camel-case literal onto the underscored constant name.
     */
    @XmlEnumValue("AutorizacaoResidencia")
    AUTORIZACAO_RESIDENCIA("AutorizacaoResidencia"),

    /**
     * 
     *             Qualquer outro
     *         
     * 
     */
    @XmlEnumValue("Outros")
    OUTROS("Outros");
    /**
     * The exact schema literal, which value() returns and fromValue matches against.
     */
    private final String value;

    TipoDocumentoIdentificacao(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; an unknown string or null throws IllegalArgumentException.
     */
    public static TipoDocumentoIdentificacao fromValue(String v) {
        for (TipoDocumentoIdentificacao c: TipoDocumentoIdentificacao.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
