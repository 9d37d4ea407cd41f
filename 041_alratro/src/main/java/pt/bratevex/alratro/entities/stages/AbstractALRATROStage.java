package pt.bratevex.alratro.entities.stages;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

/**
 * Base of the ALRATRO back office stages. It gives each stage its context, messages, ALRATRO instance and
 * signed-in employee, and the "global" parameters (course, student, curricular unit, current account...)
 * that the back office passes from stage to stage, with the helpers that filter grids by them and by the
 * employee's current institution and school year.
 * <p>
 * The current institution and school year live in the user's session (attributes
 * {@link #CURRENT_INSTITUIC_ATTRIBUTE} and {@link #CURRENT_ANO_LETIVO_ATTRIBUTE}); with no school year
 * chosen the current one (by date) applies.
 */
public abstract class AbstractALRATROStage implements IStageInstance {

	/** Session attribute with the code of the institution the employee works on */
	public static final String CURRENT_INSTITUIC_ATTRIBUTE = "currentCodeInstituic";

	/** Session attribute with the code of the school year the employee works on */
	public static final String CURRENT_ANO_LETIVO_ATTRIBUTE = "currentCodeAnoLetivo";

	/** Zero as a Long, for the stages that compare codes and numbers with it */
	protected static final Long ZERO = 0L;

	/** The ID of the back office application */
	public static final String SIGESBO_APPLICATION_ID = "sigesbo";

	/**
	 * @return true when the back office application is part of the running web application (false when
	 *         only netpa runs)
	 */
	public static boolean isSIGESBORunning() {
		// When the registry has no DEM manager, the back office is reported as not running instead
		// of failing.
		IDEMManager demManager = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		return demManager != null && demManager.getApplication(SIGESBO_APPLICATION_ID) != null;
	}

	/** Set by the back office application when it starts: the stages run inside the back office. */
	public static boolean alratroBORunning = false;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Context
	protected IDIFContext context;

	/** A school year code that becomes the one the employee works on (kept in the session) */
	@Parameter
	protected String forceNewGlobalCodeLetivo;

	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;

	/** The student chosen, as "course code:student code" */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected String globalAluno;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalCurso;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalCursoCand;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalEdicaoCand;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalFuncionario;

	/** The current account chosen (-1 or null: none) */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalNumberConta;

	/** The period (duração) chosen, e.g. "S1" */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected String globalPeriodo;

	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalPeriodoHorario;

	/** The class (turma) chosen, by its code */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected String globalTurma;

	/** The curricular unit chosen (its code) */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalUC;

	@InjectMessages
	protected Map<String, String> messages;

