/*
 * Copies the automatism configuration of one course to other courses picked in a grid.
 * getCursosConfiguracao feeds the grid "cursosConfiguracao" with every course except
 * idCursoOrigem. The rows the user ticks are kept in a session GridSelectionHandler, whose ID is
 * built from this class's simple name and that grid name. The copy action reads that same handler
 * back, so both names must stay in step with the grid. The copy runs inside a
 * GenericServerProcessWorker, which is told whether the work ended or failed.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCurso;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId;

@StageDefinition(name = "Copia Config. Automatismo Curso CXA", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Automatismos/Geral/Automatismos cursos | Copiar configuração")
@View(target = "sigesbo/cxa/DialogCopiaAutomatismoCurso.jsp")
@Callback
public class DialogCopiaAutomatismoCurso extends AbstractCXAParametros {

	/**
	 * Key of the copy AJAX action, also passed to the worker as its process name.
	 */
	private static final String COPIAR_AUTOMATISMOS_CURSOS = "copiarAutomstismosCursos";
	
	/**
	 * Source course used to build the destination list; when null, no course grid is built.
	 */
	@Parameter
	protected Long idCursoOrigem;
	
	@OnAJAX(COPIAR_AUTOMATISMOS_CURSOS)
	public ServerProcessResult copiarAutomatistosParaCursos(IDIFContext context) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		// The copy's source course comes from this request parameter, not from idCursoOrigem.
		String idCursoSelecionado = context.getRequest().getParameter("idCursoSelecionado").toString();
		
		// The executor gets the empty params map from the worker, so the work reads
		// idCursoSelecionado and the session from the enclosing call instead.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				try {
					
					// Source rows are read once, before the loop, and the same list is copied to
					// every destination.
					List<AutomatismoCurso> automatismosCursoOrigemInBD = 
							AutomatismoCurso.getDataSetInstance().query()
								.equals(AutomatismoCurso.FK().cursos().CODECURSO(), idCursoSelecionado)
								.asList();
					
					// Uses the same session ID as the selection in the cursosConfiguracao grid, so
					// this returns the courses ticked there.
					GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(
							DialogCopiaAutomatismoCurso.this.context.getSession(), 
							GridSelectionHandler.getSelectionHandlerSessionID(
									DialogCopiaAutomatismoCurso.class.getSimpleName(), 
									"cursosConfiguracao"));
					
					List<String> cursosDestino = selectionHandler.getSelectedRecordsIDList();
					for (String idCursoDestino: cursosDestino) {
						
						AutomatismoCurso ultimaConfiguracaoCurso = AutomatismoCurso.getDataSetInstance().query()
								.equals(AutomatismoCurso.FK().cursos().CODECURSO(), idCursoDestino)
								.sortBy(AutomatismoCurso.FK().id().CODENIVEL(), SortMode.DESCENDING)
								.singleValue();
						
						// Numbering continues after the destination's highest level. For example,
						// if the next free level is n and the source has three rows, the copies
						// get n, n+1 and n+2, and existing destination rows keep their levels.
						long proxCodeNivel = (ultimaConfiguracaoCurso != null) ?
								(ultimaConfiguracaoCurso.getId().getCodeNivel() + AbstractCXAParametros.ONE) :
								AbstractCXAParametros.ONE;

						for (AutomatismoCurso automatismosCursoOrigem: automatismosCursoOrigemInBD) {
							
							// Each copy takes a new key made of the destination course and the
							// next level. From the source it takes the item, emolument and code
							// fields, but not the source level.
							AutomatismoCurso novoAutomatismoCurso = new AutomatismoCurso();
							AutomatismoCursoId novoId = new AutomatismoCursoId();
							novoId.setCodeNivel(proxCodeNivel);
							novoId.setCodeCurso(Long.parseLong(idCursoDestino));
							novoAutomatismoCurso.setId(novoId);
							novoAutomatismoCurso.setTableItensAuto(automatismosCursoOrigem.getTableItensAuto());
							novoAutomatismoCurso.setTableEmolume(automatismosCursoOrigem.getTableEmolume());
							novoAutomatismoCurso.setCodeActCse(automatismosCursoOrigem.getCodeActCse());
							novoAutomatismoCurso.setCodeActCxa(automatismosCursoOrigem.getCodeActCxa());
							novoAutomatismoCurso.setCodeNacional(automatismosCursoOrigem.getCodeNacional());
							novoAutomatismoCurso.setCodeActivo(automatismosCursoOrigem.getCodeActivo());
							
							AutomatismoCurso.getDataSetInstance().insert(novoAutomatismoCurso);
							
							// Moving to the next level keeps the keys unique within the
							// destination course.
							proxCodeNivel++;
						}
						
					}
					
					// Success is reported only after every destination is processed. Any exception
					// stops the remaining copies and marks the process failed with the exception's
					// message.
					worker.setProcessEnded();

				} catch (Exception e) {
					
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
					
					e.printStackTrace();
				}
			}
		}, this.context.getSession(), COPIAR_AUTOMATISMOS_CURSOS, params, true).getResultAndCleanupAfterFinish();
	}
	
	@OnAJAX("cursosConfiguracao")
	public IJSONResponse getCursosConfiguracao() {
		
		// Without a source course there is no list to offer, so the handler returns null.
		if (idCursoOrigem != null) {
	
			JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(
					Cursos.getDataSetInstance());
			
			response.addFields(Cursos.Fields.values());
			// The source course is left out so it cannot be chosen as its own destination.
			response.addFilter(new Filter("codeCurso", FilterType.NOT_EQUALS, idCursoOrigem.toString()));
			
			// Only the first of the four REST flags is set, unlike the editable automatism grid,
			// which sets all four.
			response.setHandleRESTActions(true, false, false, false);
			
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));	
			
			return response;
		}
		
		return null;
	}
}
