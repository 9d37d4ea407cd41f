/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (dralenor): JAXB factory for the client search request and answer; builds a new, empty request and wraps the values it is given. */
package dralenor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import selvitix.sapintegrationobjects.CompanyCodeList;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:DraleNor";
    private final static QName _SearchClientsMCInCompanyCodes_QNAME = new QName(NS, "CompanyCodes");
    private final static QName _SearchClientsMCInNif_QNAME = new QName(NS, "Nif");

    /**
     * Only SearchClientsMCIn gets a create method; an xjc-generated factory has one for each class
     * of its package.
     */
    public ObjectFactory() {
    }

    public SearchClientsMCIn createSearchClientsMCIn() {
        return new SearchClientsMCIn();
    }

    @XmlElementDecl(namespace = NS, name = "CompanyCodes", scope = SearchClientsMCIn.class)
    public JAXBElement<CompanyCodeList> createSearchClientsMCInCompanyCodes(CompanyCodeList value) {
        return new JAXBElement<CompanyCodeList>(_SearchClientsMCInCompanyCodes_QNAME, CompanyCodeList.class, SearchClientsMCIn.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Clients", scope = SearchClientsMCOut.class)
    public JAXBElement<clientcollection.sapintegrationobjects.ClientCollection> createSearchClientsMCOutClients(clientcollection.sapintegrationobjects.ClientCollection value) {
        return new JAXBElement<clientcollection.sapintegrationobjects.ClientCollection>(new QName(NS, "Clients"), clientcollection.sapintegrationobjects.ClientCollection.class, SearchClientsMCOut.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "Nif", scope = SearchClientsMCIn.class)
    public JAXBElement<String> createSearchClientsMCInNif(String value) {
        return new JAXBElement<String>(_SearchClientsMCInNif_QNAME, String.class, SearchClientsMCIn.class, value);
    }
}
