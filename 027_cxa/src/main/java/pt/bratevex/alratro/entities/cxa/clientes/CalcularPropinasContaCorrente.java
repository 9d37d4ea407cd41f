/*
 * Backs a wizard form that picks which tuition fees of one current account are calculated for the
 * current school year, then runs that calculation as a server process. execute() loads the CXA
 * configuration and the year code. For a student account it also loads the course's price table,
 * and it counts open payment plans. The "modTabps" AJAX grid lists the fee and modality rows for
 * that year and price table. podeCalcularPropinas asks a stored procedure whether calculation is
 * allowed and seeds per-row RAM columns kept in the HTTP session. Submitting the form without
 * parameter errors starts the process, and executeProcessRun calls the fee rule for each row whose
 * RAM "calcular" value is "S".
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.sql.SQLException;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.FilteredResults;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Modtabps;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.cxa.CXAStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

/**
 * 
 * Interface para seleccionar as propinas a calcular
 *
 */
@StageDefinition(name = "Conta corrente", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Detalhes da Conta corrente/Calcular Propinas")
@View(
		target = "cxa/clientes/CalcularPropinasContaCorrente.jsp"
	)
@Callback
public class CalcularPropinasContaCorrente extends AbstractALRATROStage implements IRunProcessStage {
	
	/**
	 * Account type code compared with getCcType() in execute; only accounts of this type get a
	 * course and price table loaded.
	 */
	public static final char ALUNO = 'A';
	
	public static final  String MODTABPS_CONTA_CORRENTE = "modTabps";

	/**
	 * School year code; execute replaces any submitted value with getCurrentCodeAnoLetivo(), and
	 * it then filters the grid, the payment plan count and every calculation call.
	 */
	@Parameter(linkToForm = "wizCalcPropinasForm", preventSQLInjection=true)
	protected String anoLetivoPropinasFilter;	
	
	/**
	 * Account number; the form binds it and code in this class calls toString() on it when
	 * building parameters and running the process, so it must be set by then.
	 */
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Long nrContaCorrente;
	
	// Parâmetros
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Long codePreco;
	
	/**
	 * String form of the configuration's recalculation flag, filled in execute.
	 */
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected String configCxaRecalculoTotal;
	
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected String descPreco;
	
	/**
	 * Unboxed to "S"/"N" for each row in executeProcessRun, so it must be non-null when the
	 * process runs; the same holds for gerarFaturaPrest and utilizaDadosEntd.
	 */
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Boolean gerarFatura;
	
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Boolean gerarFaturaPrest;
	
	/**
	 * Binding errors of the form parameters; submitWizCalcPropinasForm starts the process only
	 * when this holds none.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Open phased payment plans for the account and year, filled by execute only when both are
	 * known.
	 */
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Long qtdPagamentosFaseados;
	
	@Parameter(linkToForm = "wizCalcPropinasForm")
	protected Boolean utilizaDadosEntd;
	
	/**
	 * Este método carrega os valores das RAM Columns da grid de propinas
	 * 
	 * @throws Exception
	 *             Erros
	 */
	private void carregarRAMColumns() throws Exception {
		// The handler lives in the HTTP session under this class name and grid id, which is how
		// executeProcessRun later sees the same per-row values.
		GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), CalcularPropinasContaCorrente.class.getSimpleName(), MODTABPS_CONTA_CORRENTE);
		IJSONResponse response = getPropinasModTab();
		// The grid response is null unless account, year and price table are all set, and in that
		// case no RAM values are seeded.
		if (getPropinasModTab()!=null){
			FilteredResults results = response.getRawData(context);
			List<?> list = results.getResults();
			for (Object obj : list) {
				Modtabps modtabps = (Modtabps) obj;
				// Each row's default code becomes its initial "calcular" value, so rows whose
				// default is "S" start out selected; the descriptions are copied so the process
				// log can name the fee and modality without reloading them.
				gridRAMColumnsHandler.updateValue(modtabps.getId().getIdAsString(), "calcular", modtabps.getCodeDefault().toString());
				gridRAMColumnsHandler.updateValue(modtabps.getId().getIdAsString(), "ramDescPropina", modtabps.getAttributeAsString("descPropina"));
				gridRAMColumnsHandler.updateValue(modtabps.getId().getIdAsString(), "ramDescModalidade", modtabps.getTableModalidades().getDescModalidade());
			}
		}
	}
	
	
	/**
	 * Método que verifica a existência de pagamentos faseados
	 * 
	 * @return qtdPagamentosFaseados
	 * @throws DataSetException
	 */
	private Long contarPagamentosFaseados() throws DataSetException {
		// Counts plans in estado "0" that are joined to instalments and items, where the item
		// belongs to this account and school year and has item type "P".
		Query<PlanoPagto> query = PlanoPagto.getDataSetInstance().query();
		query.addJoin(PlanoPagto.FK().planoPagtoPrests(), JoinType.NORMAL);
		query.addJoin(PlanoPagto.FK().planoPagtoItems(), JoinType.NORMAL);
		query.addJoin(PlanoPagto.FK().planoPagtoItems().itemscc(), JoinType.NORMAL);
		query.addJoin(PlanoPagto.FK().planoPagtoItems().itemscc().tableLectivoByCdLectAlu(), JoinType.NORMAL);
		query.equals("estado", "0");
		query.equals(PlanoPagto.FK().planoPagtoItems().itemscc().id().NUMBERCONTA(), nrContaCorrente.toString());
		query.equals(PlanoPagto.FK().planoPagtoItems().itemscc().tableLectivoByCdLectAlu().CODELECTIVO(), anoLetivoPropinasFilter);
		query.equals(PlanoPagto.FK().planoPagtoItems().itemscc().CODETIPOITEM(), "P");
		return query.count();
	}
	
	@Execute
	public void execute() throws Exception {
		// Resolves the configuration id first, then loads the full configuration by that id.
		Long idConfiguracao = ALRATROConfigs.getConfigCXA(false).getId();
		ConfigCxa configCxa = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		
		this.configCxaRecalculoTotal = configCxa.getRecalculoTotal().toString();

		this.anoLetivoPropinasFilter = getCurrentCodeAnoLetivo();
		
		if (nrContaCorrente != null) {
			Contascorrentes contaSelecionada = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
			.equals("numberConta", nrContaCorrente.toString())
			.addField(Contascorrentes.FK().alunos().id().CODECURSO())
			.singleValue();
			
			// Only student accounts set codePreco and descPreco from the course; for example,
			// price table 12 gives descPreco "[12] " followed by its description.
			if (contaSelecionada.getCcType() == ALUNO) {
				Cursos curso = Cursos.getDataSetInstance().query()
					.addJoin(Cursos.FK().tablePrecos(), JoinType.NORMAL)
					.equals("codeCurso", contaSelecionada.getAlunos().getId().getCodeCurso().toString())
					.singleValue();
				
				if (curso != null)
				{				    
				    codePreco = curso.getTablePrecosId();
				    descPreco = "[" + curso.getTablePrecosId() + "] " + curso.getTablePrecos().getDescPreco();
			    }
			}
		}
		if (nrContaCorrente != null && anoLetivoPropinasFilter != null) {
			qtdPagamentosFaseados = contarPagamentosFaseados();
		}
	}
	
	/**
	 * Builds the parameter summary shown by the process worker from the values chosen in the form.
	 */
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		worker.setParametersTitle((String) messages.get("contextParam"));
		worker.addParameter((String) messages.get("nrContaCorrente"), nrContaCorrente.toString());
		worker.addParameter((String) messages.get("anoLetivo"), anoLetivoPropinasFilter);
		worker.addParameter((String) messages.get("tabelaPreco"), descPreco);
	}
	
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		try {
			
			worker.setActionDescription((String) messages.get("aCalcularPropinas"));
			// Reloads the account when the process runs instead of reusing what execute loaded.
			Contascorrentes contaSelecionada = (Contascorrentes) Contascorrentes.getDataSetInstance().query()
			.equals("numberConta", nrContaCorrente.toString())
			.addField(Contascorrentes.FK().alunos().id().CODECURSO())
			.singleValue();
			
			if (contaSelecionada != null) {
				// The course is looked up only when the account has a student record.
				Cursos curso = contaSelecionada.getAlunos() == null ? null : Cursos.getDataSetInstance().query()
						.addJoin(Cursos.FK().tablePrecos(), JoinType.NORMAL)
						.equals("codeCurso", contaSelecionada.getAlunos().getId().getCodeCurso().toString())
						.singleValue();
				
				GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), CalcularPropinasContaCorrente.class.getSimpleName(), MODTABPS_CONTA_CORRENTE);
				ListDataSet<GenericBeanAttributes> dataSetModtabps = gridRAMColumnsHandler.getAllValues();
		        // Only rows marked "S" in the session RAM column are processed, and their count
		        // becomes the progress total.
		        List<GenericBeanAttributes> propinasSelecionadas = dataSetModtabps.query().equals("calcular", "S").asList();
		        worker.setTotal(propinasSelecionadas.size());
		        // Progress runs from 1 up to the total, advancing once per processed row.
		        int current = 1;
		        worker.setCurrent(worker.getTotal());
				for (GenericBeanAttributes bean : propinasSelecionadas) {
					worker.setCurrent(current);
					String modtabID = bean.getAttributeAsString("id");
					// The row id is colon-separated, and positions 2 and 3 hold the fee and
					// modality codes; for example, "x:y:7:3" gives fee 7 and modality 3.
					String [] keyParts = modtabID.split(":");
					String codePropina = keyParts[2];
					String codeModalidade = keyParts[3];
					// The form's booleans are passed to the rule as "S"/"N" flags.
					String gerarFatura = this.gerarFatura ? "S":"N";
					String gerarFaturaPrest = this.gerarFaturaPrest ? "S":"N";
					String utilizaDadosEntd = this.utilizaDadosEntd ? "S":"N";
					
					RuleResult<String> resultCalcularPropinas = CXARules.getInstance(alratro).calcularPropinas(anoLetivoPropinasFilter, codePreco, nrContaCorrente, curso.getCodeCurso(),contaSelecionada.getAlunosId().getCodeAluno(), Long.valueOf(codePropina), Long.valueOf(codeModalidade), "S", gerarFatura, gerarFaturaPrest, utilizaDadosEntd, "N");
					String resultCalcPropinas = resultCalcularPropinas.getResult();
					
					// A blank rule result writes nothing to the log for that row.
					if (StringUtils.isNotBlank(resultCalcPropinas)){
						// The result is split on "|||", and the second part holds messages; for
						// example, "x|||Aviso" logs "Aviso", while an empty second part logs the
						// "propinaCalculada" message.
						String [] resultCalcularPropinasParts  = resultCalcPropinas.split("\\|\\|\\|");			
						String mensagens = resultCalcularPropinasParts[1];
						worker.addLogLine("\n");
						String namePropinaModalidade = (String) messages.get("propina") + ": " + bean.getAttributeAsString("ramDescPropina") + " | "+  (String) messages.get("modalidade") + ": " + bean.getAttributeAsString("ramDescModalidade");
						worker.addLogLine(namePropinaModalidade);
						worker.addLogLine(StringUtils.isNotBlank(mensagens) ? mensagens : (String) messages.get("propinaCalculada"));
						worker.addLogLine("\n");
					}
					current++;
	 			}	
				// The end description and the ended state are set only when the account was found.
				worker.setActionDescription((String) messages.get("fimCalculoPropinas"));
			worker.setProcessEnded();
			}
			
			
		} catch (Exception e) {
			// Any exception marks the process failed and is rethrown wrapped in a
			// RuntimeException.
			worker.setProcessFailed();
			throw new RuntimeException((String) messages.get(""), e);
		}
		
		
		
	}
	
	@OnAJAX("modTabps")
	public IJSONResponse getPropinasModTab() throws SQLException, DataSetException {
		// Without account, year and price table there is no grid data, and the method returns
		// null.
		if (nrContaCorrente != null && anoLetivoPropinasFilter != null && codePreco != null){
			JSONResponseDataSetGrid<Modtabps> response = new JSONResponseDataSetGrid<Modtabps>(Modtabps.getDataSetInstance());
			
			response.addFields(Modtabps.Fields.values());			
			// The fee description is computed by a database function and cut to 200 characters.
			response.addSQLExpressionField("descPropina", "SUBSTR(MANU_CXA.DEVOLVE_DS_PROPINA(CD_PROPINA), 1, 200)", StandardBasicTypes.STRING, new String[]{"conta","numberConta"});
			
			// These id and modality fields are read back by carregarRAMColumns and by the process
			// when it parses the row id.
			response.addField(Modtabps.FK().CODEDEFAULT());
			response.addField(Modtabps.FK().id().CODELECTIVO());
			response.addField(Modtabps.FK().id().CODEPRECO());
			response.addField(Modtabps.FK().id().CODEPROPINA());
			response.addField(Modtabps.FK().id().CODEMODALIDADE());
			response.addField(Modtabps.FK().tableModalidades().DESCMODALIDADE());
			// RAM fields are not table columns; their values come from the session handler that
			// carregarRAMColumns seeds and the user edits.
			response.addRAMField(context, "calcular");
			response.addRAMField(context, "ramDescPropina");
			response.addRAMField(context, "ramDescModalidade");
		
			// Restricts the rows to the selected school year and price table.
			response.addFilter(new Filter(Modtabps.FK().id().CODELECTIVO(), FilterType.EQUALS,
					anoLetivoPropinasFilter));
			response.addFilter(new Filter(Modtabps.FK().id().CODEPRECO(), FilterType.EQUALS,
					codePreco.toString()));
			
			// Verificar se deve ou não aparecer a propina para a conta corrente se devem estar
			// ocultas propinas Ignoradas no curso do aluno
			response.addFilter(new FilterExtendedSQL("('S' = CXA.P_CALC_PROPINAS.VALIDA_PROPINA_SN(" + nrContaCorrente + ", {codeLetivo}, {codePreco}, {codePropina}, {codeModalidade}))", new String [] {"codeLetivo", Modtabps.FK().id().CODELECTIVO(), "codePreco", Modtabps.FK().id().CODEPRECO() ,"codePropina", Modtabps.FK().id().CODEPROPINA(), "codeModalidade", Modtabps.FK().id().CODEMODALIDADE()}));
			
			response.setHandleRESTActions(true, false, true, false);
	
			// Sort default
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Modtabps.FK().id().CODEPROPINA()));
			return response;
		}
		
		return null;
	}
	
	
	@OnAJAX("podeCalcularPropinas")
	public String podeCalcularPropinas() throws SQLException {
		// Starts a transaction only when none is active and commits only one it started itself,
		// leaving an outer transaction to its owner.
		Session session = alratro.getCXA().getModtabpsDataSet().getSession();
		boolean isActive = session.getTransaction().isActive();
		try {
			if (!isActive) {
				session.beginTransaction();
			}
			// The stored procedure's answer is returned to the AJAX caller as is, after the RAM
			// columns are seeded in the same transaction.
			String podeCalcularPropina = CXAStoredProcedures.permitirCalculoPropina(session, nrContaCorrente, anoLetivoPropinasFilter, true, true);
			carregarRAMColumns();
			if (!isActive) {
				session.getTransaction().commit();
			}
			
			return podeCalcularPropina;
		} catch (Exception e) {
			// Any failure rolls back the session's transaction, whether or not this method began
			// it, and is rethrown as an SQLException.
			session.getTransaction().rollback();
			throw new SQLException(e);
		}
	}
	
	@OnAJAXSubmit("wizCalcPropinasForm")
	public ServerProcessResult submitWizCalcPropinasForm() throws DataSetException, ParameterException {
		
		// With binding errors it returns null, so no server process is started.
		if (!parameterErrors.hasErrors())
			return ServerProcessResult.getRunningInstance(this);
		return null;
	}
	
}
