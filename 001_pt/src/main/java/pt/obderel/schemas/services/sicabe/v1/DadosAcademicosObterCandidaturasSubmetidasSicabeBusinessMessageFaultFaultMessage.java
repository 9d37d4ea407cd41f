/*
 * Checked exception carrying a SicabeBusinessMessage as SOAP fault detail. A JAX-WS runtime maps a
 * fault to this class when its detail element equals the @WebFault name and namespace. The bean
 * stored at construction is what getFaultInfo later returns.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeBusinessMessage;

@WebFault(name = "SicabeBusinessMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1")
public class DadosAcademicosObterCandidaturasSubmetidasSicabeBusinessMessageFaultFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SicabeBusinessMessage faultInfo;

    /**
     * No validation is done: a null faultInfo is kept and returned as is.
     */
    public DadosAcademicosObterCandidaturasSubmetidasSicabeBusinessMessageFaultFaultMessage(String message, SicabeBusinessMessage faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Chains cause through Exception so the original failure stays reachable via getCause.
     */
    public DadosAcademicosObterCandidaturasSubmetidasSicabeBusinessMessageFaultFaultMessage(String message, SicabeBusinessMessage faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeBusinessMessage
     */
    public SicabeBusinessMessage getFaultInfo() {
        return faultInfo;
    }

}
