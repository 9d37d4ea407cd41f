/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (financialservices.integration.gerap): fault of a service operation, only named in throws clauses. */
package financialservices.integration.gerap;

public class FinancialServicesInitiateIFCRProcessValidationErrorFaultMessage extends Exception {

    private static final long serialVersionUID = 1L;

    public FinancialServicesInitiateIFCRProcessValidationErrorFaultMessage(String message) {
        super(message);
    }
}
