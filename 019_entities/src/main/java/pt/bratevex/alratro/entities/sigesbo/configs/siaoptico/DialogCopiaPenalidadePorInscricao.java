/*
 * Copies the penalty settings of one course's ConfigCurso to courses the user selects in a grid.
 * cursosPorTabelaPreco lists the courses that share the price-table code of the course given by
 * idCursoOrigem. The rows picked there are kept in a session GridSelectionHandler keyed by this
 * class name and that grid's id. copiarPenalidadePorInscricao then starts a worker that reads the
 * source config for the request's idCursoSelecionado and that session selection. For each
 * destination, the worker inserts or updates a ConfigCurso, so the selection has to be made before
 * the copy is requested.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.sia_optico.ConfigCurso;

/**
 * Copia as penalidades por inscrição da configuração de um curso para os cursos selecionados.
 *
 */
@StageDefinition(name = "SIA Config - Cópia Penalidade Inscrição", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIANet preparação/CXA/Cópia Penalidade Inscrição")
@View(target = "sigesbo/siaoptico/DialogCopiaPenalidadePorInscricao.jsp")
@Callback
public class DialogCopiaPenalidadePorInscricao {
	
	/**
	 * Serves as both the AJAX action name and the process id handed to
	 * GenericServerProcessWorker.getInstance.
	 */
	private static final String COPIAR_PENALIDADE_INSCRICAO = "copiarPenalidadePorInscricao";
	
	/**
	 * The worker reads the session from this injected field, not from the method's context
	 * argument, when it looks up the grid selection.
	 */
	@Context
	protected IDIFContext context;
	
	/**
	 * Course whose price table defines the destination list; null makes cursosPorTabelaPreco
	 * return null.
	 */
	@Parameter
	protected Long idCursoOrigem;
	
	@OnAJAX(COPIAR_PENALIDADE_INSCRICAO)
	public ServerProcessResult copiarPenalidadePorInscricao(final IDIFContext context) 
			throws DataSetException {
		// params goes to the worker empty; the executor takes its inputs from the captured
		// idCursoSelecionado and the session instead.
		Map<String, Object> params = new HashMap<String, Object>();
		// A missing idCursoSelecionado parameter makes toString throw a NullPointerException here,
		// before any worker is created.
		final String idCursoSelecionado = context.getRequest().getParameter("idCursoSelecionado").toString();	
		GenericServerProcessWorker worker = GenericServerProcessWorker.getInstance(
			new IServerProcessExecutor() {
				@Override
				public void execute(GenericServerProcessWorker  worker, Map<String, Object> parameters, String locale) {
					try {
						// If the source course has no ConfigCurso, configOrigem is null, and the
						// first getter call in the loop throws; the catch below then marks the
						// process failed.
						ConfigCurso configOrigem = ConfigCurso.getDataSetInstance().query().
								equals(ConfigCurso.FK().cursos().CODECURSO(), idCursoSelecionado).singleValue();
						// This id must match the one the cursosPorTabelaPreco grid registers its
						// selection under: this class's simple name plus that grid name.
						GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(
							DialogCopiaPenalidadePorInscricao.this.context.getSession(), 
							GridSelectionHandler.getSelectionHandlerSessionID(DialogCopiaPenalidadePorInscricao.class.getSimpleName(), 
							"cursosPorTabelaPreco"));
						// The IDs come back as strings and are parsed with Long.parseLong below,
						// so a non-numeric ID throws and ends the whole process at that course.
						List<String> cursosDestino = selectionHandler.getSelectedRecordsIDList();
						for (String cursoDestino : cursosDestino) {
							// A new record is inserted for each destination course without one,
							// otherwise its existing record is updated. Only the
							// penalty flag, reference date and the five per-period day counts and
							// fees are copied from the source.
							ConfigCurso novaConfiguracao = ConfigCurso.getDataSetInstance().query().
									equals(ConfigCurso.FK().cursos().CODECURSO(), cursoDestino).singleValue();
							boolean configExistente = novaConfiguracao != null;
							if (!configExistente) {
								novaConfiguracao = new ConfigCurso();
							}
							// For an existing record this rewrites the same code; for a new one it
							// links the record to the destination course.
							novaConfiguracao.setCodeCurso(Long.parseLong(cursoDestino));
							novaConfiguracao.setAplicarPenalidade(configOrigem.getAplicarPenalidade());
							novaConfiguracao.setDateRefPenalidade(configOrigem.getDateRefPenalidade());
							novaConfiguracao.setNumberDias1periodo(configOrigem.getNumberDias1periodo());
							novaConfiguracao.setTableEmolumeByCdEmol1periodo(configOrigem.getTableEmolumeByCdEmol1periodo());
							novaConfiguracao.setNumberDias2periodo(configOrigem.getNumberDias2periodo());
							novaConfiguracao.setTableEmolumeByCdEmol2periodo(configOrigem.getTableEmolumeByCdEmol2periodo());
							novaConfiguracao.setNumberDias3periodo(configOrigem.getNumberDias3periodo());
							novaConfiguracao.setTableEmolumeByCdEmol3periodo(configOrigem.getTableEmolumeByCdEmol3periodo());
							novaConfiguracao.setNumberDias4periodo(configOrigem.getNumberDias4periodo());
							novaConfiguracao.setTableEmolumeByCdEmol4periodo(configOrigem.getTableEmolumeByCdEmol4periodo());
							novaConfiguracao.setNumberDias5periodo(configOrigem.getNumberDias5periodo());
							novaConfiguracao.setTableEmolumeByCdEmol5periodo(configOrigem.getTableEmolumeByCdEmol5periodo());
							// Each write is done on its own, so a failure partway through leaves
							// the courses handled so far already copied.
							if (configExistente) {
								ConfigCurso.getDataSetInstance().update(novaConfiguracao);
							} else {
								ConfigCurso.getDataSetInstance().insert(novaConfiguracao);
							}
						}
						// Reached only when every destination has been written; marks the process
						// as ended.
						worker.setProcessEnded();
					} catch (Exception e) {
						// Any exception stops the loop, and its message becomes the action
						// description shown for the failed process.
						worker.setActionDescription(e.getMessage());
						worker.setProcessFailed();
						e.printStackTrace();
					}
				}
		}, this.context.getSession(), COPIAR_PENALIDADE_INSCRICAO, params, true);
		return worker.getResultAndCleanupAfterFinish();
	}
	
	@OnAJAX("cursosPorTabelaPreco")
	public IJSONResponse cursosPorTabelaPreco() throws DataSetException {
		if (idCursoOrigem != null) {
			//Obtenho a tabela de preço do curso selecionado da grelha
			Cursos cursoOrigem = Cursos.getDataSetInstance().query().equals(
				"codeCurso", idCursoOrigem.toString()).singleValue();
			// An unknown course code also gives a null response, like a missing idCursoOrigem.
			if (cursoOrigem != null) {
				JSONResponseDataSetGrid<Cursos> response = 
					new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());
				response.addFields(Cursos.Fields.values());
				//Aplico o filtro para a lista só devolver os cursos com a mesma tabela de preço
				response.addFilter(new Filter(Cursos.FK().tablePrecos().CODEPRECO(), FilterType.EQUALS, cursoOrigem.getTablePrecosId().toString()));
				response.setHandleRESTActions(true, false, false, false);
				// Rows are listed in ascending codeCurso order unless the client asks otherwise.
				response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));
				return response;
			}
		}
		return null;
	}
}
