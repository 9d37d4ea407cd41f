/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (companycode.sapintegrationobjects): company code of a client, kept as given. */
package companycode.sapintegrationobjects;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyCode", propOrder = {"code"})
public class CompanyCode {

    @XmlElementRef(name = "Code", type = JAXBElement.class, required = false)
    protected JAXBElement<String> code;

    public JAXBElement<String> getCode() {
        return code;
    }

    public void setCode(JAXBElement<String> value) {
        this.code = value;
    }
}
