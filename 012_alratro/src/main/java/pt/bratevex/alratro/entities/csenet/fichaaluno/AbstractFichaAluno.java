/*
 * Backs an editable student record form: it loads a student's personal, address, family,
 * prior-education and military data into form-bound fields, serves the option lists and cascading
 * AJAX combos the form needs, checks submitted values, and turns every changed field into a detail
 * row of a pending change request. On the first request, execute publishes view flags, stores the
 * requirement flags in the session, checks access and loads the data. Loading also stores a string
 * snapshot of every field in the session under dadosAluno. A boletimForm submit is checked by
 * validarDados and handled by submeterFormulario, which compares current values with that snapshot
 * and saves one PedidoDet per difference under a single Pedido inside a transaction. Depending on
 * configuration and requirement mode, the request is accepted at once, and the form is then
 * reloaded so the next snapshot matches the database.
 */
package pt.bratevex.alratro.entities.csenet.fichaaluno;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.ResultMessage;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.FormConfigurable;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.interfaces.ICustomFormDefinition;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.managers.ICustomFormManager;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseSQLDataSetComboBoxALRATROTranslation;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.SQLDatasetALRATROTranslation;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ToDate;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistIngresso;
import pt.bratevex.alratro.model.data.cse.HistMifareCgd;
import pt.bratevex.alratro.model.data.cse.TableSitProf;
import pt.bratevex.alratro.model.data.cse.TableTipEstEnsino;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.data.alratro.TableApoioDefic;
import pt.bratevex.alratro.model.data.alratro.TableArqbi;
import pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableDeficiencia;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst;
import pt.bratevex.alratro.model.data.alratro.TableGrupoProf;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TableNatural;
import pt.bratevex.alratro.model.data.alratro.TableParentesco;
import pt.bratevex.alratro.model.data.alratro.TablePostoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableProfissoes;
import pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar;
import pt.bratevex.alratro.model.data.alratro.TableRamoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.fotografias.FotografiasConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.sia.SIARules;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATROParameter;
import pt.bratevex.alratro.parameters.IdentificationSecundariaALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATRO;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Subclasses provide the student through getAluno and implement the access check, the post-save
 * redirect, the cache clearing and the isDataVacinaTetanicaObrigatoria and getIsIntegracaoCGDAtiva
 * hooks. customizeParameters and submeterDadosAluno cast the instance to IStageInstance, so a
 * concrete subclass that is not a stage instance fails there with ClassCastException. Most fields
 * are session-scoped parameters bound to boletimForm, so their values carry over between requests
 * of the same user session until they are reloaded or resubmitted.
 */
public abstract class AbstractFichaAluno {

	/**
	 * Used with String.matches, which must match the whole value, so anoHabAnterior must be
	 * exactly four digits: "2019" passes, while "19" or "2019a" fail. validarDados checks the
	 * upper bound, the current year, on its own after this pattern match.
	 */
	public static final String ANO_CONCLUSAO_EXPRESSION = "^\\d\\d\\d\\d";
	/**
	 * Configuration ID that getCustomFormDefinition passes to the custom form manager together
	 * with the form name boletimForm; the definition it returns decides which fields are hidden
	 * and which are required.
	 */
	public static final String CONFIGURABLE_FORM_ID = "boletim";
	/**
	 * Tipo de pedido usado para alterar dados do aluno
	 */
	public static final String TIPO_PEDIDO = "ALTERACAO_DADOS_ALUNO";
	/**
	 * Stage ID compared case-insensitively with the current stage in customizeParameters. On that
	 * stage the photo is never marked required, even when SIAConfiguration demands a photo for the
	 * form.
	 */
	private static final String FICHA_ALUNO_BY_ENTIDADE = "FichaAlunoPelaEntidade";
	/**
	 * Session attribute that holds requirementData. initializations writes it on every run and
	 * getRequirementData reads it back, so later requests that do not resend the parameter still
	 * see the value.
	 */
	private static String REQUIREMENTDATA_SESSION_NAME = "REQUIREMENT_DATA";
	/**
	 * Session attribute that holds the requirement flag. getRequirement reads it and returns false
	 * when it is absent, so any code that runs before initializations has stored the flag sees
	 * false.
	 */
	private static String REQUIREMENT_SESSION_NAME = "REQUIREMENT";

	/**
	 * Builds the user preference key that marks a fiscal identification answer as given for one
	 * letivo value: letivo "X" gives "IdentificacaoFiscal-X". submeterDadosAluno writes this key
	 * after a successful requirement-mode submit, and isForceTiposDadosFiscais checks whether it
	 * is present.
	 */
	public static String getAnswerIdentificacaoFiscalByLetivoKey(String letivo) {
		return "IdentificacaoFiscal-" + letivo;
	}

	/**
	 * Counts the FOTOGRAFIAS rows for the given person whose ESTADO is not 'R' and returns true
	 * when there is at least one. A DataSetException is printed and returns false, so callers
	 * cannot tell a query failure from having no photo. The context argument is not read.
	 */
	protected static boolean hasFotografia(IDIFContext context,ISIGESInstance alratroInstance, Long codeIndividuo) {
		boolean result = false;

		try {
			String sql = "SELECT COUNT(*) HAS_FOTOGRAFIA FROM FOTOGRAFIAS FOTO WHERE ID = " + codeIndividuo + " AND ESTADO <> 'R' ";

			SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql, SQLDialect.ORACLE);
			GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();

			// The count arrives as a generic attribute and NumericUtils.toLong turns it into a
			// Long; a null result counts as no photo, exactly like a count of zero.
			Long totalFotografias = NumericUtils.toLong(generic.getAttributeAsString("HAS_FOTOGRAFIA"));

			result = (totalFotografias != null && totalFotografias > 0);

		} catch (DataSetException e) {
			e.printStackTrace();
		} 

