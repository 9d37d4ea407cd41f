/*
 * Serves the AJAX endpoints of a page that manages "turmas únicas" (TurmasCurso records) and links
 * them to class records (Turma) through TurmasTurdis rows. The turmasCurso grid lists and edits
 * turmas únicas, and cursosPlanosRamos and periodosLetivos fill its tree and combo box.
 * listaUCTurmas lists the Turma rows that fit the chosen turma única and are not yet linked to it.
 * serverProcessAssociarTurmas then inserts one link for each row selected in that grid, and
 * turmasassociadas lists and edits the existing links. The request parameters bound to the fields
 * carry the chosen turma única and course/plan/branch between calls. The association process reads
 * the listaUCTurmas selection from the session, so that grid must be loaded and rows selected
 * first.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields.TableDiscipCalcField;
import pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields.TurmasUnicasCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.cse.TurmasTurdis;
import pt.bratevex.alratro.model.data.cse.TurmasTurdisId;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;

/**
 * Stage que permite a gestão das turmas únicas: a sua criação/edição e eliminação
 * e a sua associação a turmas.
 */
@StageDefinition( name="Lista de Turmas únicas",
				  service="CSEGestaoLetivaService")
@BusinessNode( name = "AlraTro BO/CSE/Gestão Letiva/Períodos Letivos/Gestão de turmas únicas")
@View( target = "cse/gestaoletiva/GestaoTurmasUnicas.jsp")
@Callback
public class GestaoTurmasUnicas extends AbstractALRATROStage {

	@Parameter
    protected String anoLetivo;
	
	@Parameter
	protected Long codeCurso;
	
	/**
	 * Colon-separated course/plan/branch key: element 1 is the plan and element 2 the branch.
	 * Element 0 is not read here.
	 */
	@Parameter
	protected String filtroCursoPlanoRamo;
	
	/**
	 * Colon-separated key "year:course:turmaÚnica". It is used whole as the TurmasCurso dataset
	 * key and split into its parts in getListaUCTurmas.
	 */
	@Parameter
	protected String filtroTurmaUnicaID;
	
	/**
	 * Identifier of the turma única whose associations turmasassociadas shows, and whose key parts
	 * it copies into new links.
	 */
	@Parameter
	protected String turmaUnicaID;
	
	@ParameterBean( linkToForm = "formturmasUnicas")
	protected TurmasCurso turmasCurso;
	
