/*
 * Serves a public-directory page for a course and its study plan. execute loads the course, and
 * AJAX handlers return grids or text to the page. The ramoUCs handler finds the highest public,
 * active plan code for codeCurso and lists that plan's curricular units through getCommonUCList,
 * which sets the shared fields, joins and publication filters. Group rows in that list become
 * links to abrirFilhas carrying group, course, plan and branch codes, matching the request
 * parameters the filhasUC handler reads. A fuc column is added to both grids only while the fuc
 * application is registered.
 */
package pt.bratevex.alratro.entities.csenet.publico;

import java.util.Map;

import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csenet.publico.calcfields.FucCalcField;
import pt.bratevex.alratro.entities.csenet.publico.calcfields.FucFilhaCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.presentation.calcfields.CaracteristicasUCCalc;
import pt.bratevex.alratro.presentation.calcfields.CaracteristicasUCFilhaCalc;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe referente a stage <i>Plano patente nos Diretorios Publicos</i>.<br />
 * Declaração da classe.
 * 
 */
@StageDefinition(name="Plano nos diretorios publicos", service="CursosDiretorioPublicoService")
@View(target="csenet/publico/PlanoDiretorioPublico.jsp")
@Callback
public class PlanoDiretorioPublico extends AbstractALRATROStage {

	/**
	 * Bound from the request parameter named globalcurso rather than from the field name;
	 * getCurso, getPlanos and getRamosUCs all key their queries on it.
	 */
	@Parameter(id="globalcurso")
	protected Long					codeCurso;

	@Parameter
	protected String				codeDiscip;
	
	@Parameter()
	protected Long 					codeGrupo;
	
	/**
	 * Not a request parameter; getCurso fills it from the loaded course's institution id.
	 */
	protected Long 					codeInstituicao;

	protected String 				codeLectivo;

	@Parameter()
	protected Long 					codePlano;

	@Parameter
	protected Long 					codeRamo;

	/**
	 * Bound to the form formCurso; getCurso reloads it when it is null or has no course code.
	 */
	@ParameterBean(linkToForm="formCurso")
	protected Cursos				curso;
	

	/**
	 * Passed to every calculated field and text builder so they can produce labels.
	 */
	@InjectMessages
	protected Map<String, String>	messages;
	
	
	/**
	 * Carrega o curso da stage.
	 * 
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException 
	 */
	@Execute
	public void execute() throws DataSetException, RuleGroupException, MissingContextException {
		// Called only for its side effect of loading curso and codeInstituicao before the view
		// renders.
		this.getCurso(); 
	}
	
	
	@OnAJAX("caracteristicasUC")
	public String getCaracteristicasUC() {		
		// codeCurso, codePlano and codeRamo must all be set, because toString is called on each
		// and a null throws NullPointerException.
		return CaracteristicasUCCalc.getCaracteristicasAsString(this.codeCurso.toString(), this.codePlano.toString(), this.codeRamo.toString(), this.codeDiscip, this.messages);		
	}
	
	
	@OnAJAX("caracteristicasUCFilha")
	public String getCaracteristicasUCFilha() {		
		// Needs only the group and discipline codes; codeGrupo must be non-null for the same
		// reason.
		return CaracteristicasUCFilhaCalc.getCaracteristicasAsString(this.codeGrupo.toString(), this.codeDiscip,  this.messages);		
	}
	
