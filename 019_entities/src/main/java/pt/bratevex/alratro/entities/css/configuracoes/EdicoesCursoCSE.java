/*
 * Manages which editions of a course's study plan become candidate editions for a course at an
 * institution, keyed by codeCurso and codeInstituic. One handler lists the plan's editions in a
 * grid with a calculated isPlanoEdicaoUtilizada flag. Another preselects in that grid the editions
 * that have no candidate edition yet. A third imports the selected rows in a background worker,
 * numbering them after the current highest. The import reads the grid selection that is kept in
 * the session under this class's simple name and the grid's AJAX id.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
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
import pt.bratevex.alratro.entities.css.configuracoes.calcFields.PlanoEdicaUtilizadoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.CursoInstituic;

@StageDefinition(name = "Edições CSE", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Edições Curso CSE")
@View(target = "css/configuracoes/EdicoesCursoCSE.jsp")
public class EdicoesCursoCSE extends AbstractALRATROStage {

	/**
	 * Together with codeInstituic, this code finds the CursoInstituic row that every handler
	 * starts from.
	 */
	@Parameter
	protected Long codeCurso;
	
	@Parameter
	protected Long codeInstituic;
	
	/**
	 * JavaScript source for a function over a grid record; it yields true when the record's
	 * isPlanoEdicaoUtilizada value is the string 'true'.
	 */
	public String getDesabilitarEdicoesUtilizadas() {
		return "function(view,rowIndex,colIndex,item,record){return record.get('isPlanoEdicaoUtilizada') == 'true';}";
	}
	
	/**
	 * Returns null unless both codes are set and the course-institution row exists with a plan
	 * code.
	 */
	@OnAJAX("planoEdicaoCSEAJAX")
	public IJSONResponse getEdicoesCSE() throws DataSetException
	{
		if (codeCurso != null && codeInstituic != null) {
			
			CursoInstituic cursoInstituic = CursoInstituic.getDataSetInstance().query()
					.equals(CursoInstituic.FK().id().CODECURSO(), codeCurso.toString())
					.equals(CursoInstituic.FK().id().CODEINSTITUIC(), codeInstituic.toString())
					.singleValue();
			
			if (cursoInstituic != null && cursoInstituic.getCodePlano() != null) {
				
				JSONResponseDataSetGrid<PlanoEdicao> response = new JSONResponseDataSetGrid<PlanoEdicao>((IDataSet<PlanoEdicao>) PlanoEdicao.getDataSetInstance());

				response.addFields(PlanoEdicao.Fields.values());
				// Adds to each row the flag that the function from getDesabilitarEdicoesUtilizadas
				// reads.
				response.addCalculatedField("isPlanoEdicaoUtilizada", new PlanoEdicaUtilizadoCalcField());
				
				// Keeps only the editions of the plan linked to this course-institution row,
				// matching its course id and plan code.
				response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODECURSO(), FilterType.EQUALS, cursoInstituic.getCursosId().toString()));
				response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(), FilterType.EQUALS, cursoInstituic.getCodePlano().toString()));

				response.setHandleRESTActions(true, false, false, false);
				response.addDefaultSort(new Sort(SortMode.ASCENDING, "numero"));

				return response;
			}
		}
		
		return null;
	}
	
	@OnAJAX("importarEdicoesCSEAjax")
	public ServerProcessResult getImportarEdicoesCSEAjax() throws DataSetException
	{
        // The session key matches the one the preselect handler fills, so the import acts on
        // whatever rows are selected in the grid.
        GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(this.context.getSession(), EdicoesCursoCSE.class.getSimpleName(), "planoEdicaoCSEAJAX");
		List<PlanoEdicao> planos = PlanoEdicao.getDataSetInstance()
			.query()
				.in(PlanoEdicao.FK().ID(), statusInsHandler.getSelectedRecordsIDList())
			.asList();
		
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		
		CursoInstituic cursoInstituic =  CursoInstituic.getDataSetInstance().query()
				.equals(CursoInstituic.FK().id().CODECURSO(), codeCurso.toString())
				.equals(CursoInstituic.FK().id().CODEINSTITUIC(), codeInstituic.toString())
				.singleValue();
		
		// Sorting by numero in descending order and taking one row gives the candidate edition
		// with the highest number.
		CursoCandEdicao cursoCandEdicao = CursoCandEdicao.getDataSetInstance().query()
			.equals(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), codeCurso.toString())
			.equals(CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC(), codeInstituic.toString())
			.sortBy("numero", SortMode.DESCENDING)
			.singleValue();
		
		paramsForProcess.put("cursoInstituic", cursoInstituic);
		// Numbering starts at 1 when the course has no editions yet
		paramsForProcess.put("proxNumero", (cursoCandEdicao != null && cursoCandEdicao.getNumero() != null) ? cursoCandEdicao.getNumero() + 1L : 1L);
		// The worker reads back these three values by the same keys.
		paramsForProcess.put("records", planos);
		
		return GenericServerProcessWorker
		.getInstance(new IServerProcessExecutor()
		{
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language)
			{
				CursoInstituic cursoInstituic = (CursoInstituic) params.get("cursoInstituic");
				Long proximoNumero = (Long) params.get("proxNumero");
				List<PlanoEdicao> planos = (List<PlanoEdicao>) params.get("records");
				
			    Integer total = planos.size();
			    int i= 0;
			    boolean sucess = true;
				
				// Each selected edition becomes one candidate edition that takes its name. If the
				// highest numero is 4 and three rows are selected, the new ones get 5, 6 and 7.
				for (PlanoEdicao planoEdicao : planos) {
					try {
						CursoCandEdicao cursoCandEdicao = new CursoCandEdicao();
						cursoCandEdicao.setCursoInstituic(cursoInstituic);
						cursoCandEdicao.setPlanoEdicao(planoEdicao);
						cursoCandEdicao.setNumero(proximoNumero);
						cursoCandEdicao.setNome(planoEdicao.getNome());
						
						CursoCandEdicao.getDataSetInstance().insert(cursoCandEdicao);
						
						// The number goes up only after a successful insert, so the numbers stay
						// consecutive.
						proximoNumero++;
					} catch (Exception e) {
						// The first failed insert marks the worker as failed and stops the loop.
						// Later records are not inserted and get no progress report.
						e.printStackTrace();
						worker.setActionDescription("Falha no processo de importação!");
						worker.setProcessFailed();
						sucess = false;
						break;
					}
					
					worker.notify("Executing...", ++i,total);
				}
				
				// The process is marked as ended only when the loop ran without a failure.
				if (sucess)
					worker.setProcessEnded();
			}

		}, this.context.getSession(), "importPlanoEdicaoCSEWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();
	}
	
	/**
	 * Does nothing unless both codes are set and the course-institution row has a plan code.
	 */
	@OnAJAX("selecionarEdicoesUtilizadasAJAX")
	public void getSelecionarEdicoesUtilizadasAJAX() throws DataSetException
	{
		if (codeCurso != null && codeInstituic != null) {
			CursoInstituic cursoInstituic = CursoInstituic.getDataSetInstance().query()
					.equals(CursoInstituic.FK().id().CODECURSO(), codeCurso.toString())
					.equals(CursoInstituic.FK().id().CODEINSTITUIC(), codeInstituic.toString())
					.singleValue();
			
			if (cursoInstituic != null && cursoInstituic.getCodePlano() != null) {
				// The SQL filter drops any edition whose id already appears as EDICAO_CSE_ID for
				// the same course and institution codes.
				List<PlanoEdicao> planos = PlanoEdicao.getDataSetInstance().query()
					.equals(PlanoEdicao.FK().planos().id().CODECURSO(), codeCurso.toString())
					.equals(PlanoEdicao.FK().planos().id().CODEPLANO(), cursoInstituic.getCodePlano().toString())
					.addFilter(new Filter(FilterType.SQL, "id not in (SELECT EDICAO_CSE_ID FROM CSS.T_CURSO_CAND_EDICAO WHERE CD_CURSO = "+codeCurso+" AND CD_INSTITUIC = "+codeInstituic+") ")) 
					.asList();
				
		        GridSelectionHandler statusInsHandler = GridSelectionHandler.getSelectionHandler(this.context.getSession(), EdicoesCursoCSE.class.getSimpleName(), "planoEdicaoCSEAJAX");
		        
		        // Clearing first means the selection ends up holding only the unused editions.
		        statusInsHandler.clearSelection(this.context);
		        
		        for (PlanoEdicao planoEdicao : planos) {
		        	statusInsHandler.addToSelection(planoEdicao.getId());
				}
			}
		}
	}
}
