/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (companycode.sapintegrationobjects): JAXB registry of the generated client, named by @XmlSeeAlso: the element of a company code. */
package companycode.sapintegrationobjects;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * No createCompanyCode() here, unlike an xjc-generated factory.
     */
    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "", name = "Code", scope = CompanyCode.class)
    public JAXBElement<String> createCompanyCodeCode(String value) {
        return new JAXBElement<String>(new QName("", "Code"), String.class, CompanyCode.class, value);
    }
}
