/*
 * Checked exception wrapping a SicabeValidationMessage as SOAP fault detail. A JAX-WS runtime
 * selects it when the fault's detail element matches the @WebFault name and namespace. Catching
 * code retrieves the validation bean via getFaultInfo.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeValidationMessage;

@WebFault(name = "SicabeValidationMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1")
public class DadosAcademicosRegistarMatriculaAlunoSicabeValidationMessageFaultFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SicabeValidationMessage faultInfo;

    /**
     * Keeps faultInfo as passed, null allowed, for later return by getFaultInfo.
     */
    public DadosAcademicosRegistarMatriculaAlunoSicabeValidationMessageFaultFaultMessage(String message, SicabeValidationMessage faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Identical storage, with cause also recorded in the exception chain.
     */
    public DadosAcademicosRegistarMatriculaAlunoSicabeValidationMessageFaultFaultMessage(String message, SicabeValidationMessage faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeValidationMessage
     */
    public SicabeValidationMessage getFaultInfo() {
        return faultInfo;
    }

}