	/**
	 * Filters the grid by the student chosen ({@link #globalAluno}, "course code:student code"); nothing
	 * when none is chosen.
	 */
	protected void applyAlunoFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeCursoField,
			String codeAlunoField) {
		// Blank or missing means no student is chosen, so no filter is added.
		if (globalAluno == null || globalAluno.trim().isEmpty())
			return;
		// "12:3456" filters course 12 and student 3456. A value without a colon, or with more than
		// one, adds no filter at all.
		String[] parts = globalAluno.split(":");
		if (parts.length == 2) {
			response.addFilter(new Filter(codeCursoField, FilterType.EQUALS, parts[0].trim()));
			// Both filters are added together, so a student is never matched by his code alone.
			response.addFilter(new Filter(codeAlunoField, FilterType.EQUALS, parts[1].trim()));
		}
	}

	/**
	 * Filters the grid's student ID field by the student chosen ({@link #globalAluno}); nothing when none
	 * is chosen.
	 */
	protected void applyAlunoIdFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String alunoIdField) {
		// Unlike applyAlunoFilter, the whole trimmed value is compared and is not split at the
		// colon.
		if (globalAluno != null && !globalAluno.trim().isEmpty())
			response.addFilter(new Filter(alunoIdField, FilterType.EQUALS, globalAluno.trim()));
	}

	/**
	 * Filters the grid by the employee's current school year.
	 */
	protected void applyAnoLetivoFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeLetivoField) {
		// Passing true means only a year the employee chose filters the grid. With none chosen the
		// grid is not limited to the current year.
		String codeLetivo = getCurrentCodeAnoLetivo(true);
		if (codeLetivo != null)
			response.addFilter(new Filter(codeLetivoField, FilterType.EQUALS, codeLetivo));
	}

	/**
	 * Filters the grid by the account chosen ({@link #globalNumberConta}); nothing when none is chosen.
	 *
	 * @param mode "P" pins the filter (the user cannot remove it); any other value or null adds it plainly
	 */
	protected void applyContaCorrenteFilter(IDIFContext context, JSONResponseDataSetGrid<?> response,
			String numberContaField, String mode) {
		// Both null and -1 mean no account is chosen.
		if (globalNumberConta == null || globalNumberConta == -1)
			return;
		response.addFilter(new Filter(numberContaField, FilterType.EQUALS, globalNumberConta.toString()));
		// The filter is added first so that the pinned field name refers to a filter that exists.
		// Any mode other than "P", null included, leaves it removable.
		if ("P".equals(mode))
			response.addPinnedFilters(new String[] {numberContaField});
	}

	/**
	 * Filters the grid by the course chosen ({@link #globalCurso}); nothing when none (null or -1).
	 */
	protected void applyCursoFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeCursoField) {
		// As with the other global codes, -1 stands for "none chosen".
		if (globalCurso != null && globalCurso != -1)
			response.addFilter(new Filter(codeCursoField, FilterType.EQUALS, globalCurso.toString()));
	}

	/**
	 * Filters the grid by the teacher chosen ({@link #globalDocente}); nothing when none (null or -1).
	 */
	protected void applyDocenteFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeDocenteField) {
		if (globalDocente != null && globalDocente != -1)
			response.addFilter(new Filter(codeDocenteField, FilterType.EQUALS, globalDocente.toString()));
	}

	/**
	 * Filters the grid by the candidatura course edition chosen ({@link #globalEdicaoCand}); nothing when
	 * none (null or -1).
	 */
	protected void applyEdicaoCandFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String edicaoField) {
		if (globalEdicaoCand != null && globalEdicaoCand != -1)
			response.addFilter(new Filter(edicaoField, FilterType.EQUALS, globalEdicaoCand.toString()));
	}

	/**
	 * Filters the grid by the period chosen ({@link #globalPeriodo}); nothing when none is chosen.
	 */
	protected void applyPeriodoFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeDuracaoField) {
		if (globalPeriodo != null && !globalPeriodo.trim().isEmpty())
			response.addFilter(new Filter(codeDuracaoField, FilterType.EQUALS, globalPeriodo.trim()));
	}

	/**
	 * Filters the grid by the class chosen ({@link #globalTurma}); nothing when none is chosen.
	 */
	protected void applyTurmaFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeTurmaField) {
		applyTurmaFilter(context, response, new String[] {codeTurmaField});
	}

	/**
	 * Filters the grid by the class chosen ({@link #globalTurma}) in any of the given fields (e.g. the
	 * theoretical, practical... class of an inscription); nothing when none is chosen.
	 */
	protected void applyTurmaFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String[] codeTurmaFields) {
		// A blank class or an empty field list adds nothing.
		if (globalTurma == null || globalTurma.trim().isEmpty() || codeTurmaFields.length == 0)
			return;
		// With a single field a plain equality filter is enough.
		if (codeTurmaFields.length == 1) {
			response.addFilter(new Filter(codeTurmaFields[0], FilterType.EQUALS, globalTurma.trim()));
			return;
		}
		// With several fields they are joined by OR, so a record matches when any one of them
		// holds the class.
		FilterSetList<?> any = response.addFilterSet(ConditionOperator.OR);
		for (String field : codeTurmaFields)
			any.addFilter(new Filter(field, FilterType.EQUALS, globalTurma.trim()));
	}

	/**
	 * Filters the grid by the curricular unit chosen ({@link #globalUC}); nothing when none (null or -1).
	 */
	protected void applyUCFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeDiscipField) {
		if (globalUC != null && globalUC != -1)
			response.addFilter(new Filter(codeDiscipField, FilterType.EQUALS, globalUC.toString()));
	}

	/**
	 * Filters the grid by the employee's current institution; nothing when none is chosen.
	 */
	protected void applyInstituicFilter(IDIFContext context, JSONResponseDataSetGrid<?> response, String codeInstituicField) {
		// No institution in the session means the grid is not limited by institution.
		String codeInstituic = getCurrentCodeInstituic();
		if (codeInstituic != null)
			response.addFilter(new Filter(codeInstituicField, FilterType.EQUALS, codeInstituic));
	}

	/**
	 * @return the code of the school year the employee works on: the one chosen in the session, or else
	 *         the current one
	 */
	public String getCurrentCodeAnoLetivo() {
		return getCurrentCodeAnoLetivo(false);
	}

	/**
	 * @param forFilter true when the value filters a list: then only a school year the employee chose
	 *                  counts, and null (no filter) is returned when he chose none
	 * @return the code of the school year the employee works on
	 */
	public String getCurrentCodeAnoLetivo(boolean forFilter) {
		// A missing context or session is treated as no choice.
		Object chosen = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(CURRENT_ANO_LETIVO_ATTRIBUTE);
		// An empty attribute value counts as no choice as well.
		if (chosen != null && !chosen.toString().isEmpty())
			return chosen.toString();
		if (forFilter)
			return null;
		// Without a signed-in employee, the year comes from today's date.
		return funcionarioUser != null ? funcionarioUser.getCurrentAnoLetivo(false)
				: pt.bratevex.alratro.users.AbstractALRATROUser.getAnoLectivo(java.util.Calendar.getInstance());
	}

	/**
	 * @return the code of the institution the employee works on, or null when none is chosen
	 */
	public String getCurrentCodeInstituic() {
		Object chosen = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(CURRENT_INSTITUIC_ATTRIBUTE);
		// An empty value is returned as null, so callers need only test for null.
		return chosen == null || chosen.toString().isEmpty() ? null : chosen.toString();
	}

	/**
	 * @return the reference currency of the CXA configuration
	 * @throws DataSetException when the configuration or the currency cannot be read
	 */
	public TableMoedas getMoedaReferencia() throws DataSetException {
		// The reference currency is looked up by the code kept in the CXA configuration.
		return TableMoedas.getInstance(ALRATROConfigs.getConfigCXA().getTableMoedasByCdMoedaId());
	}

	/**
	 * Whether the signed-in user is in the framework's "Administrators" group; false when no one is signed in.
	 */
	public boolean getIsAdmin() {
		try {
			// Each step is tested before the next is called, so a missing context, session or user
			// gives false. The group ID must be exactly "Administrators".
			return context != null && context.getSession() != null && context.getSession().isLogged()
					&& context.getSession().getUser() != null
					&& context.getSession().getUser().getGroupIDs().contains("Administrators");
		} catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
			// If the groups cannot be read, the user is treated as not an administrator.
			return false;
		}
	}

	/**
	 * Prepares the stage: a forceNewGlobalCodeLetivo given becomes the school year the employee works on. Subclasses that override it call it first.
	 *
	 * @throws Exception when the stage cannot be prepared
	 */
	@Init
	public void init() throws Exception {
		// Blank values are ignored. The year is stored trimmed and before any subclass init runs,
		// so everything later in the request sees the new year.
		if (forceNewGlobalCodeLetivo != null && !forceNewGlobalCodeLetivo.trim().isEmpty() && context != null
				&& context.getSession() != null)
			context.getSession().addAttribute(CURRENT_ANO_LETIVO_ATTRIBUTE, forceNewGlobalCodeLetivo.trim());
	}

	/** The preferences of the signed-in user of the stage's context. */
	public NetpaPreferences getUserPreferences() throws NetpaUserPreferencesException {
		// The context is passed whole, so the preferences belong to whoever is signed in on it.
		return NetpaUserPreferences.getUserPreferences(context);
	}
}
