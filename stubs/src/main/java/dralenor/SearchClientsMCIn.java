/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (dralenor): client search request (company codes, NIF), kept as given. */
package dralenor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import selvitix.sapintegrationobjects.CompanyCodeList;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchClientsMCIn", namespace = "urn:DraleNor", propOrder = {"companyCodes", "nif"})
@XmlRootElement(name = "SearchClientsMCIn", namespace = "urn:DraleNor")
public class SearchClientsMCIn {

    @XmlElementRef(name = "CompanyCodes", namespace = "urn:DraleNor", type = JAXBElement.class, required = false)
    protected JAXBElement<CompanyCodeList> companyCodes;
    @XmlElementRef(name = "Nif", namespace = "urn:DraleNor", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nif;

    public JAXBElement<CompanyCodeList> getCompanyCodes() {
        return companyCodes;
    }

    public void setCompanyCodes(JAXBElement<CompanyCodeList> value) {
        this.companyCodes = value;
    }

    public JAXBElement<String> getNif() {
        return nif;
    }

    public void setNif(JAXBElement<String> value) {
        this.nif = value;
    }
}
