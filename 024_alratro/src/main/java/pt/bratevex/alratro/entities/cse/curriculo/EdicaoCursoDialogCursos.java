/*
 * Backs the course-editing dialog: each @OnAJAX method builds a JSON grid or combo-box response
 * over one table tied to the course in codeCurso, narrowed by codePlanoAjax, codeRamoAjax and, for
 * the ContItems grids, codeASCurAjax and codePeriodoAjax. Most grid methods return null when the
 * keys they filter on are missing, so no data is sent until plan and branch are chosen. Editable
 * grids turn on REST handling and preset the key columns of new rows from the same parameters. On
 * POST, some of them also preset the next sequential index as the highest existing one plus one.
 * Three lookup grids and session selection handlers edit a branch's comma-separated exclusion
 * lists: initControleExclusoes loads them into the session and saveControleExclusoes writes the
 * session selection back to the branch.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.AssocRamosPlanAdic;
import pt.bratevex.alratro.model.data.cse.Avacurso;
import pt.bratevex.alratro.model.data.cse.ComissaoCurso;
import pt.bratevex.alratro.model.data.cse.ContItems;
import pt.bratevex.alratro.model.data.cse.ContItemsId;
import pt.bratevex.alratro.model.data.cse.Controle;
import pt.bratevex.alratro.model.data.cse.ControleId;
import pt.bratevex.alratro.model.data.cse.ControloFcur;
import pt.bratevex.alratro.model.data.cse.CredAnos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.CursosOrigem;
import pt.bratevex.alratro.model.data.cse.DepartCursos;
import pt.bratevex.alratro.model.data.cse.Estatisticas;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.NomesCursos;
import pt.bratevex.alratro.model.data.cse.Planarea;
import pt.bratevex.alratro.model.data.cse.PlanoEspecial;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.PrescPlano;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.RamosCcusto;
import pt.bratevex.alratro.model.data.cse.TableClassanalitica;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableItensFcur;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCurso;
import pt.bratevex.alratro.model.data.cxa.Emolumes;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão de cursos - dialog de cursos", service = "CSECurriculoService")
@BusinessNode(name = "AlraTro BO/CSE/Currículo/Cursos/Manutenção de cursos e a sua estrutura curricular (Tabelas do curso)")
@View(target = "cse/curriculo/EdicaoCursoDialogCursos.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoCursoDialogCursos extends AbstractALRATROStage {

	public static final String CONTROLE_INSCRICOES_EPOCAS   = "controleInscricoesEpocas";
	public static final String CONTROLE_INSCRICOES_STATUS_INS   = "controleInscricoesStatusIns";
	public static final String CONTROLE_INSCRICOES_TIPINS       = "controleInscricoesTipoIns";

	@ParameterBean(linkToForm="areasGridForm")
	protected Planarea areas;

	@ParameterBean(linkToForm="automatismoCursoGridForm")
	protected AutomatismoCurso automatismoCurso;

	@ParameterBean(linkToForm="avaCursoGridForm")
	protected Avacurso avaCurso;

	@ParameterBean(linkToForm="classificacaoAnaliticaGridForm")
	protected TableClassanalitica classificacaoAnalitica;

	/**
	 * codeASCurAjax and codePeriodoAjax are needed only by getControleCommonContItems, which
	 * returns null unless both are set along with course, plan and branch.
	 */
	@Parameter
	protected Long codeASCurAjax;

	@Parameter
	protected Long codeAnoLectivo;

	/**
	 * Course code as text. It is the first filter of every grid and combo here and is also
	 * concatenated into composite id paths such as "curso:plano:ramo".
	 */
	@Parameter
	protected String codeCurso;

	@Parameter
	protected String codePeriodoAjax;

	/**
	 * Plan and branch codes chosen in the dialog. Most grids check them for null before building a
	 * response, but the item combo of getConfiguracaoRegrasFimCursoTableItensFcurAjax calls
	 * toString on them without a check.
	 */
	@Parameter
	protected Long codePlanoAjax;

	@Parameter
	protected Long codeRamoAjax;

	@ParameterBean(linkToForm="comissaoCursoGridForm")
	protected ComissaoCurso comissaoCurso;

	@ParameterBean(linkToForm="configuracaoRegrasFimCursoGridForm")
	protected ControloFcur configuracaoRegrasFimCurso;

	@ParameterBean(linkToForm="controleInscricoesGridForm")
	protected ContItems contItemsInscricao;

	@ParameterBean(linkToForm="controleTransicaoAnoGridForm")
	protected ContItems contItemsTransicao;

	@ParameterBean(linkToForm = "controleGridForm")
	protected ContItems controle;

	/**
	 * Only the numeric form of the start year of the increase is constrained here. getControle
	 * additionally rejects a PUT whose numberAgravIni has more than two characters.
	 */
	@Parameter(linkToForm = "controleGridForm", constraints="numeric")
	protected String controleGridFormnumberAgravIni;

	@ParameterBean(linkToForm="cursosOrigemGridForm")
	protected CursosOrigem cursosOrigem;

	@ParameterBean(linkToForm="equivalenciasASCurCreditosGridForm")
	protected CredAnos equivalenciasASCurCreditos;

	/**
	 * The two features gate the insert flag and the delete flag that getDepartCursos passes to
	 * setHandleRESTActions, checked against the current session.
	 */
	@Feature(id = "cse_curriculum_cursos_associarDepartamento", name = "AlraTro BO/CSE/Currículo/Cursos/Associar departamentos", activeByDefault = true, accessGroup="cse_users")
	protected IFeature featureAssociarDepartamento;

	@Feature(id = "cse_curriculum_cursos_eliminarAssociacaoDepartamento", name = "AlraTro BO/CSE/Currículo/Cursos/Eliminar associação a departamento", activeByDefault = true, accessGroup="cse_users")
	protected IFeature featureEliminarAssociacaoDepartamento;

	@Parameter
	protected String filterCodeASCurText;

	@Parameter
	protected String filterCodeEspecialText;

	@Parameter
	protected String filterCodePeriodoText;

	@Parameter
	protected String filterTipoConfigText;

	@ParameterBean(linkToForm="nomesVariantesGridForm")
	protected NomesCursos nomesCursos;

	@ParameterBean(linkToForm="prescricoesGridForm")
	protected PrescPlano prescPlano;

	@ParameterBean(linkToForm="ramosCcustoGridForm")
	protected RamosCcusto ramosCcusto;

	@ParameterBean(linkToForm="suplementoDiplomaGridForm")
	protected Estatisticas suplementoDiploma;

	/**
	 * Grid of the areas of one plan and branch, keyed by course, plan, branch, area and cycle.
	 * Returns null until both plan and branch are known.
	 */
	@OnAJAX("areasAjax")
	public IJSONResponse getAreas() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {
			JSONResponseDataSetGrid<Planarea> response = new JSONResponseDataSetGrid<Planarea>(Planarea.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			// New rows inherit the course, plan and branch of the current filter, so a row added
			// in the grid always belongs to the set it is listed in.
			response.addDefaultValueForNewRecords(Planarea.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(Planarea.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(Planarea.FK().id().CODERAMO(), codeRamoAjax);

			response.setFields(Planarea.Fields.values());
			response.addField(Planarea.FK().id().CODECURSO());
			response.addField(Planarea.FK().id().CODEPLANO());
			response.addField(Planarea.FK().id().CODERAMO());
			response.addField(Planarea.FK().id().CODEAREA());
			response.addField(Planarea.FK().tableAreas().DESCAREA());
			response.addField(Planarea.FK().id().CODECICLO());

			response.addFilter(new Filter(Planarea.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(Planarea.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(Planarea.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
			
			// Rows are ordered by cycle, then by area inside each cycle.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Planarea.FK().id().CODECICLO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Planarea.FK().id().CODEAREA()));

			return response;
		} else {
			return null;
		}
	}

	/**
	 * Grid linking one branch to additional plans. The branch is written as a single composite id,
	 * and the plan name comes from the planoAdic join.
	 */
	@OnAJAX("assocRamosPlanAdicAjax")
	public IJSONResponse getAssocRamosPlanAdic() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {

			JSONResponseDataSetGrid<AssocRamosPlanAdic> response = new JSONResponseDataSetGrid<AssocRamosPlanAdic>(AssocRamosPlanAdic.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			// The branch key is a colon-joined path in course, plan, branch order. For example,
			// course "123", plan 2 and branch 5 give "123:2:5", which is set on the ramos id path
			// of every new row.
			response.addDefaultValueForNewRecords(AssocRamosPlanAdic.FK().ramos().id().path(), codeCurso + ":" + codePlanoAjax + ":" + codeRamoAjax);

			response.setFields(AssocRamosPlanAdic.Fields.values());
			response.addField(AssocRamosPlanAdic.FK().ramos().id().CODECURSO());
			response.addField(AssocRamosPlanAdic.FK().ramos().id().CODEPLANO());
			response.addField(AssocRamosPlanAdic.FK().ramos().id().CODERAMO());
			response.addField(AssocRamosPlanAdic.FK().planoAdic().ID());
			response.addField(AssocRamosPlanAdic.FK().planoAdic().NAMEPLANO());

			// The join to planoAdic is needed for NAMEPLANO, which is both a displayed field and
			// the only sort key.
			response.addJoin(AssocRamosPlanAdic.FK().planoAdic(), JoinType.NORMAL);

			response.addFilter(new Filter(AssocRamosPlanAdic.FK().ramos().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(AssocRamosPlanAdic.FK().ramos().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(AssocRamosPlanAdic.FK().ramos().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, AssocRamosPlanAdic.FK().planoAdic().NAMEPLANO()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Grid of automatic charge rules for the course, filtered by course only. Two calculated
	 * columns turn the stored code lists for student types and student situations into readable
	 * descriptions.
	 */
	@OnAJAX("automatismoCursoAjax")
	public IJSONResponse getAutomatismoCurso() throws DataSetException {
		JSONResponseDataSetGrid<AutomatismoCurso> response = new JSONResponseDataSetGrid<AutomatismoCurso>(AutomatismoCurso.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultValueForNewRecords(AutomatismoCurso.FK().id().CODECURSO(), codeCurso);

		response.setFields(AutomatismoCurso.Fields.values());
		response.addField(AutomatismoCurso.FK().id().CODECURSO());
		response.addField(AutomatismoCurso.FK().id().CODENIVEL());
		response.addField(AutomatismoCurso.FK().tableItensAuto().CODEITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableItensAuto().DESCITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableEmolume().CODEEMOLUME());
		response.addField(AutomatismoCurso.FK().tableEmolume().DESCEMOLUME());

		// getValue runs once for each grid record. It splits nothing itself and passes the whole
		// stored code string to an in() query on codeTipAlu.
		response.addCalculatedField("tiposAlunoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				AutomatismoCurso automatismo = (AutomatismoCurso) record;

				String codigos = automatismo.getTiposAluno();
				String descricao = null;

				try {
					// A blank code list skips the query and leaves descricao null, so the cell is
					// empty rather than a blank string.
					if (!StringUtils.isBlank(codigos)) {
						List<TableTipalu> lista = TableTipalu.getDataSetInstance().query().in("codeTipAlu", codigos).asList();
						for (TableTipalu tipo: lista) {
							// Descriptions are joined with ", " in the order the query returns
							// them. For example, two matches "A" and "B" give "A, B", and a single
							// match is returned without a separator.
							if (descricao == null) {
								descricao = tipo.getDescTipAlu();
							} else {
								descricao = descricao + ", " + tipo.getDescTipAlu();
							}
						}
					}

					return descricao;
				} catch (DataSetException e) {
					e.printStackTrace();
					return null;
				}

			}
		});

		// Same method as tiposAlunoCalc, applied to the situations code list and the TableSitalu
		// descriptions.
		response.addCalculatedField("situacoesAlunoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				AutomatismoCurso automatismo = (AutomatismoCurso) record;

				String codigos = automatismo.getSituacoesAluno();
				String descricao = null;

				try {
					if (!StringUtils.isBlank(codigos)) {
						List<TableSitalu> lista = TableSitalu.getDataSetInstance().query().in("codeSitAlu", codigos).asList();
						for (TableSitalu situacao: lista) {
							if (descricao == null) {
								descricao = situacao.getDescSitAlu();
							} else {
								descricao = descricao + ", " + situacao.getDescSitAlu();
							}
						}
					}

					return descricao;
				} catch (DataSetException e) {
					e.printStackTrace();
					return null;
				}

			}
		});

		// The item join is NORMAL because DESCITEMAUTO is a mandatory sort key. The emolument join
		// is a LEFT OUTER JOIN so rules with no emolument still appear, with an empty description.
		response.addJoin(AutomatismoCurso.FK().tableItensAuto(), JoinType.NORMAL);
		response.addJoin(AutomatismoCurso.FK().tableEmolume(), JoinType.LEFT_OUTER_JOIN);

		response.addFilter(new Filter(AutomatismoCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		// Only on POST, the next level number is computed from the course's existing rules. The
		// query sorts by CODENIVEL descending and takes the first record, which is the highest
		// level.
		if (this.context.getRequest().getRestAction() == RESTAction.POST) {
			AutomatismoCurso lastRecord = (AutomatismoCurso) AutomatismoCurso
							.getDataSetInstance()
							.query()
							.equals(AutomatismoCurso.FK().id().CODECURSO(), codeCurso)
							.sortBy(AutomatismoCurso.FK().id().CODENIVEL(), SortMode.DESCENDING)
							.singleValue();
			// With no rules yet the new level is 1. If the highest existing level is 3, the new
			// row defaults to 4. The numbering is per course, matching the course-only filter
			// above.
			Long lastNivel = lastRecord == null ? 1L : lastRecord.getId().getCodeNivel().longValue() + 1L;
			response.addDefaultValueForNewRecords(AutomatismoCurso.FK().id().CODENIVEL(), lastNivel);
		}

		response.addMandatorySort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().tableItensAuto().DESCITEMAUTO()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().tableEmolume().DESCEMOLUME()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().CODEANOINI()));

		return response;
	}

	/**
	 * Grid of the assessment periods of the course, showing academic year and period together. It
	 * is filtered by course only, so the rows of every plan and branch are listed.
	 */
	@OnAJAX("avaCursoAjax")
	public IJSONResponse getAvaCurso() throws DataSetException {
		JSONResponseDataSetGrid<Avacurso> response = new JSONResponseDataSetGrid<Avacurso>(Avacurso.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultValueForNewRecords(Avacurso.FK().ramos().id().CODECURSO(), codeCurso);

		response.setFields(Avacurso.Fields.values());
		response.addField(Avacurso.FK().tablePeriodolectivo().id().CODELECTIVO());
		response.addField(Avacurso.FK().tablePeriodolectivo().id().CODEDURACAO());
		response.addField(Avacurso.FK().ramos().id().CODEPLANO());
		response.addField(Avacurso.FK().ramos().id().CODERAMO());
		response.addField(Avacurso.FK().tablePeriodolectivo().id().path());
		response.addField(Avacurso.FK().tableEpoava().id().CODEGRUAVA());
		response.addField(Avacurso.FK().tableEpoava().id().CODEAVALIA());
		response.addField(Avacurso.FK().tableEpoava().DESCAVALIA());
		// The calculated label fills the template from the record's fields. For academic year
		// "2020" and period description "S1" it gives the localised "anoLetivo" text, ": 2020 / ",
		// the localised "periodo" text, and ": S1".
		response.addCalculatedField("anoLetivoPeriodo",
		    new TemplateFieldsCalc(messages.get("anoLetivo") + ": ${" + Avacurso.FK().tablePeriodolectivo().id().CODELECTIVO() + "} / "+ messages.get("periodo") +": ${" + Avacurso.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO()+"}"));

		response.addJoin(Avacurso.FK().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
		// Ramos uses a left outer join while the period and assessment-season joins are NORMAL.
		// The course filter reads the course column through the ramos id path.
		response.addJoin(Avacurso.FK().ramos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Avacurso.FK().tableEpoava(), JoinType.NORMAL);

		response.addFilter(new Filter(Avacurso.FK().ramos().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		// Most recent academic year first, then by duration code. Plan, branch, group and
		// assessment code follow as default sort keys.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, Avacurso.FK().tablePeriodolectivo().id().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Avacurso.FK().tablePeriodolectivo().id().CODEDURACAO()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avacurso.FK().ramos().id().CODEPLANO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avacurso.FK().ramos().id().CODERAMO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avacurso.FK().tableEpoava().id().CODEGRUAVA()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avacurso.FK().tableEpoava().id().CODEAVALIA()));

		return response;
	}

	/**
	 * Grid of the analytic classification of each curricular year of one plan and branch. Returns
	 * null until plan and branch are set.
	 */
	@OnAJAX("classificacaoAnaliticaAjax")
	public IJSONResponse getClassificacaoAnalitica() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {
			JSONResponseDataSetGrid<TableClassanalitica> response = new JSONResponseDataSetGrid<TableClassanalitica>(TableClassanalitica.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(TableClassanalitica.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(TableClassanalitica.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(TableClassanalitica.FK().id().CODERAMO(), codeRamoAjax);

			response.setFields(TableClassanalitica.Fields.values());
			response.addField(TableClassanalitica.FK().id().CODECURSO());
			response.addField(TableClassanalitica.FK().id().CODEPLANO());
			response.addField(TableClassanalitica.FK().id().CODERAMO());
			response.addField(TableClassanalitica.FK().id().CODEASCUR());
			response.addField(TableClassanalitica.FK().CODEANALITICA());


			response.addFilter(new Filter(TableClassanalitica.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(TableClassanalitica.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(TableClassanalitica.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			// Curricular years are listed from highest to lowest.
			response.addMandatorySort(new Sort(SortMode.DESCENDING, TableClassanalitica.FK().id().CODEASCUR()));

			return response;
		} else {
			return null;
		}
	}

	/**
	 * Grid of the course committee members. The student name comes through the alunos and
	 * individuo joins, and the key is derived from a student history entry.
	 */
	@OnAJAX("comissaoCursoAjax")
	public IJSONResponse getComissaoCurso() throws DataSetException {
		JSONResponseDataSetGrid<ComissaoCurso> response = new JSONResponseDataSetGrid<ComissaoCurso>(ComissaoCurso.getDataSetInstance());

		response.setFields(ComissaoCurso.Fields.values());
		response.addField(ComissaoCurso.FK().alunos().individuo().NOME());
		response.addField(ComissaoCurso.FK().id().CODEALUNO());
		response.addField(ComissaoCurso.FK().id().CODELECTIVO());
		response.addField(ComissaoCurso.FK().id().CODEASCUR());

		// AnoLectivoCalcField is built on the CODELECTIVO column and supplies the displayed
		// academic year; the same pattern is used in the departments, variant-name and
		// diploma-supplement grids.
		response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(ComissaoCurso.FK().id().CODELECTIVO()));

		response.addJoin(ComissaoCurso.FK().alunos(), JoinType.NORMAL);
		response.addJoin(ComissaoCurso.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(ComissaoCurso.FK().histalun(), JoinType.NORMAL);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultValueForNewRecords(ComissaoCurso.FK().id().CODECURSO(), codeCurso);

		response.addFilter(new Filter(ComissaoCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		// On POST, the new record's course, student and academic year are not taken separately.
		// They are read from the histalun id sent in the request body and written into the request
		// attribute map under the committee's own key columns.
		if (this.context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> attribs = response.getBeanAttributesFromJSONRequestBody(this.context);
			Histalun histalun = new Histalun();
			// setAttributeFromString parses the composite id text into a Histalun id, whose
			// getters then supply each key part. toStringOrNull keeps a null part null instead of
			// turning it into the text "null".
			histalun.setAttributeFromString("id", attribs.get(ComissaoCurso.FK().histalun().id().path()));

			attribs.put(ComissaoCurso.FK().id().CODELECTIVO(), histalun.getId().getCodeLectivo());
			attribs.put(ComissaoCurso.FK().id().CODECURSO(), StringUtils.toStringOrNull(histalun.getId().getCodeCurso()));
			attribs.put(ComissaoCurso.FK().id().CODEALUNO(), StringUtils.toStringOrNull(histalun.getId().getCodeAluno()));
		}

		response.addMandatorySort(new Sort(SortMode.DESCENDING, ComissaoCurso.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ComissaoCurso.FK().id().CODEASCUR()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ComissaoCurso.FK().id().CODEALUNO()));

		return response;
	}

	/**
	 * Grid of end-of-course rule settings for one plan and branch. Each row is keyed by cycle,
	 * item and a running index.
	 */
	@OnAJAX("configuracaoRegrasFimCursoAjax")
	public IJSONResponse getConfiguracaoRegrasFimCurso() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {
			JSONResponseDataSetGrid<ControloFcur> response = new JSONResponseDataSetGrid<ControloFcur>(ControloFcur.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.addDefaultValueForNewRecords(ControloFcur.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(ControloFcur.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(ControloFcur.FK().id().CODERAMO(), codeRamoAjax);

			// Only on POST, the next index is derived from the highest CODEINDEX of the same
			// course, plan and branch, by sorting descending and taking the first record.
			if (this.context.getRequest().getRestAction() == RESTAction.POST) {
				ControloFcur ultimaConfiguracaoRegrasFimCurso = (ControloFcur) ControloFcur
								.getDataSetInstance()
								.query()
								.equals(ControloFcur.FK().id().CODECURSO(), codeCurso)
								.equals(ControloFcur.FK().id().CODEPLANO(), codePlanoAjax.toString())
								.equals(ControloFcur.FK().id().CODERAMO(), codeRamoAjax.toString())
								.sortBy(ControloFcur.FK().id().CODEINDEX(), SortMode.DESCENDING)
								.singleValue();
				// No existing settings give index 1. A highest index of 7 gives 8 for the new row.
				response.addDefaultValueForNewRecords(	ControloFcur.FK().id().CODEINDEX(),
														(ultimaConfiguracaoRegrasFimCurso == null) ? 1L : ultimaConfiguracaoRegrasFimCurso.getId()
																						.getCodeIndex().longValue() + 1L);
			}

			response.setFields(ControloFcur.Fields.values());
			response.addField(ControloFcur.FK().id().CODECURSO());
			response.addField(ControloFcur.FK().id().CODEPLANO());
			response.addField(ControloFcur.FK().id().CODERAMO());
			response.addField(ControloFcur.FK().id().CODECICLO());
			response.addField(ControloFcur.FK().id().CODEITEM());
			response.addField(ControloFcur.FK().id().CODEINDEX());
			response.addField(ControloFcur.FK().tableItensFcur().DESCITEM());

			response.addFilter(new Filter(ControloFcur.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(ControloFcur.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(ControloFcur.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, ControloFcur.FK().id().CODECICLO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, ControloFcur.FK().id().CODEITEM()));

			return response;
		} else {
			return null;
		}
	}

	/**
	 * Combo of end-of-course items, keyed by CODEITEM. It leaves out every item already present in
	 * the rule settings of the same course, plan and branch, so an item can be picked only once
	 * per branch. A non-numeric course code throws NumberFormatException, and a missing plan or
	 * branch throws NullPointerException, before any response is built.
	 */
	@OnAJAX("configuracaoRegrasFimCursoTableItensFcurAjax")
	public IJSONResponse getConfiguracaoRegrasFimCursoTableItensFcurAjax() throws DataSetException {
		JSONResponseDataSetComboBox<TableItensFcur> response = new JSONResponseDataSetComboBox<TableItensFcur>(	TableItensFcur.getDataSetInstance(),
																												TableItensFcur.FK().CODEITEM());

		// The course code is parsed as a number so that only numeric values reach the SQL text
		response.addFilter(new Filter(	FilterType.SQL,
										" this_.CD_ITEM NOT IN (SELECT CD_ITEM FROM CSE.T_CONTROLO_FCUR WHERE CD_CURSO = " + Long.parseLong(codeCurso)
										+ " AND  CD_PLANO = " + codePlanoAjax.toString() + " AND  CD_RAMO = " + codeRamoAjax.toString() + ") "));

		return response;
	}

	/**
	 * Grid of the control records of one plan and branch, always restricted to special plan 0.
	 * Each row carries two action links that open the year-transition and enrolment control
	 * dialogs.
	 */
	@OnAJAX("controleAjax")
	public IJSONResponse getControle() throws DataSetException {
		JSONResponseDataSetGrid<Controle> response = null;
		// With a blank course or a missing plan or branch, response stays null and is returned as
		// is. The PUT check below is inside this block for that reason.
		if (	StringUtils.isNotBlank(codeCurso) && (codePlanoAjax != null) && (codeRamoAjax != null)) {
			response = new JSONResponseDataSetGrid<Controle>(Controle.getDataSetInstance());
			response.setFields(Controle.Fields.values());
			response.addFields(Controle.FK().id(), ControleId.Fields.values());
			response.addField(Controle.FK().tablePeriodos().DESCPERIODO(), JoinType.NORMAL);

			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(Controle.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(Controle.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(Controle.FK().id().CODERAMO(), codeRamoAjax);
			// Special plan 0 is both the default for new rows and a filter, so this grid never
			// shows the rows of other special plans. getPlanosEspeciais refuses to delete special
			// plan 0.
			response.addDefaultValueForNewRecords(Controle.FK().id().CODEPESPECIAL(), "0");

			response.addFilter(new Filter(Controle.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(Controle.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(Controle.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
			response.addFilter(new Filter(Controle.FK().id().CODEPESPECIAL(), FilterType.EQUALS, "0"));

			// The action column is a list of HTML anchor strings built for each record and calling
			// page-level JavaScript functions.
			response.addCalculatedField(	"actions",
											new AbstractActionCalcField() {

												@Override
												protected List<String> getActions(Object record) throws ConfigurationException {
													Controle controle = (Controle) record;
													// Course, plan, branch and curricular year are
													// written unquoted, and the duration code is wrapped
													// in single quotes so it reaches JavaScript as a
													// string. For example, 123, 2, 5, 1 and "S1" give
													// 123,2,5,1,'S1'.
													String keyParams = controle.getId().getCodeCurso() + ","
																		+ controle.getId().getCodePlano() + ","
																		+ controle.getId().getCodeRamo() + ","
																		+ controle.getId().getCodeASCur() + ","
																		+ "'" + controle.getId().getCodeDuracao() + "'";
													List<String> list = new ArrayList<String>();
													list.add("<a href=\"javascript:abrirControleTransicaoAnoDialog(" + keyParams + ");\">"
																	+ messages.get("controleActions.passagemDeAno") + "</a>");
													// The enrolment dialog link passes only the branch
													// code; the other keys are expected to come from the
													// dialog's current parameters.
													list.add("<a href=\"javascript:abrirControleInscricoesDialog(" + controle.getId().getCodeRamo()
																	+ ");\">" + messages.get("controleActions.inscricoes") + "</a>");
													return list;
												}

												@Override
												public int getTotalVisibleActions(Object record) {
													// Matches the two links that getActions always
													// returns.
													return 2;
												}
											});


		// On PUT, the request body is checked before the update. numberAgravIni longer than two
		// characters, such as "123", sets a failed RESTfullResponse with the "anoAgravamentoSize"
		// message, while "12" passes. A blank or absent value is not checked here.
		if (this.context.getRequest().getRestAction() == RESTAction.PUT) {
	    	Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

			if ( params.containsKey("numberAgravIni") && StringUtils.isNotBlank(params.get("numberAgravIni")) ) {
				String numberAgravIni = params.get("numberAgravIni");

				if (numberAgravIni.length() > 2) {
					response.setActionResponse(new RESTfullResponse(
		    				messages.get("anoAgravamentoSize"),
							false,
							null
					));
				}
			}

		} 
		}
		return response;
	}

	public IJSONResponse getControleCommonContItems(String tipoItemFilter) throws DataSetException {
		JSONResponseDataSetGrid<ContItems> response = null;
		// All five keys are needed. If any is missing, null is returned and no defaults or index
		// are computed.
		if (	StringUtils.isNotBlank(codeCurso) && (codePlanoAjax != null) && (codeRamoAjax != null) && (codeASCurAjax != null)
				&& StringUtils.isNotBlank(codePeriodoAjax)) {
			response = new JSONResponseDataSetGrid<ContItems>(ContItems.getDataSetInstance());
			response.setFields(ContItems.Fields.values());
			response.addFields(ContItems.FK().id(), ContItemsId.Fields.values());
			response.addField(ContItems.FK().tableItemscont().DESCITEM(), JoinType.NORMAL);
			response.addField(ContItems.FK().tableTipalu().CODETIPALU());
			response.addField(ContItems.FK().tableTipalu().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
			response.addField(ContItems.FK().tableSitalu().CODESITALU());
			response.addField(ContItems.FK().tableSitalu().DESCSITALU(), JoinType.LEFT_OUTER_JOIN);
			response.addField(ContItems.FK().tablePeriodosByPeriodoIns().CODEPERIODO());
			response.addField(ContItems.FK().tablePeriodosByPeriodoIns().DESCPERIODO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(ContItems.FK().tablePeriodosByVlDuracao().CODEPERIODO());
			response.addField(ContItems.FK().tablePeriodosByVlDuracao().DESCPERIODO(), JoinType.LEFT_OUTER_JOIN);

			response.addFilter(new Filter(ContItems.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(ContItems.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(ContItems.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
			response.addFilter(new Filter(ContItems.FK().id().CODEPESPECIAL(), FilterType.EQUALS, "0"));
			response.addFilter(new Filter(ContItems.FK().id().CODEASCUR(), FilterType.EQUALS, codeASCurAjax.toString()));
			response.addFilter(new Filter(ContItems.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodoAjax));
			// The type filter goes through the item table join, so rows of the other type under
			// the same key are hidden from this grid.
			response.addFilter(new Filter(ContItems.FK().tableItemscont().CODETIPO(), FilterType.EQUALS, tipoItemFilter));

			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODEPLANO(), codePlanoAjax.toString());
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODERAMO(), codeRamoAjax.toString());
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODEPESPECIAL(), "0");
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODEASCUR(), codeASCurAjax.toString());
			response.addDefaultValueForNewRecords(ContItems.FK().id().CODEDURACAO(), codePeriodoAjax);

			// Only on POST, the next index comes from a MAX group query over the same six key
			// columns used by the filters. It is read back with getGroupMax from the single
			// aggregated record.
			if (this.context.getRequest().getRestAction() == RESTAction.POST) {
				BigDecimal maxCodeIndex = ((ContItems) ContItems
																.getDataSetInstance()
																.query()
																.addGroupFunction(GroupFunction.MAX, ContItems.FK().id().CODEINDEX())
																.equals(ContItems.FK().id().CODECURSO(), codeCurso)
																.equals(ContItems.FK().id().CODEPLANO(), codePlanoAjax.toString())
																.equals(ContItems.FK().id().CODERAMO(), codeRamoAjax.toString())
																.equals(ContItems.FK().id().CODEPESPECIAL(), "0")
																.equals(ContItems.FK().id().CODEASCUR(), codeASCurAjax.toString()).equals(ContItems.FK().id().CODEDURACAO(), codePeriodoAjax)
																.singleValue()).getGroupMax(ContItems.FK().id().CODEINDEX());
				// MAX returns null when no rows match, giving index 1. A maximum of 4 gives 5.
				// Because the count runs per full key, both item types share one index sequence
				// for the same key.
				response.addDefaultValueForNewRecords(ContItems.FK().id().CODEINDEX(), (maxCodeIndex == null) ? 1L : maxCodeIndex.longValue() + 1L);
			}
		}

		return response;
	}

	/**
	 * Enrolment control rows, of item type "I".
	 */
	@OnAJAX("controleInscricoesAjax")
	public IJSONResponse getControleInscricoes() throws DataSetException {

		return getControleCommonContItems("I");
	}

	/**
	 * Lookup grid of assessment seasons, filtered by a fixed assessment code. Its selection is
	 * stored under CONTROLE_INSCRICOES_EPOCAS.
	 */
	@OnAJAX("controleInscricoesEpocas")
	public IJSONResponse getControleInscricoesListaEpocaAvaliacao() {

		JSONResponseDataSetGrid<TableEpoava> response = null;
		response = new JSONResponseDataSetGrid<TableEpoava>(TableEpoava.getDataSetInstance());
		response.addFilter(new Filter(TableEpoava.FK().id().CODEAVALIA(), FilterType.EQUALS, "99"));

		return response;
	}

	/**
	 * Lookup grid of enrolment statuses, excluding a fixed list of codes. Its selection is stored
	 * under CONTROLE_INSCRICOES_STATUS_INS.
	 */
	@OnAJAX("controleInscricoesStatusIns")
	public IJSONResponse getControleInscricoesListaStatusInscricoes() {

		JSONResponseDataSetGrid<TableStatus> response = null;
		response = new JSONResponseDataSetGrid<TableStatus>(TableStatus.getDataSetInstance());
		response.addFilter(new Filter("codeStatus", FilterType.NOT_IN, "1,2,5,7,8"));

		return response;
	}

	/**
	 * Lookup grid of enrolment types, excluding one fixed code. Its selection is stored under
	 * CONTROLE_INSCRICOES_TIPINS.
	 */
	@OnAJAX("controleInscricoesTipoIns")
	public IJSONResponse getControleInscricoesListaTipoInscricoes() {

		JSONResponseDataSetGrid<TableTipins> response = null;
		response = new JSONResponseDataSetGrid<TableTipins>(TableTipins.getDataSetInstance());
		response.addFilter(new Filter("codeTipIns", FilterType.NOT_EQUALS, "3"));

		return response;
	}

	/**
	 * Year-transition control rows, of item type "P", through the same shared method as the
	 * enrolment control.
	 */
	@OnAJAX("controleTransicaoAnoAjax")
	public IJSONResponse getControleTransicaoAno() throws DataSetException {
		return getControleCommonContItems("P");
	}

	/**
	 * Grid of origin courses of this course, each optionally tied to a plan of another course. The
	 * plan and its course are left-joined so rows without a plan are still listed.
	 */
	@OnAJAX("cursosOrigemAjax")
	public IJSONResponse getCursosOrigem() throws DataSetException {
		JSONResponseDataSetGrid<CursosOrigem> response = new JSONResponseDataSetGrid<CursosOrigem>(CursosOrigem.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);

		response.setFields(CursosOrigem.Fields.values());
		response.addField(CursosOrigem.FK().planos().id().path());
		response.addField(CursosOrigem.FK().planos().id().CODECURSO());
		response.addField(CursosOrigem.FK().planos().id().CODEPLANO());
		response.addField(CursosOrigem.FK().planos().NAMEPLANO());
		response.addField(CursosOrigem.FK().planos().cursos().NAMECURSO());

		response.addJoin(CursosOrigem.FK().cursos(), JoinType.NORMAL);
		response.addJoin(CursosOrigem.FK().planos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(CursosOrigem.FK().planos().cursos(), JoinType.LEFT_OUTER_JOIN);

		response.addFilter(new Filter(CursosOrigem.FK().cursos().CODECURSO(), FilterType.EQUALS, codeCurso));

		response.addDefaultValueForNewRecords(CursosOrigem.FK().cursos().CODECURSO(), codeCurso);
		// New rows default contabilizaEcts to "S". Default order is newest first by ID.
		response.addDefaultValueForNewRecords("contabilizaEcts", "S");

		response.addDefaultSort(new Sort(SortMode.DESCENDING, CursosOrigem.FK().ID()));

		return response;
	}

	/**
	 * Grid of departments linked to the course by academic year. Insert and delete rights depend
	 * on the two features.
	 */
	@OnAJAX("departCursosAjax")
	public IJSONResponse getDepartCursos() throws DataSetException, AuthorizationManagerException {
		JSONResponseDataSetGrid<DepartCursos> response = new JSONResponseDataSetGrid<DepartCursos>(DepartCursos.getDataSetInstance());
		// The second and fourth flags are the session's access to featureAssociarDepartamento and
		// featureEliminarAssociacaoDepartamento, and the other two stay true. Users without the
		// features can still list the grid.
		response.setHandleRESTActions(true, featureAssociarDepartamento.hasAccess(this.context.getSession()), true,
		    featureEliminarAssociacaoDepartamento.hasAccess(this.context.getSession()), null);
		response.addDefaultValueForNewRecords(DepartCursos.FK().id().CODECURSO(), codeCurso);

		response.setFields(DepartCursos.Fields.values());
		response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(DepartCursos.FK().id().CODELECTIVO()));
		response.addField(DepartCursos.FK().id().CODEDEPART());		
		response.addField(DepartCursos.FK().id().CODELECTIVO());
		
		response.addField(DepartCursos.FK().tableDepart().DESCDEPART());

		response.addFilter(new Filter(DepartCursos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		response.addMandatorySort(new Sort(SortMode.DESCENDING, DepartCursos.FK().id().CODELECTIVO()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, DepartCursos.FK().tableDepart().DESCDEPART()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, DepartCursos.FK().ACTUAL()));

		return response;
	}

	/**
	 * Combo of the active emoluments in the course's price table, keyed by emolument code and
	 * labelled by its description. Returns null when the course has no price table.
	 */
	@OnAJAX("emolumentoAjax")
	public IJSONResponse getEmolumentoAJAX() throws Exception {
		Long codeTabPrecoCurso = null;

		// The price table id is read from the course record found through the CSE course data set.
		// A null course code skips the lookup.
		if (codeCurso != null) {
			codeTabPrecoCurso = ((Cursos) this.alratro
															.getCSE()
															.getCursosDataSet()
															.query()
															.equals(Cursos.FK().CODECURSO(), codeCurso)
															.singleValue()).getTablePrecosId();
		}
		// Without a price table there is nothing to filter on, so null is returned instead of an
		// unfiltered list.
		if (codeTabPrecoCurso != null) {
			JSONResponseDataSetComboBox<Emolumes> response = new JSONResponseDataSetComboBox<Emolumes>(	Emolumes.getDataSetInstance(),
																										Emolumes.FK().tableEmolume().DESCEMOLUME());

			response.addJoin(Emolumes.FK().tableEmolume(), JoinType.NORMAL);
			response.setKeyField(Emolumes.FK().tableEmolume().CODEEMOLUME());
			response.addFilter(new Filter(Emolumes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabPrecoCurso.toString()));
			response.addFilter(new Filter(Emolumes.FK().CODEACTIVO(), FilterType.EQUALS, "S"));

			response.setOrderByField(Emolumes.FK().tableEmolume().DESCEMOLUME());

			return response;
		}

		return null;
	}

	/**
	 * Grid of credits per curricular year used for equivalences in one plan and branch, ordered by
	 * curricular year. Returns null until plan and branch are set.
	 */
	@OnAJAX("equivalenciasASCurCreditosAjax")
	public IJSONResponse getEquivalenciasASCurCreditos() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {

			JSONResponseDataSetGrid<CredAnos> response = new JSONResponseDataSetGrid<CredAnos>(CredAnos.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(CredAnos.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(CredAnos.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(CredAnos.FK().id().CODERAMO(), codeRamoAjax);

			response.setFields(CredAnos.Fields.values());
			response.addField(CredAnos.FK().id().CODECURSO());
			response.addField(CredAnos.FK().id().CODEPLANO());
			response.addField(CredAnos.FK().id().CODERAMO());
			response.addField(CredAnos.FK().id().CODEASCUR());
			response.addField(CredAnos.FK().NUMBERCREDITO());

			response.addFilter(new Filter(CredAnos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(CredAnos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(CredAnos.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, CredAnos.FK().id().CODEASCUR()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Grid of the course's alternative names by academic year, most recent first, with the year
	 * shown through AnoLectivoCalcField.
	 */
	@OnAJAX("nomesVariantesAjax")
	public IJSONResponse getNomesVariantes() throws DataSetException {
		JSONResponseDataSetGrid<NomesCursos> response = new JSONResponseDataSetGrid<NomesCursos>(NomesCursos.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultValueForNewRecords(NomesCursos.FK().id().CODECURSO(), codeCurso);

		response.setFields(NomesCursos.Fields.values());
		response.addField(NomesCursos.FK().id().CODELECTIVO());
		response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(NomesCursos.FK().id().CODELECTIVO()));

		response.addFilter(new Filter(NomesCursos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		response.addDefaultSort(new Sort(SortMode.DESCENDING, NomesCursos.FK().id().CODELECTIVO()));
		return response;
	}

	/**
	 * Combo of the course's plans, labelled by namePlano and keyed by plan code. Its selected
	 * value is what arrives as codePlanoAjax.
	 */
	@OnAJAX("planosCombo")
	public IJSONResponse getPlanosCombo() throws Exception {
		JSONResponseDataSetComboBox<Planos> response = new JSONResponseDataSetComboBox<Planos>(	Planos.getDataSetInstance(),
																								"namePlano",
																								true);

		response.setKeyField(Planos.FK().id().CODEPLANO());

		response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));

		return response;
	}

	/**
	 * Grid of the special plans of one plan. On POST it numbers new special plans, and on DELETE
	 * it refuses to remove special plan 0.
	 */
	@OnAJAX("planosEspeciaisAjax")
	public IJSONResponse getPlanosEspeciais() throws DataSetException {
		if (codePlanoAjax != null) {
			JSONResponseDataSetGrid<PlanoEspecial> response = new JSONResponseDataSetGrid<PlanoEspecial>(PlanoEspecial.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(PlanoEspecial.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(PlanoEspecial.FK().id().CODEPLANO(), codePlanoAjax);

			// New special plans get the highest existing CODEPESPECIAL plus one, or 1 when none
			// exist. Since 0 is never produced here, special plan 0 has to come from elsewhere.
			if (this.context.getRequest().getRestAction() == RESTAction.POST) {
				PlanoEspecial ultimoPlanoEspecial = (PlanoEspecial) PlanoEspecial
								.getDataSetInstance()
								.query()
								.equals(PlanoEspecial.FK().id().CODECURSO(), codeCurso)
								.equals(PlanoEspecial.FK().id().CODEPLANO(), codePlanoAjax.toString())
								.sortBy(PlanoEspecial.FK().id().CODEPESPECIAL(), SortMode.DESCENDING)
								.singleValue();
				response.addDefaultValueForNewRecords(	PlanoEspecial.FK().id().CODEPESPECIAL(),
														(ultimoPlanoEspecial == null) ? 1L : ultimoPlanoEspecial.getId()
																						.getCodePespecial().longValue() + 1L);
			} else
				if (this.context.getRequest().getRestAction() == RESTAction.DELETE) {
					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
					String id = params.get("id");

					PlanoEspecial planoEspecial = new PlanoEspecial();
					planoEspecial.setAttributeFromString("id", id);
					// Deleting special plan 0 sets a failed RESTfullResponse with the
					// "naoPodeApagarPlanoEspecialZero" message. Special plan 0 is the one the
					// control grids are fixed to.
					if (planoEspecial.getId().getCodePespecial().equals(0L)) {
						response.setActionResponse(new RESTfullResponse(
								messages.get("naoPodeApagarPlanoEspecialZero"),
								false,
								null));
					}
				}

			response.setFields(PlanoEspecial.Fields.values());
			response.addField(PlanoEspecial.FK().id().CODECURSO());
			response.addField(PlanoEspecial.FK().id().CODEPLANO());
			response.addField(PlanoEspecial.FK().planos().NAMEPLANO());
			response.addField(PlanoEspecial.FK().id().CODEPESPECIAL());

			response.addJoin(PlanoEspecial.FK().planos(), JoinType.NORMAL);

			response.addFilter(new Filter(PlanoEspecial.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(PlanoEspecial.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, PlanoEspecial.FK().id().CODEPESPECIAL()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Grid of the prescription rules of one plan, ordered by maximum number of enrolments. Unlike
	 * most grids here, it needs only the plan, not the branch.
	 */
	@OnAJAX("prescricoesAjax")
	public IJSONResponse getPrescricoes() throws DataSetException {
		if ((codePlanoAjax != null)) {
			JSONResponseDataSetGrid<PrescPlano> response = new JSONResponseDataSetGrid<PrescPlano>(PrescPlano.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			// The plan key is a colon-joined path in course, plan order. For example, course "123"
			// and plan 2 give "123:2".
			response.addDefaultValueForNewRecords(PrescPlano.FK().planos().id().path(), codeCurso + ":" + codePlanoAjax);

			response.setFields(PrescPlano.Fields.values());
			response.addField(PrescPlano.FK().planos().id().CODECURSO());
			response.addField(PrescPlano.FK().planos().id().CODEPLANO());
			response.addField(PrescPlano.FK().planos().NAMEPLANO());

			response.addJoin(PrescPlano.FK().planos(), JoinType.NORMAL);

			response.addFilter(new Filter(PrescPlano.FK().planos().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(PrescPlano.FK().planos().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.ASCENDING, PrescPlano.FK().NUMBERMAXINSC()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Grid of cost centres per curricular year for one plan and branch, highest year first. The
	 * cost-centre code and description come from a NORMAL join.
	 */
	@OnAJAX("ramosCcustoAjax")
	public IJSONResponse getRamosCcusto() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {
			JSONResponseDataSetGrid<RamosCcusto> response = new JSONResponseDataSetGrid<RamosCcusto>(RamosCcusto.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(RamosCcusto.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(RamosCcusto.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(RamosCcusto.FK().id().CODERAMO(), codeRamoAjax);

			response.setFields(RamosCcusto.Fields.values());
			response.addField(RamosCcusto.FK().id().CODECURSO());
			response.addField(RamosCcusto.FK().id().CODEPLANO());
			response.addField(RamosCcusto.FK().id().CODERAMO());
			response.addField(RamosCcusto.FK().id().CODEASCUR());
			response.addField(RamosCcusto.FK().tableCcustos().CODECCUSTO());
			response.addField(RamosCcusto.FK().tableCcustos().DESCCCUSTO());

			response.addJoin(RamosCcusto.FK().tableCcustos(), JoinType.NORMAL);

			response.addFilter(new Filter(RamosCcusto.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(RamosCcusto.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(RamosCcusto.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			response.addMandatorySort(new Sort(SortMode.DESCENDING, RamosCcusto.FK().id().CODEASCUR()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Combo of the branches of the chosen plan, labelled by name and keyed by branch code. It
	 * returns null until a plan is chosen, and its selected value is what arrives as codeRamoAjax.
	 */
	@OnAJAX("ramosCombo")
	public IJSONResponse getRamosCombo() throws Exception {
		if (codePlanoAjax == null) {
			return null;
		}

		JSONResponseDataSetComboBox<Ramos> response = new JSONResponseDataSetComboBox<Ramos>(	Ramos.getDataSetInstance(),
																								Ramos.FK().NAMERAMO(),
																								true);

		response.setKeyField(Ramos.FK().id().CODERAMO());

		response.addFilter(new Filter(Ramos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
		response.addFilter(new Filter(Ramos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));

		return response;
	}

	/**
	 * Grid of diploma-supplement statistics of one plan and branch, by academic year. Returns null
	 * until plan and branch are set.
	 */
	@OnAJAX("suplementoDiplomaAjax")
	public IJSONResponse getSuplementoDiploma() throws DataSetException {
		if ((codePlanoAjax != null) && (codeRamoAjax != null)) {
			JSONResponseDataSetGrid<Estatisticas> response = new JSONResponseDataSetGrid<Estatisticas>(Estatisticas.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.addDefaultValueForNewRecords(Estatisticas.FK().id().CODECURSO(), codeCurso);
			response.addDefaultValueForNewRecords(Estatisticas.FK().id().CODEPLANO(), codePlanoAjax);
			response.addDefaultValueForNewRecords(Estatisticas.FK().id().CODERAMO(), codeRamoAjax);

			response.setFields(Estatisticas.Fields.values());
			response.addField(Estatisticas.FK().id().CODELECTIVO());
			response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(Estatisticas.FK().id().CODELECTIVO()));

			response.addFilter(new Filter(Estatisticas.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(Estatisticas.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
			response.addFilter(new Filter(Estatisticas.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));

			// Course, plan and branch are fixed by the filters, so in practice rows are ordered by
			// academic year, newest first.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Estatisticas.FK().id().CODECURSO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Estatisticas.FK().id().CODEPLANO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, Estatisticas.FK().id().CODERAMO()));
			response.addMandatorySort(new Sort(SortMode.DESCENDING, Estatisticas.FK().id().CODELECTIVO()));

			return response;
		} else {

			return null;
		}
	}

	/**
	 * Loads the branch's three exclusion lists into the session selections of the three lookup
	 * grids, so the dialog opens with the stored choices checked. Returns true only when course,
	 * plan and branch are given and the branch exists.
	 */
	@OnAJAX("initControleExclusoes")
	public boolean initControleExclusoes() throws DataSetException {
		if (	StringUtils.isNotBlank(codeCurso) && (codePlanoAjax != null) && (codeRamoAjax != null)) {
			Ramos ramo = (Ramos) Ramos
							.getDataSetInstance()
							.query()
							.equals(Ramos.FK().id().CODECURSO(), codeCurso)
							.equals(Ramos.FK().id().CODEPLANO(), codePlanoAjax.toString())
							.equals(Ramos.FK().id().CODERAMO(), codeRamoAjax.toString())
							.singleValue();

			if (ramo != null) {
				// Each handler is looked up by session, class simple name and constant.
				// saveControleExclusoes uses the same triple, which is how the two calls share
				// state.
				GridSelectionHandler tipInsHandler = GridSelectionHandler
								.getSelectionHandler(this.context.getSession(), EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_TIPINS);
				// Clearing first drops any selection left in the session from another branch. An
				// empty stored list then leaves the grid with nothing selected.
				tipInsHandler.clearSelection(context);
				if (StringUtils.isNotBlank(ramo.getTipInsRestricao())) {
					// The stored text is split on commas into selected record ids. For example,
					// "1,4" selects the records with ids "1" and "4".
					tipInsHandler.addToSelection(ramo.getTipInsRestricao().split(","));
				}

				GridSelectionHandler statusInsHandler = GridSelectionHandler
								.getSelectionHandler(	this.context.getSession(),
				    EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_STATUS_INS);

				statusInsHandler.clearSelection(context);
				if (StringUtils.isNotBlank(ramo.getStatusRestricao())) {
					statusInsHandler.addToSelection(ramo.getStatusRestricao().split(","));
				}

				GridSelectionHandler epocasHandler = GridSelectionHandler
								.getSelectionHandler(	this.context.getSession(),
				    EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_EPOCAS);

				epocasHandler.clearSelection(context);
				if (StringUtils.isNotBlank(ramo.getEpocasRestricao())) {
					epocasHandler.addToSelection(ramo.getEpocasRestricao().split(","));
				}

				return true;
			}

			// Branch not found: the selections are left untouched and false is returned.
			return false;
		}

		return false;
	}

	/**
	 * Writes the current session selections of the three lookup grids back to the branch as
	 * comma-separated lists, the reverse of initControleExclusoes. It returns false and writes
	 * nothing when keys are missing or the branch does not exist.
	 */
	@OnAJAX("saveControleExclusoes")
	public boolean saveControleExclusoes() throws DataSetException {
		if (	StringUtils.isNotBlank(codeCurso) && (codePlanoAjax != null) && (codeRamoAjax != null)) {
			Ramos ramo = (Ramos) Ramos
							.getDataSetInstance()
							.query()
							.equals(Ramos.FK().id().CODECURSO(), codeCurso)
							.equals(Ramos.FK().id().CODEPLANO(), codePlanoAjax.toString())
							.equals(Ramos.FK().id().CODERAMO(), codeRamoAjax.toString())
							.singleValue();
			if (ramo != null) {

				GridSelectionHandler tipInsHandler = GridSelectionHandler
								.getSelectionHandler(this.context.getSession(), EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_TIPINS);

				GridSelectionHandler statusInsHandler = GridSelectionHandler
								.getSelectionHandler(	this.context.getSession(),
				    EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_STATUS_INS);

				GridSelectionHandler epocasHandler = GridSelectionHandler
								.getSelectionHandler(	this.context.getSession(),
				    EdicaoCursoDialogCursos.class.getSimpleName(), CONTROLE_INSCRICOES_EPOCAS);


				// Each list of selected ids is joined with commas, so the selected ids "1" and "4"
				// are stored as "1,4", the form initControleExclusoes splits again.
				ramo.setTipInsRestricao(CollectionUtils.listToCommaSeparatedString(tipInsHandler.getSelectedRecordsIDList()));
				ramo.setStatusRestricao(CollectionUtils.listToCommaSeparatedString(statusInsHandler.getSelectedRecordsIDList()));
				ramo.setEpocasRestricao(CollectionUtils.listToCommaSeparatedString(epocasHandler.getSelectedRecordsIDList()));

				// The three lists are persisted in a single update of the branch record, and true
				// is returned only after that update.
				Ramos.getDataSetInstance().update(ramo);

				return true;
			}
		}

		return false;
	}
}
