/*
 * Supplies the AJAX grids of a course configuration screen. getCursos lists all candidate courses
 * with their area, degree, cost centre and currency. The other endpoints are detail grids that
 * depend on request parameters naming the selected course, institution or group, and each returns
 * null when a required key is missing. The averages, grades and contingents grids need both
 * codeCursoParam and codeInstituicaoParam, the institution, groups and themes grids need only the
 * course, and the prerequisite grid needs only codeGrupoParam. Each grid picks its data set, adds
 * its own and joined fields, attaches any action column, filters by its keys and sets a default
 * sort; getAnoLetivoAtual separately resolves the current school year through CSERules.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.css.configuracoes.calcFields.CursosActionsCalcField;
import pt.bratevex.alratro.entities.css.configuracoes.calcFields.CursosCSEActionsCalcField;
import pt.bratevex.alratro.entities.css.configuracoes.calcFields.GrupoPreRequisitosActionsCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.css.AssocGrupoCurso;
import pt.bratevex.alratro.model.data.css.AssocPreReqGrupo;
import pt.bratevex.alratro.model.data.css.AssocTemasCurso;
import pt.bratevex.alratro.model.data.css.ContigCurso;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoCandMedia;
import pt.bratevex.alratro.model.data.css.CursoInstituic;
import pt.bratevex.alratro.model.data.css.NotasCurso;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Lista de Cursos", service="CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Lista de cursos")
@View(target="css/configuracoes/GestaoCurso.jsp")
@Callback
public class GestaoCurso extends AbstractALRATROStage
{
	
	/**
	 * Selected course; it filters the institution, groups and themes grids, and together with
	 * codeInstituicaoParam it filters the averages, grades and contingents grids.
	 */
	@Parameter
	protected Long codeCursoParam;
	
	/**
	 * Selected prerequisite group; only getGrupoPreReq reads it.
	 */
	@Parameter
	protected Long codeGrupoParam;
	
	/**
	 * Selected institution; it is only ever used together with codeCursoParam.
	 */
	@Parameter
	protected Long codeInstituicaoParam;
	
	/**
	 * Message map handed to every action calculated field built in this class.
	 */
	@InjectMessages
	protected Map<String, String>	messages;
	
	@InjectParameterErrors
	protected ParameterErrors		parameterErrors;

	public String getAnoLetivoAtual() throws MissingContextException, RuleGroupException, DataSetException 
	{
		
    	// Returns the code of the current school year from the rule result, or null when the rule
    	// finds none, so callers must handle a missing year.
    	RuleResult<TableLectivo> anoLetivoAtual = CSERules.getInstance(alratro).getAnoLectivoActual();
    	if(anoLetivoAtual.getResult() != null)
			return anoLetivoAtual.getResult().getCodeLectivo();
		
		return null;
	}
	
    @OnAJAX("gestaocurso")
    public IJSONResponse getCursos() throws DataSetException, ALRATROException, ConfigurationException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, BusinessException {
    	JSONResponseDataSetGrid<CursoCand> response = new JSONResponseDataSetGrid<CursoCand>(CursoCand.getDataSetInstance());
    	
    	response.setFields(CursoCand.Fields.values());
    	// codeCurso is added by name on top of the generated Fields, and the default sort below
    	// refers to it by that same name.
    	response.addField("codeCurso");
    		
   		// Left outer joins keep courses that have no area, degree, cost centre or currency; each
   		// join type is set only on the first field read from its related table.
   		response.addField(CursoCand.FK().tableAreaCurso().CODEAREA(),JoinType.LEFT_OUTER_JOIN);
   		response.addField(CursoCand.FK().tableAreaCurso().DESCAREA());
   		    		
   		response.addField(CursoCand.FK().tableGrausCurso().DESCGRAU(),JoinType.LEFT_OUTER_JOIN);
   		response.addField(CursoCand.FK().tableGrausCurso().CODEGRAU());
   			
   		response.addField(CursoCand.FK().tableCcustos().DESCCCUSTO(),JoinType.LEFT_OUTER_JOIN);
   		response.addField(CursoCand.FK().tableCcustos().CODECCUSTO());
   			
   		response.addField(CursoCand.FK().tableMoedas().DESCMOEDA(),JoinType.LEFT_OUTER_JOIN);
   		response.addField(CursoCand.FK().tableMoedas().CODEMOEDA());
   		
   		// Row actions come from CursosActionsCalcField, built from the injected messages.
   		response.addCalculatedField("actions", new CursosActionsCalcField(this.messages));
		
    	response.setHandleRESTActions(true, true, true, true, null);
    	
    	//sort por defeito
    	response.addDefaultSort(new Sort(SortMode.ASCENDING,"codeCurso"));
    	
    	return response;
    }  
    
    @OnAJAX("cursosCse")
    public IJSONResponse getCursosCse() throws DataSetException
    {    
    	// Without a selected course there is nothing to filter by, so no grid is returned.
    	if (codeCursoParam != null)
    	{
    		JSONResponseDataSetGrid<CursoInstituic> response = new JSONResponseDataSetGrid<CursoInstituic>(CursoInstituic.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(CursoInstituic.Fields.values());
	   		response.addField(CursoInstituic.FK().id().CODECURSO());
	   		response.addField(CursoInstituic.FK().id().CODEINSTITUIC());
	   		// The institution and course tables are joined with JoinType.NORMAL, not with the left
	   		// outer joins used in the course grid.
	   		response.addField(CursoInstituic.FK().tableInstituic().DESCINSTITUIC(),JoinType.NORMAL);
	   		response.addField(CursoInstituic.FK().tableInstituic().CODEINSTITUIC());
	   		response.addField(CursoInstituic.FK().cursos().NAMECURSO(),JoinType.NORMAL);
	   		response.addField(CursoInstituic.FK().cursos().CODECURSO());
	   		response.addCalculatedField("actions", new CursosCSEActionsCalcField(messages));
	   		// Only institutions linked to the selected course are listed; the filter value is the
	   		// course code as decimal text.
	   		response.addFilter(new Filter(CursoInstituic.FK().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,CursoInstituic.FK().id().CODECURSO()));
    	
    	
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }  
    
    @OnAJAX("cursosCseCalculoMedias")
    public IJSONResponse getCursosCseCalculoMedias() throws DataSetException
    {    
    	// Averages are filtered by the course-and-institution pair, so both keys must be present
    	// or null is returned.
    	if ((codeCursoParam != null) && (codeInstituicaoParam != null))
    	{
    		JSONResponseDataSetGrid<CursoCandMedia> response = new JSONResponseDataSetGrid<CursoCandMedia>(CursoCandMedia.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(CursoCandMedia.Fields.values());
	   		response.addField(CursoCandMedia.FK().ID());
	   		response.addField(CursoCandMedia.FK().tableRegCand().CODEREGCAND(),JoinType.LEFT_OUTER_JOIN);
	   		response.addField(CursoCandMedia.FK().tableRegCand().DESCREGCAND());
	   		response.addField(CursoCandMedia.FK().CALCULO());
	   		// Course and institution are reached through the cursoInstituic relation, whose
	   		// composite id holds both filter keys.
	   		response.addField(CursoCandMedia.FK().cursoInstituic().id().CODEINSTITUIC(),JoinType.NORMAL);
	   		response.addField(CursoCandMedia.FK().cursoInstituic().id().CODECURSO());
	   		response.addFilter(new Filter(CursoCandMedia.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	   		response.addFilter(new Filter(CursoCandMedia.FK().cursoInstituic().id().CODEINSTITUIC(), FilterType.EQUALS, Long.toString(codeInstituicaoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,CursoCandMedia.FK().tableRegCand().DESCREGABRV()));
    	
    	
    		// Rows are sorted by the regime's abbreviated description, DESCREGABRV, which is not
    		// one of the fields added above.
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }   
    
    @OnAJAX("cursosCseClassificacoes")
    public IJSONResponse getCursosCseClassificacoes() throws DataSetException
    {    
    	// Same two-key guard as the averages grid, since grades are filtered by both course and
    	// institution.
    	if ((codeCursoParam != null) && (codeInstituicaoParam != null))
    	{
    		JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid<NotasCurso>(NotasCurso.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(NotasCurso.Fields.values());
	   		response.addField(NotasCurso.FK().id().CODECURSO());
	   		response.addField(NotasCurso.FK().id().CODEINSTITUIC());
	   		// CODENOTA completes the composite key with course and institution, while the DESCNOTA
	   		// and PROVAING columns come from the joined tableNotas.
	   		response.addField(NotasCurso.FK().id().CODENOTA());
	   		response.addField(NotasCurso.FK().tableNotas().DESCNOTA(),JoinType.NORMAL);
	   		response.addField(NotasCurso.FK().tableNotas().CODENOTA());
	   		response.addField(NotasCurso.FK().tableNotas().PROVAING());
	   		response.addFilter(new Filter(NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	   		response.addFilter(new Filter(NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, Long.toString(codeInstituicaoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,NotasCurso.FK().id().CODENOTA()));
    	
    	
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    } 
    
    @OnAJAX("cursosCseContigentes")
    public IJSONResponse getCursosCseContigentes() throws DataSetException
    {    
    	// Contingents are filtered by course and institution, so both keys are required.
    	if ((codeCursoParam != null) && (codeInstituicaoParam != null))
    	{
    		JSONResponseDataSetGrid<ContigCurso> response = new JSONResponseDataSetGrid<ContigCurso>(ContigCurso.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(ContigCurso.Fields.values());
    		response.addField(ContigCurso.FK().id().CODECURSO());
	   		response.addField(ContigCurso.FK().id().CODEINSTITUIC());
	   		// The composite key also carries the school year, so the same contingent can appear
	   		// once per year for one course and institution.
	   		response.addField(ContigCurso.FK().id().CODELECTIVO());
	   		response.addField(ContigCurso.FK().id().CODECONTIGENTE());
	   		response.addField(ContigCurso.FK().tableContigente().CODECONTIGENTE(),JoinType.NORMAL);
	   		response.addField(ContigCurso.FK().tableContigente().DESCCONTIGENTE());
	   		// anoLetivo is derived from CODELECTIVO by AnoLectivoCalcField, as in the documents
	   		// grid of the contingent screen.
	   		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(ContigCurso.FK().id().CODELECTIVO()));
	   		response.addFilter(new Filter(ContigCurso.FK().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	   		response.addFilter(new Filter(ContigCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, Long.toString(codeInstituicaoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,ContigCurso.FK().tableContigente().DESCCONTIGENTE()));
    	
    	
    		// Rows are ordered by contingent description rather than by code.
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }
    
    @OnAJAX("grupoPreReq")
    public IJSONResponse getGrupoPreReq() throws DataSetException
    {    
    	// This grid is keyed by group only, so the course and institution parameters play no part
    	// here.
    	if (codeGrupoParam != null)
    	{
    		JSONResponseDataSetGrid<AssocPreReqGrupo> response = new JSONResponseDataSetGrid<AssocPreReqGrupo>(AssocPreReqGrupo.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(AssocPreReqGrupo.Fields.values());
	   		response.addField(AssocPreReqGrupo.FK().id().CODEGRUPO());
	   		response.addField(AssocPreReqGrupo.FK().id().CODEPREREQ());
	   		// Both the group and the prerequisite descriptions are joined, so each row shows names
	   		// beside the two codes of its composite key.
	   		response.addField(AssocPreReqGrupo.FK().tableGrupoPr().DESCGRUPOPR(),JoinType.NORMAL);
	   		response.addField(AssocPreReqGrupo.FK().tableGrupoPr().CODEGRUPOPR());
	   		response.addField(AssocPreReqGrupo.FK().tablePreRequisitos().DESCPREREQ(),JoinType.NORMAL);
	   		response.addField(AssocPreReqGrupo.FK().tablePreRequisitos().CODEPREREQ());
	   		response.addFilter(new Filter(AssocPreReqGrupo.FK().id().CODEGRUPO(), FilterType.EQUALS, Long.toString(codeGrupoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,AssocPreReqGrupo.FK().id().CODEGRUPO()));
    	
    	
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }    
    
    @OnAJAX("grupos")
    public IJSONResponse getGrupos() throws DataSetException
    {     	
    	if (codeCursoParam != null)
    	{
    		JSONResponseDataSetGrid<AssocGrupoCurso> response = new JSONResponseDataSetGrid<AssocGrupoCurso>(AssocGrupoCurso.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(AssocGrupoCurso.Fields.values());
	   		response.addField(AssocGrupoCurso.FK().id().CODECURSO());
	   		response.addField(AssocGrupoCurso.FK().id().CODEGRUPO());
	   		response.addField(AssocGrupoCurso.FK().tableGrupoPr().DESCGRUPOPR(),JoinType.NORMAL);
	   		response.addField(AssocGrupoCurso.FK().tableGrupoPr().CODEGRUPOPR());
	   		// Each group row gets actions from GrupoPreRequisitosActionsCalcField; codeGrupoParam,
	   		// read by getGrupoPreReq, arrives as a separate request parameter.
	   		response.addCalculatedField("actions", new GrupoPreRequisitosActionsCalcField(messages));
	   		response.addFilter(new Filter(AssocGrupoCurso.FK().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,AssocGrupoCurso.FK().id().CODEGRUPO()));
    	
    	
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }   
    
    @OnAJAX("temas")
    public IJSONResponse getTemas() throws DataSetException
    {     	
    	// Themes need only the selected course.
    	if (codeCursoParam != null)
    	{
    		JSONResponseDataSetGrid<AssocTemasCurso> response = new JSONResponseDataSetGrid<AssocTemasCurso>(AssocTemasCurso.getDataSetInstance());
    		response.setHandleRESTActions(true, true, true, true, null);
    		response.setFields(AssocTemasCurso.Fields.values());
	   		response.addField(AssocTemasCurso.FK().id().CODECURSO());
	   		response.addField(AssocTemasCurso.FK().id().CODETEMA());
	   		response.addField(AssocTemasCurso.FK().tableTemas().CODETEMA(),JoinType.NORMAL);
	   		response.addField(AssocTemasCurso.FK().tableTemas().DESCTEMA());
    		// The regime uses a left outer join so themes without a regime still appear, while the
    		// theme table above uses a normal join.
    		response.addField(AssocTemasCurso.FK().tableRegCand().DESCREGABRV(),JoinType.LEFT_OUTER_JOIN);
    		response.addField(AssocTemasCurso.FK().tableRegCand().CODEREGCAND());
	   		response.addFilter(new Filter(AssocTemasCurso.FK().id().CODECURSO(), FilterType.EQUALS, Long.toString(codeCursoParam)));
	    	
	    	//sort por defeito
	    	response.addDefaultSort(new Sort(SortMode.ASCENDING,AssocTemasCurso.FK().id().CODETEMA()));
    	
    	
    		return response;
    	}
    	else
    	{
    		return null;
    	}
    }    
}
