/*
 * Serves a back-office page that edits per-course supplement data (DadosCurso) and per-year
 * statistics (Estatisticas) for a course, plan and branch. execute reads three supplement settings
 * from the CSE configuration. getPlanosRamosItems builds a tree of the active plans and branches
 * of the course in globalCurso, and sends default values as extra data: the course name, the
 * degree cycles, the first available source, and the active plan and branch. The client then sends
 * a colon-joined key; loadDadosCursoForm splits it and returns either the stored DadosCurso row or
 * a blank one, and submitDadosCursoForm updates or inserts the bound form bean. getEstatisticas
 * serves a grid filtered to the codeCurso, codePlano and codeRamo request parameters.
 */
package pt.bratevex.alratro.entities.msd.curso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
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
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Estatisticas;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.suplemento.DadosCurso;
import pt.bratevex.alratro.model.data.suplemento.DadosCursoId;
import pt.bratevex.alratro.model.data.suplemento.Fontes;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

/**
 * Page to manage DadosCurso table data from MSD Service.
 */
@StageDefinition(name="Pagina curso MSD", service="MSDService")
@BusinessNode(name="AlraTro BO/MSD/Gest\u00e3o dados curso/Dados curso")
@View(target="msd/curso/DadosCursoMSD.jsp")
@Callback
public class DadosCursoMSD extends AbstractALRATROStage {
	
	/**
	 * Marker compared with the CSE supplement settings in execute; a setting equal to "A" turns
	 * the matching flag on.
	 */
	public static final String ALUNO = "A";
	
	/**
	 * The course, plan and branch request parameters scope the statistics grid; getEstatisticas
	 * returns null unless all three are present.
	 */
	@Parameter
	protected Long codeCurso;
	
	@Parameter 
	protected Long codePlano;
	
	@Parameter
	protected Long codeRamo;
	
	/**
	 * Bound to the dadosCursoForm form; submitDadosCursoForm writes it to the database, and its id
	 * decides between update and insert.
	 */
	@ParameterBean(linkToForm="dadosCursoForm")
	protected DadosCurso dadosCursoForm;
	
	/**
	 * Bound to estatisticasCSEForm, with descricao required on top of the bean's own required
	 * fields.
	 */
	@ParameterBean(linkToForm="estatisticasCSEForm", additionalRequiredFields="descricao")
	protected Estatisticas estatisticasCSEForm;
	
	/**
	 * Holds the errors from parameter binding; when it has any, submitDadosCursoForm saves
	 * nothing.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
			
	/**
	 * Set by execute; each flag is true only when its matching CSE supplement setting equals
	 * ALUNO.
	 */
	private Boolean linguas25;
	
	private Boolean nivelQual31;
	
	private Boolean regEstudo41;
	
	/**
	 * Loads the supplement configuration flags from the CSE configuration.
	 */
	@Execute
	public void execute() throws DataSetException {
		ConfigCse configCse = ALRATROConfigs.getConfigCSE();
		// equals is called on the configured value, so each setting must be non-null or execute
		// throws NullPointerException.
		linguas25 = configCse.getSuplPonto25().equals(ALUNO);
		nivelQual31 = configCse.getSuplPonto31().equals(ALUNO);
		regEstudo41 = configCse.getSuplPonto41().equals(ALUNO);
		
	}
	
	/**
	 * Get Estatisticas table data.
	 * 
	 * @return
	 */
	@OnAJAX("getEstatisticas")
	public IJSONResponse getEstatisticas() {
		
		if (codeCurso != null && codePlano != null && codeRamo != null) {
			
			// The grid shows every Estatisticas field plus the four key columns, so each row can
			// be identified on the client.
			JSONResponseDataSetGrid<Estatisticas> response = new JSONResponseDataSetGrid<>(Estatisticas.getDataSetInstance());
			
			response.addFields(Estatisticas.Fields.values());
			response.addField(Estatisticas.FK().id().CODECURSO());
			response.addField(Estatisticas.FK().id().CODELECTIVO());
			response.addField(Estatisticas.FK().id().CODEPLANO());
			response.addField(Estatisticas.FK().id().CODERAMO());
			
			// These filters bind the grid to the page's course, plan and branch, so rows differ
			// only by school year.
			response.addFilter(new Filter(Estatisticas.FK().id().CODECURSO(), FilterType.EQUALS, this.codeCurso.toString()));
			response.addFilter(new Filter(Estatisticas.FK().id().CODEPLANO(), FilterType.EQUALS, this.codePlano.toString()));
			response.addFilter(new Filter(Estatisticas.FK().id().CODERAMO(), FilterType.EQUALS, this.codeRamo.toString()));
			
			response.addPinnedFilter(Estatisticas.FK().id().CODELECTIVO());
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			// On a POST, the page's course, plan and branch codes are written into the attribute
			// map read from the JSON body, replacing any client values under those keys.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
				params.put(Estatisticas.FK().id().CODECURSO(), this.codeCurso.toString());
				params.put(Estatisticas.FK().id().CODEPLANO(), this.codePlano.toString());
				params.put(Estatisticas.FK().id().CODERAMO(), this.codeRamo.toString());
				
			}
			
			// Rows come sorted by school year ascending unless the client asks for another order.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Estatisticas.FK().id().CODELECTIVO()));
			
			return response;
			
		}
		