	/**
	 * Builds a tree of active plans, with their active branches as children, for the course given
	 * in the "codecurso" request parameter.
	 */
	@OnAJAX("cursosPlanosRamos")
	public IJSONResponse getCursosPlanosRamos(IDIFContext context) throws Exception {
		String curso;
		JSONResponseDataSetTree<Ramos> response = new JSONResponseDataSetTree<Ramos>(Ramos.getDataSetInstance(), true);
		response.addJoin(Ramos.FK().planos().cursos(), JoinType.NORMAL);
		// A left outer join, so plans without an academic year are kept and can match the isNull
		// branch of the filter set below.
		response.addJoin(Ramos.FK().planos().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
		response.addChildren(Ramos.FK().planos().id().path(), Ramos.FK().planos().NAMEPLANO());
		response.addChildren(Ramos.FK().id().path(), "nameRamo");
		response.addFilter(new Filter(Ramos.FK().planos().cursos().CODEACTIVO(),FilterType.EQUALS,"S"));
		response.addFilter(new Filter(Ramos.FK().planos().CODEACTIVO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		// Keeps plans whose year code is at most the current one, or plans that have no year at
		// all.
		response.addFilterSet(ConditionOperator.OR)
				.lesserOrEqualsThan(Ramos.FK().planos().tableLectivo().CODELECTIVO(), getCurrentCodeAnoLetivo())
				.isNull(Ramos.FK().planos().tableLectivo().CODELECTIVO());
		curso = (String)this.context.getRequest().getParameter("codecurso");
		response.addFilter(new Filter(Ramos.FK().planos().id().CODECURSO(), FilterType.EQUALS, curso));
		return response;
	}
	
	@OnAJAX("listaUCTurmas")
    public IJSONResponse getListaUCTurmas(IDIFContext context)
	    throws Exception {
		
	    JSONResponseDataSetGrid<Turma> response = null ;
	    // Without both filters the method returns null, so the grid gets no data set until a turma
	    // única and a course/plan are chosen.
	    if (filtroTurmaUnicaID != null && filtroCursoPlanoRamo != null) {
	    	
		    response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());
	
	    	response.addField(Turma.FK().id().path());
	    	response.addField(Turma.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO());
	    	response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
	    	response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
	    	response.addField(Turma.FK().tableDiscip().CODEDISCIP());
	    	response.addField(Turma.FK().tableDiscip().DESCDISCIP());
	    	response.addField(Turma.FK().id().CODETURMA());
	    	response.addField(Turma.FK().tableRegimeFreq().CODEREGIME(), JoinType.LEFT_OUTER_JOIN);
	
	    	// Loads the selected turma única; its period, regime and codeASCur narrow the class
	    	// list further down.
	    	TurmasCurso turmaUnica     = (TurmasCurso) alratro.getCSE().getTurmasCursoDataSet().get(filtroTurmaUnicaID);
	    	// For example, "X:45:T1" gives year "X", course "45" and turma única "T1". These
	    	// locals hide the fields of the same names.
	    	String[]     filtroTurmaUnicaIDSplitted = filtroTurmaUnicaID.split(":"); 
	    	String[]     filtroCriarTurmaCursoPlanoRamoSplitted;
	    	String       anoLetivo = filtroTurmaUnicaIDSplitted[0];
	    	String       codeCurso = filtroTurmaUnicaIDSplitted[1];
	    	String       turmaUnicaID = filtroTurmaUnicaIDSplitted[2];
	    	
	    	response.addFilter(new Filter(Turma.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivo));
	    	
	    	// For "45:P1:R2", the plan is P1 and the branch is R2. A value with no colon adds
	    	// neither restriction.
	    	filtroCriarTurmaCursoPlanoRamoSplitted = filtroCursoPlanoRamo.split(":");
	    	
	    	// Request and stored values are embedded as escaped string literals in the SQL filter
	    	StringBuffer fltPE = new StringBuffer();
	    	
	    	// The discipline must belong to the course's plan. When a plan discipline belongs to
	    	// an optional group, nvl takes the option's discipline instead, and the (+) outer join
	    	// keeps plan rows that have no option.
	    	fltPE.append("{" + Turma.FK().tableDiscip().CODEDISCIP() + "}\n");
	    	fltPE.append("         in (select nvl(op.cd_discip, pd.cd_discip)\n");
	    	fltPE.append("             from   vwplandisc pd, vwdisopc op\n");
	    	fltPE.append("             where  pd.cd_grupo = op.cd_grupo(+)\n");
	    	fltPE.append("             and    pd.cd_curso = '" + codeCurso.replace("'", "''") + "'\n");
	    	
	
	    	if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 1) {
	    		String codePlano;
	    		String codeRamo;
	    		codePlano = filtroCriarTurmaCursoPlanoRamoSplitted[1];
	    		fltPE.append("             and    pd.cd_plano = '" + codePlano.replace("'", "''") + "'\n");
	    		if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 2) {
	    			codeRamo = filtroCriarTurmaCursoPlanoRamoSplitted[2];
	    			fltPE.append("             and    pd.cd_ramo  = '" + codeRamo.replace("'", "''") + "'\n");
	    		}
	    	}
	    	fltPE.append(")\n");
	    	
	    	// When the turma única has a period, the class period must be one of the periods
	    	// associated with it in vwperiodos_visualizacao.
	    	if (turmaUnica.getTablePeriodos() != null) {
		    	fltPE.append("and {" + Turma.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO() + "} in\n");
		    	fltPE.append("    (select cd_duracao_assoc\n");
		    	fltPE.append("     from   vwperiodos_visualizacao\n");
		    	fltPE.append("     where  cd_duracao = '" + String.valueOf(turmaUnica.getTablePeriodos().getCodePeriodo()).replace("'", "''")+"')\n");
	    	}
	    	// Classes with no regime pass as well as those whose regime matches the turma única.
	    	if (turmaUnica.getTableRegimeFreq() != null) {
		    	fltPE.append("and ({" + Turma.FK().tableRegimeFreq().CODEREGIME() + "} = '" + String.valueOf(turmaUnica.getTableRegimeFreq().getCodeRegime()).replace("'", "''") +"' or\n");
		    	fltPE.append("     {" + Turma.FK().tableRegimeFreq().CODEREGIME() + "} is null)\n");
	    	}
	    	// Only applied when the turma única has a codeASCur; a class with a null codeASCur
	    	// still passes.
	    	if (turmaUnica.getCodeASCur() != null) {
		    	fltPE.append("and ({codeASCur} = " + turmaUnica.getCodeASCur() +" or \n");
		    	fltPE.append("     {codeASCur} is null)\n");
	    	}
	    	// Leaves out classes already linked to this turma única. Year, duration, discipline
	    	// and class are concatenated on both sides so that the four-part key can be compared
	    	// as one value.
	    	fltPE.append("and ({" + Turma.FK().id().CODELECTIVO()+"}||{" + Turma.FK().id().CODEDURACAO()+"}||{" + Turma.FK().id().CODEDISCIP()+"}||{" + Turma.FK().id().CODETURMA()+"}) not in\n");
	    	fltPE.append("    (select cd_lectivo || periodo || cd_discip || turma\n");
	    	fltPE.append("     from   vwturmas_turdis td\n");
	    	fltPE.append("     where  td.cd_lectivo  = '" + anoLetivo.replace("'", "''") + "'\n");
	    	fltPE.append("     and    td.cd_curso    = '" + codeCurso.replace("'", "''") + "'\n");
	    	fltPE.append("     and    td.turma_unica = '" + turmaUnicaID.replace("'", "''") + "')\n");
	    
	    	response.addFilter(new Filter(FilterType.EXTENDED_SQL, fltPE.toString()));
	    	
	        response.sortBy(Turma.FK().tableDiscip().CODEDISCIP(), SortMode.ASCENDING);
	        
	        // Every REST action is turned off, so this grid is read-only and serves only to select
	        // rows.
	        response.setHandleRESTActions(false, false, false, false, null);
	    }
	    return response;
    }

