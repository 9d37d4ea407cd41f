/*
 * A checked exception for the SicabeValidationMessage fault of the AlterarCursoInsituicao
 * operation; it keeps the fault detail bean beside the usual exception message and optional cause.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeValidationMessage;

/**
 * The detail element name SicabeValidationMessage in the data namespace selects this class when a
 * matching fault arrives.
 */
@WebFault( name = "SicabeValidationMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1" )
public class DadosAcademicosAlterarCursoInsituicaoSicabeValidationMessageFaultFaultMessage
        extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SicabeValidationMessage faultInfo;






    public DadosAcademicosAlterarCursoInsituicaoSicabeValidationMessageFaultFaultMessage( final String message, final SicabeValidationMessage faultInfo )
    {
        super( message );
        this.faultInfo = faultInfo;
    }






    /**
     * Chains the cause through super so the stack trace keeps the original failure.
     */
    public DadosAcademicosAlterarCursoInsituicaoSicabeValidationMessageFaultFaultMessage( final String message, final SicabeValidationMessage faultInfo, final Throwable cause )
    {
        super( message, cause );
        this.faultInfo = faultInfo;
    }






    /**
     *
     * @return
     *
     *         returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeValidationMessage
     */
    public SicabeValidationMessage getFaultInfo()
    {
        return faultInfo;
    }

}
