/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (ralnetec.gse.services.gerap): JAXB factory for the context header parts; builds new, empty beans and wraps the values it is given. */
package ralnetec.gse.services.gerap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:GeRAP.Services.GSE.RalneTec";
    private final static QName _ContextHeaderBusinessAxisHeaderCompanyCode_QNAME = new QName(NS, "CompanyCode");
    private final static QName _ContextHeaderBusinessAxisHeaderOrganizationalUnit_QNAME = new QName(NS, "OrganizationalUnit");
    private final static QName _ContextHeaderBusinessAxisHeaderProcessId_QNAME = new QName(NS, "ProcessId");

    public ObjectFactory() {
    }

    public ContextHeader createContextHeader() {
        return new ContextHeader();
    }

    public ContextHeaderBusinessAxisHeader createContextHeaderBusinessAxisHeader() {
        return new ContextHeaderBusinessAxisHeader();
    }

    public ContextHeaderChannelAxisHeader createContextHeaderChannelAxisHeader() {
        return new ContextHeaderChannelAxisHeader();
    }

    public ContextHeaderIdentityAxisHeader createContextHeaderIdentityAxisHeader() {
        return new ContextHeaderIdentityAxisHeader();
    }

    public ContextHeaderSubscriprionAxisHeader createContextHeaderSubscriprionAxisHeader() {
        return new ContextHeaderSubscriprionAxisHeader();
    }

    @XmlElementDecl(namespace = NS, name = "CompanyCode", scope = ContextHeaderBusinessAxisHeader.class)
    public JAXBElement<String> createContextHeaderBusinessAxisHeaderCompanyCode(String value) {
        return new JAXBElement<String>(_ContextHeaderBusinessAxisHeaderCompanyCode_QNAME, String.class, ContextHeaderBusinessAxisHeader.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "OrganizationalUnit", scope = ContextHeaderBusinessAxisHeader.class)
    public JAXBElement<String> createContextHeaderBusinessAxisHeaderOrganizationalUnit(String value) {
        return new JAXBElement<String>(_ContextHeaderBusinessAxisHeaderOrganizationalUnit_QNAME, String.class, ContextHeaderBusinessAxisHeader.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "ProcessId", scope = ContextHeaderBusinessAxisHeader.class)
    public JAXBElement<String> createContextHeaderBusinessAxisHeaderProcessId(String value) {
        return new JAXBElement<String>(_ContextHeaderBusinessAxisHeaderProcessId_QNAME, String.class, ContextHeaderBusinessAxisHeader.class, value);
    }
}
