/*
 * Checked exception that carries a SicabeErrorMessage as the detail of a SOAP fault. The @WebFault
 * name and namespace let a JAX-WS runtime match an incoming fault detail element to this class.
 * The caller then reads the bean back through getFaultInfo.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage;

@WebFault(name = "SicabeErrorMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1")
public class DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeErrorMessageFaultFaultMessage extends Exception {

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SicabeErrorMessage faultInfo;

    /**
     * Stores faultInfo as given without any null check, so getFaultInfo returns null if null is
     * passed here.
     */
    public DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeErrorMessageFaultFaultMessage(String message, SicabeErrorMessage faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but chains cause so that getCause exposes the underlying
     * failure.
     */
    public DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeErrorMessageFaultFaultMessage(String message, SicabeErrorMessage faultInfo, Throwable cause) {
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