		return result;
	}

	/**
	 * Completion year of the previous qualification, held as text so the four-digit pattern can be
	 * checked. customizeParameters adds a max constraint set to the current year, and validarDados
	 * repeats both the pattern and the year check with its own messages.
	 */
	@Parameter(constraints = "required, minsize=4, maxsize=4, numeric", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String anoHabAnterior;
	/**
	 * Loaded as true only when the stored flag is "S". On submit, submeterAlteracaoDados turns it
	 * back into "S" or "N" and targets CSE.T_ALUNOS, not the person table.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Boolean autorizaPub;
	/**
	 * Return URL. When it is blank, initializations builds one that points back to the current
	 * stage and carries the requirement and requirementData parameters, so returning reopens the
	 * same mode.
	 */
	@Parameter
	protected String backurl;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String bic_swift;
	/**
	 * Campos alterados
	 */
	protected List<PedidoDet> camposAlterados;
	/**
	 * Filled only by loadCiclo, which execute runs when isLoadCiclo is true.
	 * getListaFormaConhecimento puts it directly into its filter text, so the value here decides
	 * which options that list offers.
	 */
	protected String ciclo = null;
	/**
	 * Course and student codes copied from the loaded student. validarDados reports an error when
	 * either is null, and submeterDadosAluno runs the mandatory photo check only when both are
	 * set.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected Long codAluno;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected Long codCurso;
	/**
	 * Person ID of the loaded student, set by carregarDadosAluno and returned by getCodIndividuo.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected Long codIndividuo;
	/**
	 * Together with subPostMoradaPrincipal, forms the principal postal code. validarDados requires
	 * both when the principal country is ALRATROStoredProcedures.PAIS_PORTUGAL and rejects the
	 * pair when its "code-subcode" text equals getCodigoPostalDesconhecido.
	 */
	@Parameter(constraints = "required, maxsize=4", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long codPostMoradaPrincipal;
	@Parameter(constraints = "maxsize=4", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long codPostMoradaSecundaria;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String contactoEmergenciaNome;
	@Parameter(constraints = "maxsize=20", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String contactoEmergenciaNumero;
	/**
	 * Holds a TableParentesco ID. The snapshot stores its text only when the person has a kinship
	 * row, and change rows describe it through getDescParentesco.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long contactoEmergenciaParentesco = null;

	/**
	 * Injected framework context, used for stage results, session attributes, result messages, the
	 * user and the current language.
	 */
	@Context
	protected IDIFContext context;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long cursoHabAnterior;
	// Mapa com os dados do aluno,chave:parametro,valor:valor do parametro
	protected HashMap<String, String> dadosAluno;
	/**
	 * Besides the required and pastdate constraints, validarDados computes an age from this date
	 * and rejects ages below 16 or above 95. The same age also picks the maximum allowed span
	 * between an ID's emission and validity years.
	 */
	@Parameter(constraints = "required, pastdate", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Date dataNascimento;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Date dataPromocao;
	/**
	 * Must be a future date when given. customizeParameters makes it required when
	 * isDataVacinaTetanicaObrigatoria returns true, and validarDados also requires it when the
	 * custom form marks it required, unless the form hides it.
	 */
	@Parameter(constraints = "futuredate", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Date dataVacina;
	/**
	 * The dependent rule ties the secondary address fields and the mailing choice to this flag
	 * being true. It loads as true only for a stored "S" in any case, and it is written back as
	 * "S" or "N".
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "moradaSecundariaDesconhecida,moradaSecundaria,paisMoradaSecundaria,moradaCorreio", value = "true")
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	protected Boolean deslocado;
	@Parameter(constraints = "required, maxsize=150, email", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String email;
	/**
	 * Injected error collection shared by framework validation and validarDados. execute clears it
	 * before loading, and submeterDadosAluno clears it after a successful save so the final
	 * redirect check can pass.
	 */
	@InjectParameterErrors
	protected ParameterErrors errors;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long estadoCivil;

	/**
	 * Feature switch for the military data tab. It is active by default and limited to the
	 * alunosLeccionamento access group.
	 */
	@Feature(id = "dadosMilitaresBoletimMatricula", name = "Bratevex/ALRATRO net/Alunos/Dados pessoais/Dados militares", activeByDefault = true, accessGroup = "alunosLeccionamento")
	protected IFeature featureTabuladorDadosMilitares;

	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long formaConhecimentoCurso;
	/**
	 * Wraps the person's tableNaturalByCdFregMorada code in a NaturalidadeALRATRO. Only that code,
	 * as text, goes into the snapshot and into change rows under fregMoradaPrincipal.
	 */
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION, businessID = "tableNaturalByCdFregMorada_codeNatural")
	@FormConfigurable(canEditMandatory = false)
	protected NaturalidadeALRATRO fregMoradaPrincipal;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION, businessID = "tableNaturalByCdFregMorada2_codeNatural")
	@FormConfigurable(canEditMandatory = false)
	protected NaturalidadeALRATRO fregMoradaSecundaria;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long grupoProfAluno;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long grupoProfMae;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long grupoProfPai;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long habAnterior;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long habilitacaoMae;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long habilitacaoPai;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String iban;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long idCaseMilitar;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long idPostoMilitar;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long idQuadroMilitar;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long idRamoMilitar;
	/**
	 * Main identification document. Its type, number, digit, archive code and three dates are
	 * compared one by one with the identificacao.* snapshot keys in submeterDadosAluno, because
	 * the composite parameter is not compared as a single string.
	 */
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected IdentificationALRATRO identificacao;
	/**
	 * Secondary identification, hidden by default in the form configuration. Only its type, number
	 * and two dates are loaded and compared.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(visible = false)
	protected IdentificationSecundariaALRATRO identificacao2;
	/**
	 * Fiscal identification. Its number and country go into the snapshot under the keys nif and
	 * paisFiscal. These keys are not parameter IDs, so submeterDadosAluno reads this object for
	 * them instead of a stage parameter.
	 */
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	protected IdentificationFiscalALRATRO identificacaoFiscal;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long instHabAnterior;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long instProveniencia;
	/**
	 * Injected message texts for the stage. Labels, result messages and the descriptions stored in
	 * change rows for boolean and mailing fields all come from here.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	/**
	 * Selects which address receives mail: "P" principal or "S" secondary, the two options from
	 * getListaMoradaCorreio. It defaults to "P", and validarDados forces "P" when the secondary
	 * address is flagged as unknown.
	 */
	@Parameter(linkToForm = "boletimForm", defaultValue = "P", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String moradaCorreio;
	@Parameter(constraints = "required, maxsize=240", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String moradaPrincipal;
	@Parameter(constraints = "maxsize=240", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String moradaSecundaria;
	/**
	 * Derived on load: true only for a deslocado person whose secondary address is empty or
	 * exactly "DESCONHECIDA". The dependent rule ties the listed secondary fields to this flag
	 * being false.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "moradaSecundaria,paisMoradaSecundaria,moradaCorreio", value = "false")
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	protected Boolean moradaSecundariaDesconhecida;
	/**
	 * Set to "S" or "N" by initializations from the identification display setting. getNomeAluno
	 * reads it to decide whether the student code prefixes the name.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected String mostraColunaAluno;
	/**
	 * Companion flag that decides whether getNomeAluno shows the person ID before the name.
	 */
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected String mostraColunaIndividuo;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long nacionalidade;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected Long nacionalidade2;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION, businessID = "tableNaturalByCdNatural_codeNatural")
	@FormConfigurable(canEditMandatory = false)
	protected NaturalidadeALRATRO naturalidade;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String nib;
	@Parameter(constraints = "required, maxsize=200", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	protected String nome;
	@Parameter(constraints = "required, maxsize=200", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String nomeMae;
	@Parameter(constraints = "required, maxsize=200", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String nomePai;
	@Parameter(constraints = "maxsize=2", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long numCandEnsSuperior;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String numCartao;
	@Parameter(constraints = "maxsize=2", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long numIrmaos;
	@Parameter(constraints = "maxsize=2", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long numPessoasAgregadoFamiliar;
	@Parameter(constraints = "maxsize=2", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long numRetEnsSecundario;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long paisEnsSec;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long paisHabAnterior;
	/**
	 * Country of the principal address. The dependent rule ties the postal code, sub-code and
	 * fregMoradaPrincipal to the value "1". validarDados runs its own postal and
	 * fregMoradaPrincipal checks only when this equals ALRATROStoredProcedures.PAIS_PORTUGAL.
	 */
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	@Rule(ruleId = "dependent", parameters = "codPostMoradaPrincipal,subPostMoradaPrincipal,fregMoradaPrincipal", value = "1")
	protected Long paisMoradaPrincipal;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	@Rule(ruleId = "dependent", parameters = "codPostMoradaSecundaria,subPostMoradaSecundaria,fregMoradaSecundaria", value = "1")
	protected Long paisMoradaSecundaria;
	/**
	 * Uploaded photo. Unlike most fields it is declared without session scope. customizeParameters
	 * may make it required, validarDados drops errors on it, and submeterDadosAluno uploads it
	 * whenever it is present.
	 */
	@Parameter(linkToForm = "boletimForm")
	protected DocumentRepositoryEntry photo;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long profissaoAluno;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long profissaoMae;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long profissaoPai;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long reparticao;
	/**
	 * Request parameter that marks requirement mode. initializations copies it into the session,
	 * and code that uses getRequirement reads that copy. getPageTitle, getSubmitDataButtonTitle,
	 * getDadosPessoaisEditaveis, initializations, isForceTiposDadosFiscais and submeterDadosAluno
	 * also read this field directly.
	 */
	@Parameter
	protected Boolean requirement;
	/**
	 * Extra data for requirement mode. Its text before the first "-" builds the fiscal preference
	 * key, and all but its last two characters are appended to the request ID.
	 */
	@Parameter
	protected String requirementData;
	/**
	 * Must be numeric and 9 to 11 characters long when given.
	 */
	@Parameter(constraints = "numeric, minsize=9, maxsize=11", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String segurancaSocial;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected String sexo;
	/**
	 * Injected instance that gives access to the ALRATRO and CSE datasets and to the Hibernate
	 * session used by the raw SQL lists and the stored procedure calls.
	 */
	@InjectALRATRO
	protected ISIGESInstance alratro;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long situacaoProfAluno;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long situacaoProfMae;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long situacaoProfPai;
	@Parameter(constraints = "required, maxsize=3", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long subPostMoradaPrincipal;
	@Parameter(constraints = "maxsize=3", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long subPostMoradaSecundaria;
	@Parameter(constraints = "maxsize=20", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String telefonePrincipal;
	@Parameter(constraints = "maxsize=20", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String telefoneSecundario;
	@Parameter(constraints = "maxsize=20", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String telemovel;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long tipoApoioNecEsp;
	@Parameter(constraints = "required", linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable(canEditMandatory = false)
	protected Long tipoEstEnsSecundario;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected Long tipoNecessidadeEsp;
	@Parameter(linkToForm = "boletimForm", scope = ParameterScope.SESSION)
	@FormConfigurable
	protected String unidadeOrigem;

	/**
	 * Cache for getCodigoPostalDesconhecido. It stays null until a configuration row is found.
	 */
	private String codigoPostalDesconhecido = null;
	/**
	 * Cache for getCustomFormDefinition for the life of the instance. initializations reads this
	 * field directly after first calling the getter.
	 */
	private ICustomFormDefinition customFormDefinition = null;
	/**
	 * Cached pending request ID. Null means not looked up yet and -1 means no pending request.
	 * submeterFormulario resets it to null after a submit so the next check queries again.
	 */
	private Long idPedidoPendente = null;

	/**
	 * AJAX action that finds the student's pending request of type TIPO_PEDIDO and hands it to the
	 * ITipoPedidoAlteracaoDados implementation registered under that request's type, which cancels
	 * it. The lookup always uses the plain course-student ID, never the longer requirement-mode
	 * ID. It returns "success" when done, and exceptions from the lookup or the cancel propagate.
	 */
	@OnAJAX("cancelarPedido")
	public String cancelarPedido() throws Exception {
		Query<Pedido> query = alratro.getALRATRO().getPedidoDataSet().query();
		// The ID is the course code, a hyphen and the student code: course 12 and student 345 give
		// "12-345". submeterDadosAluno uses the same format when it creates a request outside
		// requirement mode.
		query.addFilter(
				new Filter("idPedido", FilterType.EQUALS, getAluno().getId().getCodeCurso().toString() + "-"
						+ getAluno().getId().getCodeAluno().toString()));
		// Estamos interessados nos pedidos pendentes
		query.addFilter(new Filter("estado", FilterType.EQUALS, "P"));
		// Estamos interessados nos pedidos de alteração de dados do aluno
		query.addFilter(new Filter("tipoPedido", FilterType.EQUALS, TIPO_PEDIDO));

		Pedido pedido = (Pedido) query.singleValue();

		((ITipoPedidoAlteracaoDados) DIFIoCRegistry.getRegistry().getImplementation(ITipoPedidoAlteracaoDados.class,
				pedido.getTipoPedido())).cancelar(pedido);

		return "success";
	}

	/**
	 * Copies the student row, its person row and the current admission history into the form
	 * fields. Each related table becomes its code, or null when the relation is absent. It then
	 * builds the string snapshot that submeterDadosAluno compares against and publishes
	 * ingressoRecolheInst for the view. execute calls it, and submeterFormulario calls it again
	 * after each submit so the fields and the snapshot match the database.
	 */
	public void carregarDadosAluno() throws Exception {
		Alunos aluno = getAluno();

		// The stored flag is compared with "S", so any other stored value, including "N", loads as
		// false.
		autorizaPub = "S".equals(aluno.getAutorizaPub().toString());
		codIndividuo = getAluno().getIndividuo().getIdIndividuo();
		codCurso = getAluno().getId().getCodeCurso();
		codAluno = getAluno().getId().getCodeAluno();
		numCartao = aluno.getNumberCartao();

		numIrmaos = aluno.getIndividuo().getNumberIrmaos();
		numPessoasAgregadoFamiliar = aluno.getIndividuo().getNumberAgregado();
		nome = aluno.getIndividuo().getNameCompleto();
		dataNascimento = aluno.getIndividuo().getDateNascimento();
		sexo = aluno.getIndividuo().getSexo().toString();
		estadoCivil = aluno.getIndividuo().getTableEstCivil().getIdEstCivil();

		// A new identification object is built on each load, so values left from an earlier submit
		// are replaced rather than merged.
		identificacao = new IdentificationALRATRO();
		identificacao.setTipoIdentificacao(aluno.getIndividuo().getTableTiposIdByCdTipoId() != null
				? aluno.getIndividuo().getTableTiposIdByCdTipoId().getCodeTipoId() : null);
		identificacao.setNumeroIdentificacao(aluno.getIndividuo().getIdentificacao());
		identificacao.setDigito(null);
		// The digit depends on the document type. Type 1 reads DigVerifId as text, type 4 reads
		// DigConfCc, and any other type leaves it null. submeterAlteracaoDados uses the same type
		// 4 split to pick the column when the digit changes.
		if (aluno.getIndividuo().getTableTiposIdByCdTipoId() != null) {
			if (aluno.getIndividuo().getTableTiposIdByCdTipoId().getCodeTipoId() == 1L) { // B.I
				if (aluno.getIndividuo().getDigVerifId() != null) {
					identificacao.setDigito(aluno.getIndividuo().getDigVerifId().toString());
				}
			} else if (aluno.getIndividuo().getTableTiposIdByCdTipoId().getCodeTipoId() == 4L) { // C.C
				identificacao.setDigito(aluno.getIndividuo().getDigConfCc());
			} else {
				identificacao.setDigito(null);
			}
		}
		if (aluno.getIndividuo().getTableArqbi() != null) {
			identificacao.setArquivoId(aluno.getIndividuo().getTableArqbi().getCodeArqBi());
		} else {
			identificacao.setArquivoId(null);
		}
		identificacao.setDataEmissao(aluno.getIndividuo().getDateEmisId());
		identificacao.setDataValidade(aluno.getIndividuo().getDateValdId());
		identificacao.setDataVisto(aluno.getIndividuo().getDateValdVisto());

		// The secondary identification never carries a digit or an archive code. Both are set to
		// null so the snapshot only ever compares the type, number and two dates.
		identificacao2 = new IdentificationSecundariaALRATRO();
		identificacao2.setTipoIdentificacao(aluno.getIndividuo().getTableTiposIdByCdTipoId2Id());
		identificacao2.setNumeroIdentificacao(aluno.getIndividuo().getIdentificacao2());
		identificacao2.setDigito(null);
		identificacao2.setArquivoId(null);
		identificacao2.setDataEmissao(aluno.getIndividuo().getDateEmissaoId2());
		identificacao2.setDataValidade(aluno.getIndividuo().getDateValidaId2());

		// The constructor flag comes from isForceTiposDadosFiscais. In requirement mode that
		// method splits requirementData, so requirementData must be set by the time this load
		// runs.
		identificacaoFiscal = new IdentificationFiscalALRATRO(isForceTiposDadosFiscais());
		identificacaoFiscal.setNumeroIdentificacaoFiscal(aluno.getIndividuo().getNumberContribuinte());
		if (aluno.getIndividuo().getTableNacionaByCdPaisFiscal() != null) {
			identificacaoFiscal.setPaisFiscalId(aluno.getIndividuo().getTableNacionaByCdPaisFiscal().getCodeNaciona());
		}

		nib = aluno.getIndividuo().getNib();
		iban = aluno.getIndividuo().getIban();
		bic_swift = aluno.getIndividuo().getBicSwift();
		reparticao = aluno.getIndividuo().getNumberReparticao();
		segurancaSocial = aluno.getIndividuo().getNumberSegSocial();
		if (aluno.getIndividuo().getTableNacionaByCdNaciona() != null) {
			nacionalidade = aluno.getIndividuo().getTableNacionaByCdNaciona().getCodeNaciona();
		} else {
			nacionalidade = null;
		}
		if (aluno.getIndividuo().getTableNacionaByCdNaciona2() != null) {
			nacionalidade2 = aluno.getIndividuo().getTableNacionaByCdNaciona2().getCodeNaciona();
		} else {
			nacionalidade2 = null;
		}
		// NaturalidadeALRATRO is built from the person and a foreign key path. The same
		// constructor serves fregMoradaPrincipal and fregMoradaSecundaria below, each with its own
		// path.
		naturalidade = new NaturalidadeALRATRO(aluno.getIndividuo(),
				Individuo.FK().tableNaturalByCdNatural().CODENATURAL());

		if (aluno.getIndividuo().getTableDeficiencia() != null) {
			tipoNecessidadeEsp = aluno.getIndividuo().getTableDeficiencia().getCodeDeficiencia();
		} else {
			tipoNecessidadeEsp = null;
		}
		if (aluno.getIndividuo().getTableApoioDefic() != null) {
			tipoApoioNecEsp = aluno.getIndividuo().getTableApoioDefic().getCodeApoio();
		} else {
			tipoApoioNecEsp = null;
		}
		dataVacina = aluno.getIndividuo().getDateValVacinas();
		if (aluno.getTableFormaConhecInst() != null) {
			formaConhecimentoCurso = aluno.getTableFormaConhecInst().getId();
		}
		nomeMae = aluno.getIndividuo().getNameMae();
		if (aluno.getIndividuo().getTableGrupoProfByCdGrupoProfMae() != null) {
			grupoProfMae = aluno.getIndividuo().getTableGrupoProfByCdGrupoProfMae().getCodeGrupoProf();
		} else {
			grupoProfMae = null;
		}
		if (aluno.getIndividuo().getTableProfissoesByCdProfisMae() != null) {
			profissaoMae = aluno.getIndividuo().getTableProfissoesByCdProfisMae().getCodeProfissao();
		} else {
			profissaoMae = null;
		}
		if (aluno.getIndividuo().getTableSitProfByCdSitProfMae() != null) {
			situacaoProfMae = aluno.getIndividuo().getTableSitProfByCdSitProfMae().getCodeSitProf();
		} else {
			situacaoProfMae = null;
		}
		if (aluno.getIndividuo().getTableHabilitacoesByCdHabilitMae() != null) {
			habilitacaoMae = aluno.getIndividuo().getTableHabilitacoesByCdHabilitMae().getCodeHabilitacao();
		} else {
			habilitacaoMae = null;
		}
		nomePai = aluno.getIndividuo().getNamePai();
		if (aluno.getIndividuo().getTableGrupoProfByCdGrupoProfPai() != null) {
			grupoProfPai = aluno.getIndividuo().getTableGrupoProfByCdGrupoProfPai().getCodeGrupoProf();
		} else {
			grupoProfPai = null;
		}
		if (aluno.getIndividuo().getTableProfissoesByCdProfisPai() != null) {
			profissaoPai = aluno.getIndividuo().getTableProfissoesByCdProfisPai().getCodeProfissao();
		} else {
			profissaoPai = null;
		}
		if (aluno.getIndividuo().getTableSitProfByCdSitProfPai() != null) {
			situacaoProfPai = aluno.getIndividuo().getTableSitProfByCdSitProfPai().getCodeSitProf();
		} else {
			situacaoProfPai = null;
		}
		if (aluno.getIndividuo().getTableHabilitacoesByCdHabilitPai() != null) {
			habilitacaoPai = aluno.getIndividuo().getTableHabilitacoesByCdHabilitPai().getCodeHabilitacao();
		} else {
			habilitacaoPai = null;
		}
		moradaPrincipal = aluno.getIndividuo().getDescMorada();
		if (aluno.getIndividuo().getTableNacionaByCdPaisMorada() != null) {
			paisMoradaPrincipal = aluno.getIndividuo().getTableNacionaByCdPaisMorada().getCodeNaciona();
		} else {
			paisMoradaPrincipal = null;
		}
		if (aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk() != null) {
			codPostMoradaPrincipal = aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId()
					.getCodePostal();
			subPostMoradaPrincipal = aluno.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
		} else {
			codPostMoradaPrincipal = null;
			subPostMoradaPrincipal = null;
		}
		fregMoradaPrincipal = new NaturalidadeALRATRO(aluno.getIndividuo(),
				Individuo.FK().tableNaturalByCdFregMorada().CODENATURAL());
		// Compared case-insensitively with "S", so "s" also loads as true.
		deslocado = "S".equalsIgnoreCase(aluno.getIndividuo().getDeslocado().toString());
		moradaSecundaria = aluno.getIndividuo().getDescMorada2();
		// Example: a deslocado person whose secondary address is blank or "DESCONHECIDA" loads
		// with the flag true. A person who is not deslocado always loads false, whatever address
		// is stored.
		moradaSecundariaDesconhecida = (this.deslocado && (StringUtils.isEmpty(moradaSecundaria) || "DESCONHECIDA".equals(moradaSecundaria)));
		// The secondary country is loaded only for a deslocado person. Otherwise it stays null
		// even when a country is stored, so the snapshot holds null for it.
		if (aluno.getIndividuo().getTableNacionaByCdPaisMorada2() != null && this.deslocado) {
			paisMoradaSecundaria = aluno.getIndividuo().getTableNacionaByCdPaisMorada2().getCodeNaciona();
		} else {
			paisMoradaSecundaria = null;
		}
		if (aluno.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk() != null) {
			codPostMoradaSecundaria = aluno.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId()
					.getCodePostal();
			subPostMoradaSecundaria = aluno.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId()
					.getCodeSubcod();
		} else {
			codPostMoradaSecundaria = null;
			subPostMoradaSecundaria = null;
		}
		fregMoradaSecundaria = new NaturalidadeALRATRO(aluno.getIndividuo(),
				Individuo.FK().tableNaturalByCdFregMorada2().CODENATURAL());
		moradaCorreio = aluno.getIndividuo().getMoradaCorreio();
		telefonePrincipal = aluno.getIndividuo().getNumberTelefone();
		telefoneSecundario = aluno.getIndividuo().getNumberTelefone2();
		email = aluno.getIndividuo().getEmail();
		telemovel = aluno.getIndividuo().getNumberTelemovel();
		if (aluno.getIndividuo().getTableGrupoProfByCdGrupoProf() != null) {
			grupoProfAluno = aluno.getIndividuo().getTableGrupoProfByCdGrupoProf().getCodeGrupoProf();
		} else {
			grupoProfAluno = null;
		}
		if (aluno.getIndividuo().getTableProfissoesByCdProfissao() != null) {
			profissaoAluno = aluno.getIndividuo().getTableProfissoesByCdProfissao().getCodeProfissao();
		} else {
			profissaoAluno = null;
		}
		if (aluno.getIndividuo().getTableSitProfByCdSitProf() != null) {
			situacaoProfAluno = aluno.getIndividuo().getTableSitProfByCdSitProf().getCodeSitProf();
		} else {
			situacaoProfAluno = null;
		}

		// Reads the history row flagged actual. Its admission type drives ingressoRecolheInst here
		// and decides in validarDados whether instProveniencia is required.
		HistIngresso ingresso = getHistoricoIngresso(aluno.getIdAluno());

		context.addStageResult("ingressoRecolheInst", ingresso.getTableIngress().getRecInstCur());

		numCandEnsSuperior = ingresso.getNumberCandEnsSup();
		numRetEnsSecundario = ingresso.getNumberRetEnsSec();
		if (ingresso.getTableTipEstEnsino() != null) {
			tipoEstEnsSecundario = ingresso.getTableTipEstEnsino().getCodeTipEstEnsino();
		} else {
			tipoEstEnsSecundario = null;
		}
		if (ingresso.getTableHabilitacoes() != null) {
			habAnterior = ingresso.getTableHabilitacoes().getCodeHabilitacao();
		} else {
			habAnterior = null;
		}
		if (ingresso.getTableNacionaByCdPaisHabAnt() != null) {
			paisHabAnterior = ingresso.getTableNacionaByCdPaisHabAnt().getCodeNaciona();
		} else {
			paisHabAnterior = null;
		}
		if (ingresso.getTableInstProvByCdInstHabAnt() != null) {
			instHabAnterior = ingresso.getTableInstProvByCdInstHabAnt().getCodeInstituicao();
		} else {
			instHabAnterior = null;
		}
		if (ingresso.getTableCursosProvByCdCurHabAnt() != null) {
			cursoHabAnterior = ingresso.getTableCursosProvByCdCurHabAnt().getCodeCurso();
		} else {
			cursoHabAnterior = null;
		}
		anoHabAnterior = ingresso.getAnoConclProv();
		if (ingresso.getTableInstProvByCdInstProv() != null) {
			instProveniencia = ingresso.getTableInstProvByCdInstProv().getCodeInstituicao();
		} else {
			instProveniencia = null;
		}
		if (ingresso.getTableNacionaByCdPaisEnsSec() != null) {
			paisEnsSec = ingresso.getTableNacionaByCdPaisEnsSec().getCodeNaciona();
		} else {
			paisEnsSec = null;
		}

		contactoEmergenciaNome = aluno.getIndividuo().getContactoEmergenciaNome();
		contactoEmergenciaNumero = aluno.getIndividuo().getContactoEmergenciaNumero();
		if (aluno.getIndividuo().getTableParentesco() != null) {
			contactoEmergenciaParentesco = aluno.getIndividuo().getTableParentesco().getId();
		} else {
			contactoEmergenciaParentesco = null;
		}

		// The military fields read the stored foreign key IDs once the related row is known to
		// exist, and fall back to null when it does not.
		if (aluno.getIndividuo().getTableRamoMilitar() != null) {
			idRamoMilitar = aluno.getIndividuo().getTableRamoMilitarId();
		} else {
			idRamoMilitar = null;
		}
		
		if (aluno.getIndividuo().getTablePostoMilitar() != null) {
			idPostoMilitar = aluno.getIndividuo().getTablePostoMilitarId();
		} else {
			idPostoMilitar = null;
		}
		
		if (aluno.getIndividuo().getTableClaarmSeresp() != null) {
			idCaseMilitar = aluno.getIndividuo().getTableClaarmSerespId();
		} else {
			idCaseMilitar = null;
		}
		
		dataPromocao = aluno.getIndividuo().getDatePromocao();
		unidadeOrigem = aluno.getIndividuo().getUnidadeOrigem();

		if (aluno.getIndividuo().getTableQuadroMilitar() != null) {
			idQuadroMilitar = aluno.getIndividuo().getTableQuadroMilitarId();
		} else {
			idQuadroMilitar = null;
		}

		// GUARDA OS DADOS EM MEMORIA ----------------------------
		dadosAluno = new HashMap<String, String>();
		// Snapshot keys are the parameter IDs, except for the identificacao.*, identificacao2.*,
		// nif and paisFiscal keys. Values are strings or null: dates go through
		// DateUtils.simpleDateToString and codes through toString, matching how submeterDadosAluno
		// formats current values. A key that is never added here is never checked for changes.
		dadosAluno.put("autorizaPub", autorizaPub.toString());
		dadosAluno.put("nome", nome);
		if (dataNascimento != null) {
			dadosAluno.put("dataNascimento", DateUtils.simpleDateToString(dataNascimento));
		} else {
			dadosAluno.put("dataNascimento", null);
		}
		if (sexo != null) {
			dadosAluno.put("sexo", sexo);
		} else {
			dadosAluno.put("sexo", null);
		}
		if (estadoCivil != null) {
			dadosAluno.put("estadoCivil", estadoCivil.toString());
		} else {
			dadosAluno.put("estadoCivil", null);
		}
		if (identificacao.getTipoIdentificacao() != null) {
			dadosAluno.put("identificacao.tipoIdentificacao", identificacao.getTipoIdentificacao().toString());
		} else {
			dadosAluno.put("identificacao.tipoIdentificacao", null);
		}
		dadosAluno.put("identificacao.identificacao", identificacao.getNumeroIdentificacao());
		dadosAluno.put("identificacao.digito", identificacao.getDigito());
		if (identificacao.getArquivoId() != null) {
			dadosAluno.put("identificacao.arquivoId", identificacao.getArquivoId().toString());
		} else {
			dadosAluno.put("identificacao.arquivoId", null);
		}
		if (identificacao.getDataEmissao() != null) {
			dadosAluno.put("identificacao.dataEmissao", DateUtils.simpleDateToString(identificacao.getDataEmissao()));
		} else {
			dadosAluno.put("identificacao.dataEmissao", null);
		}
		if (identificacao.getDataValidade() != null) {
			dadosAluno.put("identificacao.dataValidade", DateUtils.simpleDateToString(identificacao.getDataValidade()));
		} else {
			dadosAluno.put("identificacao.dataValidade", null);
		}
		if (identificacao.getDataVisto() != null) {
			dadosAluno.put("identificacao.dataVisto", DateUtils.simpleDateToString(identificacao.getDataVisto()));
		} else {
			dadosAluno.put("identificacao.dataVisto", null);
		}
		if (identificacao2.getTipoIdentificacao() != null) {
			dadosAluno.put("identificacao2.tipoIdentificacao", identificacao2.getTipoIdentificacao().toString());
		} else {
			dadosAluno.put("identificacao2.tipoIdentificacao", null);
		}
		dadosAluno.put("identificacao2.identificacao", identificacao2.getNumeroIdentificacao());
		if (identificacao2.getDataEmissao() != null) {
			dadosAluno.put("identificacao2.dataEmissao", DateUtils.simpleDateToString(identificacao2.getDataEmissao()));
		} else {
			dadosAluno.put("identificacao2.dataEmissao", null);
		}
		if (identificacao2.getDataValidade() != null) {
			dadosAluno.put("identificacao2.dataValidade", DateUtils.simpleDateToString(identificacao2.getDataValidade()));
		} else {
			dadosAluno.put("identificacao2.dataValidade", null);
		}
		if (identificacaoFiscal.getPaisFiscalId() != null) {
			dadosAluno.put("paisFiscal", identificacaoFiscal.getPaisFiscalId().toString());
		} else {
			dadosAluno.put("paisFiscal", null);
		}
		// nif and paisFiscal exist only as snapshot keys. submeterDadosAluno has dedicated
		// branches for them and reads identificacaoFiscal instead of a stage parameter.
		dadosAluno.put("nif", identificacaoFiscal.getNumeroIdentificacaoFiscal());
		dadosAluno.put("nib", nib);
		dadosAluno.put("iban", iban);
		dadosAluno.put("bic_swift", bic_swift);
		if (reparticao != null) {
			dadosAluno.put("reparticao", reparticao.toString());
		} else {
			dadosAluno.put("reparticao", null);
		}
		dadosAluno.put("segurancaSocial", segurancaSocial);
		if (nacionalidade != null) {
			dadosAluno.put("nacionalidade", nacionalidade.toString());
		} else {
			dadosAluno.put("nacionalidade", null);
		}
		if (nacionalidade2 != null) {
			dadosAluno.put("nacionalidade2", nacionalidade2.toString());
		} else {
			dadosAluno.put("nacionalidade2", null);
		}
		if (naturalidade != null) {
			// The code is stored through toStringOrNull, so a NaturalidadeALRATRO without a code
			// gives a null entry rather than the text "null".
			dadosAluno.put("naturalidade", StringUtils.toStringOrNull(naturalidade.getCodeNaturalidade()));
		} else {
			dadosAluno.put("naturalidade", null);
		}
		if (tipoNecessidadeEsp != null) {
			dadosAluno.put("tipoNecessidadeEsp", tipoNecessidadeEsp.toString());
		} else {
			dadosAluno.put("tipoNecessidadeEsp", null);
		}
		if (tipoApoioNecEsp != null) {
			dadosAluno.put("tipoApoioNecEsp", tipoApoioNecEsp.toString());
		} else {
			dadosAluno.put("tipoApoioNecEsp", null);
		}
		if (dataVacina != null) {
			dadosAluno.put("dataVacina", DateUtils.simpleDateToString(dataVacina));
		} else {
			dadosAluno.put("dataVacina", null);
		}
		if (formaConhecimentoCurso != null) {
			dadosAluno.put("formaConhecimentoCurso", formaConhecimentoCurso.toString());
		} else {
			dadosAluno.put("formaConhecimentoCurso", null);
		}
		dadosAluno.put("nomeMae", nomeMae);
		if (grupoProfMae != null) {
			dadosAluno.put("grupoProfMae", grupoProfMae.toString());
		} else {
			dadosAluno.put("grupoProfMae", null);
		}
		if (profissaoMae != null) {
			dadosAluno.put("profissaoMae", profissaoMae.toString());
		} else {
			dadosAluno.put("profissaoMae", null);
		}
		if (situacaoProfMae != null) {
			dadosAluno.put("situacaoProfMae", situacaoProfMae.toString());
		} else {
			dadosAluno.put("situacaoProfMae", null);
		}
		if (habilitacaoMae != null) {
			dadosAluno.put("habilitacaoMae", habilitacaoMae.toString());
		} else {
			dadosAluno.put("habilitacaoMae", null);
		}
		dadosAluno.put("nomePai", nomePai);
		if (grupoProfPai != null) {
			dadosAluno.put("grupoProfPai", grupoProfPai.toString());
		} else {
			dadosAluno.put("grupoProfPai", null);
		}
		if (profissaoPai != null) {
			dadosAluno.put("profissaoPai", profissaoPai.toString());
		} else {
			dadosAluno.put("profissaoPai", null);
		}
		if (situacaoProfPai != null) {
			dadosAluno.put("situacaoProfPai", situacaoProfPai.toString());
		} else {
			dadosAluno.put("situacaoProfPai", null);
		}
		if (habilitacaoPai != null) {
			dadosAluno.put("habilitacaoPai", habilitacaoPai.toString());
		} else {
			dadosAluno.put("habilitacaoPai", null);
		}
		dadosAluno.put("moradaPrincipal", moradaPrincipal);
		if (paisMoradaPrincipal != null) {
			dadosAluno.put("paisMoradaPrincipal", paisMoradaPrincipal.toString());
		} else {
			dadosAluno.put("paisMoradaPrincipal", null);
		}
		if (codPostMoradaPrincipal != null) {
			dadosAluno.put("codPostMoradaPrincipal", codPostMoradaPrincipal.toString());
		} else {
			dadosAluno.put("codPostMoradaPrincipal", null);
		}
		if (subPostMoradaPrincipal != null) {
			dadosAluno.put("subPostMoradaPrincipal", subPostMoradaPrincipal.toString());
		} else {
			dadosAluno.put("subPostMoradaPrincipal", null);
		}
		if (fregMoradaPrincipal != null) {
			dadosAluno.put("fregMoradaPrincipal", StringUtils.toStringOrNull(fregMoradaPrincipal.getCodeNaturalidade()));
		} else {
			dadosAluno.put("fregMoradaPrincipal", null);
		}
		if (deslocado != null) {
			dadosAluno.put("deslocado", deslocado.toString());
		} else {
			dadosAluno.put("deslocado", null);
		}
		if (numIrmaos != null) {
			dadosAluno.put("numIrmaos", numIrmaos.toString());
		} else {
			dadosAluno.put("numIrmaos", null);
		}
		if (numPessoasAgregadoFamiliar != null) {
			dadosAluno.put("numPessoasAgregadoFamiliar", numPessoasAgregadoFamiliar.toString());
		} else {
			dadosAluno.put("numPessoasAgregadoFamiliar", null);
		}
		if (moradaSecundariaDesconhecida != null) {
			dadosAluno.put("moradaSecundariaDesconhecida", moradaSecundariaDesconhecida.toString());
		} else {
			dadosAluno.put("moradaSecundariaDesconhecida", null);
		}
		dadosAluno.put("moradaSecundaria", moradaSecundaria);
		if (paisMoradaSecundaria != null) {
			dadosAluno.put("paisMoradaSecundaria", paisMoradaSecundaria.toString());
		} else {
			dadosAluno.put("paisMoradaSecundaria", null);
		}
		if (codPostMoradaSecundaria != null) {
			dadosAluno.put("codPostMoradaSecundaria", codPostMoradaSecundaria.toString());
		} else {
			dadosAluno.put("codPostMoradaSecundaria", null);
		}
		if (subPostMoradaSecundaria != null) {
			dadosAluno.put("subPostMoradaSecundaria", subPostMoradaSecundaria.toString());
		} else {
			dadosAluno.put("subPostMoradaSecundaria", null);
		}
		if (fregMoradaSecundaria != null) {
			dadosAluno.put("fregMoradaSecundaria", StringUtils.toStringOrNull(fregMoradaSecundaria.getCodeNaturalidade()));
		} else {
			dadosAluno.put("fregMoradaSecundaria", null);
		}
		dadosAluno.put("moradaCorreio", moradaCorreio);
		dadosAluno.put("telefonePrincipal", telefonePrincipal);
		dadosAluno.put("telefoneSecundario", telefoneSecundario);
		dadosAluno.put("telemovel", telemovel);
		dadosAluno.put("email", email);
		if (grupoProfAluno != null) {
			dadosAluno.put("grupoProfAluno", grupoProfAluno.toString());
		} else {
			dadosAluno.put("grupoProfAluno", null);
		}
		if (profissaoAluno != null) {
			dadosAluno.put("profissaoAluno", profissaoAluno.toString());
		} else {
			dadosAluno.put("profissaoAluno", null);
		}
		if (situacaoProfAluno != null) {
			dadosAluno.put("situacaoProfAluno", situacaoProfAluno.toString());
		} else {
			dadosAluno.put("situacaoProfAluno", null);
		}
		if (numCandEnsSuperior != null) {
			dadosAluno.put("numCandEnsSuperior", numCandEnsSuperior.toString());
		} else {
			dadosAluno.put("numCandEnsSuperior", null);
		}
		if (numRetEnsSecundario != null) {
			dadosAluno.put("numRetEnsSecundario", numRetEnsSecundario.toString());
		} else {
			dadosAluno.put("numRetEnsSecundario", null);
		}
		if (tipoEstEnsSecundario != null) {
			dadosAluno.put("tipoEstEnsSecundario", tipoEstEnsSecundario.toString());
		} else {
			dadosAluno.put("tipoEstEnsSecundario", null);
		}
		if (habAnterior != null) {
			dadosAluno.put("habAnterior", habAnterior.toString());
		} else {
			dadosAluno.put("habAnterior", null);
		}
		if (paisHabAnterior != null) {
			dadosAluno.put("paisHabAnterior", paisHabAnterior.toString());
		} else {
			dadosAluno.put("paisHabAnterior", null);
		}
		if (instHabAnterior != null) {
			dadosAluno.put("instHabAnterior", instHabAnterior.toString());
		} else {
			dadosAluno.put("instHabAnterior", null);
		}
		if (cursoHabAnterior != null) {
			dadosAluno.put("cursoHabAnterior", cursoHabAnterior.toString());
		} else {
			dadosAluno.put("cursoHabAnterior", null);
		}
		dadosAluno.put("anoHabAnterior", anoHabAnterior);
		if (instProveniencia != null) {
			dadosAluno.put("instProveniencia", instProveniencia.toString());
		} else {
			dadosAluno.put("instProveniencia", null);
		}
		if (paisEnsSec != null) {
			dadosAluno.put("paisEnsSec", paisEnsSec.toString());
		} else {
			dadosAluno.put("paisEnsSec", null);
		}
		dadosAluno.put("contactoEmergenciaNome", contactoEmergenciaNome);
		dadosAluno.put("contactoEmergenciaNumero", contactoEmergenciaNumero);
		// Tests the person's kinship row rather than the field, mirroring the load above, which
		// sets the field only when that row exists.
		if (aluno.getIndividuo().getTableParentesco() != null) {
			dadosAluno.put("contactoEmergenciaParentesco", contactoEmergenciaParentesco.toString());
		} else {
			dadosAluno.put("contactoEmergenciaParentesco", null);
		}
		
		if (idRamoMilitar != null) {
			dadosAluno.put("idRamoMilitar", idRamoMilitar.toString());
		} else {
			dadosAluno.put("idRamoMilitar", null);
		}
		if (idPostoMilitar != null) {
			dadosAluno.put("idPostoMilitar", idPostoMilitar.toString());
		} else {
			dadosAluno.put("idPostoMilitar", null);
		}
		if (idCaseMilitar != null) {
			dadosAluno.put("idCaseMilitar", idCaseMilitar.toString());
		} else {
			dadosAluno.put("idCaseMilitar", null);
		}
		if (dataPromocao != null) {
			dadosAluno.put("dataPromocao", DateUtils.simpleDateToString(dataPromocao));
		} else {
			dadosAluno.put("dataPromocao", null);
		}
		dadosAluno.put("unidadeOrigem", unidadeOrigem);

		if (idQuadroMilitar != null) {
			dadosAluno.put("idQuadroMilitar", idQuadroMilitar.toString());
		} else {
			dadosAluno.put("idQuadroMilitar", null);
		}

		// Stored in the session because the later submit request needs it. submeterDadosAluno
		// fetches it under the same attribute name.
		context.getSession().addAttribute("dadosAluno", dadosAluno);
	}

	/**
	 * Called only after a request is accepted automatically in submeterDadosAluno. That happens
	 * before submeterFormulario reloads the form data.
	 */
	protected abstract void clearAlunoCache();

	/**
	 * Adjusts the stage parameters before use. It caps anoHabAnterior at the current year and
	 * makes dataVacina required when the subclass asks. When SIAConfiguration demands a photo, it
	 * makes photo required only for a person with no photo outside state 'R'. The photo step is
	 * skipped on the FichaAlunoPelaEntidade stage, and any exception in it is printed and leaves
	 * the required flag as it was.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, ConfigurationException {
		// A new max constraint is taken from the IoC registry, configured with the current
		// calendar year as text and placed under the key max. Values above that year then fail the
		// framework's own check.
		IParameterConstraint maxImplAnoHabAnt = (IParameterConstraint) DIFIoCRegistry.getRegistry().getImplementation(
				IParameterConstraint.class, "max");
		maxImplAnoHabAnt.configureConstraint(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)).toString());
		parameters.getStageParameters().getParameter("anoHabAnterior").getConstraints().put("max", maxImplAnoHabAnt);

		if (this.isDataVacinaTetanicaObrigatoria()) {
			((IEditableParameter) parameters.getStageParameters().getParameter("dataVacina")).setRequired(true);
		}

		if (SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula()) {
			// Takes the context from the stage instance cast rather than from the injected field.
			IDIFContext context = ((IStageInstance) this).getContext();

			if (!FICHA_ALUNO_BY_ENTIDADE.equalsIgnoreCase(context.getStage())) {
				try {
					// The photo count uses a separate ISIGESInstance obtained from the
					// ISIGESInstanceInitializer with a null argument, not the injected alratro.
					ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class)).getALRATROInstance(null);
					((IEditableParameter)parameters.getStageParameters().getParameter("photo")).setRequired(!hasFotografia(context,alratroInstance, getAluno().getIndividuo().getIdIndividuo()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stage entry point. The order matters: initializations stores requirement in the session
	 * before isLoadCiclo reads it through getRequirement, and validateAccess runs before any
	 * student data is copied into the fields. Errors are cleared first so messages from an earlier
	 * request do not carry over.
	 */
	@Execute
	public void execute() throws Exception {
		errors.discardAllErrors();

		initializations();
		validateAccess();

		if (isLoadCiclo()) {
			loadCiclo();
		}

		carregarDadosAluno();
	}

	/**
	 * Every student-dependent step calls this again rather than keeping a local copy, including ID
	 * building, photo checks and the WHERE clauses of change rows.
	 */
	public abstract Alunos getAluno() throws Exception;

	/**
	 * AJAX combo of military classes. It is narrowed to the selected posto when idPostoMilitar is
	 * set and lists every class otherwise. With getPostosMilitares it forms a ramo, posto, classe
	 * cascade.
	 */
	@OnAJAX("classesMilitares")
	public IJSONResponse getClassesMilitares() {
		JSONResponseDataSetComboBox<TableClaarmSeresp> response = new JSONResponseDataSetComboBox<TableClaarmSeresp>(
				TableClaarmSeresp.getDataSetInstance(), "descricao");

		if (this.idPostoMilitar != null) {
			response.addFilter(new Filter(TableClaarmSeresp.FK().tablePostoMilitar().ID(), FilterType.EQUALS, this.idPostoMilitar.toString()));
		}
		return response;
	}

	public Long getCodAluno() {
		return codAluno;
	}

	public Long getCodCurso() {
		return codCurso;
	}

	public Long getCodIndividuo() {
		return codIndividuo;
	}

	/**
	 * Builds "code-subcode" from the configured postal entry: code 1234 with sub-code 5 gives
	 * "1234-5". It falls back to "9999-900" when the configuration row has no postal entry.
	 * validarDados joins the entered Longs the same way, so neither side adds leading zeros and
	 * the comparison stays consistent.
	 */
	private String getCodigoPostalDesconhecido() throws Exception {
		// Computed once per instance. If ConfigAlratro is missing, the value stays null and is
		// looked up again on the next call.
		if (codigoPostalDesconhecido == null) {
			ConfigAlratro configAlratro = ALRATRORules.getInstance(alratro).getConfigALRATRO();
			if (configAlratro != null) {
				if (configAlratro.getTablePostaisId() == null) {
					codigoPostalDesconhecido = "9999-900";
				} else {
					codigoPostalDesconhecido = configAlratro.getTablePostaisId().getCodePostal() + "-" + configAlratro.getTablePostaisId().getCodeSubcod();
				}
			}
		}

		return codigoPostalDesconhecido;
	}

	/**
	 * AJAX combo of previous-qualification courses. With no instHabAnterior chosen it returns an
	 * empty JSONResponseComboBox. Otherwise it lists the public courses associated with that
	 * institution, labelled with the official code and degree when present and translated to the
	 * session language, with codeCurso as the translation key.
	 */
	@OnAJAX("cursoHabAnterior")
	public IJSONResponse getCursoHabAnterior() throws DataSetException, RuleGroupException, MissingContextException {
		IJSONResponse response = new JSONResponseComboBox();
		if (instHabAnterior != null) {
			StringBuffer sql = new StringBuffer();
			// The ID joins institution and course: institution 7 with course 30 gives "7-30". The
			// same course offered by two institutions therefore yields two distinct option values.
			sql.append("SELECT ACIP.CD_INSTITUICAO ||'-'|| C.CD_CURSO ID,\n");
			sql.append("       C.CD_CURSO " + "codeCurso".toString() + ",\n");
			sql.append("       ACIP.CD_INSTITUICAO, c.CD_GRAU, \n");
			sql.append("       C.DS_CURSO ||' '|| DECODE(C.CD_OFICIAL, NULL, '', ' ('|| C.CD_OFICIAL || ')') ||\n");
			sql.append("       DECODE(GC.DS_GRAU,NULL, '', ' ,'|| GC.DS_GRAU) descCurso\n");
			sql.append("FROM   TBCURSOS_PROV C\n");
			sql.append("INNER JOIN ASSOC_CURSO_INST_PROV ACIP ON C.CD_CURSO = ACIP.CD_CURSO\n");
			sql.append("LEFT OUTER JOIN TBGRAUS_CURSO GC ON C.CD_GRAU = GC.CD_GRAU\n");
			sql.append("WHERE C.PUBLICO = 'S'");

			JSONResponseSQLDataSetComboBoxALRATROTranslation<TableCursosProv> responseTranslation = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableCursosProv>(
					alratro.getSession(),
					sql.toString(),
					TableCursosProv.class, "ID", "descCurso", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo(), "codeCurso");
			response = responseTranslation;

			// por cada instituição apenas devem ser apresentados os cursos
			// associados
			responseTranslation.addFilter(new Filter("CD_INSTITUICAO", FilterType.EQUALS, instHabAnterior.toString()));

			// verificar qual o grau da habilitação anterior e filtrar por esse
			// grau
			if (habAnterior != null) {
				// When the chosen qualification has a degree, only courses of that degree or with
				// no degree are kept. The OR set is added alongside the institution filter.
				Query<TableHabilitacoes> query = alratro.getALRATRO().getTableHabilitacoesDataSet().setUseCache(true).query();
				query.addFilter(new Filter("codeHabilitacao", FilterType.EQUALS, habAnterior.toString()));
				TableHabilitacoes habilitacoes = (TableHabilitacoes) query.singleValue();
				if (habilitacoes.getTableGrausCurso() != null) {
					responseTranslation.addFilterSet(ConditionOperator.OR)
					.isNull("CD_GRAU")
					.equals("CD_GRAU", habilitacoes.getTableGrausCurso().getCodeGrau().toString());
				}
			}

		}
		return response;
	}

	/**
	 * Loads the custom form definition once per instance, keyed by the stage instance ID, the form
	 * boletimForm and CONFIGURABLE_FORM_ID. Later calls return the cached object, so changes to
	 * the configuration show only in a new instance.
	 */
	public ICustomFormDefinition getCustomFormDefinition() throws HibernateException {
		if (customFormDefinition == null) {
			customFormDefinition = ((ICustomFormManager) DIFIoCRegistry.getRegistry().getImplementation(ICustomFormManager.class)).getConfiguration(
					context.getStageInstance().getID(), "boletimForm", CONFIGURABLE_FORM_ID);
		}

		return customFormDefinition;
	}

	/**
	 * Outside requirement mode the data is editable only when NetpaConfiguration allows editing
	 * and no request is pending. In requirement mode only the pending check applies. It reads the
	 * requirement field directly, not the session copy.
	 */
	public Boolean getDadosPessoaisEditaveis() throws Exception {
		if (requirement == false) {
			return (NetpaConfiguration.getInstance().getDadosPessoaisEditaveis() && !getPedidoPendente());
		} else {
			return (!getPedidoPendente());
		}
	}

	/**
	 * Description lookups that fill the readable columns of change rows. Each returns null for a
	 * null code or when no row matches, and otherwise the description of the single matching row.
	 * This one searches TableArqbi by codeArqBi.
	 */
	public String getDescArquivoId(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableArqbi> queryArqbi = alratro.getALRATRO().getTableArqbiDataSet().query();
		if (codigo != null) {
			TableArqbi tableArqbi = queryArqbi.addFilter(new Filter("codeArqBi", FilterType.EQUALS, codigo)).singleValue();
			if (tableArqbi != null) {
				descricao = tableArqbi.getDescArqBi();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over military class rows by id.
	 */
	public String getDescCaseMilitar(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableClaarmSeresp> query = alratro.getALRATRO().getTableClaarmSerespDataSet().query();
		if (codigo != null) {
			TableClaarmSeresp table = query.addFilter(new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (table != null) {
				descricao = table.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over previous courses by codeCurso.
	 */
	public String getDescCursoProv(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableCursosProv> queryCursoProv = alratro.getALRATRO().getTableCursosProvDataSet().query();
		if (codigo != null) {
			TableCursosProv tableCursoProv = queryCursoProv.addFilter(new Filter("codeCurso", FilterType.EQUALS, codigo)).singleValue();
			if (tableCursoProv != null) {
				descricao = tableCursoProv.getDescCurso();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over civil state rows by idEstCivil.
	 */
	public String getDescEstadoCivil(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableEstCivil> queryEstCivil = alratro.getALRATRO().getTableEstCivilDataSet().query();
		if (codigo != null) {
			TableEstCivil tableEstCivil = queryEstCivil.addFilter(new Filter("idEstCivil", FilterType.EQUALS, codigo)).singleValue();
			if (tableEstCivil != null) {
				descricao = tableEstCivil.getDescEstCivil();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over TableFormaConhecInst rows by id.
	 */
	public String getDescFormaTomouConhecimento(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableFormaConhecInst> queryFormaTomouConhecimento = alratro.getALRATRO().getTableFormaConhecInstDataSet().query();
		if (codigo != null) {
			TableFormaConhecInst tableFormaConhecInst = queryFormaTomouConhecimento.addFilter(
					new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (tableFormaConhecInst != null) {
				descricao = tableFormaConhecInst.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over professional groups by codeGrupoProf. The parent, mother and
	 * student group fields all use it.
	 */
	public String getDescGrupoProfissional(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableGrupoProf> queryGrupoProf = alratro.getALRATRO().getTableGrupoProfDataSet().query();
		if (codigo != null) {
			TableGrupoProf tableGrupoProfMae = queryGrupoProf.addFilter(new Filter("codeGrupoProf", FilterType.EQUALS, codigo)).singleValue();
			if (tableGrupoProfMae != null) {
				descricao = tableGrupoProfMae.getDescGrupoProf();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over qualifications by codeHabilitacao. The parents' qualifications and
	 * habAnterior all use it.
	 */
	public String getDescHabilitacao(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableHabilitacoes> queryHabilitacoes = alratro.getALRATRO().getTableHabilitacoesDataSet().query();
		if (codigo != null) {
			TableHabilitacoes tableHabilitacoes = queryHabilitacoes.addFilter(new Filter("codeHabilitacao", FilterType.EQUALS, codigo)).singleValue();
			if (tableHabilitacoes != null) {
				descricao = tableHabilitacoes.getDescHabilitacao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over previous institutions. Both instHabAnterior and instProveniencia
	 * use it.
	 */
	public String getDescInstituicaoProv(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableInstProv> queryInstProv = alratro.getALRATRO().getTableInstProvDataSet().query();
		if (codigo != null) {
			TableInstProv tableInstProv = queryInstProv.addFilter(new Filter("codeInstituicao", FilterType.EQUALS, codigo)).singleValue();
			if (tableInstProv != null) {
				descricao = tableInstProv.getDescInstituicao();
			}
		}
		return descricao;
	}

	/**
	 * Reads the same TableNaciona row as getDescPais but returns the nationality description, so
	 * nationality fields and country fields describe the same code with different texts.
	 */
	public String getDescNacionalidade(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableNaciona> queryNaciona = alratro.getALRATRO().getTableNacionaDataSet().query();
		if (codigo != null) {
			TableNaciona tableNaciona = queryNaciona.addFilter(new Filter("codeNaciona", FilterType.EQUALS, codigo)).singleValue();
			if (tableNaciona != null) {
				descricao = tableNaciona.getDescNaciona();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over TableNatural by codeNatural. The birthplace and both fregMorada
	 * fields use it.
	 */
	public String getDescNaturalidade(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableNatural> queryNatural = alratro.getALRATRO().getTableNaturalDataSet().query();
		if (codigo != null) {
			TableNatural tableNatural = queryNatural.addFilter(new Filter("codeNatural", FilterType.EQUALS, codigo)).singleValue();
			if (tableNatural != null) {
				descricao = tableNatural.getDescNatural();
			}
		}
		return descricao;
	}

	/**
	 * Returns the country description of a TableNaciona row. It is used for the fiscal, address,
	 * previous qualification and secondary school countries.
	 */
	public String getDescPais(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableNaciona> queryPais = alratro.getALRATRO().getTableNacionaDataSet().query();
		if (codigo != null) {
			TableNaciona tablePaisFiscal = queryPais.addFilter(new Filter("codeNaciona", FilterType.EQUALS, codigo)).singleValue();
			if (tablePaisFiscal != null) {
				descricao = tablePaisFiscal.getDescPais();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over kinship rows by id, for contactoEmergenciaParentesco.
	 */
	public String getDescParentesco(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableParentesco> queryParentesco = alratro.getALRATRO().getTableParentescoDataSet().query();
		if (codigo != null) {
			TableParentesco tableParentesco = queryParentesco.addFilter(new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (tableParentesco != null) {
				descricao = tableParentesco.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over military posto rows by id.
	 */
	public String getDescPostoMilitar(String codigo) throws DataSetException {
		String descricao = null;
		Query<TablePostoMilitar> query = alratro.getALRATRO().getTablePostoMilitarDataSet().query();
		if (codigo != null) {
			TablePostoMilitar table = query.addFilter(new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (table != null) {
				descricao = table.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over professions by codeProfissao, for the student's and parents'
	 * professions.
	 */
	public String getDescProfissao(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableProfissoes> queryProfissoes = alratro.getALRATRO().getTableProfissoesDataSet().query();
		if (codigo != null) {
			TableProfissoes tableProfissoes = queryProfissoes.addFilter(new Filter("codeProfissao", FilterType.EQUALS, codigo)).singleValue();
			if (tableProfissoes != null) {
				descricao = tableProfissoes.getDescProfissao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over military quadro rows by id.
	 */
	public String getDescQuadroMilitar(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableQuadroMilitar> query = alratro.getALRATRO().getTableQuadroMilitarDataSet().query();
		if (codigo != null) {
			TableQuadroMilitar table = query.addFilter(new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (table != null) {
				descricao = table.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over military ramo rows by id.
	 */
	public String getDescRamoMilitar(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableRamoMilitar> query = alratro.getALRATRO().getTableRamoMilitarDataSet().query();
		if (codigo != null) {
			TableRamoMilitar table = query.addFilter(new Filter("id", FilterType.EQUALS, codigo)).singleValue();
			if (table != null) {
				descricao = table.getDescricao();
			}
		}
		return descricao;
	}

	/**
	 * Only the exact string "true" maps to the sim message. "false", null and any other text map
	 * to nao. Used to describe autorizaPub and deslocado in change rows.
	 */
	public String getDescSimNao(String valor) {
		String descricao = null;
		if ("true".equals(valor)) {
			descricao = messages.get("sim");
		} else {
			descricao = messages.get("nao");
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, but over the CSE dataset for professional situations rather than an
	 * ALRATRO one.
	 */
	public String getDescSitProfessional(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableSitProf> querySitProf = alratro.getCSE().getTableSitProfDataSet().query();
		if (codigo != null) {
			TableSitProf tableSitProf = querySitProf.addFilter(new Filter("codeSitProf", FilterType.EQUALS, codigo)).singleValue();
			if (tableSitProf != null) {
				descricao = tableSitProf.getDescSitProf();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over special-needs support types by codeApoio.
	 */
	public String getDescTipoApoioNecEsp(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableApoioDefic> queryApoioNecEsp = alratro.getALRATRO().getTableApoioDeficDataSet().query();
		if (codigo != null) {
			TableApoioDefic tableApoioNecEsp = queryApoioNecEsp.addFilter(new Filter("codeApoio", FilterType.EQUALS, codigo)).singleValue();
			if (tableApoioNecEsp != null) {
				descricao = tableApoioNecEsp.getDescApoio();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over the CSE secondary school type dataset.
	 */
	public String getDescTipoEstEnsino(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableTipEstEnsino> queryTipoEstEnsino = alratro.getCSE().getTableTipEstEnsinoDataSet().query();
		if (codigo != null) {
			TableTipEstEnsino tableTipoEstEnsino = queryTipoEstEnsino.addFilter(new Filter("codeTipEstEnsino", FilterType.EQUALS, codigo)).singleValue();
			if (tableTipoEstEnsino != null) {
				descricao = tableTipoEstEnsino.getDescTipEstEnsino();
			}
		}
		return descricao;
	}

	/**
	 * Same lookup pattern, over identification types by codeTipoId. Both identificacao and
	 * identificacao2 types use it.
	 */
	public String getDescTipoId(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableTiposId> queryTiposID = alratro.getALRATRO().getTableTiposIdDataSet().query();
		if (codigo != null) {
			TableTiposId tableTiposId = queryTiposID.addFilter(new Filter("codeTipoId", FilterType.EQUALS, codigo)).singleValue();
			if (tableTiposId != null) {
				descricao = tableTiposId.getDescTipoId();
			}
		}
		return descricao;
	}

	/**
	 * Uses isNotBlank rather than a null check, so an empty or whitespace code also returns null
	 * without querying.
	 */
	public String getDescTipoNecEsp(String codigo) throws DataSetException {
		String descricao = null;
		Query<TableDeficiencia> queryTipoNecEsp = alratro.getALRATRO().getTableDeficienciaDataSet().query();
		if (StringUtils.isNotBlank(codigo)) {
			TableDeficiencia tableTipoNecEsp = queryTipoNecEsp.addFilter(new Filter("codeDeficiencia", FilterType.EQUALS, codigo)).singleValue();
			if (tableTipoNecEsp != null) {
				descricao = tableTipoNecEsp.getDescDeficiencia();
			}
		}
		return descricao;
	}

	public String getDescricaoLabelFormaConhecimento() {
		return messages.get("formaConhecimentoCurso");
	}

	/**
	 * AJAX combo of previous qualifications whose degree passes MANU_CSE.CONFERE_GRAU or whose
	 * TIPO is 1, translated to the session language. Only public rows are offered, except that the
	 * currently selected habAnterior is kept even when it is not public, so an existing value
	 * still shows. Each row also carries its REC_INST_CUR through the recolhaInstCurso field.
	 */
	@OnAJAX("habAnterior")
	public IJSONResponse getHabilitacaoAnterior() throws HibernateException, DataSetException, RuleGroupException, MissingContextException {
		// obter o grau de conferencia das habilitações
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT H.CD_HABILITACAO " + "codeHabilitacao".toString() + ",\n");
		sql.append("       H.DS_HABILITACAO " + "descHabilitacao".toString() + ",\n");
		sql.append("       H.PUBLICO, REC_INST_CUR\n");
		sql.append("FROM   TBHABILITACOES H\n");
		sql.append("WHERE (CD_GRAU IN (SELECT CD_GRAU\n");
		sql.append("                   FROM   TBGRAUS_CURSO\n");
		sql.append("                   WHERE  MANU_CSE.CONFERE_GRAU(TIPO_GRAU) = 'S')\n");
		sql.append("OR     TIPO = 1)\n");

		JSONResponseSQLDataSetComboBoxALRATROTranslation<TableHabilitacoes> response = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableHabilitacoes>(
				alratro.getSession(), sql.toString(), TableHabilitacoes.class, "codeHabilitacao", "descHabilitacao", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo(), "codeHabilitacao");

		// Example: with habAnterior 5 the list keeps rows where publico is S or codeHabilitacao is
		// 5. Without a selection only public rows remain.
		if (habAnterior != null) {
			// Junta a condição anterior!
			response.addFilterSet(ConditionOperator.OR).equals("publico", "S")
			.equals("codeHabilitacao", habAnterior.toString());
		} else {
			response.addFilter(new Filter("publico", FilterType.EQUALS, "S"));
		}

		// Exposes the raw REC_INST_CUR attribute of each row to the client. No sort field is
		// offered for this calculated column.
		response.addCalculatedField("recolhaInstCurso", new AbstractCalcField() {

			@Override
			public String getOrderByField() {

				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				return ((GenericBeanAttributes) record).getAttributeAsString("REC_INST_CUR");
			}
		});

		return response;
	}

	/**
	 * Returns the student's admission history row flagged actual = S, with its tableIngress
	 * relation joined. carregarDadosAluno and validarDados both read getTableIngress from the
	 * result without a null check.
	 */
	private HistIngresso getHistoricoIngresso(Long idAluno) throws DataSetException {
		Query<HistIngresso> queryIngresso = alratro.getCSE().getHistIngressoDataSet().query();
		queryIngresso.addFilter(new Filter(HistIngresso.FK().id().IDALUNO(), FilterType.EQUALS, idAluno.toString()));
		queryIngresso.addFilter(new Filter("actual", FilterType.EQUALS, "S"));
		queryIngresso.addJoin(HistIngresso.FK().tableIngress(), JoinType.NORMAL);

		return (HistIngresso) queryIngresso.singleValue();
	}

	/**
	 * AJAX grid of the student's HistMifareCgd rows, filtered by the course and student codes in
	 * the user's Netpa preferences rather than by the loaded student. The newest dateInicio comes
	 * first.
	 */
	@OnAJAX("historicoMifareCGD")
	public IJSONResponse getHistoricoMifareCGD(IDIFContext context) throws Exception {
		NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
		JSONResponseDataSetGrid<HistMifareCgd> response = new JSONResponseDataSetGrid<HistMifareCgd>(alratro.getCSE().getHistMifareCgdDataSet());
		// Decode maps tipo D to the definitivo message and P to the provisorio message for the
		// tipoCalc column.
		response.addCalculatedField("tipoCalc", new Decode("tipo", "D," + messages.get("definitivo") + ",P," + messages.get("provisorio")));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addFilter(new Filter(HistMifareCgd.FK().alunos().id().CODECURSO(), FilterType.EQUALS, userPreferences.getCodeCurso()));
		response.addFilter(new Filter(HistMifareCgd.FK().alunos().id().CODEALUNO(), FilterType.EQUALS, userPreferences.getCodeAluno()));

		// DateCalc presents dateInicio through ToDate. The raw column stays available for the
		// default sort.
		response.addCalculatedField("DateCalc", new ToDate("dateInicio", true));
		return response;
	}

	/**
	 * Looks up the student's pending request of type TIPO_PEDIDO and caches its ID, or -1 when
	 * there is none. The request ID is "course-student", or in requirement mode "course-student-"
	 * plus requirementData without its last two characters: requirementData "ABCDEF" for course 12
	 * and student 345 gives "12-345-ABCD". submeterDadosAluno builds new IDs the same way, so a
	 * request it creates is found here.
	 */
	public Long getIdPedidoPendente() throws Exception {
		if (idPedidoPendente == null) {
			Query<Pedido> query = alratro.getALRATRO().getPedidoDataSet().query();

			if (getRequirement() == false) {
				query.addFilter(new Filter ("idPedido", FilterType.EQUALS, 
						getAluno().getId().getCodeCurso().toString()+"-"+getAluno().getId().getCodeAluno().toString()));
			}
			else {
				query.addFilter(new Filter ("idPedido", FilterType.EQUALS, 
						getAluno().getId().getCodeCurso().toString()+"-"+getAluno().getId().getCodeAluno().toString()+"-"+
								getRequirementData().substring(0, getRequirementData().length() - 2)));
			}

			//Estamos interessados nos pedidos pendentes
			query.addFilter(new Filter ("estado", FilterType.EQUALS, "P"));

			//Estamos interessados nos pedidos de alteração de dados do aluno
			query.addFilter(new Filter ("tipoPedido", FilterType.EQUALS, TIPO_PEDIDO));

			// count is checked first, so the no-match case maps to the -1 sentinel without reading
			// singleValue.
			if (query.count() > 0) {
				idPedidoPendente = ((Pedido) query.singleValue()).getId();
			} else {
				idPedidoPendente = -1L;
			}
		}

		return idPedidoPendente;
	}	

	/**
	 * AJAX combo of public institutions of TIPO 0 or 1, or of TIPO 2 when they have an associated
	 * course. When habAnterior is set and that qualification has a tipo, only institutions of that
	 * tipo remain: a qualification with tipo 2 keeps just the TIPO 2 institutions that have
	 * courses.
	 */
	@OnAJAX("instHabAnterior")
	public IJSONResponse getInstHabAnterior() throws RuleGroupException, MissingContextException, DataSetException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT I.CD_INSTITUICAO " + "codeInstituicao".toString() + ",\n");
		sql.append("       I.DS_INSTITUICAO " + "descInstituicao".toString() + "\n");
		sql.append("FROM   TBINST_PROV I\n");
		sql.append("WHERE  I.CD_PUBLICO = 'S'\n");
		sql.append("AND   (TIPO IN (0,1) OR\n");
		sql.append("       (TIPO = 2 AND\n");
		sql.append("        CD_INSTITUICAO IN (SELECT DISTINCT CD_INSTITUICAO FROM ASSOC_CURSO_INST_PROV)))\n");

		// filtrar pelo tipo da habilitação anterior
		if (habAnterior != null) {
			Query<TableHabilitacoes> query = alratro.getALRATRO().getTableHabilitacoesDataSet().setUseCache(true).query();
			query.addFilter(new Filter("codeHabilitacao", FilterType.EQUALS, habAnterior.toString()));
			TableHabilitacoes habilitacoes = (TableHabilitacoes) query.singleValue();
			if (habilitacoes.getTipo() != null) {
				sql.append("AND I.TIPO = " + habilitacoes.getTipo() + "\n");
			}
		}

		JSONResponseSQLDataSetComboBoxALRATROTranslation<TableInstProv> response = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableInstProv>(
				alratro.getSession(), sql.toString(), TableInstProv.class, "codeInstituicao", "descInstituicao",
				context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo(), "codeInstituicao");

		return response;
	}

	/**
	 * AJAX combo of public TIPO 2 institutions. Unlike getInstHabAnterior, it does not depend on
	 * any other field.
	 */
	@OnAJAX("instProveniencia")
	public IJSONResponse getInstProveniencia() throws RuleGroupException, MissingContextException, DataSetException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT I.CD_INSTITUICAO " + "codeInstituicao".toString() + ",\n");
		sql.append("       I.DS_INSTITUICAO " + "descInstituicao".toString() + "\n");
		sql.append("FROM   TBINST_PROV I\n");
		sql.append("WHERE  I.TIPO       = 2\n");
		sql.append("AND    I.CD_PUBLICO = 'S'\n");

		JSONResponseSQLDataSetComboBoxALRATROTranslation<TableInstProv> response = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableInstProv>(
				alratro.getSession(), sql.toString(), TableInstProv.class, "codeInstituicao", "descInstituicao",
				context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo(), "codeInstituicao");

		return response;
	}

	public abstract Boolean getIsIntegracaoCGDAtiva() throws ConfigurationException;

	/**
	 * Options of active, public civil states translated to the session language. Each option value
	 * is idEstCivil as text, the form that estadoCivil and the snapshot use.
	 */
	public List<Option<String>> getListaEstadosCivis() throws DataSetException, RuleGroupException, MissingContextException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT E.ID_EST_CIVIL idEstCivil,\n");
		sql.append("       E.DS_EST_CIVIL " + "descEstCivil".toString() + "\n");
		sql.append("FROM   TBEST_CIVIL E\n");
		sql.append("WHERE  ACTIVO     = 'S'\n");
		sql.append("AND    CD_PUBLICO = 'S'\n");
		SQLDatasetALRATROTranslation<TableEstCivil> ds = new SQLDatasetALRATROTranslation<TableEstCivil>(alratro.getSession(), sql.toString(), TableEstCivil.class,
				"idEstCivil", "descEstCivil", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	/**
	 * Lists the formaConhecimentoCurso options that apply to the current ciclo or to every ciclo.
	 * CICLO_APLIC holds a comma-separated list that is wrapped in commas before the LIKE: for
	 * "1,2" the text ",1,2," matches ciclo 2 through "%,2,%", while ciclo 12 does not match. Rows
	 * with a null CICLO_APLIC always match.
	 */
	public List<Option<String>> getListaFormaConhecimento() throws DataSetException, RuleGroupException, MissingContextException {

		String sql = "SELECT T.ID id, T.DESCRICAO " + "descricao".toString()
				+ " FROM TBFORMA_CONHEC_INST T WHERE ','|| T.CICLO_APLIC  ||',' LIKE '%," + this.ciclo
				+ ",%' OR T.CICLO_APLIC IS NULL";

		SQLDatasetALRATROTranslation<TableFormaConhecInst> ds = new SQLDatasetALRATROTranslation<TableFormaConhecInst>(alratro.getSession(), sql,
				TableFormaConhecInst.class, "id", "descricao", context.getSession().getLanguage(),
				SIARules.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	/**
	 * Two fixed options, P and S. These are the codes moradaCorreio stores and
	 * submeterAlteracaoDados describes with the principal and secundaria messages.
	 */
	public List<Option<String>> getListaMoradaCorreio() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("P", messages.get("principal")));
		result.add(new Option<String>("S", messages.get("secundaria")));

		return result;
	}

	/**
	 * Options from TBPARENTESCO rows with PUBLICO = 'S', translated to the session language, used
	 * for contactoEmergenciaParentesco.
	 */
	public List<Option<String>> getListaParentescos() throws DataSetException, RuleGroupException, MissingContextException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT E.ID " + "id".toString() + ",\n");
		sql.append("       E.DESCRICAO " + "descricao".toString() + "\n");
		sql.append("FROM   TBPARENTESCO E\n");
		sql.append("WHERE  PUBLICO = 'S'\n");
		SQLDatasetALRATROTranslation<TableParentesco> ds = new SQLDatasetALRATROTranslation<TableParentesco>(alratro.getSession(), sql.toString(), TableParentesco.class,
				"id", "descricao", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	/**
	 * Cascading combo. It stays empty until grupoProfAluno is chosen, then lists the public
	 * professions linked to that group through ASSOC_PROF_GRUPO. Changing the group therefore
	 * changes which professions the form offers.
	 */
	@OnAJAX("profissoesAluno")
	public IJSONResponse getListaProfissoesAluno() throws DataSetException, RuleGroupException, MissingContextException {
		IJSONResponse result = new JSONResponseComboBox();

		if (grupoProfAluno != null) {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT P.CD_PROFISSAO " + "codeProfissao".toString() + ",\n");
			sql.append("       P.DS_PROFISSAO " + "descProfissao".toString() + "\n");
			sql.append("FROM   TBPROFISSOES P, ASSOC_PROF_GRUPO APG\n");
			sql.append("WHERE  P.CD_PROFISSAO    = APG.CD_PROFISSAO\n");
			sql.append("AND    APG.CD_GRUPO_PROF = " + grupoProfAluno + "\n");
			sql.append("AND    P.CD_PUBLICO      = 'S'\n");
			result = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableProfissoes>(alratro.getSession(), sql.toString(), TableProfissoes.class,
					"codeProfissao", "descProfissao", context.getSession().getLanguage(), SIARules.getInstance(alratro)
					.isModoInscricoesAtivo(), "codeProfissao");
		}

		return result;
	}

	/**
	 * Same cascade as getListaProfissoesAluno, driven by grupoProfMae.
	 */
	@OnAJAX("profissoesMae")
	public IJSONResponse getListaProfissoesMae() throws DataSetException, RuleGroupException, MissingContextException {
		IJSONResponse result = new JSONResponseComboBox();

		if (grupoProfMae != null) {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT P.CD_PROFISSAO " + "codeProfissao".toString() + ",\n");
			sql.append("       P.DS_PROFISSAO " + "descProfissao".toString() + "\n");
			sql.append("FROM   TBPROFISSOES P, ASSOC_PROF_GRUPO APG\n");
			sql.append("WHERE  P.CD_PROFISSAO    = APG.CD_PROFISSAO\n");
			sql.append("AND    APG.CD_GRUPO_PROF = " + grupoProfMae + "\n");
			sql.append("AND    P.CD_PUBLICO      = 'S'\n");
			result = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableProfissoes>(alratro.getSession(), sql.toString(), TableProfissoes.class,
					"codeProfissao", "descProfissao", context.getSession().getLanguage(), SIARules.getInstance(alratro)
					.isModoInscricoesAtivo(), "codeProfissao");
		}

		return result;
	}

	/**
	 * Same cascade as getListaProfissoesAluno, driven by grupoProfPai.
	 */
	@OnAJAX("profissoesPai")
	public IJSONResponse getListaProfissoesPai() throws DataSetException, RuleGroupException, MissingContextException {
		IJSONResponse result = new JSONResponseComboBox();

		if (grupoProfPai != null) {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT P.CD_PROFISSAO " + "codeProfissao".toString() + ",\n");
			sql.append("       P.DS_PROFISSAO " + "descProfissao".toString() + "\n");
			sql.append("FROM   TBPROFISSOES P, ASSOC_PROF_GRUPO APG\n");
			sql.append("WHERE  P.CD_PROFISSAO    = APG.CD_PROFISSAO\n");
			sql.append("AND    APG.CD_GRUPO_PROF = " + grupoProfPai + "\n");
			sql.append("AND    P.CD_PUBLICO      = 'S'\n");
			result = new JSONResponseSQLDataSetComboBoxALRATROTranslation<TableProfissoes>(alratro.getSession(), sql.toString(), TableProfissoes.class,
					"codeProfissao", "descProfissao", context.getSession().getLanguage(), SIARules.getInstance(alratro)
					.isModoInscricoesAtivo(), "codeProfissao");
		}

		return result;
	}

	/**
	 * Fixed options M and F with translated labels. sexo stores these codes, as loaded from the
	 * person's sexo value.
	 */
	public List<Option<String>> getListaSexo() {

		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("M", messages.get("masculino")));
		result.add(new Option<String>("F", messages.get("feminino")));

		return result;
	}

	/**
	 * Lists every support type. Unlike the other lists it has no public or active filter.
	 */
	public List<Option<String>> getListaTipoApoioNecessidadesEsp() throws DataSetException, RuleGroupException, MissingContextException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT A.CD_APOIO " + "codeApoio".toString() + ",\n");
		sql.append("       A.DS_APOIO " + "descApoio".toString() + "\n");
		sql.append("FROM   TBAPOIO_DEFIC A\n");
		SQLDatasetALRATROTranslation<TableApoioDefic> ds = new SQLDatasetALRATROTranslation<TableApoioDefic>(alratro.getSession(), sql.toString(), TableApoioDefic.class,
				"codeApoio", "descApoio", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	/**
	 * Active, public secondary school types, with codeTipEstEnsino as the option value.
	 */
	public List<Option<String>> getListaTipoEstEnsino() throws DataSetException, RuleGroupException, MissingContextException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT T.CD_TIP_EST_ENSINO " + "codeTipEstEnsino".toString() + ",\n");
		sql.append("       T.DS_TIP_EST_ENSINO " + "descTipEstEnsino".toString() + "\n");
		sql.append("FROM   TBTIP_EST_ENSINO T\n");
		sql.append("WHERE  ACTIVO     = 'S'\n");
		sql.append("AND    CD_PUBLICO = 'S'\n");

		SQLDatasetALRATROTranslation<TableTipEstEnsino> ds = new SQLDatasetALRATROTranslation<TableTipEstEnsino>(alratro.getSession(), sql.toString(), TableTipEstEnsino.class,
				"codeTipEstEnsino", "descTipEstEnsino", context.getSession().getLanguage(), SIARules
				.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	/**
	 * Public special-needs types, with codeDeficiencia as the option value.
	 */
	public List<Option<String>> getListaTipoNecessidadesEspeciais() throws DataSetException, RuleGroupException, MissingContextException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT D.CD_DEFICIENCIA " + "codeDeficiencia".toString() + ",\n");
		sql.append("       D.DS_DEFICIENCIA " + "descDeficiencia".toString() + "\n");
		sql.append("FROM   TBDEFICIENCIA D\n");
		sql.append("WHERE  CD_PUBLICO = 'S'\n");
		SQLDatasetALRATROTranslation<TableDeficiencia> ds = new SQLDatasetALRATROTranslation<TableDeficiencia>(alratro.getSession(), sql.toString(), TableDeficiencia.class,
				"codeDeficiencia", "descDeficiencia", context.getSession().getLanguage(), SIARules.getInstance(alratro).isModoInscricoesAtivo());
		return ds.listToOptions();
	}

	public String getMostraColunaAluno() {
		return mostraColunaAluno;
	}

	public String getMostraColunaIndividuo() {
		return mostraColunaIndividuo;
	}

	/**
	 * Read from NetpaConfiguration on each call, so no value is cached in the instance.
	 */
	public Boolean getMostraDadosMilitares() throws Exception {
		return NetpaConfiguration.getInstance().getMostraDadosMilitares();
	}

	/**
	 * Prefixes the full name with bracketed identifiers chosen in initializations. With both flags
	 * "S", person 77 and student 345 give "[" plus the individuo message and " 77] [345] " before
	 * the name; with neither flag, the name alone. submeterDadosAluno also uses this text as the
	 * request description.
	 */
	public String getNomeAluno() throws Exception {
		String info = null;

		if ("S".equals(mostraColunaIndividuo)) {
			info = "[" + messages.get("individuo") + " " + getAluno().getIndividuo().getIdIndividuo().toString() + "] ";
		}
		if ("S".equals(mostraColunaAluno)) {
			if (info == null) {
				info = "[" + getAluno().getId().getCodeAluno().toString() + "] ";
			} else {
				info = info + "[" + getAluno().getId().getCodeAluno().toString() + "] ";
			}
		}

		return StringUtils.nvl(info, "") + getAluno().getIndividuo().getNameCompleto();
	}

	/**
	 * Starts from the stored procedure's course name for the last history entry and replaces it
	 * with AlunoUser.getNomeCurso when the session language is not PT. It then prefixes the course
	 * code, e.g. "[12] " followed by the name.
	 */
	public String getNomeCurso() throws Exception {
		String nomeCurso = CSEStoredProcedures.getNomeCursoUltimoHistorico(alratro.getSession(), getCodCurso(), getCodAluno());

		if (!"PT".equalsIgnoreCase(context.getSession().getLanguage())) {
			nomeCurso = AlunoUser.getNomeCurso(context.getSession(), alratro, getAluno().getId().getCodeCurso());
		}
		return "[" + getAluno().getId().getCodeCurso() + "] " + nomeCurso;
	}

	/**
	 * Shows "-" when the student has no card number, so the view never prints null.
	 */
	public String getNumCartao() {
		if (numCartao != null) {
			return numCartao;
		} else {
			return "-";
		}
	}

	public Long getNumIrmaos() {
		return numIrmaos;
	}

	public void setNumIrmaos(Long numIrmaos) {
		this.numIrmaos = numIrmaos;
	}

	public Long getNumPessoasAgregadoFamiliar() {
		return numPessoasAgregadoFamiliar;
	}

	public void setNumPessoasAgregadoFamiliar(Long numPessoasAgregadoFamiliar) {
		this.numPessoasAgregadoFamiliar = numPessoasAgregadoFamiliar;
	}

	/**
	 * Picks the title from the requirement field: title in requirement mode, titleDadosPessoais
	 * otherwise.
	 */
	public String getPageTitle() {
		if (requirement) {
			return messages.get("title");
		} else {
			return messages.get("titleDadosPessoais");
		}
	}

	/**
	 * True when getIdPedidoPendente found a pending request, that is, when it did not cache the -1
	 * sentinel.
	 */
	public boolean getPedidoPendente() throws Exception {
		return (getIdPedidoPendente() != -1);
	}

	/**
	 * AJAX combo of military postos, narrowed to the selected ramo when idRamoMilitar is set. It
	 * is the middle step of the ramo, posto, classe cascade.
	 */
	@OnAJAX("postosMilitares")
	public IJSONResponse getPostosMilitares() {
		JSONResponseDataSetComboBox<TablePostoMilitar> response = new JSONResponseDataSetComboBox<TablePostoMilitar>(
				TablePostoMilitar.getDataSetInstance(), "descricao");

		if (this.idRamoMilitar != null) {
			response.addFilter(new Filter(TablePostoMilitar.FK().tableRamoMilitar().ID(), FilterType.EQUALS, this.idRamoMilitar.toString()));
		}
		return response;
	}

	/**
	 * Reads the session copy stored by initializations, with false when it is absent. It therefore
	 * works in requests that do not carry the requirement parameter, such as AJAX calls.
	 */
	public Boolean getRequirement() {
		return BooleanUtils.toBooleanDefaultIfNull(
				(Boolean) context.getSession().getAttribute(REQUIREMENT_SESSION_NAME), false);
	}

	/**
	 * Returns the session copy, which may be null outside requirement mode. Callers in requirement
	 * mode take substrings of it or split it.
	 */
	public String getRequirementData() {
		return (String) context.getSession().getAttribute(REQUIREMENTDATA_SESSION_NAME);
	}

	/**
	 * Button label: gravarDados in requirement mode, submeterPedido otherwise.
	 */
	public String getSubmitDataButtonTitle() {
		if (requirement) {
			return messages.get("gravarDados");
		} else {
			return messages.get("submeterPedido");
		}
	}

	/**
	 * Publishes visibility and requirement flags for the view from the custom form definition,
	 * decides which identifiers prefix the student name, fills a default backurl, stores
	 * requirement and requirementData in the session and flags a pending photo. It runs from
	 * execute and again after each submit. A failure while reading the photo is printed and leaves
	 * hasPendingPhoto unset.
	 */
	protected void initializations() throws ParameterException, HibernateException, ConfigurationException {
		context.addStageResult("paisHabilitacaoAnteriorVisivel", !getCustomFormDefinition().getExcludedParameters().contains("paisHabAnterior"));
		context.addStageResult("paisEnsSecVisivel", !getCustomFormDefinition().getExcludedParameters().contains("paisEnsSec"));
		context.addStageResult("cursoHabilitacaoAnteriorVisivel", !getCustomFormDefinition().getExcludedParameters().contains("cursoHabAnterior"));
		context.addStageResult("habAnteriorVisivel", !getCustomFormDefinition().getExcludedParameters().contains("habAnterior"));
		context.addStageResult("instHabAnteriorVisivel", !getCustomFormDefinition().getExcludedParameters().contains("instHabAnterior"));
		context.addStageResult("deslocadoVisivel", !getCustomFormDefinition().getExcludedParameters().contains("deslocado"));
		context.addStageResult("tipoApoioNecEspRequired", getCustomFormDefinition().isFieldRequired("tipoApoioNecEsp"));
		context.addStageResult("tipoNecessidadeEspRequired", getCustomFormDefinition().isFieldRequired("tipoNecessidadeEsp"));
		context.addStageResult("identificacao2Visible", !getCustomFormDefinition().getExcludedParameters().contains("identificacao2"));
		// Visible when at least one of the three emergency contact fields is not excluded. It
		// reads the customFormDefinition field directly, which is filled by the getter calls
		// above.
		context.addStageResult("contactoEmergenciaVisivel",
				!customFormDefinition.getExcludedParameters().contains("contactoEmergenciaNome") ||
				!customFormDefinition.getExcludedParameters().contains("contactoemergenciaparentesco") ||
				!customFormDefinition.getExcludedParameters().contains("contactoEmergenciaNumero"));

		mostraColunaIndividuo = "N";
		mostraColunaAluno = "N";
		// Setting "I" shows the person ID, "C" the student code and "A" both. Any other value,
		// including null, leaves both flags at "N".
		String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();

		if ("I".equals(conf) || "A".equals(conf)) {
			mostraColunaIndividuo = "S";
		}

		if ("C".equals(conf) || "A".equals(conf)) {
			mostraColunaAluno = "S";
		}

		// Example: on stage X in requirement mode with requirementData Y, backurl becomes
		// "page?stage=X&requirement=true&requirementData=Y". An explicit backurl is left
		// untouched.
		if (StringUtils.isBlank(backurl)) {
			backurl = "page?stage=" + context.getStage();
			if (requirement) {
				backurl += "&requirement=true";
			}

			if (StringUtils.isNotBlank(requirementData)) {
				backurl += "&requirementData=" + requirementData;
			}
		}

		// Stored on every call, so the session copies always match the current field values, null
		// included.
		context.getSession().addAttribute(REQUIREMENT_SESSION_NAME, requirement);
		context.getSession().addAttribute(REQUIREMENTDATA_SESSION_NAME, requirementData);

		try {
			// Fetches the photo row by person ID. hasPendingPhoto is true only when the row exists
			// and its ESTADO is P in any case.
			Fotografias fotografias = (Fotografias) alratro.getALRATRO().getFotografiasDataSet()
					.get(getAluno().getIndividuo().getIdIndividuo().toString());

			context.addStageResult("hasPendingPhoto", fotografias != null && "P".equalsIgnoreCase(fotografias.getEstado()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read by customizeParameters to make dataVacina required, and by validarDados unless the
	 * custom form hides that field.
	 */
	protected abstract boolean isDataVacinaTetanicaObrigatoria();

	/**
	 * Returns false outside requirement mode. In requirement mode it returns true until the user
	 * has a preference under the key built from the first "-" segment of requirementData: "X-Y"
	 * checks IdentificacaoFiscal-X. submeterDadosAluno sets that preference to "true" after a
	 * successful submit, so later loads return false.
	 */
	protected boolean isForceTiposDadosFiscais() throws Exception {
		Boolean forceTiposDadosFiscais = requirement;
		if (forceTiposDadosFiscais) {
			String[] requirementDataList = requirementData.split("-");
			String identificacaoKey = getAnswerIdentificacaoFiscalByLetivoKey(requirementDataList[0]);
			forceTiposDadosFiscais = (context.getSession().getUser().getUserPreference(identificacaoKey) == null);
		}

		return forceTiposDadosFiscais;
	}

	/**
	 * Read from the user's Netpa preferences. In submeterDadosAluno an upload by a funcionario is
	 * not placed in the pending state.
	 */
	protected boolean isFuncionario() throws Exception {
		return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
	}

	/**
	 * Loads the ciclo only in requirement mode and only when formaConhecimentoCurso is shown,
	 * since getListaFormaConhecimento is the only reader of ciclo here.
	 */
	protected boolean isLoadCiclo() throws Exception {
		return getRequirement() && !getCustomFormDefinition().getExcludedParameters().contains("formaConhecimentoCurso");
	}

	/**
	 * Calls the MANU_CSE.DEVOLVE_CICLO_CURSO database function for codCurso and stores the
	 * returned value as text. execute calls this before carregarDadosAluno, so codCurso here is
	 * the session-scoped value from an earlier load or request.
	 */
	protected void loadCiclo() throws Exception {
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), "select MANU_CSE.DEVOLVE_CICLO_CURSO(" + this.codCurso + ") AS CICLO from dual", SQLDialect.ORACLE,
				SIARules.getInstance(alratro).isModoInscricoesAtivo());
		this.ciclo = ((GenericBeanAttributes) sqlDataSet.query().singleValue()).getAttributeAsString("ciclo");
	}

	/**
	 * Called only at the end of submeterDadosAluno, in requirement mode, after a clean save and
	 * when the photo rule is met.
	 */
	protected abstract void redirectAfterSave();

	/**
	 * Turns one changed form value into a PedidoDet with the target table, column, a WHERE clause
	 * for the student, the new value and, for coded fields, readable old and new descriptions.
	 * Names are matched case-insensitively and fall into three groups: the student row, the person
	 * row and the admission history. A name outside all groups, or one with no column set, adds
	 * nothing. Rows collect in camposAlterados for submeterDadosAluno to save.
	 */
	@SuppressWarnings("deprecation")
	public void submeterAlteracaoDados(String parametro, String valorActual, String valor) throws Exception {
		String tabela = null;
		String campo = null;
		String condUpdate = null;
		String descActual = valorActual;
		String valorNovo = valor;
		String descNovo = valor;

		// These two fields live on the student row (CSE.T_ALUNOS) keyed by course and student
		// code. Everything in the next branch lives on the person (ALRATRO.T_INDIVIDUO).
		if ("autorizaPub".equalsIgnoreCase(parametro) || "formaConhecimentoCurso".equalsIgnoreCase(parametro)) {
			tabela = "CSE.T_ALUNOS";
			condUpdate = "WHERE CD_CURSO = " + getAluno().getId().getCodeCurso().toString() + " AND CD_ALUNO = "
					+ getAluno().getId().getCodeAluno().toString();
			// The boolean arrives as "true" or "false" and is stored as "S" or "N". "true" becomes
			// value S with the sim description, anything else becomes N with nao.
			if ("autorizaPub".equals(parametro)) {
				campo = "AUTORIZA_PUB";
				descActual = getDescSimNao(valorActual);
				if ("true".equals(valor)) {
					valorNovo = "S";
				} else {
					valorNovo = "N";
				}
				descNovo = getDescSimNao(valor);
			}
			// Both descriptions come from getDescFormaTomouConhecimento; the value itself stays
			// the submitted ID.
			if ("formaConhecimentoCurso".equalsIgnoreCase(parametro)) {
				campo = "ID_FORMA_CONHEC_INST";
				descActual = getDescFormaTomouConhecimento(valorActual);
				descNovo = getDescFormaTomouConhecimento(valorNovo);
			}
		} else {
			if ("dataNascimento".equalsIgnoreCase(parametro) || "sexo".equalsIgnoreCase(parametro) || "estadoCivil".equalsIgnoreCase(parametro)
					|| "identificacao.tipoIdentificacao".equalsIgnoreCase(parametro) || "identificacao.identificacao".equalsIgnoreCase(parametro)
					|| "identificacao.digito".equalsIgnoreCase(parametro) || "identificacao.arquivoId".equalsIgnoreCase(parametro)
					|| "identificacao.dataEmissao".equalsIgnoreCase(parametro) || "identificacao.dataValidade".equalsIgnoreCase(parametro)
					|| "identificacao.dataVisto".equalsIgnoreCase(parametro) || "identificacao2.tipoIdentificacao".equalsIgnoreCase(parametro)
					|| "identificacao2.identificacao".equalsIgnoreCase(parametro) || "identificacao2.dataEmissao".equalsIgnoreCase(parametro)
					|| "identificacao2.dataValidade".equalsIgnoreCase(parametro) || "paisFiscal".equalsIgnoreCase(parametro) || "nif".equalsIgnoreCase(parametro)
					|| "nib".equalsIgnoreCase(parametro) || "iban".equalsIgnoreCase(parametro) || "bic_swift".equalsIgnoreCase(parametro)
					|| "reparticao".equalsIgnoreCase(parametro) || "segurancaSocial".equalsIgnoreCase(parametro) || "nacionalidade2".equalsIgnoreCase(parametro)
					|| "nacionalidade".equalsIgnoreCase(parametro) || "naturalidade".equalsIgnoreCase(parametro) || "tipoNecessidadeEsp".equalsIgnoreCase(parametro)
					|| "tipoApoioNecEsp".equalsIgnoreCase(parametro) || "dataVacina".equalsIgnoreCase(parametro) || "nomeMae".equalsIgnoreCase(parametro)
					|| "grupoProfMae".equalsIgnoreCase(parametro) || "profissaoMae".equalsIgnoreCase(parametro) || "situacaoProfMae".equalsIgnoreCase(parametro)
					|| "habilitacaoMae".equalsIgnoreCase(parametro) || "nomePai".equalsIgnoreCase(parametro) || "grupoProfPai".equalsIgnoreCase(parametro)
					|| "profissaoPai".equalsIgnoreCase(parametro) || "situacaoProfPai".equalsIgnoreCase(parametro) || "habilitacaoPai".equalsIgnoreCase(parametro)
					|| "moradaPrincipal".equalsIgnoreCase(parametro) || "paisMoradaPrincipal".equalsIgnoreCase(parametro)
					|| "codPostMoradaPrincipal".equalsIgnoreCase(parametro) || "subPostMoradaPrincipal".equalsIgnoreCase(parametro)
					|| "fregMoradaPrincipal".equalsIgnoreCase(parametro) || "deslocado".equalsIgnoreCase(parametro)
					|| "numPessoasAgregadoFamiliar".equalsIgnoreCase(parametro) || "numIrmaos".equalsIgnoreCase(parametro)
					|| "moradaSecundaria".equalsIgnoreCase(parametro) || "paisMoradaSecundaria".equalsIgnoreCase(parametro)
					|| "codPostMoradaSecundaria".equalsIgnoreCase(parametro) || "subPostMoradaSecundaria".equalsIgnoreCase(parametro)
					|| "fregMoradaSecundaria".equalsIgnoreCase(parametro) || "telefonePrincipal".equalsIgnoreCase(parametro)
					|| "telefoneSecundario".equalsIgnoreCase(parametro) || "telemovel".equalsIgnoreCase(parametro) || "email".equalsIgnoreCase(parametro)
					|| "moradaCorreio".equalsIgnoreCase(parametro) || "grupoProfAluno".equalsIgnoreCase(parametro)
					|| "profissaoAluno".equalsIgnoreCase(parametro) || "situacaoProfAluno".equalsIgnoreCase(parametro)
					|| "contactoEmergenciaNome".equalsIgnoreCase(parametro) || "contactoEmergenciaNumero".equalsIgnoreCase(parametro)
					|| "contactoEmergenciaParentesco".equalsIgnoreCase(parametro)
					|| "idRamoMilitar".equalsIgnoreCase(parametro)
					|| "idPostoMilitar".equalsIgnoreCase(parametro)
					|| "idCaseMilitar".equalsIgnoreCase(parametro)
					|| "dataPromocao".equalsIgnoreCase(parametro)
					|| "unidadeOrigem".equalsIgnoreCase(parametro)
					|| "idQuadroMilitar".equalsIgnoreCase(parametro)) {

				tabela = "ALRATRO.T_INDIVIDUO";
				// The person row is reached through the ALUNOS row for the course and student
				// codes. Course 12 and student 345 give a WHERE clause selecting ID_INDIVIDUO from
				// ALUNOS with CD_CURSO = 12 AND CD_ALUNO = 345.
				condUpdate = "WHERE ID_INDIVIDUO IN (SELECT ID_INDIVIDUO FROM ALUNOS WHERE CD_CURSO = "
						+ getAluno().getId().getCodeCurso().toString() + " AND CD_ALUNO = " + getAluno().getId().getCodeAluno().toString() + ")";
				if ("contactoEmergenciaNome".equalsIgnoreCase(parametro)) {
					campo = "CONTACTO_EMERGENCIA_NOME";
				}
				if ("contactoEmergenciaNumero".equalsIgnoreCase(parametro)) {
					campo = "CONTACTO_EMERGENCIA_NUMERO";
				}
				if ("contactoEmergenciaParentesco".equalsIgnoreCase(parametro)) {
					campo = "CONTACTO_EMERGENCIA_PARENTESCO";
					descActual = getDescParentesco(valorActual);
					descNovo = getDescParentesco(valorNovo);
				}
				if ("dataNascimento".equalsIgnoreCase(parametro)) {
					campo = "DT_NASCIMENTO";
				}
				if ("sexo".equalsIgnoreCase(parametro)) {
					campo = "SEXO";
				}
				if ("estadoCivil".equalsIgnoreCase(parametro)) {
					campo = "ESTADO_CIVIL";
					descActual = getDescEstadoCivil(valorActual);
					descNovo = getDescEstadoCivil(valorNovo);
				}
				if ("identificacao.tipoIdentificacao".equalsIgnoreCase(parametro)) {
					campo = "CD_TIPO_ID";
					descActual = getDescTipoId(valorActual);
					descNovo = getDescTipoId(valorNovo);
				}
				if ("identificacao.identificacao".equalsIgnoreCase(parametro)) {
					campo = "IDENTIFICACAO";
				}
				// The column follows the type currently held in identificacao, not the snapshot's
				// type, so identificacao and its type must be set. Type 4 writes DIG_CONF_CC and
				// every other type DIG_VERIF_ID, matching how carregarDadosAluno read the digit.
				if ("identificacao.digito".equalsIgnoreCase(parametro)) {
					// Diferenciação para campos por ser diferentes dependendo
					// do tipo de identificação
					if (identificacao.getTipoIdentificacao().equals(4L)) {
						campo = "DIG_CONF_CC";
					} else {
						campo = "DIG_VERIF_ID";
					}
				}
				if ("identificacao.arquivoId".equalsIgnoreCase(parametro)) {
					campo = "CD_ARQ_ID";
					descActual = getDescArquivoId(valorActual);
					descNovo = getDescArquivoId(valorNovo);
				}
				if ("identificacao.dataEmissao".equalsIgnoreCase(parametro)) {
					campo = "DT_EMIS_ID";
				}
				if ("identificacao.dataValidade".equalsIgnoreCase(parametro)) {
					campo = "DT_VALD_ID";
				}
				if ("identificacao.dataVisto".equalsIgnoreCase(parametro)) {
					campo = "DT_VALD_VISTO";
				}
				if ("identificacao2.tipoIdentificacao".equalsIgnoreCase(parametro)) {
					campo = "CD_TIPO_ID_2";
					descActual = getDescTipoId(valorActual);
					descNovo = getDescTipoId(valorNovo);
				}
				if ("identificacao2.identificacao".equalsIgnoreCase(parametro)) {
					campo = "IDENTIFICACAO_2";
				}
				if ("identificacao2.dataEmissao".equalsIgnoreCase(parametro)) {
					campo = "DT_EMISSAO_ID_2";
				}
				if ("identificacao2.dataValidade".equalsIgnoreCase(parametro)) {
					campo = "DT_VALIDA_ID_2";
				}
				if ("paisFiscal".equalsIgnoreCase(parametro)) {
					campo = "CD_PAIS_FISCAL";
					descActual = getDescPais(valorActual);
					descNovo = getDescPais(valorNovo);
				}
				if ("nif".equalsIgnoreCase(parametro)) {
					campo = "NR_CONTRIBUINTE";
				}
				if ("nib".equalsIgnoreCase(parametro)) {
					campo = "NIB";
				}
				if ("iban".equalsIgnoreCase(parametro)) {
					campo = "IBAN";
				}
				if ("bic_swift".equalsIgnoreCase(parametro)) {
					campo = "BIC_SWIFT";
				}
				if ("reparticao".equalsIgnoreCase(parametro)) {
					campo = "NR_REPARTICAO";
				}
				if ("segurancaSocial".equalsIgnoreCase(parametro)) {
					campo = "NR_SEG_SOCIAL";
				}
				if ("nacionalidade".equalsIgnoreCase(parametro)) {
					campo = "CD_NACIONA";
					descActual = getDescNacionalidade(valorActual);
					descNovo = getDescNacionalidade(valorNovo);
				}
				if ("nacionalidade2".equalsIgnoreCase(parametro)) {
					campo = "CD_NACIONA_2";
					descActual = getDescNacionalidade(valorActual);
					descNovo = getDescNacionalidade(valorNovo);
				}
				if ("naturalidade".equalsIgnoreCase(parametro)) {
					campo = "CD_NATURAL";
					descActual = getDescNaturalidade(valorActual);
					descNovo = getDescNaturalidade(valorNovo);
				}
				if ("tipoNecessidadeEsp".equalsIgnoreCase(parametro)) {
					campo = "CD_TIPO_NEC_ESP";
					descActual = getDescTipoNecEsp(valorActual);
					descNovo = getDescTipoNecEsp(valorNovo);
				}
				if ("tipoApoioNecEsp".equalsIgnoreCase(parametro)) {
					campo = "CD_APOIO_NEC_ESP";
					descActual = getDescTipoApoioNecEsp(valorActual);
					descNovo = getDescTipoApoioNecEsp(valorNovo);
				}
				if ("dataVacina".equalsIgnoreCase(parametro)) {
					campo = "DT_VAL_VACINAS";
				}
				if ("nomeMae".equalsIgnoreCase(parametro)) {
					campo = "NM_MAE";
				}
				if ("grupoProfMae".equalsIgnoreCase(parametro)) {
					campo = "CD_GRUPO_PROF_MAE";
					descActual = getDescGrupoProfissional(valorActual);
					descNovo = getDescGrupoProfissional(valorNovo);
				}
				if ("profissaoMae".equalsIgnoreCase(parametro)) {
					campo = "CD_PROFIS_MAE";
					descActual = getDescProfissao(valorActual);
					descNovo = getDescProfissao(valorNovo);
				}
				if ("situacaoProfMae".equalsIgnoreCase(parametro)) {
					campo = "CD_SIT_PROF_MAE";
					descActual = getDescSitProfessional(valorActual);
					descNovo = getDescSitProfessional(valorNovo);
				}
				if ("habilitacaoMae".equalsIgnoreCase(parametro)) {
					campo = "CD_HABILIT_MAE";
					descActual = getDescHabilitacao(valorActual);
					descNovo = getDescHabilitacao(valorNovo);
				}
				if ("nomePai".equalsIgnoreCase(parametro)) {
					campo = "NM_PAI";
				}
				if ("grupoProfPai".equalsIgnoreCase(parametro)) {
					campo = "CD_GRUPO_PROF_PAI";
					descActual = getDescGrupoProfissional(valorActual);
					descNovo = getDescGrupoProfissional(valorNovo);
				}
				if ("profissaoPai".equalsIgnoreCase(parametro)) {
					campo = "CD_PROFIS_PAI";
					descActual = getDescProfissao(valorActual);
					descNovo = getDescProfissao(valorNovo);
				}
				if ("situacaoProfPai".equalsIgnoreCase(parametro)) {
					campo = "CD_SIT_PROF_PAI";
					descActual = getDescSitProfessional(valorActual);
					descNovo = getDescSitProfessional(valorNovo);
				}
				if ("habilitacaoPai".equalsIgnoreCase(parametro)) {
					campo = "CD_HABILIT_PAI";
					descActual = getDescHabilitacao(valorActual);
					descNovo = getDescHabilitacao(valorNovo);
				}
				if ("moradaPrincipal".equalsIgnoreCase(parametro)) {
					campo = "DS_MORADA";
				}
				if ("paisMoradaPrincipal".equalsIgnoreCase(parametro)) {
					campo = "CD_PAIS_MORADA";
					descActual = getDescPais(valorActual);
					descNovo = getDescPais(valorNovo);
				}
				if ("codPostMoradaPrincipal".equalsIgnoreCase(parametro)) {
					campo = "CD_POSTAL";
				}
				if ("subPostMoradaPrincipal".equalsIgnoreCase(parametro)) {
					campo = "CD_SUBPOS";
				}
				if ("fregMoradaPrincipal".equalsIgnoreCase(parametro)) {
					campo = "CD_FREG_MORADA";
					descActual = getDescNaturalidade(valorActual);
					descNovo = getDescNaturalidade(valorNovo);
				}
				// Same S/N conversion and sim/nao descriptions as autorizaPub, but the change
				// targets the person row.
				if ("deslocado".equalsIgnoreCase(parametro)) {
					campo = "DESLOCADO";
					descActual = getDescSimNao(valorActual);
					if ("true".equals(valor)) {
						valorNovo = "S";
					} else {
						valorNovo = "N";
					}
					descNovo = getDescSimNao(valor);
				}
				if ("numPessoasAgregadoFamiliar".equalsIgnoreCase(parametro)) {
					campo = "NR_AGREGADO";
				}
				if ("numIrmaos".equalsIgnoreCase(parametro)) {
					campo = "NR_IRMAOS";
				}
				if ("moradaSecundaria".equalsIgnoreCase(parametro)) {
					campo = "DS_MORADA_2";
				}
				if ("paisMoradaSecundaria".equalsIgnoreCase(parametro)) {
					campo = "CD_PAIS_MORADA_2";
					descActual = getDescPais(valorActual);
					descNovo = getDescPais(valorNovo);
				}
				if ("codPostMoradaSecundaria".equalsIgnoreCase(parametro)) {
					campo = "CD_POSTAL_2";
				}
				if ("subPostMoradaSecundaria".equalsIgnoreCase(parametro)) {
					campo = "CD_SUBPOS_2";
				}
				if ("fregMoradaSecundaria".equalsIgnoreCase(parametro)) {
					campo = "CD_FREG_MORADA_2";
					descActual = getDescNaturalidade(valorActual);
					descNovo = getDescNaturalidade(valorNovo);
				}
				if ("telefonePrincipal".equalsIgnoreCase(parametro)) {
					campo = "NR_TELEFONE";
				}
				if ("telefoneSecundario".equalsIgnoreCase(parametro)) {
					campo = "NR_TELEFONE_2";
				}
				if ("telemovel".equalsIgnoreCase(parametro)) {
					campo = "NR_TELEMOVEL";
				}
				if ("email".equalsIgnoreCase(parametro)) {
					campo = "EMAIL";
				}
				// Descriptions come from messages: "P" is principal and anything else, null
				// included, is secundaria. The stored value stays the single-letter code.
				if ("moradaCorreio".equalsIgnoreCase(parametro)) {
					campo = "MORADA_CORREIO";
					if ("P".equals(valorActual)) {
						descActual = messages.get("principal");
					} else {
						descActual = messages.get("secundaria");
					}
					if ("P".equals(valorNovo)) {
						descNovo = messages.get("principal");
					} else {
						descNovo = messages.get("secundaria");
					}
				}
				if ("grupoProfAluno".equalsIgnoreCase(parametro)) {
					campo = "CD_GRUPO_PROF";
					descActual = getDescGrupoProfissional(valorActual);
					descNovo = getDescGrupoProfissional(valorNovo);
				}
				if ("profissaoAluno".equalsIgnoreCase(parametro)) {
					campo = "CD_PROFISSAO";
					descActual = getDescProfissao(valorActual);
					descNovo = getDescProfissao(valorNovo);
				}
				if ("situacaoProfAluno".equalsIgnoreCase(parametro)) {
					campo = "CD_SIT_PROF";
					descActual = getDescSitProfessional(valorActual);
					descNovo = getDescSitProfessional(valorNovo);
				}
				if ("idRamoMilitar".equalsIgnoreCase(parametro)) {
					campo = "ID_RAMO_MILITAR";
					descActual = getDescRamoMilitar(valorActual);
					descNovo = getDescRamoMilitar(valorNovo);
				}
				if ("idPostoMilitar".equalsIgnoreCase(parametro)) {
					campo = "ID_POSTO_MILITAR";
					descActual = getDescPostoMilitar(valorActual);
					descNovo = getDescPostoMilitar(valorNovo);
				}
				if ("idCaseMilitar".equalsIgnoreCase(parametro)) {
					campo = "ID_CASE_MILITAR";
					descActual = getDescCaseMilitar(valorActual);
					descNovo = getDescCaseMilitar(valorNovo);
				}
				if ("dataPromocao".equalsIgnoreCase(parametro)) {
					campo = "DT_PROMOCAO";
				}
				if ("unidadeOrigem".equalsIgnoreCase(parametro)) {
					campo = "UNIDADE_ORIGEM";
				}
				if ("idQuadroMilitar".equalsIgnoreCase(parametro)) {
					campo = "ID_QUADRO_MILITAR";
					descActual = getDescQuadroMilitar(valorActual);
					descNovo = getDescQuadroMilitar(valorNovo);
				}
			} else if ("numCandEnsSuperior".equalsIgnoreCase(parametro) || "numRetEnsSecundario".equalsIgnoreCase(parametro)
					|| "tipoEstEnsSecundario".equalsIgnoreCase(parametro) || "habAnterior".equalsIgnoreCase(parametro)
					|| "paisHabAnterior".equalsIgnoreCase(parametro) || "instHabAnterior".equalsIgnoreCase(parametro)
					|| "cursoHabAnterior".equalsIgnoreCase(parametro) || "anoHabAnterior".equalsIgnoreCase(parametro)
					|| "instProveniencia".equalsIgnoreCase(parametro) || "paisEnsSec".equalsIgnoreCase(parametro)) {

				// History rows are selected by ID_ALUNO only. Course 12 and student 345 give
				// ID_ALUNO IN (SELECT ID_ALUNO FROM ALUNOS WHERE CD_CURSO = 12 AND CD_ALUNO =
				// 345).
				tabela = "CSE.T_HIST_INGRESSO";
				condUpdate = "WHERE ID_ALUNO IN (SELECT ID_ALUNO FROM ALUNOS WHERE CD_CURSO = " + getAluno().getId().getCodeCurso().toString()
						+ " AND CD_ALUNO = " + getAluno().getId().getCodeAluno().toString() + ")";

				if ("numCandEnsSuperior".equalsIgnoreCase(parametro)) {
					campo = "NR_CAND_ENS_SUP";
				}
				if ("numRetEnsSecundario".equalsIgnoreCase(parametro)) {
					campo = "NR_RET_ENS_SEC";
				}
				if ("tipoEstEnsSecundario".equalsIgnoreCase(parametro)) {
					campo = "CD_TIP_EST_SEC";
					descActual = getDescTipoEstEnsino(valorActual);
					descNovo = getDescTipoEstEnsino(valorNovo);
				}
				if ("habAnterior".equalsIgnoreCase(parametro)) {
					campo = "CD_HAB_ANT";
					descActual = getDescHabilitacao(valorActual);
					descNovo = getDescHabilitacao(valorNovo);
				}
				if ("paisHabAnterior".equalsIgnoreCase(parametro)) {
					campo = "CD_PAIS_HAB_ANT";
					descActual = getDescPais(valorActual);
					descNovo = getDescPais(valorNovo);
				}
				if ("paisEnsSec".equalsIgnoreCase(parametro)) {
					campo = "CD_PAIS_ENS_SEC";
					descActual = getDescPais(valorActual);
					descNovo = getDescPais(valorNovo);
				}
				if ("instHabAnterior".equalsIgnoreCase(parametro)) {
					campo = "CD_INST_HAB_ANT";
					descActual = getDescInstituicaoProv(valorActual);
					descNovo = getDescInstituicaoProv(valorNovo);
				}
				if ("cursoHabAnterior".equalsIgnoreCase(parametro)) {
					campo = "CD_CUR_HAB_ANT";
					descActual = getDescCursoProv(valorActual);
					descNovo = getDescCursoProv(valorNovo);
				}
				if ("anoHabAnterior".equalsIgnoreCase(parametro)) {
					campo = "ANO_CONCL_PROV";
				}
				if ("instProveniencia".equalsIgnoreCase(parametro)) {
					campo = "CD_INST_PROV";
					descActual = getDescInstituicaoProv(valorActual);
					descNovo = getDescInstituicaoProv(valorNovo);
				}
			}
		}

		// Only a change whose table and column were both resolved becomes a detail row.
		if (tabela != null && campo != null) {
			PedidoDet pedidoDet = new PedidoDet();
			pedidoDet.setTabela(tabela);
			pedidoDet.setCampo(campo);
			pedidoDet.setCondUpdate(condUpdate);
			pedidoDet.setDescActual(descActual);
			// A new value of "-1" is recorded as null. The description logic below then leaves
			// descNovo unset.
			if (StringUtils.equals("-1", valorNovo)) {
				valorNovo = null;
			}
			pedidoDet.setVlNovo(valorNovo);
			// descNovo is kept only when it differs from the value. A plain text field has equal
			// value and description, so none is stored; a coded field such as estadoCivil keeps
			// both the code and its table description.
			if (valorNovo != null) {
				if (!valorNovo.equals(descNovo)) {
					pedidoDet.setDescNovo(descNovo);
				}
			}
			// The list is created lazily and shared with submeterDadosAluno, which clears it
			// before each comparison pass so rows from an earlier submit are not saved twice.
			if (this.camposAlterados == null) {
				this.camposAlterados = new ArrayList<PedidoDet>();
			}
			this.camposAlterados.add(pedidoDet);
		}
	}

	/**
	 * Handles the save part of a submit. In requirement mode it stops when validation left errors.
	 * Otherwise it rebuilds camposAlterados by comparing the session snapshot with current values
	 * and saves a pending request with one detail row per change inside a transaction. It may
	 * accept the request at once, uploads any new photo and, when a mandatory photo is missing,
	 * replaces the success message with an error. Only a clean requirement-mode save that meets
	 * the photo rule leads to redirectAfterSave.
	 */
	public void submeterDadosAluno() throws Exception {
		// Outside requirement mode the body runs even when validation reported errors. In
		// requirement mode any error stops the whole submit, so nothing is saved.
		if (!getRequirement() || !errors.hasErrors()) {
			@SuppressWarnings("deprecation")
			IStageInstance stage = (IStageInstance) this;

			if (this.camposAlterados != null) {
				this.camposAlterados.clear();
			}
			// The snapshot stored by carregarDadosAluno on an earlier request. Without it no field
			// comparison happens, although requirement mode still creates a request below.
			dadosAluno = (HashMap<String, String>) context.getSession().getAttribute("dadosAluno");
			if (dadosAluno != null) {
				for (String dado : dadosAluno.keySet()) {
					// Identification keys are compared one property at a time against the
					// composite field. Each value is formatted as in the snapshot, dates through
					// simpleDateToString and codes through toString, so an unchanged value
					// compares equal.
					if (identificacao != null && dado.contains("identificacao.")) {
						String valor = null;
						if ("identificacao.tipoIdentificacao".equals(dado) && identificacao != null
								&& identificacao.getTipoIdentificacao() != null) {
							valor = identificacao.getTipoIdentificacao().toString();
						}
						if ("identificacao.identificacao".equals(dado)) {
							valor = identificacao.getNumeroIdentificacao();
						}
						if ("identificacao.digito".equals(dado)) {
							valor = identificacao.getDigito();
						}
						if ("identificacao.arquivoId".equals(dado) && identificacao != null && identificacao.getArquivoId() != null) {
							valor = identificacao.getArquivoId().toString();
						}
						if ("identificacao.dataEmissao".equals(dado) && identificacao != null && identificacao.getDataEmissao() != null) {
							valor = DateUtils.simpleDateToString(identificacao.getDataEmissao());
						}
						if ("identificacao.dataValidade".equals(dado) && identificacao != null && identificacao.getDataValidade() != null) {
							valor = DateUtils.simpleDateToString(identificacao.getDataValidade());
						}
						if ("identificacao.dataVisto".equals(dado) && identificacao != null && identificacao.getDataVisto() != null) {
							valor = DateUtils.simpleDateToString(identificacao.getDataVisto());
						}
						if (!StringUtils.equals(dadosAluno.get(dado), valor)) {
							submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
						}
					} else if (identificacao2 != null && dado.contains("identificacao2.")) {
						String valor = null;
						if ("identificacao2.tipoIdentificacao".equals(dado) && identificacao2 != null && identificacao2.getTipoIdentificacao() != null) {
							valor = identificacao2.getTipoIdentificacao().toString();
						}
						if ("identificacao2.identificacao".equals(dado)) {
							valor = identificacao2.getNumeroIdentificacao();
						}
						if ("identificacao2.dataEmissao".equals(dado) && identificacao2 != null && identificacao2.getDataEmissao() != null) {
							valor = DateUtils.simpleDateToString(identificacao2.getDataEmissao());
						}
						if ("identificacao2.dataValidade".equals(dado) && identificacao2 != null && identificacao2.getDataValidade() != null) {
							valor = DateUtils.simpleDateToString(identificacao2.getDataValidade());
						}
						if (!StringUtils.equals(dadosAluno.get(dado), valor)) {
							submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
						}
					} else if ("moradaCorreio".equals(dado)) {
						// moradaCorreio is read from the stage parameter. When the parameter has
						// no value the field is used, defaulting to "P", so a missing parameter is
						// not recorded as a change.
						String valor = stage.getParameters().getStageParameters().getParameter(dado).getValueAsString(context);
						if (valor == null) {
							valor = StringUtils.nvl(moradaCorreio, "P");
						}

						if (!StringUtils.equals(dadosAluno.get(dado), valor)) {
							submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
						}
					} else if ("paisFiscal".equals(dado)) {
						// paisFiscal and nif are compared against the snapshot, and a detail row is
						// added only when they differ. paisFiscal may be null here.
						String valor = StringUtils.toStringOrNull(identificacaoFiscal.getPaisFiscalId());
						if (!StringUtils.equals(dadosAluno.get(dado), valor)) {
							submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
						}
					} else if ("nif".equals(dado)) {
						if (!StringUtils.equals(dadosAluno.get(dado), identificacaoFiscal.getNumeroIdentificacaoFiscal())) {
							submeterAlteracaoDados(dado, dadosAluno.get(dado), identificacaoFiscal.getNumeroIdentificacaoFiscal());
						}
					} else if ("numIrmaos".equals(dado)) {
						// numIrmaos and numPessoasAgregadoFamiliar are passed without a prior
						// comparison, with null sent as "0". Each submit therefore records a
						// detail row for them whenever the snapshot has the key.
						submeterAlteracaoDados(dado, dadosAluno.get(dado), StringUtils.nvl(numIrmaos, "0"));
					} else if ("numPessoasAgregadoFamiliar".equals(dado)) {
						submeterAlteracaoDados(dado, dadosAluno.get(dado), StringUtils.nvl(numPessoasAgregadoFamiliar, "0"));
					} else if ("naturalidade".equals(dado)) {
						// The three NaturalidadeALRATRO fields are also passed without comparison,
						// using their code as text or null.
						submeterAlteracaoDados(dado, dadosAluno.get(dado), naturalidade == null ? null : StringUtils.toStringOrNull(naturalidade.getCodeNaturalidade()));
					} else if ("fregMoradaPrincipal".equals(dado)) {
						submeterAlteracaoDados(dado, dadosAluno.get(dado), fregMoradaPrincipal == null ? null : StringUtils.toStringOrNull(fregMoradaPrincipal.getCodeNaturalidade()));
					} else if ("fregMoradaSecundaria".equals(dado)) {
						submeterAlteracaoDados(dado, dadosAluno.get(dado), fregMoradaSecundaria == null ? null : StringUtils.toStringOrNull(fregMoradaSecundaria.getCodeNaturalidade()));
					} else if (stage.getParameters().getStageParameters().getParameter(dado) != null
							&& !StringUtils.equals(dadosAluno.get(dado), stage.getParameters().getStageParameters().getParameter(dado).getValueAsString(context))) {
						// Remaining keys are compared with the stage parameter's string value. A
						// key with no matching stage parameter is skipped.
						submeterAlteracaoDados(dado, dadosAluno.get(dado), stage.getParameters().getStageParameters().getParameter(dado)
								.getValueAsString(context));
					}
				}
			}

			// Starts false, so the no-change branch leaves it false. It becomes true when saving
			// starts and false again only after the commit step, so any path that does not finish
			// blocks redirectAfterSave.
			boolean errorSavingData = false;

			// Requirement mode saves a request even when no field changed.
			if ((this.camposAlterados != null && camposAlterados.size() > 0) || getRequirement()) {
				errorSavingData = true;

				Session session = alratro.getALRATRO().getPedidoDataSet().getSession();
				// A transaction is begun only when none is active, and only the one begun here is
				// committed. An already active transaction is left to its owner to commit.
				boolean isActive = session.getTransaction().isActive();

				if (!isActive) {
					session.beginTransaction();
				}

				try {
					// A second pending request with the same ID is refused with the
					// pedidoDuplicado message and nothing is written.
					if (!getPedidoPendente()) {
						// Cria um objecto PEDIDOS e preenche os seus valores
						Pedido pedido = new Pedido();
						if (getRequirement() == false) {
							pedido.setIdPedido(getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString());
						} else {
							// Same ID format as getIdPedidoPendente, so the new request is later
							// found as pending.
							pedido.setIdPedido(getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString() + "-"
									+ getRequirementData().substring(0, getRequirementData().length() - 2));
						}
						// The description is the label from getNomeAluno, including any bracketed
						// identifiers.
						pedido.setDescPedido(getNomeAluno());
						// State P is what getIdPedidoPendente and cancelarPedido search for.
						pedido.setEstado("P");
						pedido.setTipoPedido(TIPO_PEDIDO);
						pedido.setDatePedido(new Date());
						// requirementData is copied into the request's data only when present.
						if (getRequirementData() != null) {
							pedido.setDadosPedido(getRequirementData());
						}
						// Grava o objecto no bd
						pedido = (Pedido) alratro.getALRATRO().getPedidoDataSet().insert(pedido);

						// Para cada campo alterado cria uma linha do pedido
						if (this.camposAlterados != null && this.camposAlterados.size() > 0) {
							for (PedidoDet pedidoDet : this.camposAlterados) {
								// The header is inserted first because each detail row must
								// reference the saved Pedido.
								pedidoDet.setPedido(pedido);
								pedidoDet = (PedidoDet) alratro.getALRATRO().getPedidoDetDataSet().insert(pedidoDet);
							}
						}
						// Se a aprovacao não tiver de ser da secretaria
						// efectua automaticamente a alteração na base de dados

						if (getRequirement() || !NetpaConfiguration.getInstance().getObrigaAprovacaoAlteracoesDadosPessoais()) {

							((ITipoPedidoAlteracaoDados) DIFIoCRegistry.getRegistry().getImplementation(ITipoPedidoAlteracaoDados.class,
									pedido.getTipoPedido())).aceitar(pedido, messages.get("obsPreRequisito"), context.getLanguage(), false);

							// Runs only after an automatic accept, ahead of the reload that
							// submeterFormulario performs.
							clearAlunoCache();
						}

						// This ok message is the one removed later when a mandatory photo is
						// missing.
						context.addResultMessage("ok", messages.get("pedidoSubmetido"), messages.get("pedidoSubmetidoSucesso"), true, true);

						// Clearing errors here lets the final redirect check pass after a
						// successful save.
						errors.discardAllErrors();
						if (requirement) {
							// Records that the fiscal answer was given for the first
							// requirementData segment, which makes isForceTiposDadosFiscais return
							// false on later loads.
							String[] requirementDataList = requirementData.split("-");
							String identificacaoKey = getAnswerIdentificacaoFiscalByLetivoKey(requirementDataList[0]);
							context.getSession().getUser().setUserPreference(identificacaoKey, "true");
						}
						if (!isActive) {
							session.getTransaction().commit();
						}

						errorSavingData = false;
					} else {
						// Duplicate case: errorSavingData stays true, so no redirect follows.
						context.addResultMessage("error", messages.get("pedidoDuplicadoTitle"), messages.get("pedidoDuplicadoMessage"), true);
					}
				} catch (DataSetException e) {
					// On a dataset failure, the translated title and message from HibernateUtil
					// are shown and the session's transaction is rolled back while the session is
					// open.
					e.printStackTrace();
					context.addResultMessage(
							"error",
							HibernateUtil.getMessage(e, context.getSession().getLanguage()).getTitle(),
							HibernateUtil.getMessage(e, context.getSession().getLanguage()).getMessage(), true, true);

					// rollback na transacção activa da base de dados
					if (session.isOpen()) {
						session.getTransaction().rollback();
					}
				}
			} else {
				// Outside requirement mode, a submit with no changed field shows the pedidoVazio
				// error and saves nothing.
				context.addResultMessage("error", messages.get("pedidoVazioTitle"), messages.get("pedidoVazioMessage"), true);
			}

			// The photo upload runs whether or not the request was saved. The pending state is
			// used when FotografiasConfiguration asks for it, with null counting as true, and the
			// user is not a funcionario.
			if (photo != null) {
				Boolean quandoAtualizaFotografiasColocaPendente = FotografiasConfiguration.getInstance().getQuandoAtualizaFotografiasColocaPendente();

				if (quandoAtualizaFotografiasColocaPendente == null) {
					quandoAtualizaFotografiasColocaPendente = true;
				}

				ALRATRORules.getInstance(alratro).uploadFotografia(getAluno().getIndividuo().getIdIndividuo(), photo.getBytes(),
						(quandoAtualizaFotografiasColocaPendente && !isFuncionario()), context);
			}

			boolean hasFoto = false;
			// The mandatory-photo check runs after the upload, so a photo sent in this request
			// counts.
			if (SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula()) {
				if (codCurso != null && codAluno != null) {
					hasFoto = hasFotografia(context, alratro, getAluno().getIndividuo().getIdIndividuo());

					if (!hasFoto) {
						// When a mandatory photo is missing, a leading ok message such as
						// pedidoSubmetido is removed so the user sees the temEnviarFoto error
						// instead. Other messages are kept.
						if (!context.getResultMessages().isEmpty() && "ok".equals(((ResultMessage) context.getResultMessages().get(0)).getType())) {
							context.getResultMessages().remove(0);
						}

						context.addResultMessage("error", messages.get("temEnviarFoto"), messages.get("temEnviarFotoMessage"), true, true);
					}
				}
			}

			// Redirect needs a clean save, no parameter errors, requirement mode, and either a
			// photo or no photo requirement. Outside requirement mode the user stays on the
			// reloaded form.
			if (!errorSavingData && !errors.hasErrors() && getRequirement() && (hasFoto || !SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula())) {
				redirectAfterSave();
			}
		}
	}

	/**
	 * Submit handler for boletimForm. It saves, then reruns initializations and carregarDadosAluno
	 * so the fields and the session snapshot match the database, and resets the cached pending
	 * request ID so the next getPedidoPendente queries again. Finally it asks the context not to
	 * repeat the submit on redirection.
	 */
	@SuppressWarnings("deprecation")
	@OnSubmit("boletimForm")
	public void submeterFormulario() throws Exception {
		this.submeterDadosAluno();
		this.initializations();
		this.carregarDadosAluno();
		idPedidoPendente = null;

		context.setPreventPreviousSubmitOnRedirection();
	}

	/**
	 * Cross-field checks for boletimForm that add VALIDATOR errors to the shared collection:
	 * student codes, age range, ID validity span, phone presence, nationality for ID type 3,
	 * vaccine date, formaConhecimentoCurso, both addresses, completion year, and institution
	 * fields required by qualification, country and admission type. It also drops errors on fields
	 * that the address choices make irrelevant, and may change moradaCorreio and
	 * moradaSecundariaDesconhecida.
	 */
	@OnSubmitValidationLogic("boletimForm")
	public void validarDados() throws Exception {
		
		System.out.println("PaisMorada: " + paisMoradaPrincipal);
		System.out.println("freguesiaMorada: " + fregMoradaPrincipal);
		System.out.println("freguesiaMoradaNacionalidade: " + fregMoradaPrincipal.getCodeNacionalidade());
		System.out.println("freguesiaMoradaNaturalidade: " + fregMoradaPrincipal.getCodeNaturalidade());
		System.out.println("CodPostMorada: " + codPostMoradaPrincipal);
		
		// Any photo error is dropped here. A missing mandatory photo is reported after saving in
		// submeterDadosAluno instead.
		errors.discardErrors("photo");
		
		// This parameter object supplies the ID of the validity date sub-field, so the span errors
		// below attach to that input.
		IdentificationALRATROParameter identificacaoParameter = (IdentificationALRATROParameter)context.getStageInstance().getParameters().getStageParameters().getParameter("identificacao"); 

		if (codCurso == null) {
			errors.addParameterError("codCurso", new ParameterError(messages.get("valCodCurso"), ParameterErrorType.VALIDATOR));
		}
		if (codAluno == null) {
			errors.addParameterError("codAluno", new ParameterError(messages.get("valCodAluno"), ParameterErrorType.VALIDATOR));
		}

		// Validar a idade do aluno
		long idade = -1;
		// Whole years: days lived, minus the leap years in a window, divided by 365. A birth month
		// after March (Calendar month above 2) starts the window the following year; otherwise the
		// window ends a year after the current one. Example: born in June, 24 years and 5 days
		// earlier, with 6 leap years in the window: 24×365+6+5 = 8771 days, and (8771−6)/365 = 24.
		// Without a birth date idade stays -1.
		if (dataNascimento != null) {
			Calendar today = Calendar.getInstance();
			Calendar data = Calendar.getInstance();

			data.setTime(dataNascimento);
			int one_day = 1000 * 60 * 60 * 24;
			int initYear = data.get(Calendar.YEAR) + (data.get(Calendar.MONTH) > 2 ? 1 : 0);
			int endYear = today.get(Calendar.YEAR) + (data.get(Calendar.MONTH) > 2 ? 0 : 1);
			int countLeapYears = 0;
			for (int year = initYear; year <= endYear; year++) {
				if (year % 4 == 0 && !(year % 100 == 0 && year % 400 != 0)) {
					countLeapYears++;
				}
			}
			idade = ((today.getTimeInMillis() - data.getTimeInMillis()) / one_day - countLeapYears) / 365;
			// Ages 15 or 96 fail; 16 and 95 pass.
			if (idade < 16 || idade > 95) {
				errors.addParameterError("dataNascimento", new ParameterError(messages.get("valIdade"), ParameterErrorType.VALIDATOR));
			}
		}
		// Validar a identificação do aluno e as datas
		if (identificacao != null && identificacao.getTipoIdentificacao() != null && identificacao.getDataEmissao() != null
				&& identificacao.getDataValidade() != null
				&& ("1".equals(identificacao.getTipoIdentificacao().toString()) || "4".equals(identificacao.getTipoIdentificacao().toString()))) {
			Calendar dataEmissao = Calendar.getInstance();
			Calendar dataValidade = Calendar.getInstance();
			dataEmissao.setTime(identificacao.getDataEmissao());
			dataValidade.setTime(identificacao.getDataValidade());

			int anoEmissao = dataEmissao.get(Calendar.YEAR);
			int anoValidade = dataValidade.get(Calendar.YEAR);

			// Only types 1 and 4 with both dates are checked, comparing calendar years. Under 35,
			// including an unknown age of -1, a span above 6 fails: emission year Y with validity
			// Y+7. From 35 to 54 the limit is 11 years, and from 55 no span is checked.
			if (idade < 35) { // menor de 35
				if (anoValidade - anoEmissao > 6) {
					//definir os campos para adicionar erro
					List<String> errorIDs = new ArrayList<String>();
					//definir o parametro e a mensagem de erro
					ParameterError parameterError = new ParameterError(messages.get("valDatas35anos"), ParameterErrorType.VALIDATOR);
					//obter o ID do campo data validade
					errorIDs.add(identificacaoParameter.getParameterIDForDataValidade());
					parameterError.setErrorIDs(errorIDs);
					errors.addParameterError("identificacao", parameterError);
				}
			} else if (idade < 55) { // menor de 55
				if (anoValidade - anoEmissao > 11) {
					// definir os campos para adicionar erro
					List<String> errorIDs = new ArrayList<String>();
					//definir o parametro e a mensagem de erro
					ParameterError parameterError = new ParameterError(messages.get("valDatas55anos"), ParameterErrorType.VALIDATOR);
					//obter o ID do campo data validade
					errorIDs.add(identificacaoParameter.getParameterIDForDataValidade());
					parameterError.setErrorIDs(errorIDs);
					errors.addParameterError("identificacao", parameterError);
				}
			}
		}

		//Exigir (ou não) telefone e/ou telemovel
		Boolean telefonePrincipalRequired = false;
		Boolean telefoneSecundarioRequired = false;
		Boolean telemovelRequired = false;
		Boolean telefonePrincipalVisivel = true;
		Boolean telefoneSecundarioVisivel = true;
		Boolean telemovelVisivel = true;
		
		//Verificar se o parametro é requerido ou opcional na ficha
		telefonePrincipalRequired = getCustomFormDefinition().isFieldRequired("telefonePrincipal");
		telefoneSecundarioRequired = getCustomFormDefinition().isFieldRequired("telefoneSecundario");
		telemovelRequired = getCustomFormDefinition().isFieldRequired("telemovel");
		
		//Verificar a visibilidade na ficha
		telefonePrincipalVisivel = !getCustomFormDefinition().getExcludedParameters().contains("telefonePrincipal");
		telefoneSecundarioVisivel = !getCustomFormDefinition().getExcludedParameters().contains("telefoneSecundario");
		telemovelVisivel = !getCustomFormDefinition().getExcludedParameters().contains("telemovel");
		
		//caso o telemovel e pelo menos um dos telefones estejam visiveis sem serem requeridos
		//obriga-se a preencher pelo menos 1 dos telefones ou o telemovel
		//Caso contrário será obrigatório preencher quem for obrigatório e estiver visivel
		Boolean validacaoDefault = telemovelRequired == false && telemovelVisivel == true && (telefonePrincipalRequired == false && telefonePrincipalVisivel == true
				|| telefoneSecundarioRequired == false && telefoneSecundarioVisivel == true);
		// validacaoDefault holds when telemovel is visible and optional and at least one telefone
		// field is visible and optional. Then at least one number must be filled, and the error
		// goes on telefonePrincipal and telemovel. Example: all three visible, optional and blank
		// gives two errors; any one filled gives none. Otherwise each visible required field is
		// checked on its own.
		if(validacaoDefault && StringUtils.isBlank(telefonePrincipal) && StringUtils.isBlank(telefoneSecundario) && StringUtils.isBlank(telemovel)) {
			errors.addParameterError("telefonePrincipal", new ParameterError(messages.get("temPreencherTelemoverOuTelefone"), ParameterErrorType.VALIDATOR));
			errors.addParameterError("telemovel", new ParameterError(messages.get("temPreencherTelemoverOuTelefone"), ParameterErrorType.VALIDATOR));
		}
		else {
			if(telefonePrincipalVisivel == true && telefonePrincipalRequired == true && StringUtils.isBlank(telefonePrincipal)) {
				errors.addParameterError("telefonePrincipal", new ParameterError(messages.get("temPreencherTelefonePrincipal"), ParameterErrorType.VALIDATOR));
			}
			if(telefoneSecundarioVisivel == true && telefoneSecundarioRequired == true && StringUtils.isBlank(telefoneSecundario)) {
				errors.addParameterError("telefoneSecundario", new ParameterError(messages.get("temPreencherTelefoneSecundario"), ParameterErrorType.VALIDATOR));
			}
			if(telemovelVisivel == true && telemovelRequired == true && StringUtils.isBlank(telemovel)) {
				errors.addParameterError("telemovel", new ParameterError(messages.get("temPreenchertelemovel"), ParameterErrorType.VALIDATOR));
			}
		}
		
		// Se o tipo de identificação for autorização de residência então nacionalidade não poderá ser portuguesa.
		if ((identificacao != null && identificacao.getTipoIdentificacao() != null && identificacao.getTipoIdentificacao()
				.equals(3L)) && (ALRATROStoredProcedures.PAIS_PORTUGAL.equals(nacionalidade))) {
			
			// Only ID type 3 is checked against ALRATROStoredProcedures.PAIS_PORTUGAL; other types
			// accept any nationality.
			errors.addParameterError("nacionalidade", new ParameterError(messages.get("autoricacaoPaisPortugalError"),
					ParameterErrorType.VALIDATOR));
		}
		// Validar a data de vacinação
		if (!getCustomFormDefinition().getExcludedParameters().contains("dataVacina")) {
			// A hidden vaccine field is never required here, even when the subclass hook asks for
			// it.
			if ((isDataVacinaTetanicaObrigatoria() || getCustomFormDefinition().isFieldRequired("dataVacina")) && dataVacina == null) {
				errors.addParameterError("dataVacina", new ParameterError(messages.get("valDataVacina"), ParameterErrorType.VALIDATOR));
			}
		}
		// Validar a forma como o aluno tomou conhecimento do curso
		if (!getCustomFormDefinition().getExcludedParameters().contains("formaConhecimentoCurso")) {
			// Required only when the custom form marks it required and shows it.
			if (getCustomFormDefinition().isFieldRequired("formaConhecimentoCurso") && formaConhecimentoCurso == null) {
				errors.addParameterError("formaConhecimentoCurso", new ParameterError(messages.get("valFormaConhecimentoCurso"),
						ParameterErrorType.VALIDATOR));
			}
		}
		// The comparison is case-insensitive, so "desconhecida" or "Desconhecido" as the principal
		// address also fail.
		if (moradaPrincipal != null && ("DESCONHECIDA".equals(moradaPrincipal.toUpperCase()) || "DESCONHECIDO".equals(moradaPrincipal.toUpperCase()))) {
			errors.addParameterError("moradaPrincipal", new ParameterError(messages.get("valMoradaPrincipalb"), ParameterErrorType.VALIDATOR));
		}
		if (paisMoradaPrincipal != null) {
			// A principal address in Portugal needs both postal parts, different from the
			// configured code, and a fregMoradaPrincipal value. With code "1234-5", entering 1234
			// and 5 fails and the message shows the code.
			if (ALRATROStoredProcedures.PAIS_PORTUGAL.equals(paisMoradaPrincipal)) {
				if (codPostMoradaPrincipal != null && subPostMoradaPrincipal != null) {
					if (getCodigoPostalDesconhecido().equals(codPostMoradaPrincipal.toString() + "-" + subPostMoradaPrincipal.toString())) {
						errors.addParameterError("codPostMoradaPrincipal",
								new ParameterError(messages.get("valCodPostMoradaPrincipalb") + " (" + getCodigoPostalDesconhecido() + ")",
										ParameterErrorType.VALIDATOR));
					}
				} else {
					errors.addParameterError("codPostMoradaPrincipal", new ParameterError(messages.get("valCodPostMoradaPrincipala"),
							ParameterErrorType.VALIDATOR));
				}
				if (fregMoradaPrincipal == null) {
					errors.addParameterError("fregMoradaPrincipal", new ParameterError(messages.get("valFregMoradaPrincipal"),
							ParameterErrorType.VALIDATOR));
				}
			} else {
				// For a principal address outside Portugal, any error on paisMoradaPrincipal is
				// dropped and the fregMoradaPrincipal code is cleared.
				if (errors.hasErrorsForParameter("paisMoradaPrincipal")) {
					errors.discardErrors("paisMoradaPrincipal");
					fregMoradaPrincipal.setCodeNaturalidade(null);
				}
			}
		}
		// The secondary address is checked only for a deslocado person whose secondary address is
		// not flagged unknown, using the same rules as the principal one.
		if (deslocado == true) {
			if (moradaSecundariaDesconhecida == false) {
				if (moradaSecundaria != null && ("DESCONHECIDA".equals(moradaSecundaria.toUpperCase()) || "DESCONHECIDO".equals(moradaSecundaria.toUpperCase()))) {
					errors.addParameterError("moradaSecundaria", new ParameterError(messages.get("valMoradaSecundariab"), ParameterErrorType.VALIDATOR));
				}
				if (paisMoradaSecundaria != null) {
					if (ALRATROStoredProcedures.PAIS_PORTUGAL.equals(paisMoradaSecundaria)) {
						if (codPostMoradaSecundaria != null && subPostMoradaSecundaria != null) {
							if (getCodigoPostalDesconhecido().equals(codPostMoradaSecundaria.toString() + "-" + subPostMoradaSecundaria.toString())) {
								errors.addParameterError(
										"codPostMoradaSecundaria",
										new ParameterError(messages.get("valCodPostMoradaSecundariab") + " (" + getCodigoPostalDesconhecido() + ")",
												ParameterErrorType.VALIDATOR));
							}
						} else {
							errors.addParameterError("codPostMoradaSecundaria", new ParameterError(messages.get("valCodPostMoradaSecundariaa"),
									ParameterErrorType.VALIDATOR));
						}
						if (fregMoradaSecundaria == null) {
							errors.addParameterError("fregMoradaSecundaria", new ParameterError(messages.get("valFregMoradaSecundariaa"),
									ParameterErrorType.VALIDATOR));
						}
					} else {
						if (errors.hasErrorsForParameter("paisMoradaSecundaria")) {
							errors.discardErrors("paisMoradaSecundaria");
							fregMoradaSecundaria.setCodeNaturalidade(null);
						}
					}
				}
			} else { // Morada desconhecida, forçar morada de correspondência
						// para ser a principal e remover quaisquer dados da
						// morada secundária
				moradaCorreio = "P";
				// When text remains in the secondary address, the unknown flag is switched off
				// again, while mail stays on the principal address.
				if (StringUtils.isNotBlank(moradaSecundaria)) {
					moradaSecundariaDesconhecida = false;
				}
				errors.discardErrors("moradasecundariadesconhecida");
				errors.discardErrors("moradasecundaria");
				errors.discardErrors("paismoradasecundaria");
				errors.discardErrors("fregMoradaSecundaria");
			}
		} else { // Não há morada deslocado, não há morada secundária
			// For a person who is not deslocado, errors on the flag and on the secondary address
			// fields are dropped.
			errors.discardErrors("deslocado");
			errors.discardErrors("moradasecundaria");
			errors.discardErrors("paismoradasecundaria");
			errors.discardErrors("fregMoradaSecundaria");
		}
		// Validar historial anterior

		// Validar o ano de conclusão da habilitação
		if (anoHabAnterior != null) {
			if (!anoHabAnterior.matches(ANO_CONCLUSAO_EXPRESSION)) {
				errors.addParameterError("anoHabAnterior", new ParameterError(messages.get("valAnoHabAnteriorb"), ParameterErrorType.VALIDATOR));
			} else {
				// parseLong runs only after the four-digit match, so it never sees non-digits. A
				// year above the current one fails.
				if (Long.parseLong(anoHabAnterior) > Calendar.getInstance().get(Calendar.YEAR)) {
					errors.addParameterError("anoHabAnterior", new ParameterError(messages.get("valAnoHabAnteriorc"), ParameterErrorType.VALIDATOR));
				}
			}
		}

		HistIngresso ingresso = getHistoricoIngresso(getAluno().getIdAluno());
		// This requirement comes from the admission type of the current history row, not from
		// anything the user entered.
		boolean ingressoObrigatorio = "S".equals(ingresso.getTableIngress().getRecInstCur());

		boolean habAnteriorObrigatorio = false;
		boolean paisHabAnteriorObrigatorio = false;
		// Para Habilitação Anterior
		if (habAnterior != null) {
			// Both flags read REC_INST_CUR from the selected qualification and country rows.
			// Institution and course are required only when both are S; a qualification with S and
			// a country with N require neither.
			habAnteriorObrigatorio = "S".equalsIgnoreCase(((TableHabilitacoes) alratro.getALRATRO().getTableHabilitacoesDataSet().get(habAnterior.toString()))
					.getRecInstCur());
		}
		// Para País da Habilitação Anterior
		if (paisHabAnterior != null) {
			paisHabAnteriorObrigatorio = "S".equalsIgnoreCase(((TableNaciona) alratro.getALRATRO().getTableNacionaDataSet().get(paisHabAnterior.toString()))
					.getRecInstCur());
		}

		if (habAnteriorObrigatorio && paisHabAnteriorObrigatorio) {
			if (instHabAnterior == null) {
				errors.addParameterError("instHabAnterior", new ParameterError(messages.get("valInstHabAnterior"), ParameterErrorType.VALIDATOR));
			}
			if (cursoHabAnterior == null) {
				errors.addParameterError("cursoHabAnterior", new ParameterError(messages.get("valCursoHabAnterior"), ParameterErrorType.VALIDATOR));
			}
		}

		// Validar a instituição de proveniência
		if (ingressoObrigatorio) {
			// When the admission type requires it, a missing instProveniencia is an error.
			if (instProveniencia == null) {
				errors.addParameterError("instProveniencia", new ParameterError(messages.get("valInstProveniencia"), ParameterErrorType.VALIDATOR));
			}
		}
	}

	/**
	 * Deve ser implementado por forma a verificar se o utilizador tem acesso ao
	 * boletim. Para comunicar o sucesso ou insucesso user a injecção de
	 * resultados no context.
	 * 
	 */
	protected abstract void validateAccess();

}
