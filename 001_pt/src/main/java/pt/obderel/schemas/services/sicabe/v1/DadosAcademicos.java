/*
 * Declares the SOAP contract of a service with six operations, each taking one request object and
 * returning one response object. JAX-WS places the argument inside the wrapper class named by
 * @RequestWrapper, sends it, and unwraps the return value from the class named by
 * @ResponseWrapper, pulling it out of that class's Result field. Each operation declares three
 * checked faults of its own, carrying business, error or validation detail beans. The interface
 * holds no state; the JAX-WS runtime supplies the implementation, as a client proxy or as a server
 * endpoint.
 */
package pt.obderel.schemas.services.sicabe.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaRequest;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoRequest;

/**
 * The name and targetNamespace fix the qualified port type and element names on the wire, so they
 * must stay equal to what the peer's service description uses.
 */
@WebService( name = "DadosAcademicos", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
@XmlSeeAlso( {

        // Registers every object factory with the JAXB context, so element declarations reached
        // only through JAXBElement fields or fault details are known when marshalling; removing a
        // factory would leave its elements unbound at runtime.
        com.microsoft.schemas._2003._10.serialization.ObjectFactory.class, com.microsoft.schemas._2003._10.serialization.arrays.ObjectFactory.class, org.datacontract.schemas._2004._07.sicabe.ObjectFactory.class, pt.obderel.schemas.data.sicabe.v1.ObjectFactory.class, ObjectFactory.class

} )
public interface DadosAcademicos
{


    // The action is sent as the SOAP action of this call; the wrappers make the argument the child
    // request of RegistarMatriculaAluno and read the return value from
    // RegistarMatriculaAlunoResult inside RegistarMatriculaAlunoResponse.
    @WebMethod( operationName = "RegistarMatriculaAluno", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/RegistarMatriculaAluno" )
    @WebResult( name = "RegistarMatriculaAlunoResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "RegistarMatriculaAluno", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.RegistarMatriculaAluno" )
    @ResponseWrapper( localName = "RegistarMatriculaAlunoResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.RegistarMatriculaAlunoResponse" )

    public pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse registarMatriculaAluno( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) RegistarMatriculaAlunoRequest request ) throws DadosAcademicosRegistarMatriculaAlunoSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosRegistarMatriculaAlunoSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosRegistarMatriculaAlunoSicabeValidationMessageFaultFaultMessage;


    // Traced through the shown classes: request is set into AlterarCursoInsituicao.request as a
    // JAXBElement, and the value of AlterarCursoInsituicaoResponse.alterarCursoInsituicaoResult is
    // returned. The three faults carry SicabeBusinessMessage, SicabeErrorMessage and
    // SicabeValidationMessage details. The return type is fully qualified because the wrapper
    // class in this package has the same simple name.
    @WebMethod( operationName = "AlterarCursoInsituicao", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/AlterarCursoInsituicao" )
    @WebResult( name = "AlterarCursoInsituicaoResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "AlterarCursoInsituicao", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarCursoInsituicao" )
    @ResponseWrapper( localName = "AlterarCursoInsituicaoResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarCursoInsituicaoResponse" )
    public pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse alterarCursoInsituicao( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) AlterarCursoInsituicaoRequest request ) throws DadosAcademicosAlterarCursoInsituicaoSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosAlterarCursoInsituicaoSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosAlterarCursoInsituicaoSicabeValidationMessageFaultFaultMessage;


    // Follows the same wrapped pattern: the argument goes into
    // AlterarDadosAcademicosRestantesCasos.request, and the result is read from
    // alterarDadosAcademicosRestantesCasosResult of the response wrapper, whose name the
    // @WebResult name mirrors.
    @WebMethod( operationName = "AlterarDadosAcademicosRestantesCasos", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/AlterarDadosAcademicosRestantesCasos" )
    @WebResult( name = "AlterarDadosAcademicosRestantesCasosResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "AlterarDadosAcademicosRestantesCasos", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarDadosAcademicosRestantesCasos" )
    @ResponseWrapper( localName = "AlterarDadosAcademicosRestantesCasosResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse" )
    public pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse alterarDadosAcademicosRestantesCasos( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) AlterarDadosAcademicosRestantesCasosRequest request ) throws DadosAcademicosAlterarDadosAcademicosRestantesCasosSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosAlterarDadosAcademicosRestantesCasosSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosAlterarDadosAcademicosRestantesCasosSicabeValidationMessageFaultFaultMessage;


    // The argument is placed in AlterarDadosAcademicosPrimeiraVez.request and the return value
    // taken from the wrapper's alterarDadosAcademicosPrimeiraVezResult; each fault class name
    // joins the interface, operation and detail element names.
    @WebMethod( operationName = "AlterarDadosAcademicosPrimeiraVez", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/AlterarDadosAcademicosPrimeiraVez" )
    @WebResult( name = "AlterarDadosAcademicosPrimeiraVezResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "AlterarDadosAcademicosPrimeiraVez", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarDadosAcademicosPrimeiraVez" )
    @ResponseWrapper( localName = "AlterarDadosAcademicosPrimeiraVezResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse" )
    public pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse alterarDadosAcademicosPrimeiraVez( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) AlterarDadosAcademicosPrimeiraVezRequest request ) throws DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosAlterarDadosAcademicosPrimeiraVezSicabeValidationMessageFaultFaultMessage;


    // The action string ends in the operation name, and the wrapper local names are the operation
    // name with and without the Response suffix, the same rule the other operations use.
    @WebMethod( operationName = "ObterEstadoCandidatura", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/ObterEstadoCandidatura" )
    @WebResult( name = "ObterEstadoCandidaturaResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "ObterEstadoCandidatura", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.ObterEstadoCandidatura" )
    @ResponseWrapper( localName = "ObterEstadoCandidaturaResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.ObterEstadoCandidaturaResponse" )
    public pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse obterEstadoCandidatura( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) ObterEstadoCandidaturaRequest request ) throws DadosAcademicosObterEstadoCandidaturaSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosObterEstadoCandidaturaSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosObterEstadoCandidaturaSicabeValidationMessageFaultFaultMessage;


    // Declares business, error and validation faults like the other five operations; callers must
    // handle all three checked exceptions, since the compiler requires each declared fault to be
    // caught or rethrown.
    @WebMethod( operationName = "ObterCandidaturasSubmetidas", action = "http://schemas.dges.pt/services/sicabe/v1/DadosAcademicos/ObterCandidaturasSubmetidas" )
    @WebResult( name = "ObterCandidaturasSubmetidasResult", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" )
    @RequestWrapper( localName = "ObterCandidaturasSubmetidas", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.ObterCandidaturasSubmetidas" )
    @ResponseWrapper( localName = "ObterCandidaturasSubmetidasResponse", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1", className = "pt.obderel.schemas.services.sicabe.v1.ObterCandidaturasSubmetidasResponse" )
    public pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse obterCandidaturasSubmetidas( @WebParam( name = "request", targetNamespace = "http://schemas.dges.pt/services/sicabe/v1" ) ObterCandidaturasSubmetidasRequest request ) throws DadosAcademicosObterCandidaturasSubmetidasSicabeBusinessMessageFaultFaultMessage,
            DadosAcademicosObterCandidaturasSubmetidasSicabeErrorMessageFaultFaultMessage,
            DadosAcademicosObterCandidaturasSubmetidasSicabeValidationMessageFaultFaultMessage;



}
