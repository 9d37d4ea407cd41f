package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PaymentMethod complex type: how much was paid, by which means, on which day.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMethod", propOrder = {
    "paymentMechanism",
    "paymentAmount",
    "paymentDate"
})
public class PaymentMethod {

    // PaymentMechanism is an optional free-text String; null leaves the element out, and no list
    // of codes is enforced here.
    @XmlElement(name = "PaymentMechanism")
    protected String paymentMechanism;
    // The amount is written with the scale the BigDecimal carries, so 12.5 and 12.50 come out as
    // different text.
    @XmlElement(name = "PaymentAmount", required = true)
    protected BigDecimal paymentAmount;
    // Declared as xs:date, so only year, month and day belong in this calendar.
    @XmlElement(name = "PaymentDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;

    /**
     * Gets the value of the paymentMechanism property.
     */
    public String getPaymentMechanism() {
        return paymentMechanism;
    }

    /**
     * Sets the value of the paymentMechanism property.
     */
    public void setPaymentMechanism(String value) {
        this.paymentMechanism = value;
    }

    /**
     * Gets the value of the paymentAmount property.
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Sets the value of the paymentAmount property.
     */
    public void setPaymentAmount(BigDecimal value) {
        this.paymentAmount = value;
    }

    /**
     * Gets the value of the paymentDate property.
     */
    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    /**
     * Sets the value of the paymentDate property.
     */
    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

}
