package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Type of a receipt in SAF-T (PT): RC receipt under the cash VAT scheme, RG any other receipt.
 */
@XmlType(name = "SAFTPTPaymentType")
@XmlEnum
public enum SAFTPTPaymentType {

    RC,
    RG;

    public String value() {
        // Returns the constant name, so renaming a constant changes the code written to the XML.
        return name();
    }

    /**
     * Matching is exact and case sensitive; an unknown code throws IllegalArgumentException.
     */
    public static SAFTPTPaymentType fromValue(String v) {
        // A null code throws NullPointerException, not IllegalArgumentException.
        return valueOf(v);
    }

}
