package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CurrencyPT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CurrencyPT">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EUR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CurrencyPT")
@XmlEnum
public enum CurrencyPT {

    /**
     * EUR is the only currency the schema allows, so fromValue throws IllegalArgumentException for
     * any other code, and NullPointerException for null.
     */
    EUR;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case sensitive, so "eur" is rejected.
     */
    public static CurrencyPT fromValue(String v) {
        return valueOf(v);
    }

}
