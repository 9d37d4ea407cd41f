/*
 * A checked exception that JAX-WS maps to the SicabeBusinessMessage SOAP fault of the
 * AlterarCursoInsituicao operation; the message becomes the exception text and faultInfo carries
 * the fault detail.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeBusinessMessage;

/**
 * The detail element lives in the data namespace, not the service namespace, and fault matching
 * uses this qualified name.
 */
@WebFault( name = "SicabeBusinessMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1" )
public class DadosAcademicosAlterarCursoInsituicaoSicabeBusinessMessageFaultFaultMessage
        extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SicabeBusinessMessage faultInfo;






    public DadosAcademicosAlterarCursoInsituicaoSicabeBusinessMessageFaultFaultMessage( final String message, final SicabeBusinessMessage faultInfo )
    {
        super( message );
        this.faultInfo = faultInfo;
    }






    /**
     * Keeps the underlying cause as well, so it stays in the exception chain.
     */
    public DadosAcademicosAlterarCursoInsituicaoSicabeBusinessMessageFaultFaultMessage( final String message, final SicabeBusinessMessage faultInfo, final Throwable cause )
    {
        super( message, cause );
        this.faultInfo = faultInfo;
    }






    /**
     *
     * @return
     *
     *         returns fault bean: pt.obderel.schemas.data.sicabe.v1.SicabeBusinessMessage
     */
    public SicabeBusinessMessage getFaultInfo()
    {
        return faultInfo;
    }

}
