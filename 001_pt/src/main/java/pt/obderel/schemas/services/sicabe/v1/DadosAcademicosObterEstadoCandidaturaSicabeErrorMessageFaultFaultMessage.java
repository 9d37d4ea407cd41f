/*
 * Checked exception with a SicabeErrorMessage as its SOAP fault detail. A JAX-WS runtime maps a
 * fault to it when the detail element equals the @WebFault name and namespace. Callers catch it
 * and read the bean with getFaultInfo.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage;

@WebFault(name = "SicabeErrorMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1")
public class DadosAcademicosObterEstadoCandidaturaSicabeErrorMessageFaultFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SicabeErrorMessage faultInfo;

    /**
     * Stores faultInfo without copying or checking it for null.
     */
    public DadosAcademicosObterEstadoCandidaturaSicabeErrorMessageFaultFaultMessage(String message, SicabeErrorMessage faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Records cause too, so it appears in getCause and stack traces.
     */
    public DadosAcademicosObterEstadoCandidaturaSicabeErrorMessageFaultFaultMessage(String message, SicabeErrorMessage faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage
     */
    public SicabeErrorMessage getFaultInfo() {
        return faultInfo;
    }

}
