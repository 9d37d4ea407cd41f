package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Origin of a billing document in SAF-T (PT): P produced by the application, I integrated from
 * another application, M recovered or typed in manually.
 */
@XmlType(name = "SAFTPTSourceBilling")
@XmlEnum
public enum SAFTPTSourceBilling {

    P,
    I,
    M;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case sensitive; an unknown code throws IllegalArgumentException.
     */
    public static SAFTPTSourceBilling fromValue(String v) {
        // A null code throws NullPointerException, not IllegalArgumentException.
        return valueOf(v);
    }

}