	/**
	 * Builds the unit grid that getRamosUCs narrows to one course and plan. Each filter and join
	 * here applies to every caller, so adding a filter here changes all lists built from it.
	 */
	private JSONResponseDataSetGrid<PlandiscAtrib> getCommonUCList() {
		
		JSONResponseDataSetGrid<PlandiscAtrib> response = null;  
		
		response = new JSONResponseDataSetGrid<PlandiscAtrib>(this.alratro.getCSE().getPlandiscAtribDataSet());
		response.setFields(PlandiscAtrib.Fields.values());
		response.addFields(PlandiscAtrib.FK().plandisc().path(), Plandisc.Fields.values());
		response.addField(PlandiscAtrib.FK().id().CODEPLANO());
		response.addField(PlandiscAtrib.FK().id().CODERAMO());
		response.addField(PlandiscAtrib.FK().id().CODEDISCIP());
		
		response.addField(PlandiscAtrib.FK().tablePeriodos().CODEPERIODO());
		response.addField(PlandiscAtrib.FK().tablePeriodos().DESCPERIODO());

		response.addField(PlandiscAtrib.FK().plandisc().ramos().NAMERAMO());
		
		response.addField(PlandiscAtrib.FK().plandisc().CODEDURINSCRICAO());
		response.addField(PlandiscAtrib.FK().plandisc().NUMBERCOEFICI());
		response.addField(PlandiscAtrib.FK().plandisc().NUMBERCREDITO());
		
		response.addField(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO());
		response.addField(PlandiscAtrib.FK().plandisc().tableGrupos().DESCGRUPO());
		
		response.addField(PlandiscAtrib.FK().plandisc().tableDiscip().DESCDISCIP());
		response.addField(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip().DESCRICAO());
		
		// Checked each time the grid is built, so registering or unregistering fuc takes effect on
		// the next request.
		if (this.getIsFucRegistered()) {
			response.addCalculatedField("fucCalcField", new FucCalcField(this.messages, this.alratro));
		}

		// Shows either the plain discipline description or, for units that belong to a group, a
		// link that opens the group's child units.
		response.addCalculatedField("descCalcField", new AbstractCalcField() {
			
			public String getOrderByField() {
				// Returns null, so no order-by field is given for this column.
				return null;
			}
			
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				PlandiscAtrib plandiscAtrib = (PlandiscAtrib) record;
				
				// A null group is possible because tableGrupos is joined with a left outer join
				// below.
				if(plandiscAtrib.getPlandisc().getTableGrupos() == null){
					return plandiscAtrib.getPlandisc().getTableDiscip().getDescDiscip();
				}else{
					// Escapar a descricao do grupo para a literal javascript entre plicas
					String descGrupo = plandiscAtrib.getPlandisc().getTableGrupos().getDescGrupo();
					if (descGrupo != null) {
						// Backslashes are doubled before quotes are escaped; in the other order,
						// the backslash added before a quote would be doubled again. Example:
						// O'Neil becomes O\'Neil, which stays valid inside the single-quoted
						// JavaScript argument.
						descGrupo = descGrupo.replace("\\", "\\\\").replace("'", "\\'");
					}
					// The group code, escaped description, course, plan and branch codes become
					// the five abrirFilhas arguments; the discipline description is passed twice
					// to TagLibUtils.getLink.
					return TagLibUtils.getLink("javascript:abrirFilhas("+plandiscAtrib.getPlandisc().getTableGrupos().getCodeGrupo()+", '"+ descGrupo+"'," +
							" "+plandiscAtrib.getPlandisc().getId().getCodeCurso()+", "+plandiscAtrib.getPlandisc().getId().getCodePlano()+", "+plandiscAtrib.getPlandisc().getId().getCodeRamo()+")", "filhasUC", 
							plandiscAtrib.getPlandisc().getTableDiscip().getDescDiscip(), plandiscAtrib.getPlandisc().getTableDiscip().getDescDiscip(), null, null);
				}
			}
		});
		
