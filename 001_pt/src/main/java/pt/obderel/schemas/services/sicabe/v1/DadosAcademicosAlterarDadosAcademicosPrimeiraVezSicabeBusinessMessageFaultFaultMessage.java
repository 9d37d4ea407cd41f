/*
 * A checked exception for the SicabeBusinessMessage fault of the AlterarDadosAcademicosPrimeiraVez
 * operation; it uses the same detail element as the AlterarCursoInsituicao business fault, but a
 * separate class per operation.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.ws.WebFault;

import pt.obderel.schemas.data.sicabe.v1.SicabeBusinessMessage;

/**
 * Shares its detail element name and namespace with other business faults, so the declaring
 * operation decides which class is thrown.
 */
@WebFault( name = "SicabeBusinessMessage", targetNamespace = "http://schemas.dges.pt/data/sicabe/v1" )
public class DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeBusinessMessageFaultFaultMessage
        extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private SicabeBusinessMessage faultInfo;






    public DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeBusinessMessageFaultFaultMessage( final String message, final SicabeBusinessMessage faultInfo )
    {
        super( message );
        this.faultInfo = faultInfo;
    }






    /**
     * Stores the cause through super and the detail bean as given; both may be null.
     */
    public DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeBusinessMessageFaultFaultMessage( final String message, final SicabeBusinessMessage faultInfo, final Throwable cause )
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