	/**
	 * Lists the periods flagged "S" for enrolment in the academic year given by the "codeletivo"
	 * request parameter.
	 */
	@OnAJAX("periodosLetivos")
	public IJSONResponseComboBox getPeriodosLetivos() {
		String letivo;
		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(TablePeriodos.getDataSetInstance(), "descPeriodo");
		letivo = (String)context.getRequest().getParameter("codeletivo");
		response.addFilter(new Filter(TablePeriodos.FK().tablePeriodolectivos().CODEINSCRICAO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter(TablePeriodos.FK().tablePeriodolectivos().id().CODELECTIVO(), FilterType.EQUALS, letivo));
		return response;
	}

    @SuppressWarnings("unchecked")
	@OnAJAX("turmasassociadas")
	public IJSONResponse getTurmasAssociadas() throws Exception {
		// Grid of the links stored for the turma única in turmaUnicaID, with create, read, update
		// and delete enabled.
		JSONResponseDataSetGrid<TurmasTurdis> response = new JSONResponseDataSetGrid<TurmasTurdis>(TurmasTurdis.getDataSetInstance());
		response.setFields(TurmasTurdis.Fields.values());
		response.addField(TurmasTurdis.FK().id().CODELECTIVO());
		response.addField(TurmasTurdis.FK().id().PERIODO());
		response.addField(TurmasTurdis.FK().id().CODEDISCIP());
		response.addField(TurmasTurdis.FK().id().TURMA());
		response.addField(TurmasTurdis.FK().turma().id().path());
				
		response.addFilter(new Filter(TurmasTurdis.FK().turmasCurso().id().path(), FilterType.EQUALS, turmaUnicaID));
		
		// On an insert, the body only names the chosen class. The composite key is filled in here
		// from the turma única and that class.
		if (context.getRequest().getRestAction() == RESTAction.POST) {

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			TurmasCurso turmaUnica = new TurmasCurso();
			// setAttributeFromString parses the identifier string into the composite id read
			// below.
			turmaUnica.setAttributeFromString("id", turmaUnicaID);
			
			Turma       turma      = new Turma();
			turma.setAttributeFromString("id", params.get(TurmasTurdis.FK().turma().id().path().toString()));

			// The year, course and turma única parts come from the turma única. The course code is
			// a long and is stored as text.
			params.put(TurmasTurdis.FK().id().CODELECTIVO(), turmaUnica.getId().getCodeLectivo());
			params.put(TurmasTurdis.FK().id().CODECURSO(),   Long.toString(turmaUnica.getId().getCodeCurso()));
			params.put(TurmasTurdis.FK().id().TURMAUNICA(),  turmaUnica.getId().getTurmaUnica());

			// The class's duration code becomes the link's PERIODO, and its discipline and class
			// code fill the remaining key parts.
			params.put(TurmasTurdis.FK().id().PERIODO(),     turma.getId().getCodeDuracao());
			params.put(TurmasTurdis.FK().id().CODEDISCIP(),  Long.toString(turma.getId().getCodeDiscip()));
			params.put(TurmasTurdis.FK().id().TURMA(),       turma.getId().getCodeTurma());

			response.addDefaultValueForNewRecords(TurmasTurdis.FK().turmasCurso().id().path(), turmaUnicaID);

		}
		
		// Adds a discipline description, computed from the link's discipline code, for display.
		response.addCalculatedField("descDiscipCalc", new TableDiscipCalcField(TurmasTurdis.FK().id().CODEDISCIP()));
		
		response.setHandleRESTActions(true,true,true,true);
		
		// Filtered by the turma única's year, not by the class's year.
		applyAnoLetivoFilter(context, response, TurmasTurdis.FK().turmasCurso().id().CODELECTIVO());
		return response;
	}
	
	/**
	 * Grid for listing, creating, editing and deleting turmas únicas, filtered by year and course.
	 */
	@OnAJAX("turmasCurso")
	public IJSONResponse getTurmasCurso() throws Exception {
		JSONResponseDataSetGrid<TurmasCurso> response = new JSONResponseDataSetGrid<TurmasCurso>(TurmasCurso.getDataSetInstance());
		response.setHandleRESTActions(true,true,true,true);
		
		response.addFields(TurmasCurso.Fields.values());
		response.addField(TurmasCurso.FK().id().CODELECTIVO());
		response.addField(TurmasCurso.FK().id().CODECURSO());
		response.addField(TurmasCurso.FK().id().TURMAUNICA());
		
		response.addField("descTurmaUnica");
		response.addField("codeASCur");
		response.addField("dispEscOrd");
		response.addField("estado");
		
		// Regime and period are optional on a turma única, so left outer joins keep rows that lack
		// them. The course join is a normal one.
		response.addField(TurmasCurso.FK().tableRegimeFreq().CODEREGIME(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TurmasCurso.FK().tableRegimeFreq().DESCREGIME());
		
		response.addField(TurmasCurso.FK().tablePeriodos().CODEPERIODO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TurmasCurso.FK().tablePeriodos().DESCPERIODO());

		response.addField(TurmasCurso.FK().cursos().NAMECURSO(), JoinType.NORMAL);
		
		// Shows the course as code and name joined by " - ", for example "45 - Name".
		response.addCalculatedField("curso", 
				new ConcatenateFields(	TurmasCurso.FK().id().CODECURSO() + "," + TurmasCurso.FK().cursos().NAMECURSO(),
											" - ")
				);
		
		response.addCalculatedField("actions", new TurmasUnicasCalcField(messages));
		
		applyAnoLetivoFilter(context, response, TurmasCurso.FK().id().CODELECTIVO());
		applyCursoFilter(context, response, TurmasCurso.FK().id().CODECURSO());

		// Year and course always sort in descending order first. The user's sort can only replace
		// the default ordering by turma única.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, TurmasCurso.FK().id().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, TurmasCurso.FK().id().CODECURSO()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmasCurso.FK().id().TURMAUNICA()));
		
		// Turma única codes are stored in upper case, so a new "t1" is saved as "T1".
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String              turmaUnicaUpper;
			
			turmaUnicaUpper = params.get("id.turmaUnica").toUpperCase();
			params.put("id.turmaUnica", turmaUnicaUpper);
		}

		return response;
	}

	
	/**
	 * Runs the association as a worker process and returns its result. The map carries the context
	 * and the turma única key into the executor.
	 */
	@SuppressWarnings("unchecked")
    @OnAJAX("serverProcessAssociarTurmas")
	public ServerProcessResult serverProcessAssociarTurmas() throws Exception {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLectivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("turmaUnicaID", filtroTurmaUnicaID);

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext    context       = (IDIFContext) params.get("context");
					String         turmaUnicaID  = (String) params.get("turmaUnicaID");
					TurmasCurso    turmaUnica    = (TurmasCurso)alratro.getCSE().getTurmasCursoDataSet().get(turmaUnicaID);
					// Reads the rows the user selected in the listaUCTurmas grid, using the
					// session key made of this class's simple name and the grid id.
					List<String>   listaUCTurmas = GridSelectionHandler.getSelectionHandler(context.getSession(), GestaoTurmasUnicas.class.getSimpleName(), "listaUCTurmas").getSelectedRecordsIDList();
					List<Exception> exceptions = new ArrayList<Exception>();
					int             total = listaUCTurmas.size();
					int             count = 0;
					
					worker.setTotal(Integer.valueOf(total));
					// Each selected class gets a TurmasTurdis whose key joins the turma única's
					// year, course and code with the class's discipline, class code and duration.
					for (String rec : listaUCTurmas) {
						try {
							Turma turma = (Turma)alratro.getCSE().getTurmaDataSet().get(rec);

							TurmasTurdisId id = new TurmasTurdisId();
							id.setCodeLectivo(turmaUnica.getId().getCodeLectivo());
							id.setCodeCurso(turmaUnica.getId().getCodeCurso());
							id.setTurmaUnica(turmaUnica.getId().getTurmaUnica());
							
							id.setCodeDiscip(turma.getId().getCodeDiscip());
							id.setTurma(turma.getId().getCodeTurma());
							id.setPeriodo(turma.getId().getCodeDuracao());
							
							TurmasTurdis novaAssociacao = new TurmasTurdis();
							novaAssociacao.setId(id);
							novaAssociacao.setTurmasCurso(turmaUnica);
							novaAssociacao.setTurma(turma);
							alratro.getCSE().getTurmasTurdisDataSet().insert(novaAssociacao);
						} catch (Exception e) {
							// A failed insert does not stop the loop; its exception is kept so it
							// can be reported after all rows have been tried.
							exceptions.add(e);
						}
						// Progress is reported before count is incremented, so it runs from 0 to
						// total - 1.
						worker.notify("Executing...", count++, total);
					}
					// With failures, the description becomes the "situacaoAssociacaoTurmas"
					// message followed by an HTML list of distinct error texts. The process is
					// then marked failed, even if some inserts succeeded.
					if (exceptions.size() > 0)
					{
						List<String>   msgs = new ArrayList<String>();
						String         description = (String)messages.get("situacaoAssociacaoTurmas");
						
						description = description + "<ul>";
						for (Exception e : exceptions) {
							String desc = HibernateUtil.getMessage(e, GestaoTurmasUnicas.this.context.getLanguage()).getMessage();
							
							if (!msgs.contains(desc))
							{
								description = description + "<li>" + desc + "</li>";
								msgs.add(desc);
							}
						}
						description = description + "</ul>";

						worker.setActionDescription(description);
						worker.setProcessFailed();
					}
					else {
						worker.setProcessEnded();
					}

				} catch (Exception e) {
					// Errors outside the per-row loop, such as loading the turma única or the
					// selection, end the process as failed with the translated message.
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), "serverProcessAssociarTurmas", paramsForProcess, true)
		.getResultAndCleanupAfterFinish();

		return result;
	}

}
