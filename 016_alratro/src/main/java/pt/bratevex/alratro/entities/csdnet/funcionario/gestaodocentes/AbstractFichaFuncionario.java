/*
 * Backs a staff-record form stage: it loads one Funcionarios row and its Individuo into flat form
 * parameters, serves AJAX grids and combo boxes for related lists, validates the submitted form
 * and writes the parameters back. The record is chosen by the session parameter codeDocente, which
 * init sets for docente users. execute then calls carregarDadosDocente, which also sets the
 * session idIndividuo that the credential and other-information grids filter on. validarDados,
 * registered as the form's submit validation logic, adds parameter errors. submeterPedido, the
 * form's submit handler, reloads the row with getFuncionarioOnBD, copies the fields onto it and
 * updates both Individuo and Funcionarios; subclasses supply getPodeCarregarFotografia and
 * getSoDocentes.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import model.alratro.dao.CodigoPostalData;
import model.alratro.dao.ALRATROFactoryHome;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleDependent;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rgpd.api.RGPDConfiguration;
import pt.bratevex.dif.rgpd.entities.calcfields.UserConsentForConsentCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableSitProf;
import pt.bratevex.alratro.model.data.csp.Categorias;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableCarreira;
import pt.bratevex.alratro.model.data.csp.TableCategoria;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.Credenciacao;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.OutraInformacao;
import pt.bratevex.alratro.model.data.alratro.TableApoioDefic;
import pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp;
import pt.bratevex.alratro.model.data.alratro.TableDeficiencia;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.alratro.TableGrauCredenciacao;
import pt.bratevex.alratro.model.data.alratro.TableGrupoProf;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.model.data.alratro.TablePostoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableProfissoes;
import pt.bratevex.alratro.model.data.alratro.TableTitulos;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATROParameter;
import pt.bratevex.alratro.parameters.IdentificationSecundariaALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATROParameter;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

import util.dateutils.DateConverter;

/**
 * Abstract base for the form stage. Every form field is an annotated parameter that the framework
 * fills from requests and reads back. Subclasses decide two things: whether the photo may be
 * shown, and whether codeDocente is recorded as a docente or as a funcionario.
 */
public abstract class AbstractFichaFuncionario extends AbstractALRATROStage {
	
	/**
	 * Fallback code and sub-code used by getCodigoPostalDesconhecido when the factory's unknown
	 * postal code has an empty part; joined as code-sub they give 9999-900.
	 */
	public static final String CODIGO_POSTAL_DESCONHECIDO = "9999";
    /**
     * Principal or secondary addresses equal to either word after upper-casing are rejected by
     * validarDados; e.g. "desconhecido" becomes DESCONHECIDO and fails.
     */
    public static final String MORADA_DESCONHECIDA = "DESCONHECIDA";
    public static final String MORADA_DESCONHECIDO = "DESCONHECIDO";  
	/**
	 * validarDados rejects this value as a Portuguese NIF even when the stored-procedure check
	 * accepts it.
	 */
	public static final String NIF_DESCONHECIDO = "999999990";
    /**
     * Fiscal country code for which validarDados demands and checks a NIF; compared with
     * Long.equals, so a paisFiscal of 1 matches.
     */
    public static final Long PAIS_PORTUGAL = 1L;
	public static final String SUB_CODIGO_POSTAL_DESCONHECIDO = "900";
	
	/**
	 * At most four digits; copied to and from the Individuo admission-year column unchanged.
	 */
	@Parameter(constraints="maxsize=4", linkToForm="fichaDocenteForm")
	protected Long                       anoAdmissaoEntPat;

	/**
	 * Loaded from a BigDecimal with longValue and written back with BigDecimal.valueOf.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       anosExpProfissional;

	/**
	 * Up to 11 characters, stored as entered on the Individuo together with iban.
	 */
	@Parameter(constraints="maxsize=11", linkToForm="fichaDocenteForm")
	protected String 					 bicSwift;

	/**
	 * Bean bound to the categories grid form; the rows themselves are served by getCategorias.
	 */
	@ParameterBean(linkToForm="categoriasGridForm")
	protected Categorias                 categorias;

    /**
     * Principal-address postal code, up to four digits; with subPostMoradaPrincipal it forms the
     * TablePostaisId looked up in submeterPedido, and both are nulled there when the principal
     * parish is missing.
     */
    @Parameter(constraints="required, maxsize=4", linkToForm="fichaDocenteForm")
    protected Long                       codPostMoradaPrincipal;

    /**
     * Same role as codPostMoradaPrincipal for the secondary address, paired with
     * subPostMoradaSecundaria.
     */
    @Parameter(constraints="required, maxsize=4", linkToForm="fichaDocenteForm")
    protected Long                       codPostMoradaSecundaria;

	/**
	 * Key of the Funcionarios row this form edits, kept in session scope across requests. The
	 * load, the per-person grids and the submit depend on it being set, either by init for docente
	 * users or through setCodeDocente.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long                       codeDocente;

	/**
	 * Bean bound to the identification-codes grid form served by getCodigosIdentificaDocente.
	 */
	@ParameterBean(linkToForm="codigosIdentificaDocenteGridForm")
	protected CodigoIdentificacao        codigoIdentificacao;

	/**
	 * Spouse NIF, stored as entered; unlike nif it is not checked by validarDados.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected String					 conjugeNIF;

	@Parameter(constraints="maxsize=200", linkToForm="fichaDocenteForm")
	protected String                     conjugeNome;

	/**
	 * Stored by submeterPedido as its first character only, so it must hold at least one character
	 * at submit time.
	 */
	@Parameter(constraints="maxsize=200", linkToForm="fichaDocenteForm")
	protected String					 conjugePortNecEsp;

	/**
	 * Framework context; gives access to the current request, the stage's parameter definitions
	 * and, through user preferences, the logged-in user.
	 */
	@Context
	protected IDIFContext                context;

	/**
	 * Bean bound to the credentials form; rows are served by getCredenciacoes.
	 */
	@ParameterBean(linkToForm="credenciacoesForm")
	protected Credenciacao         		 credenciacao;

	/**
	 * Holds the same Funcionarios object as the loaded row; in submeterPedido its form-bound
	 * attributes, including those under the individuo relation, are merged onto the freshly read
	 * row by Form.mergeBean.
	 */
	@ParameterBean(linkToForm="fichaDocenteForm", manageRelations="individuo")
	protected Funcionarios				 dadosMilitares;
	
	/**
	 * Start of career; must lie in the past and, unlike dataInicioInstituicao, may be empty.
	 */
	@Parameter(constraints="pastdate", linkToForm="fichaDocenteForm")
	protected Date                       dataInicioCarreira;

	/**
	 * Start date at the institution, required and in the past; saved to the Funcionarios
	 * public-service date column.
	 */
	@Parameter(constraints="required, pastdate", linkToForm="fichaDocenteForm")
	protected Date                       dataInicioInstituicao;

	/**
	 * Required past date; besides being stored, validarDados derives the holder's age from it.
	 */
	@Parameter(constraints="required, pastdate", linkToForm="fichaDocenteForm")
	protected Date                       dataNascimento;

	/**
	 * Vaccine validity date; when present it must be in the future.
	 */
	@Parameter(constraints="futuredate", linkToForm="fichaDocenteForm")
	protected Date                       dataVacina;

	/**
	 * Department code; resolved to a TableDepart row on submit, with the choices coming from
	 * getListaDepartamentos.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       departamento;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     descProvaAgregacao;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     descProvaAptidao;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     descProvaCoordCientifica;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     descProvaEspecialista;

	/**
	 * The dependent rule, keyed on the value true, ties the secondary address, mailing choice and
	 * secondary parish to this flag; validarDados checks the secondary address only when it is
	 * true.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	@Rule(ruleId="dependent", parameters="moradaSecundaria,moradaCorreio,fregMoradaSecundaria", value="true")
	protected Boolean                    deslocado;

	/**
	 * Single-character flag kept as a string; submeterPedido stores its first character, and
	 * leaves the stored value alone when it is blank.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected String                     docente;

	/**
	 * Active flag kept as a string; only its first character is stored, so a blank value cannot be
	 * submitted.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected String                     docenteActivo;

	/**
	 * Five orientador flags, loaded as true when the column equals "S" and written back as "S" or
	 * "N".
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Boolean                    docenteOrientador;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Boolean                    docenteOrientador1Ciclo;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Boolean                    docenteOrientador2Ciclo;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Boolean                    docenteOrientador3Ciclo;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Boolean                    docenteOrientadorPublico;

	/**
	 * Personal e-mail, up to 60 characters and validated as an e-mail address; emailInstitucional
	 * below follows the same constraints.
	 */
	@Parameter(constraints="maxsize=60, email", linkToForm="fichaDocenteForm")
	protected String                     email;

	@Parameter(constraints="maxsize=60, email", linkToForm="fichaDocenteForm")
	protected String                     emailInstitucional;

	/**
	 * Employer entity code from getListaEntidadePatronal; resolved through the CXA entities
	 * dataset.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       entidadePatronal;

	/**
	 * Error collection shared by execute, submeterPedido and validarDados; errors added here block
	 * or annotate the form.
	 */
	@InjectParameterErrors
	protected ParameterErrors            errors;

	/**
	 * Marital state id; the loaded row must have one, since the load reads its id without a null
	 * check.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected Long                       estadoCivil;

	/**
	 * Parish of the principal address; the businessID names the Individuo path it maps to, and
	 * customizeParameters reads this parameter to add its question parameter.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm", businessID="tableNaturalByCdFregMorada_codeNatural")
	protected NaturalidadeALRATRO          fregMoradaPrincipal;

	/**
	 * Parish of the secondary address, mapped to the second address path; it drives the secondary
	 * postal code the same way the principal parish does.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm", businessID="tableNaturalByCdFregMorada2_codeNatural")
	protected NaturalidadeALRATRO          fregMoradaSecundaria;

	/**
	 * Profession group; getListaProfissoes uses it to narrow the profession combo box.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       grupoProfDocente;

	/**
	 * Mother's profession group; getListaProfissoesMae returns no records until it is set.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       grupoProfMae;

	/**
	 * Father's profession group; getListaProfissoesPai returns no records until it is set.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       grupoProfPai;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       habilitacaoMae;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       habilitacaoPai;

	/**
	 * Up to 25 characters, stored as entered on the Individuo.
	 */
	@Parameter(constraints="maxsize=25", linkToForm="fichaDocenteForm")
	protected String 					 iban;

