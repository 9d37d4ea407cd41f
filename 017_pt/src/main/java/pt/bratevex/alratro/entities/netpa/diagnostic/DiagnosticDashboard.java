/*
 * Backs the netPA diagnostic dashboard page: it checks access against a key kept in the session,
 * gives a default school year and operations flag, and exposes figures from three data gatherers
 * to the view. The refresh AJAX call hands the chosen year and flag to ALRATRODataGatherers, adds
 * up the cache-build progress of the three gatherers and reports it as a ServerProcessResult. When
 * that progress is complete, it registers areas of chart indicators in a DashboardManager looked
 * up by a fixed id, then initializes the user's DDMSession. isCacheBuilt reads the same counters
 * and dashboard without building anything. Every gatherer lookup and the rules group receive the
 * ALRATRO instance built in the constructor.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.IIndicator;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.AbstractIndicator;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorData;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorDataProviderFromList;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers.ALRATRODataGatherers;
import pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers.TotalEscaloes;
import pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers.TotalModulos;
import pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers.TotalUtilizadores;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Indicadores de Diagnóstico do netPA", service = "DiagnosticDashboardService")
@View(target = "netpa/diagnostic/dashboard.jsp")
public class DiagnosticDashboard {
	
	/**
	 * Key of the DashboardManager that refreshData fills and isCacheBuilt inspects. Both must use
	 * this same constant so they see the same dashboard.
	 */
	public static final String ALRATRO_DIAG_DASHBOARD_ID = "AlratroDiagnosticDashboardID";
	
	/**
	 * Code of the selected school year. It is kept in session scope, so it survives across
	 * requests. If it is blank on init, the current year from CSERules is used.
	 */
	@Parameter(linkToForm="anoLectivo", scope=ParameterScope.SESSION)
	protected String						anoLectivo;
	
	@Context
	protected IDIFContext					context;
	
	/**
	 * Whether the gatherers should also process operations, usage data and Web users. The values
	 * are "S" or "N", matching getIncluirOperacoesOptions, and it falls back to "N" when blank.
	 */
	@Parameter(linkToForm="anoLectivo", scope=ParameterScope.SESSION, defaultValue="N")
	protected String						incluirOperacoes;
	
	/**
	 * Access key typed by the user. It is only read by submitKey, which stores it in the session
	 * before the access check runs.
	 */
	@Parameter(constraints="required", linkToForm="submitKey")
	protected String 						key;
	
	@InjectMessages
	protected Map<String, String>			messages;
	
	/**
	 * Alternative view returned by execute and submitKey when the session has no access.
	 */
	@View(target = "netpa/diagnostic/noAccess.jsp")
	protected ViewObject					noAccess;
	
	@InjectParameterErrors
	protected ParameterErrors				parameterErrors;
	
	@Inject
	protected IRulesManager					rulesManager;
	
	/**
	 * Instance handed to ALRATRODataGatherers.getInstance and to the rules manager. A lookup keyed
	 * by class and instance depends on this being the same object for the whole life of the stage.
	 */
	protected ISIGESInstance				alratro;
	

	/**
	 * Creates a new instance of DiagnosticDashboard
	 */
	public DiagnosticDashboard() {
		
		// The stage builds its own ALRATRO instance and passes it to every gatherer and rule group
		// it uses.
		this.alratro = new ALRATROInstanceImpl(null);
	}
	
	
	/**
	 * Returns null when the session has access, and the noAccess view object otherwise. submitKey
	 * reuses this method after storing a new key, so both paths make the same decision.
	 */
	@Execute
	public ViewObject execute() throws IdentityManagerException {
		
		return this.hasAccess() ? null : this.noAccess;
	}

	

	
	/**
	 * Readable label of the selected year, built by the stored-procedure helper from the session
	 * code. When init found no current year, the code may still be blank here.
	 */
	public String getAnoLectivoFormatado() {
	
		return ALRATROStoredProcedures.getAnoLectivoDescription(this.anoLectivo);
	}

	
	/**
	 * Builds the school-year dropdown from the CSE lectivo table, sorted by codeLectivo
	 * descending, so the highest code comes first. For each row, the option value is the raw code
	 * and the label is its formatted description.
	 */
	public List<Option<String>> getAnosLectivos() throws DataSetException {
	
		List<Option<String>>				list = new ArrayList<Option<String>>();
		List<TableLectivo>					queryResults;
		
		queryResults = this.alratro.getCSE().getTableLectivoDataSet()
				.query()
				.sortBy("codeLectivo", SortMode.DESCENDING)
				.asList();
		
		// An empty table gives an empty list, not null.
		for (TableLectivo ano : queryResults) {
			list.add(new Option(
					ano.getCodeLectivo(),
					ALRATROStoredProcedures.getAnoLectivoDescription(ano.getCodeLectivo())));
		}
		
		return list;
	}

	
	/**
	 * Fixed choices for incluirOperacoes. "S" asks the gatherers to include operations, usage data
	 * and Web users, and "N" leaves them out.
	 */
	public List<Option<String>> getIncluirOperacoesOptions() {
	
		List<Option<String>>				list = new ArrayList<Option<String>>();
		
		list.add(new Option("S", "Sim, desejo incluir operações, dados de utilização e users Web no processamento"));
		list.add(new Option("N", "Não"));
		
		return list;
	}

	
	/**
	 * Looks up the shared TotalEscaloes gatherer for this instance. The view therefore reads
	 * figures already being computed rather than starting a new query.
	 */
	public TotalEscaloes getTotalEscaloes() throws InterruptedException, InstantiationException, IllegalAccessException {
	
		// The gatherer is taken from ALRATRODataGatherers by class, with this stage's instance
		// passed in.
		TotalEscaloes values = ALRATRODataGatherers.getInstance(TotalEscaloes.class, this.alratro);
		// Waits via join before returning, so the caller only reads figures after the gatherer's
		// work ends. This can block the request, and an interrupt surfaces as
		// InterruptedException.
		values.join();
		return values;
	}

	
	/**
	 * Same lookup-then-join pattern as getTotalEscaloes, for the module totals.
	 */
	public TotalModulos getTotalModulos() throws InterruptedException, InstantiationException, IllegalAccessException {
	
		TotalModulos values = ALRATRODataGatherers.getInstance(TotalModulos.class, this.alratro);
		values.join();
		return values;
	}

	
	/**
	 * Same lookup-then-join pattern, for the user totals. The two online-users accessors below
	 * depend on it.
	 */
	public TotalUtilizadores getTotalUtilizadores() throws InterruptedException, InstantiationException, IllegalAccessException {
	
		TotalUtilizadores values = ALRATRODataGatherers.getInstance(TotalUtilizadores.class, this.alratro);
		values.join();
		return values;
	}

	
	/**
	 * AJAX source for the grid of back-office users online. The gatherer value is cast to IDataSet
	 * so JSONResponseDataSetGrid can page it. Because getTotalUtilizadores joins first, the
	 * response waits for that gatherer.
	 */
	@OnAJAX("usersBOOnline")
	public IJSONResponse getUsersBOOnline() throws NumberFormatException, DataSetException, InterruptedException, InstantiationException, IllegalAccessException {
	
		return new JSONResponseDataSetGrid((IDataSet) this.getTotalUtilizadores().getUsersBOOnline());
	}

	
	/**
	 * Web sessions online, taken from the same joined user gatherer.
	 */
	public List<IDIFSession> getUsersWebOnline() throws NumberFormatException, DataSetException, InterruptedException, InstantiationException, IllegalAccessException {
	
		return this.getTotalUtilizadores().getUsersWebOnline();
	}

	
	
	
	/**
	 * Delegates to DiagnosticDashboardService using the current session. The outcome depends on
	 * the key that submitKey stored there earlier.
	 */
	protected boolean hasAccess() throws IdentityManagerException {

		return DiagnosticDashboardService.hasAccess(this.context.getSession());
	}


	/**
	 * Runs on stage init to fill session defaults before the view reads them. Values already set
	 * are left as they are.
	 */
	@Init
	public void initializacao() throws MissingContextException, DataSetException, 
				RuleGroupException, TooManyContextParamsException {
	
		// Only queries the rules when no year was chosen yet. This keeps a year the user picked
		// earlier in the session.
		if (StringUtils.isBlank(this.anoLectivo)) {
			CSERules rules;
			TableLectivo lectivo;
			
			// The CSE rule group is built for this stage's instance, and its current-year result
			// is cast to TableLectivo.
			rules = this.rulesManager.getRuleGroupInstance(CSERules.class, this.alratro);
			lectivo = (TableLectivo) rules.getAnoLectivoActual().getResult();
			
			// If the rule yields no current year, anoLectivo stays blank, and
			// getAnoLectivoFormatado gets that blank code.
			if (lectivo != null) {
				this.anoLectivo = lectivo.getCodeLectivo();
			}
		}
		
		// Guards against a blank session value even though the parameter declares "N" as its
		// default.
		if (StringUtils.isBlank(this.incluirOperacoes)) {
			this.incluirOperacoes = "N";
		}
	}




	/**
	 * Tells whether the three gatherer caches are done and the dashboard already has indicators.
	 * Unlike refreshData, it sets no year or flag and registers nothing. It can therefore be
	 * polled to decide whether a refresh is still needed.
	 */
	public boolean isCacheBuilt() throws InstantiationException, IllegalAccessException {

		DashboardManager					dash;
		TotalEscaloes						escaloes;
		TotalUtilizadores					utilizadores;
		TotalModulos						modulos;
		Integer								totalSteps;
		Integer								currentStep;
		
		escaloes = ALRATRODataGatherers.getInstance(TotalEscaloes.class, this.alratro);
		utilizadores = ALRATRODataGatherers.getInstance(TotalUtilizadores.class, this.alratro);
		modulos = ALRATRODataGatherers.getInstance(TotalModulos.class, this.alratro);
		
		// Progress is summed over all gatherers, not checked one by one. For example, totals
		// 3+5+10=18 and counts 3+5+9=17 mean one step is still missing, so the method returns
		// false.
		totalSteps = escaloes.getCacheBuildTotal() + utilizadores.getCacheBuildTotal() + modulos.getCacheBuildTotal();
		currentStep = escaloes.getCacheBuildCount() + utilizadores.getCacheBuildCount() + modulos.getCacheBuildCount();
		dash = DashboardManager.getInstance(ALRATRO_DIAG_DASHBOARD_ID);
		
		// All three conditions must hold. Finished counters alone are not enough while the
		// dashboard is missing or empty, for example before any refresh has reached the building
		// branch.
		return ((currentStep >= totalSteps) && (dash != null) && (dash.getTotalIndicators() > 0));
	}


	/**
	 * Polled by the page to show progress and, once complete, to build the indicator dashboard. It
	 * is synchronized, so two refresh calls on the same stage object do not add areas to the
	 * dashboard at the same time.
	 */
	@OnAJAX("refresh")
	public synchronized ServerProcessResult refreshData() throws InstantiationException, 
				IllegalAccessException, NumberFormatException, DataSetException, IdentityManagerException, ConfigurationException {

		DashboardManager					dash;
		TotalEscaloes						escaloes;
		TotalUtilizadores					utilizadores;
		TotalModulos						modulos;
		Integer								totalSteps;
		Integer								currentStep;
		ServerProcessResult					processResult;
		
		// The year and flag are passed to ALRATRODataGatherers before the gatherers are looked up.
		// This is done so the lookups work from this session's choices.
		ALRATRODataGatherers.setAnoLectivoCorrente(this.anoLectivo);
		ALRATRODataGatherers.setIncluirOperacoes(this.incluirOperacoes);
		escaloes = ALRATRODataGatherers.getInstance(TotalEscaloes.class, this.alratro);
		utilizadores = ALRATRODataGatherers.getInstance(TotalUtilizadores.class, this.alratro);
		modulos = ALRATRODataGatherers.getInstance(TotalModulos.class, this.alratro);
		
		// Same summed progress as in isCacheBuilt. With totals 18 and counts 18, hasEnded becomes
		// true and the indicators are built in this same call.
		totalSteps = escaloes.getCacheBuildTotal() + utilizadores.getCacheBuildTotal() + modulos.getCacheBuildTotal();
		currentStep = escaloes.getCacheBuildCount() + utilizadores.getCacheBuildCount() + modulos.getCacheBuildCount();
		
		processResult = new ServerProcessResult();
		// The description is written with an HTML entity, so the page is expected to show it as
		// HTML.
		processResult.setCurrentActionDescription("A calcular dados estat&iacute;sticos...");
		processResult.setCurrentCount(currentStep);
		processResult.setTotalCount(totalSteps);
		processResult.setHasStarted(true);
		// Done means the count has reached or passed the total. A total of 0 counts as finished
		// right away.
		processResult.setHasEnded(currentStep >= totalSteps);

		if (processResult.isHasEnded()) {
			// All necessary data to build the indicators is calculated
			Area							areaEscaloes;
			Area							areaUsers;
			Area							areaAplicacoes;
			Area							areaOperacoes;
			AbstractIndicator				indicator;
			
			// Looks up the dashboard by the shared id. Every area added below goes into that one
			// object, which isCacheBuilt later counts.
			dash = DashboardManager.getInstance(ALRATRO_DIAG_DASHBOARD_ID);
			
			// Each Area is added to the dashboard first and then filled. The indicator ids are
			// prefixed with the area id, for example "escaloes.aluno" under "escaloes".
			areaEscaloes = new Area("escaloes", "Escalões");
			dash.addArea(areaEscaloes);
			
			// Each IndicatorData takes an id, a title and a provider wrapping a list from a
			// gatherer. addSeries then names the chart type, the series label twice, and the row
			// field to plot, here "value".
			indicator = new IndicatorData("escaloes.aluno", 
					"Alunos com histórico ativo por ano letivo", 
					new IndicatorDataProviderFromList(escaloes.getAlunosAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Alunos", "Alunos", "value");
			indicator.setGroupTitle("CSE");
			// The cast to IIndicator is needed because the local variable is typed as
			// AbstractIndicator, while addIndicator takes IIndicator.
			areaEscaloes.addIndicator((IIndicator) indicator);
			
			indicator = new IndicatorData("escaloes.docente", 
					"Docentes com DSD por ano letivo", 
					new IndicatorDataProviderFromList(escaloes.getDocentesAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Docentes", "Docentes", "value");
			indicator.setGroupTitle("CSD");
			areaEscaloes.addIndicator((IIndicator) indicator);

			
			// User indicators use bar charts over per-profile lists from TotalUtilizadores, for
			// Oracle and Web users.
			areaUsers = new Area("users", "Utilizadores");
			dash.addArea(areaUsers);
			
			indicator = new IndicatorData("users.usersOraclePorPerfil", 
					"Utilizadores Oracle por perfil", 
					new IndicatorDataProviderFromList(utilizadores.getUsersBOPorPerfil()));
			indicator.addSeries(ChartType.BAR, "Utilizadores Oracle", "Utilizadores Oracle", "value");
			indicator.setGroupTitle("Users");
			areaUsers.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("users.usersWebPorPerfil", 
					"Utilizadores Web por perfil", 
					new IndicatorDataProviderFromList(utilizadores.getUsersWebPorPerfil()));
			indicator.addSeries(ChartType.BAR, "Utilizadores Web", "Utilizadores Web", "value");
			indicator.setGroupTitle("Users");
			areaUsers.addIndicator((IIndicator) indicator);
			
			
			// Operations indicators all read from the user gatherer. Their lists are filled from
			// whatever the gatherers computed for the incluirOperacoes flag passed above.
			areaOperacoes = new Area("operacoes", "Operações");
			dash.addArea(areaOperacoes);
			
			indicator = new IndicatorData("operacoes.operacoesPorUser", 
					"Operações por Utilizador Oracle", 
					new IndicatorDataProviderFromList(utilizadores.getOperacoesPorUser()));
			indicator.addSeries(ChartType.AREA, "Operações", "Operações", "value");
			indicator.setGroupTitle("Operações");
			areaOperacoes.addIndicator((IIndicator) indicator);
			
			indicator = new IndicatorData("operacoes.operacoesPorApp", 
					"Operações por Aplicação", 
					new IndicatorDataProviderFromList(utilizadores.getOperacoesPorAplicacao()));
			indicator.addSeries(ChartType.AREA, "Operações", "Operações", "value");
			indicator.setGroupTitle("Operações");
			areaOperacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("operacoes.operacoesPorAno", 
					"Operações por Ano", 
					new IndicatorDataProviderFromList(utilizadores.getOperacoesPorAno()));
			indicator.addSeries(ChartType.AREA, "Operações", "Operações", "value");
			indicator.setGroupTitle("Operações");
			areaOperacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("operacoes.operacoesPorMes", 
					"Operações por Mês", 
					new IndicatorDataProviderFromList(utilizadores.getOperacoesPorMes()));
			indicator.addSeries(ChartType.AREA, "Operações", "Operações", "value");
			indicator.setGroupTitle("Operações");
			areaOperacoes.addIndicator((IIndicator) indicator);
			
			
			// Module indicators all read from TotalModulos. Where a chart has more than one
			// series, each extra series reads another field of the same rows: "value2", "value3"
			// and "value4".
			areaAplicacoes = new Area("modules", "Módulos");
			dash.addArea(areaAplicacoes);

			// Two line series over the same years, one per source. The legend is turned on so the
			// two can be told apart.
			indicator = new IndicatorData("modules.cssnet.CandidatosFontePorAnoLetivo", 
					"Candidatos por ano letivo (por fonte)", 
					new IndicatorDataProviderFromList(modulos.getCSSnetCandidatosFonteAnoLectivo()));
			indicator.addSeries(ChartType.LINE, "Candidatos Web", "Candidatos Web", "value");
			indicator.addSeries(ChartType.LINE, "Candidatos BO", "Candidatos BO", "value2");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.css.CandidatosPorAnoLetivo", 
					"Candidatos por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSSCandidatosPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Candidatos", "Candidatos", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cssnet.CandidatosExportadosPorAnoLetivo", 
					"Candidatos exportados por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSSExportadosCSEPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Candidatos exportados", "Candidatos exportados", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cse.Inscricoes", 
					"Inscrições por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSEInscricoes()));
			indicator.addSeries(ChartType.AREA, "Inscrições", "Inscrições", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cse.Turmas", 
					"Turmas por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSETurmas()));
			indicator.addSeries(ChartType.AREA, "Turmas", "Turmas", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cse.AlunosFormacaoAvancada", 
					"Alunos em formação avançada por ano", 
					new IndicatorDataProviderFromList(modulos.getCSEPostgradAlunosFormacaoAvancada()));
			indicator.addSeries(ChartType.AREA, "Alunos", "Alunos", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			// Four column series over the fields value to value4 of each row, one per document
			// type.
			indicator = new IndicatorData("modules.cxa.Documentos", 
					"Documentos por ano civil", 
					new IndicatorDataProviderFromList(modulos.getCXADocumentos()));
			indicator.addSeries(ChartType.COLUMN, "Faturas", "Faturas", "value");
			indicator.addSeries(ChartType.COLUMN, "Recibos", "Recibos", "value2");
			indicator.addSeries(ChartType.COLUMN, "Notas de crédito", "Notas de crédito", "value3");
			indicator.addSeries(ChartType.COLUMN, "Reembolsos", "Reembolsos", "value4");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cxa.PropinasEmolumentos", 
					"Propinas e emolumentos", 
					new IndicatorDataProviderFromList(modulos.getCXAPropinasEmolumentos()));
			indicator.addSeries(ChartType.COLUMN, "Propinas", "Propinas", "value");
			indicator.addSeries(ChartType.COLUMN, "Emolumentos", "Emolumentos", "value2");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cxa.IndividuosContaCorrente", 
					"Contas correntes por tipo de individuos", 
					new IndicatorDataProviderFromList(modulos.getCXAIndividuosContaCorrente()));
			indicator.addSeries(ChartType.COLUMN, "Contas", "Contas", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.cxais.DocumentosExportados", 
					"Totais de documentos exportados por tipo", 
					new IndicatorDataProviderFromList(modulos.getCXAISTotalDocumentosExportados()));
			indicator.addSeries(ChartType.BAR, "Documentos exportados", "Documentos exportados", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.csh.HorariosAnoLectivo", 
					"Horários por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSHHorariosAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Horários", "Horários", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.csh.HorasAnoLectivo", 
					"Horas por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getCSHHorasPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Horas", "Horas", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.msd.AlunosEECCAnoLectivo", 
					"Alunos com EECC por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getMSDAlunosComEECCCalculadas()));
			indicator.addSeries(ChartType.AREA, "Alunos", "Alunos", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.msd.UCEECCAnoLectivo", 
					"UC com EECC por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getMSDDisciplinasComEECCCalculadas()));
			indicator.addSeries(ChartType.AREA, "UC", "UC", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			// Two column series with a legend, reading value and value2.
			indicator = new IndicatorData("modules.renates.DocentesProcessadosPorTipo", 
					"Docentes processados por tipo", 
					new IndicatorDataProviderFromList(modulos.getRENATESDocentesProcessadosPorTipo()));
			indicator.addSeries(ChartType.COLUMN, "Teses", "Teses", "value");
			indicator.addSeries(ChartType.COLUMN, "Doutorados", "Doutorados", "value2");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.alertas.AlertasPorAno", 
					"Alertas por ano", 
					new IndicatorDataProviderFromList(modulos.getAlertasAlertasPorAno()));
			indicator.addSeries(ChartType.BAR, "Alertas", "Alertas", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.alertas.ConsultasPorAno", 
					"Consultas por ano", 
					new IndicatorDataProviderFromList(modulos.getAlertasConsultasPorAno()));
			indicator.addSeries(ChartType.BAR, "Consultas", "Consultas", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.documentosnet.RequisicoesPorAno", 
					"Requisições por ano", 
					new IndicatorDataProviderFromList(modulos.getDOCUMENTOSnetRequisicoesPorAno()));
			indicator.addSeries(ChartType.AREA, "Requisições", "Requisições", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.fucnet.fucPorAnoLetivo", 
					"Fichas por ano", 
					new IndicatorDataProviderFromList(modulos.getFUCPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "FUC", "FUC", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.lndnet.PautasPorAnoLetivo", 
					"Pautas por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getLNDnetPautasPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "FUC", "FUC", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			// Two line series with a legend, reading value for students and value2 for grades.
			indicator = new IndicatorData("modules.lndnet.AlunosENotasPorAnoLetivo", 
					"Alunos e notas por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getLNDnetAlunosENotasPorAnoLectivo()));
			indicator.addSeries(ChartType.LINE, "Alunos", "Alunos", "value");
			indicator.addSeries(ChartType.LINE, "Notas", "Notas", "value2");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.sia.InscritosFontePorAnoLectivo", 
					"Docentes processados por tipo", 
					new IndicatorDataProviderFromList(modulos.getSIAInscritosFontePorAnoLectivo()));
			indicator.addSeries(ChartType.LINE, "Inscrições pelo CSE", "Inscrições pelo CSE", "value");
			indicator.addSeries(ChartType.LINE, "Inscrições pelo SIA", "Inscrições pelo SIA", "value2");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.sie.InscritosFontePorAnoLectivo", 
					"Inscrições a exames por origem", 
					new IndicatorDataProviderFromList(modulos.getSIEnetInscritosFontePorAnoLectivo()));
			indicator.addSeries(ChartType.LINE, "Inscrições pelo SIE", "Inscrições pelo SIE", "value");
			indicator.addSeries(ChartType.LINE, "Inscrições por outros", "Inscrições por outros", "value2");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.smd.SumarioPorAnoLectivo", 
					"Sumários por ano letivo", 
					new IndicatorDataProviderFromList(modulos.getSMDnetSumarioPorAnoLectivo()));
			indicator.addSeries(ChartType.AREA, "Sumários", "Sumários", "value");
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			indicator = new IndicatorData("modules.raides.AlunosProcessadosPorTipo", 
					"Alunos processados por tipo", 
					new IndicatorDataProviderFromList(modulos.getRAIDESAlunosProcessadosPorTipo()));
			// A single pie series. The legend is turned on so the slice labels are shown.
			indicator.addSeries(ChartType.PIE, "Sumários", "Sumários", "value");
			indicator.setLegend(true);
			indicator.setGroupTitle("Módulos");
			areaAplicacoes.addIndicator((IIndicator) indicator);

			
			
			// Runs only after every area and indicator is registered, so the data-miner session is
			// initialized against a filled dashboard. The current session is passed both to find
			// the DDMSession and to initialize it.
			DDMSession.getInstance(this.context.getSession()).initialize(this.context.getSession());
		}
		
		// Returned on every call. While work is pending it only carries progress, and the page is
		// expected to poll again.
		return processResult;
	}


	@OnSubmit("anoLectivoForm")
	public void submitAnoLectivo() {
		
		
	}

	/**
	 * Stores the typed key in the session first, so that the following hasAccess check sees it.
	 */
	@OnSubmit("submitKey")
	public ViewObject submitKey() throws ParameterException, IdentityManagerException {
		
		DiagnosticDashboardService.setAccessKey(this.context.getSession(), this.key);
		
		// An error is added under "key" only when a key was given and it still grants no access.
		// The text comes from the injected "wrongPassKey" message.
		if ((this.key != null) && (! this.hasAccess())) {
			this.parameterErrors.addParameterError("key", new ParameterError(this.messages.get("wrongPassKey"), ParameterErrorType.OTHER));
		}
		
		// Ends through execute, so a wrong key returns the noAccess view with the error attached.
		// A right key returns null, as execute does.
		return execute();
	}

}
