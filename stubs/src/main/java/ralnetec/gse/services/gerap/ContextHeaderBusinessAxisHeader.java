/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): business axis of the context header (company code, organizational unit, process id), kept as given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContextHeaderBusinessAxisHeader", namespace = "urn:GeRAP.Services.GSE.RalneTec", propOrder = {"companyCode", "organizationalUnit", "processId"})
public class ContextHeaderBusinessAxisHeader {

    @XmlElementRef(name = "CompanyCode", namespace = "urn:GeRAP.Services.GSE.RalneTec", type = JAXBElement.class, required = false)
    protected JAXBElement<String> companyCode;
    @XmlElementRef(name = "OrganizationalUnit", namespace = "urn:GeRAP.Services.GSE.RalneTec", type = JAXBElement.class, required = false)
    protected JAXBElement<String> organizationalUnit;
    @XmlElementRef(name = "ProcessId", namespace = "urn:GeRAP.Services.GSE.RalneTec", type = JAXBElement.class, required = false)
    protected JAXBElement<String> processId;

    public JAXBElement<String> getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(JAXBElement<String> value) {
        this.companyCode = value;
    }

    public JAXBElement<String> getOrganizationalUnit() {
        return organizationalUnit;
    }

    public void setOrganizationalUnit(JAXBElement<String> value) {
        this.organizationalUnit = value;
    }

    public JAXBElement<String> getProcessId() {
        return processId;
    }

    public void setProcessId(JAXBElement<String> value) {
        this.processId = value;
    }
}