	/**
	 * Session-scoped Individuo id set by carregarDadosDocente; getCredenciacoes and
	 * getOutrasInformacoes filter on it and give it to new rows.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long                       idIndividuo;

	/**
	 * Required identification; validarDados checks the gap between its issue and expiry years for
	 * types "1" and "4".
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected IdentificationALRATRO        identificacao;

	@Parameter(linkToForm="fichaDocenteForm")
	protected IdentificationSecundariaALRATRO identificacao2;

	/**
	 * Mother-tongue language held by its sigla, not by id; see getIdiomasDic.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     idiomaMaterno;

	/**
	 * Session-scoped institution code; loaded from the record and used to narrow
	 * getListaDepartamentos.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long                       instituicao;

	/**
	 * Localised texts used for option labels, tree titles and validation messages; a missing key
	 * gives a null label.
	 */
	@InjectMessages
	protected Map<String, String>        messages;

	/**
	 * Mailing address choice, "P" or "S" as offered by getListaMoradaCorreio; submeterPedido
	 * stores "P" when it is null.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected String                     moradaCorreio;

	@Parameter(constraints="required, maxsize=240", linkToForm="fichaDocenteForm")
	protected String                     moradaPrincipal;

	@Parameter(constraints="required, maxsize=240", linkToForm="fichaDocenteForm")
	protected String                     moradaSecundaria;

	/**
	 * Nationality code; a null value at submit leaves the stored nationality unchanged.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected Long                       nacionalidade;

	/**
	 * Birthplace, built on load from the Individuo's birthplace relation and only written back
	 * when it carries a code.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm", businessID="tableNaturalByCdNatural_codeNatural")
	protected NaturalidadeALRATRO          naturalidade;

	/**
	 * Tax number; required and validated only when paisFiscal is PAIS_PORTUGAL.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected String					 nif;

	@Parameter(constraints="required, maxsize=200", linkToForm="fichaDocenteForm")
	protected String                     nome;

	@Parameter(constraints="maxsize=100", linkToForm="fichaDocenteForm")
	protected String                     nomeAbreviado;

	@Parameter(constraints="maxsize=100", linkToForm="fichaDocenteForm")
	protected String                     nomeAcademico;

	@Parameter(constraints="maxsize=200", linkToForm="fichaDocenteForm")
	protected String                     nomeMae;

	@Parameter(constraints="maxsize=200", linkToForm="fichaDocenteForm")
	protected String                     nomePai;

	/**
	 * Health-insurance policy number: digits only, up to 50 characters.
	 */
	@Parameter(constraints="numeric, maxsize=50", linkToForm="fichaDocenteForm")
	protected String					 nrApoliceSegSaude;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     numeroCartao;

	/**
	 * Required order number, stored on the Funcionarios row; it is separate from the category
	 * order numbers computed in getCategorias.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected Long                       numeroOrdem;

	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     numeroProcesso;

	/**
	 * Bean bound to the other-information form; rows are served by getOutrasInformacoes.
	 */
	@ParameterBean(linkToForm="outraInformacaoForm")
	protected OutraInformacao            outraInformacao;

	/**
	 * Fiscal country; required, and when it equals PAIS_PORTUGAL the NIF checks in validarDados
	 * apply.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected Long                       paisFiscal;

	@Parameter(constraints="maxsize=100", linkToForm="fichaDocenteForm")
	protected String					 posicaoOcupadaEntPat;
	
	/**
	 * Filter posted by the client to cascade the military combo boxes; getClassesMilitares narrows
	 * by it, and null means no filter.
	 */
	@Parameter
	protected Long						 postoMilitarFilter;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       profissaoDocente;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       profissaoMae;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       profissaoPai;

	/**
	 * Filter for getPostosMilitares; null returns every posto.
	 */
	@Parameter
	protected Long 						 ramoMilitarFilter;
	
	/**
	 * Each realizouProva flag has a dependent rule on its description field; submeterPedido keeps
	 * the description only when the flag is true and clears it otherwise.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	@Rule(ruleId="dependent", parameters="descProvaAgregacao",value="true")
	protected Boolean                    realizouProvaAgregacao;

	@Parameter(linkToForm="fichaDocenteForm")
	@Rule(ruleId="dependent", parameters="descProvaAptidao", value="true")
	protected Boolean                    realizouProvaAptidao;

	@Parameter(linkToForm="fichaDocenteForm")
	@Rule(ruleId="dependent", parameters="descProvaCoordCientifica",value="true")
	protected Boolean                    realizouProvaCoordCientifica;

	@Parameter(linkToForm="fichaDocenteForm")
	@Rule(ruleId="dependent", parameters="descProvaEspecialista", value="true")
	protected Boolean                    realizouProvaEspecialista;

	/**
	 * Injected registration manager, available to subclasses.
	 */
	@Inject
	protected IRegistrationManager       registrationManager;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       reparticao;

    /**
     * Injected RGPD service whose consent dataset feeds getUserConsents.
     */
    @Inject
    protected IRGPDService               rgpd;

	/**
	 * Social security number: digits only, 9 to 11 characters.
	 */
	@Parameter(constraints="numeric, minsize=9, maxsize=11", linkToForm="fichaDocenteForm")
	protected String 					 segurancaSocial;

	/**
	 * "M" or "F" from getListaSexo; only the first character is persisted.
	 */
	@Parameter(constraints="required", linkToForm="fichaDocenteForm")
	protected String                     sexo;
	
	/**
	 * Injected instance giving access to the ALRATRO, CSP, CSE and CXA datasets and to the session
	 * used for the postal-code transactions.
	 */
	@InjectALRATRO
	protected ISIGESInstance             alratro;

	/**
	 * Code kept as a string; submeterPedido stores "-1" as 5 and parses any other value with
	 * Long.valueOf.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected String                     situacaoEspecialDocencia;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       situacaoProfDocente;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       situacaoProfMae;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       situacaoProfPai;

	/**
	 * Principal-address sub-code, up to three digits; paired with codPostMoradaPrincipal.
	 */
	@Parameter(constraints="required, maxsize=3", linkToForm="fichaDocenteForm")
	protected Long 	 				 	 subPostMoradaPrincipal;	

	/**
	 * Secondary-address sub-code, up to three digits; paired with codPostMoradaSecundaria.
	 */
	@Parameter(constraints="required, maxsize=3", linkToForm="fichaDocenteForm")
	protected Long 	 				 	 subPostMoradaSecundaria;	

	/**
	 * Phone numbers of up to 20 characters each, stored as entered.
	 */
	@Parameter(constraints="maxsize=20", linkToForm="fichaDocenteForm")
	protected String                     telefonePrincipal;

	@Parameter(constraints="maxsize=20", linkToForm="fichaDocenteForm")
	protected String                     telefoneSecundario;

	@Parameter(constraints="maxsize=20", linkToForm="fichaDocenteForm")
	protected String                     telemovel;

	/**
	 * Support type for special needs; null clears the relation on submit.
	 */
	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       tipoApoioNecEsp;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       tipoNecessidadeEsp;

	@Parameter(linkToForm="fichaDocenteForm")
	protected Long                       titulo;
	
	/**
	 * Created lazily by getALRATRORules and reused for the life of this stage instance.
	 */
	ALRATRORules alratroRules = null;
    
    /**
     * Cache for getDataConsentUser; it stays null when the lookup finds no record, so the query
     * runs again on the next call.
     */
    private DataConsentUser 		dataConsentUser = null;
	
    /**
     * Reads the unknown postal code from the factory. If either the code or the sub-code is null
     * or empty, it overwrites both with the class constants, so the caller gets two non-empty
     * parts. The factory must return a non-null object.
     */
    public static CodigoPostalData getCodigoPostalDesconhecido() throws SQLException {
        CodigoPostalData codigoPostal = ALRATROFactoryHome.getFactory().getCodigoPostalDesconhecido();
        
        if (codigoPostal.getCodPostal()==null || "".equals(codigoPostal.getCodPostal()) || 
        	codigoPostal.getCodPostalSub()==null || "".equals(codigoPostal.getCodPostalSub())) {

        	codigoPostal.setCodPostal(CODIGO_POSTAL_DESCONHECIDO);
        	codigoPostal.setCodPostalSub(SUB_CODIGO_POSTAL_DESCONHECIDO);
        }
        
        return codigoPostal;
    }
    
