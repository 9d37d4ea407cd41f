/*
 * A checked exception for the SicabeErrorMessage fault of the AlterarCursoInsituicao operation; it
 * pairs the exception message with the detail bean read from or written to the fault.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage;

/**
 * The name plus the data namespace identify the detail element, which lets the runtime choose this
 * class for a matching fault.
 */
@WebFault( name = "SicabeErrorMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1" )
public class DadosAcademicosAlterarCursoInsituicaoSicabeErrorMessageFaultFaultMessage
        extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SicabeErrorMessage faultInfo;






    /**
     * faultInfo is stored as given, with no null check, so getFaultInfo returns exactly this
     * value.
     */
    public DadosAcademicosAlterarCursoInsituicaoSicabeErrorMessageFaultFaultMessage( final String message, final SicabeErrorMessage faultInfo )
    {
        super( message );
        this.faultInfo = faultInfo;
    }






    public DadosAcademicosAlterarCursoInsituicaoSicabeErrorMessageFaultFaultMessage( final String message, final SicabeErrorMessage faultInfo, final Throwable cause )
    {
        super( message, cause );
        this.faultInfo = faultInfo;
    }






    /**
     *
     * @return
     *
     *         returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage
     */
    public SicabeErrorMessage getFaultInfo()
    {
        return faultInfo;
    }

}