		// null means no grid is served while the course, plan or branch is missing.
		return null;
	}
	
	/**
	 * These three getters give the view fixed values: each returns false.
	 */
	public Boolean getIsLinguasReadOnly(){
		return false;
	}
	
	public Boolean getIsNivelQualReadOnly(){
		return false;
	}
	
	public Boolean getIsRegEstudoReadOnly(){
		return false;
	}
	
	/**
	 * Get Formacao Plano Curso tree items.
	 * 
	 * @return
	 * @throws DataSetException 
	 */
	@OnAJAX("planosRamosItems")
	public IJSONResponse getPlanosRamosItems() throws DataSetException {
		
		// The tree comes from getPlanosRamosTree; the extra data added below gives the client
		// defaults to preselect.
		JSONResponseTree response = new JSONResponseTree(this.getPlanosRamosTree());
		
		// With globalCurso null, no course is loaded and the tree holds only the empty root. The
		// left outer joins on both degree tables keep a course that lacks either degree, leaving
		// that degree null.
		Cursos cursoSelecionado = this.globalCurso == null ? null : Cursos.getDataSetInstance().query()
				.equals(Cursos.FK().CODECURSO(), this.globalCurso.toString())
				.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN)
				.addField(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU())
				.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU())
				.addField(Cursos.FK().tableGrausCursoByCdGrau1().CICLO())
				.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN)
				.addField(Cursos.FK().tableGrausCursoByCdGrau2().CODEGRAU())
				.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU())
				.addField(Cursos.FK().tableGrausCursoByCdGrau2().CICLO())
				.singleValue();
		
		if (cursoSelecionado != null) {
			
			response.addExtraData("codeCurso", cursoSelecionado.getCodeCurso());
			
			// getOrLazyLoad resolves the institution relation, which may still be null.
			TableInstituic instituicao = HibernateUtil.getOrLazyLoad(cursoSelecionado.getTableInstituic());
			String siglaInstituicao = (instituicao != null && (!StringUtils.isBlank(instituicao.getDescInstAbr()) || !StringUtils.isNotBlank(instituicao.getDescInstituic())) ? " (" + StringUtils.nvl(instituicao.getDescInstAbr(), instituicao.getDescInstituic()) + ") " : "");
			
			// The course name carries the bracketed institution label computed above, or nothing
			// when that label is empty.
			response.addExtraData("nameCurso", cursoSelecionado.getNameCurso() + siglaInstituicao);
			// Each cycle is the numeric value of the degree's cycle character, so '2' gives 2; a
			// missing degree sends null.
			response.addExtraData("cicloGrau1", (cursoSelecionado.getTableGrausCursoByCdGrau1() != null ? Character.getNumericValue(cursoSelecionado.getTableGrausCursoByCdGrau1().getCiclo()) : null));
			response.addExtraData("cicloGrau2", (cursoSelecionado.getTableGrausCursoByCdGrau2() != null ? Character.getNumericValue(cursoSelecionado.getTableGrausCursoByCdGrau2().getCiclo()) : null));
			
			// Sources are filtered to codeDisponivel "S" and sorted by code ascending, so the
			// lowest available source is offered as the default. When none is found, no codeFonte
			// is sent.
			Query<Fontes> query = Fontes.getDataSetInstance().query();
			query.equals("codeDisponivel", "S");
			query.sortBy(Fontes.FK().CODEFONTE(), SortMode.ASCENDING);
			
			Fontes primeiraFonte = query.singleValue();
			
			if (primeiraFonte != null) {
				response.addExtraData("codeFonte", primeiraFonte.getCodeFonte());
			}
			
			// The default plan is the active plan with the highest code, since the sort is
			// descending: active plans 1 and 4 give 4. Within that plan, the default branch is the
			// active one with the lowest code.
			Planos planoAtivo = Planos.getDataSetInstance().query()
					.equals(Planos.FK().id().CODECURSO(), cursoSelecionado.getCodeCurso().toString())
					.equals("codeActivo", "S")
					.sortBy(Planos.FK().id().CODEPLANO(), SortMode.DESCENDING)
					.singleValue();
			
			// Without an active plan, neither planoAtivo nor ramoAtivo is sent.
			if (planoAtivo != null && planoAtivo.getId() != null) {
				response.addExtraData("planoAtivo", planoAtivo.getId().getCodePlano());
				Ramos ramoAtivo = Ramos.getDataSetInstance().query()
						.equals(Ramos.FK().id().CODECURSO(), cursoSelecionado.getCodeCurso().toString())
						.equals(Ramos.FK().id().CODEPLANO(), planoAtivo.getId().getCodePlano().toString())
						.equals("codeActivo", "S")
						.sortBy(Ramos.FK().id().CODERAMO(), SortMode.ASCENDING)
						.singleValue();
				if (ramoAtivo != null && ramoAtivo.getId() != null) {
					response.addExtraData("ramoAtivo", ramoAtivo.getId().getCodeRamo());
				}
			}
		}
		
		// Opens the root "planos" node when the tree first renders.
		response.setFirstLevelExpanded(true);
		
		return response;
	}
	
	/**
	 * Get tree items.
	 * 
	 * @return
	 * @throws DataSetException 
	 */
	public List<TreeItemDefinition> getPlanosRamosTree() throws DataSetException {
		
		// The list holds one root node, "planos", labelled from the messages; its children stay
		// empty when globalCurso is null.
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();
		
		TreeItemDefinition planosItem = new TreeItemDefinition("planos", (String) this.messages.get("planos"));
		
		if (this.globalCurso != null) {
			
			// Only the course's active plans are loaded, highest code first, the same order
			// getPlanosRamosItems uses to pick its default.
			List<Planos> planosCurso = Planos.getDataSetInstance().query()
					.equals(Planos.FK().id().CODECURSO(), this.globalCurso.toString())
					.equals("codeActivo", "S")
					.sortBy(Planos.FK().id().CODEPLANO(), SortMode.DESCENDING)
					.asList();
			
			TreeItemDefinition planoItem, ramoItem;
			
			for (Planos plano : planosCurso) {
				
				// Node ids carry the keys the client needs. Plan 4 gives "plano:4", labelled "[4]
				// " plus the plan name, and branch 0 of that plan gives "ramo:4:0".
				planoItem = new TreeItemDefinition("plano:" + plano.getId().getCodePlano().toString(), "[" + plano.getId().getCodePlano() + "] " + plano.getNamePlano());
				
				// One query per plan loads that plan's active branches in ascending code order.
				Query<Ramos> ramosQuery = Ramos.getDataSetInstance().query()
						.equals(Ramos.FK().id().CODECURSO(), Long.toString(plano.getId().getCodeCurso()))
						.equals(Ramos.FK().id().CODEPLANO(), plano.getId().getCodePlano().toString())
						.equals("codeActivo", "S")
						.sortBy(Ramos.FK().id().CODERAMO(), SortMode.ASCENDING);
				
				for (Ramos ramo : ramosQuery.asList()) {
					
					ramoItem = new TreeItemDefinition("ramo:" + ramo.getId().getCodePlano() + ":" + ramo.getId().getCodeRamo().toString(), "[" + ramo.getId().getCodeRamo() + "] " + ramo.getNameRamo());
					planoItem.getItems().add(ramoItem);
					
				}
				
				planosItem.getItems().add(planoItem);
				
			}
			
		}
		
		items.add(planosItem);
		
		return items;
		
	}
	
	/**
	 * Tells the view the page is read-only; the value is fixed at true.
	 */
	public boolean getReadOnly() {
		return true;
	}
	
	/**
	 * Get DadosCurso table data to fill the Form.
	 * 
	 * @return
	 * @throws DataSetException 
	 */
	@OnAJAX("dadosCursoForm")
	public Map<String, String> loadDadosCursoForm() throws DataSetException {
		
		// A blank id, or one containing "undefined", skips all lookups and returns null.
		String id = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));
		
		//codecurso:codeplano:coderamo:grauCurso:codefonte
		if (StringUtils.isNotBlank(id) && !id.contains("undefined")) {
			
			// The split must give at least five parts. For example, "12:4:0:2:1" yields course 12,
			// plan 4, branch 0, degree 2 and source 1. A shorter key throws
			// ArrayIndexOutOfBoundsException, and a non-numeric part fails in Long.valueOf.
			String[] idParts = id.split(":");
			String codeCurso = idParts[0];
			String codePlano = idParts[1];
			String codeRamo = idParts[2];
			String grauCurso = idParts[3];
			String codeFonte = idParts[4];
			
			// The degree code is mapped to its cycle, and the cycle, not the degree, is the
			// NUMBERCICLO part of the DadosCurso key; two degrees with the same cycle therefore
			// share one row.
			TableGrausCurso grauCursoSelected = TableGrausCurso.getInstance(Long.valueOf(grauCurso));
			
			DadosCurso dadosCurso = DadosCurso.getDataSetInstance().query()
					.equals(DadosCurso.FK().id().CODECURSO(), codeCurso)
					.equals(DadosCurso.FK().id().CODEPLANO(), codePlano)
					.equals(DadosCurso.FK().id().CODERAMO(), codeRamo)
					.equals(DadosCurso.FK().id().CODEFONTE(), codeFonte)
					.equals(DadosCurso.FK().id().NUMBERCICLO(), grauCursoSelected.getCiclo().toString())
					.singleValue();
			
			// The course is read with both degrees to supply the labels below; the code
			// dereferences this course and its first degree without a null check.
			Cursos curso = Cursos.getDataSetInstance().query()
					.equals(Cursos.FK().CODECURSO(), codeCurso)
					.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN)
					.addField(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU())
					.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU())
					.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN)
					.addField(Cursos.FK().tableGrausCursoByCdGrau2().CODEGRAU())
					.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU())
					.singleValue();
			
			if (dadosCurso != null) {
				
				// The new HashMap keeps the keys added next out of the map the bean returns.
				Map<String, String> result = new HashMap<>(dadosCurso.getAttributesAsStringMap());
				// codeFonte is added from the id. The degree labels always come from the course's
				// first degree, whichever degree was in the key.
				result.put(DadosCurso.FK().id().CODEFONTE(), dadosCurso.getId().getCodeFonte().toString());
				result.put(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU(), curso.getDescGrau1());
				result.put(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAUCONF(), curso.getTableGrausCursoByCdGrau1().getDescGrauConf());
				
				return result;
			}
			else {
				
				// With no stored row, a blank bean carrying the full key is returned, so the form
				// shows the key and a later submit inserts the row.
				DadosCursoId dadosCursoId = new DadosCursoId(Long.valueOf(codeCurso), Long.valueOf(codePlano), Long.valueOf(codeRamo), Long.valueOf(codeFonte), grauCursoSelected.getCiclo());
				DadosCurso newDadosCurso = new DadosCurso();
				newDadosCurso.setId(dadosCursoId);
				
				Map<String, String> result = new HashMap<>(newDadosCurso.getAttributesAsStringMap());
				result.put(DadosCurso.FK().id().CODEFONTE(), dadosCursoId.getCodeFonte().toString());
				result.put(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU(), curso.getDescGrau1());
				result.put(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAUCONF(), curso.getTableGrausCursoByCdGrau1().getDescGrauConf());
				
				return result;
			}
		}
		
		return null;
	}
	
	/**
	 * Submit DadosCurso table data from Form.
	 * 
	 * @return
	 * @throws DataSetException 
	 */
	@OnAJAXSubmit("dadosCursoForm")
	public boolean submitDadosCursoForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		
		// Any binding or validation error skips saving and returns false.
		if (!this.parameterErrors.hasErrors()) {
			
			// Looking up the form's composite id picks the path: an existing row has the submitted
			// form fields merged into it and is updated; otherwise the form bean itself is
			// inserted.
			DadosCurso dadosCursoInDB = DadosCurso.getInstance(this.dadosCursoForm.getId());
			
			if (dadosCursoInDB != null) {
				Form.mergeBean(dadosCursoInDB, this.dadosCursoForm, this.context, "dadosCursoForm");
				DadosCurso.getDataSetInstance().update(dadosCursoInDB);
				return true;
			}
			else {
				DadosCurso.getDataSetInstance().insert(this.dadosCursoForm);
				return true;
			}
			
		}
		
		return false;
	}
	
}
