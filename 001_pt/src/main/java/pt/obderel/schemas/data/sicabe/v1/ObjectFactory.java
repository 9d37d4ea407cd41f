package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.sicabe.Titularidade;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the pt.obderel.schemas.data.sicabe.v1 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RegistarMatriculaAlunoRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "RegistarMatriculaAlunoRequest");
    private final static QName _BaseRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "BaseRequest");
    private final static QName _IdentificadorCandidatura_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "IdentificadorCandidatura");
    private final static QName _TipoDocumentoIdentificacao_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "TipoDocumentoIdentificacao");
    private final static QName _RegistarMatriculaAlunoResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "RegistarMatriculaAlunoResponse");
    private final static QName _BaseResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "BaseResponse");
    private final static QName _SicabeErrorMessage_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "SicabeErrorMessage");
    private final static QName _SicabeValidationMessage_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "SicabeValidationMessage");
    private final static QName _ArrayOfSicabeValidationEntry_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ArrayOfSicabeValidationEntry");
    private final static QName _SicabeValidationEntry_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "SicabeValidationEntry");
    private final static QName _SicabeBusinessMessage_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "SicabeBusinessMessage");
    private final static QName _AlterarCursoInsituicaoRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarCursoInsituicaoRequest");
    private final static QName _AlterarCursoInsituicaoResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarCursoInsituicaoResponse");
    private final static QName _AlterarDadosAcademicosRestantesCasosRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarDadosAcademicosRestantesCasosRequest");
    private final static QName _TipoRegime_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "TipoRegime");
    private final static QName _AlterarDadosAcademicosRestantesCasosResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarDadosAcademicosRestantesCasosResponse");
    private final static QName _AlterarDadosAcademicosPrimeiraVezRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarDadosAcademicosPrimeiraVezRequest");
    private final static QName _AlterarDadosAcademicosPrimeiraVezResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "AlterarDadosAcademicosPrimeiraVezResponse");
    private final static QName _ObterEstadoCandidaturaRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ObterEstadoCandidaturaRequest");
    private final static QName _ObterEstadoCandidaturaResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ObterEstadoCandidaturaResponse");
    private final static QName _Estado_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Estado");
    private final static QName _ResultadoEstadoCandidatura_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ResultadoEstadoCandidatura");
    private final static QName _ObterCandidaturasSubmetidasRequest_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ObterCandidaturasSubmetidasRequest");
    private final static QName _ObterCandidaturasSubmetidasResponse_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ObterCandidaturasSubmetidasResponse");
    private final static QName _ArrayOfCandidaturaSubmetida_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "ArrayOfCandidaturaSubmetida");
    private final static QName _CandidaturaSubmetida_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "CandidaturaSubmetida");
    /**
     * This constant is named after CandidaturaSubmetida, but its local part is the bare
     * "EmailTecnico". The ObterEstadoCandidaturaResponse factory also uses it, so renaming it
     * changes both elements.
     */
    private final static QName _CandidaturaSubmetidaEmailTecnico_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "EmailTecnico");
    private final static QName _CandidaturaSubmetidaNomeCandidato_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "NomeCandidato");
    /**
     * This constant is also used for the NomeTecnico element of ObterEstadoCandidaturaResponse.
     */
    private final static QName _CandidaturaSubmetidaNomeTecnico_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "NomeTecnico");
    private final static QName _CandidaturaSubmetidaNumeroAluno_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "NumeroAluno");
    /**
     * The element lives in the sicabe namespace, but its Java type Titularidade comes from the
     * org.datacontract package.
     */
    private final static QName _CandidaturaSubmetidaTitularidade_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Titularidade");
    private final static QName _EstadoDescricao_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Descricao");
    private final static QName _BaseResponseError_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Error");
    private final static QName _IdentificadorCandidaturaDocumentoIdentificacao_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "DocumentoIdentificacao");
    private final static QName _IdentificadorCandidaturaNif_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Nif");
    private final static QName _ObterEstadoCandidaturaResponseDescrMotivoIndeferimento_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "DescrMotivoIndeferimento");
    /**
     * Both AlterarDadosAcademicos request types share this constant for their Observacoes element.
     */
    private final static QName _AlterarDadosAcademicosPrimeiraVezRequestObservacoes_QNAME = new QName("http://schemas.dges.pt/data/sicabe/v1", "Observacoes");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pt.obderel.schemas.data.sicabe.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RegistarMatriculaAlunoRequest }
     * 
     */
    public RegistarMatriculaAlunoRequest createRegistarMatriculaAlunoRequest() {
        // Each no-argument factory returns a new, empty instance on every call, with no
        // JAXBElement wrapper.
        return new RegistarMatriculaAlunoRequest();
    }

    /**
     * Create an instance of {@link RegistarMatriculaAlunoResponse }
     * 
     */
    public RegistarMatriculaAlunoResponse createRegistarMatriculaAlunoResponse() {
        return new RegistarMatriculaAlunoResponse();
    }

    /**
     * Create an instance of {@link AlterarCursoInsituicaoRequest }
     * 
     */
    public AlterarCursoInsituicaoRequest createAlterarCursoInsituicaoRequest() {
        return new AlterarCursoInsituicaoRequest();
    }

    /**
     * Create an instance of {@link AlterarCursoInsituicaoResponse }
     * 
     */
    public AlterarCursoInsituicaoResponse createAlterarCursoInsituicaoResponse() {
        return new AlterarCursoInsituicaoResponse();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosRestantesCasosRequest }
     * 
     */
    public AlterarDadosAcademicosRestantesCasosRequest createAlterarDadosAcademicosRestantesCasosRequest() {
        return new AlterarDadosAcademicosRestantesCasosRequest();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosRestantesCasosResponse }
     * 
     */
    public AlterarDadosAcademicosRestantesCasosResponse createAlterarDadosAcademicosRestantesCasosResponse() {
        return new AlterarDadosAcademicosRestantesCasosResponse();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosPrimeiraVezRequest }
     * 
     */
    public AlterarDadosAcademicosPrimeiraVezRequest createAlterarDadosAcademicosPrimeiraVezRequest() {
        return new AlterarDadosAcademicosPrimeiraVezRequest();
    }

    /**
     * Create an instance of {@link AlterarDadosAcademicosPrimeiraVezResponse }
     * 
     */
    public AlterarDadosAcademicosPrimeiraVezResponse createAlterarDadosAcademicosPrimeiraVezResponse() {
        return new AlterarDadosAcademicosPrimeiraVezResponse();
    }

    /**
     * Create an instance of {@link ObterEstadoCandidaturaRequest }
     * 
     */
    public ObterEstadoCandidaturaRequest createObterEstadoCandidaturaRequest() {
        return new ObterEstadoCandidaturaRequest();
    }

    /**
     * Create an instance of {@link ObterEstadoCandidaturaResponse }
     * 
     */
    public ObterEstadoCandidaturaResponse createObterEstadoCandidaturaResponse() {
        return new ObterEstadoCandidaturaResponse();
    }

    /**
     * Create an instance of {@link ObterCandidaturasSubmetidasRequest }
     * 
     */
    public ObterCandidaturasSubmetidasRequest createObterCandidaturasSubmetidasRequest() {
        return new ObterCandidaturasSubmetidasRequest();
    }

    /**
     * Create an instance of {@link ObterCandidaturasSubmetidasResponse }
     * 
     */
    public ObterCandidaturasSubmetidasResponse createObterCandidaturasSubmetidasResponse() {
        return new ObterCandidaturasSubmetidasResponse();
    }

    /**
     * Create an instance of {@link BaseRequest }
     * 
     */
    public BaseRequest createBaseRequest() {
        return new BaseRequest();
    }

    /**
     * Create an instance of {@link IdentificadorCandidatura }
     * 
     */
    public IdentificadorCandidatura createIdentificadorCandidatura() {
        return new IdentificadorCandidatura();
    }

    /**
     * Create an instance of {@link BaseResponse }
     * 
     */
    public BaseResponse createBaseResponse() {
        return new BaseResponse();
    }

    /**
     * Create an instance of {@link SicabeErrorMessage }
     * 
     */
    public SicabeErrorMessage createSicabeErrorMessage() {
        return new SicabeErrorMessage();
    }

    /**
     * Create an instance of {@link SicabeValidationMessage }
     * 
     */
    public SicabeValidationMessage createSicabeValidationMessage() {
        return new SicabeValidationMessage();
    }

    /**
     * Create an instance of {@link ArrayOfSicabeValidationEntry }
     * 
     */
    public ArrayOfSicabeValidationEntry createArrayOfSicabeValidationEntry() {
        return new ArrayOfSicabeValidationEntry();
    }

    /**
     * Create an instance of {@link SicabeValidationEntry }
     * 
     */
    public SicabeValidationEntry createSicabeValidationEntry() {
        return new SicabeValidationEntry();
    }

    /**
     * Create an instance of {@link SicabeBusinessMessage }
     * 
     */
    public SicabeBusinessMessage createSicabeBusinessMessage() {
        return new SicabeBusinessMessage();
    }

    /**
     * Create an instance of {@link Estado }
     * 
     */
    public Estado createEstado() {
        return new Estado();
    }

    /**
     * Create an instance of {@link ArrayOfCandidaturaSubmetida }
     * 
     */
    public ArrayOfCandidaturaSubmetida createArrayOfCandidaturaSubmetida() {
        return new ArrayOfCandidaturaSubmetida();
    }

    /**
     * Create an instance of {@link CandidaturaSubmetida }
     * 
     */
    public CandidaturaSubmetida createCandidaturaSubmetida() {
        return new CandidaturaSubmetida();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegistarMatriculaAlunoRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "RegistarMatriculaAlunoRequest")
    public JAXBElement<RegistarMatriculaAlunoRequest> createRegistarMatriculaAlunoRequest(RegistarMatriculaAlunoRequest value) {
        // A null scope makes this a global element, valid anywhere in the namespace. The scoped
        // factories below, by contrast, only apply inside their declaring class.
        return new JAXBElement<RegistarMatriculaAlunoRequest>(_RegistarMatriculaAlunoRequest_QNAME, RegistarMatriculaAlunoRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "BaseRequest")
    public JAXBElement<BaseRequest> createBaseRequest(BaseRequest value) {
        return new JAXBElement<BaseRequest>(_BaseRequest_QNAME, BaseRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IdentificadorCandidatura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "IdentificadorCandidatura")
    public JAXBElement<IdentificadorCandidatura> createIdentificadorCandidatura(IdentificadorCandidatura value) {
        return new JAXBElement<IdentificadorCandidatura>(_IdentificadorCandidatura_QNAME, IdentificadorCandidatura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TipoDocumentoIdentificacao }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "TipoDocumentoIdentificacao")
    public JAXBElement<TipoDocumentoIdentificacao> createTipoDocumentoIdentificacao(TipoDocumentoIdentificacao value) {
        // Only the JAXBElement factory exists for TipoDocumentoIdentificacao in this class. There
        // is no no-argument factory for it.
        return new JAXBElement<TipoDocumentoIdentificacao>(_TipoDocumentoIdentificacao_QNAME, TipoDocumentoIdentificacao.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegistarMatriculaAlunoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "RegistarMatriculaAlunoResponse")
    public JAXBElement<RegistarMatriculaAlunoResponse> createRegistarMatriculaAlunoResponse(RegistarMatriculaAlunoResponse value) {
        return new JAXBElement<RegistarMatriculaAlunoResponse>(_RegistarMatriculaAlunoResponse_QNAME, RegistarMatriculaAlunoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "BaseResponse")
    public JAXBElement<BaseResponse> createBaseResponse(BaseResponse value) {
        return new JAXBElement<BaseResponse>(_BaseResponse_QNAME, BaseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SicabeErrorMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "SicabeErrorMessage")
    public JAXBElement<SicabeErrorMessage> createSicabeErrorMessage(SicabeErrorMessage value) {
        return new JAXBElement<SicabeErrorMessage>(_SicabeErrorMessage_QNAME, SicabeErrorMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SicabeValidationMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "SicabeValidationMessage")
    public JAXBElement<SicabeValidationMessage> createSicabeValidationMessage(SicabeValidationMessage value) {
        return new JAXBElement<SicabeValidationMessage>(_SicabeValidationMessage_QNAME, SicabeValidationMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfSicabeValidationEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ArrayOfSicabeValidationEntry")
    public JAXBElement<ArrayOfSicabeValidationEntry> createArrayOfSicabeValidationEntry(ArrayOfSicabeValidationEntry value) {
        return new JAXBElement<ArrayOfSicabeValidationEntry>(_ArrayOfSicabeValidationEntry_QNAME, ArrayOfSicabeValidationEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SicabeValidationEntry }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "SicabeValidationEntry")
    public JAXBElement<SicabeValidationEntry> createSicabeValidationEntry(SicabeValidationEntry value) {
        return new JAXBElement<SicabeValidationEntry>(_SicabeValidationEntry_QNAME, SicabeValidationEntry.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SicabeBusinessMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "SicabeBusinessMessage")
    public JAXBElement<SicabeBusinessMessage> createSicabeBusinessMessage(SicabeBusinessMessage value) {
        return new JAXBElement<SicabeBusinessMessage>(_SicabeBusinessMessage_QNAME, SicabeBusinessMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarCursoInsituicaoRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarCursoInsituicaoRequest")
    public JAXBElement<AlterarCursoInsituicaoRequest> createAlterarCursoInsituicaoRequest(AlterarCursoInsituicaoRequest value) {
        return new JAXBElement<AlterarCursoInsituicaoRequest>(_AlterarCursoInsituicaoRequest_QNAME, AlterarCursoInsituicaoRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarCursoInsituicaoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarCursoInsituicaoResponse")
    public JAXBElement<AlterarCursoInsituicaoResponse> createAlterarCursoInsituicaoResponse(AlterarCursoInsituicaoResponse value) {
        return new JAXBElement<AlterarCursoInsituicaoResponse>(_AlterarCursoInsituicaoResponse_QNAME, AlterarCursoInsituicaoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarDadosAcademicosRestantesCasosRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarDadosAcademicosRestantesCasosRequest")
    public JAXBElement<AlterarDadosAcademicosRestantesCasosRequest> createAlterarDadosAcademicosRestantesCasosRequest(AlterarDadosAcademicosRestantesCasosRequest value) {
        return new JAXBElement<AlterarDadosAcademicosRestantesCasosRequest>(_AlterarDadosAcademicosRestantesCasosRequest_QNAME, AlterarDadosAcademicosRestantesCasosRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TipoRegime }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "TipoRegime")
    public JAXBElement<TipoRegime> createTipoRegime(TipoRegime value) {
        // As with TipoDocumentoIdentificacao, TipoRegime only has a wrapping factory here.
        return new JAXBElement<TipoRegime>(_TipoRegime_QNAME, TipoRegime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarDadosAcademicosRestantesCasosResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarDadosAcademicosRestantesCasosResponse")
    public JAXBElement<AlterarDadosAcademicosRestantesCasosResponse> createAlterarDadosAcademicosRestantesCasosResponse(AlterarDadosAcademicosRestantesCasosResponse value) {
        return new JAXBElement<AlterarDadosAcademicosRestantesCasosResponse>(_AlterarDadosAcademicosRestantesCasosResponse_QNAME, AlterarDadosAcademicosRestantesCasosResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarDadosAcademicosPrimeiraVezRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarDadosAcademicosPrimeiraVezRequest")
    public JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest> createAlterarDadosAcademicosPrimeiraVezRequest(AlterarDadosAcademicosPrimeiraVezRequest value) {
        return new JAXBElement<AlterarDadosAcademicosPrimeiraVezRequest>(_AlterarDadosAcademicosPrimeiraVezRequest_QNAME, AlterarDadosAcademicosPrimeiraVezRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AlterarDadosAcademicosPrimeiraVezResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "AlterarDadosAcademicosPrimeiraVezResponse")
    public JAXBElement<AlterarDadosAcademicosPrimeiraVezResponse> createAlterarDadosAcademicosPrimeiraVezResponse(AlterarDadosAcademicosPrimeiraVezResponse value) {
        return new JAXBElement<AlterarDadosAcademicosPrimeiraVezResponse>(_AlterarDadosAcademicosPrimeiraVezResponse_QNAME, AlterarDadosAcademicosPrimeiraVezResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterEstadoCandidaturaRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ObterEstadoCandidaturaRequest")
    public JAXBElement<ObterEstadoCandidaturaRequest> createObterEstadoCandidaturaRequest(ObterEstadoCandidaturaRequest value) {
        return new JAXBElement<ObterEstadoCandidaturaRequest>(_ObterEstadoCandidaturaRequest_QNAME, ObterEstadoCandidaturaRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterEstadoCandidaturaResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ObterEstadoCandidaturaResponse")
    public JAXBElement<ObterEstadoCandidaturaResponse> createObterEstadoCandidaturaResponse(ObterEstadoCandidaturaResponse value) {
        return new JAXBElement<ObterEstadoCandidaturaResponse>(_ObterEstadoCandidaturaResponse_QNAME, ObterEstadoCandidaturaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Estado }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Estado")
    public JAXBElement<Estado> createEstado(Estado value) {
        return new JAXBElement<Estado>(_Estado_QNAME, Estado.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultadoEstadoCandidatura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ResultadoEstadoCandidatura")
    public JAXBElement<ResultadoEstadoCandidatura> createResultadoEstadoCandidatura(ResultadoEstadoCandidatura value) {
        return new JAXBElement<ResultadoEstadoCandidatura>(_ResultadoEstadoCandidatura_QNAME, ResultadoEstadoCandidatura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterCandidaturasSubmetidasRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ObterCandidaturasSubmetidasRequest")
    public JAXBElement<ObterCandidaturasSubmetidasRequest> createObterCandidaturasSubmetidasRequest(ObterCandidaturasSubmetidasRequest value) {
        return new JAXBElement<ObterCandidaturasSubmetidasRequest>(_ObterCandidaturasSubmetidasRequest_QNAME, ObterCandidaturasSubmetidasRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterCandidaturasSubmetidasResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ObterCandidaturasSubmetidasResponse")
    public JAXBElement<ObterCandidaturasSubmetidasResponse> createObterCandidaturasSubmetidasResponse(ObterCandidaturasSubmetidasResponse value) {
        return new JAXBElement<ObterCandidaturasSubmetidasResponse>(_ObterCandidaturasSubmetidasResponse_QNAME, ObterCandidaturasSubmetidasResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCandidaturaSubmetida }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "ArrayOfCandidaturaSubmetida")
    public JAXBElement<ArrayOfCandidaturaSubmetida> createArrayOfCandidaturaSubmetida(ArrayOfCandidaturaSubmetida value) {
        return new JAXBElement<ArrayOfCandidaturaSubmetida>(_ArrayOfCandidaturaSubmetida_QNAME, ArrayOfCandidaturaSubmetida.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CandidaturaSubmetida }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "CandidaturaSubmetida")
    public JAXBElement<CandidaturaSubmetida> createCandidaturaSubmetida(CandidaturaSubmetida value) {
        return new JAXBElement<CandidaturaSubmetida>(_CandidaturaSubmetida_QNAME, CandidaturaSubmetida.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "EmailTecnico", scope = CandidaturaSubmetida.class)
    public JAXBElement<String> createCandidaturaSubmetidaEmailTecnico(String value) {
        // The third argument, CandidaturaSubmetida.class, is the scope and must equal the scope in
        // the annotation above. JAXB uses it to tell this EmailTecnico apart from the one scoped
        // to ObterEstadoCandidaturaResponse.
        return new JAXBElement<String>(_CandidaturaSubmetidaEmailTecnico_QNAME, String.class, CandidaturaSubmetida.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "NomeCandidato", scope = CandidaturaSubmetida.class)
    public JAXBElement<String> createCandidaturaSubmetidaNomeCandidato(String value) {
        return new JAXBElement<String>(_CandidaturaSubmetidaNomeCandidato_QNAME, String.class, CandidaturaSubmetida.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "NomeTecnico", scope = CandidaturaSubmetida.class)
    public JAXBElement<String> createCandidaturaSubmetidaNomeTecnico(String value) {
        return new JAXBElement<String>(_CandidaturaSubmetidaNomeTecnico_QNAME, String.class, CandidaturaSubmetida.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "NumeroAluno", scope = CandidaturaSubmetida.class)
    public JAXBElement<String> createCandidaturaSubmetidaNumeroAluno(String value) {
        return new JAXBElement<String>(_CandidaturaSubmetidaNumeroAluno_QNAME, String.class, CandidaturaSubmetida.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Titularidade }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Titularidade", scope = CandidaturaSubmetida.class)
    public JAXBElement<Titularidade> createCandidaturaSubmetidaTitularidade(Titularidade value) {
        // The value type is Titularidade rather than String, but the element is still scoped to
        // CandidaturaSubmetida.
        return new JAXBElement<Titularidade>(_CandidaturaSubmetidaTitularidade_QNAME, Titularidade.class, CandidaturaSubmetida.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Descricao", scope = Estado.class)
    public JAXBElement<String> createEstadoDescricao(String value) {
        // Descricao is only declared within Estado. A global Descricao element is never registered
        // here.
        return new JAXBElement<String>(_EstadoDescricao_QNAME, String.class, Estado.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SicabeErrorMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Error", scope = BaseResponse.class)
    public JAXBElement<SicabeErrorMessage> createBaseResponseError(SicabeErrorMessage value) {
        // The Error element carries a SicabeErrorMessage and is scoped to BaseResponse. It uses
        // the same value type as the global SicabeErrorMessage element, but under a different
        // element name.
        return new JAXBElement<SicabeErrorMessage>(_BaseResponseError_QNAME, SicabeErrorMessage.class, BaseResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "DocumentoIdentificacao", scope = IdentificadorCandidatura.class)
    public JAXBElement<String> createIdentificadorCandidaturaDocumentoIdentificacao(String value) {
        // DocumentoIdentificacao and Nif are both String elements scoped to
        // IdentificadorCandidatura.
        return new JAXBElement<String>(_IdentificadorCandidaturaDocumentoIdentificacao_QNAME, String.class, IdentificadorCandidatura.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Nif", scope = IdentificadorCandidatura.class)
    public JAXBElement<String> createIdentificadorCandidaturaNif(String value) {
        return new JAXBElement<String>(_IdentificadorCandidaturaNif_QNAME, String.class, IdentificadorCandidatura.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "DescrMotivoIndeferimento", scope = ObterEstadoCandidaturaResponse.class)
    public JAXBElement<String> createObterEstadoCandidaturaResponseDescrMotivoIndeferimento(String value) {
        // DescrMotivoIndeferimento appears only in this scope, so its QName is not shared with any
        // other factory.
        return new JAXBElement<String>(_ObterEstadoCandidaturaResponseDescrMotivoIndeferimento_QNAME, String.class, ObterEstadoCandidaturaResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "EmailTecnico", scope = ObterEstadoCandidaturaResponse.class)
    public JAXBElement<String> createObterEstadoCandidaturaResponseEmailTecnico(String value) {
        // This reuses the EmailTecnico QName declared for CandidaturaSubmetida. The same namespace
        // and local name serve two parents, and only the scope class separates them.
        return new JAXBElement<String>(_CandidaturaSubmetidaEmailTecnico_QNAME, String.class, ObterEstadoCandidaturaResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "NomeTecnico", scope = ObterEstadoCandidaturaResponse.class)
    public JAXBElement<String> createObterEstadoCandidaturaResponseNomeTecnico(String value) {
        // This reuses the NomeTecnico QName, so both scopes produce an identically named element.
        return new JAXBElement<String>(_CandidaturaSubmetidaNomeTecnico_QNAME, String.class, ObterEstadoCandidaturaResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Observacoes", scope = AlterarDadosAcademicosPrimeiraVezRequest.class)
    public JAXBElement<String> createAlterarDadosAcademicosPrimeiraVezRequestObservacoes(String value) {
        // The Observacoes QName is shared with the RestantesCasos request. The scope class picks
        // which parent the element binds to.
        return new JAXBElement<String>(_AlterarDadosAcademicosPrimeiraVezRequestObservacoes_QNAME, String.class, AlterarDadosAcademicosPrimeiraVezRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.dges.pt/data/sicabe/v1", name = "Observacoes", scope = AlterarDadosAcademicosRestantesCasosRequest.class)
    public JAXBElement<String> createAlterarDadosAcademicosRestantesCasosRequestObservacoes(String value) {
        // This uses the QName constant named for the PrimeiraVez request, yet the scope here is
        // AlterarDadosAcademicosRestantesCasosRequest. Changing that constant affects both
        // requests.
        return new JAXBElement<String>(_AlterarDadosAcademicosPrimeiraVezRequestObservacoes_QNAME, String.class, AlterarDadosAcademicosRestantesCasosRequest.class, value);
    }

}