    /**
     * Does nothing when codeDocente is null. Otherwise it fetches the single Funcionarios row with
     * that code, joined to its Individuo, and copies each column into the matching form parameter.
     * Optional lookup relations become null when absent, and S/N columns become booleans. The
     * three NaturalidadeALRATRO parameters are built from the Individuo and a foreign-key path.
     */
    public void carregarDadosDocente() throws DataSetException, HibernateException {

        if (codeDocente != null) {
            Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();

            // The join makes the Individuo available to the many getIndividuo() calls below.
            query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
            query.equals("codeFuncionario", codeDocente.toString());

            // The code is compared as a string; the result is dereferenced directly, so a code
            // with no row throws here.
            Funcionarios docente = query.singleValue();

            // Stored in session scope so later AJAX calls for the credential and other-information
            // grids can filter by it.
            idIndividuo = docente.getIndividuoId();
            if (docente.getIndividuo().getTableTitulos()!=null)
                titulo = docente.getIndividuo().getTableTitulos().getCodeTitulo();
            else
                titulo = null;
            nome = docente.getIndividuo().getNameCompleto();
            nomeAcademico = docente.getIndividuo().getNameAcademico();
            nomeAbreviado = docente.getIndividuo().getNameAbreviado();
            dataNascimento = docente.getIndividuo().getDateNascimento();
            // Sexo, estado civil, docente, activo, the spouse flag and the special-teaching code
            // are read without null checks, so the stored row must have them.
            sexo = docente.getIndividuo().getSexo().toString();
            estadoCivil = docente.getIndividuo().getTableEstCivil().getIdEstCivil();
            this.docente = docente.getDocente().toString();
            if (docente.getIndividuo().getTableNacionaByCdPaisFiscal()!=null)
                paisFiscal = docente.getIndividuo().getTableNacionaByCdPaisFiscal().getCodeNaciona();
            else
                paisFiscal = null;
            nif = docente.getIndividuo().getNumberContribuinte();
            reparticao = docente.getIndividuo().getNumberReparticao();
            segurancaSocial = docente.getIndividuo().getNumberSegSocial();
            nrApoliceSegSaude = docente.getIndividuo().getNumberApoliceSegSaude();
            iban = docente.getIndividuo().getIban();
            bicSwift = docente.getIndividuo().getBicSwift();
            if (docente.getIndividuo().getTableDeficiencia()!=null)
                tipoNecessidadeEsp = docente.getIndividuo().getTableDeficiencia().getCodeDeficiencia();
            else
                tipoNecessidadeEsp = null;
            if (docente.getIndividuo().getTableApoioDefic()!=null)
                tipoApoioNecEsp = docente.getIndividuo().getTableApoioDefic().getCodeApoio();
            else
                tipoApoioNecEsp = null;
            dataVacina = docente.getIndividuo().getDateValVacinas();
            nomeMae = docente.getIndividuo().getNameMae();
            if (docente.getIndividuo().getTableGrupoProfByCdGrupoProfMae()!=null)
                grupoProfMae = docente.getIndividuo().getTableGrupoProfByCdGrupoProfMae().getCodeGrupoProf();
            else
                grupoProfMae = null;
            if (docente.getIndividuo().getTableProfissoesByCdProfisMae()!=null)
                profissaoMae = docente.getIndividuo().getTableProfissoesByCdProfisMae().getCodeProfissao();
            else
                profissaoMae = null;
            if (docente.getIndividuo().getTableSitProfByCdSitProfMae()!=null)
                situacaoProfMae = docente.getIndividuo().getTableSitProfByCdSitProfMae().getCodeSitProf();
            else
                situacaoProfMae = null;
            if (docente.getIndividuo().getTableHabilitacoesByCdHabilitMae()!=null)
                habilitacaoMae = docente.getIndividuo().getTableHabilitacoesByCdHabilitMae().getCodeHabilitacao();
            else
                habilitacaoMae = null;

            nomePai = docente.getIndividuo().getNamePai();
            if (docente.getIndividuo().getTableGrupoProfByCdGrupoProfPai()!=null)
                grupoProfPai = docente.getIndividuo().getTableGrupoProfByCdGrupoProfPai().getCodeGrupoProf();
            else
                grupoProfPai = null;
            if (docente.getIndividuo().getTableProfissoesByCdProfisPai()!=null)
                profissaoPai = docente.getIndividuo().getTableProfissoesByCdProfisPai().getCodeProfissao();
            else
                profissaoPai = null;
            if (docente.getIndividuo().getTableSitProfByCdSitProfPai()!=null)
                situacaoProfPai = docente.getIndividuo().getTableSitProfByCdSitProfPai().getCodeSitProf();
            else
                situacaoProfPai = null;
            if (docente.getIndividuo().getTableHabilitacoesByCdHabilitPai()!=null)
                habilitacaoPai = docente.getIndividuo().getTableHabilitacoesByCdHabilitPai().getCodeHabilitacao();
            else
                habilitacaoPai = null;
            conjugeNome = docente.getIndividuo().getNameConjuge();
            conjugePortNecEsp = docente.getIndividuo().getCnjPortNecEsp().toString();
            conjugeNIF = docente.getIndividuo().getNumberContribCnj();
            moradaPrincipal = docente.getIndividuo().getDescMorada();
            if (docente.getIndividuo().getTablePostaisByIndividuoCodPostalFk()!=null) {
                // Postal code and sub-code come from the composite id of the linked TablePostais
                // row; both stay null when no row is linked.
                codPostMoradaPrincipal = docente.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
                subPostMoradaPrincipal = docente.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
            } else {
                codPostMoradaPrincipal = null;
                subPostMoradaPrincipal = null;
            }
            // Compared case-insensitively, so 's' and 'S' both load as true; any other character
            // gives false.
            deslocado = "S".equalsIgnoreCase(docente.getIndividuo().getDeslocado().toString());
            moradaSecundaria = docente.getIndividuo().getDescMorada2();
            if (docente.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk()!=null) {
                codPostMoradaSecundaria = docente.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodePostal();
                subPostMoradaSecundaria = docente.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodeSubcod();
            } else {
                codPostMoradaSecundaria = null;
                subPostMoradaSecundaria = null;
            }
            moradaCorreio = docente.getIndividuo().getMoradaCorreio();
            telefonePrincipal = docente.getIndividuo().getNumberTelefone();
            telefoneSecundario = docente.getIndividuo().getNumberTelefone2();
            email = docente.getIndividuo().getEmail();
            emailInstitucional = docente.getIndividuo().getEmailInst();
            telemovel = docente.getIndividuo().getNumberTelemovel();
            if (docente.getIndividuo().getTableGrupoProfByCdGrupoProf()!=null) {
                grupoProfDocente = docente.getIndividuo().getTableGrupoProfByCdGrupoProf().getCodeGrupoProf();
            } else {
                grupoProfDocente = null;
            }
            if (docente.getIndividuo().getTableProfissoesByCdProfissao()!=null)
                profissaoDocente = docente.getIndividuo().getTableProfissoesByCdProfissao().getCodeProfissao();
            else
                profissaoDocente = null;
            if (docente.getIndividuo().getTableSitProfByCdSitProf()!=null)
                situacaoProfDocente = docente.getIndividuo().getTableSitProfByCdSitProf().getCodeSitProf();
            else
                situacaoProfDocente = null;
            if (docente.getIndividuo().getTableEntidades()!=null)
                entidadePatronal = docente.getIndividuo().getTableEntidades().getCodeEntidad();
            else
                entidadePatronal = null;
            if (docente.getIndividuo().getNumberExpProf()!=null)
                anosExpProfissional = docente.getIndividuo().getNumberExpProf().longValue();
            else
                anosExpProfissional = null;
            posicaoOcupadaEntPat = docente.getIndividuo().getPosicaoEntidPat();
            anoAdmissaoEntPat = docente.getIndividuo().getAnoAdmEntidPat();
            dataInicioInstituicao = docente.getDateFuncPub();
            dataInicioCarreira = docente.getDateCarreira();
            docenteActivo = docente.getActivo().toString();
            if (docente.getTableInstituic()!=null)
                instituicao = docente.getTableInstituic().getCodeInstituic();
            else
                instituicao = null;
            if (docente.getTableDepart()!=null)
                departamento = docente.getTableDepart().getCodeDepart();
            else
                departamento = null;
            numeroOrdem = docente.getNumberOrdem();
            numeroProcesso = docente.getNumberProcesso();
            numeroCartao = docente.getNumberCartao();
            // The orientador columns use equals("S"), which is case-sensitive, unlike deslocado
            // above.
            docenteOrientador = docente.getOrientador().equals("S");
            docenteOrientadorPublico = docente.getOrientadorPub().equals("S");
            docenteOrientador1Ciclo = docente.getOrientador1Ciclo().equals("S");
            docenteOrientador2Ciclo = docente.getOrientador2Ciclo().equals("S");
            docenteOrientador3Ciclo = docente.getOrientador3Ciclo().equals("S");
            // There is no else branch: when the Individuo has no language, idiomaMaterno keeps any
            // value it already had.
            if (docente.getIndividuo().getIdiomasDic() != null) {
                idiomaMaterno = docente.getIndividuo().getIdiomasDic().getSigla();
            }
            situacaoEspecialDocencia = docente.getCodeSitEspDoc().toString();
            realizouProvaAptidao = docente.getProvasAptidao().equals("S");
            descProvaAptidao = docente.getDescProvasAptidao();
            realizouProvaAgregacao = docente.getProvasAgregacao().equals("S");
            descProvaAgregacao = docente.getDescProvasAgregacao();
            realizouProvaEspecialista = docente.getTituloEspecialista().equals("S");
            descProvaEspecialista = docente.getDescTituloEspecialista();
            realizouProvaCoordCientifica = docente.getProvasCoordCientifica().equals("S");
            descProvaCoordCientifica = docente.getDescProvasCoordCientifica();
            
            // The whole row becomes the bean bound to the military-data fields, so the form shows
            // its attributes and submeterPedido can merge them back.
            dadosMilitares = docente;
            
			if (docente.getIndividuo().getTableNacionaByCdNaciona() != null) {
				nacionalidade = docente.getIndividuo().getTableNacionaByCdNaciona().getCodeNaciona();
			}
			else {
				nacionalidade = null;
			}
			// Each NaturalidadeALRATRO is built from the Individuo and the CODENATURAL path of one
			// relation: birthplace, principal-address parish and secondary-address parish.
			naturalidade = new NaturalidadeALRATRO(docente.getIndividuo(),Individuo.FK().tableNaturalByCdNatural().CODENATURAL());
			
			fregMoradaPrincipal = new NaturalidadeALRATRO(docente.getIndividuo(),Individuo.FK().tableNaturalByCdFregMorada().CODENATURAL());
			fregMoradaSecundaria = new NaturalidadeALRATRO(docente.getIndividuo(),Individuo.FK().tableNaturalByCdFregMorada2().CODENATURAL());
          
        }
    }
	
