package pt.obderel.schemas.services.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaRequest;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoRequest;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the pt.obderel.schemas.services.sicabe.v1 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RegistarMatriculaAlunoRequest_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1", "request");
    private final static QName _RegistarMatriculaAlunoResponseRegistarMatriculaAlunoResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "RegistarMatriculaAlunoResult");
    private final static QName _AlterarCursoInsituicaoResponseAlterarCursoInsituicaoResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "AlterarCursoInsituicaoResult");
    private final static QName _AlterarDadosAcademicosRestantesCasosResponseAlterarDadosAcademicosRestantesCasosResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "AlterarDadosAcademicosRestantesCasosResult");
    private final static QName _AlterarDadosAcademicosPrimeiraVezResponseAlterarDadosAcademicosPrimeiraVezResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "AlterarDadosAcademicosPrimeiraVezResult");
    private final static QName _ObterEstadoCandidaturaResponseObterEstadoCandidaturaResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "ObterEstadoCandidaturaResult");
    private final static QName _ObterCandidaturasSubmetidasResponseObterCandidaturasSubmetidasResult_QNAME = new QName(
	    "http://schemas.dges.pt/services/sicabe/v1",
	    "ObterCandidaturasSubmetidasResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: pt.obderel.schemas.services.sicabe.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RegistarMatriculaAluno }
     * 
     */
    public RegistarMatriculaAluno createRegistarMatriculaAluno() {
	// Plain constructors need no element name because each wrapper class carries its own
	// @XmlRootElement.
	return new RegistarMatriculaAluno();
    }

    /**
     * Create an instance of {@link RegistarMatriculaAlunoResponse }
     * 
     */
    public RegistarMatriculaAlunoResponse createRegistarMatriculaAlunoResponse() {
	return new RegistarMatriculaAlunoResponse();
    }

    /**
     * Create an instance of {@link AlterarCursoInsituicao }
     * 
     */
    public AlterarCursoInsituicao createAlterarCursoInsituicao() {
	return new AlterarCursoInsituicao();
    }

    /**
     * Create an instance of {@link AlterarCursoInsituicaoResponse }
     * 
     */
    public AlterarCursoInsituicaoResponse createAlterarCursoInsituicaoResponse() {
	return new AlterarCursoInsituicaoResponse();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosRestantesCasos }
     * 
     */
    public AlterarDadosAcademicosRestantesCasos createAlterarDadosAcademicosRestantesCasos() {
	return new AlterarDadosAcademicosRestantesCasos();
    }

    /**
     * Create an instance of
     * {@link AlterarDadosAcademicosRestantesCasosResponse }
     * 
     */
    public AlterarDadosAcademicosRestantesCasosResponse createAlterarDadosAcademicosRestantesCasosResponse() {
	return new AlterarDadosAcademicosRestantesCasosResponse();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosPrimeiraVez }
     * 
     */
    public AlterarDadosAcademicosPrimeiraVez createAlterarDadosAcademicosPrimeiraVez() {
	return new AlterarDadosAcademicosPrimeiraVez();
    }

    /**
     * Create an instance of
     * {@link AlterarDadosAcademicosPrimeiraVezResponse }
     * 
     */
    public AlterarDadosAcademicosPrimeiraVezResponse createAlterarDadosAcademicosPrimeiraVezResponse() {
	return new AlterarDadosAcademicosPrimeiraVezResponse();
    }

    /**
     * Create an instance of {@link ObterEstadoCandidatura }
     * 
     */
    public ObterEstadoCandidatura createObterEstadoCandidatura() {
	return new ObterEstadoCandidatura();
    }

    /**
     * Create an instance of {@link ObterEstadoCandidaturaResponse }
     * 
     */
    public ObterEstadoCandidaturaResponse createObterEstadoCandidaturaResponse() {
	return new ObterEstadoCandidaturaResponse();
    }

    /**
     * Create an instance of {@link ObterCandidaturasSubmetidas }
     * 
     */
    public ObterCandidaturasSubmetidas createObterCandidaturasSubmetidas() {
	return new ObterCandidaturasSubmetidas();
    }

    /**
     * Create an instance of {@link ObterCandidaturasSubmetidasResponse }
     * 
     */
    public ObterCandidaturasSubmetidasResponse createObterCandidaturasSubmetidasResponse() {
	return new ObterCandidaturasSubmetidasResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link RegistarMatriculaAlunoRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = RegistarMatriculaAluno.class)
    public JAXBElement<RegistarMatriculaAlunoRequest> createRegistarMatriculaAlunoRequest(
	    RegistarMatriculaAlunoRequest value) {
	// The first argument is the element name, the second the declared value type, the third the
	// scope class matching @XmlElementDecl. A null value is allowed and yields an element with no
	// content.
	return new JAXBElement<RegistarMatriculaAlunoRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		RegistarMatriculaAlunoRequest.class,
		RegistarMatriculaAluno.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "RegistarMatriculaAlunoResult", scope = RegistarMatriculaAlunoResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse> createRegistarMatriculaAlunoResponseRegistarMatriculaAlunoResult(
	    pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse value) {
	// The value type is the data-package class of the same simple name as this package's wrapper,
	// so it is fully qualified. The scope is the service-package wrapper.
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse>(
		_RegistarMatriculaAlunoResponseRegistarMatriculaAlunoResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse.class,
		RegistarMatriculaAlunoResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link AlterarCursoInsituicaoRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = AlterarCursoInsituicao.class)
    public JAXBElement<AlterarCursoInsituicaoRequest> createAlterarCursoInsituicaoRequest(
	    AlterarCursoInsituicaoRequest value) {
	// The shared "request" QName is reused on purpose. The scope argument,
	// AlterarCursoInsituicao.class, picks this declaration over the other five with the same name.
	return new JAXBElement<AlterarCursoInsituicaoRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		AlterarCursoInsituicaoRequest.class,
		AlterarCursoInsituicao.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "AlterarCursoInsituicaoResult", scope = AlterarCursoInsituicaoResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse> createAlterarCursoInsituicaoResponseAlterarCursoInsituicaoResult(
	    pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse value) {
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse>(
		_AlterarCursoInsituicaoResponseAlterarCursoInsituicaoResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse.class,
		AlterarCursoInsituicaoResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link AlterarDadosAcademicosRestantesCasosRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = AlterarDadosAcademicosRestantesCasos.class)
    public JAXBElement<AlterarDadosAcademicosRestantesCasosRequest> createAlterarDadosAcademicosRestantesCasosRequest(
	    AlterarDadosAcademicosRestantesCasosRequest value) {
	// The same shared QName again. The scope, AlterarDadosAcademicosRestantesCasos.class, keeps it
	// apart from the PrimeiraVez declaration that uses the identical element name.
	return new JAXBElement<AlterarDadosAcademicosRestantesCasosRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		AlterarDadosAcademicosRestantesCasosRequest.class,
		AlterarDadosAcademicosRestantesCasos.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "AlterarDadosAcademicosRestantesCasosResult", scope = AlterarDadosAcademicosRestantesCasosResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse> createAlterarDadosAcademicosRestantesCasosResponseAlterarDadosAcademicosRestantesCasosResult(
	    pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse value) {
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse>(
		_AlterarDadosAcademicosRestantesCasosResponseAlterarDadosAcademicosRestantesCasosResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse.class,
		AlterarDadosAcademicosRestantesCasosResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link AlterarDadosAcademicosPrimeiraVezRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = AlterarDadosAcademicosPrimeiraVez.class)
    public JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest> createAlterarDadosAcademicosPrimeiraVezRequest(
	    AlterarDadosAcademicosPrimeiraVezRequest value) {
	// The shared QName, scoped to AlterarDadosAcademicosPrimeiraVez.class. The two
	// AlterarDadosAcademicos operations differ only by this scope.
	return new JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		AlterarDadosAcademicosPrimeiraVezRequest.class,
		AlterarDadosAcademicosPrimeiraVez.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "AlterarDadosAcademicosPrimeiraVezResult", scope = AlterarDadosAcademicosPrimeiraVezResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse> createAlterarDadosAcademicosPrimeiraVezResponseAlterarDadosAcademicosPrimeiraVezResult(
	    pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse value) {
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse>(
		_AlterarDadosAcademicosPrimeiraVezResponseAlterarDadosAcademicosPrimeiraVezResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse.class,
		AlterarDadosAcademicosPrimeiraVezResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link ObterEstadoCandidaturaRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = ObterEstadoCandidatura.class)
    public JAXBElement<ObterEstadoCandidaturaRequest> createObterEstadoCandidaturaRequest(
	    ObterEstadoCandidaturaRequest value) {
	// The shared QName, scoped to ObterEstadoCandidatura.class.
	return new JAXBElement<ObterEstadoCandidaturaRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		ObterEstadoCandidaturaRequest.class,
		ObterEstadoCandidatura.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "ObterEstadoCandidaturaResult", scope = ObterEstadoCandidaturaResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse> createObterEstadoCandidaturaResponseObterEstadoCandidaturaResult(
	    pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse value) {
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse>(
		_ObterEstadoCandidaturaResponseObterEstadoCandidaturaResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse.class,
		ObterEstadoCandidaturaResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <
     * }{@link ObterCandidaturasSubmetidasRequest }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "request", scope = ObterCandidaturasSubmetidas.class)
    public JAXBElement<ObterCandidaturasSubmetidasRequest> createObterCandidaturasSubmetidasRequest(
	    ObterCandidaturasSubmetidasRequest value) {
	// The shared QName, scoped to ObterCandidaturasSubmetidas.class.
	return new JAXBElement<ObterCandidaturasSubmetidasRequest>(
		_RegistarMatriculaAlunoRequest_QNAME,
		ObterCandidaturasSubmetidasRequest.class,
		ObterCandidaturasSubmetidas.class, value);
    }

    /**
     * Create an instance of
     * {@link JAXBElement }
     * {@code <}
     * {@link pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/services/sicabe/v1", name = "ObterCandidaturasSubmetidasResult", scope = ObterCandidaturasSubmetidasResponse.class)
    public JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse> createObterCandidaturasSubmetidasResponseObterCandidaturasSubmetidasResult(
	    pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse value) {
	return new JAXBElement<pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse>(
		_ObterCandidaturasSubmetidasResponseObterCandidaturasSubmetidasResult_QNAME,
		pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse.class,
		ObterCandidaturasSubmetidasResponse.class, value);
    }

}
