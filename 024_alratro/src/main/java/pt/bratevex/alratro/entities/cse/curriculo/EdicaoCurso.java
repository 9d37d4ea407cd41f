/*
 * Backs the course-editing page. It loads one course from codeCurso and serves the page's AJAX
 * combo boxes, grids and tree for that course's plans, branches and curricular units, plus the
 * form submissions that merge posted beans into the stored rows. The request parameters codeCurso,
 * codePlano and codeRamo scope almost every query, and most grid methods return null when a code
 * they need is missing. getCommonUCList builds the shared unit grid, which getPlanosUCs and
 * getRamosUCs narrow and extend with their own REST handling. Creating or copying a plan goes
 * through CSERules.inserirPlanoEstudos rather than a plain insert.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.IParameterRule;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CodeDescriptionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.a3esis.A3ESISCourseValidationManager;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.PlanoActionsCalcField;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.PlanoUCActionsCalcField;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.RamoActionsCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.alratro.model.data.cse.PlandiscAtribId;
import pt.bratevex.alratro.model.data.cse.PlandiscFieldAttributes;
import pt.bratevex.alratro.model.data.cse.PlandiscId;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableFormulas;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.TimeUtils;

@StageDefinition(name = "Edição de curso", service = "CSECurriculoService")
@BusinessNode(name = "AlraTro BO/CSE/Currículo/Cursos/Manutenção de cursos e a sua estrutura curricular")
@View(target = "cse/curriculo/EdicaoCurso.jsp")
public class EdicaoCurso extends AbstractALRATROStage {

	/**
	 * Looked up once from the IoC registry and held statically; getIsA3ESISRegistered is the only
	 * shown reader.
	 */
	private static final IRegistrationManager registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry()
	.getImplementation(IRegistrationManager.class);

	/**
	 * Bound from the request parameter "globalcurso". It is the course every query and write in
	 * this stage is scoped to; when it is null, the grid methods return null and execute ends in a
	 * redirect.
	 */
	@Parameter(id = "globalcurso")
	protected Long 			codeCurso;
	@Parameter
	protected Long			codePlano;
	@Parameter
	protected Long			codeRamo;
	/**
	 * Bean for the create-unit form. The "dependent" rule ties the visibility of
	 * plandisc.tableGrupos.codeGrupo to the structure value, using the value list M, O and L. The
	 * group code is also demanded through additionalRequiredFields, backed by the required
	 * parameter below.
	 */
	@ParameterBean(linkToForm = "createUC", manageRelations = "plandisc", additionalRequiredFields = "createUCplandisc_tableGrupos_codeGrupo", rules = {
			@RuleForAttribute(
					attributeID =  "plandisc.tableEstruturaDiscip.estruturaDiscip",
					parameters  = {"plandisc.tableGrupos.codeGrupo"},
					value = "M,O,L",
					ruleId = "dependent",
					action = ParameterRuleAction.HIDE 
					)
			}
	)
	protected PlandiscAtrib createUCPlanDiscAtrib;
	/**
	 * Named after the form prefix plus the attribute path with dots turned into underscores. That
	 * is how it matches the field named in additionalRequiredFields above.
	 */
	@Parameter(linkToForm = "createUC", constraints = "required")
	protected Long createUCplandisc_tableGrupos_codeGrupo;
	@ParameterBean(linkToForm = "formCurso")
	protected Cursos		curso;
	@Parameter(linkToForm = "editUC")
	protected Long 			editUCplandisc_tableGrupos_codeGrupo;
	/**
	 * Kept in session scope, so a structure chosen in one request still filters getGruposUC in
	 * later requests. getRamosUCs declares a local variable with the same name that hides this
	 * field.
	 */
	@Parameter (scope=ParameterScope.SESSION)
	protected String		estrutura;
	@Feature(id="a3esis_exportacao_exportarCursoPlano", name="AlraTro BO/CSE/Currículo/Cursos/Manutenção de cursos e a sua estrutura curricular/Exportar Curso Plano A3ESIS", activeByDefault = true, accessGroup = "a3es_export_users")
	protected IFeature		featureExportacaoCurso;
	@Feature(id="a3esis_exportacao_validarCursoPlano", name="AlraTro BO/CSE/Currículo/Cursos/Manutenção de cursos e a sua estrutura curricular/Validar Curso Plano A3ESIS", activeByDefault = true, accessGroup = "cse_users")
	protected IFeature		featureValidacaoCurso;
	/**
	 * Read only by getPlanoCalculoPreviewUC, like the other filter*Text fields below. Any
	 * non-blank value switches its flag filter on, and the filter always compares against "S"
	 * whatever text was sent.
	 */
	@Parameter
	protected String		filterActivaText;
	@Parameter
	protected String		filterCiclo;
	@Parameter
	protected String		filterEstagioText;
	@Parameter
	protected String		filterNuclearText;
	@Parameter
	protected String		filterObrigatoriaText;
	@Parameter
	protected String		filterProjectoText;
	/**
	 * Expected as "curso:plano" (for example "12:3"), naming the source plan that
	 * submitcopiarPlanoOutroCursoForm copies into the current course.
	 */
	@Parameter(linkToForm = "copiarPlanoOutroCursoForm")
	protected String 		idCursoPlanoCopiar;
	/**
	 * Same "curso:plano" format as idCursoPlanoCopiar, used by the copiarPlano AJAX call.
	 */
	@Parameter
	protected String 		idPlanoCopiar;

	/**
	 * Injected validation errors. Each submit handler checks them first and writes nothing if any
	 * exist.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	/**
	 * Bean for the edit-unit form. The first rule ties the group field to the structure values M
	 * and O. The second ties the modular approval mode and set fields to structure M. The DELETE
	 * handlers also reuse this field to hold the row they load.
	 */
	@ParameterBean(linkToForm = "editUC", manageRelations = "plandisc", rules = {
			@RuleForAttribute(
					attributeID =  "plandisc.tableEstruturaDiscip.estruturaDiscip",
					parameters  = {"plandisc.tableGrupos.codeGrupo"},
					value = "M,O",
					ruleId = "dependent",
					action = ParameterRuleAction.HIDE 
					),
					@RuleForAttribute(
							attributeID =  "plandisc.tableEstruturaDiscip.estruturaDiscip",
							parameters  = {
									"plandisc.modoAprvDisModl",
									"plandisc.modoConjunto",
									"plandisc.numberConjModoVarios"
							},
							value = "M",
							ruleId = "dependent",
							action = ParameterRuleAction.HIDE 
							)
					
					}
			)
			protected PlandiscAtrib 	planDiscAtrib;
			/**
			 * Bound from formPlano. getPlano keeps using this bean once it is set, and
			 * submitFormPlano reads the plan code from it.
			 */
			@ParameterBean(linkToForm = "formPlano")
			protected Planos				plano;
			@ParameterBean(linkToForm = "edicoesPlanoForm")
			protected PlanoEdicao			planoEdicao;
			/**
			 * Posted branch bean. submitFormRamo takes the plan and branch codes from it; getRamo
			 * never reads or sets it.
			 */
			@ParameterBean(linkToForm = "formRamo")
			protected Ramos					ramo;

			/**
			 * Copies a plan from another course into the current course. For idPlanoCopiar "12:3",
			 * source course 12 and plan 3 are passed as the last two arguments, with
			 * this.codeCurso as the target; the null new-plan code leaves numbering to the rule. A
			 * value with no ':' fails with ArrayIndexOutOfBoundsException on val[1], and a
			 * non-numeric part fails with NumberFormatException.
			 */
			@OnAJAX("copiarPlano")
			public Boolean copiarPlano() throws DataSetException, MissingContextException, RuleGroupException {
				if(idPlanoCopiar != null){
					String[] val = idPlanoCopiar.split(":");
					// These locals hide the fields of the same names, so the call below uses
					// this.codeCurso explicitly for the target course.
					Long codeCurso = Long.valueOf(val[0]);
					Long codePlano = Long.valueOf(val[1]);
					RuleResult<Boolean> result = CSERules.getInstance(alratro).inserirPlanoEstudos(
							this.codeCurso, null, "", codeCurso, codePlano
							);
					if (result.isSuccess())
						return true;
					else
					{
						// The rule's exception message is handed to the page as the "errorMessage"
						// stage result, and false tells the caller the copy failed.
						context.addStageResult("errorMessage", result.getException().getMessage());
						return false;
					}
				}else return false;
			}

			/**
			 * Adds rules that annotations can't express. Parameter ids are the form id followed by
			 * the attribute path with dots replaced by underscores, so a path such as
			 * plandisc.modoConjunto becomes editUCplandisc_modoConjunto. Each change is applied
			 * only if that parameter exists in this request.
			 */
			@CustomParameters
			protected void customizeParameters(IParameters parameters) throws ParameterException, DataSetException {
				String parModoConjunto = "editUC" + PlandiscAtrib.FK().plandisc().MODOCONJUNTO().replaceAll("\\.", "_");

				AbstractParameter<?> p = (AbstractParameter<?>) parameters.getAllAvailableParameters().getParameter(parModoConjunto);
				if (p != null) {
					String parModoConjuntoDep = "editUC" + PlandiscAtrib.FK().plandisc().NUMBERCONJMODOVARIOS().replaceAll("\\.", "_");
					// Each lookup yields the rule instance initialised here: source modoConjunto,
					// dependent numberConjModoVarios, action HIDE, trigger value "V". It is then
					// attached to the source parameter.
					IParameterRule r = (IParameterRule) DIFIoCRegistry.getRegistry().getImplementation(IParameterRule.class, "dependent");
					r.init(
							parModoConjunto,
							parModoConjuntoDep,
							ParameterRuleAction.HIDE,
							"V",
							null, null);
					((AbstractParameter<?>) parameters.getAllAvailableParameters().getParameter(parModoConjunto)).addRule(r);
				}
				// The institution field of the course form is made mandatory here, by its
				// lowercase generated id, rather than by an annotation.
				p = (AbstractParameter<?>) parameters.getAllAvailableParameters().getParameter("formcursotableinstituic_codeinstituic");
				if (p != null) {
					p.setRequired(true);
				}
			}

			/**
			 * The stage entry point. If getCurso yields no course (missing or unknown code), it
			 * queues a warning that stays visible after the redirect and sends the user back to
			 * the course list.
			 */
			@Execute
			public void execute() throws DataSetException {
				getCurso();
				if (curso == null) {
					context.addResultMessage("warn", (String) messages.get("acessoIndevido"), (String) messages.get("acessoIndevidoDesc"), true, true);
					context.redirectTo(ListaCursos.class.getSimpleName());
				}
			}

			/**
			 * Builds the unit grid shared by getPlanosUCs and getRamosUCs. It returns
			 * PlandiscAtrib rows of the current course and plan joined to their Plandisc and
			 * lookup tables. It calls toString on codeCurso and codePlano, so both callers must
			 * check them for null first. The joins marked NORMAL, unlike the LEFT_OUTER_JOIN ones,
			 * require the branch, special plan, discipline and type rows to exist.
			 */
			private JSONResponseDataSetGrid<PlandiscAtrib> getCommonUCList() throws DataSetException {
				JSONResponseDataSetGrid<PlandiscAtrib> response = null;
				response = new JSONResponseDataSetGrid<PlandiscAtrib>(alratro.getCSE().getPlandiscAtribDataSet());
				response.setFields(PlandiscAtrib.Fields.values());
				response.addFields(PlandiscAtrib.FK().plandisc().path(), Plandisc.Fields.values());
				response.addField(PlandiscAtrib.FK().id().CODEPLANO());
				response.addField(PlandiscAtrib.FK().id().CODERAMO());
				response.addField(PlandiscAtrib.FK().id().CODEDISCIP());
				response.addField(PlandiscAtrib.FK().tablePeriodos().CODEPERIODO());
				response.addField(PlandiscAtrib.FK().tablePeriodos().DESCPERIODO());
				response.addField(PlandiscAtrib.FK().plandisc().ramos().NAMERAMO());
				response.addField(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO());
				response.addField(PlandiscAtrib.FK().plandisc().tableTipdis().CODETIPDIS());
				response.addField(PlandiscAtrib.FK().plandisc().tableDiscip().DESCDISCIP());
				response.addField(PlandiscAtrib.FK().plandisc().idiomasDic().SIGLA());
				response.addField(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip().ESTRUTURADISCIP());
				response.addField(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip().DESCRICAO());
				response.addField(PlandiscAtrib.FK().plandisc().tableGrupos().DESCGRUPO());
				response.addField(PlandiscAtrib.FK().plandisc().tableComponenteFormacao().ID());
				response.addField(PlandiscAtrib.FK().plandisc().tableComponenteFormacao().DESCRICAO());
				// Template labels put the code in brackets before the name; branch 2 named "Geral"
				// renders as "[2] Geral". The third field combines branch and special plan the
				// same way, separated by " / ".
				response.addCalculatedField("ramoCalc", new TemplateFieldsCalc("[${" + PlandiscAtrib.FK().id().CODERAMO() + "}] ${" + PlandiscAtrib.FK().plandisc().ramos().NAMERAMO() + "}"));
				response.addCalculatedField("planoEspecialCalc", new TemplateFieldsCalc("[${" + PlandiscAtrib.FK().id().CODEPESPECIAL() + "}] ${" + PlandiscAtrib.FK().planoEspecial().DESCPESPECIAL() + "}"));
				response.addCalculatedField("ramoPlanoEspecialCalc", new TemplateFieldsCalc("[${" + PlandiscAtrib.FK().id().CODERAMO() + "}] ${" + PlandiscAtrib.FK().plandisc().ramos().NAMERAMO() + "} / [${" + PlandiscAtrib.FK().id().CODEPESPECIAL()+ "}] ${" + PlandiscAtrib.FK().planoEspecial().DESCPESPECIAL() + "}"));
				response.addCalculatedField("actions", new PlanoUCActionsCalcField(messages));
				response.addCalculatedField("codeActiva", new Decode(PlandiscAtrib.FK().plandisc().CODEACTIVA(), "S,on"));
				response.setHandleRESTActions(true, true, true, true, null);
				// Lets grid edits write the plandisc.* relation fields back through the unit row,
				// which the edit form's plandisc attributes depend on.
				response.allowUpdateOfRelationFields(PlandiscAtrib.FK().plandisc());
				response.addJoin(PlandiscAtrib.FK().plandisc(), JoinType.NORMAL);
				response.addJoin(PlandiscAtrib.FK().plandisc().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().tablePeriodos(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().plandisc().idiomasDic(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().plandisc().tableComponenteFormacao(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().tablePeriodos(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(PlandiscAtrib.FK().plandisc().ramos(), JoinType.NORMAL);
				response.addJoin(PlandiscAtrib.FK().planoEspecial(), JoinType.NORMAL);
				response.addJoin(PlandiscAtrib.FK().plandisc().tableDiscip(), JoinType.NORMAL);
				response.addJoin(PlandiscAtrib.FK().plandisc().tableTipdis(), JoinType.NORMAL);
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));		
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano.toString()));		
				// Special-plan code 0 restricts the grid to base-plan rows. It matches the 0 that
				// getRamosUCs sets on every unit it creates.
				response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPESPECIAL(), FilterType.EQUALS, "0"));
				return response;
			}

			/**
			 * Guards the DELETE handlers so a posted id can only remove a unit of the course and
			 * plan this stage is scoped to. It unboxes codeCurso and codePlano, so callers must
			 * have checked them for null.
			 */
			private boolean isFromCurrentPlano(PlandiscAtrib atrib) {
				return atrib.getId() != null
						&& codeCurso.longValue() == atrib.getId().getCodeCurso()
						&& codePlano.longValue() == atrib.getId().getCodePlano();
			}

			/**
			 * Loads lazily. It queries only when a course code is set and the current bean is
			 * missing or carries no codeCurso, which also replaces a bound bean that lacks its
			 * code. The result comes from singleValue and may be null; execute and submitFormCurso
			 * react to that.
			 */
			public Cursos getCurso() throws DataSetException {
				if (codeCurso != null && (curso == null || curso.getCodeCurso() == null)) {
					curso = (Cursos) alratro.getCSE().getCursosDataSet().query().equals("codeCurso", codeCurso.toString()).singleValue();
				}
				return curso;
			}	

			/**
			 * Options for the unit-duration field, excluding the period codes TP and P and sorted
			 * by code.
			 */
			public List<Option<String>> getDuracaoUCList() throws DataSetException {
				Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();
				query.addFilter(new Filter("codePeriodo", FilterType.NOT_IN, "TP,P"));
				query.sortBy("codePeriodo");
				return Option.listToOptions(query.asList(), "codePeriodo", "descPeriodo");
			}   	

			@OnAJAX("estruturaDisciplinaList")
			public IJSONResponse getEstruturaDisciplinaList() throws DataSetException {
				return new JSONResponseDataSetComboBox(alratro.getCSE().getTableEstruturaDiscipDataSet(), "descricao");
			}

			/**
			 * The plan key is "curso:plano", for example "12:3". String concatenation turns a null
			 * code into the text "null" instead of throwing.
			 */
			@OnAJAX("exportarPlanoServerProcess")
			public ServerProcessResult getExportarPlanoServerProcess() throws Exception {
				return A3ESISCourseValidationManager.exportarPlanoServerProcess(codeCurso + ":" + codePlano, context);
			}

			/**
			 * Each label shows the code in brackets before the description, so code F1 with
			 * description "Média" becomes "(F1) Média". The list is in ascending code order.
			 */
			public List<Option<String>> getFormulasList() throws DataSetException {
				List<Option<String>> list = new ArrayList<Option<String>>();
				for (TableFormulas formula : alratro.getCSE().getTableFormulasDataSet().query().sortBy("codeFormula", SortMode.ASCENDING).asList()) {
					list.add(new Option<String>(formula.getCodeFormula(), "(" + formula.getCodeFormula() + ") " + formula.getDescFormula()));
				}
				return list;
			}

			@OnAJAX("gruposList")
			public IJSONResponse getGruposList() throws DataSetException {
				return new JSONResponseDataSetComboBox(alratro.getCSE().getTableGruposDataSet(), "descGrupo");
			}

			/**
			 * Returns null when no structure is stored in session. Otherwise it lists only the
			 * groups whose tipoGrupo equals that structure, with only the first REST action flag
			 * enabled.
			 */
			@OnAJAX("gruposUC")
			public IJSONResponse getGruposUC() throws DataSetException {
				if (StringUtils.isNotBlank(estrutura)) {
					JSONResponseDataSetGrid<TableGrupos> response = new JSONResponseDataSetGrid<TableGrupos>(TableGrupos.getDataSetInstance()); 
					response.addFields(TableGrupos.Fields.values());
					response.addFilter(new Filter("tipoGrupo", FilterType.EQUALS, estrutura));
					response.setHandleRESTActions(true, false, false, false);
					return response;
				} else {
					return null;
				}
			}

			@OnAJAX("idiomaList")
			public IJSONResponse getIdiomaList() throws DataSetException {
				return new JSONResponseDataSetComboBox(alratro.getALRATRO().getIdiomasDicDataSet(), "idioma");
			}

			public boolean getIsA3ESISRegistered() {
				return registrationManager.isApplicationRegistered("a3esis");
			}

			/**
			 * Builds code-to-label pairs newest year first. The LinkedHashMap keeps that order,
			 * and setNoSort stops the combo box from re-sorting it. Labels come from
			 * AnoLectivoCalcField applied to each row.
			 */
			@OnAJAX("letivosList")
			public IJSONResponse getLetivosList() throws DataSetException {
				Map<String, String> results = new LinkedHashMap<String, String>();
				AnoLectivoCalcField calcField = new AnoLectivoCalcField("codeLectivo");
				for (TableLectivo letivo : alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING).asList()) {
					results.put(letivo.getCodeLectivo(), (String) calcField.getValue(letivo, null));
				}
				JSONResponseComboBox response = new JSONResponseComboBox();
				response.setRecords(results);
				response.setNoSort(true);
				return response;
			}

			@OnAJAX("periodosList")
			public IJSONResponse getPeriodosList() throws DataSetException, MissingContextException, RuleGroupException {
				// The request key is built like the form parameter ids but lowercased: "editUC"
				// plus the period-code path with dots as underscores, all in lower case. With no
				// duration chosen, the method returns null and the combo gets no data.
				String codeDuracao = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("editUC" + PlandiscAtrib.FK().tablePeriodos().CODEPERIODO().replaceAll("\\.", "_")).toLowerCase()));
				if (codeDuracao != null) {
					@SuppressWarnings("unchecked")
					Query<TablePeriodos> tablePeriodosQuery = (Query<TablePeriodos>) CSERules.getInstance(alratro).getPeriodosVisualizacao(codeDuracao).getResult();
					JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(alratro.getALRATRO().getTablePeriodosDataSet(), "descPeriodo");
					response.setQuery(tablePeriodosQuery);
					response.setOrderByField("codePeriodo");
					return response;
				}
				return null;
			}

			/**
			 * Loads lazily. Unlike getCurso, it queries only while the field is null, so a bean
			 * already bound from formPlano is returned as posted.
			 */
			public Planos getPlano() throws DataSetException {
				if (codeCurso != null && codePlano != null && plano == null) {
					plano = (Planos) alratro.getCSE().getPlanosDataSet().query().equals(
							Planos.FK().id().CODECURSO(), codeCurso.toString()).equals(
									Planos.FK().id().CODEPLANO(), codePlano.toString()).singleValue();
				}
				return plano;
			}

			/**
			 * Read-only preview of the plan's base units. Ciclo "T" or blank means all cycles.
			 * Each non-blank flag parameter keeps only rows whose flag equals "S", and the filters
			 * combine, so setting the nuclear and mandatory texts shows units that are both. Rows
			 * are ordered by branch, then discipline.
			 */
			@OnAJAX("planoCalculoPreviewUC")
			public IJSONResponse getPlanoCalculoPreviewUC() throws DataSetException {
				JSONResponseDataSetGrid<PlandiscAtrib> response = null;
				if (codeCurso != null && codePlano != null) {
					response = new JSONResponseDataSetGrid<PlandiscAtrib>(alratro.getCSE().getPlandiscAtribDataSet());
					response.addField("codeASCur");
					response.addField(PlandiscAtrib.FK().id().CODEPLANO());
					response.addField(PlandiscAtrib.FK().id().CODEDISCIP());
					response.addField(PlandiscAtrib.FK().id().CODERAMO());
					response.addField(PlandiscAtrib.FK().plandisc().NUMBERCREEUR());
					response.addField(PlandiscAtrib.FK().plandisc().CODEACTIVA());
					response.addField(PlandiscAtrib.FK().plandisc().CODEOBRIGAT());
					response.addField(PlandiscAtrib.FK().plandisc().CODENUCLEAR());		
					response.addField(PlandiscAtrib.FK().plandisc().CODEESTAGIO());
					response.addField(PlandiscAtrib.FK().plandisc().CODEPROJECTO());
					response.addField(PlandiscAtrib.FK().plandisc().tableDiscip().DESCDISCIP());
					response.addField(PlandiscAtrib.FK().plandisc().ramos().NAMERAMO());
					response.addCalculatedField("ramoCalc", new CodeDescriptionCalcField(PlandiscAtrib.FK().id().CODERAMO(), PlandiscAtrib.FK().plandisc().ramos().NAMERAMO()));
					response.addJoin(PlandiscAtrib.FK().plandisc(), JoinType.NORMAL);
					response.addJoin(PlandiscAtrib.FK().plandisc().tableDiscip(), JoinType.NORMAL);
					response.addJoin(PlandiscAtrib.FK().plandisc().ramos(), JoinType.NORMAL);
					response.addFilter(new Filter(PlandiscAtrib.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));		
					response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano.toString()));		
					response.addFilter(new Filter(PlandiscAtrib.FK().id().CODEPESPECIAL(), FilterType.EQUALS, "0"));
					if (StringUtils.isNotBlank(filterCiclo) && !"T".equals(filterCiclo)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CICLO(), FilterType.EQUALS, filterCiclo));
					}
					if (StringUtils.isNotBlank(filterActivaText)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODEACTIVA(), FilterType.EQUALS, "S"));
					}
					if (StringUtils.isNotBlank(filterEstagioText)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODEESTAGIO(), FilterType.EQUALS, "S"));
					}
					if (StringUtils.isNotBlank(filterNuclearText)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODENUCLEAR(), FilterType.EQUALS, "S"));
					}
					if (StringUtils.isNotBlank(filterObrigatoriaText)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODEOBRIGAT(), FilterType.EQUALS, "S"));
					}
					if (StringUtils.isNotBlank(filterProjectoText)) {
						response.addFilter(new Filter(PlandiscAtrib.FK().plandisc().CODEPROJECTO(), FilterType.EQUALS, "S"));
					}

					response.addDefaultSort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODERAMO()));
					response.addDefaultSort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODEDISCIP()));
				}
				return response;
			}

			/**
			 * Plan-edition grid with full REST handling. The default values attach newly created
			 * editions to the current course and plan without the client sending those keys.
			 */
			@OnAJAX("planoEdicoes")
			public IJSONResponse getPlanoEdicoes() throws Exception {
				JSONResponseDataSetGrid<PlanoEdicao> response = null;
				if (codeCurso != null && codePlano != null) {
					response = new JSONResponseDataSetGrid<PlanoEdicao>(PlanoEdicao.getDataSetInstance());
					response.addFields(PlanoEdicao.Fields.values());
					response.addJoin(PlanoEdicao.FK().planos(), JoinType.LEFT_OUTER_JOIN);
					response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(), FilterType.EQUALS, codePlano.toString()));
					response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
					response.addDefaultValueForNewRecords(PlanoEdicao.FK().planos().id().CODEPLANO(), codePlano);
					response.addDefaultValueForNewRecords(PlanoEdicao.FK().planos().id().CODECURSO(), codeCurso);
					response.setHandleRESTActions(true, true, true, true);
				}
				return response;
			}

	/**
	 * Plan grid for the course. A POST is not left to the generic insert: the posted plan code and
	 * name go to CSERules.inserirPlanoEstudos, the new row is read back, and that becomes the
	 * action response. Filter and sort are added after this handling and apply to the listing.
	 */
	@OnAJAX("planos")
	public IJSONResponse getPlanos() throws Exception {
		JSONResponseDataSetGrid<Planos>	response = null;
		if (codeCurso != null) {
			response = new JSONResponseDataSetGrid<Planos>(Planos.getDataSetInstance());
			response.setFields(Planos.Fields.values());		

			response.addField(Planos.FK().id().CODEPLANO());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addCalculatedField("actions", new PlanoActionsCalcField(messages));
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				@SuppressWarnings("unchecked")
				Map<String, String> params = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(context);
				// A missing plan code reaches parseLong as null and throws NumberFormatException.
				// A missing name becomes the placeholder "«Nome a digitar»" for the user to
				// replace.
				Long    paramCodePlano = Long.parseLong(StringUtils.toStringOrNull(params.get(Planos.FK().id().CODEPLANO())));
				String  paramNamePlano = StringUtils.nvl(StringUtils.toStringOrNull(params.get("namePlano")), "«Nome a digitar»");
				Planos  newPlano       = null;

				RuleResult<Boolean> storedProcResult = CSERules.getInstance(alratro).inserirPlanoEstudos(codeCurso, paramCodePlano, paramNamePlano, null, null);
				// A failed rule that carries an exception rethrows it. One without an exception
				// leaves newPlano null, which produces the erroAoGravarPlano response below.
				if (!storedProcResult.isSuccess()) {
					if (storedProcResult.getException() != null)
						throw storedProcResult.getException();
				} 
				else {
					newPlano = new Planos();
					newPlano.setAttribute(Planos.FK().id().CODECURSO(), codeCurso);
					newPlano.setAttribute(Planos.FK().id().CODEPLANO(), paramCodePlano);
					// The lookup goes by the id string built from the course and plan codes just
					// set, so the response holds the row as stored.
					newPlano = (Planos) response.getRESTfulExecutor().getRecordFromQuery(newPlano.getAttributeAsString("id"));
				}

				if (newPlano == null)
					response.setActionResponse(new RESTfullResponse((String) messages.get("erroAoGravarPlano"), false, null));
				else
					response.setActionResponse(new RESTfullResponse(true, newPlano));
			}

			response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING, Planos.FK().id().CODEPLANO()));
		}
		return response;
	}

	/**
	 * Builds the navigation tree: a childless "curso" root and a "planos" root. Under "planos",
	 * each plan of the course appears newest first with its branches in ascending order, and
	 * without a course code only the two roots are returned. Item ids encode the codes: plan 3 is
	 * "plano:3" and its branch 0 is "ramo:3:0", labelled "[0] " plus the branch name. It runs one
	 * branch query per plan.
	 */
	public List<TreeItemDefinition> getPlanosRamosTreeItems() throws DataSetException {
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		TreeItemDefinition cursoItem = new TreeItemDefinition("curso", (String) messages.get("curso"));
		TreeItemDefinition planosItem = new TreeItemDefinition("planos", (String) messages.get("planos"));
		items.add(cursoItem);
		items.add(planosItem);
		if (codeCurso != null) {
			for (Planos plano : alratro.getCSE().getPlanosDataSet().query().equals(
					Planos.FK().id().CODECURSO(), codeCurso.toString()
					).sortBy(
							Planos.FK().id().CODEPLANO(), SortMode.DESCENDING
							).asList()) {
				TreeItemDefinition planoItem = new TreeItemDefinition("plano:" + plano.getId().getCodePlano().toString(), "[" + plano.getId().getCodePlano() + "] " + plano.getNamePlano());
				for (Ramos ramo : alratro.getCSE().getRamosDataSet().query().equals(Ramos.FK().id().CODECURSO(), Long.toString(plano.getId().getCodeCurso())).equals(
						Ramos.FK().id().CODEPLANO(), plano.getId().getCodePlano().toString()).sortBy(Ramos.FK().id().CODERAMO(), SortMode.ASCENDING).asList()) {
					TreeItemDefinition ramoItem = new TreeItemDefinition("ramo:" + ramo.getId().getCodePlano() + ":" + ramo.getId().getCodeRamo().toString(), "[" + ramo.getId().getCodeRamo() + "] " + ramo.getNameRamo());
					planoItem.getItems().add(ramoItem);
				}
				planosItem.getItems().add(planoItem);
			}
		}
		return items;
	}

	@OnAJAX("planosRamosTreeItems")
	public IJSONResponse getPlanosRamosTreeItemsAJAX() throws DataSetException {
		JSONResponseTree response = new JSONResponseTree(getPlanosRamosTreeItems());
		// Opens the first level, so the two roots show their children on load.
		response.setFirstLevelExpanded(true);
		return response;
	}

	/**
	 * Unit grid across all branches of the plan. On DELETE, it loads the row by the request's id
	 * and removes it only when it belongs to the current course and plan; otherwise the request is
	 * silently ignored. The mandatory branch sort keeps units grouped by branch whatever sort the
	 * client asks for.
	 */
	@OnAJAX("planoUCs")
	public IJSONResponse getPlanosUCs() throws Exception {
		JSONResponseDataSetGrid<PlandiscAtrib> response = null;
		if (codeCurso != null && codePlano != null) {
			response = getCommonUCList(); 
			if (context.getRequest().getRestAction() == RESTAction.DELETE) {
				String id = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));
				if (StringUtils.isNotBlank(id)) {
					planDiscAtrib = (PlandiscAtrib) PlandiscAtrib.getDataSetInstance().get(id);
					if (planDiscAtrib != null && isFromCurrentPlano(planDiscAtrib)) {
						// Both deletes, the Plandisc first and then the unit row, run inside one
						// transaction, with the loaded row passed in as beans[0].
						ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<PlandiscAtrib>() {
							@Override
							public PlandiscAtrib executeLogic(IBeanAttributes... beans) throws Exception {
								Plandisc.getDataSetInstance().delete(((PlandiscAtrib) beans[0]).getPlandisc());
								PlandiscAtrib.getDataSetInstance().delete((PlandiscAtrib) beans[0]);
								return null;
							}
						}, planDiscAtrib);
					}
				}
			}
			response.addMandatorySort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODERAMO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODEDISCIP()));
		}
		return response;
	}

	/**
	 * Returns the branch matching all three stage codes, or null when any of them is missing.
	 */
	public Ramos getRamo() throws DataSetException {
		Ramos ramo = null;
		if (codeCurso != null && codePlano != null && codeRamo != null && ramo == null) {
			ramo = (Ramos) alratro.getCSE().getRamosDataSet().query().equals(Ramos.FK().id().CODECURSO(), codeCurso.toString()).equals(
					Ramos.FK().id().CODEPLANO(), codePlano.toString()).equals(
							Ramos.FK().id().CODERAMO(), codeRamo.toString()).singleValue();
		}
		return ramo;
	}

	/**
	 * Branch grid for the current plan. New branches default to the current course and plan and to
	 * a placeholder name. A DELETE of branch code 0 is answered with the erroNaoApagarRamo0 error
	 * response.
	 */
	@OnAJAX("ramos")
	public IJSONResponse getRamos() throws DataSetException {
		JSONResponseDataSetGrid<Ramos> response = null;
		if (codeCurso != null && codePlano != null) {
			response = new JSONResponseDataSetGrid<Ramos>(alratro.getCSE().getRamosDataSet());
			response.setFields(Ramos.FK().id().CODEPLANO(), Ramos.FK().id().CODERAMO(), "nameRamo", "codeOficial", "anoRamo", "codeActivo", "codePublico", "pubMobilidade", "dispExtracurricular", "dispOpcaoLivre");
			response.addField(Ramos.FK().tableTipRamo().CODETIPRAMO(), JoinType.LEFT_OUTER_JOIN);
			response.setHandleRESTActions(true, true, true, true, null);
			response.addCalculatedField("actions", new RamoActionsCalcField(messages));	
			response.addFilter(new Filter(Ramos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));		
			response.addFilter(new Filter(Ramos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano.toString()));
			response.addDefaultValueForNewRecords(Ramos.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(Ramos.FK().id().CODEPLANO(), codePlano);
			response.addDefaultValueForNewRecords("nameRamo", "«Nome a digitar»");

			if (context.getRequest().getRestAction() == RESTAction.DELETE) {
				@SuppressWarnings("unchecked")
				Map<String, String> params = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(context);
				Ramos ramoToDelete = new Ramos();
				// The posted id string is parsed into the composite key, so only the branch code
				// needs checking; getCodeRamo is compared with 0 as a number.
				ramoToDelete.setAttributeFromString("id", params.get("id"));
				if (ramoToDelete.getId().getCodeRamo() == 0)
					response.setActionResponse(new RESTfullResponse((String) messages.get("erroNaoApagarRamo0"), false, null));
			}

			response.addDefaultSort(new Sort(SortMode.ASCENDING, Ramos.FK().id().CODERAMO()));
		}
		return response;
	}

	/**
	 * Unit grid for one branch, with custom PUT, POST and DELETE handling. It reads the JSON body
	 * up front for all three actions. The other REST actions add nothing beyond the shared grid,
	 * the branch filter and the default sort.
	 */
	@OnAJAX("ramoUCs")
	public IJSONResponse getRamosUCs() throws Exception {
		JSONResponseDataSetGrid<PlandiscAtrib> response = null;
		if (codeCurso != null && codePlano != null && codeRamo != null) {
			response = getCommonUCList(); 
			response.addFilter(new Filter(PlandiscAtrib.FK().id().CODERAMO(), FilterType.EQUALS, codeRamo.toString()));

			@SuppressWarnings("unchecked")
			Map<String, String> params = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(context);

			if (context.getRequest().getRestAction() == RESTAction.PUT) {
				String      estrutura = params.get(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip().ESTRUTURADISCIP());
				// The flag is true only when the modular approval mode is sent with an explicit
				// null. The key is then removed, so that attribute is no longer among the
				// submitted values.
				boolean modoAprovacaoModularesNulo = params.containsKey(PlandiscAtrib.FK().plandisc().MODOAPRVDISMODL()) 
						&& params.get(PlandiscAtrib.FK().plandisc().MODOAPRVDISMODL()) == null;

				if (modoAprovacaoModularesNulo) {
					params.remove(PlandiscAtrib.FK().plandisc().MODOAPRVDISMODL());
				}
				//Validation of time input
				PlandiscFieldAttributes plandiscFieldAttributes = new PlandiscFieldAttributes();
				// Every plandisc.* value whose attribute definition has the default "0000:00" is a
				// duration and is normalised by TimeUtils.parseValidateHours. put on a key that
				// already exists only replaces its value, so iterating entrySet stays valid.
				for(Map.Entry<String, String> entry: params.entrySet()) {
					if(entry.getKey().contains("plandisc.")) {
						AttributeDefinition attributeDefinition = plandiscFieldAttributes
								.getDefinition(entry.getKey().split("\\.")[1]);
						if("0000:00".equalsIgnoreCase(attributeDefinition.getDefaultValue())) {
							try {
								params.put(entry.getKey(),
										TimeUtils.parseValidateHours(entry.getValue(),
												attributeDefinition.getDefaultValue()));
							} catch (Exception e) {
								String message = (String) messages.get("erroFormatoHoras");
								// A parse error whose message mentions 59 selects the minutes
								// message instead of the hours one. Both templates get the field
								// description and the expected format filled in.
								if(e.getMessage().contains("59")) {
									message = (String) messages.get("erroFormatoMinutos");
								}
								throw new Exception(
									message
									.replace("{campo}", attributeDefinition.getDescription())
									.replace("{formato}", attributeDefinition.getDefaultValue())
								);
							}
						}
					}
				}
				
				
				// For any non-blank structure, "N" first clears the group. The update is then
				// refused with mudancaEstruturaExistemInscricoesUC if enrolments exist in the same
				// course, plan and branch whose discipline or codeDisMae equals this unit's
				// discipline.
				if (StringUtils.isNotBlank(estrutura)) {
					if ("N".equals(estrutura)) {
						params.put(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO(), null);
					}
					PlandiscAtrib plandiscAtrib = new PlandiscAtrib();
					plandiscAtrib.setAttributeFromString("id", params.get("id"));
					Query<Inscri> queryInscri = Inscri.getDataSetInstance().query().equals(
							Inscri.FK().ramos().id().CODECURSO(), Long.toString(plandiscAtrib.getId().getCodeCurso())
							).equals(
									Inscri.FK().ramos().id().CODEPLANO(), Long.toString(plandiscAtrib.getId().getCodePlano())			
									).equals(
											Inscri.FK().ramos().id().CODERAMO(), Long.toString(plandiscAtrib.getId().getCodeRamo())			
											);
					// The OR set matches enrolments in the unit itself or in units whose parent
					// discipline is this unit.
					queryInscri.filterSet(ConditionOperator.OR).equals(Inscri.FK().tableDiscip().CODEDISCIP(), Long.toString(plandiscAtrib.getId().getCodeDiscip())).equals("codeDisMae", Long.toString(plandiscAtrib.getId().getCodeDiscip()));
					if (queryInscri.count() > 0) {
						response.setActionResponse(new RESTfullResponse((String) messages.get("mudancaEstruturaExistemInscricoesUC"), false, null));
					}
				}
			} else if (context.getRequest().getRestAction() == RESTAction.POST) {
				String      estrutura  = params.get(PlandiscAtrib.FK().plandisc().tableEstruturaDiscip().ESTRUTURADISCIP());
				// Structure "N" drops the group. Without a group code, the branch below that sets
				// structure and group is skipped.
				if ("N".equals(estrutura)) {
					params.put(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO(), null);
				}
				// A missing discipline code throws NumberFormatException here, before any
				// transaction is opened.
				long        codeDiscip = Long.parseLong(params.get(PlandiscAtrib.FK().id().CODEDISCIP()));
				Long        codeGrupo  = null;
				if (params.get(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO()) != null) {
					codeGrupo  = Long.parseLong(params.get(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO()));
				}
				// Remembers whether a transaction was already active, so the commit below happens
				// only when this call opened it and an outer transaction keeps control otherwise.
				boolean wasActive = ALRATROFactory.openTransaction(null);
				Session session = ALRATROFactory.getSession(null);
				PlandiscId plandiscId = new PlandiscId();
				plandiscId.setCodeCurso(codeCurso);
				plandiscId.setCodePlano(codePlano);
				plandiscId.setCodeRamo(codeRamo);
				plandiscId.setCodeDiscip(codeDiscip);
				PlandiscAtribId plandiscAtribId = new PlandiscAtribId();
				plandiscAtribId.setCodeCurso(codeCurso);
				plandiscAtribId.setCodePlano(codePlano);
				plandiscAtribId.setCodeRamo(codeRamo);
				plandiscAtribId.setCodeDiscip(codeDiscip);
				// Special-plan 0 makes the new unit row one of the base-plan rows that
				// getCommonUCList shows.
				plandiscAtribId.setCodePespecial(0L);
				Plandisc plandisc = Plandisc.getInstance(plandiscId);
				PlandiscAtrib plandiscAtrib;
				// A Plandisc that doesn't exist yet is created with ciclo '0' and inserted. An
				// existing one only gets its structure and group updated when a group is given,
				// and a PlandiscAtrib is inserted explicitly only in that existing-Plandisc
				// branch.
				if (plandisc == null) {
					plandisc = new Plandisc();
					plandisc.setId(plandiscId);
					if (codeGrupo != null) {
						plandisc.setTableEstruturaDiscipProxyFromId(estrutura);
						plandisc.setTableGruposInstanceFromId(codeGrupo);
					}
					plandisc.setCiclo('0');
					Plandisc.getDataSetInstance().insert(plandisc); 
				} else {
					if (codeGrupo != null) {
						plandisc.setTableEstruturaDiscipProxyFromId(estrutura);
						plandisc.setTableGruposInstanceFromId(codeGrupo);
						plandisc = (Plandisc) Plandisc.getDataSetInstance().update(plandisc);
					}
					plandiscAtrib = new PlandiscAtrib();
					plandiscAtrib.setId(plandiscAtribId);
					plandiscAtrib.setPlandisc(plandisc);
					plandiscAtrib.setCodeASCur(1L);
					plandiscAtrib = (PlandiscAtrib) PlandiscAtrib.getDataSetInstance().insert(plandiscAtrib);
				}
				if (!wasActive) {
					session.getTransaction().commit();
				}

				// The response is the stored unit re-read through the grid's executor by the
				// composite id, so it carries the joined fields the grid shows.
				response.setActionResponse(response.getRESTfulExecutor().get(plandiscAtribId.getIdAsString()));
			} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
				// Same guarded delete as getPlanosUCs. The extra branch check keeps a request from
				// this branch's grid from removing a unit of another branch.
				String id = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));
				if (StringUtils.isNotBlank(id)) {
					planDiscAtrib = (PlandiscAtrib) PlandiscAtrib.getDataSetInstance().get(id);
					if (planDiscAtrib != null && isFromCurrentPlano(planDiscAtrib)
							&& codeRamo.longValue() == planDiscAtrib.getId().getCodeRamo()) {
						ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<PlandiscAtrib>() {
							@Override
							public PlandiscAtrib executeLogic(IBeanAttributes... beans) throws Exception {
								Plandisc.getDataSetInstance().delete(((PlandiscAtrib) beans[0]).getPlandisc());
								PlandiscAtrib.getDataSetInstance().delete((PlandiscAtrib) beans[0]);
								return null;
							}
						}, planDiscAtrib);
					}
				}
			}
			response.addDefaultSort(new Sort(SortMode.ASCENDING, PlandiscAtrib.FK().id().CODEDISCIP()));
		}
		return response;
	}

	@OnAJAX("tiposDisciplinaList")
	public IJSONResponse getTiposDisciplinaList() throws DataSetException {
		return new JSONResponseDataSetComboBox(alratro.getCSE().getTableTipdisDataSet(), "descTipdis");
	}

	@OnAJAX("validarPlanoServerProcess")
	public ServerProcessResult getValidarPlanoServerProcess() throws Exception {
		// The plan is passed as the same "curso:plano" key used for export, with null as the third
		// argument.
		return A3ESISCourseValidationManager.validarPlanoServerProcess(codeCurso + ":" + codePlano, context, null);
	}

	@OnAJAX("formPlano")
	public Planos loadFormPlano() throws IllegalAccessException, DataSetException, InstantiationException {
		// Builds the form bean from the request for the plan form; loadFormRamo does the same for
		// branches.
		return (Planos) Form.loadBean(context, Planos.class);
	}

	@OnAJAX("formRamo")
	public Ramos loadFormRamo() throws IllegalAccessException, DataSetException, InstantiationException {
		return (Ramos) Form.loadBean(context, Ramos.class);
	}

	/**
	 * Saves the course form. It re-reads the stored course by code, merges in the fields posted
	 * through formCurso and updates it. It returns false without writing when validation failed or
	 * no course is found.
	 */
	@OnAJAXSubmit("formCurso")
	public boolean submitFormCurso() throws DataSetException, NoSuchFieldException,
	InstantiationException, ParameterException, IllegalAccessException {
		boolean result = false;
		if (!parameterErrors.hasErrors() && (getCurso() != null)) {
			Cursos cursoInDB = Cursos.getInstance(codeCurso);
			cursoInDB = (Cursos) Form.mergeBean(cursoInDB, curso, context, "formCurso");
			cursoInDB = (Cursos) alratro.getCSE().getCursosDataSet().update(cursoInDB);
			result = true;
		}
		return result;
	}

	@OnAJAXSubmit("formPlano")
	public boolean submitFormPlano() throws DataSetException, IllegalAccessException, NoSuchFieldException,
	InstantiationException, ParameterException {
		boolean result = false;
		if (!parameterErrors.hasErrors()) {
			// The row is located from the stage course code and the plan code in the posted bean.
			// A posted bean with no id throws NullPointerException here, and an unknown plan
			// leaves the result false.
			Planos planoInDB = (Planos) alratro.getCSE().getPlanosDataSet().query().equals(
					Planos.FK().id().CODECURSO(), codeCurso.toString()).equals(
							Planos.FK().id().CODEPLANO(), plano.getId().getCodePlano().toString()).singleValue();
			if (planoInDB != null) {
				planoInDB = (Planos) Form.mergeBean(planoInDB, plano, context, "formPlano");
				planoInDB = (Planos) alratro.getCSE().getPlanosDataSet().update(planoInDB);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("formRamo")
	public boolean submitFormRamo() throws DataSetException, NoSuchFieldException,
	InstantiationException, ParameterException, IllegalAccessException {
		boolean result = false;
		if (!parameterErrors.hasErrors()) {
			// The course comes from the stage, while the plan and branch codes come from the
			// posted bean. This allows editing a branch of any plan of the current course, and
			// only existing rows are merged and updated.
			Ramos ramoInDB = (Ramos) alratro.getCSE().getRamosDataSet().query().equals(
					Ramos.FK().id().CODECURSO(), codeCurso.toString()).equals(
							Ramos.FK().id().CODEPLANO(), Long.toString(ramo.getId().getCodePlano())).equals(
									Ramos.FK().id().CODERAMO(), Long.toString(ramo.getId().getCodeRamo())).singleValue();
			if (ramoInDB != null) {
				ramoInDB = (Ramos) Form.mergeBean(ramoInDB, ramo, context, "formRamo");
				ramoInDB = (Ramos) alratro.getCSE().getRamosDataSet().update(ramoInDB);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Form-driven variant of copiarPlano. It reads "curso:plano" from idCursoPlanoCopiar, copies
	 * that plan into the current course and reports a failure through the "errorMessage" stage
	 * result.
	 */
	@OnAJAXSubmit("copiarPlanoOutroCursoForm")
	public boolean submitcopiarPlanoOutroCursoForm() throws Exception
	{
		boolean result = false;
		if(idCursoPlanoCopiar != null){
			String[] val = idCursoPlanoCopiar.split(":");
			Long codeCurso = Long.valueOf(val[0]);
			Long codePlano = Long.valueOf(val[1]);
			RuleResult<Boolean> ruleResult = CSERules.getInstance(alratro).inserirPlanoEstudos(
					this.codeCurso, null, "", codeCurso, codePlano
					);
			if (ruleResult.isSuccess())
				result = true;
			else
			{
				context.addStageResult("errorMessage", ruleResult.getException().getMessage());
				result = false;
			}
		}
		return result;
	}

}
