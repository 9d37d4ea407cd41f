/*
 * Backs the class assessment screen with four AJAX handlers. The gestaoturmas grid lists and edits
 * Avaturma rows filtered by the institution, year, period, UC and class held in context. The
 * conjuntosEpocaAvaliacao list and the media grid both read TurmaMedia rows for one class
 * assessment, identified by six session-scoped code parameters. The media grid needs all six to be
 * set and numbers new sets itself. The turmas combo offers class codes. The addEpocaAvaliacaoForm
 * fields take their N/E choices from getOpcoesSelecaoConjunto.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields.GestaoExamesTurmaCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.AvaturmaId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaMedia;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Lista de entidades Avaturma de uma UC
 */
@StageDefinition(name = "Lista de Avaturmas da UC", service = "CSEGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de exames turma")
@View(target="cse/gestaoletiva/GestaoExamesTurma.jsp")
@Callback
public class GestaoExamesTurma extends AbstractALRATROStage {
	
	/**
	 * Bound to the insertAvaturma form.
	 */
	@ParameterBean(linkToForm = {"insertAvaturma"})
	protected Avaturma avaturma;
	
    /**
     * Session scope keeps these six codes across separate AJAX requests;
     * getConjuntosEpocaAvaliacao and getMedia filter on all of them.
     */
    @Parameter(scope = ParameterScope.SESSION)
    protected String codeAvaliaParam;
    
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeDiscipParam;
	
    @Parameter(scope = ParameterScope.SESSION)
    protected String codeDuracaoParam;
    
    @Parameter(scope = ParameterScope.SESSION)
    protected String codeGruavaParam;
    
    @Parameter(scope = ParameterScope.SESSION)
    protected String codeLetivoParam;

	@Parameter(scope = ParameterScope.SESSION)
	protected String codeTurmaParam;
	
	/**
	 * Required on addEpocaAvaliacaoForm, but the rule on selecaoConjunto hides it when that
	 * selection is "N".
	 */
	@Parameter(linkToForm = "addEpocaAvaliacaoForm", constraints = { "required" })
	protected String conjuntopicker;

	@Parameter(linkToForm = "addEpocaAvaliacaoForm", constraints = { "required" })
	protected String epocaAvaliacaoPicker;
	