	/**
	 * For each address, adds a request-scoped string parameter whose id comes from the parish
	 * parameter's getParameterIDForNaturalidadeQuestion. It uses the same form and the same
	 * required flag as the parish. A dependent rule with action HIDE and value "N" then ties that
	 * address's postal code and sub-code to the new parameter. Both parish parameters must already
	 * exist, or the getFormLinked calls throw.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters)
			throws ParameterException, ConfigurationException {
		
		NaturalidadeALRATROParameter paisMoradaPrincipal = (NaturalidadeALRATROParameter)parameters.getStageParameters().getParameter("fregMoradaPrincipal");
		
		AbstractParameter pergunta = (AbstractParameter)parameters.addStageParameter(StringParameter.class, paisMoradaPrincipal.getParameterIDForNaturalidadeQuestion(), ParameterScope.REQUEST, null, null);	

		pergunta.setFormLinked(paisMoradaPrincipal.getFormLinked());
		pergunta.setRequired(paisMoradaPrincipal.isRequired());
		
		ParameterRuleDependent rule = new ParameterRuleDependent();		
		rule.init(pergunta.getId(), "codPostMoradaPrincipal,subPostMoradaPrincipal", ParameterRuleAction.HIDE, "N", null, null);
		pergunta.addRule(rule);
		
		NaturalidadeALRATROParameter paisMoradaSecundaria = (NaturalidadeALRATROParameter)parameters.getStageParameters().getParameter("fregMoradaSecundaria");
		
		pergunta = (AbstractParameter)parameters.addStageParameter(StringParameter.class, paisMoradaSecundaria.getParameterIDForNaturalidadeQuestion(), ParameterScope.REQUEST, null, null);	
	
		pergunta.setFormLinked(paisMoradaSecundaria.getFormLinked());
		pergunta.setRequired(paisMoradaSecundaria.isRequired());
		
		rule = new ParameterRuleDependent();		
		rule.init(pergunta.getId(), "codPostMoradaSecundaria,subPostMoradaSecundaria", ParameterRuleAction.HIDE, "N", null, null);
		pergunta.addRule(rule);
	}
	
	
    @Execute
    public void execute() throws Exception {
     
        // Drops every parameter error before the record is reloaded.
        this.errors.discardAllErrors();
    	
    	carregarDadosDocente();
        
        // Sets podeVisualizarPhoto to TRUE on the session of the HttpServletRequest kept as the
        // originalRequest attribute; a subclass returning false leaves the session untouched.
        if (getPodeCarregarFotografia()) {
		    HttpServletRequest originalRequest = (HttpServletRequest)this.context.getRequest().getAttribute("originalRequest");
		    originalRequest.getSession().setAttribute("podeVisualizarPhoto", Boolean.TRUE);
        }
         
        // Publishes the selected code into the inherited globalDocente or globalFuncionario,
        // chosen by the subclass through getSoDocentes.
        if (getSoDocentes())
        	globalDocente = codeDocente;
        else
        	globalFuncionario = codeDocente;
    }
	
    /**
     * Unfiltered grid of all TableCategoria rows joined to their career, sorted by career code and
     * then by category code.
     */
    @OnAJAX("carreiraCategorias")
    public IJSONResponse getCarreiraCategorias() {
    	
        JSONResponseDataSetGrid<TableCategoria> response = new JSONResponseDataSetGrid<TableCategoria>(TableCategoria.getDataSetInstance());
        
        response.setFields(TableCategoria.FK().DESCCATEGORIA());
        response.addField(TableCategoria.FK().id().CODECATEGORIA());
        response.addField(TableCategoria.FK().id().CODECARREIRA());
        response.addField(TableCategoria.FK().tableCarreira().DESCCARREIRA(), JoinType.NORMAL);
        
        // Template example: career code 2 with description A and category code 10 with description
        // B give "2-A / 10-B".
        response.addCalculatedField("carreiraCategoriaDesc",new TemplateFieldsCalc(
        		"${"+TableCategoria.FK().id().CODECARREIRA()+"}-${"+TableCategoria.FK().tableCarreira().DESCCARREIRA()+"} / ${"+TableCategoria.FK().id().CODECATEGORIA()+"}-${"+TableCategoria.FK().DESCCATEGORIA()+"}"
        ));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableCategoria.FK().id().CODECARREIRA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableCategoria.FK().id().CODECATEGORIA()));
        
		return response;
    }
    
    /**
     * Returns null when no codeDocente is set. Otherwise it builds a grid of this employee's
     * Categorias rows with career and institution joins. All three edit flags of the REST handling
     * follow isFichaEditavel.
     */
    @OnAJAX("categorias")
    public IJSONResponse getCategorias() throws DataSetException {
       
    	JSONResponseDataSetGrid<Categorias> response = null;
    	
    	if (this.codeDocente != null) {
    	
    		response = new JSONResponseDataSetGrid<Categorias>(Categorias.getDataSetInstance());
	        
	        boolean editavel = isFichaEditavel();
	        response.setHandleRESTActions(true, editavel, editavel, editavel, null);
	        
	        response.setFields("codeActual");
	        response.addField("dateInicio");
	        response.addField("dateFimContrato");
	        response.addField(Categorias.FK().tableCategoria().id().CODECARREIRA());
	        response.addField(Categorias.FK().tableCategoria().id().CODECATEGORIA());
	        response.addField(Categorias.FK().funcionarios().CODEFUNCIONARIO());
	        
	        response.addField(Categorias.FK().tableCategoria().DESCCATEGORIA(),JoinType.NORMAL);
	        response.addField(Categorias.FK().tableCategoria().id().CODECATEGORIA());
	        // Left outer joins keep categories without an institution; instituicaoCalc shows the
	        // "todas" message for them through NVL.
	        response.addField(Categorias.FK().tableInstituic().CODEINSTITUIC(),JoinType.LEFT_OUTER_JOIN);
	        response.addField(Categorias.FK().tableInstituic().DESCINSTITUIC(),JoinType.LEFT_OUTER_JOIN);
	        response.addField(Categorias.FK().tableCategoria().tableCarreira().CODECARREIRA(),JoinType.NORMAL);
	        response.addField(Categorias.FK().tableCategoria().tableCarreira().DESCCARREIRA());
	        response.addField(Categorias.FK().tableCategoria().DESCCATEGORIA());
	        
	        response.addFilter(new Filter(Categorias.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, Long.toString(this.codeDocente)));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Categorias.FK().tableCategoria().id().CODECARREIRA()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Categorias.FK().tableCategoria().id().CODECATEGORIA()));
	        
	        response.addCalculatedField("instituicaoCalc", new NVL(Categorias.FK().tableInstituic().DESCINSTITUIC(),this.messages.get("todas")));
			// Builds "career description (career code) / category description (category code)";
			// e.g. A, 2, B and 10 give "A (2) / B (10)".
			response.addCalculatedField("categoriaCalc", new AbstractCalcField() {
				
				@Override
				public String getOrderByField() {
					
					return null;
				}
				
				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					
					Categorias categorias = (Categorias) record;
					
					if (categorias != null) {
						
						TableCarreira tbcarreira = categorias.getTableCategoria().getTableCarreira();
						TableCategoria tbcategoria = categorias.getTableCategoria();
						
						return tbcarreira.getDescCarreira()+" ("+tbcarreira.getCodeCarreira()+") / "+tbcategoria.getDescCategoria()+" ("+tbcategoria.getId().getCodeCategoria()+")";
					}
					
					return null;
				}
			});
	
			// Order-number and career/category preparation runs only for POST requests.
			if (this.context.getRequest().getRestAction() == RESTAction.POST) {
				
				// Determinar o número de ordem máximo das categorias do funcionário
				Long lastordem = 0L;
				
				try {
					
					// Takes the employee's category with the highest NUMBERORDEM by sorting
					// descending and reading a single value; a null number counts as 0.
					lastordem = Categorias.getDataSetInstance().query()
									.sortBy(Categorias.FK().NUMBERORDEM(), SortMode.DESCENDING)
									.equals(Categorias.FK().funcionarios().CODEFUNCIONARIO(), Long.toString(this.codeDocente))
									.singleValue().getNumberOrdem();
					
					if (lastordem == null)
						lastordem = 0L;
				}
				catch (NullPointerException e) {
					
					lastordem = 0L;
				}
	
				// Processar da carreira e categoria no registo JSON
		        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
		        // The client sends the category id as "career:category"; e.g. "2:10" puts 2 into
		        // CODECARREIRA and 10 into CODECATEGORIA. Values that do not split into exactly
		        // two parts are left as they are.
		        String Texto = params.get(Categorias.FK().tableCategoria().id().path());
		        if (Texto != null) {
					String[] parts = Texto.split(":");
					
					if (parts.length == 2) {
						params.put(Categorias.FK().tableCategoria().id().CODECARREIRA(), parts[0]);
						params.put(Categorias.FK().tableCategoria().id().CODECATEGORIA(), parts[1]);
					}
		        }
				
		        response.addDefaultValueForNewRecords(Categorias.FK().funcionarios().CODEFUNCIONARIO(), Long.toString(this.codeDocente));
		        // New rows default to this employee and to the next order number; e.g. a maximum
		        // of 3 gives 4.
		        lastordem++;
				response.addDefaultValueForNewRecords(Categorias.FK().NUMBERORDEM(), Long.toString(lastordem));
		    }
    	}
	    return response;
    }
    
	/**
	 * Combo box of military classes labelled by descricao, narrowed to one posto when
	 * postoMilitarFilter is set.
	 */
	@OnAJAX("classesMilitares")
	public IJSONResponse getClassesMilitares() {
		
		JSONResponseDataSetComboBox<TableClaarmSeresp> response = new JSONResponseDataSetComboBox<TableClaarmSeresp>(TableClaarmSeresp.getDataSetInstance(), "descricao");

		if (this.postoMilitarFilter != null) {
			response.addFilter(new Filter(TableClaarmSeresp.FK().tablePostoMilitar().ID(), FilterType.EQUALS, this.postoMilitarFilter.toString()));
		}

		return response;
	}
    
    public Long getCodeDocente() {
        return codeDocente;
    }
   
    /**
     * Selects the record; carregarDadosDocente reads the new code on the next execute.
     */
    public void setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
    }
    
    /**
     * Grid of identification codes for this employee's Individuo, sorted by the code type's
     * description. Editing follows isFichaEditavel, and new rows default to the same Individuo id.
     */
    @OnAJAX("codigosIdentificaDocente")
    public IJSONResponse getCodigosIdentificaDocente()throws DataSetException {
     JSONResponseDataSetGrid<CodigoIdentificacao> response = new JSONResponseDataSetGrid<CodigoIdentificacao>(CodigoIdentificacao.getDataSetInstance());

     response.setFields(CodigoIdentificacao.Fields.values());
     response.addField(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), JoinType.NORMAL);
     
     response.addField(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(), JoinType.NORMAL);
     response.addField(CodigoIdentificacao.FK().tableTipoCodIdentificacao().DESCTIPOCODID());
      
     // Unlike getCredenciacoes, this resolves the Individuo from codeDocente with a dataset get
     // instead of using the session idIndividuo.
     Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().get(codeDocente);
     response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
              String.valueOf(docente.getIndividuoId())));

       boolean editavel = isFichaEditavel();
       response.setHandleRESTActions(true,editavel,editavel,editavel,null);
       response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(),docente.getIndividuo().getIdIndividuo());
       
      
       response.addDefaultSort(new Sort(SortMode.ASCENDING, CodigoIdentificacao.FK().tableTipoCodIdentificacao().DESCTIPOCODID()));
      
      return response;
     }

	/**
	 * Grid of the person's credentials joined to grade and grade-type descriptions. idIndividuo
	 * must be set, since the filter calls its toString(). The edit flags are on only when
	 * getReadOnly is false.
	 */
	@OnAJAX("credenciacoes")
	public IJSONResponse getCredenciacoes() throws Exception {
	
		JSONResponseDataSetGrid<Credenciacao> response = new JSONResponseDataSetGrid<Credenciacao>(Credenciacao.getDataSetInstance());
				
		response.setFields(Credenciacao.Fields.values());
		response.addField(Credenciacao.FK().tableGrauCredenciacao().ID(), JoinType.NORMAL);
		response.addField(Credenciacao.FK().tableGrauCredenciacao().DESCRICAO(), JoinType.NORMAL);
		response.addField(Credenciacao.FK().tableGrauCredenciacao().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
		
		response.addFilter(new Filter(Credenciacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, idIndividuo.toString()));
		response.setHandleRESTActions(true, !getReadOnly(), !getReadOnly(), !getReadOnly(), null);
		response.addDefaultValueForNewRecords(Credenciacao.FK().individuo().IDINDIVIDUO(), idIndividuo);
		        
		return response;
	}
    
    /**
     * Finds the consent-user record whose businessId is the current employee's Individuo id and
     * caches it. getUserConsents calls this twice, so the cache saves the second query.
     */
    public DataConsentUser getDataConsentUser() throws Exception {
        if (dataConsentUser == null) {
            dataConsentUser = (DataConsentUser) DataConsentUser.getDataSetInstance().query().equals("businessId", getFuncionarioOnBD().getIndividuoId().toString()).singleValue();
        }
        return dataConsentUser;
    }
    
    /**
     * Always false here; a subclass can override it to add the military-data tab in
     * getOptionsTreeItems.
     */
    public Boolean getFeatureTabuladorDadosMilitares() throws AuthorizationManagerException {
        return false;
    }
    
	/**
	 * Runs a fresh query for the current employee joined to Individuo; codeDocente must be
	 * non-null. submeterPedido edits the returned object, and getDataConsentUser reads its
	 * Individuo id.
	 */
	protected Funcionarios getFuncionarioOnBD() throws DataSetException {

    	Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();

    	query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
    	query.equals("codeFuncionario", codeDocente.toString());

		return query.singleValue();
	}

	/**
	 * Grid of every credential grade with its type description, without a filter.
	 */
	@OnAJAX("grausCredenciacao")
	public IJSONResponse getGrausCredenciacao() {
		
		JSONResponseDataSetGrid<TableGrauCredenciacao> response = new JSONResponseDataSetGrid<TableGrauCredenciacao>(TableGrauCredenciacao.getDataSetInstance());
		
		response.setFields(TableGrauCredenciacao.Fields.values());
		response.addField(TableGrauCredenciacao.FK().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
		
		return response;
	}
	
	public Long getIdIndividuo() {
		
		return idIndividuo;
	}
	
    /**
     * Combo box of languages keyed by sigla rather than by id, matching how idiomaMaterno is
     * loaded and looked up in submeterPedido.
     */
    @OnAJAX ("idiomasDic")
    public IJSONResponseComboBox getIdiomasDic() throws NumberFormatException, NetpaUserPreferencesException {

    	JSONResponseDataSetComboBox<IdiomasDic> response = new JSONResponseDataSetComboBox<IdiomasDic>(alratro.getALRATRO().getIdiomasDicDataSet(), "idioma", false);
    	
    	response.setKeyField("sigla");
    	
    	return response;
    }
    
    /**
     * Always false here; a subclass can override it.
     */
    public Boolean getIsPerfilFuncionario() throws ConfigurationException {
    	
		return false;
    }
    
    /**
     * Combo box of departments, narrowed to those linked to instituicao when it is set. The
     * LinkedHashMap keeps query order, and a repeated code keeps its first position with the last
     * description.
     */
    @OnAJAX("departamentos")
    public IJSONResponse getListaDepartamentos() throws DataSetException {
    
        JSONResponseComboBox result = new JSONResponseComboBox();
        
        Query<TableDepart> queryDepartamentos = alratro.getALRATRO().getTableDepartDataSet().query();

        if (instituicao != null)
        	queryDepartamentos.equals(TableDepart.FK().assocDepartInsts().tableInstituic().CODEINSTITUIC(), instituicao.toString());
       
        Map<String, String> map = new LinkedHashMap<String, String>();
        
        for (TableDepart departamento : queryDepartamentos.asList())
            map.put(departamento.getCodeDepart().toString(), departamento.getDescDepart());

        result.setRecords(map);
        
        return result;
    }
    
    /**
     * All employer entities as options, with codeEntidad as value and nameEntidad as label.
     */
    public List<Option<String>> getListaEntidadePatronal() throws DataSetException  {
    	
    	return Option.listToOptions(alratro.getCXA().getTableEntidadesDataSet().query().asList(), 
    			"codeEntidad", "nameEntidad");
    }
    
    /**
     * Only marital states whose activo column is "S" are offered.
     */
    public List<Option<String>> getListaEstadosCivis() throws DataSetException  {
    	  
    	Query<TableEstCivil> query = alratro.getALRATRO().getTableEstCivilDataSet().query();
    	
    	query.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
    	
    	return Option.listToOptions(query.asList(), 
    			"idEstCivil", "descEstCivil");
    }
    
    
  /**
   * Combo box of institutions. With multi-institution mode on, only the codes from the user's
   * preferences are allowed; when the preference is null, "-1" is passed to the in-filter instead.
   */
  @OnAJAX("instituicoes")
  public IJSONResponse getListaInstituicoes() throws DataSetException, ConfigurationException, NetpaUserPreferencesException {
  
      JSONResponseComboBox result = new JSONResponseComboBox();
      
      Query<TableInstituic> queryInstituicoes = alratro.getALRATRO().getTableInstituicDataSet().query();
      
      if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){
    	    String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(),"-1");
    	    queryInstituicoes.in("codeInstituic", instituicoes);
        }

      Map<String, String> map = new LinkedHashMap<String, String>();
      
      for (TableInstituic instituicoes : queryInstituicoes.asList())
          map.put(instituicoes.getCodeInstituic().toString(), instituicoes.getDescInstituic());

      result.setRecords(map);
      
      return result;
  }
    
    /**
     * "P" and "S" are the values moradaCorreio stores; the labels come from messages.
     */
    public List<Option<String>> getListaMoradaCorreio() {
    	
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        result.add(new Option<String>("P", messages.get("principal")));
        result.add(new Option<String>("S", messages.get("secundaria")));
        
        return result;
    }

	/**
	 * Professions of the selected group, matched through assocProfGrupos. The combo stays empty
	 * until grupoProfDocente is set.
	 */
	@OnAJAX("profissoes")
    public IJSONResponse getListaProfissoes() throws DataSetException {
	    
		JSONResponseComboBox result = new JSONResponseComboBox();
		
		if (grupoProfDocente != null) {
			
	        Query<TableProfissoes> queryProfissoes = alratro.getALRATRO().getTableProfissoesDataSet().query();
	       
	        queryProfissoes.addJoin(TableProfissoes.FK().assocProfGrupos(), JoinType.NORMAL);
	        queryProfissoes.addFilter(new Filter(TableProfissoes.FK().assocProfGrupos().tableGrupoProf().CODEGRUPOPROF(), FilterType.EQUALS, grupoProfDocente.toString()));
	        
			Map<String, String> map = new LinkedHashMap<String, String>();
	        
	        for (TableProfissoes profissoes : queryProfissoes.asList())
	            map.put(profissoes.getCodeProfissao().toString(), profissoes.getDescProfissao());

	        result.setRecords(map);
		}
        
        return result;
    } 
    
	/**
	 * Same lookup as getListaProfissoes, driven by grupoProfMae.
	 */
	@OnAJAX("profissoesMae")
    public IJSONResponse getListaProfissoesMae() throws DataSetException {
	    
		JSONResponseComboBox result = new JSONResponseComboBox();
		
		if (grupoProfMae != null) {
			
	        Query<TableProfissoes> queryProfissoes = alratro.getALRATRO().getTableProfissoesDataSet().query();
	       
	        queryProfissoes.addJoin(TableProfissoes.FK().assocProfGrupos(), JoinType.NORMAL);
	        queryProfissoes.addFilter(new Filter(TableProfissoes.FK().assocProfGrupos().tableGrupoProf().CODEGRUPOPROF(), FilterType.EQUALS, grupoProfMae.toString()));
	        
			Map<String, String> map = new LinkedHashMap<String, String>();
	        
	        for (TableProfissoes profissoes : queryProfissoes.asList())
	            map.put(profissoes.getCodeProfissao().toString(), profissoes.getDescProfissao());

	        result.setRecords(map);
		}
        
        return result;
    }    
	
	/**
	 * Same lookup as getListaProfissoes, driven by grupoProfPai.
	 */
	@OnAJAX("profissoesPai")
    public IJSONResponse getListaProfissoesPai() throws DataSetException {
	    
		JSONResponseComboBox result = new JSONResponseComboBox();
		
		if (grupoProfPai != null) {
			
	        Query<TableProfissoes> queryProfissoes = alratro.getALRATRO().getTableProfissoesDataSet().query();
	       
	        queryProfissoes.addJoin(TableProfissoes.FK().assocProfGrupos(), JoinType.NORMAL);
	        queryProfissoes.addFilter(new Filter(TableProfissoes.FK().assocProfGrupos().tableGrupoProf().CODEGRUPOPROF(), FilterType.EQUALS, grupoProfPai.toString()));
	        
			Map<String, String> map = new LinkedHashMap<String, String>();
	        
	        for (TableProfissoes profissoes : queryProfissoes.asList())
	            map.put(profissoes.getCodeProfissao().toString(), profissoes.getDescProfissao());

	        result.setRecords(map);
		}
        
        return result;
    }    
    
    /**
     * Values "M" and "F"; submeterPedido stores the chosen one as a char.
     */
    public List<Option<String>> getListaSexo() {
    	
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        result.add(new Option<String>("M", messages.get("masculino")));
        result.add(new Option<String>("F", messages.get("feminino")));
        
        return result;
    }
    
    /**
     * Yes/no options with the values "S" and "N".
     */
    public List<Option<String>> getListaSimNao() {
    	
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        result.add(new Option<String>("S", messages.get("sim")));
        result.add(new Option<String>("N", messages.get("nao")));
        
        return result;
    }

    
    /**
     * Code "5" is listed first, then 1 to 4, 6 and 7; submeterPedido also maps "-1" to 5.
     */
    public List<Option<String>> getListaSituacoesEspeciaisDocencia() throws DataSetException {
    	List<Option<String>> result = new ArrayList<Option<String>>();
    	result.add(new Option<String>("5", messages.get("situacaoEspecialDocencia5")));
    	result.add(new Option<String>("1", messages.get("situacaoEspecialDocencia1")));
    	result.add(new Option<String>("2", messages.get("situacaoEspecialDocencia2")));
    	result.add(new Option<String>("3", messages.get("situacaoEspecialDocencia3")));
    	result.add(new Option<String>("4", messages.get("situacaoEspecialDocencia4")));
    	result.add(new Option<String>("6", messages.get("situacaoEspecialDocencia6")));
    	result.add(new Option<String>("7", messages.get("situacaoEspecialDocencia7")));
    	return result;
    }

    /**
     * All support types as options: codeApoio as value, descApoio as label.
     */
    public List<Option<String>> getListaTipoApoioNecessidadesEsp() throws DataSetException {
    	
    	return Option.listToOptions(alratro.getALRATRO().getTableApoioDeficDataSet().query().asList(), 
    			"codeApoio", "descApoio");
    }
    
    /**
     * All special-need types as options: codeDeficiencia as value, descDeficiencia as label.
     */
    public List<Option<String>> getListaTipoNecessidadesEspeciais() throws DataSetException {
    	
    	return Option.listToOptions(alratro.getALRATRO().getTableDeficienciaDataSet().query().asList(), 
    			"codeDeficiencia", "descDeficiencia");
    }
    
	/**
	 * All titles as options: codeTitulo as value, descTitulo as label.
	 */
	public List<Option<String>> getListaTitulos() throws DataSetException  {
	    	
		Query<TableTitulos> query = alratro.getALRATRO().getTableTitulosDataSet().query();
		
		return Option.listToOptions(query.asList(), 
				"codeTitulo", "descTitulo");
	}

	public String getNomeDocente() {
		return nome;
	}

    /**
     * Seven fixed sections in display order, plus dadosMilitares only when
     * getFeatureTabuladorDadosMilitares returns true.
     */
    public List<TreeItemDefinition> getOptionsTreeItems() throws AuthorizationManagerException {
        
    	List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		items.add(new TreeItemDefinition("dadosDocente", messages.get("titleDadosDocente")));
		items.add(new TreeItemDefinition("contactos", messages.get("titleContactos")));
		items.add(new TreeItemDefinition("informacaoDocente", messages.get("titleInformacoes")));
		items.add(new TreeItemDefinition("categoriasDocente", messages.get("titleCategorias")));
		items.add(new TreeItemDefinition("dadosPais", messages.get("titleDadosPais")));			
        items.add(new TreeItemDefinition("dadosProf", messages.get("titleDadosProf")));  
        
		items.add(new TreeItemDefinition("consentimentos", messages.get("titleConsentimentos")));

        if (getFeatureTabuladorDadosMilitares())
        	items.add(new TreeItemDefinition("dadosMilitares", messages.get("dadosMilitares")));

        return items;
    }
    
	/**
	 * Grid of the person's other information with the type description. Like getCredenciacoes, it
	 * needs idIndividuo set and allows edits only when the form is not read-only.
	 */
	@OnAJAX("outrasInformacoes")
	public IJSONResponse getOutrasInformacoes() throws Exception {
		
		JSONResponseDataSetGrid<OutraInformacao> response = new JSONResponseDataSetGrid<OutraInformacao>(OutraInformacao.getDataSetInstance());
		
		response.setFields(OutraInformacao.Fields.values());
		response.addField(OutraInformacao.FK().tableTipoInformacao().DESCRICAO(), JoinType.NORMAL);
		
		response.addFilter(new Filter(OutraInformacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, idIndividuo.toString()));
		response.setHandleRESTActions(true, !getReadOnly(), !getReadOnly(), !getReadOnly(), null);
		response.addDefaultValueForNewRecords(OutraInformacao.FK().individuo().IDINDIVIDUO(), idIndividuo);
		        
		return response;
	}

	/**
	 * Subclass decides whether execute marks the session so the photo may be viewed.
	 */
	public abstract boolean getPodeCarregarFotografia();
    
	/**
	 * Returns the inherited isSIGESBORunning result.
	 */
	public boolean getPodeMudarFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
		
		return isSIGESBORunning();
	}
	
	/**
	 * Combo box of military postos labelled by descricao, narrowed to one ramo when
	 * ramoMilitarFilter is set.
	 */
	@OnAJAX("postosMilitares")
	public IJSONResponse getPostosMilitares() {
		
		JSONResponseDataSetComboBox<TablePostoMilitar> response = new JSONResponseDataSetComboBox<TablePostoMilitar>(TablePostoMilitar.getDataSetInstance(), "descricao");

		if (this.ramoMilitarFilter != null) {
			response.addFilter(new Filter(TablePostoMilitar.FK().tableRamoMilitar().ID(), FilterType.EQUALS, this.ramoMilitarFilter.toString()));
		}

		return response;
	}
    
    /**
     * True only when all three conditions hold: SIGES BO is not running, the user is a docente,
     * and the CSD configuration does not let docentes edit the form. E.g. a docente outside SIGES
     * BO with editing disabled gets true; the same docente inside SIGES BO gets false.
     */
    public Boolean getReadOnly() throws NetpaUserPreferencesException, ConfigurationException{
		
		if (!isSIGESBORunning() && NetpaUserPreferences.getUserPreferences(context).isDocente() && !CSDConfiguration.getInstance().getDocentePodeEditarFicha())
			return true;
		else
			return false;
	}
	
    /**
     * Inverse of getReadOnly that turns its two checked exceptions into false, so a preference or
     * configuration failure leaves the grids non-editable.
     */
    private boolean isFichaEditavel() {
    	
    	try {
    		return !getReadOnly();
    	}
    	catch (NetpaUserPreferencesException e) {
    		return false;
    	}
    	catch (ConfigurationException e) {
    		return false;
    	}
    }
	
    /**
     * Creates the rules object on first use and returns the same instance afterwards.
     */
    public ALRATRORules getALRATRORules () throws MissingContextException, RuleGroupException {
    	
    	if (alratroRules == null)
    		alratroRules = ALRATRORules.getInstance(alratro);
    	
    	return alratroRules;
    }
	
	/**
	 * Subclass choice of whether execute writes codeDocente to globalDocente (true) or
	 * globalFuncionario (false).
	 */
	public abstract boolean getSoDocentes();
	
    /**
     * Grid of consents from the RGPD service with title and isEnabled, filtered to the current
     * RGPD configuration id. The per-user state column is added only when a consent-user record
     * exists for this Individuo.
     */
    @OnAJAX ("userconsents")
    public IJSONResponse getUserConsents() throws Exception {
    	
        JSONResponseDataSetGrid<DataConsent> response = new JSONResponseDataSetGrid<DataConsent>(rgpd.getDataConsentDataSet(), new String[] { "title", "isEnabled" });

        // Only the first and third REST flags are enabled here, unlike the grids above that follow
        // isFichaEditavel.
        response.setHandleRESTActions(true, false, true, false, null);
        
        if (getDataConsentUser() != null) {
            UserConsentForConsentCalcField userConsentCalc = new UserConsentForConsentCalcField(getDataConsentUser(), context);
            response.addCalculatedField("state", userConsentCalc);
        }
    
        response.addFilter(new Filter("configId", FilterType.EQUALS, RGPDConfiguration.getInstance().getConfigurationID()));
        
        return response;
    }

	/**
	 * For a docente user, replaces any session value with the functionary code from the
	 * preferences. new Long throws NumberFormatException for a non-numeric code.
	 */
	@Init
	public void init() throws NumberFormatException, NetpaUserPreferencesException, ConfigurationException {

		if (NetpaUserPreferences.getUserPreferences(context).isDocente())
			codeDocente = new Long(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
	}
	
	/**
	 * Reloads the stored row and copies the form fields onto it and its Individuo. Lookup codes
	 * are resolved to table rows, and relations whose code is null are cleared. It then merges the
	 * military-data bean and updates Individuo and Funcionarios, in that order.
	 */
	@OnSubmit("fichaDocenteForm")
	public void submeterPedido() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException {
	
	    Funcionarios docente = getFuncionarioOnBD();

        // Without a principal-address parish code, both postal code parts are cleared and any
        // error on the parish question is dropped.
        if (fregMoradaPrincipal == null || fregMoradaPrincipal.getCodeNaturalidade()==null) {
        	codPostMoradaPrincipal = null;
        	subPostMoradaPrincipal = null;
        	
	        this.errors.discardErrors(((NaturalidadeALRATROParameter)this.context.getStageInstance().getParameters().getStageParameters().getParameter("fregMoradaPrincipal")).getParameterIDForNaturalidadeQuestion());
        }
		
        // The parish and its country are set as proxies from their ids; a parameter present with
        // null codes passes those nulls on.
        if (fregMoradaPrincipal != null) {
        	docente.getIndividuo().setTableNaturalByCdFregMoradaProxyFromId(fregMoradaPrincipal.getCodeNaturalidade());
        	docente.getIndividuo().setTableNacionaByCdPaisMoradaProxyFromId(fregMoradaPrincipal.getCodeNacionalidade());            
        }

        // Same handling as the principal address, applied to the secondary address.
        if (fregMoradaSecundaria == null || fregMoradaSecundaria.getCodeNaturalidade()==null) {
        	codPostMoradaSecundaria = null;
        	subPostMoradaSecundaria = null;
        	
	        this.errors.discardErrors(((NaturalidadeALRATROParameter)this.context.getStageInstance().getParameters().getStageParameters().getParameter("fregMoradaSecundaria")).getParameterIDForNaturalidadeQuestion());
        }
        
        if (fregMoradaSecundaria != null) {
        	docente.getIndividuo().setTableNaturalByCdFregMorada2ProxyFromId(fregMoradaSecundaria.getCodeNaturalidade());
        	docente.getIndividuo().setTableNacionaByCdPaisMorada2ProxyFromId(fregMoradaSecundaria.getCodeNacionalidade());            
        }
        
		// The birthplace is updated only when a code is present; otherwise the stored birthplace
		// stays.
		if (naturalidade != null && naturalidade.getCodeNaturalidade() != null) {
			
			docente.getIndividuo().setTableNaturalByCdNaturalProxyFromId(naturalidade.getCodeNaturalidade());
		}
		else {
			
	        this.errors.discardErrors(((NaturalidadeALRATROParameter)this.context.getStageInstance().getParameters().getStageParameters().getParameter("fregMoradaSecundaria")).getParameterIDForNaturalidadeQuestion());
		}
		
		// Each optional lookup follows this pattern: fetch the row by the code's string form, or
		// set the relation to null when the code is null.
		if (titulo != null) {
			
			TableTitulos tableTitulos = (TableTitulos) alratro.getALRATRO().getTableTitulosDataSet().get(titulo.toString());
			docente.getIndividuo().setTableTitulos(tableTitulos);
		}
		else {
			docente.getIndividuo().setTableTitulos(null);
		}
		
		docente.getIndividuo().setNameCompleto(nome);
		docente.getIndividuo().setNameAcademico(nomeAcademico);
		docente.getIndividuo().setNameAbreviado(nomeAbreviado);
		docente.getIndividuo().setDateNascimento(dataNascimento);
		// charAt(0) needs a non-empty sexo, which the parameter's required constraint asks for.
		docente.getIndividuo().setSexo(sexo.charAt(0));
		
		if (estadoCivil != null)
		    docente.getIndividuo().setTableEstCivil((TableEstCivil)this.alratro.getALRATRO().getTableEstCivilDataSet().get(estadoCivil.toString()));
		
		// Se o valor de docente for indefinido não é alterado
		if (StringUtils.isNotBlank(this.docente)) {
			
			docente.setDocente(this.docente.charAt(0));
		}
		
		// The fiscal country follows the clear-on-null pattern, unlike nacionalidade below.
		if (paisFiscal != null) {
			
			TableNaciona tableNaciona = (TableNaciona) alratro.getALRATRO().getTableNacionaDataSet().get(paisFiscal.toString());
			docente.getIndividuo().setTableNacionaByCdPaisFiscal(tableNaciona);
		}
		else {
			docente.getIndividuo().setTableNacionaByCdPaisFiscal(null);
		}
		
		docente.getIndividuo().setNumberContribuinte(nif);
		docente.getIndividuo().setNumberReparticao(reparticao);
		docente.getIndividuo().setNumberSegSocial(segurancaSocial);
		docente.getIndividuo().setNumberApoliceSegSaude(nrApoliceSegSaude);
		
		docente.getIndividuo().setIban(iban);
		docente.getIndividuo().setBicSwift(bicSwift);
		
		// Unlike the other lookups, a null nacionalidade leaves the stored nationality unchanged.
		if (nacionalidade != null) {
			
			TableNaciona tableNaciona  = (TableNaciona )this.alratro.getALRATRO().getTableNacionaDataSet().get(nacionalidade.toString());
			docente.getIndividuo().setTableNacionaByCdNaciona(tableNaciona);
		}

		if (tipoNecessidadeEsp != null) {
			
			TableDeficiencia tableDeficiencia = this.alratro.getALRATRO().getTableDeficienciaDataSet().get(tipoNecessidadeEsp.toString());
			docente.getIndividuo().setTableDeficiencia(tableDeficiencia);
		}
		else {
			docente.getIndividuo().setTableDeficiencia(null);
		}

		if (tipoApoioNecEsp != null) {
			
			TableApoioDefic tableApoioDefic = this.alratro.getALRATRO().getTableApoioDeficDataSet().get(tipoApoioNecEsp.toString());
			docente.getIndividuo().setTableApoioDefic(tableApoioDefic);
		}
		else {
			docente.getIndividuo().setTableApoioDefic(null);
		}

		docente.getIndividuo().setDateValVacinas(dataVacina);
		docente.getIndividuo().setNameMae(nomeMae);

		if (grupoProfMae != null) {
			
			TableGrupoProf tableGrupoProf = (TableGrupoProf) alratro.getALRATRO().getTableGrupoProfDataSet().get(grupoProfMae.toString());
			docente.getIndividuo().setTableGrupoProfByCdGrupoProfMae(tableGrupoProf);
		}
		else {
			docente.getIndividuo().setTableGrupoProfByCdGrupoProfMae(null);
		}
		
		if (profissaoMae != null) {
			
			TableProfissoes tableProfissoes = (TableProfissoes) alratro.getALRATRO().getTableProfissoesDataSet().get(profissaoMae.toString());
			docente.getIndividuo().setTableProfissoesByCdProfisMae(tableProfissoes);
		}
		else {
			docente.getIndividuo().setTableProfissoesByCdProfisMae(null);
		}

		if (situacaoProfMae != null) {
			
			// Professional situations come from the CSE dataset, not from ALRATRO.
			TableSitProf tableSitProf = (TableSitProf) alratro.getCSE().getTableSitProfDataSet().get(situacaoProfMae.toString());
			
			docente.getIndividuo().setTableSitProfByCdSitProfMae(tableSitProf);
		}
		else {
			docente.getIndividuo().setTableSitProfByCdSitProfMae(null);
		}
		
		if (habilitacaoMae != null) {
			
			TableHabilitacoes tableHabilitacoes = (TableHabilitacoes) alratro.getALRATRO().getTableHabilitacoesDataSet().get(habilitacaoMae.toString());
			
			docente.getIndividuo().setTableHabilitacoesByCdHabilitMae(tableHabilitacoes);
		}
		else {
			docente.getIndividuo().setTableHabilitacoesByCdHabilitMae(null);
		}
		
		docente.getIndividuo().setNamePai(nomePai);

		if (grupoProfPai != null) {
			
			TableGrupoProf tableGrupoProf = (TableGrupoProf) alratro.getALRATRO().getTableGrupoProfDataSet().get(grupoProfPai.toString());
			docente.getIndividuo().setTableGrupoProfByCdGrupoProfPai(tableGrupoProf);
		}
		else {
			docente.getIndividuo().setTableGrupoProfByCdGrupoProfPai(null);
		}
		
		if (profissaoPai != null) {
			
			TableProfissoes tableProfissoes = (TableProfissoes) alratro.getALRATRO().getTableProfissoesDataSet().get(profissaoPai.toString());
			docente.getIndividuo().setTableProfissoesByCdProfisPai(tableProfissoes);
		}
		else {
			docente.getIndividuo().setTableProfissoesByCdProfisPai(null);
		}
		
		if (situacaoProfPai != null) {
			
			TableSitProf tableSitProf = (TableSitProf) alratro.getCSE().getTableSitProfDataSet().get(situacaoProfPai.toString());
			
			docente.getIndividuo().setTableSitProfByCdSitProfPai(tableSitProf);
		}
		else {
			docente.getIndividuo().setTableSitProfByCdSitProfPai(null);
		}
		
		if (habilitacaoPai != null) {
			
			TableHabilitacoes tableHabilitacoes = (TableHabilitacoes) alratro.getALRATRO().getTableHabilitacoesDataSet().get(habilitacaoPai.toString());
			
			docente.getIndividuo().setTableHabilitacoesByCdHabilitPai(tableHabilitacoes);
		}
		else {
			docente.getIndividuo().setTableHabilitacoesByCdHabilitPai(null);
		}
		
		docente.getIndividuo().setNameConjuge(conjugeNome);
		// Only the first character of conjugePortNecEsp is stored, so it must not be empty.
		docente.getIndividuo().setCnjPortNecEsp(conjugePortNecEsp.charAt(0));  
		docente.getIndividuo().setNumberContribCnj(conjugeNIF);
		docente.getIndividuo().setDescMorada(moradaPrincipal);
		
		// The TablePostaisId is built from code and sub-code and read inside its own begin/commit
		// on the alratro session; e.g. 1000 and 100 select the row with both parts.
		if (codPostMoradaPrincipal != null) {
	     	alratro.getSession().beginTransaction();		
			
			TablePostaisId id = new TablePostaisId();
			id.setCodePostal(codPostMoradaPrincipal);
			id.setCodeSubcod(subPostMoradaPrincipal);
			
			TablePostais tablePostais = (TablePostais) alratro.getALRATRO().getTablePostaisDataSet().get(id);
			
			alratro.getSession().getTransaction().commit();		
			
			docente.getIndividuo().setTablePostaisByIndividuoCodPostalFk(tablePostais);
		}
		else {
			docente.getIndividuo().setTablePostaisByIndividuoCodPostalFk(null);
		}
		
		// deslocado is unboxed here, so it must be non-null; true stores 'S' and false stores 'N'.
		docente.getIndividuo().setDeslocado((deslocado ? 'S' : 'N'));
		docente.getIndividuo().setDescMorada2(moradaSecundaria);
		
		// Same transaction and composite-id lookup as the principal address, for the secondary
		// postal code.
		if (codPostMoradaSecundaria != null) {
		    alratro.getSession().beginTransaction();		
			
			TablePostaisId id = new TablePostaisId();
			id.setCodePostal(codPostMoradaSecundaria);
			id.setCodeSubcod(subPostMoradaSecundaria);
			
			TablePostais tablePostais = (TablePostais) alratro.getALRATRO().getTablePostaisDataSet().get(id);
			
			alratro.getSession().getTransaction().commit();		
			
			docente.getIndividuo().setTablePostaisByIndividuoCodPostal2Fk(tablePostais);
		}
		else {
			docente.getIndividuo().setTablePostaisByIndividuoCodPostal2Fk(null);
		}
		// Defaults the mailing choice to "P" when none was posted.
		docente.getIndividuo().setMoradaCorreio(StringUtils.nvl(moradaCorreio, "P"));
			
		docente.getIndividuo().setNumberTelefone(telefonePrincipal);
		docente.getIndividuo().setNumberTelefone2(telefoneSecundario);
		docente.getIndividuo().setNumberTelemovel(telemovel);
		docente.getIndividuo().setEmail(email);
		docente.getIndividuo().setEmailInst(emailInstitucional);
	
		if (grupoProfDocente!=null) {
			
			TableGrupoProf tableGrupoProf = (TableGrupoProf) alratro.getALRATRO().getTableGrupoProfDataSet().get(grupoProfDocente.toString());
			docente.getIndividuo().setTableGrupoProfByCdGrupoProf(tableGrupoProf);
		}
		else {
			docente.getIndividuo().setTableGrupoProfByCdGrupoProf(null);
		}
		
		if (profissaoDocente != null) {
			
			TableProfissoes tableProfissoes = (TableProfissoes) alratro.getALRATRO().getTableProfissoesDataSet().get(profissaoDocente.toString());
			docente.getIndividuo().setTableProfissoesByCdProfissao(tableProfissoes);
		}
		else {
			docente.getIndividuo().setTableProfissoesByCdProfissao(null);
		}
		
		if (situacaoProfDocente != null) {
			
			TableSitProf tableSitProf = (TableSitProf) alratro.getCSE().getTableSitProfDataSet().get(situacaoProfDocente.toString());
			
			docente.getIndividuo().setTableSitProfByCdSitProf(tableSitProf);
		}
		else {
			docente.getIndividuo().setTableSitProfByCdSitProf(null);
		}

		if (anosExpProfissional != null) {
			
			// Years of experience are stored as BigDecimal; the load converts them back with
			// longValue.
			docente.getIndividuo().setNumberExpProf(BigDecimal.valueOf(anosExpProfissional));
		}
		else {
			docente.getIndividuo().setNumberExpProf(null);
		}
		
		if (entidadePatronal != null) {
			
			// Employer entities come from the CXA dataset.
			TableEntidades tableEntidades = (TableEntidades) alratro.getCXA().getTableEntidadesDataSet().get(entidadePatronal.toString());
			
			docente.getIndividuo().setTableEntidades(tableEntidades);
		}
		else {
			docente.getIndividuo().setTableEntidades(null);
		}
		
		docente.getIndividuo().setAnoAdmEntidPat(anoAdmissaoEntPat);
		docente.getIndividuo().setPosicaoEntidPat(posicaoOcupadaEntPat);
		
		docente.setDateFuncPub(dataInicioInstituicao);
		docente.setDateCarreira(dataInicioCarreira);
		// Only the first character of docenteActivo is stored, so it must not be empty.
		docente.setActivo(docenteActivo.charAt(0));		
		
		if (instituicao != null) {
			
			TableInstituic tableInstituic = (TableInstituic)alratro.getALRATRO().getTableInstituicDataSet().get(instituicao.toString());
			docente.setTableInstituic(tableInstituic);
		}
		else {
			docente.setTableInstituic(null);
		}

		if (departamento != null) {
			
			TableDepart tableDepart = (TableDepart)alratro.getALRATRO().getTableDepartDataSet().get(departamento.toString());
			docente.setTableDepart(tableDepart);
		}
		else {
			docente.setTableDepart(null);
		}

		docente.setNumberOrdem(numeroOrdem);
		docente.setNumberProcesso(numeroProcesso);
		docente.setNumberCartao(numeroCartao);
		
		// Each orientador flag is written as "S" or "N"; a null Boolean would fail on unboxing.
		if (docenteOrientador) {
			docente.setOrientador("S");
		} else {
			docente.setOrientador("N");
		}
		if (docenteOrientadorPublico) {
			docente.setOrientadorPub("S");
		} else {
			docente.setOrientadorPub("N");
		}
		if (docenteOrientador1Ciclo) {
			docente.setOrientador1Ciclo("S");
		} else {
			docente.setOrientador1Ciclo("N");
		}
		if (docenteOrientador2Ciclo) {
			docente.setOrientador2Ciclo("S");
		} else {
			docente.setOrientador2Ciclo("N");
		}
		if (docenteOrientador3Ciclo) {
			docente.setOrientador3Ciclo("S");
		} else {
			docente.setOrientador3Ciclo("N");
		}
		
		// The language is found by sigla with a single-value query; a blank value clears it.
		if (StringUtils.isNotBlank(idiomaMaterno))
			docente.getIndividuo().setIdiomasDic(((IdiomasDic)alratro.getALRATRO().getIdiomasDicDataSet().query().equals("sigla", idiomaMaterno).singleValue()));
		else
			docente.getIndividuo().setIdiomasDic(null);
		
		// E.g. "-1" stores 5 and "3" stores 3; a non-numeric value makes Long.valueOf throw
		// NumberFormatException.
		if (situacaoEspecialDocencia.equals("-1")){
			docente.setCodeSitEspDoc(5L);
		}
		else{
			docente.setCodeSitEspDoc(Long.valueOf(situacaoEspecialDocencia));	
		}
		
		
		// A description is kept only while its flag is true, so unchecking a test erases its
		// description.
		if (realizouProvaAptidao) {
			docente.setProvasAptidao("S");
			docente.setDescProvasAptidao(descProvaAptidao);
		} else {
			docente.setProvasAptidao("N");
			docente.setDescProvasAptidao(null);
		}
		if (realizouProvaAgregacao) {
			docente.setProvasAgregacao("S");
			docente.setDescProvasAgregacao(descProvaAgregacao);
		} else {
			docente.setProvasAgregacao("N");
			docente.setDescProvasAgregacao(null);
		}
		if (realizouProvaEspecialista) {
			docente.setTituloEspecialista("S");
			docente.setDescTituloEspecialista(descProvaEspecialista);
		} else {
			docente.setTituloEspecialista("N");
			docente.setDescTituloEspecialista(null);
		}
		if (realizouProvaCoordCientifica) {
			docente.setProvasCoordCientifica("S");
			docente.setDescProvasCoordCientifica(descProvaCoordCientifica);
		} else {
			docente.setProvasCoordCientifica("N");
			docente.setDescProvasCoordCientifica(null);
		}
	    
		// Copies the form-bound attributes of dadosMilitares onto the freshly loaded row,
		// including those under the individuo relation, before anything is saved.
		Form.mergeBean(docente, this.dadosMilitares, this.context, "fichaDocenteForm", new AbstractBeanRelationsAttributes.AbstractRelations[] { Funcionarios.FK().individuo() });

        // The Individuo is updated before the Funcionarios row that references it.
        alratro.getALRATRO().getIndividuoDataSet().update(docente.getIndividuo());
        alratro.getCSP().getFuncionariosDataSet().update(docente);                  
	}
	
	/**
	 * Adds parameter errors for a missing code, an identification validity too long for the
	 * holder's age, an invalid or missing Portuguese NIF, and an unknown principal or secondary
	 * address.
	 */
	@OnSubmitValidationLogic("fichaDocenteForm")
	public void validarDados() throws SQLException, ParameterException, HibernateException {

		// Fetched for getParameterIDForDataValidade, which points the identification errors at the
		// expiry-date field.
		IdentificationALRATROParameter identificacaoParameter = (IdentificationALRATROParameter) context.getStageInstance().getParameters().getStageParameters().getParameter("identificacao");

		if (codeDocente == null) {
			errors.addParameterError("codeDocente", new ParameterError(messages.get("valCodeDocente"), ParameterErrorType.VALIDATOR));
		}

		// -1 means an unknown birth date, which falls into the under-35 branch below.
		long idade = -1;
		if (dataNascimento != null) {
			Calendar today = Calendar.getInstance();
			Calendar data = Calendar.getInstance();
			data.setTime(dataNascimento);
			// Do the number of leap days:
			int one_day = 1000 * 60 * 60 * 24;
			// Counts leap years from the birth year (the next year when born after March, months
			// being zero-based) up to the current year (the next year when born in or before
			// March).
			int initYear = data.get(Calendar.YEAR) + (data.get(Calendar.MONTH) > Calendar.MARCH ? 1 : 0);
			int endYear = today.get(Calendar.YEAR) + (data.get(Calendar.MONTH) <= Calendar.MARCH ? 1 : 0);
			int countLeapYears = 0;
			for (int year = initYear; year <= endYear; year++) {
				if ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0))) {
					countLeapYears++;
				}
			}

			// Return the number of years:
			idade = ((today.getTimeInMillis() - data.getTimeInMillis()) / one_day - countLeapYears) / 365;
		}

		// Only identification types "1" and "4" are checked, and only when the type, issue date
		// and expiry date are all present.
		if ((identificacao != null) && (identificacao.getTipoIdentificacao() != null) && (identificacao.getDataEmissao() != null) && (identificacao.getDataValidade() != null) && (("1".equals(identificacao.getTipoIdentificacao().toString())) || ("4".equals(identificacao.getTipoIdentificacao().toString())))) {
			
			Calendar dataEmissao = Calendar.getInstance();
			Calendar dataValidade = Calendar.getInstance();
			dataEmissao.setTime(identificacao.getDataEmissao());
			dataValidade.setTime(identificacao.getDataValidade());
			int anoEmissao = DateConverter.getYear(dataEmissao.getTime());
			int anoValidade = DateConverter.getYear(dataValidade.getTime());

			// Compares calendar years only. Under 35, the expiry year may be at most 6 after the
			// issue year; from 35 to 54, at most 11; from 55 there is no limit. E.g. age 40,
			// issued in year N and expiring in N+12: 12 > 11 adds valDatas55anos.
			if (idade < 35) {
				if (anoValidade - anoEmissao > 6) {
					List<String> errorIDs = new ArrayList<String>();
					ParameterError parameterError = new ParameterError(messages.get("valDatas35anos"), ParameterErrorType.VALIDATOR);
					// errorIDs points at the expiry-date sub-field, while the error is filed under
					// identificacao.
					errorIDs.add(identificacaoParameter.getParameterIDForDataValidade());
					parameterError.setErrorIDs(errorIDs);
					errors.addParameterError("identificacao", parameterError);
				}
			} else if (idade < 55) {
				if (anoValidade - anoEmissao > 11) {
					List<String> errorIDs = new ArrayList<String>();
					ParameterError parameterError = new ParameterError(messages.get("valDatas55anos"), ParameterErrorType.VALIDATOR);
					errorIDs.add(identificacaoParameter.getParameterIDForDataValidade());
					parameterError.setErrorIDs(errorIDs);
					errors.addParameterError("identificacao", parameterError);
				}
			}
		}

        // The NIF is checked only when the fiscal country is PAIS_PORTUGAL. A null, empty or "0"
        // NIF gives valnifPorPreencher; otherwise the stored procedure validates it together with
        // the country.
        if (paisFiscal != null && PAIS_PORTUGAL.equals(paisFiscal)) {
        	if (nif != null && !"".equals(nif) && !"0".equals(nif)) {
		        Boolean nifValido = ALRATROStoredProcedures.validateContribuinte(nif, paisFiscal);
		        // The unknown-NIF constant fails even when the stored procedure accepts it.
		        if (!nifValido || (nif.length()==9 && NIF_DESCONHECIDO.equals(nif)))
			            errors.addParameterError("nif", new ParameterError(messages.get("valnifInvalido"), ParameterErrorType.VALIDATOR));
        	}
        	else
        		errors.addParameterError("nif", new ParameterError(messages.get("valnifPorPreencher"),ParameterErrorType.VALIDATOR));
        }

        // Any SQLException from the factory lookup propagates out of the validation.
        CodigoPostalData codigoPostalDesconhecido = getCodigoPostalDesconhecido();
        
        String strCodigoPostalDesconhecido = codigoPostalDesconhecido.getCodPostal()+ "-" + codigoPostalDesconhecido.getCodPostalSub();
        
        // Compared after toUpperCase, so any casing of the unknown-address words is rejected.
        if (moradaPrincipal != null && (MORADA_DESCONHECIDA.equals(moradaPrincipal.toUpperCase()) || MORADA_DESCONHECIDO.equals(moradaPrincipal.toUpperCase()))) {
            
        	errors.addParameterError("moradaPrincipal", 
            	new ParameterError(messages.get("valMoradaPrincipal"),
            	ParameterErrorType.VALIDATOR));
        }
        // The secondary address is checked only when deslocado is true; deslocado is unboxed, so a
        // null would throw.
        if (deslocado && 
            moradaSecundaria != null && (MORADA_DESCONHECIDA.equals(moradaSecundaria.toUpperCase()) || MORADA_DESCONHECIDO.equals(moradaSecundaria.toUpperCase()))) {
			errors.addParameterError("moradaSecundaria", 
                    		new ParameterError(messages.get("valMoradaSecundaria"),
                    		ParameterErrorType.VALIDATOR));
		}
    }
}