		// Only units are kept whose discipline, plan row and branch are each flagged active and
		// public with "S".
		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().tableDiscip().ACTIVA(),				FilterType.EQUALS, "S"));
		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().tableDiscip().CODEPUBLICO(),		FilterType.EQUALS, "S"));

		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().PUBLICO(),						FilterType.EQUALS, "S"));
		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODEACTIVA(),						FilterType.EQUALS, "S"));
		
		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().ramos().CODEPUBLICO(),			FilterType.EQUALS, "S"));
		response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().ramos().CODEACTIVO(),			FilterType.EQUALS, "S"));

		// NORMAL joins on plandisc, ramos and tableDiscip drop units missing those rows. Groups
		// and periods use left outer joins, so ungrouped or period-less units still appear.
		response.addJoin(PlandiscAtrib.FK().plandisc(), 				JoinType.NORMAL);
		response.addJoin(PlandiscAtrib.FK().plandisc().tableGrupos(),	JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PlandiscAtrib.FK().tablePeriodos(), 			JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PlandiscAtrib.FK().plandisc().ramos(), 		JoinType.NORMAL);
		response.addJoin(PlandiscAtrib.FK().plandisc().tableDiscip(),	JoinType.NORMAL);

		return response;
		
	}

	public Cursos getCurso() throws DataSetException{
		// Queries only when a course code is known and the bean is empty or lacks its code;
		// otherwise the cached bean is returned unchanged.
		if(this.codeCurso!= null && (this.curso==null || this.curso.getCodeCurso()==null)) {
			// Left outer joins keep the course even when area, department, institution, degree or
			// frequency-regime rows are missing.
			this.curso = (Cursos)alratro.getCSE().getCursosDataSet().
										query().
										addJoin(Cursos.FK().tableAreaEstudo(), JoinType.LEFT_OUTER_JOIN).
										addJoin(Cursos.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN).
										addJoin(Cursos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN).
										addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN).
										addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN).
										addJoin(Cursos.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN).
										equals("codeCurso", this.codeCurso.toString()).
										singleValue();
			// Refreshed only when the course is reloaded here.
			this.codeInstituicao = curso.getTableInstituicId();
		}
		return this.curso;
	}
	
	
	@OnAJAX("filhasUC")
	@SuppressWarnings("unchecked")
	public JSONResponseDataSetGrid<Disopcao> getFilhasUCList() {
		
		// The group, course, plan and branch codes come as raw request parameters, not bound
		// fields, so each is read as a String here.
		Map<String, Object> params = this.context.getRequest().getParameters();
		JSONResponseDataSetGrid<Disopcao> response = null;  
		
		String codegrupo = (String) params.get("codegrupo");
		// A blank or missing codegrupo returns null without building a grid.
		if(StringUtils.isNotBlank(codegrupo)){
		
			response = new JSONResponseDataSetGrid<Disopcao>(Disopcao.getDataSetInstance());
			response.addFields(Disopcao.Fields.values());
			
			response.addField(Disopcao.FK().id().CODEGRUPO());
			response.addField(Disopcao.FK().tableDiscip().CODEDISCIP());
			response.addField(Disopcao.FK().tableDiscip().DESCDISCIP());
			response.addField(Disopcao.FK().tablePeriodos().CODEPERIODO());
			response.addField(Disopcao.FK().tablePeriodos().DESCPERIODO());
			
			// Child options are limited to the requested group only; course, plan and branch are
			// not filtered here and reach only the fuc column.
			response.addFilter(new Filter(Disopcao.FK().id().CODEGRUPO(),				FilterType.EQUALS, codegrupo));
			
			String codeCurso = (String) params.get("codecurso");
			String codePlano = (String) params.get("codeplano");
			String codeRamo = (String) params.get("coderamo");
			
			// codeCurso, codePlano and codeRamo may be null when the request lacks them; they are
			// passed to the column as they are.
			if (this.getIsFucRegistered()) {
				response.addCalculatedField("fucCalcField", 
						new FucFilhaCalcField(this.messages, this.alratro, codeCurso, codePlano, codeRamo)
						);
			}
			
		}
		return response;
	}	
	
	
	public Boolean getIsFucRegistered() {
		// Asks the DEM registry whether the application with id fuc is registered.
		boolean fucRegistered = DEMRegistryImpl.getRegistry().getApplication("fuc").isRegistered(); 
		return fucRegistered;
	}
	
	
	/**
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws DataSetException
	 */
	@OnAJAX("planos")
	public IJSONResponse getPlanos() throws DataSetException, RuleGroupException, MissingContextException {
		
		// Resultado da pesquisa - JQGRID
		JSONResponseDataSetGrid<Planos> response = null; 
		
		// Verificar se tem o curso preenchido
		if (this.codeCurso!=null) {

			// Returns null when codeCurso is null, so no grid is built.
			response = new JSONResponseDataSetGrid<Planos> (Planos.getDataSetInstance());
			response.setFields (Planos.Fields.values());
			response.addField(Planos.FK().id().CODEPLANO());
			
			try {
				// Reads the highest plan code for the course, with no public or active check, so
				// the grid shows one plan, the latest.
				Long lastCodePlano = ((Planos) Planos.getDataSetInstance().query().
						addGroupFunction(GroupFunction.MAX, Planos.FK().id().CODEPLANO()).
						equals(Planos.FK().id().CODECURSO(), Long.toString(this.codeCurso)).
						singleValue()).getGroupMax(Planos.FK().id().CODEPLANO()).longValue();
						

				// Both filters together select exactly one plan key, for example plan 3 of course
				// 120 if 3 is the maximum.
				response.addFilter(new Filter(Planos.FK().id().CODEPLANO(), FilterType.EQUALS,	Long.toString(lastCodePlano)));
				response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS,	Long.toString(this.codeCurso)));

				// Descending by plan code; with the filters above it orders only the rows of that
				// one plan.
				response.addDefaultSort(new Sort(SortMode.DESCENDING, Planos.FK().id().CODEPLANO()));
			} catch (NullPointerException e) {
				// A NullPointerException anywhere in the maximum lookup discards the partly built
				// grid and returns null.
				response = null;
			}
		}
		
		return response;
		
	}
	
	/**
	 * @throws DataSetException 
	 */
	@OnAJAX("ramoUCs")
	public IJSONResponse getRamosUCs() throws DataSetException {
		
		// Resultado da pesquisa - JQGRID
		JSONResponseDataSetGrid<PlandiscAtrib> response = null; 
		// Unlike getPlanos, this maximum counts only plans flagged public and active.
		Query<Planos> lastCodePlanoQuery;
		Long lastCodePlano = null;
		
		try {
			// Long.toString unboxes codeCurso, so a null course throws here, before the null check
			// below, and falls into the catch.
			lastCodePlanoQuery = Planos.getDataSetInstance().query().
											addGroupFunction(GroupFunction.MAX, Planos.FK().id().CODEPLANO()).
											equals("codePublico", "S").
											equals("codeActivo", "S").
											equals(Planos.FK().id().CODECURSO(), Long.toString(this.codeCurso));
			lastCodePlano = ((Planos) lastCodePlanoQuery.singleValue()).getGroupMax(Planos.FK().id().CODEPLANO()).longValue();
			
			// Passes only when both the course and its latest public, active plan code are known.
			if (this.codeCurso!=null && lastCodePlano!=null) {
				response = getCommonUCList();
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODECURSO(), 		FilterType.EQUALS, this.codeCurso.toString()));
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPLANO(), 		FilterType.EQUALS, Long.toString(lastCodePlano)));
				// Only rows whose CODEPESPECIAL is "0" are listed.
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPESPECIAL(),	FilterType.EQUALS, "0"));
				// Rows are grouped by branch, then ordered by the codeASCur field and the
				// discipline description; mandatory sorts stay in effect whatever sort the grid
				// requests.
				response.addMandatorySort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODERAMO()));
				response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeASCur"));
				response.addMandatorySort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().plandisc().tableDiscip().DESCDISCIP()));
			}
			
		} catch (NullPointerException e) {
			// Any NullPointerException from the lookup or grid setup makes the handler return null
			// instead of a partial grid.
			response = null;
		}
		
		return response;
		
	}
	
}