	/**
	 * The set picker is hidden when the selection is "N"; the options offered are "N" for a new
	 * set and "E" for an existing one.
	 */
	@Parameter(linkToForm = "addEpocaAvaliacaoForm", constraints = { "required" })
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "N", parameters = { "conjuntopicker" })
	protected String selecaoConjunto;
	
	/**
	 * Bound to the mediaGridForm, the form behind the media grid.
	 */
	@ParameterBean(linkToForm = {"mediaGridForm"})
	protected TurmaMedia turmaMedia;
	
    /**
     * Grid of Avaturma rows with REST actions; on POST it also rewrites key values in the request
     * body before returning.
     */
    @OnAJAX("gestaoturmas")
    public IJSONResponse getAvaturmas() throws Exception {
    	JSONResponseDataSetGrid<Avaturma> response = new JSONResponseDataSetGrid<Avaturma>(
        		alratro.getCSE().getAvaturmaDataSet());
        response.setFields(Avaturma.Fields.values());
        response.addFields(Avaturma.FK().id().path(), AvaturmaId.Fields.values());
        
        response.addField(Avaturma.FK().turma().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(Avaturma.FK().turma().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
        response.addField(Avaturma.FK().turma().tableDiscip().DESCDISCIP());
        response.addField(Avaturma.FK().turma().cursos().CODECURSO());
        response.addField(Avaturma.FK().tableEpoava().id().path());
        response.addField(Avaturma.FK().tableEpoava().DESCAVALIA());
        
        response.setHandleRESTActions(true, true, true, true);
        
        // Left outer joins keep Avaturma rows even when the class has no course, or the UC, course
        // or assessment type has no institution row.
        response.addJoin(Avaturma.FK().turma().tableDiscip().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Avaturma.FK().turma().cursos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Avaturma.FK().turma().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Avaturma.FK().tableEpoava(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Avaturma.FK().tableEpoava().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Avaturma.FK().turma().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN);
        
        // The actions column is rendered by GestaoExamesTurmaCalcField using the stage messages.
        response.addCalculatedField("actions", new GestaoExamesTurmaCalcField(messages));
        // Yields "false" only when the row's assessment code is 99 and "true" otherwise, e.g. code
        // 99 gives "false" and code 1 gives "true"; a null order field makes the column unsortable
        // by it.
        response.addCalculatedField("momentoCalcMediaReadOnly", new AbstractCalcField() {
            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                Avaturma registo = (Avaturma) record;
                Boolean readonly = true;
                if(registo.getId().getCodeAvalia() == 99L){
                	readonly = false;
                }
                return readonly.toString();
            }
        });
        
        // Context filters narrow the rows to the selected institution, year, period, UC and class.
        applyInstituicFilter(context, response, Avaturma.FK().turma().tableDiscip().tableInstituic().CODEINSTITUIC());       
        applyAnoLetivoFilter(context, response, Avaturma.FK().id().CODELECTIVO());
        applyPeriodoFilter(context, response, Avaturma.FK().id().CODEDURACAO());
        applyUCFilter(context, response, Avaturma.FK().id().CODEDISCIP());
        applyTurmaFilter(context, response, new String[] { Avaturma.FK().id().CODETURMA() });
        
		//Maiusculas
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
        String codeAvaturma = params.get(Avaturma.FK().id().CODETURMA());
        if(StringUtils.isNotBlank(codeAvaturma)){
        	params.put(Avaturma.FK().id().CODETURMA(), codeAvaturma.toUpperCase());
        }
        
        //Periodo lectivo UC Gruava Avalia
        if (context.getRequest().getRestAction() == RESTAction.POST) {
        	params.put(Avaturma.FK().id().CODELECTIVO(), getCurrentCodeAnoLetivo());
        	params.put(Avaturma.FK().id().CODEDISCIP(), StringUtils.toStringOrNull(globalUC));
        	
            // The chosen assessment type id arrives as "group:code"; only an exact two-part value
            // is split, e.g. "3:99" gives CODEGRUAVA 3 and CODEAVALIA 99, and any other shape
            // leaves both keys as sent.
            String epoAvaID = params.get(Avaturma.FK().tableEpoava().id().path());
            if (epoAvaID != null) {
            	String[] parts = epoAvaID.split(":");
            	if(parts.length == 2){
            		params.put(Avaturma.FK().id().CODEGRUAVA(), parts[0]);
            		params.put(Avaturma.FK().id().CODEAVALIA(), parts[1]);
            	}
            }
        }
        
        // Default order runs through the key columns: year, duration, UC, class, group,
        // assessment.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODELECTIVO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODEDISCIP()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODETURMA()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODEGRUAVA()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODEAVALIA()));
        
        return response;
	}
    
    /**
     * Lists each distinct set number already stored for the class assessment held in the session
     * parameters, highest first.
     */
    @OnAJAX("conjuntosEpocaAvaliacao")
    public IJSONResponse getConjuntosEpocaAvaliacao() throws Exception {
    	
        JSONResponseDataSetGrid<TurmaMedia> response = new JSONResponseDataSetGrid<TurmaMedia>(TurmaMedia.getDataSetInstance());

        response.addField(TurmaMedia.FK().id().CONJUNTO());
        response.addFilter(new Filter(TurmaMedia.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
        response.addFilter(new Filter(TurmaMedia.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracaoParam));
        response.addFilter(new Filter(TurmaMedia.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipParam));
        response.addFilter(new Filter(TurmaMedia.FK().id().CODETURMA(), FilterType.EQUALS, codeTurmaParam));
        response.addFilter(new Filter(TurmaMedia.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruavaParam));
        response.addFilter(new Filter(TurmaMedia.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvaliaParam));
        response.setDistinct(true);
        
        response.sortBy(TurmaMedia.FK().id().CONJUNTO(), SortMode.DESCENDING);

        return response;
    }
    
	/**
	 * Returns no response unless all six session codes are set, so the client must select a class
	 * assessment first.
	 */
	@OnAJAX("media")
	public IJSONResponse getMedia() throws DataSetException {
		if (codeLetivoParam != null && codeDiscipParam != null && codeDuracaoParam != null
				&& codeTurmaParam != null && codeGruavaParam != null && codeAvaliaParam != null) {
			JSONResponseDataSetGrid<TurmaMedia> response = new JSONResponseDataSetGrid<TurmaMedia>(
					TurmaMedia.getDataSetInstance());
	        // Five-argument variant of the REST switch with a null final argument.
	        response.setHandleRESTActions(true, true, true, true, null);
			response.setFields(TurmaMedia.Fields.values());
			response.addField(TurmaMedia.FK().id().CODEAVALIA());
			response.addField(TurmaMedia.FK().id().CODEAVALIAORI());
			response.addField(TurmaMedia.FK().id().CODEDISCIP());
			response.addField(TurmaMedia.FK().id().CODEDURACAO());
			response.addField(TurmaMedia.FK().id().CODEGRUAVA());
			response.addField(TurmaMedia.FK().id().CODEGRUAVAORI());
			response.addField(TurmaMedia.FK().id().CODELECTIVO());
			response.addField(TurmaMedia.FK().id().CODETURMA());
			response.addField(TurmaMedia.FK().id().CONJUNTO());
			// Joins the origin assessment type to show its description and id alongside each row.
			response.addField(TurmaMedia.FK().tableEpoavaByTurmaMediaEpoavaOriFk().DESCAVALIA(), JoinType.NORMAL);
			response.addField(TurmaMedia.FK().tableEpoavaByTurmaMediaEpoavaOriFk().id().CODEAVALIA());
			response.addField(TurmaMedia.FK().tableEpoavaByTurmaMediaEpoavaOriFk().id().CODEGRUAVA());
			response.addFilter(new Filter(TurmaMedia.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
			response.addFilter(new Filter(TurmaMedia.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipParam));
			response.addFilter(new Filter(TurmaMedia.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracaoParam));
			response.addFilter(new Filter(TurmaMedia.FK().id().CODETURMA(), FilterType.EQUALS, codeTurmaParam));
			response.addFilter(new Filter(TurmaMedia.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruavaParam));
			response.addFilter(new Filter(TurmaMedia.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvaliaParam));
			
			// The mandatory sort by set number applies ahead of the default sorts, keeping a set's
			// rows together.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, TurmaMedia.FK().id().CONJUNTO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmaMedia.FK().id().CODEGRUAVA()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmaMedia.FK().id().CODEAVALIA()));
	        // New rows get the six session codes, so they belong to the selected class assessment.
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODELECTIVO(), codeLetivoParam);
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODEDURACAO(), codeDuracaoParam);
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODEDISCIP(), codeDiscipParam);
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODETURMA(), codeTurmaParam);
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODEGRUAVA(), codeGruavaParam);
	        response.addDefaultValueForNewRecords(TurmaMedia.FK().id().CODEAVALIA(), codeAvaliaParam);
			
	        // On creation, a set value of "N" in any case asks for a new set number.
	        if (context.getRequest().getRestAction() == RESTAction.POST) {
	        	Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		        String codeConjunto = params.get("id.conjunto");
		        if(StringUtils.isNotBlank(codeConjunto) && "N".equalsIgnoreCase(codeConjunto)){
	        		Long newCodeConjunto = 1L;
	        		// Reads the highest existing set number for the same six codes, since the
	        		// query is sorted descending.
	        		Long maxConjunto = (Long) TurmaMedia.getDataSetInstance().query()
							.addField(TurmaMedia.FK().id().CONJUNTO())
							.equals(TurmaMedia.FK().id().CODELECTIVO(), codeLetivoParam)
							.equals(TurmaMedia.FK().id().CODEDURACAO(), codeDuracaoParam)
							.equals(TurmaMedia.FK().id().CODEDISCIP(), codeDiscipParam)
							.equals(TurmaMedia.FK().id().CODETURMA(), codeTurmaParam)
							.equals(TurmaMedia.FK().id().CODEGRUAVA(), codeGruavaParam)
							.equals(TurmaMedia.FK().id().CODEAVALIA(), codeAvaliaParam)
							.sortBy(TurmaMedia.FK().id().CONJUNTO(), SortMode.DESCENDING)
					        .singleValueSelectedColumns();
	        		// New number is that maximum plus one, or 1 when no set exists yet, e.g. sets
	        		// 1, 2, 3 give 4.
	        		if(maxConjunto != null){
	        			newCodeConjunto = maxConjunto+1;
	        		}
	        		params.put("id.conjunto", newCodeConjunto.toString());
		        }
	        }

			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Choices for selecaoConjunto: "N" for a new set and "E" for an existing one, labelled from
	 * the "novo" and "existente" messages.
	 */
	public List<Option<String>> getOpcoesSelecaoConjunto() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("N", messages.get("novo")));
		result.add(new Option<String>("E", messages.get("existente")));
		return result;
	}
	
    /**
     * Combo box of class codes for the year and UC in context.
     */
    @OnAJAX("turmas")
    public IJSONResponse getTurmas() throws Exception {
        JSONResponseDataSetComboBox<Turma> response = new JSONResponseDataSetComboBox<Turma>(context,
                alratro.getCSE().getTurmaDataSet(), Turma.FK().id().CODETURMA());
        response.setKeyField(Turma.FK().id().CODETURMA());
        // Distinct collapses repeated codes, since the key field is only the class code and not
        // the full Turma id.
        response.setDistinct(true);
        
        applyAnoLetivoFilter(context, response, Turma.FK().id().CODELECTIVO());
        applyUCFilter(context, response, Turma.FK().id().CODEDISCIP());
        
        return response;
    }
}
