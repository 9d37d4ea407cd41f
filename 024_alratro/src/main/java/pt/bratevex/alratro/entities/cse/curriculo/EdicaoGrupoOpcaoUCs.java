/*
 * Serves the data behind a page for editing the UCs of one option group, and everything attached
 * to each UC. Most handlers are AJAX grid endpoints built on JSONResponseDataSetGrid: each one
 * picks fields, joins, filters and sorts and sets default values for new rows, and the framework
 * then runs the REST action itself. Nearly all of them are scoped by the request parameters
 * codeGrupo and codeDisciplinaAjax, and return null when either key is missing. On POST, the
 * correspondence, equivalence and precedence grids read the JSON body to fill in the next set and
 * level numbers. The formCfgRegInsc load and submit pair finds or creates the option's enrolment
 * configuration row, then saves edits to it.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.LOVProviderCalc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.GrupOpcaoUCActionsCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.CfgRegInsc;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.DisopcaoEpoAva;
import pt.bratevex.alratro.model.data.cse.DisopcaoId;
import pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcao;
import pt.bratevex.alratro.model.data.cse.Opcarea;
import pt.bratevex.alratro.model.data.cse.Opcequiv;
import pt.bratevex.alratro.model.data.cse.Opcprece;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.RegrasInsc;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

@BusinessNode(name="AlraTro BO/CSE/Currículo/Cursos/Manutenção de grupos de opção e a sua estrutura curricular")
@StageDefinition(
	name="Lista das UCs do Grupo de Opção",
	service="CSECurriculoService"
)
@View(
	target="cse/curriculo/EdicaoGrupoOpcaoUCs.jsp"
)
public class EdicaoGrupoOpcaoUCs extends AbstractALRATROStage {

	/**
	 * Bean bound to the formCfgRegInsc form; submitFormCfgRegInsc merges it into the stored row
	 * found by its id.
	 */
	@ParameterBean(
			linkToForm="formCfgRegInsc"
		)
	protected CfgRegInsc cfgRegInsc;
	
	/**
	 * Checkbox from ucEctsPeriodoGridForm; when true, tablePeriodosAjax limits periods to the
	 * session value periodosDisponiveis.
	 */
	@Parameter(
		linkToForm = "ucEctsPeriodoGridForm"
	)
	protected Boolean chkapenasUCDisponivel;
	
	/**
	 * Course key for the planoUCsPicker grid, which is only built when this and codePlanoPicker
	 * are both present.
	 */
	@Parameter
	protected String  codeCursoPicker;
	
	/**
	 * Key of the selected UC inside the group; together with codeGrupo it scopes every per-UC
	 * grid.
	 */
	@Parameter
	protected Long 	  codeDisciplinaAjax;
	
	/**
	 * Option group key sent as "codeGrupo"; used both as a filter and as a default for new rows in
	 * every group grid.
	 */
	@Parameter(
		id = "codeGrupo"
	)
	protected Long 	  codeGrupo;
	
	@Parameter
	protected Long 	  codePlanoPicker;
	
	@ParameterBean(
		linkToForm="editUC"
	)
	protected Disopcao disopcao;
	
	@ParameterBean(
		linkToForm="grupoUCAreasGridForm"
	)
	protected Opcarea grupoUCAreasGridForm;
	
	@ParameterBean(
		linkToForm="grupoUCEctsPeriodoGridForm"
	)
	protected EctsPeriodoOpcao grupoUCEctsPeriodoGridForm;
	
	/**
	 * Errors the framework collects while binding parameters; submitFormCfgRegInsc saves nothing
	 * when any exist.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Kept in the session, so it holds its value between requests; tablePeriodosAjax reads it
	 * either as the word "none" or as the value of an IN filter.
	 */
	@Parameter(
		scope=ParameterScope.SESSION
	)
	protected String periodosDisponiveis;
	
	/**
	 * Shared base for the correspondence and equivalence grids, which differ only in the
	 * CORRESPONDE flag their callers add. It calls toString on codeGrupo and codeDisciplinaAjax,
	 * so callers must check both for null first, as they do.
	 */
	private JSONResponseDataSetGrid<Opcequiv> getCommonGrupoUCEquiCorrespondecias() throws DataSetException{
		JSONResponseDataSetGrid<Opcequiv> response	=	new JSONResponseDataSetGrid<Opcequiv>(Opcequiv.getDataSetInstance());
		// Turns on all four REST action flags, so the grid can be edited as well as listed.
		response.setHandleRESTActions(true, true, true, true, null);
		
		//	Adicionar valores default quando é inserido um novo registo
		response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODEGRUPO(), codeGrupo);
		response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax);
		
		response.setFields(Opcequiv.Fields.values());
		response.addField(Opcequiv.FK().id().CODEGRUPO());
		response.addField(Opcequiv.FK().id().CODEDISCIP());
		response.addField(Opcequiv.FK().id().NUMBERCONJUNT());
		response.addField(Opcequiv.FK().id().CODENIVEL());
		response.addField(Opcequiv.FK().disopcaoByOpcequivDisopcaoEquFk().tableGrupos().CODEGRUPO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Opcequiv.FK().disopcaoByOpcequivDisopcaoEquFk().tableDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Opcequiv.FK().plandisc().id().CODECURSO());
		response.addField(Opcequiv.FK().plandisc().id().CODEPLANO());
		response.addField(Opcequiv.FK().plandisc().id().CODERAMO());
		response.addField(Opcequiv.FK().plandisc().id().CODEDISCIP());
		// DISCIPLINA shows the description of the linked option UC when there is one, otherwise
		// that of the plan UC, otherwise an empty string, so either kind of target gets a label.
		response.addCalculatedField("DISCIPLINA", new NVL(Opcequiv.FK().disopcaoByOpcequivDisopcaoEquFk().tableDiscip().DESCDISCIP(), Opcequiv.FK().plandisc().tableDiscip().DESCDISCIP(), ""));
		
		// Outer joins keep a row whose target is only an option UC or only a plan UC.
		response.addJoin(Opcequiv.FK().plandisc(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Opcequiv.FK().plandisc().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Opcequiv.FK().disopcaoByOpceqDisopFk(), JoinType.LEFT_OUTER_JOIN);
		
		// Limits the grid to rows of the current group and UC.
		response.addFilter(new Filter(Opcequiv.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
		response.addFilter(new Filter(Opcequiv.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
		
		// Ordered by set number and then by UC, so rows of the same set stay together.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Opcequiv.FK().id().NUMBERCONJUNT()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Opcequiv.FK().id().CODEDISCIP()));
		
		return response;
	}
	
	/**
	 * Areas grid for the selected UC. On an update it also writes the area's own descriptions back
	 * to TableAreas.
	 */
	@OnAJAX("grupoUCAreasAjax")
	public IJSONResponse getGrupoUCAreas() throws DataSetException {
		// With no group or UC selected there is nothing to scope by, so the handler returns null.
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)) {
			JSONResponseDataSetGrid<Opcarea> response	=	new JSONResponseDataSetGrid<Opcarea>(Opcarea.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			
			//	Adicionar valores default quando é inserido um novo registo
			response.addDefaultValueForNewRecords(Opcarea.FK().id().CODEGRUPO(), codeGrupo);
			response.addDefaultValueForNewRecords(Opcarea.FK().id().CODEDISCIP(), codeDisciplinaAjax);
			
			response.setFields(Opcarea.Fields.values());
			response.addField(Opcarea.FK().id().CODEAREA());
			response.addField(Opcarea.FK().tableAreas().CODEAREA());
			response.addField(Opcarea.FK().tableAreas().DESCAREA());
			response.addField(Opcarea.FK().tableAreas().DESCABREVAREA());
			
			// Outer join so an area link still shows when its TableAreas row is missing.
			response.addJoin(Opcarea.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
			
			response.addFilter(new Filter(Opcarea.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			response.addFilter(new Filter(Opcarea.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Opcarea.FK().id().CODEAREA()));
			
			// Only updates go down this path. Other actions are left entirely to the REST handling
			// turned on above.
			if (context.getRequest().getRestAction().isUpdate()) {
				//	Obter dados da requisição JSON
				Map<String, String> fields		=	response.getBeanAttributesFromJSONRequestBody(this.context);
				
				// The row id is a composite key joined by colons. For example "10:20:30" splits
				// into three parts, and the last part, "30", is taken as the area code; an id with
				// no colon is used whole.
				String 				id			=	fields.get("id");
				
				if (StringUtils.isNotBlank(id)) {
					// O código da área é o último segmento do id composto
					String[]		idSplit		=	id.split(":");
					
					String			codeArea	=	idSplit[idSplit.length-1];
					
					TableAreas		area		=	TableAreas.getDataSetInstance().query().equals("codeArea", codeArea).singleValue();
					
					// Set only when the request carries an area description field, so a change to
					// the link row alone does not touch TableAreas.
					boolean			update		=	false;
					
					if (area != null) {
						// The keys are the joined field paths as sent in the JSON body, which is
						// why they include the "tableAreas." prefix.
						if (fields.containsKey("tableAreas.descArea")) {
							update				=	true;
							area.setDescArea(fields.get("tableAreas.descArea"));
						}
						
						if (fields.containsKey("tableAreas.descAbrevArea")) {
							update				=	true;
							area.setDescAbrevArea(fields.get("tableAreas.descAbrevArea"));
						}
						
						if (update) {
							area				=	TableAreas.getDataSetInstance().update(area);
						}
					}
					
					// The success response is set only when the area was changed; otherwise the
					// framework's own update result stands.
					if (update) {
						response.setActionResponse(new RESTfullResponse(true, null));
					}
				}
			}
			
			return response;
		}
		
		return null;
	}
	
	/**
	 * Grid of correspondences: Opcequiv rows with CORRESPONDE "S". New rows get "S" and a computed
	 * set and level.
	 */
	@OnAJAX("grupoUCCorrespondenciasAjax")
	public IJSONResponse getGrupoUCCorrespondencias() throws DataSetException{
		JSONResponseDataSetGrid<Opcequiv>		response	=	null;
		
		// Without both keys, response stays null and the method returns null.
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)) {
			response	=	getCommonGrupoUCEquiCorrespondecias();
			
			//	Filtro adicional
			response.addFilter(new Filter(Opcequiv.FK().CORRESPONDE(), FilterType.EQUALS, "S"));
			
			//To add default values when a new record is inserted
			response.addDefaultValueForNewRecords(Opcequiv.FK().CORRESPONDE(), "S");
			
			//Handle additional actions to the REST framework to accomplish with value's new behaviour
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				//Get JSON data from the request
				Map<String, String> params 	= 	response.getBeanAttributesFromJSONRequestBody(this.context);
				
				// NumericUtils.toLong turns a missing or empty set number into null, which selects
				// the new-set branch below.
				Long 				numberConjunto = NumericUtils.toLong(params.get(Opcequiv.FK().id().NUMBERCONJUNT()));
				
				if (numberConjunto != null) {
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().NUMBERCONJUNT(), numberConjunto);
					
					Long lastNivel = 0L;
					// The descending sort on level puts the highest level of this set first. For
					// example, if set 2 holds levels 1 to 3, lastNivel is 3 and the new row gets
					// level 4.
					Opcequiv lastOpcequiv = (Opcequiv) Opcequiv.getDataSetInstance().query()
							.equals(Opcequiv.FK().id().CODEGRUPO(), codeGrupo.toString())
							.equals(Opcequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
							.equals(Opcequiv.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
							.sortBy(Opcequiv.FK().id().CODENIVEL(), SortMode.DESCENDING)
							.singleValue();
					// An empty set gives 0, so its first row gets level 1.
					lastNivel = (lastOpcequiv != null) ? lastOpcequiv.getId().getCodeNivel() : 0L;
				
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODENIVEL(), lastNivel + 1L);
				} else {
					Long lastConjunto = 0L;
					
					try {
						// Finds the highest set number used by this group and UC. For example, if
						// sets 1 to 5 exist, the new row opens set 6.
						lastConjunto = ((Opcequiv) Opcequiv.getDataSetInstance().query()
								.equals(Opcequiv.FK().id().CODEGRUPO(), codeGrupo.toString())
								.equals(Opcequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
								.sortBy(Opcequiv.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING)
								.singleValue()).getId().getNumberConjunt();
					
						if (lastConjunto == null) {
							lastConjunto = 0L;
						}
					} catch (NullPointerException e) {
						lastConjunto = 0L;
					}
					
					// Whatever the last set number is, the new set starts at level 1.
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);
					
					Long lastNivel = 1L;
					
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODENIVEL(), lastNivel);
				}
			}
		}
		
		return response;
	}
	
	/**
	 * ECTS-per-period grid for the selected UC, labelled and sorted by the period description.
	 */
	@OnAJAX("grupoUCEctsPeriodoAjax")
	public IJSONResponse getGrupoUCEctsPeriodo() throws DataSetException {
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)) {
			JSONResponseDataSetGrid<EctsPeriodoOpcao> response	=	new JSONResponseDataSetGrid<EctsPeriodoOpcao>(EctsPeriodoOpcao.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			
			//	Adicionar valores default quando é inserido um novo registo
			response.addDefaultValueForNewRecords(EctsPeriodoOpcao.FK().id().CODEGRUPO(), codeGrupo);
			response.addDefaultValueForNewRecords(EctsPeriodoOpcao.FK().id().CODEDISCIP(), codeDisciplinaAjax);
			
			response.setFields(EctsPeriodoOpcao.Fields.values());
			response.addField(EctsPeriodoOpcao.FK().id().CODEDURACAO());
			response.addField(EctsPeriodoOpcao.FK().tablePeriodos().DESCPERIODO());
			
			// NORMAL rather than LEFT_OUTER_JOIN, unlike most joins here, so the row is joined
			// directly to TablePeriodos.
			response.addJoin(EctsPeriodoOpcao.FK().tablePeriodos(), JoinType.NORMAL);
			
			response.addFilter(new Filter(EctsPeriodoOpcao.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			response.addFilter(new Filter(EctsPeriodoOpcao.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, EctsPeriodoOpcao.FK().tablePeriodos().DESCPERIODO()));
			
			return response;
		}
		
		return null;
	}
	
	/**
	 * Same as getGrupoUCCorrespondencias, except that it handles equivalences: rows with
	 * CORRESPONDE "N". The numbering rules on POST are the same.
	 */
	@OnAJAX("grupoUCEquivalenciasAjax")
	public IJSONResponse getGrupoUCEquivalencias() throws DataSetException{
		JSONResponseDataSetGrid<Opcequiv>		response	=	null;
		
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)) {
			response	=	getCommonGrupoUCEquiCorrespondecias();
			
			//	Filtro adicional
			response.addFilter(new Filter(Opcequiv.FK().CORRESPONDE(), FilterType.EQUALS, "N"));
			
			//To add default values when a new record is inserted
			response.addDefaultValueForNewRecords(Opcequiv.FK().CORRESPONDE(), "N");
			
			//Handle additional actions to the REST framework to accomplish with value's new behaviour
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				//Get JSON data from the request
				Map<String, String> params 	= 	response.getBeanAttributesFromJSONRequestBody(this.context);
				
				Long 				numberConjunto = NumericUtils.toLong(params.get(Opcequiv.FK().id().NUMBERCONJUNT()));
				
				// The given set is extended at level max+1; without a set, a new set max+1 opens
				// at level 1, as in the correspondence grid.
				if (numberConjunto != null) {
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().NUMBERCONJUNT(), numberConjunto);
					
					Long lastNivel = 0L;
					Opcequiv lastOpcequiv = (Opcequiv) Opcequiv.getDataSetInstance().query()
							.equals(Opcequiv.FK().id().CODEGRUPO(), codeGrupo.toString())
							.equals(Opcequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
							.equals(Opcequiv.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
							.sortBy(Opcequiv.FK().id().CODENIVEL(), SortMode.DESCENDING)
							.singleValue();
					lastNivel = (lastOpcequiv != null) ? lastOpcequiv.getId().getCodeNivel() : 0L;
				
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODENIVEL(), lastNivel + 1L);
				} else {
					Long lastConjunto = 0L;
					
					try {
						lastConjunto = ((Opcequiv) Opcequiv.getDataSetInstance().query()
								.equals(Opcequiv.FK().id().CODEGRUPO(), codeGrupo.toString())
								.equals(Opcequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
								.sortBy(Opcequiv.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING)
								.singleValue()).getId().getNumberConjunt();
					
						if (lastConjunto == null) {
							lastConjunto = 0L;
						}
					} catch (NullPointerException e) {
						lastConjunto = 0L;
					}
					
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);
					
					Long lastNivel = 1L;
					
					response.addDefaultValueForNewRecords(Opcequiv.FK().id().CODENIVEL(), lastNivel);
				}
			}
		}
		
		return response;
	}
	
	/**
	 * Grid of the evaluation seasons linked to the selected UC, ordered by season group and then
	 * by evaluation code.
	 */
	@OnAJAX("grupoUCNotasEpocasAjax")
	public IJSONResponse getGrupoUCNotasEpocas() throws DataSetException {
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)) {
			JSONResponseDataSetGrid<DisopcaoEpoAva> response	=	new JSONResponseDataSetGrid<DisopcaoEpoAva>(DisopcaoEpoAva.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			
			//	Adicionar valores default quando é inserido um novo registo
			response.addDefaultValueForNewRecords(DisopcaoEpoAva.FK().id().CODEGRUPO(), codeGrupo);
			response.addDefaultValueForNewRecords(DisopcaoEpoAva.FK().id().CODEDISCIP(), codeDisciplinaAjax);
			
			response.setFields(DisopcaoEpoAva.Fields.values());
			response.addField(DisopcaoEpoAva.FK().id().CODEGRUAVA());
			response.addField(DisopcaoEpoAva.FK().id().CODEAVALIA());
			response.addField(DisopcaoEpoAva.FK().tableEpoava().DESCAVALIA());
			
			// Outer join keeps a season link whose tableEpoava row has no description.
			response.addJoin(DisopcaoEpoAva.FK().tableEpoava(), JoinType.LEFT_OUTER_JOIN);
			
			response.addFilter(new Filter(DisopcaoEpoAva.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			response.addFilter(new Filter(DisopcaoEpoAva.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, DisopcaoEpoAva.FK().id().CODEGRUAVA()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, DisopcaoEpoAva.FK().id().CODEAVALIA()));
			
			return response;
		}
		
		return null;
	}
	
	/**
	 * Combo of periods keyed by code and labelled by description. It leaves out the codes "P" and
	 * "TP" and does not depend on the selected group or UC.
	 */
	@OnAJAX("grupoUCPeriodosCombo")
	public IJSONResponse getGrupoUCPeriodosCombo() throws Exception {
		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
				TablePeriodos.getDataSetInstance(), 
				TablePeriodos.FK().DESCPERIODO(), true);

		response.setKeyField(TablePeriodos.FK().CODEPERIODO());
		response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "P"));
		response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "TP"));
		response.setOrderByField(TablePeriodos.FK().CODEPERIODO());

		return response;
	}
	
	/**
	 * Precedences grid for the selected UC. It uses the same set and level numbering as the
	 * equivalence grids, and it rejects a precedence that is already in the set.
	 */
	@OnAJAX("grupoUCPrecedenciasAjax")
	public IJSONResponse getGrupoUCPrecedencia() throws DataSetException{
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)){
			JSONResponseDataSetGrid<Opcprece> response	=	new JSONResponseDataSetGrid<Opcprece>(Opcprece.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			
			//To add default values when a new record is inserted
			response.addDefaultValueForNewRecords(Opcprece.FK().id().CODEGRUPO(), codeGrupo);
			response.addDefaultValueForNewRecords(Opcprece.FK().id().CODEDISCIP(), codeDisciplinaAjax);
			
			response.setFields(Opcprece.Fields.values());
			response.addField(Opcprece.FK().id().CODEGRUPO());
			response.addField(Opcprece.FK().id().CODEDISCIP());
			response.addField(Opcprece.FK().id().NUMBERCONJUNT());
			response.addField(Opcprece.FK().id().CODENIVEL());
			
			response.addField(Opcprece.FK().disopcaoByOpcpreceDisopcaoPreFk().tableGrupos().CODEGRUPO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(Opcprece.FK().disopcaoByOpcpreceDisopcaoPreFk().tableDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
			
			response.addField(Opcprece.FK().plandisc().id().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(Opcprece.FK().plandisc().id().CODEPLANO());
			response.addField(Opcprece.FK().plandisc().id().CODERAMO());
			response.addField(Opcprece.FK().plandisc().id().CODEDISCIP());
			response.addField(Opcprece.FK().tableDiscip().CODEDISCIP());
			response.addField(Opcprece.FK().tableDiscip().DESCDISCIP());
			
			// DESCRICAO prefers the description of the option UC that is required, then that of
			// the plain discipline, then an empty string.
			response.addCalculatedField("DESCRICAO", new NVL(Opcprece.FK().disopcaoByOpcpreceDisopcaoPreFk().tableDiscip().DESCDISCIP(), Opcprece.FK().tableDiscip().DESCDISCIP(), ""));
			
			response.addJoin(Opcprece.FK().disopcaoByOpcprDisopFk(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Opcprece.FK().disopcaoByOpcpreceDisopcaoPreFk(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Opcprece.FK().tableDiscip(),  JoinType.LEFT_OUTER_JOIN);
			
			// toStringOrNull is used here instead of toString; both keys have already been
			// checked, so the filter values are never null.
			response.addFilter(new Filter(Opcprece.FK().id().CODEGRUPO(), FilterType.EQUALS, StringUtils.toStringOrNull(codeGrupo)));
			response.addFilter(new Filter(Opcprece.FK().id().CODEDISCIP(), FilterType.EQUALS, StringUtils.toStringOrNull(codeDisciplinaAjax)));
			
			// Sorted only by set number, so the order of levels inside a set is left to the data
			// source.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Opcprece.FK().id().NUMBERCONJUNT()));
			
			//Handle additional actions to the REST framework to accomplish with value's new behaviour
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				//Get JSON data from the request
				Map<String, String> params 	= 	response.getBeanAttributesFromJSONRequestBody(this.context);
				
				// A set number in the POST body means "add a level to this set"; without one, a
				// new set opens, as in the other set-numbered grids.
				Long 				numberConjunto = NumericUtils.toLong(params.get(Opcprece.FK().id().NUMBERCONJUNT()));
				
				if (numberConjunto != null) {
					response.addDefaultValueForNewRecords(Opcprece.FK().id().NUMBERCONJUNT(), numberConjunto);
					
					// These plan keys identify the required plan UC. They are only used by the
					// duplicate check below.
					Long codeCurso	=	NumericUtils.toLong(params.get(Opcprece.FK().plandisc().id().CODECURSO()));
					Long codePlano	=	NumericUtils.toLong(params.get(Opcprece.FK().plandisc().id().CODEPLANO()));
					Long codeRamo	=	NumericUtils.toLong(params.get(Opcprece.FK().plandisc().id().CODERAMO()));
					Long codeDiscip	=	NumericUtils.toLong(params.get(Opcprece.FK().plandisc().id().CODEDISCIP()));
					
					Long lastNivel = 0L;
					// Highest level in the chosen set; for example, with levels 1 and 2 present,
					// the new row gets level 3.
					Opcprece lastOpcprece = (Opcprece) Opcprece.getDataSetInstance().query()
							.equals(Opcprece.FK().id().CODEGRUPO(), codeGrupo.toString())
							.equals(Opcprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
							.equals(Opcprece.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
							.sortBy(Opcprece.FK().id().CODENIVEL(), SortMode.DESCENDING)
							.singleValue();
					lastNivel = (lastOpcprece != null) ? lastOpcprece.getId().getCodeNivel() : 0L;
				
					response.addDefaultValueForNewRecords(Opcprece.FK().id().CODENIVEL(), lastNivel + 1L);
					
					// The duplicate check runs only when all four plan keys are present. A
					// precedence on an option UC alone is never checked here.
					if ((codeCurso != null) && (codePlano != null) && (codeRamo != null) && (codeDiscip != null)) {
						Opcprece opcpreceExistente	=	(Opcprece) Opcprece.getDataSetInstance().query()
							.equals(Opcprece.FK().id().CODEGRUPO(), codeGrupo.toString())
							.equals(Opcprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
							.equals(Opcprece.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
							.equals(Opcprece.FK().plandisc().id().CODEPLANO(), codePlano.toString())
							.equals(Opcprece.FK().plandisc().id().CODERAMO(), codeRamo.toString())
							.equals(Opcprece.FK().plandisc().id().CODEDISCIP(), codeDiscip.toString())
							.equals(Opcprece.FK().plandisc().id().CODECURSO(), codeCurso.toString())
							.singleValue();
						
						// A matching row already in the same set makes the action respond with a
						// failure and the "precendenciaDuplicada" message instead of inserting.
						if (opcpreceExistente != null) {
							response.setActionResponse(new RESTfullResponse((String) messages.get("precendenciaDuplicada"),false, null));
						}
					}
				} else {
					// No set given: the new row opens the next set number at level 1. With no rows
					// yet, the NullPointerException path gives set 1.
					Long lastConjunto = 0L;
					
					try {
						lastConjunto = ((Opcprece) Opcprece.getDataSetInstance().query()
								.equals(Opcprece.FK().id().CODEGRUPO(), codeGrupo.toString())
								.equals(Opcprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
								.sortBy(Opcprece.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING)
								.singleValue()).getId().getNumberConjunt();
					
						if (lastConjunto == null) {
							lastConjunto = 0L;
						}
					} catch (NullPointerException e) {
						lastConjunto = 0L;
					}
					
					response.addDefaultValueForNewRecords(Opcprece.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);
					
					Long lastNivel = 1L;
					
					response.addDefaultValueForNewRecords(Opcprece.FK().id().CODENIVEL(), lastNivel);
				}
			}
			
			return response;
		}
		
		
		return null;
	}
	
	/**
	 * Grid of the UCs in the group, with an actions column and a translated group type. On POST it
	 * fills the new UC's defaults from the chosen discipline.
	 */
	@OnAJAX("grupoUCs")
	public IJSONResponse getGrupoUCs() throws DataSetException{
		JSONResponseDataSetGrid<Disopcao> response = null;
		
		// Needs only the group key; the UC key does not apply because this grid lists the UCs
		// themselves.
		if (codeGrupo != null) {
			response	=	new JSONResponseDataSetGrid<Disopcao>(Disopcao.getDataSetInstance());
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addDefaultValueForNewRecords(Disopcao.FK().id().CODEGRUPO(), codeGrupo);
			
			response.setFields(Disopcao.Fields.values());
			response.addField(Disopcao.FK().id().CODEGRUPO());
			response.addField(Disopcao.FK().id().CODEDISCIP());
			response.addField(Disopcao.FK().tableDiscip().DESCDISCIP());
			response.addField(Disopcao.FK().tableGrupos().DESCGRUPO());
			response.addField(Disopcao.FK().tableGrupos().TIPOGRUPO());
			response.addField(Disopcao.FK().tablePeriodos().DESCPERIODO());
			response.addField(Disopcao.FK().tablePeriodos().CODEPERIODO());
			// These fields are added with NORMAL joins, while the training-component description
			// uses an outer join, so a UC without a component still appears.
			response.addField(Disopcao.FK().tableTipdis().CODETIPDIS(), JoinType.NORMAL);
			response.addField(Disopcao.FK().idiomasDic().IDIOMA(), JoinType.NORMAL);
			response.addField(Disopcao.FK().idiomasDic().SIGLA(), JoinType.NORMAL);
			response.addField(Disopcao.FK().tableComponenteFormacao().DESCRICAO(), JoinType.LEFT_OUTER_JOIN);
			
			// The actions column is computed per row by GrupOpcaoUCActionsCalcField, using the
			// stage messages.
			response.addCalculatedField("actions", new GrupOpcaoUCActionsCalcField(messages));
			// Shows the group type as its label from TableGrupos' list of values, in the request
			// language.
			response.addCalculatedField("tipoGrupoCalc", new LOVProviderCalc(Disopcao.FK().tableGrupos().TIPOGRUPO(), TableGrupos.class, "tipoGrupo", context.getLanguage()));
			
			response.addJoin(Disopcao.FK().tableDiscip(), JoinType.NORMAL);
			response.addJoin(Disopcao.FK().tableGrupos(), JoinType.NORMAL);
			response.addJoin(Disopcao.FK().tablePeriodos(), JoinType.NORMAL);
			response.addJoin(Disopcao.FK().tableTipdis(), JoinType.NORMAL);
			
			response.addFilter(new Filter(Disopcao.FK().id().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			
			// On insert, the discipline picked in the body decides the new row's initial
			// attributes.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
				
				String idDiscip	=	params.get(Disopcao.FK().id().CODEDISCIP());
				
				// A blank discipline id skips the lookup, and the new row keeps only the group
				// default.
				if (StringUtils.isNotBlank(idDiscip)) {
					TableDiscip discip = TableDiscip.getInstance(Long.parseLong(idDiscip));
					
					if (discip != null) {
						// Copies the discipline's public flag, mobility flags, enrolment duration,
						// ECTS, training component and default period into the new option row.
						// Both mobility defaults take the same discipline value.
						response.addDefaultValueForNewRecords(Disopcao.FK().PUBLICO(), discip.getCodePublico());
						response.addDefaultValueForNewRecords(Disopcao.FK().PUBMOBINCOMING(), discip.getPubMobilidade());
						response.addDefaultValueForNewRecords(Disopcao.FK().PUBMOBOUTGOING(), discip.getPubMobilidade());
						response.addDefaultValueForNewRecords("codeDurInscricao", discip.getDurInscricao());
						response.addDefaultValueForNewRecords("numberCreEur", discip.getNumberCreEur());
						response.addDefaultValueForNewRecords(Disopcao.FK().tableComponenteFormacao().ID(), discip.getTableComponenteFormacaoId());
						response.addDefaultValueForNewRecords("hourTotalTrabalho", discip.getTableComponenteFormacaoId());
						response.addDefaultValueForNewRecords(Disopcao.FK().tablePeriodos().CODEPERIODO(), discip.getDuracaoDef());
					}
				}
			}
			
			// A default sort, unlike the mandatory sorts in the other grids, so the client can
			// replace it.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Disopcao.FK().id().CODEDISCIP()));
		}
		
		return response;
	}
	
	@SuppressWarnings("unchecked")
	@OnAJAX("idiomaList")
	public IJSONResponse getIdiomaList() throws DataSetException {
		// Language combo over the idiomas dataset, labelled by the idioma field.
		return new JSONResponseDataSetComboBox(alratro.getALRATRO().getIdiomasDicDataSet(), "idioma");
	}
	
	/**
	 * Periods combo for the UC edit form, driven by the duration chosen in that form. With no
	 * duration it returns null.
	 */
	@OnAJAX("periodosList")
	public IJSONResponse getPeriodosList() throws DataSetException, MissingContextException, RuleGroupException {
		// The form posts field names as "editUC" plus the field path, with dots turned into
		// underscores, all lowercased. For example, a path "a.b" is read from the parameter
		// "edituca_b".
		String codeDuracao = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("editUC"+Disopcao.FK().tablePeriodos().CODEPERIODO().replaceAll("\\.", "_")).toLowerCase()));
		if (codeDuracao != null) {
			// CSERules builds the query of periods that can be shown for this duration; the combo
			// then runs that query instead of listing the whole dataset.
			Query<TablePeriodos> tablePeriodosQuery = CSERules.getInstance(alratro).getPeriodosVisualizacao(codeDuracao).getResult();
			JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(alratro.getALRATRO().getTablePeriodosDataSet(),"descPeriodo");
			response.setQuery(tablePeriodosQuery);
			response.setOrderByField("codePeriodo");
			return response;
		} else {
			return null;
		}
	}
	
	/**
	 * Picker grid of the UCs in one course plan, used to choose plan UCs. It is built only when
	 * both the course and the plan are given.
	 */
	@OnAJAX("planoUCsPicker")
	public IJSONResponse getPlanoUCsPicker() throws DataSetException {
		JSONResponseDataSetGrid<Plandisc> response	=	null;
		
		if ((codeCursoPicker != null) && (codePlanoPicker != null)) {
			response	=	new JSONResponseDataSetGrid<Plandisc>(alratro.getCSE().getPlandiscDataSet());
			
			response.setFields(Plandisc.Fields.values());
			
			response.addField(Plandisc.FK().id().CODECURSO());
			response.addField(Plandisc.FK().id().CODEPLANO());
			response.addField(Plandisc.FK().id().CODERAMO());
			response.addField(Plandisc.FK().id().CODEDISCIP());
			response.addField(Plandisc.FK().ramos().NAMERAMO());
			response.addField(Plandisc.FK().tableGrupos().CODEGRUPO());
			response.addField(Plandisc.FK().tableTipdis().CODETIPDIS());
			response.addField(Plandisc.FK().tableDiscip().DESCDISCIP());
			response.addField(Plandisc.FK().idiomasDic().SIGLA());
			response.addField(Plandisc.FK().tableEstruturaDiscip().ESTRUTURADISCIP());
			response.addField(Plandisc.FK().tableEstruturaDiscip().DESCRICAO());
			response.addField(Plandisc.FK().tableGrupos().DESCGRUPO());
			response.addField(Plandisc.FK().tableComponenteFormacao().ID());
			response.addField(Plandisc.FK().tableComponenteFormacao().DESCRICAO());
			
			// ramoCalc shows the branch code in brackets, followed by the branch name; for
			// example, code 1 and name X give "[1] X".
			response.addCalculatedField("ramoCalc", new TemplateFieldsCalc("[${"+Plandisc.FK().id().CODERAMO()+"}] ${"+Plandisc.FK().ramos().NAMERAMO()+"}"));
			// codeActiva is computed from the active flag by a Decode that uses the pair "S,on".
			response.addCalculatedField("codeActiva", new Decode(Plandisc.FK().CODEACTIVA(), "S,on"));
			
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addJoin(Plandisc.FK().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Plandisc.FK().idiomasDic(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Plandisc.FK().tableEstruturaDiscip(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Plandisc.FK().tableComponenteFormacao(), JoinType.LEFT_OUTER_JOIN);
			// The branch, discipline and UC type are joined with NORMAL joins; the optional
			// lookups above use outer joins.
			response.addJoin(Plandisc.FK().ramos(), JoinType.NORMAL);
			response.addJoin(Plandisc.FK().tableDiscip(), JoinType.NORMAL);
			response.addJoin(Plandisc.FK().tableTipdis(), JoinType.NORMAL);
			
			// codeCursoPicker is already a String, so it goes into the filter as is, while the
			// plan key is converted.
			response.addFilter(new Filter(Plandisc.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoPicker));
			response.addFilter(new Filter(Plandisc.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoPicker.toString()));
			// The branch order is mandatory and the discipline order is a default, so a client
			// sort can only change the order inside each branch.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Plandisc.FK().id().CODERAMO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Plandisc.FK().id().CODEDISCIP()));
		}
		
		return response;
	}
	
	/**
	 * Grid of the enrolment rules attached to the selected option UC through its configuration row
	 * in CfgRegInsc.
	 */
	@OnAJAX("grupoUCregrasInscAjax")
	public IJSONResponse getRegrasInsc() throws DataSetException{
		if ((codeGrupo != null) && (codeDisciplinaAjax != null)){
			JSONResponseDataSetGrid<RegrasInsc> response	=	new JSONResponseDataSetGrid<RegrasInsc>(RegrasInsc.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			
			//To add default values when a new record is inserted
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODECURSO(), null);
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEPLANO(), null);
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODERAMO(), null);
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEDISCIP(), null);
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEGRUPO(), codeGrupo);
			response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEOPCAO(), codeDisciplinaAjax);
			
			response.setFields(RegrasInsc.Fields.values());
			response.addField(RegrasInsc.FK().ID());
			response.addField(RegrasInsc.FK().tableRegrasInsc().CODEREGRA());
			response.addField(RegrasInsc.FK().tableRegrasInsc().DESCREGRA());
			response.addField(RegrasInsc.FK().tablePeriodos().CODEPERIODO());
			response.addField(RegrasInsc.FK().tablePeriodos().DESCPERIODO());
			response.addField(RegrasInsc.FK().cfgRegInsc().ID());
			response.addField(RegrasInsc.FK().cfgRegInsc().OBRIGCOMUM());
			response.addField(RegrasInsc.FK().cfgRegInsc().OBRIGATRASO());
			
			// The NORMAL join to cfgRegInsc keeps each rule next to its configuration's OBRIGCOMUM
			// and OBRIGATRASO flags.
			response.addJoin(RegrasInsc.FK().cfgRegInsc(), JoinType.NORMAL);
			response.addJoin(RegrasInsc.FK().tablePeriodos(), JoinType.LEFT_OUTER_JOIN);
			
			response.addFilter(new Filter(RegrasInsc.FK().CODEGRUPO(), FilterType.EQUALS, codeGrupo.toString()));
			response.addFilter(new Filter(RegrasInsc.FK().CODEOPCAO(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING, RegrasInsc.FK().tableRegrasInsc().CODEREGRA()));
			
			if (context.getRequest().getRestAction() == RESTAction.POST){
				response.getBeanAttributesFromJSONRequestBody(this.context);
				
				// Finds the option-level configuration row: course, plan, branch and discipline
				// all null, with the current group and UC. loadFormCfgRegInsc uses the same
				// criteria and inserts that row when it is missing.
				Long 				numberCfgRegId = ((CfgRegInsc) CfgRegInsc.getDataSetInstance().query()
						.isNull(CfgRegInsc.FK().CODECURSO())
						.isNull(CfgRegInsc.FK().CODEPLANO())
						.isNull(CfgRegInsc.FK().CODERAMO())
						.isNull(CfgRegInsc.FK().CODEDISCIP())
						.equals(CfgRegInsc.FK().disopcao().id().CODEGRUPO(), codeGrupo.toString())
						.equals(CfgRegInsc.FK().disopcao().id().CODEDISCIP(), codeDisciplinaAjax.toString())
						.singleValue()).getId();
				
				// New rules are linked to that configuration row by its id.
				response.addDefaultValueForNewRecords(RegrasInsc.FK().cfgRegInsc().ID(), numberCfgRegId);
			}
			
			return response;
		}
		
		return null;
	}
	
	/**
	 * Period grid for the UC ECTS editor. Only the first of the four REST action flags is on here,
	 * while the other grids pass all four.
	 */
	@OnAJAX("tablePeriodosAjax")
	public IJSONResponse getTablePeriodosAjax() throws DataSetException {
		JSONResponseDataSetGrid<TablePeriodos> response = new JSONResponseDataSetGrid<TablePeriodos>(TablePeriodos.getDataSetInstance());
		response.setHandleRESTActions(true, false, false, false, null);
		response.addFields(TablePeriodos.Fields.values());
		
		// The period filter applies only when the checkbox is ticked and the session holds a
		// period list.
		if ((this.chkapenasUCDisponivel) && (StringUtils.isNotBlank(this.periodosDisponiveis))) {
			// "none" turns into a filter for code "-1", which restricts the grid instead of
			// leaving it unfiltered.
			if ("none".equalsIgnoreCase(this.periodosDisponiveis)) {
				response.addFilter(new Filter("codePeriodo", FilterType.EQUALS, "-1"));
			} else {
				response.addFilter(new Filter("codePeriodo", FilterType.IN, this.periodosDisponiveis));
			}
		}
		
		// Codes "P" and "TP" are left out whichever branch above was taken, matching
		// getGrupoUCPeriodosCombo.
		response.addFilter(new Filter("codePeriodo", FilterType.NOT_EQUALS, "P"));
		response.addFilter(new Filter("codePeriodo", FilterType.NOT_EQUALS, "TP"));
		
		return response;
	}
	
	/**
	 * Loads the option's enrolment configuration for the form. If no row exists yet but the option
	 * UC does, it inserts an empty row first, so the form always opens on a stored record.
	 */
	@OnAJAX("formCfgRegInsc")
	public CfgRegInsc loadFormCfgRegInsc() throws IllegalAccessException, DataSetException, InstantiationException {
		String		id			=	(String) context.getRequest().getParameter("id");

		String 		idValue		=	StringUtils.toStringOrNull(id);

		// The id is "group:option", split at the first colon only; "7:12" gives group "7" and
		// option "12".
		String [] 	parts 		= 	idValue.split(":", 2);
		String 		codeGrupo 	= 	parts[0];
		String 		codeOpc 	= 	parts[1];

		// The four null columns single out the configuration row for the option itself, as in
		// getRegrasInsc.
		CfgRegInsc record =	(CfgRegInsc) CfgRegInsc.getDataSetInstance().query()
				.isNull(CfgRegInsc.FK().CODECURSO())
				.isNull(CfgRegInsc.FK().CODEPLANO())
				.isNull(CfgRegInsc.FK().CODERAMO())
				.isNull(CfgRegInsc.FK().CODEDISCIP())
				.equals(CfgRegInsc.FK().disopcao().id().CODEGRUPO(), codeGrupo)
				.equals(CfgRegInsc.FK().disopcao().id().CODEDISCIP(), codeOpc)
				.singleValue();

		if (record == null) {
			DisopcaoId recordOpcId = new DisopcaoId();

			recordOpcId.setCodeGrupo(NumericUtils.toLong(codeGrupo));
			recordOpcId.setCodeDiscip(NumericUtils.toLong(codeOpc));

			// A missing option UC leaves record null, and no configuration row is created.
			Disopcao recordOpc = Disopcao.getInstance(recordOpcId);

			if (recordOpc != null) {
				record = new CfgRegInsc();

				record.setDisopcao(recordOpc);

				// The inserted row is returned, so the form receives whatever values were
				// generated on insert.
				record = (CfgRegInsc) CfgRegInsc.getDataSetInstance().insert(record);
			}
		}

		return record;
	}
	
	/**
	 * Saves the edited configuration. It returns true only when binding produced no errors and the
	 * row with the submitted id exists.
	 */
	@OnAJAXSubmit("formCfgRegInsc")
	public boolean submitFormCfgRegInsc() throws NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException, DataSetException {
		boolean result	=	false;
		
		if (!parameterErrors.hasErrors()) {
			CfgRegInsc cfgRegInscInDB	=	CfgRegInsc.getInstance(cfgRegInsc.getId());
			
			if (cfgRegInscInDB != null) {
				// Merges the bound form values into the stored bean, with no relation attributes,
				// so columns the form did not submit keep their stored values.
				cfgRegInscInDB	=	(CfgRegInsc) Form.mergeBean(cfgRegInscInDB, cfgRegInsc, this.context, "formCfgRegInsc",
						new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				
				CfgRegInsc.getDataSetInstance().update(cfgRegInscInDB);
				
				result	=	true;
			}
		}
		
		return result;
	}
}
