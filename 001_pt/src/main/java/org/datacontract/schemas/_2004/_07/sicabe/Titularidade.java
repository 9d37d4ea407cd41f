/*
 * Holds five optional Boolean flags that JAXB binds to the elements of the Titularidade schema
 * type and writes in the order propOrder lists. Because access is by field, JAXB reads and sets
 * these fields directly, so the accessors below take no part in binding.
 */
package org.datacontract.schemas._2004._07.sicabe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Titularidade", propOrder = {
    "titularCET",
    "titularCSTP",
    "titularDoutoramento",
    "titularLicenciatura",
    "titularMestrado"
})
public class Titularidade {

    // Boxed Boolean lets each flag be absent: a null field is left out when marshalled, and the
    // field stays null when its element is missing on input.
    @XmlElement(name = "TitularCET")
    protected Boolean titularCET;
    @XmlElement(name = "TitularCSTP")
    protected Boolean titularCSTP;
    @XmlElement(name = "TitularDoutoramento")
    protected Boolean titularDoutoramento;
    @XmlElement(name = "TitularLicenciatura")
    protected Boolean titularLicenciatura;
    @XmlElement(name = "TitularMestrado")
    protected Boolean titularMestrado;

    // The getters use the is prefix even though they return Boolean, so callers must handle null
    // rather than rely on false as a default.
    public Boolean isTitularCET() {
        return titularCET;
    }

    public void setTitularCET(Boolean value) {
        this.titularCET = value;
    }

    public Boolean isTitularCSTP() {
        return titularCSTP;
    }

    public void setTitularCSTP(Boolean value) {
        this.titularCSTP = value;
    }

    public Boolean isTitularDoutoramento() {
        return titularDoutoramento;
    }

    public void setTitularDoutoramento(Boolean value) {
        this.titularDoutoramento = value;
    }

    public Boolean isTitularLicenciatura() {
        return titularLicenciatura;
    }

    public void setTitularLicenciatura(Boolean value) {
        this.titularLicenciatura = value;
    }

    public Boolean isTitularMestrado() {
        return titularMestrado;
    }

    public void setTitularMestrado(Boolean value) {
        this.titularMestrado = value;
    }

}
