/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.ilcr.gerfip.pelrevan): RegisterLogisticInvoice request wrapper; keeps what it is given. */
package v1.ilcr.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterLogisticInvoice", propOrder = {"correlationId", "companyCode", "header", "items"})
@XmlRootElement(name = "RegisterLogisticInvoice", namespace = "urn:pelrevan.gerfip.ilcr.v1")
public class RegisterLogisticInvoice {
    @XmlElement(name = "CorrelationId")
    protected String correlationId;
    @XmlElement(name = "CompanyCode")
    protected String companyCode;
    @XmlElement(name = "Header")
    protected Header header;
    @XmlElement(name = "Items")
    protected Items items;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header value) {
        this.header = value;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items value) {
        this.items = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Header {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Items {
    }
}
