/*
 * Edits one Mestrados record and its child rows. execute copies the record's columns into the
 * @Parameter fields behind the page's forms. Each @OnAJAXSubmit handler writes one form back with
 * update then refresh. Each @OnAJAX grid handler lists, inserts, updates or reorders child rows
 * filtered by mestradoid. customizeParameters fills alratro, context, mestradoid and messages on
 * full requests and anexos submits, and adds one document parameter per attachment type.
 * Permission checks go through the FormacaoAvancadaUser that getUser creates lazily, and most form
 * handlers clear formacaoAvancadaRecord before calling getFormacaoAvancada.
 */
package pt.bratevex.alratro.entities.postgrad.edicao;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.identity.IdentityManagerCache;
import pt.bratevex.dif.utils.identity.UserBean;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.actions.WorkflowActionSendEmail;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.definition.WorkflowVirtualUser;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.AbstractEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.AbstractWorkflowEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoOrientadorFormacaoAvancadaCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.InstituicoesFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.OrdenarCamposFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.ProfessoresFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.alratro.model.data.cse_mestrados.Coorientador;
import pt.bratevex.alratro.model.data.cse_mestrados.CoorientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceria;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradoOds;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId;
import pt.bratevex.alratro.model.data.cse_mestrados.PedidoProrrog;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstEstrg;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.presentation.calcfields.ODSDescriptionCalcField;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Edição da Formação Avançada Funcionario", service = "EdicaoFormacaoAvancadaService")
@View(target = "postgrad/edicao/EdicaoFormacaoAvancadaFuncionario.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoFormacaoAvancadaFuncionario extends AbstractEdicaoFormacaoAvancada {

	public static final String ANEXOSFORM = "anexosForm";

	/**
	 * Generic upload field on caracterizacaoForm. The per-attachment uploads that
	 * customizeParameters adds at runtime use the same addAnexo prefix with the TableDocMestrado
	 * id appended, for example addAnexo12.
	 */
	@Parameter(linkToForm = "caracterizacaoForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry addAnexo;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String addAnexoDescricao;
	/**
	 * Holds the TableLectivo id as text. submitCaracterizacaoForm replaces the year only when this
	 * is not blank, so a form sent with an empty year keeps the stored one.
	 */
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String anoLectivo;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalDataAvaliacaoFinal;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalDataConclusao;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalDataConclusaoEstrangeira;
	@Parameter(linkToForm = "situacaoForm")
	protected Date avalDataLimiteEntrega;
	@Parameter(linkToForm = "situacaoForm")
	protected Date avalDataProrrogacao;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalDataPublicacao;
	@Parameter(linkToForm = "avaliacaoForm")
	protected String avalGrauEstrangObtido;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalLicDataConclusao;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalLicDataInicio;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Date avalLicDataObtencao;
	@Parameter(linkToForm = "avaliacaoForm")
	protected Double avalLicNota;
	@Parameter(linkToForm = "avaliacaoForm")
	protected String avalModoCalculoAvaliacaoFinal;
	/**
	 * Filled from getNumberMestrado().doubleValue() in execute and written back with new
	 * BigDecimal(avalNota). That constructor keeps the double's exact binary value, so 15.1 is
	 * passed on as 15.0999… rather than as the decimal 15.1.
	 */
	@Parameter(linkToForm = "avaliacaoForm")
	protected Double avalNota;
	/**
	 * Code of a TableQualita row. A null value clears the qualitative grade on save. A non-null
	 * value is resolved through the TableQualita data set by its string form.
	 */
	@Parameter(linkToForm = "avaliacaoForm")
	protected Long avalNotaQualitativa;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String avalTipoDoutoramento;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected Long caractArea;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected Long caractCienciaID;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String caractIDRCAAP;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String caractIDRegistoInterno;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String caractIdioma;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected Long caractOrcid;
	@Parameter(constraints = "maxsize=255", linkToForm = "instituicoesForm")
	@Rule(ruleId = "dependent", parameters = {
			"caractOutraInstituicaoEstrangPais" }, action = ParameterRuleAction.HIDE)
	protected String caractOutraInstituicaoEstrang;
	@Parameter(constraints = "maxsize=255", linkToForm = "instituicoesForm")
	protected String caractOutraInstituicaoEstrangPais;
	/**
	 * Codes, as strings, of the TablePalavrasChaveTese rows chosen for the PT idioma;
	 * caractPalavrasChaveEn holds the others. execute rebuilds both lists from the stored
	 * PalavrasChave rows, and atualizarPalavrasChave compares them with the database to decide
	 * what to delete and insert.
	 */
	@Parameter(linkToForm = "caracterizacaoForm")
	protected StringArray caractPalavrasChave;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected StringArray caractPalavrasChaveEn;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected Long caractRamo;
	/**
	 * Required here but not for caractTemaEn. submitCaracterizacaoForm discards the errors of both
	 * tema fields and both title fields when the user cannot edit caracterizacao, so these
	 * required checks only block users who are allowed to save.
	 */
	@Parameter(constraints = "required,maxsizeexcludehtml=8000", linkToForm = "caracterizacaoForm", trusted = true)
	protected String caractTema;
	@Parameter(constraints = "maxsizeexcludehtml=8000", linkToForm = "caracterizacaoForm", trusted = true)
	protected String caractTemaEn;
	@Parameter(constraints = "required", linkToForm = "caracterizacaoForm")
	protected String caractTipoProjeto;
	@Parameter(constraints = "required,maxsize=300", linkToForm = "caracterizacaoForm")
	protected String caractTitulo;
	@Parameter(constraints = "maxsize=300", linkToForm = "caracterizacaoForm")
	protected String caractTituloEn;
	@Parameter(linkToForm = "catForm")
	protected Date datePriReuniaoCat;
	/**
	 * Search texts typed in the add-member pickers, one per picker. Each docentes handler passes
	 * its own field on. getCommonDocentesExt applies the text as a LIKE filter on nameDocjuriExt
	 * and skips the filter when the text is blank.
	 */
	@Parameter
	protected String docentesCatFilterText;
	@Parameter
	protected String docentesCoorientadorFilterText;
	@Parameter
	protected String docentesExtCatFilterText;
	@Parameter
	protected String docentesExtCoorientadorFilterText;
	@Parameter
	protected String docentesExtJuriFilterText;
	@Parameter
	protected String docentesExtOrientadorFilterText;
	@Parameter
	protected String docentesJuriFilterText;
	@Parameter
	protected String docentesOrientadorFilterText;
	/**
	 * Injected repository. execute uses it to turn stored document ids into
	 * DocumentRepositoryEntry values for the embargo and despacho fields. submitAnexosForm uses it
	 * to add and delete attachment files.
	 */
	@Inject
	protected IDocumentRepositoryManager documentRepositoryManager;
	@Parameter(linkToForm = "caracterizacaoForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry documentoEmbargo;
	@Parameter(linkToForm = "catForm")
	protected Long duracaoApresentacaoCat;
	@Parameter(linkToForm = "avaliacaoForm")
	protected String fundamentacaoAvaliacaoFinal;
	@Parameter(linkToForm = "provaPublicaForm")
	protected Long horaInicialProvaPublica;
	@Parameter(linkToForm = "reuniao1Form")
	protected Long horaInicialReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	protected Long horaInicialReuniao2;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected BigDecimal horasSumariar;
	@Inject
	protected IIdentityManager iIdentityManager;
	@Parameter(linkToForm = "juriForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry idFicheiroParecerAdmissibilidadeReuniao1;
	@Parameter
	protected String instituicaoEstFilterText;
	@Parameter
	protected String instituicaoNacFilterText;
	@Parameter(linkToForm = "provaPublicaForm")
	protected String linkReuniao;
	@Parameter(linkToForm = "reuniao1Form")
	protected String linkReuniaoReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	protected String linkReuniaoReuniao2;
	/**
	 * Stage messages. customizeParameters replaces them with the messages for the request
	 * language. It also adds one entry per attachment type under the key addAnexo<id>, holding the
	 * document description with its spaces normalised.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	@Parameter(linkToForm = "provaPublicaForm")
	protected Long numberDuracaoProvaPublica;
	@Parameter(linkToForm = "reuniao1Form")
	protected Long numberDuracaoReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	protected Long numberDuracaoReuniao2;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected String observacoesEmbargo;
	@Parameter(constraints = "maxsize=1000", linkToForm = "observacoesForm")
	protected String observacoesExternas;
	@Parameter(constraints = "maxsize=1000", linkToForm = "observacoesForm")
	protected String observacoesInternas;
	@Parameter(linkToForm = "caracterizacaoForm")
	protected Long opcaoEmbargoId;
	@Parameter(linkToForm = "situacaoForm")
	protected Date orientaDataAprovacaoCC;
	@Parameter(linkToForm = "situacaoForm")
	protected Date orientaDataInicio;
	@Parameter(linkToForm = "situacaoForm")
	protected Date orientaDataInscricao;
	@Parameter(linkToForm = "provaPublicaForm")
	protected Date orientaDataProvaPub;
	@Parameter(linkToForm = "reuniao1Form")
	protected Date orientaDataReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	protected Date orientaDataReuniao2;
	@Parameter(linkToForm = "juriForm")
	protected Date orientaJuriDataNomeacao;
	@Parameter(linkToForm = "juriForm")
	protected Date orientaJuriDataReformulacao;
	@Parameter(linkToForm = "juriForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry orientaJuriDespachoDoc;
	@Parameter(linkToForm = "juriForm")
	protected Boolean orientaJuriDespachoDocPub;
	@Parameter(linkToForm = "juriForm")
	protected String orientaJuriNrDespacho;
	@Parameter(constraints = "required", linkToForm = "situacaoForm")
	protected String orientaSituacao;
	@Parameter(linkToForm = "situacaoForm")
	protected Date orientaSituacaoData;
	/**
	 * Validation errors of the current submit. Handlers discard the errors of fields the user may
	 * not edit, or of files already on record. The document handlers only change stored document
	 * ids when hasErrors is false.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	@Parameter(linkToForm = "catForm")
	protected Long priReuniaoHoraInicioCat;
	@Parameter(linkToForm = "provaPublicaForm")
	protected Long salaReuniao;
	@Parameter(linkToForm = "reuniao1Form")
	protected Long salaReuniaoReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	protected Long salaReuniaoReuniao2;
	/**
	 * The POST branches of the grid handlers run their custom insert only when this is null. A
	 * POST that carries submitAction skips that custom insert code.
	 */
	@Parameter
	protected String submitAction;
	@Parameter(linkToForm = "avaliacaoForm")
	protected String tipoAvaliacaoFinal;
	/**
	 * Two dependent rules tie salaReuniao to the values P and A of this field, and linkReuniao to
	 * O and A. With A both fields are involved. The two reuniao type fields below repeat the same
	 * pattern for their own room and link.
	 */
	@Parameter(linkToForm = "provaPublicaForm")
	@Rules(value = { @Rule(ruleId = "dependent", parameters = { "salaReuniao" }, value = "P,A"),
			@Rule(ruleId = "dependent", parameters = { "linkReuniao" }, value = "O,A") })
	protected String tipoDefesa;
	@Parameter(linkToForm = "reuniao1Form")
	@Rules(value = { @Rule(ruleId = "dependent", parameters = { "salaReuniaoReuniao1" }, value = "P,A"),
			@Rule(ruleId = "dependent", parameters = { "linkReuniaoReuniao1" }, value = "O,A") })
	protected String tipoDefesaReuniao1;
	@Parameter(linkToForm = "reuniao2Form")
	@Rules(value = { @Rule(ruleId = "dependent", parameters = { "salaReuniaoReuniao2" }, value = "P,A"),
			@Rule(ruleId = "dependent", parameters = { "linkReuniaoReuniao2" }, value = "O,A") })
	protected String tipoDefesaReuniao2;
	/**
	 * Created on the first getUser call from context and mestradoid, then reused for the rest of
	 * the stage. It therefore reflects the mestradoid that was set when it was first requested.
	 */
	protected FormacaoAvancadaUser user = null;
	/**
	 * Alternative view. execute returns it instead of loading anything when
	 * getUser().isAcessoIndevido() is true.
	 */
	@View(target = "postgrad/edicao/edicaoformacaoavancadaAcessoIndevido.jsp")
	protected ViewObject viewAcessoIndevido;
	private Inscri inscri;
	/**
	 * Cache for getAnexos. It is filled on the first call that finds a record, and the same list
	 * is returned on every later call.
	 */
	private List<TableDocMestrado> listaAnexos;

	private boolean validateHasRun = false;

	/**
	 * Brings the PalavrasChave rows of data in line with the two keyword lists. Stored rows are
	 * split by the idioma of their TablePalavrasChaveTese into two maps keyed by the code as a
	 * string. Rows whose code is no longer selected are deleted, and selected codes with no row
	 * get a new row with id (mestrado id, code). Example: stored PT codes {3, 7} and selected {7,
	 * 9} delete 3, keep 7 and insert 9.
	 */
	private void atualizarPalavrasChave(Mestrados data) throws DataSetException {

		// Null lists count as empty, so a form sent without keywords deletes every stored keyword
		// row of that language.
		if (caractPalavrasChave == null) {
			caractPalavrasChave = new StringArray();
		}

		if (caractPalavrasChaveEn == null) {
			caractPalavrasChaveEn = new StringArray();
		}

		// Rows whose idioma is not the PT constant go to the En map, so they are compared against
		// caractPalavrasChaveEn.
		Map<String, PalavrasChave> oldCaractPalavrasChave = new HashMap<>();
		Map<String, PalavrasChave> oldCaractPalavrasEnChave = new HashMap<>();
		for (PalavrasChave palavraChave : data.getPalavrasChaves()) {
			if (AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_PT
					.equals(palavraChave.getTablePalavrasChaveTese().getIdioma())) {
				oldCaractPalavrasChave.put(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString(),
						palavraChave);
			} else {
				oldCaractPalavrasEnChave.put(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString(),
						palavraChave);
			}
		}

		// Deletions for PT are issued before any PT insert.
		for (Map.Entry<String, PalavrasChave> oldCaractPalavra : oldCaractPalavrasChave.entrySet()) {
			if (!caractPalavrasChave.contains(oldCaractPalavra.getKey())) {
				PalavrasChave.getDataSetInstance().delete(oldCaractPalavra.getValue());
			}
		}

		// Clears the data set's tracked changes after the PT deletions and before the PT
		// insertions.
		PalavrasChave.getDataSetInstance().resetTrackChanges();

		for (String palavraChave : caractPalavrasChave) {
			if (!oldCaractPalavrasChave.containsKey(palavraChave)) {
				PalavrasChave newPalavraChave = new PalavrasChave();
				// The code string is parsed with new Long, so a non-numeric code throws
				// NumberFormatException here. The TablePalavrasChaveTese row is looked up with the
				// same string.
				newPalavraChave.setId(new PalavrasChaveId(data.getId(), new Long(palavraChave)));
				newPalavraChave.setMestrados(data);
				newPalavraChave.setTablePalavrasChaveTese(
						(TablePalavrasChaveTese) alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet()
								.get(palavraChave));
				newPalavraChave = (PalavrasChave) PalavrasChave.getDataSetInstance().insert(newPalavraChave);
				PalavrasChave.getDataSetInstance().refresh(newPalavraChave);
			}
		}

		// em Inglês

		for (Map.Entry<String, PalavrasChave> oldCaractPalavra : oldCaractPalavrasEnChave.entrySet()) {
			if (!caractPalavrasChaveEn.contains(oldCaractPalavra.getKey())) {
				PalavrasChave.getDataSetInstance().delete(oldCaractPalavra.getValue());
			}
		}

		// Same insert pass for the En codes: a code with no stored row gets a new PalavrasChave
		// linked to data and to its TablePalavrasChaveTese row.
		for (String palavraChave : caractPalavrasChaveEn) {
			if (!oldCaractPalavrasEnChave.containsKey(palavraChave)) {
				PalavrasChave newPalavraChave = new PalavrasChave();
				newPalavraChave.setId(new PalavrasChaveId(data.getId(), new Long(palavraChave)));
				newPalavraChave.setMestrados(data);
				newPalavraChave.setTablePalavrasChaveTese(
						(TablePalavrasChaveTese) alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet()
								.get(palavraChave));
				PalavrasChave.getDataSetInstance().insert(newPalavraChave);
				PalavrasChave.getDataSetInstance().refresh(newPalavraChave);
			}
		}

	}

	/**
	 * Sends one workflow notification e-mail with the given template and returns the confirmation
	 * text. Input comes from the request parameters profileId (comma-separated business ids),
	 * codeInterno and codeExterno. With codeInterno, the recipient is the Individuo found through
	 * that funcionario code. Otherwise it is the DocjuriExt with codeExterno. codeInterno wins
	 * when both are given. A missing recipient, e-mail address or profile ends in an Exception
	 * carrying the semEmail message.
	 */
	private String commonSendEmail(String template) throws Exception {
		String profileIdList = (String) context.getRequest().getParameter("profileId");
		String codeInterno = (String) context.getRequest().getParameter("codeInterno");
		String codeExterno = (String) context.getRequest().getParameter("codeExterno");
		String email = null;
		String nome = null;
		String codigo = null;
		boolean hasUser = true;

		if (StringUtils.isNotBlank(codeInterno)) {
			// singleValue on the funcionario code. A code with no matching Individuo leaves email
			// null, which leads to the semEmail exception further down.
			Individuo individuo = (Individuo) Individuo.getDataSetInstance().query().equals(
					Individuo.FK().funcionarioses().CODEFUNCIONARIO(), codeInterno)
					.singleValue();
			if (individuo != null) {
				codigo = codeInterno;
				// The address comes from ConsentsALRATRO for this Individuo. A null result also
				// ends in the semEmail exception.
				email = ConsentsALRATRO.getAllowedEmailForIndividuo(individuo);
				nome = individuo.getNome();
				hasUser = true;
			}
		} else if (StringUtils.isNotBlank(codeExterno)) {
			// Long.parseLong throws NumberFormatException for a non-numeric codeExterno before any
			// lookup is made.
			DocjuriExt docjuriExt = DocjuriExt.getInstance(Long.parseLong(codeExterno));
			if (docjuriExt != null) {
				codigo = codeExterno;
				email = docjuriExt.getDescEmail();
				nome = docjuriExt.getNameDocjuriExt();
				hasUser = false;
			}
		}

		if (email != null && StringUtils.isNotBlank(profileIdList)) {
			WorkflowAPIInstance instance = getWorkflowInstance();
			for (String profileId : CollectionUtils.toListFromCommaSeparatedString(profileIdList)) {
				ProfileDefinition profileDefinition = instance.getWorkflow().getProfileDefinitionByBusinessID(profileId);
				if (profileDefinition != null) {
					WorkflowProfileInstanceInfo info = new WorkflowProfileInstanceInfo(profileDefinition);
					info.setEmail(email);
					info.setBusinessProfileInstanceName(nome);
					info.setBusinessProfileInstanceID(codigo);
					info.setHasUser(hasUser);

					WorkflowExecutionContext wfCtx = new WorkflowExecutionContext(context);
					Map<String, Object> instanceParams = new HashMap<>();
					// hasUser is true on the Individuo path and false on the DocjuriExt path. In
					// the false case, the direct access URL gets a wfHash parameter that
					// WorkflowVirtualUser builds from wfCtx and the profile info.
					if (hasUser) {
						instanceParams.put("directAccessURL", instance.getDirectAccessURL());
					} else {
						instanceParams.put("directAccessURL",
								workflowInstance.getDirectAccessURL() + "&" + "wfHash" + "="
										+ WorkflowVirtualUser.getVirtualUserHashForURL(wfCtx, info));
					}
					// The mail goes to the single resolved address. It carries the directAccessURL
					// parameter, the current state name and the template chosen by the caller.
					WorkflowActionSendEmail.sendEmail(workflowInstance, wfCtx,
							CollectionUtils.toList(new String[] { email }), instanceParams,
							instance.getState().getStateRecord().getName(), template, false);

					// Returns inside the loop, so only the first id in profileIdList is ever
					// handled. If that id has no ProfileDefinition, the else branch throws at
					// once.
					return stageMessages.get("notificacaoEnviada") + " " + email;
				} else {
					throw new Exception(stageMessages.get("semEmail"));
				}
			}
		}

		// Reached when no recipient or address was found, or when profileIdList is blank.
		throw new Exception(stageMessages.get("semEmail"));
	}

	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws Exception {

		IStageInstance stage = this;
		netPAUser = NetpaUserPreferences.getUserPreferences(stage.getContext());

		// Other AJAX calls skip this block and add no attachment parameters.
		if (!stage.getContext().getRequest().isAjaxMode() || ANEXOSFORM.equals(stage.getContext().getRequest()
				.getParameter("_formsubmitname"))) {

			// normal request or form submit

			alratro = new ALRATROInstanceImpl(null);
			context = stage.getContext();
			// mestradoid comes straight from the request. When the parameter is missing it stays
			// null, which turns off the attachment loop below and lets execute fall back to the
			// workflowinstanceid lookup.
			mestradoid = StringUtils.toStringOrNull(stage.getContext().getRequest().getParameter("mestradoid"));

			messages = stage.getMessagesForLanguage(context.getLanguage());

			// anexos

			if (mestradoid != null && getAnexos() != null) {
				// A document is required only when its obrigatorio flag is S, isAluno is true and
				// canViewAccordingToState allows its id. For any user where isAluno is false, the
				// constraint never includes required.
				for (TableDocMestrado doc : getAnexos()) {
					// verificar se o documento é obrigatório, é o aluno e está no estado
					// correto para o aluno poder editar
					boolean obrigatorio = doc.getObrigatorio().equals("S")
							&& getUser().isAluno() && getUser().canViewAccordingToState(doc.getId().toString());
					// Example: a TamanhoMaximo of 10 on a required document gives
					// maxfilesize=10,required. With TamanhoMaximo null, the size is the
					// presentation-wide maximum document size taken as an int.
					String constraints = "maxfilesize="
							+ (doc.getTamanhoMaximo() == null
									? PresentationConfiguration.getInstance().getMaxDocumentSize().intValue()
									: doc.getTamanhoMaximo())
							+ (obrigatorio ? ",required" : "");
					DocumentParameter docParam = (DocumentParameter) parameters.addStageParameter(DocumentParameter.class,
							"addAnexo" + doc.getId().toString(), ParameterScope.REQUEST, null, constraints);
					// The description is stored in messages under the same id as the parameter, so
					// the field and its text share one key.
					messages.put("addAnexo" + doc.getId().toString(),
							StringUtils.normalizeSpace(doc.getTableDocCand().getDescDocumento()));
					docParam.setFormLinked("caracterizacaoForm");
					stage.getParameterErrors().refreshParameter(docParam, stage);
				}
			}

		}

	}

	/**
	 * Loads the record into the form fields. Blocked users get viewAcessoIndevido. Otherwise the
	 * record is found by mestradoid, or through workflowinstanceid when mestradoid is null. If it
	 * exists, every form field is filled from its columns and the method returns null. When no
	 * record is found, it redirects to netpahome with a warning instead.
	 */
	@Execute
	public ViewObject execute() throws Exception {

		if (getUser().isAcessoIndevido()) {
			return viewAcessoIndevido;
		}

		// without an id, find the formacao avancada through its workflow instance
		if (mestradoid == null && StringUtils.isNotBlank(workflowinstanceid)) {
			// The workflow instance id is compared as a string. When no Mestrados matches,
			// mestradoid stays null.
			Mestrados mestrado = (Mestrados) Mestrados.getDataSetInstance().query()
					.equals("workflowInstanceId", workflowinstanceid.toString()).singleValue();
			if (mestrado != null) {
				mestradoid = mestrado.getId().toString();
			}
		}

		Mestrados data = getFormacaoAvancada();

		if (data != null) {

			IDocumentRepositoryManager documentRepositoryManager = DIFIoCRegistry.getRegistry()
					.getImplementation(IDocumentRepositoryManager.class);
			// identification

			context.addStageResult("workflowInstanceId", data.getWorkflowInstanceId());

			// caracterizacao

			anoLectivo = data.getTableLectivoId();
			caractTipoProjeto = data.getTipoProjeto();
			caractTitulo = data.getTitulo();
			caractTituloEn = data.getTituloEn();
			caractTema = data.getTema();
			caractTemaEn = data.getTemaEn();
			// Related lookups are turned into their codes. A missing association gives null, so
			// the matching combo shows no selection.
			caractRamo = data.getTableRamosTese() == null ? null : data.getTableRamosTese().getCodeRamoTese();
			caractArea = data.getTableAreaIncid() == null ? null : data.getTableAreaIncid().getCodeAreaIncid();
			caractIdioma = data.getIdiomasDic() == null ? null : data.getIdiomasDic().getSigla();
			caractOrcid = data.getCodigoIdentificacaoByIdCodigoOrcidId();
			caractCienciaID = data.getCodigoIdentificacaoByIdCodigoCienciaIdId();
			opcaoEmbargoId = data.getOpcoesEmbargoId();
			observacoesEmbargo = data.getObservacoesEmbargo();
			horasSumariar = data.getHorasSumariar();
			// The embargo document is loaded only when the configuration allows uploading it and
			// the record holds a document id. Otherwise documentoEmbargo is left as it is.
			if (CSEPostGradConfiguration.getInstance().getPermiteCarregamentoDocumentoEmbargo()) {
				if (data.getIdOpcaoEmbargoDoc() != null) {
					documentoEmbargo = this.documentRepositoryManager.getDocument(data.getIdOpcaoEmbargoDoc());
				}
			}

			// Rebuilt on every execute. Each PalavrasChave row goes to the PT list when its table
			// row's idioma is PT, and to the En list otherwise, as code strings that
			// atualizarPalavrasChave can compare.
			caractPalavrasChave = new StringArray();
			caractPalavrasChaveEn = new StringArray();

			for (PalavrasChave palavraChave : alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().query()
					.addJoin(PalavrasChave.FK().tablePalavrasChaveTese(), JoinType.NORMAL)
					.equals(PalavrasChave.FK().mestrados().ID(), mestradoid).asList()) {
				if ("PT".equals(palavraChave.getTablePalavrasChaveTese().getIdioma())) {
					caractPalavrasChave.add(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString());
				} else {
					caractPalavrasChaveEn.add(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString());
				}
			}

			caractIDRCAAP = data.getHandledepositorcaap();
			caractIDRegistoInterno = data.getIdRegistoInterno();

			caractOutraInstituicaoEstrang = data.getOutInstEstrg();
			caractOutraInstituicaoEstrangPais = data.getOutPaisEstrg();

			// situacao

			if (data.getWorkflowInstanceId() == null) {
				orientaSituacao = data.getTableSitTese().getCodeSitTese();
				orientaSituacaoData = data.getDateSitTese();
			} else {
				WorkflowAPIInstance instance = getWorkflowInstance();
				orientaSituacao = instance.getState().getStateRecord().getId().toString();
				orientaSituacaoData = data.getDateSitTese();
			}

			orientaDataInscricao = data.getDateInscricao();
			orientaDataAprovacaoCC = data.getDateAprovacao();
			orientaDataInicio = data.getDateInicio();

			// juri admissibilidade

			orientaJuriNrDespacho = data.getNumberDefesaDespachoReitoral();
			if (data.getFicheiroDespachoReitoral() != null) {
				orientaJuriDespachoDoc = this.documentRepositoryManager.getDocument(data.getFicheiroDespachoReitoral());
			}
			// True only for S in any letter case; null or any other value gives false.
			// submitJuriForm writes the flag back as S or N.
			orientaJuriDespachoDocPub = "S".equalsIgnoreCase(data.getDespachoReitoralPublico());
			orientaJuriDataNomeacao = data.getDateNomeacao();
			orientaJuriDataReformulacao = data.getDateReformulacao();

			// reunioes

			orientaDataReuniao1 = data.getDatePriReuniao();
			horaInicialReuniao1 = data.getHourInicialPriReuniao();
			numberDuracaoReuniao1 = data.getNumberDuracaoPriReuniao();
			salaReuniaoReuniao1 = data.getTableSalaByCdSalaPriReuniaoId();
			tipoDefesaReuniao1 = data.getTipoPriReuniao();
			linkReuniaoReuniao1 = data.getLinkPriReuniao();

			orientaDataReuniao2 = data.getDateUltReuniao();
			horaInicialReuniao2 = data.getHourInicialUltReuniao();
			numberDuracaoReuniao2 = data.getNumberDuracaoUltReuniao();
			salaReuniaoReuniao2 = data.getTableSalaByCdSalaUltReuniaoId();
			tipoDefesaReuniao2 = data.getTipoUltReuniao();
			linkReuniaoReuniao2 = data.getLinkUltReuniao();

			orientaDataProvaPub = data.getDateProvaPub();
			horaInicialProvaPublica = data.getHourInicioProvaPublica();
			numberDuracaoProvaPublica = data.getNumberDuracaoProvaPublica();
			salaReuniao = data.getTableSalaByCdSalaDefesaId();
			tipoDefesa = data.getTipoDeDefesa();
			linkReuniao = data.getLinkReuniao();

			// avaliacao

			avalDataLimiteEntrega = data.getDateLimiteEnt();
			avalDataConclusao = data.getDateFim();
			avalDataProrrogacao = data.getDateProrrog();
			avalGrauEstrangObtido = data.getGrauEstrg();
			avalDataConclusaoEstrangeira = data.getDateFimEstrg();
			// The BigDecimal grade is shown as a double and turned back into a BigDecimal by
			// submitAvaliacaoForm.
			avalNota = data.getNumberMestrado() == null ? null : data.getNumberMestrado().doubleValue();
			avalNotaQualitativa = data.getTableQualita() == null ? null : data.getTableQualita().getCodeQualita();
			avalDataAvaliacaoFinal = data.getDateAvaliacaoFinal();
			// Derived text, not a stored column. It is empty without a numeric grade (see
			// getModoCalculoAvalaicaoFinal).
			avalModoCalculoAvaliacaoFinal = getModoCalculoAvalaicaoFinal(data);
			tipoAvaliacaoFinal = data.getTipoDeAvaliacao();
			fundamentacaoAvaliacaoFinal = data.getDescAvaProvaPubFinal();
			avalDataPublicacao = data.getDatePublicacao();
			avalTipoDoutoramento = data.getTipoDoutor();
			// getAlunos() is dereferenced without a check, so the record must have its Alunos row
			// for execute to finish.
			avalLicNota = data.getAlunos().getNumberNotFin() == null ? null
					: data.getAlunos().getNumberNotFin().doubleValue();
			avalLicDataObtencao = data.getDateLicenciam();
			avalLicDataConclusao = data.getDateFinCur();
			avalLicDataInicio = data.getDateIniCur();

			// observacoes

			observacoesExternas = data.getObsExternas();
			observacoesInternas = data.getObsInternas();

			// datas CAT

			datePriReuniaoCat = data.getDatePriReuniaoCat();
			priReuniaoHoraInicioCat = data.getHourInicioPriReuniaoCat();
			duracaoApresentacaoCat = data.getNumberDuracaoPriReuniaoCat();

			// Juris: carregar funcoes no contexto
			List<TableFuncJuri> funcJurisList = new ArrayList<>();

			// Collects the TableFuncJuri of every ComissaoAcmptoTese row of this record, one entry
			// per row, so repeated and null functions are kept. The list is exposed to the view as
			// funcJurisList.
			for (ComissaoAcmptoTese comissaoAcmptoTese : getComissaoAcmptoTeseDataSet(false).query()
					.addFilter(new Filter(ComissaoAcmptoTese.FK().mestrados().ID(), FilterType.EQUALS, mestradoid))
					.asList()) {
				funcJurisList.add(comissaoAcmptoTese.getTableFuncJuri());
			}

			context.addStageResult("funcJurisList", funcJurisList);

		} else {

			// A missing record redirects home with a warning. The form fields keep whatever values
			// were bound.
			context.redirectTo("netpahome");
			context.addResultMessage("warn", stageMessages.get("title"), stageMessages.get("naoExisteFormacaoAvancada"),
					true, true);
		}

		return null;
	}

	/**
	 * Loads the attachment types of the current record once. It calls updateAnexos on the record
	 * first, then runs the query returned by getQueryAnexos and caches the list. It returns null
	 * when there is no record. Later calls return the cached list without calling updateAnexos
	 * again.
	 */
	public List<TableDocMestrado> getAnexos() throws DataSetException, MissingContextException, RuleGroupException {
		if (listaAnexos == null && getFormacaoAvancada() != null) {
			CSEPostGradRules.getInstance().updateAnexos(getFormacaoAvancada());
			Query<TableDocMestrado> query = (Query<TableDocMestrado>) CSEPostGradRules.getInstance()
					.getQueryAnexos(getFormacaoAvancada().getId()).getResult();
			listaAnexos = query.asList();
		}
		return listaAnexos;
	}

	/**
	 * Grid of the record's ComissaoAcmptoTese rows, null for blocked users. Beyond the generic
	 * REST handling, a POST without submitAction inserts a member. A PUT with a function code
	 * changes that row's TableFuncJuri. A PUT carrying ordenar_cat moves a row one place in the
	 * ordem sequence.
	 */
	@OnAJAX("cat")
	public IJSONResponse getCat() throws Exception {

		JSONResponseDataSetGrid<ComissaoAcmptoTese> response = null;

		if (!getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<ComissaoAcmptoTese>(ComissaoAcmptoTese.getDataSetInstance());

			response.addFields(ComissaoAcmptoTese.Fields.values());

			response.addField(ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO());
			response.addField(ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT());
			response.addField(ComissaoAcmptoTese.FK().tableFuncJuri().CODEFUNCJURI(), JoinType.LEFT_OUTER_JOIN);
			response.addField(ComissaoAcmptoTese.FK().funcionarios().individuo().NOME());
			// Link column that calls openCATEvaluation with the row's avaliacaoCat text. The text
			// is escaped first with escapeJavaScript and then with escapeHtml, with spaces
			// normalised. Sorting on this column sorts by dateAvaliacaoCat.
			response.addCalculatedField("avaliacaoCATCalc", new AbstractCalcField() {

				@Override
				public String getOrderByField() {
					return "dateAvaliacaoCat";
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					ComissaoAcmptoTese cat = (ComissaoAcmptoTese) record;
					return TagLibUtils
							.getLink("javascript:openCATEvaluation('"
									+ StringUtils.normalizeSpace(StringEscapeUtils
											.escapeHtml(StringEscapeUtils.escapeJavaScript(cat.getAvaliacaoCat())))
									+ "')", "openCATEvaluationLink", messages.get("consultar"), messages.get("consultar"), null, "",
									true);

				}
			});
			response.addJoin(ComissaoAcmptoTese.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ComissaoAcmptoTese.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ComissaoAcmptoTese.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ComissaoAcmptoTese.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(ComissaoAcmptoTese.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
			response.addCalculatedField("comissaoNome",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			response.addCalculatedField("ordenarCatCalc", new OrdenarCamposFormacaoAvancada(messages));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

			response.setQuery(getCatDataSet());

			// The same canChange value is passed for all three REST permission flags. It needs the
			// avaliacao edit right and either isFuncionario or isAluno.
			boolean canChange = isPodeEditarAvaliacao() && (isFuncionario() || isAluno());
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			// New members start with interno N and the default function. Only a numeric codeMembro
			// reaches insert, and interno S switches the lookup to Funcionarios. Without a code,
			// nothing is inserted and no action response is set.
			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Mestrados data = getFormacaoAvancada();

				Long codeMembro = NumericUtils.toLong(params.get("codeMembro"));
				String interno = params.get("interno");
				boolean isInterno = "S".equalsIgnoreCase(interno);

				ComissaoAcmptoTese newRecord = new ComissaoAcmptoTese();
				newRecord.setCodeMembro(codeMembro);
				newRecord.setMestrados(data);
				newRecord.setInterno("N");

				// filterResults(0, 1) with sortBy codeFuncJuri takes the lowest code as the
				// default function for every new member.
				TableFuncJuri tableFuncJuri = (TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet()
						.query().filterResults(0, 1).sortBy("codeFuncJuri").singleValue();
				newRecord.setTableFuncJuri(tableFuncJuri);

				if (codeMembro != null) {
					if (isInterno) {
						newRecord.setInterno("S");
						Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().query()
								.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
								.equals("codeFuncionario", codeMembro.toString())
								.singleValue();
						newRecord.setFuncionarios(docente);
					} else {
						DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet()
								.get(codeMembro.toString());
						newRecord.setDocjuriExt(docenteExterno);
					}

					// After insert, the row is read back through the grid's query by its id, so
					// the returned record has the same shape as the listed ones.
					response.getDataSet().insert(newRecord);

					response.setActionResponse(new RESTfullResponse(true,
							response.getRESTfulExecutor().getRecordFromQuery(newRecord.getAttributeAsString("id"))));
				}
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				// A body with a non-null function code changes that row's TableFuncJuri only when
				// the code exists. An unknown code changes nothing and sets no action response.
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				String newFuncCode = StringUtils
						.toStringOrNull(params.get(Juri.FK().tableFuncJuri().CODEFUNCJURI()));

				if (newFuncCode != null) {
					ComissaoAcmptoTese currentRecord = response.getDataSet().get(params.get("id"));

					TableFuncJuri newFunc = (TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet()
							.get(newFuncCode);

					if (newFunc != null) {
						currentRecord.setTableFuncJuri(newFunc);

						currentRecord = response.getDataSet().update(currentRecord);

						response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor()
								.getRecordFromQuery(currentRecord.getAttributeAsString("id"))));
					}
				}

				Query<ComissaoAcmptoTese> datasetQuery;
				datasetQuery = response.getDataSet().query()
						.addJoin(ComissaoAcmptoTese.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(ComissaoAcmptoTese.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(ComissaoAcmptoTese.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(ComissaoAcmptoTese.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN)
						.addFilter(
								new Filter(ComissaoAcmptoTese.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
				if (datasetQuery != null) {
					String idCat = params.get("id");
					// ordenar_cat carries +1 or -1. +1 moves the row towards lower ordem and -1
					// towards higher ordem. Any other value leaves ordemPretendida at -1, so
					// nothing is written.
					Object accaoOrdenarCatObj = context.getRequest().getParameter("ordenar_cat");
					if (accaoOrdenarCatObj != null) {

						// Obter a cat através do id

						ComissaoAcmptoTese catAOrdenar = (ComissaoAcmptoTese) response.getDataSet().query()
								.addJoin(ComissaoAcmptoTese.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
								.addJoin(ComissaoAcmptoTese.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
								.addJoin(ComissaoAcmptoTese.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
								.addJoin(ComissaoAcmptoTese.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN)
								.addFilter(new Filter("id", FilterType.EQUALS, idCat))
								.singleValue();
						Integer ordemPretendida = -1;
						FilterType filtroOrdem = null;
						SortMode sortOrdem = null;

						// The smallest and largest ordem of this record's rows are read next as
						// strings and parsed. They stop a move past either end, and the record
						// needs at least one row for singleValue to return one.
						String accaoOrdenarCat = accaoOrdenarCatObj.toString();

						// Obter os valores mínimos e máximos para a tabela

						Integer ordemMinimaGeral = new Integer(
								((ComissaoAcmptoTese) ComissaoAcmptoTese.getDataSetInstance().query()
										.addFilter(new Filter(ComissaoAcmptoTese.FK().mestrados().ID(),
												FilterType.EQUALS, mestradoid))
										.sortBy("ordem", SortMode.ASCENDING).singleValue())
										.getAttributeAsString("ORDEM"));

						Integer ordemMaximaGeral = new Integer(
								((ComissaoAcmptoTese) ComissaoAcmptoTese.getDataSetInstance().query()
										.addFilter(new Filter(ComissaoAcmptoTese.FK().mestrados().ID(),
												FilterType.EQUALS, mestradoid))
										.sortBy("ordem", SortMode.DESCENDING).singleValue())
										.getAttributeAsString("ORDEM"));

						// Example with ordem 1, 2, 3: the row at 1 moving +1, or the row at 3
						// moving -1, stays put. The row at 2 moving +1 targets 1 and looks for the
						// nearest row with ordem <= 1.
						Integer ordemAtual = catAOrdenar.getOrdem().intValue();

						// Obter o valor anterior/seguinte/atual

						if (catAOrdenar.getAttributeAsString("ORDEM")
								.equals(ordemMinimaGeral.toString()) && accaoOrdenarCat.equals("+1")) {
							ordemPretendida = -1;
						} else if (catAOrdenar.getAttributeAsString("ORDEM")
								.equals(ordemMaximaGeral.toString()) && accaoOrdenarCat.equals("-1")) {
							ordemPretendida = -1;
						} else if (accaoOrdenarCat.equals("+1")) {
							ordemPretendida = ordemAtual - 1;
							filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
							sortOrdem = SortMode.DESCENDING;
						} else if (accaoOrdenarCat.equals("-1")) {
							ordemPretendida = ordemAtual + 1;
							filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
							sortOrdem = SortMode.ASCENDING;
						}

						// Atualizar os valores

						if (ordemPretendida != -1) {

							// A transaction is opened only when none is active, and the method
							// commits only the one it opened. Inside a caller's transaction, both
							// updates are left for the caller to commit.
							boolean wasInTransaction = false;
							wasInTransaction = (ComissaoAcmptoTese.getDataSetInstance().getSession()
									.getTransaction() != null)
									&& ComissaoAcmptoTese.getDataSetInstance().getSession().getTransaction()
											.isActive();

							if (!wasInTransaction) {
								ComissaoAcmptoTese.getDataSetInstance().getSession().beginTransaction();
							}

							// Finds the nearest row on the target side. With rows 1, 3, 5 and the
							// row at 5 moving +1, the target is 4. The filter ordem <= 4 sorted
							// descending finds the row at 3, and the two rows end with 4 and 5, so
							// their order swaps. With no neighbour found, nothing is updated.
							ComissaoAcmptoTese catNaOrdemPretendida = (ComissaoAcmptoTese) response.getDataSet().query()
									.addFilter(new Filter(ComissaoAcmptoTese.FK().mestrados().ID(), FilterType.EQUALS,
											mestradoid))
									.addFilter(new Filter("ordem", filtroOrdem,
											ordemPretendida + ""))
									.sortBy("ordem", sortOrdem).singleValue();

							if (catNaOrdemPretendida != null) {

								catAOrdenar.setOrdem(new Long(ordemPretendida.longValue()));
								response.getDataSet().update(catAOrdenar);

								catNaOrdemPretendida.setOrdem(new Long(ordemAtual.longValue()));
								response.getDataSet().update(catNaOrdemPretendida);
							}

							if (!wasInTransaction) {
								ComissaoAcmptoTese.getDataSetInstance().getSession().getTransaction().commit();
							}
						}

						// Answers with the moved row even when no neighbour was found and nothing
						// changed.
						response.setActionResponse(new RESTfullResponse(true, catAOrdenar));
					}
				}
			}
		}

		return response;
	}

	/**
	 * Base query for the record's CAT rows with the same left joins as the grid. getCat uses it as
	 * the grid query, and the two CAT picker handlers add an interno filter to it to find members
	 * already present.
	 */
	protected Query<ComissaoAcmptoTese> getCatDataSet() throws DataSetException {
		return ComissaoAcmptoTese.getDataSetInstance().query()
				.addJoin(ComissaoAcmptoTese.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(ComissaoAcmptoTese.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(ComissaoAcmptoTese.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(ComissaoAcmptoTese.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN)
				.equals(ComissaoAcmptoTese.FK().mestrados().ID(), mestradoid);
	}

	/**
	 * Grid of Coorientador rows; only the insert is customised here. The composite id is (mestrado
	 * id, code, interno). interno S links a Funcionarios with that code, and any other value links
	 * the DocjuriExt with that code.
	 */
	@OnAJAX("coorientadores")
	public IJSONResponse getCoOrientadores() throws Exception {

		JSONResponseDataSetGrid<Coorientador> response = null;

		if (!getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<Coorientador>(Coorientador.getDataSetInstance());

			response.addField(Coorientador.FK().id().INTERNO());
			response.addJoin(Coorientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Coorientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Coorientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Coorientador.FK().mestrados(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(Coorientador.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
			response.addCalculatedField("description", new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			response.setQuery(getCoOrientadoresDataSet());

			boolean canChange = getUser().isPodeEditarCaracterizacao();
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Mestrados data = getFormacaoAvancada();
				// The body must carry a numeric code, because the code's toString is called below
				// without a null check.
				Long codeCoorientador = NumericUtils.toLong(params.get(Coorientador.FK().id().CODEORIENTADOR()));
				String interno = params.get(Coorientador.FK().id().INTERNO());
				boolean isInterno = "S".equalsIgnoreCase(interno);

				// interno is copied into the id exactly as sent. Only the branch test ignores
				// letter case.
				Coorientador newRecord = new Coorientador();
				newRecord.setId(new CoorientadorId(data.getId(), codeCoorientador, interno));
				newRecord.setMestrados(data);
				if (isInterno) {
					Funcionarios docente = (Funcionarios) Funcionarios.getDataSetInstance().query()
							.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
							.equals("codeFuncionario", codeCoorientador.toString())
							.singleValue();
					newRecord.setFuncionarios(docente);
				} else {
					DocjuriExt docenteExterno = DocjuriExt.getDataSetInstance().get(codeCoorientador.toString());
					newRecord.setDocjuriExt(docenteExterno);
				}

				response.getDataSet().insert(newRecord);

				response.setActionResponse(new RESTfullResponse(true,
						response.getRESTfulExecutor().getRecordFromQuery(newRecord.getAttributeAsString("id"))));
			}
		}

		return response;
	}

	/**
	 * Base query without joins. The two coorientador picker handlers filter it by interno S or N
	 * to build their exclusion lists.
	 */
	protected Query<Coorientador> getCoOrientadoresDataSet() throws DataSetException {
		return Coorientador.getDataSetInstance().query()
				.equals(Coorientador.FK().mestrados().ID(), mestradoid).getQuery();
	}

	/**
	 * Lists active DocjuriExt rows, with nameDocjuriExt as the listed field. existingIDs is a
	 * comma-separated list of codes to leave out, and filterText is matched with LIKE. Both
	 * filters are skipped when blank.
	 */
	public IJSONResponse getCommonDocentesExt(String filterText, String existingIDs) throws DataSetException {

		JSONResponseDataSetGrid<DocjuriExt> response = new JSONResponseDataSetGrid<DocjuriExt>(
				alratro.getCSE_MESTRADOS().getDocjuriExtDataSet(), new String[] { "nameDocjuriExt" });

		if (StringUtils.isNotBlank(existingIDs)) {
			response.addFilter(new Filter("codeDocjuriExt", FilterType.NOT_IN, existingIDs));
		}
		if (StringUtils.isNotBlank(filterText)) {
			response.addFilter(new Filter("nameDocjuriExt", FilterType.LIKE, filterText));
		}
		// Only rows with codeActivo S are offered, whatever the other filters.
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

		return response;
	}

	/**
	 * Builds the comma-separated codeMembro list of internal members already in the CAT, so the
	 * picker leaves them out. getCommonDocentes receives false here, and true only from
	 * getDocentesJuri.
	 */
	@OnAJAX("docentesCat")
	public IJSONResponse getDocentesCat() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getCatDataSet().equals("interno", "S").asList(),
				"codeMembro");
		return getCommonDocentes(docentesCatFilterText, existingIDs, false);
	}

	@OnAJAX("docentesCoorientador")
	public IJSONResponse getDocentesCoOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getCoOrientadoresDataSet().equals(Coorientador.FK().id().INTERNO(), "S").asList(),
				Coorientador.FK().id().CODEORIENTADOR());
		return getCommonDocentes(docentesCoorientadorFilterText, existingIDs, false);
	}

	@OnAJAX("docentesExtCat")
	public IJSONResponse getDocentesExtCat() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getCatDataSet().equals("interno", "N").asList(),
				"codeMembro");
		return getCommonDocentesExt(docentesExtCatFilterText, existingIDs);
	}

	@OnAJAX("docentesExtCoorientador")
	public IJSONResponse getDocentesExtCoOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getCoOrientadoresDataSet().equals(Coorientador.FK().id().INTERNO(), "N").asList(),
				Coorientador.FK().id().CODEORIENTADOR());
		return getCommonDocentesExt(docentesExtCoorientadorFilterText, existingIDs);
	}

	/**
	 * Juri rows mark internal or external members with codeJuriInt and identify them with
	 * codeJuri, unlike the interno and codeMembro fields of the CAT rows.
	 */
	@OnAJAX("docentesExtJuri")
	public IJSONResponse getDocentesExtJuri() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getJurisDataSet().equals("codeJuriInt", "N").asList(), "codeJuri");
		return getCommonDocentesExt(docentesExtJuriFilterText, existingIDs);
	}

	@OnAJAX("docentesExtOrientador")
	public IJSONResponse getDocentesExtOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getOrientadoresDataSet().equals(Orientador.FK().id().INTERNO(), "N").asList(),
				Orientador.FK().id().CODEORIENTADOR());
		return getCommonDocentesExt(docentesExtOrientadorFilterText, existingIDs);
	}

	@OnAJAX("docentesJuri")
	public IJSONResponse getDocentesJuri() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getJurisDataSet().equals("codeJuriInt", "S").asList(), "codeJuri");
		return getCommonDocentes(docentesJuriFilterText, existingIDs, true);
	}

	@OnAJAX("docentesOrientador")
	public IJSONResponse getDocentesOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getOrientadoresDataSet().equals(Orientador.FK().id().INTERNO(), "S").asList(),
				Orientador.FK().id().CODEORIENTADOR());
		return getCommonDocentes(docentesOrientadorFilterText, existingIDs, false);
	}

	/**
	 * Options for the situation combo. Records without a workflow instance get every TableSitTese
	 * row, keyed by codeSitTese. Workflow records get a single option for the current state, with
	 * its id as value, matching what execute puts in orientaSituacao. A WorkflowException leaves
	 * the list empty after printing the stack trace.
	 */
	@Override
	public List<Option<String>> getEstados() throws DataSetException, ConfigurationException {
		Long instance = getFormacaoAvancada().getWorkflowInstanceId();
		boolean isLegacyMode = instance == null;

		List<Option<String>> result = new ArrayList<>();

		if (isLegacyMode) {
			result = Option.listToOptions(alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().query().asList(),
					"codeSitTese", "descSitTese");
		} else {
			try {
				WorkflowAPIInstance abstractWorkflowInstance = WorkflowManager.getInstance()
						.getWorkflowInstance(instance, context);
				Option<String> option = new Option<String>(
						abstractWorkflowInstance.getState().getStateRecord().getId().toString(),
						abstractWorkflowInstance.getState().getStateRecord().getName());
				result.add(option);
			} catch (WorkflowException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Joins the two footnote message parts around the configured maximum document size. This is
	 * the same limit that customizeParameters uses when an attachment type has no TamanhoMaximo.
	 */
	public String getFootnote() {

		return messages.get("footNoteMaximumFileSizePart1") + " "
				+ PresentationConfiguration.getInstance().getMaxDocumentSize() + " "
				+ messages.get("footNoteMaximumFileSizePart2");
	}

	/**
	 * Labels each id from getInscriTiposID with the message flagsPlandisc.<id>. A key absent from
	 * messages gives a null label.
	 */
	@Override
	public List<Option<String>> getInscriTiposOptions()
			throws DataSetException, MissingContextException, RuleGroupException {
		List<Option<String>> result = new ArrayList<>();

		for (String id : getInscriTiposID()) {
			result.add(new Option<String>(id, messages.get("flagsPlandisc." + id)));
		}

		return result;
	}

	/**
	 * Foreign institutions not yet linked with NACIONAL N. The exclusion list and the LIKE filter
	 * on DESCINSTESTRG are each skipped when blank.
	 */
	@OnAJAX("instituicoesestrangeirasToAdd")
	public IJSONResponse getInstituicoesEstrangeirasToAdd() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getInstituicoesParceirasDataSet().equals(InstParceria.FK().id().NACIONAL(), "N").asList(),
				InstParceria.FK().id().CODEINSTITUICAO());

		JSONResponseDataSetGrid<TableInstEstrg> response = new JSONResponseDataSetGrid<TableInstEstrg>(
				alratro.getALRATRO().getTableInstEstrgDataSet(), new String[] { "codeInstEstrg", "descInstEstrg" });

		if (StringUtils.isNotBlank(existingIDs)) {
			response.addFilter(new Filter("codeInstEstrg", FilterType.NOT_IN, existingIDs));
		}
		if (StringUtils.isNotBlank(instituicaoEstFilterText)) {
			response.addFilter(new Filter(TableInstEstrg.FK().DESCINSTESTRG(), FilterType.LIKE, instituicaoEstFilterText));
		}

		return response;
	}

	/**
	 * Offers only TableInstProv rows with codePublico S, minus those already linked with NACIONAL
	 * S.
	 */
	@OnAJAX("instituicoesNacionaisToAdd")
	public IJSONResponse getInstituicoesNacionaisToAdd() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getInstituicoesParceirasDataSet().equals(InstParceria.FK().id().NACIONAL(), "S").asList(),
				InstParceria.FK().id().CODEINSTITUICAO());

		JSONResponseDataSetGrid<TableInstProv> response = new JSONResponseDataSetGrid<TableInstProv>(
				alratro.getALRATRO().getTableInstProvDataSet(), new String[] { "codeInstituicao", "descInstituicao" });

		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));

		if (StringUtils.isNotBlank(existingIDs)) {
			response.addFilter(new Filter("codeInstituicao", FilterType.NOT_IN, existingIDs));
		}
		if (StringUtils.isNotBlank(instituicaoNacFilterText)) {
			response.addFilter(new Filter(TableInstProv.FK().DESCINSTITUICAO(), FilterType.LIKE, instituicaoNacFilterText));
		}

		return response;
	}

	/**
	 * Grid of InstParceria rows ordered by ordem. A POST inserts a row with id (mestrado id, code,
	 * nacional), linked to TableInstProv when nacional is S and to TableInstEstrg otherwise. A PUT
	 * with ordenar_instituicao moves a row with the same steps as the CAT grid.
	 */
	@OnAJAX("instituicoesparceiras")
	public IJSONResponse getInstituicoesParceiras() throws Exception {

		JSONResponseDataSetGrid<InstParceria> response = null;

		if (!getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<InstParceria>(InstParceria.getDataSetInstance());

			response.addJoin(InstParceria.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(InstParceria.FK().tableInstEstrg(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
			response.addCalculatedField("description",
					new InstituicoesFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			response.addCalculatedField("ordenarInstituicaoCalc", new OrdenarCamposFormacaoAvancada(messages));

			response.setQuery(getInstituicoesParceirasDataSet());

			boolean canChange = isPodeEditarCaracterizacao();
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Mestrados data = getFormacaoAvancada();
				Long codeInstituicao = NumericUtils.toLong(params.get(InstParceria.FK().id().CODEINSTITUICAO()));
				String nacional = params.get(InstParceria.FK().id().NACIONAL());
				boolean isNacional = "S".equalsIgnoreCase(nacional);

				InstParceria newRecord = new InstParceria();
				newRecord.setId(new InstParceriaId(data.getId(), codeInstituicao, nacional));
				newRecord.setMestrados(data);

				if (isNacional) {
					TableInstProv instProveniencia = (TableInstProv) alratro.getALRATRO().getTableInstProvDataSet().query()
							.equals("codeInstituicao", codeInstituicao.toString()).singleValue();
					newRecord.setTableInstProv(instProveniencia);
				} else {
					TableInstEstrg instEstrangeira = (TableInstEstrg) alratro.getALRATRO().getTableInstEstrgDataSet()
							.get(codeInstituicao.toString());
					newRecord.setTableInstEstrg(instEstrangeira);
				}

				response.getDataSet().insert(newRecord);

				response.setActionResponse(new RESTfullResponse(true,
						response.getRESTfulExecutor().getRecordFromQuery(newRecord.getAttributeAsString("id"))));
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				Query<InstParceria> datasetQuery;
				datasetQuery = response.getDataSet().query()
						.addJoin(InstParceria.FK().tableInstEstrg(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(InstParceria.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN)
						.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
				if (datasetQuery != null) {
					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
					String idInstituicao = (String) params.get("id");
					String codeInstituicao = null;

					// The row id is split on ':' and its second part is taken as the institution
					// code; for example, x:25 gives 25. An id without ':' throws
					// ArrayIndexOutOfBoundsException.
					if (idInstituicao != null && idInstituicao.split(":")[1].length() > 0 &&
							idInstituicao.split(":")[1] != null) {
						codeInstituicao = idInstituicao.split(":")[1];
					}

					// The row to move is found by code and mestradoid. nacional is not part of the
					// filter.
					InstParceria instituicaoAOrdenar = (InstParceria) response.getDataSet().query()
							.addJoin(InstParceria.FK().tableInstEstrg(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(InstParceria.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN)
							.addFilter(new Filter(InstParceria.FK().id().CODEINSTITUICAO(), FilterType.EQUALS,
									codeInstituicao))
							.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS, mestradoid))
							.singleValue();

					// Same ordering steps as in getCat, driven by ordenar_instituicao. The row
					// found above must exist, because its getOrdem is read below.
					Object accaoOrdenarInstituicaoObj = context.getRequest().getParameter("ordenar_instituicao");
					if (accaoOrdenarInstituicaoObj != null) {
						Integer ordemPretendida = -1;
						FilterType filtroOrdem = null;
						SortMode sortOrdem = null;

						String accaoOrdenarInstituicao = accaoOrdenarInstituicaoObj.toString();

						// Obter os valores mínimos e máximos para a tabela

						Integer ordemMinimaGeral = new Integer(
								((InstParceria) InstParceria.getDataSetInstance().query()
										.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS,
												mestradoid))
										.sortBy("ordem", SortMode.ASCENDING).singleValue()).getAttributeAsString("ORDEM"));

						Integer ordemMaximaGeral = new Integer(
								((InstParceria) InstParceria.getDataSetInstance().query()
										.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS,
												mestradoid))
										.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM"));

						Integer ordemAtual = instituicaoAOrdenar.getOrdem().intValue();

						// Obter o valor anterior/seguinte/atual

						if (instituicaoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
								&& accaoOrdenarInstituicao.equals("+1")) {
							ordemPretendida = -1;
						} else if (instituicaoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
								&& accaoOrdenarInstituicao.equals("-1")) {
							ordemPretendida = -1;
						} else if (accaoOrdenarInstituicao.equals("+1")) {
							ordemPretendida = ordemAtual - 1;
							filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
							sortOrdem = SortMode.DESCENDING;
						} else if (accaoOrdenarInstituicao.equals("-1")) {
							ordemPretendida = ordemAtual + 1;
							filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
							sortOrdem = SortMode.ASCENDING;
						}

						// Atualizar os valores

						if (ordemPretendida != -1) {
							// Same transaction rule as in getCat, here on the session of the
							// InstParceria data set.
							boolean wasInTransaction = false;
							wasInTransaction = (alratro.getCSE_MESTRADOS().getInstParceriaDataSet().getSession()
									.getTransaction() != null)
									&& alratro.getCSE_MESTRADOS().getInstParceriaDataSet().getSession().getTransaction()
											.isActive();

							if (!wasInTransaction) {
								alratro.getCSE_MESTRADOS().getInstParceriaDataSet().getSession().beginTransaction();
							}

							InstParceria instParceriaNaOrdemPretendida = (InstParceria) response.getDataSet().query()
									.addFilter(new Filter(InstParceria.FK().mestrados().ID(), FilterType.EQUALS,
											mestradoid))
									.addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + ""))
									.sortBy("ordem", sortOrdem).singleValue();

							if (instParceriaNaOrdemPretendida != null) {

								instituicaoAOrdenar.setOrdem(new Long(ordemPretendida));
								response.getDataSet().update(instituicaoAOrdenar);

								instParceriaNaOrdemPretendida.setOrdem(new Long(ordemAtual));
								response.getDataSet().update(instParceriaNaOrdemPretendida);
							}

							if (!wasInTransaction) {
								alratro.getCSE_MESTRADOS().getInstParceriaDataSet().getSession().getTransaction().commit();
							}
						}

						response.setActionResponse(new RESTfullResponse(true, instituicaoAOrdenar));
					}
				}
			}
		}

		return response;
	}

	/**
	 * Base query for the record's partner institutions. The two institution pickers filter it by
	 * NACIONAL S or N to build their exclusion lists.
	 */
	protected Query<InstParceria> getInstituicoesParceirasDataSet() throws DataSetException {
		return InstParceria.getDataSetInstance().query()
				.addJoin(InstParceria.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(InstParceria.FK().tableInstEstrg(), JoinType.LEFT_OUTER_JOIN)
				.equals(InstParceria.FK().mestrados().ID(), mestradoid);
	}

	/**
	 * Grid of Juri rows. A POST with a numeric codeJuri inserts a member with the lowest-code
	 * TableFuncJuri and with codeJuri and codeJuriInt copied from the body. The member is linked
	 * to Funcionarios when codeJuriInt is S and to DocjuriExt otherwise. A PUT changes only the
	 * function. This grid has no reordering.
	 */
	@OnAJAX("juris")
	public IJSONResponse getJuris() throws Exception {

		JSONResponseDataSetGrid<Juri> response = null;

		if (!getUser().isAcessoIndevido()) {
			response = new JSONResponseDataSetGrid<Juri>(Juri.getDataSetInstance());
			response.addField("id");
			response.addFields(Juri.Fields.values());
			response.addField(Juri.FK().funcionarios().CODEFUNCIONARIO());
			response.addField(Juri.FK().docjuriExt().CODEDOCJURIEXT());
			response.addField(Juri.FK().tableFuncJuri().CODEFUNCJURI(), JoinType.LEFT_OUTER_JOIN);

			response.setQuery(getJurisDataSet());
			response.addJoin(Juri.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Juri.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Juri.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Juri.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(Juri.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
			response.addCalculatedField("description",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			boolean canChange = isPodeEditarAvaliacao() && (isFuncionario() || isAluno());
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Mestrados data = getFormacaoAvancada();
				Long codeJuri = NumericUtils.toLong(params.get("codeJuri"));
				String interno = params.get("codeJuriInt");
				boolean isInterno = "S".equalsIgnoreCase(interno);

				// Without a numeric codeJuri, nothing is inserted and no action response is set.
				if (codeJuri != null) {

					Juri newRecord = new Juri();
					newRecord.setMestrados(data);
					TableFuncJuri tableFuncJuri = (TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet()
							.query().filterResults(0, 1).sortBy("codeFuncJuri").singleValue();
					newRecord.setTableFuncJuri(tableFuncJuri);
					if (isInterno) {
						Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().query()
								.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
								.equals("codeFuncionario", codeJuri.toString())
								.singleValue();
						newRecord.setFuncionarios(docente);
					} else {
						DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet()
								.get(codeJuri.toString());
						newRecord.setDocjuriExt(docenteExterno);
					}
					newRecord.setCodeJuri(codeJuri);
					newRecord.setCodeJuriInt(interno);

					response.getDataSet().insert(newRecord);
					response.setActionResponse(new RESTfullResponse(true,
							response.getRESTfulExecutor().getRecordFromQuery(newRecord.getAttributeAsString("id"))));
				}

			} else if (context.getRequest().getRestAction() == RESTAction.PUT) {

				// Same function change as in getCat. An unknown or missing code leaves the row
				// untouched.
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				String newFuncCode = StringUtils
						.toStringOrNull(params.get(Juri.FK().tableFuncJuri().CODEFUNCJURI()));

				if (newFuncCode != null) {
					Juri currentRecord = response.getDataSet().get(params.get("id"));

					TableFuncJuri newFunc = (TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet()
							.get(newFuncCode);

					if (newFunc != null) {
						currentRecord.setTableFuncJuri(newFunc);

						currentRecord = response.getDataSet().update(currentRecord);

						response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor()
								.getRecordFromQuery(currentRecord.getAttributeAsString("id"))));
					}

				}
			}
		}

		return response;
	}

	/**
	 * Base query for the record's jury rows with the grid's left joins. The two jury picker
	 * handlers filter it by codeJuriInt.
	 */
	protected Query<Juri> getJurisDataSet() throws DataSetException {
		return Juri.getDataSetInstance().query()
				.addJoin(Juri.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Juri.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Juri.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Juri.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN)
				.equals(Juri.FK().mestrados().ID(), mestradoid);
	}

	/**
	 * Combo over the PT keyword rows, labelled by descPalavraChave. The En combo below differs
	 * only in the idioma constant.
	 */
	@OnAJAX("keywordsCombo")
	public IJSONResponse getKeywordsCombo() throws NumberFormatException {
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = null;
		response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>(
				alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet(),
				"descPalavraChave");
		response.addFilter(new Filter("idioma", FilterType.EQUALS,
				AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_PT));
		return response;
	}

	@OnAJAX("keywordsEnCombo")
	public IJSONResponse getKeywordsEnCombo() throws NumberFormatException {
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = null;
		response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>(
				alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet(),
				"descPalavraChave");
		response.addFilter(new Filter("idioma", FilterType.EQUALS,
				AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_EN));
		return response;
	}

	/**
	 * Editable grid over the shared keyword table for the En idioma. New rows default to idioma
	 * En, so they appear in this grid and in keywordsEnCombo.
	 */
	@OnAJAX("keywordsEnGrid")
	public IJSONResponse getKeywordsEnGrid() throws Exception {
		JSONResponseDataSetGrid<TablePalavrasChaveTese> response = null;

		if (!getUser().isAcessoIndevido()) {
			response = new JSONResponseDataSetGrid<TablePalavrasChaveTese>(
					alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet());
			response.addFilter(new Filter("idioma", FilterType.EQUALS,
					AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_EN));
			response.addDefaultValueForNewRecords("idioma",
					AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_EN);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "descPalavraChave"));
			boolean canChange = isPodeEditarCaracterizacao();
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		}
		return response;
	}

	@OnAJAX("keywordsGrid")
	public IJSONResponse getKeywordsGrid() throws Exception {
		JSONResponseDataSetGrid<TablePalavrasChaveTese> response = null;

		if (!getUser().isAcessoIndevido()) {
			response = new JSONResponseDataSetGrid<TablePalavrasChaveTese>(
					alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet());
			response.addFilter(new Filter("idioma", FilterType.EQUALS,
					AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_PT));
			response.addDefaultValueForNewRecords("idioma",
					AbstractWorkflowEdicaoFormacaoAvancada.PALAVRA_CHAVE_IDIOMA_PT);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "descPalavraChave"));
			boolean canChange = isPodeEditarCaracterizacao();
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		}
		return response;
	}

	/**
	 * Grid of MestradoOds rows with the ODS description as a computed column. Edits need the
	 * caracterizacao right and either isFuncionario or isAluno.
	 */
	@OnAJAX("mestradoods")
	public IJSONResponse getMestradoODS() throws Exception {
		JSONResponseDataSetGrid<MestradoOds> response = null;

		if (!getUser().isAcessoIndevido()) {
			response = new JSONResponseDataSetGrid<MestradoOds>(MestradoOds.getDataSetInstance());

			response.addFields(MestradoOds.Fields.values());

			response.addField(MestradoOds.FK().tableOds().ID());
			response.addField(MestradoOds.FK().tableOds().DESCRICAO());

			response.addCalculatedField("odsDescriptionCalc", new ODSDescriptionCalcField());

			response.addFilter(new Filter(MestradoOds.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));

			boolean canChange = isPodeEditarCaracterizacao() && (isFuncionario() || isAluno());
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
			// New rows default their mestrados id to mestradoid, which ties inserts to this record
			// without custom POST code.
			response.addDefaultValueForNewRecords(MestradoOds.FK().mestrados().ID(), mestradoid);
		}

		return response;
	}

	/**
	 * Describes how the final grade was set. It is empty without a numeric grade. With a grade but
	 * no funcionario id, it is the mediaNotasJuri message. With both, it is the manual message,
	 * the full name and the code; for example, funcionario 123 gives "<manual> - <name> (123)".
	 */
	private String getModoCalculoAvalaicaoFinal(Mestrados mestrado) throws DataSetException {
		String result = "";
		if (mestrado.getNumberMestrado() != null) {
			result = stageMessages.get("mediaNotasJuri");
			if (mestrado.getFuncionariosId() != null) {
				Individuo individuo = (Individuo) Individuo.getDataSetInstance().query()
						.equals(Individuo.FK().funcionarioses().CODEFUNCIONARIO(), mestrado.getFuncionariosId().toString())
						.singleValue();
				result = (String) stageMessages.get("manual") + " - " + individuo.getNameCompleto() + " ("
						+ mestrado.getFuncionariosId() + ")";
			}
		}

		return result;
	}

	/**
	 * Grid of Orientador rows ordered by ordem. The estadoOrientador column is added only for
	 * records with a workflow instance. A POST inserts a row with id (mestrado id, code, interno).
	 * A PUT with ordenar_orientador moves a row with the same steps as the CAT grid.
	 */
	@OnAJAX("orientadores")
	public IJSONResponse getOrientadores() throws Exception {

		JSONResponseDataSetGrid<Orientador> response = null;

		if (!getUser().isAcessoIndevido()) {

			// The record must exist here, because its workflow instance id and id are read below.
			Mestrados data = getFormacaoAvancada();

			response = new JSONResponseDataSetGrid<Orientador>(Orientador.getDataSetInstance());

			response.addField(Orientador.FK().id().INTERNO());
			response.addField(Orientador.FK().funcionarios().CODEFUNCIONARIO());
			response.addField(Orientador.FK().docjuriExt().CODEDOCJURIEXT());
			response.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Orientador.FK().mestrados(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(Coorientador.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
			response.setQuery(getOrientadoresDataSet());
			response.addCalculatedField("description",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

			// The state column needs the workflow instance, so records without one simply lack it.
			if (data.getWorkflowInstanceId() != null) {
				response.addCalculatedField("estadoOrientador",
						new EstadoOrientadorFormacaoAvancadaCalcField(getWorkflowInstance(), stageMessages));
			}

			response.addCalculatedField("ordenarOrientadorCalc", new OrdenarCamposFormacaoAvancada(messages));

			boolean canChange = isPodeEditarCaracterizacao() && (isFuncionario() || isAluno());
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Long codeOrientador = NumericUtils.toLong(params.get(Orientador.FK().id().CODEORIENTADOR()));
				String interno = params.get(Orientador.FK().id().INTERNO());
				boolean isInterno = "S".equalsIgnoreCase(interno);

				Orientador newRecord = new Orientador();
				newRecord.setId(new OrientadorId(data.getId(), codeOrientador, interno));
				newRecord.setMestrados(data);
				if (isInterno) {
					Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().query()
							.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
							.equals("codeFuncionario", codeOrientador.toString())
							.singleValue();
					newRecord.setFuncionarios(docente);
				} else {
					DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet()
							.get(codeOrientador.toString());
					newRecord.setDocjuriExt(docenteExterno);
				}

				response.getDataSet().insert(newRecord);

				response.setActionResponse(new RESTfullResponse(true,
						response.getRESTfulExecutor().getRecordFromQuery(newRecord.getAttributeAsString("id"))));
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				Query<Orientador> datasetQuery;
				datasetQuery = response.getDataSet().query()
						.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Orientador.FK().mestrados(), JoinType.LEFT_OUTER_JOIN)
						.addFilter(
								new Filter(Orientador.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));
				if (datasetQuery != null) {
					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
					String idOrientador = (String) params.get("id");
					String codeOrientador = null;

					// Same id split as for institutions: the second ':'-separated part is the
					// code.
					if (idOrientador != null && idOrientador.split(":")[1].length() > 0 &&
							idOrientador.split(":")[1] != null) {
						codeOrientador = idOrientador.split(":")[1];
					}

					// The row to move is found by code and mestradoid. interno is not part of the
					// filter.
					Orientador orientadorAOrdenar = (Orientador) response.getDataSet().query()
							.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(Orientador.FK().mestrados(), JoinType.LEFT_OUTER_JOIN)
							.addFilter(new Filter(Orientador.FK().id().CODEORIENTADOR(), FilterType.EQUALS,
									codeOrientador))
							.addFilter(new Filter(Orientador.FK().mestrados().ID(), FilterType.EQUALS, mestradoid))
							.singleValue();
					// ordenar_orientador uses the same +1 and -1 values and end checks as
					// ordenar_cat.
					Object accaoOrdenarOrientadorObj = context.getRequest().getParameter("ordenar_orientador");

					if (accaoOrdenarOrientadorObj != null) {
						Integer ordemPretendida = -1;
						FilterType filtroOrdem = null;
						SortMode sortOrdem = null;

						// Obter o texto anterior/seguinte/atual

						String accaoOrdenarOrientador = accaoOrdenarOrientadorObj.toString();

						// Obter os valores mínimos e máximos para a tabela

						Integer ordemMinimaGeral = new Integer(
								((Orientador) Orientador.getDataSetInstance().query()
										.addFilter(new Filter(Orientador.FK().mestrados().ID(), FilterType.EQUALS,
												mestradoid))
										.sortBy("ordem", SortMode.ASCENDING).singleValue()).getAttributeAsString("ORDEM"));

						Integer ordemMaximaGeral = new Integer(
								((Orientador) Orientador.getDataSetInstance().query()
										.addFilter(new Filter(Orientador.FK().mestrados().ID(), FilterType.EQUALS,
												mestradoid))
										.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM"));

						Integer ordemAtual = orientadorAOrdenar.getOrdem().intValue();

						// Obter o valor anterior/seguinte/atual

						if (orientadorAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
								&& accaoOrdenarOrientador.equals("+1")) {
							ordemPretendida = -1;
						} else if (orientadorAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
								&& accaoOrdenarOrientador.equals("-1")) {
							ordemPretendida = -1;
						} else if (accaoOrdenarOrientador.equals("+1")) {
							ordemPretendida = ordemAtual - 1;
							filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
							sortOrdem = SortMode.DESCENDING;
						} else if (accaoOrdenarOrientador.equals("-1")) {
							ordemPretendida = ordemAtual + 1;
							filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
							sortOrdem = SortMode.ASCENDING;
						}

						// Atualizar os valores

						if (ordemPretendida != -1) {
							// Same transaction rule as in getCat, on the session of the Orientador
							// data set.
							boolean wasInTransaction = false;
							wasInTransaction = (alratro.getCSE_MESTRADOS().getOrientadorDataSet().getSession()
									.getTransaction() != null)
									&& alratro.getCSE_MESTRADOS().getOrientadorDataSet().getSession().getTransaction()
											.isActive();

							if (!wasInTransaction) {
								alratro.getCSE_MESTRADOS().getOrientadorDataSet().getSession().beginTransaction();
							}

							Orientador orientadorNaOrdemPretendida = (Orientador) response.getDataSet().query()
									.addFilter(new Filter(Orientador.FK().mestrados().ID(), FilterType.EQUALS,
											mestradoid))
									.addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + ""))
									.sortBy("ordem", sortOrdem).singleValue();

							if (orientadorNaOrdemPretendida != null) {

								orientadorAOrdenar.setOrdem(new Long(ordemPretendida));
								response.getDataSet().update(orientadorAOrdenar);

								orientadorNaOrdemPretendida.setOrdem(new Long(ordemAtual));
								response.getDataSet().update(orientadorNaOrdemPretendida);
							}

							if (!wasInTransaction) {
								alratro.getCSE_MESTRADOS().getOrientadorDataSet().getSession().getTransaction().commit();
							}
						}

						response.setActionResponse(new RESTfullResponse(true, orientadorAOrdenar));
					}
				}
			}

		}

		return response;
	}

	/**
	 * Base query for the record's orientador rows. The two orientador picker handlers filter it by
	 * interno.
	 */
	protected Query<Orientador> getOrientadoresDataSet() throws DataSetException {
		return Orientador.getDataSetInstance().query()
				.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
				.equals(Orientador.FK().mestrados().ID(), mestradoid);
	}

	/**
	 * Plain REST grid of the record's PedidoProrrog rows. It has no custom insert code. Edits need
	 * the avaliacao right and either isFuncionario or isAluno.
	 */
	@OnAJAX("prorrogacoes")
	public IJSONResponse getProrrogacoes() throws Exception {

		JSONResponseDataSetGrid<PedidoProrrog> response = null;

		if (!getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<PedidoProrrog>(alratro.getCSE_MESTRADOS().getPedidoProrrogDataSet());
			response.addFilter(new Filter(PedidoProrrog.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));

			boolean canChange = isPodeEditarAvaliacao() && (isFuncionario() || isAluno());
			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		}

		return response;
	}

	/**
	 * Lazily creates the user from context and mestradoid. Every permission check in this class
	 * goes through it.
	 */
	public FormacaoAvancadaUser getUser() throws Exception {

		if (user == null) {
			user = new FormacaoAvancadaUser(context, mestradoid);
		}

		return user;
	}

	/**
	 * Looks the id up in the identity manager's user cache. A blank id, or an id with no cached
	 * user, gives the desconhecido message wrapped in « ».
	 */
	public String getUserName(String userID) throws IdentityManagerException, DataSetException {

		if (StringUtils.isBlank(userID)) {
			return "«" + messages.get("desconhecido") + "»";
		} else {

			UserBean difUser = (UserBean) IdentityManagerCache.getUsersCache(false).get(userID);
			if (difUser != null && difUser.getUser() != null) {
				return difUser.getUser().getName();
			} else {
				return "«" + messages.get("desconhecido") + "»";
			}
		}
	}

	/**
	 * Falls back to the proposta message when there is no instance, workflow, database record or
	 * name.
	 */
	public String getWorkflowName() throws DataSetException, WorkflowException, ConfigurationException {
		String name = messages.get("proposta");
		if (getWorkflowInstance() != null && getWorkflowInstance().getWorkflow() != null
				&& getWorkflowInstance().getWorkflow().getWorkflowDatabaseRecord() != null
				&& getWorkflowInstance().getWorkflow().getWorkflowDatabaseRecord().getName() != null) {
			name = getWorkflowInstance().getWorkflow().getWorkflowDatabaseRecord().getName();
		}
		return name;
	}

	/**
	 * True when any of the four edit rights holds. isCanSubmeter builds on it.
	 */
	public boolean isCanGravar() throws Exception {
		return getUser().isPodeEditarCaracterizacao() || getUser().isPodeEditarOrientacao()
				|| getUser().isPodeEditarAvaliacao() || getUser().isPodeEditarObservacoes();
	}

	public boolean isCanGravarDocumentos() throws Exception {
		return getUser().isPodeEditarDocumentos();
	}

	/**
	 * Submission is offered only when isAluno is true, some edit right holds and the record's
	 * TableSitTese code is P. submitCaracterizacaoForm then moves such records without a workflow
	 * to E.
	 */
	public boolean isCanSubmeter() throws Exception {
		return isAluno() && isCanGravar() && getFormacaoAvancada().getTableSitTese().getCodeSitTese().equals("P");
	}

	public boolean isPodeAdicionarKeywords() throws Exception {
		return getUser().isPodeAdicionarKeywords();
	}

	/**
	 * Abstract, embargo options and title all follow isPodeEditarCaracterizacao.
	 */
	@Override
	public boolean isPodeEditarAbstract() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	public boolean isPodeEditarAvaliacao() throws Exception {
		return getUser().isPodeEditarAvaliacao();
	}

	@Override
	public boolean isPodeEditarCaracterizacao() throws Exception {
		return getUser().isPodeEditarCaracterizacao();
	}

	public boolean isPodeEditarObservacoes() throws Exception {
		return getUser().isPodeEditarObservacoes();
	}

	@Override
	public boolean isPodeEditarOpcoesEmbargo() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	public boolean isPodeEditarOrientacao() throws Exception {
		return getUser().isPodeEditarOrientacao();
	}

	@Override
	public boolean isPodeEditarTitulo() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	public boolean isPodeVerObservacoesPrivadas() throws Exception {
		return getUser().isPodeVerObservacoesPrivadas();
	}

	/**
	 * Both notification handlers share commonSendEmail and differ only in the configured template.
	 * The returned string is the confirmation text, and any failure surfaces as the semEmail
	 * exception.
	 */
	@OnAJAX("sendEmailNotificacaoConviteOrientador")
	public String sendEmailNotificacaoConviteOrientador() throws Throwable {
		return commonSendEmail(CSEPostGradConfiguration.getInstance().getNotificacaoPosGraduacaoPropostaNotificarOrientadorTemplate());
	}

	@OnAJAX("sendEmailNotificiacaoPoGraduacao")
	public String sendEmailNotificiacaoPoGraduacao() throws Throwable {
		return commonSendEmail(CSEPostGradConfiguration.getInstance().getNotificacaoPosGraduacaoPropostaTemplate());
	}

	/**
	 * Saves the attachments form. First it discards the upload errors of documents that the aluno
	 * already has on file. Then, only if no errors remain, it handles each attachment type: create
	 * its MestradosDoc, validate or invalidate it, attach a first file, replace the file or remove
	 * it. CSEPostGradRules is notified after each write.
	 */
	@OnAJAXSubmit(ANEXOSFORM)
	public void submitAnexosForm() throws Exception {

		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		IStageInstance stage = this;

		for (TableDocMestrado documento : getAnexos()) {
			// Looks the parameter up as addanexo followed by the document id. A null result skips
			// that document in both loops.
			DocumentParameter docParameter = (DocumentParameter) stage.getParameters().getStageParameters()
					.getParameter("addanexo" + documento.getId());
			// When isAluno is true and no new file was sent for a document that already has a
			// numeric idDocumento, the stored file stands, so that parameter's errors are
			// discarded.
			if (docParameter != null && isAluno() && docParameter.getValue(context) == null
					&& !documento.getMestradosDocs().isEmpty() && NumericUtils.toLong(
							documento.getMestradosDocs().iterator().next().getIdDocumento()) != null) {
				parameterErrors.discardErrors(docParameter.getId());
			}
		}

		// Any remaining error stops all writes for every document.
		if (!parameterErrors.hasErrors()) {
			for (TableDocMestrado documento : getAnexos()) {
				DocumentParameter docParameter = (DocumentParameter) stage.getParameters().getStageParameters()
						.getParameter("addanexo" + documento.getId());
				// The validaranexo<id> request parameter selects validate or invalidate for this
				// document. Any other value, or none, lets the file branches run.
				String validateAction = StringUtils.toStringOrNull(
						context.getRequest().getParameter("validaranexo" + documento.getId()));
				if (docParameter != null) {
					DocumentRepositoryEntry receivedRepositoryDocumentEntry = (DocumentRepositoryEntry) docParameter
							.getValue(context);
					// Only the first MestradosDoc of the type is considered. Its idDocumento,
					// parsed by NumericUtils.toLong, is the stored repository id.
					MestradosDoc existingMestradoDoc = documento.getMestradosDocs().isEmpty() ? null
							: documento.getMestradosDocs().iterator().next();
					Long previousRepositorydocumentId = existingMestradoDoc == null ? null
							: NumericUtils.toLong(existingMestradoDoc.getIdDocumento());

					if (receivedRepositoryDocumentEntry != null) {
						// The uploaded entry takes its file name as its name before it is stored.
						receivedRepositoryDocumentEntry.setName(receivedRepositoryDocumentEntry.getFileName());
					}

					// One timestamp is shared by every date set for this document. For an existing
					// MestradosDoc, at most one branch below runs, tested in this order: validate,
					// invalidate, first file, replace, delete. Every branch except validate sets
					// validado to N.
					Date now = new Date();

					// caso particular onde o aluno não coloca um ficheiro mas pode validar
					if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry == null
							&& isAluno()) {
						parameterErrors.discardErrors(docParameter.getId());
					}

					// First save for this type: a MestradosDoc with validado N is inserted even
					// when no file was sent. A sent file is added to the repository first, so that
					// its id can be stored on the row.
					if (existingMestradoDoc == null) {

						// era adicionado documento

						existingMestradoDoc = new MestradosDoc();
						existingMestradoDoc.setMestrados(getFormacaoAvancada());
						existingMestradoDoc.setTableDocMestrado(documento);
						existingMestradoDoc.setValidado("N");
						if (receivedRepositoryDocumentEntry != null) {
							receivedRepositoryDocumentEntry = documentRepositoryManager
									.addDocument(receivedRepositoryDocumentEntry, context);
							existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
							existingMestradoDoc.setDataUpload(now);
							existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
							existingMestradoDoc.setDataUltAlteracao(now);
						}
						existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
								.insert(existingMestradoDoc);
						CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
								data, getUser(), context.getLanguage());

					} else {

						// na validação, o documento anterior deve existir
						if ("validate".equals(validateAction) && previousRepositorydocumentId != null && !isAluno()) {

							// Validation needs validate in validaranexo<id>, a stored file and
							// isAluno false. It records the current user and time.
							existingMestradoDoc.setValidado("S");
							existingMestradoDoc.setUserValidacao(context.getSession().getUser().getID());
							existingMestradoDoc.setDataValidacao(now);
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
									.update(existingMestradoDoc);
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
									data, getUser(), context.getLanguage());

							// mesma coisa para invalidar
						} else if ("invalidate".equals(validateAction) && previousRepositorydocumentId != null) {

							// Invalidation clears the validating user and date. It has no isAluno
							// condition.
							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setUserValidacao(null);
							existingMestradoDoc.setDataValidacao(null);
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
									.update(existingMestradoDoc);
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
									data, getUser(), context.getLanguage());

							// caso o documento não exista e foi colocado um, é adicionado ao repositório
							// documental

						} else if (previousRepositorydocumentId == null && receivedRepositoryDocumentEntry != null) {

							// era adicionado documento

							receivedRepositoryDocumentEntry = documentRepositoryManager
									.addDocument(receivedRepositoryDocumentEntry, context);
							// A row that exists without a file receives its first file here,
							// unvalidated, with upload date and user set.
							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(now);
							existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
							existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
									.update(existingMestradoDoc);
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
									data, getUser(), context.getLanguage());

							// se o documento foi substituído, o anterior é apagado e é adicionado o novo
							// ao repositório

						} else if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry != null
								&& !previousRepositorydocumentId.equals(receivedRepositoryDocumentEntry.getId())) {

							// The new file is added before the old one is deleted, so a failing
							// add leaves the previous file in place.
							receivedRepositoryDocumentEntry = documentRepositoryManager
									.addDocument(receivedRepositoryDocumentEntry, context);
							documentRepositoryManager.deleteDocument(previousRepositorydocumentId);
							existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(now);
							existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
									.update(existingMestradoDoc);
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
									data, getUser(), context.getLanguage());

							// o documento foi apagado
						} else if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry != null
								&& receivedRepositoryDocumentEntry.isDeleteRequested()) {
							// Removing the file clears idDocumento, the upload date and the upload
							// user, but keeps the MestradosDoc row.
							documentRepositoryManager.deleteDocument(previousRepositorydocumentId);
							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(null);
							existingMestradoDoc.setUserUpload(null);
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc.setIdDocumento(null);
							existingMestradoDoc = (MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet()
									.update(existingMestradoDoc);
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc,
									data, getUser(), context.getLanguage());
						}

					}

				}

			}
		}
	}

	/**
	 * Saves the evaluation fields when isPodeEditarAvaliacao holds. It then returns the final
	 * evaluation date and the mode text as stage results.
	 */
	@OnAJAXSubmit("avaliacaoForm")
	public void submitAvaliacaoForm() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();
		boolean isLegacyMode = data.getWorkflowInstanceId() == null;
		if (isPodeEditarAvaliacao()) {
			data.setDateFim(avalDataConclusao);
			data.setGrauEstrg(avalGrauEstrangObtido);
			data.setDateFimEstrg(avalDataConclusaoEstrangeira);
			data.setNumberMestrado(avalNota == null ? null : new BigDecimal(avalNota));
			data.setTableQualita(avalNotaQualitativa == null ? null : (TableQualita) alratro.getCSE()
					.getTableQualitaDataSet().get(avalNotaQualitativa.toString()));
			data.setDatePublicacao(avalDataPublicacao);
			// nvl keeps the stored type when the form sends none, so this form cannot clear it.
			data.setTipoDoutor(StringUtils.nvl(avalTipoDoutoramento, data.getTipoDoutor()));
			data.setDateLicenciam(avalLicDataObtencao);
			data.setDateIniCur(avalLicDataInicio);
			data.setDateFinCur(avalLicDataConclusao);

			// a data final de avaliação só é definida quando existe nota final ou qualitativa
			if (data.getNumberMestrado() == null && data.getTableQualitaId() == null) {
				// Example: clearing both grades clears the date. Saving with a grade stamps the
				// current date on every such save, not only the first.
				data.setDateAvaliacaoFinal(null);
			} else {
				data.setDateAvaliacaoFinal(new Date());
			}

			// qual o modo de calculo da avaliacao final
			data.setFuncionariosProxyFromId(Long.valueOf(netPAUser.getCodeFuncionario()));

			// The funcionario proxy is set from netPAUser just before this update on every save.
			// As a result, getModoCalculoAvalaicaoFinal reports the manual mode with this user
			// whenever a numeric grade exists.
			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			Mestrados.getDataSetInstance().refresh(data);

			// The date is formatted by DateUtils.simpleDateToString, or an empty string when there
			// is no final date.
			context.addStageResult("avalDataAvaliacaoFinal",
					StringUtils.nvl(DateUtils.simpleDateToString(data.getDateAvaliacaoFinal()), ""));
			context.addStageResult("avalModoCalculoAvaliacaoFinal", getModoCalculoAvalaicaoFinal(data));

		}
	}

	/**
	 * Saves the characterisation form. Users without the right get the title and tema errors
	 * discarded and nothing saved. Users with it open a transaction through ALRATROFactory and
	 * save every field. They then update and refresh the record and bring the keywords in line.
	 * For records without a workflow that isCanSubmeter allows, the situation moves to E and
	 * notifyFuncionariosSubmissaoFormacaoAvancada is called.
	 */
	@OnAJAXSubmit("caracterizacaoForm")
	public void submitCaracterizacaoForm() throws Exception {

		// Dropping these required errors lets users without the right submit the form without
		// being blocked.
		if (!isPodeEditarCaracterizacao()) {
			parameterErrors.discardErrors("caractTitulo");
			parameterErrors.discardErrors("caractTituloEn");
			parameterErrors.discardErrors("caractTema");
			parameterErrors.discardErrors("caractTemaEn");
		}
		if (isPodeEditarCaracterizacao()) {

			ALRATROFactory.openTransaction(null);
			boolean update = false;

			boolean alunoSubmeteu = false;

			formacaoAvancadaRecord = null;

			Mestrados data = getFormacaoAvancada();
			boolean isLegacyMode = data.getWorkflowInstanceId() == null;

			// A blank anoLectivo keeps the stored year.
			if (StringUtils.isNotBlank(anoLectivo)) {
				data.setTableLectivo(TableLectivo.getProxy(anoLectivo));
			}

			data.setTipoProjeto(caractTipoProjeto);
			data.setTitulo(caractTitulo);
			data.setTituloEn(caractTituloEn);
			data.setTema(caractTema);
			data.setTemaEn(caractTemaEn);
			data.setTableRamosTese(caractRamo == null ? null
					: (TableRamosTese) alratro.getCSE_MESTRADOS().getTableRamosTeseDataSet()
							.get(caractRamo.toString()));
			data.setTableAreaIncid(caractArea == null ? null
					: (TableAreaIncid) alratro.getCSE_MESTRADOS().getTableAreaIncidDataSet()
							.get(caractArea.toString()));
			data.setIdiomasDic(
					StringUtils.isBlank(caractIdioma) ? null : (IdiomasDic) alratro.getALRATRO().getIdiomasDicDataSet()
							.get(caractIdioma));
			data.setCodigoIdentificacaoByIdCodigoOrcidProxyFromId(caractOrcid);
			data.setCodigoIdentificacaoByIdCodigoCienciaIdProxyFromId(caractCienciaID);
			data.setOpcoesEmbargoInstanceFromId(opcaoEmbargoId);
			data.setObservacoesEmbargo(observacoesEmbargo);
			data.setHorasSumariar(horasSumariar);

			// ficheiro opcional referente à opção de embargo
			if (CSEPostGradConfiguration.getInstance().getPermiteCarregamentoDocumentoEmbargo()) {

				// The embargo document id changes only when there are no validation errors and a
				// document value was bound. A delete request clears it.
				if (!parameterErrors.hasErrors() && documentoEmbargo != null) {
					if (documentoEmbargo.isDeleteRequested()) {
						data.setIdOpcaoEmbargoDoc(null);
					} else {
						data.setIdOpcaoEmbargoDoc(documentoEmbargo.getId());
					}
				}
			}

			data.setHandledepositorcaap(caractIDRCAAP);
			// caractIDRegistoInterno is saved only for users where isAluno is false.
			if (!isAluno()) {
				data.setIdRegistoInterno(caractIDRegistoInterno);
			}

			// isCanSubmeter is checked before setTableSitTese, so it still sees the stored
			// situation, and only a record at P moves to E.
			if (isLegacyMode && isCanSubmeter()) {
				data.setTableSitTese((TableSitTese) alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().get("E"));
				alunoSubmeteu = true;
			}

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			Mestrados.getDataSetInstance().refresh(data);

			// Keywords are brought in line after the record update and refresh, using the
			// refreshed record.
			atualizarPalavrasChave(data);

			if (alunoSubmeteu) {
				CSEPostGradRules.getInstance().notifyFuncionariosSubmissaoFormacaoAvancada(data, context.getLanguage());
			}

		}
	}

	/**
	 * Saves the CAT meeting fields, under the same permission test as the CAT grid. Unlike the
	 * other form handlers, it reads the record without clearing formacaoAvancadaRecord first.
	 */
	@OnAJAXSubmit("catForm")
	public void submitCatForm() throws Exception {
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarAvaliacao() && (isFuncionario() || isAluno())) {
			data.setDatePriReuniaoCat(datePriReuniaoCat);
			data.setHourInicioPriReuniaoCat(priReuniaoHoraInicioCat);
			data.setNumberDuracaoPriReuniaoCat(duracaoApresentacaoCat);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves only the two free-text institution fields. The linked institutions are edited through
	 * the instituicoesparceiras grid.
	 */
	@OnAJAXSubmit("instituicoesForm")
	public void submitInsituicoesForm() throws Exception {
		if (isPodeEditarCaracterizacao()) {
			formacaoAvancadaRecord = null;
			Mestrados data = getFormacaoAvancada();
			data.setOutInstEstrg(caractOutraInstituicaoEstrang);
			data.setOutPaisEstrg(caractOutraInstituicaoEstrangPais);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves the jury appointment fields when isPodeEditarOrientacao holds.
	 */
	@OnAJAXSubmit("juriForm")
	public void submitJuriForm() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarOrientacao()) {

			data.setNumberDefesaDespachoReitoral(orientaJuriNrDespacho);
			// The despacho document id changes only when there are no validation errors and a
			// value was bound. A delete request clears it.
			if (!parameterErrors.hasErrors() && orientaJuriDespachoDoc != null) {
				if (orientaJuriDespachoDoc.isDeleteRequested()) {
					data.setFicheiroDespachoReitoral(null);
				} else {
					data.setFicheiroDespachoReitoral(orientaJuriDespachoDoc.getId());
				}
			}
			// orientaJuriDespachoDocPub is unboxed here, so the form must send the flag. True is
			// stored as S and false as N.
			data.setDespachoReitoralPublico(orientaJuriDespachoDocPub ? "S" : "N");
			data.setDateNomeacao(orientaJuriDataNomeacao);
			data.setDateReformulacao(orientaJuriDataReformulacao);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			data = (Mestrados) Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves both observation texts, each capped at 1000 characters, when isPodeEditarObservacoes
	 * holds.
	 */
	@OnAJAXSubmit("observacoesForm")
	public void submitObservacoesForm() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarObservacoes()) {
			data.setObsExternas(observacoesExternas);
			data.setObsInternas(observacoesInternas);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves the public defence block: date, start hour, duration, link, type and room id.
	 */
	@OnAJAXSubmit("provaPublicaForm")
	public void submitProvaPublicaForm() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarOrientacao()) {

			data.setDateProvaPub(orientaDataProvaPub);
			data.setHourInicioProvaPublica(horaInicialProvaPublica);
			data.setNumberDuracaoProvaPublica(numberDuracaoProvaPublica);
			data.setLinkReuniao(linkReuniao);
			data.setTipoDeDefesa(tipoDefesa);
			data.setTableSalaByCdSalaDefesaProxyFromId(salaReuniao);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			data = (Mestrados) Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves the first meeting block into the PriReuniao columns.
	 */
	@OnAJAXSubmit("reuniao1Form")
	public void submitReuniao1Form() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarOrientacao()) {

			data.setDatePriReuniao(orientaDataReuniao1);
			data.setHourInicialPriReuniao(horaInicialReuniao1);
			data.setNumberDuracaoPriReuniao(numberDuracaoReuniao1);
			data.setLinkPriReuniao(linkReuniaoReuniao1);
			data.setTipoPriReuniao(tipoDefesaReuniao1);
			data.setTableSalaByCdSalaPriReuniaoProxyFromId(salaReuniaoReuniao1);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			data = (Mestrados) Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves the second meeting block into the UltReuniao columns.
	 */
	@OnAJAXSubmit("reuniao2Form")
	public void submitReuniao2Form() throws Exception {
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarOrientacao()) {

			data.setDateUltReuniao(orientaDataReuniao2);
			data.setHourInicialUltReuniao(horaInicialReuniao2);
			data.setNumberDuracaoUltReuniao(numberDuracaoReuniao2);
			data.setLinkUltReuniao(linkReuniaoReuniao2);
			data.setTipoUltReuniao(tipoDefesaReuniao2);
			data.setTableSalaByCdSalaUltReuniaoProxyFromId(salaReuniaoReuniao2);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			data = (Mestrados) Mestrados.getDataSetInstance().refresh(data);
		}
	}

	/**
	 * Saves the situation and date fields when isPodeEditarOrientacao holds. Users where isAluno
	 * is false may also set the TableSitTese and the approval date. The TableSitTese is set only
	 * on records without a workflow, because orientaSituacao holds a workflow state id on the
	 * others.
	 */
	@OnAJAXSubmit("situacaoForm")
	public void submitSituacaoForm() throws Exception {

		// Users who cannot edit have the required error on orientaSituacao dropped, so their
		// submit is not blocked.
		if (!isPodeEditarOrientacao()) {
			parameterErrors.discardErrors("orientaSituacao");
		}

		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();
		boolean isLegacyMode = data.getWorkflowInstanceId() == null;

		if (isPodeEditarOrientacao()) {

			// A null orientaSituacao clears the TableSitTese. Any other value is looked up by
			// code.
			if (!isAluno() && isLegacyMode) {
				data.setTableSitTese(orientaSituacao == null ? null : (TableSitTese) alratro.getCSE_MESTRADOS()
						.getTableSitTeseDataSet().get(orientaSituacao));
			}

			data.setDateInscricao(orientaDataInscricao);
			// The approval date is kept as stored when isAluno is true.
			if (!isAluno()) {
				data.setDateAprovacao(orientaDataAprovacaoCC);
			}
			data.setDateInicio(orientaDataInicio);

			data.setDateProrrog(avalDataProrrogacao);
			data.setDateLimiteEnt(avalDataLimiteEntrega);

			data = (Mestrados) Mestrados.getDataSetInstance().update(data);
			data = (Mestrados) Mestrados.getDataSetInstance().refresh(data);

			// orientaSituacaoData is refreshed from the saved record, since the form does not
			// write it.
			orientaSituacaoData = data.getDateSitTese();

		}
	}

}
