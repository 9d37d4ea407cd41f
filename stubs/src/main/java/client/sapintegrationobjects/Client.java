/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (client.sapintegrationobjects): a client found by a search (code, NIF, company code), kept as given. */
package client.sapintegrationobjects;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

import companycode.sapintegrationobjects.CompanyCode;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Client", propOrder = {"code", "companyCode", "nif"})
public class Client {

    @XmlElementRef(name = "Code", type = JAXBElement.class, required = false)
    protected JAXBElement<String> code;
    @XmlElementRef(name = "CompanyCode", type = JAXBElement.class, required = false)
    protected JAXBElement<CompanyCode> companyCode;
    @XmlElementRef(name = "NIF", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nif;

    public JAXBElement<String> getCode() {
        return code;
    }

    public void setCode(JAXBElement<String> value) {
        this.code = value;
    }

    public JAXBElement<CompanyCode> getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(JAXBElement<CompanyCode> value) {
        this.companyCode = value;
    }

    public JAXBElement<String> getNIF() {
        return nif;
    }

    public void setNIF(JAXBElement<String> value) {
        this.nif = value;
    }
}
