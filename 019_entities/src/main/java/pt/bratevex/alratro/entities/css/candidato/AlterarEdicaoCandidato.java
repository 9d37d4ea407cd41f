/*
 * Moves a batch of selected candidates from a context course edition to a chosen new edition, as a
 * stage whose AJAX handlers feed its page. The edition handler lists editions of the context
 * edition's course, or all editions when mostrarTodas is set. The batch handler takes the rows
 * ticked in the ListaCandidatos grid and runs a background worker. For each candidate, the worker
 * checks availability through a stored procedure and then the admission code, replaces the
 * Prioridade row of movable candidates and records the blocked ones. The blocked list is stored in
 * the session, where the candidatosBloqueioTrocaEdicao handler reads it, so that grid shows the
 * last finished run.
 */
package pt.bratevex.alratro.entities.css.candidato;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.entities.css.candidaturas.ListaCandidatos;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.PrioridadeId;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;

@StageDefinition (name = "Alterar edição candidato",
				  service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidatos por curso/Lista candidatos/Alterar edição candidato")
@View (target = "css/candidato/AlterarEdicaoCandidato.jsp")
public class AlterarEdicaoCandidato extends AbstractALRATROStage {
	
	// Session key written by the batch worker and read by the blocked-candidates grid handler;
	// both sides must use the same key.
	private static final String CANDIDATOS_BLOQUEIO_TROCA_EDICAO 	=  "CANDIDATOS_BLOQUEIO_TROCA_EDICAO";
	
	/** 
     * Edição contexto
     */
	 @Parameter
	 protected Long edicaoContexto;
	 
	 /**
	   * If to show all editions
	   */
	 @Parameter
	 protected Boolean mostrarTodas;

	 /**
     * Nova edicao
     */
	 @Parameter(linkToForm="alterarEdicaoCandForm")
	 protected Long novaEdicaoPicker;
	 
	 @OnAJAX("candidatosBloqueioTrocaEdicao")
	 public IJSONResponse getCandidatosBloqueioTrocaEdicao() {
		
		// Serves whatever list the last batch run put in the session, so it reflects results only
		// after processarEdicaoLoteCand has stored them.
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid((ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(CANDIDATOS_BLOQUEIO_TROCA_EDICAO));
		// These field names match the attributes set on each bean by the worker, so the grid
		// columns line up with id, candidate name, course name and reason.
		response.setFields(new String[]{"id", "nmCandidato", "nmCurso", "motivo"});
		
		return response;
	 }
	 
	 @OnAJAX("edicoesCurso")
	 @SuppressWarnings("unchecked")
	 public IJSONResponse getEdicoesCurso() throws DataSetException {
	    
	    // With no context edition and mostrarTodas off there is no course to filter by, so no grid
	    // is returned.
	    if (edicaoContexto == null && !mostrarTodas)
	        return null;
	    
	    // Edicao contexto
	    Query<CursoCandEdicao> query = CursoCandEdicao.getDataSetInstance()
	                                                                  .query()
	                                                                  .addJoin(CursoCandEdicao.FK().cursoInstituic(), JoinType.NORMAL);
	    // The query is narrowed to the context edition only when not showing all; that edition's
	    // course code then drives the grid filter below.
	    if (!mostrarTodas)
	    	query.equals("id", edicaoContexto.toString());
	    
	    CursoCandEdicao edicao 			= query.singleValue();
	    
	    // The grid covers CursoCandEdicao rows, with the course name reached through two left
	    // outer joins, so editions whose course links are missing still appear with an empty name.
	    JSONResponseDataSetGrid<CursoCandEdicao> response = new JSONResponseDataSetGrid((IDataSet<CursoCandEdicao>) CursoCandEdicao.getDataSetInstance());
	    
	    response.addFields(CursoCandEdicao.Fields.values());
	    response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO());
	    response.addJoin(CursoCandEdicao.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(CursoCandEdicao.FK().cursoInstituic().cursoCand(), JoinType.LEFT_OUTER_JOIN);
	    // Limits the grid to editions of the same course as the context edition; for example, a
	    // context edition of course 12 keeps only rows whose CODECURSO is "12".
	    if (!mostrarTodas)
	    	response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, edicao.getCursoInstituic().getCursosId().toString()));
	    
	    // Sorting by course code groups editions of the same course when all are shown.
	    response.sortBy(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO());
		
		return response;
	 }
	 
	 @OnAJAX("processarEdicaoLoteCand")
	   public ServerProcessResult processarEdicaoLoteCand() {
	    
	    HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
	    
	    // The handler is looked up by the ListaCandidatos class name and its grid id
	    // "listaCandidatos", so the selection comes from that stage's candidate grid.
	    GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), GridSelectionHandler.getSelectionHandlerSessionID(ListaCandidatos.class.getSimpleName(), "listaCandidatos"));
	    
	    // Each ID has the form "lectivo:candidato", which the worker later splits on the colon.
	    paramsForProcess.put("candidatosRecordsIDList", selectionHandler.getSelectedRecordsIDList());
	    // Request parameters and translated messages are read here and handed to the worker
	    // through the map rather than read inside the executor.
	    paramsForProcess.put("novaEdicao", context.getRequest().getParameters().get("edicaopicker"));
	    paramsForProcess.put("edicaoContexto", context.getRequest().getParameters().get("edicaocontexto"));

	    paramsForProcess.put("cursoIndisponivel", messages.get("cursoIndisponivel"));
	    paramsForProcess.put("candAdmitido", messages.get("candAdmitido"));	    
	    
	    // The worker runs the executor below under the process name "serverProcessEdicaoLoteCand"
	    // with the params map, and the caller gets its result object.
	    return GenericServerProcessWorker.getInstance(
	        new IServerProcessExecutor() {
	          
	          @SuppressWarnings({ "unchecked" })
	          @Override
	          public void execute(GenericServerProcessWorker worker,
	                              Map<String, Object> params, String language) {
	            
            // The transaction manager's session is also passed to the stored procedure, so the
            // availability check and the data changes share one session.
            DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(DIFRepositoryFactory.getSession());
            try {
              String novaEdicao 	= (String) params.get("novaEdicao");
              String edicaoContexto = (String) params.get("edicaoContexto");
             
              List<String> candidatosFK = (List<String>) params.get("candidatosRecordsIDList");
              
              worker.setActionDescription(messages.get("initAlteraEdicao"));
              // The progress total is the number of selected candidates, one step per candidate.
              worker.setTotal(candidatosFK.size());
              int current = 1;
              int errorCount = 0;
              List<GenericBeanAttributes> candidatosBloqueioTrocaEdicao = new ArrayList<GenericBeanAttributes>();
              
              for (String fkCandidato: candidatosFK) {
                
                worker.setCurrent(current);
                
                // For example "2019:77" gives lectivo "2019" and candidato "77"; an ID without a
                // colon makes fk[1] throw, which ends in the catch block.
                String[] fk = fkCandidato.split(":"); // 0 - lectivo, 1 - candidato

                String codeLetivo = fk[0];
                String codeCandidato = fk[1];
                
                // The individuo join supplies the candidate's name for blocked-candidate rows.
                Candidatos candidato = (Candidatos) Candidatos.getDataSetInstance().query().equals(Candidatos.FK().id().CODELECTIVO(), codeLetivo)
				                                							   		 .equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato)
				                                							   		 .addJoin(Candidatos.FK().individuo(), JoinType.NORMAL)
				                                							   .singleValue();
                
                // The context edition is loaded with its course so its course and institution IDs
                // can key the Prioridade lookup and its course name can fill blocked rows.
                CursoCandEdicao edicao 				= (CursoCandEdicao) CursoCandEdicao.getDataSetInstance()
				                                                                      .query().equals(CursoCandEdicao.FK().ID(), edicaoContexto)
				                                                                              .addJoin(CursoCandEdicao.FK().cursoInstituic(), JoinType.NORMAL)
					                                                                      	  .addJoin(CursoCandEdicao.FK().cursoInstituic().cursos(), JoinType.NORMAL)
						                                                                 .singleValue();
                
                // The target edition supplies the course, institution and edition id used both for
                // the availability check and for the new Prioridade key.
                CursoCandEdicao novaEdicaoCand 		= (CursoCandEdicao) CursoCandEdicao.getDataSetInstance().query().equals(CursoCandEdicao.FK().ID(), novaEdicao)
					                                           														.addJoin(CursoCandEdicao.FK().cursoInstituic(), JoinType.NORMAL)
					                                           																.addJoin(CursoCandEdicao.FK().cursoInstituic().cursos(), JoinType.NORMAL)
					                                           													   .singleValue();
                
                // Finds the candidate's priority row in the old edition by course, institution,
                // lectivo, candidate and context edition.
                Prioridade prioridade 				= (Prioridade) Prioridade.getDataSetInstance().query().equals(Prioridade.FK().id().CODECURSO(), edicao.getCursoInstituic().getCursosId().toString())
				                                                                                   				   .equals(Prioridade.FK().id().CODEINSTITUIC(), edicao.getCursoInstituic().getTableInstituicId().toString())
				                                                                                    			   .equals(Prioridade.FK().id().CODELECTIVO(), codeLetivo)
				                                                                                    			   .equals(Prioridade.FK().id().CODECANDIDATO(), codeCandidato)
				                                                                                    			   .equals(Prioridade.FK().id().EDICAOID(), edicaoContexto).singleValue();
                
                // The stored procedure decides whether the new edition's course at its institution
                // accepts the candidate's registration in that lectivo.
                boolean disponivel = CSSStoredProcedures.cursoDisponivelParaCandidatura(tm.getSession(), novaEdicaoCand.getCursoInstituic().getCursosId(),
                																						candidato.getTableRegCandId(), codeLetivo,																																														
				                                                                            									novaEdicaoCand.getCursoInstituic().getTableInstituicId(), 
				                                                                            									novaEdicaoCand.getId());
                
                // Candidato nao foi admitido, pode mudar para a nova edicao
                if (disponivel && prioridade.getCodeAdmitido().equals('N')) {
                	
                	Prioridade novaPrioridade = new Prioridade();
                	// Only the last three key fields change: lectivo and candidate are kept, while
                	// course, institution and edition come from the new edition.
                	PrioridadeId novaPrioridadeID = new PrioridadeId(prioridade.getId().getCodeLectivo(), prioridade.getId().getCodeCandidato(), 
                														novaEdicaoCand.getCursoInstituic().getCursosId(), 
                														novaEdicaoCand.getCursoInstituic().getTableInstituicId(), 
                														novaEdicaoCand.getId());

                	novaPrioridade.setId(novaPrioridadeID);                	
                	// Every non-key field is copied so that the moved row keeps the candidate's
                	// grades, ordering, state and admission data.
                	novaPrioridade.setNumberMedia(prioridade.getNumberMedia());
                	novaPrioridade.setCodeAdmitido(prioridade.getCodeAdmitido());
                	novaPrioridade.setCodeOrdem(prioridade.getCodeOrdem());
                	novaPrioridade.setNumberMnota(prioridade.getNumberMnota());
                	novaPrioridade.setEstado(prioridade.getEstado());
                	novaPrioridade.setEstadoMedias(prioridade.getEstadoMedias());
                	novaPrioridade.setClassMediaCurso(prioridade.getClassMediaCurso());
                	novaPrioridade.setEmpate(prioridade.getEmpate());
                	novaPrioridade.setUci(prioridade.getUci());
                	novaPrioridade.setTableSituacao(prioridade.getTableSituacao());
                	novaPrioridade.setTableContigente(prioridade.getTableContigente());
                	novaPrioridade.setAdmitidoManualmente(prioridade.getAdmitidoManualmente());
                	novaPrioridade.setUtilizadorAdmitiu(prioridade.getUtilizadorAdmitiu());
                	novaPrioridade.setDataAdmissao(prioridade.getDataAdmissao());
                	
                	// The key cannot be changed in place, so the old row is deleted and the copy
                	// inserted inside the same transaction.
                	Prioridade.getDataSetInstance().delete(prioridade);
                	Prioridade.getDataSetInstance().insert(novaPrioridade);
                	
                } else if (disponivel && prioridade.getCodeAdmitido().equals('S')) {
                	
                	// Admitted candidates ('S') are not moved; they are counted as errors and
                	// listed with the candAdmitido message. A code other than 'N' or 'S' falls
                	// through without being moved or counted.
                	errorCount++;
                	String message = (String) params.get("candAdmitido");
                	
                	GenericBeanAttributes bean = new GenericBeanAttributes();
                	bean.setAttribute("id", candidato.getId().getCodeCandidato());
                	bean.setAttribute("nmCandidato", candidato.getIndividuo().getNome());
                	bean.setAttribute("nmCurso", edicao.getCursoInstituic().getCursos().getNameCurso());
                	bean.setAttribute("motivo", message);
                	candidatosBloqueioTrocaEdicao.add(bean);
                	
                } else if (!disponivel) {
                	
                	// An unavailable course blocks the move whatever the admission code, and the
                	// row carries the cursoIndisponivel reason.
                	errorCount++;
                	String message = (String) params.get("cursoIndisponivel");
                	
                	GenericBeanAttributes bean = new GenericBeanAttributes();
                	bean.setAttribute("id", candidato.getId().getCodeCandidato());
                	bean.setAttribute("nmCandidato", candidato.getIndividuo().getNome());
                	bean.setAttribute("nmCurso", edicao.getCursoInstituic().getCursos().getNameCurso());
                	bean.setAttribute("motivo", message);
                	candidatosBloqueioTrocaEdicao.add(bean);
                }
                
                worker.setCurrent(current++);
              }
              
              // Each successful run replaces the session list, keyed by candidate code, for the
              // blocked-candidates grid.
              context.getSession().getAttributes().put(CANDIDATOS_BLOQUEIO_TROCA_EDICAO, new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", candidatosBloqueioTrocaEdicao));
              // The error count travels back to the page as a string property of the worker
              // result.
              worker.getResult().getProps().put("errorCount", String.valueOf(errorCount));
              worker.setProcessEnded();
            }
            catch (Exception e) {
              // Any failure rolls back, shows the localized error as the action description and
              // marks the process failed, leaving the previous session list unchanged.
              tm.rollback();
              worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
              worker.setProcessFailed();
              e.printStackTrace();
            }
	          }
	        }, context.getSession(), "serverProcessEdicaoLoteCand", paramsForProcess, true
	    ).getResultAndCleanupAfterFinish();
    }  

}
