/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (client.sapintegrationobjects): JAXB registry of the generated client, named by @XmlSeeAlso: the elements of a client. */
package client.sapintegrationobjects;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import companycode.sapintegrationobjects.CompanyCode;

@XmlRegistry
public class ObjectFactory {

    /**
     * No createClient() here, unlike an xjc-generated factory, which has one for each class.
     */
    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "", name = "Code", scope = Client.class)
    public JAXBElement<String> createClientCode(String value) {
        return new JAXBElement<String>(new QName("", "Code"), String.class, Client.class, value);
    }

    @XmlElementDecl(namespace = "", name = "CompanyCode", scope = Client.class)
    public JAXBElement<CompanyCode> createClientCompanyCode(CompanyCode value) {
        return new JAXBElement<CompanyCode>(new QName("", "CompanyCode"), CompanyCode.class, Client.class, value);
    }

    @XmlElementDecl(namespace = "", name = "NIF", scope = Client.class)
    public JAXBElement<String> createClientNIF(String value) {
        return new JAXBElement<String>(new QName("", "NIF"), String.class, Client.class, value);
    }
}
