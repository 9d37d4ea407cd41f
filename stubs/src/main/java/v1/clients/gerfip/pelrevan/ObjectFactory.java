/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v1.clients.gerfip.pelrevan): JAXB factory for the CreateClient parts; builds new, empty beans. */
package v1.clients.gerfip.pelrevan;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CreateClient.CentralData createCreateClientCentralData() {
        return new CreateClient.CentralData();
    }

    public CreateClient.CompanyData createCreateClientCompanyData() {
        return new CreateClient.CompanyData();
    }

    public CreateClient.SalesData createCreateClientSalesData() {
        return new CreateClient.SalesData();
    }
}
