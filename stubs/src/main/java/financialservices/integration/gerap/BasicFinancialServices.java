/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (financialservices.integration.gerap): port interface of the basic financial services, with the operations the parts call. */
package financialservices.integration.gerap;

import dralenor.SearchClientsMCIn;
import dralenor.SearchClientsMCOut;
import ralnetec.gse.services.gerap.ContextHeader;
import v1.clients.gerfip.pelrevan.CreateClient;
import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;

public interface BasicFinancialServices {

    public void createClient(String correlationId, CreateClient.CentralData centralData, CreateClient.CompanyData companyData, CreateClient.SalesData salesData, ContextHeader contextHeader);

    public SearchClientsMCOut searchClients(SearchClientsMCIn parameters, ContextHeader contextHeader) throws FinancialServicesSearchClientsSAPIntegrationFaultExceptionFaultMessage;

    public void submitIfcrProcess(IfcrProcessInput ifcrProcessInput, ContextHeader contextHeader);
}
