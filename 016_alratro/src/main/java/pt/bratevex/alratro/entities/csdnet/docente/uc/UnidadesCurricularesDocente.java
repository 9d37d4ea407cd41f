/*
 * Lists the logged-in teacher's course units as an AJAX grid. When a row is picked, it opens that
 * unit's management stage. getDisciplinas builds the dataset from the filter fields inherited from
 * AbstractFiltrosUCDocente. Its "id" calculated field joins codeDiscip, codeLectivo and
 * codePeriodo with SEPARATOR. execute splits that id back apart when it arrives as manageID,
 * re-runs the same query narrowed to that row, stores a DocenteUCContext in the session, and
 * redirects to GestaoUCDocente.
 */
package pt.bratevex.alratro.entities.csdnet.docente.uc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.alratro.entities.calcfields.PaginaUCCalcField;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.DescAnoLectivoCalcField;
import pt.bratevex.alratro.entities.csenet.util.AbstractFiltrosUCDocente;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.TipoRegencia;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

@StageDefinition(name = "Consulta Unidades Curriculares do docente", service = "UnidadesCurricularesDocenteService")
@View(target = "csdnet/docente/uc/UnidadesCurricularesDocente.jsp")
@Callback
public class UnidadesCurricularesDocente extends AbstractFiltrosUCDocente {

	/**
	 * Composite row id in the form codeDiscip:codeLectivo:codePeriodo. It must contain at least
	 * three parts, because indices 0 to 2 are read.
	 */
	@Parameter
	protected String manageID;
	/**
	 * The same separator builds the grid id and splits manageID, so changing it keeps both sides
	 * consistent.
	 */
	private String	 SEPARATOR	= ":";

	public UnidadesCurricularesDocente() {
		super();
	}

	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {
	}

	@Override
	@Execute
	public void execute() throws Exception {

		if (manageID != null) {

			// For example, "123:2021:S1" splits into codeDiscip "123", codeLectivo "2021" and
			// codePeriodo "S1".
			String[] manageIDSplitted = manageID.split(SEPARATOR);

			String codeDiscipSelected = manageIDSplitted[0];
			String codeLectivoSelected = manageIDSplitted[1];
			String codePeriodoSelected = manageIDSplitted[2];

			// Reusing the grid query means the selected row must also pass the teacher, course and
			// year restrictions the grid applies.
			JSONResponseDataSetGrid<GenericBeanAttributes> response = (JSONResponseDataSetGrid<GenericBeanAttributes>) getDisciplinas();

			response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, codeLectivoSelected));
			response.addFilter(new Filter("codePeriodo", FilterType.EQUALS, codePeriodoSelected));
			response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDiscipSelected));

			List<? extends Object> beans = response.getRawData(context).getResults();

			// Only a single match builds a context. Zero or several matches clear the session
			// attribute, and the listing stays in place.
			if (beans.size() == 1) {

				GenericBeanAttributes bean = (GenericBeanAttributes) beans.get(0);

				// new Long parses the discipline code, so a non-numeric code throws
				// NumberFormatException.
				DocenteUCContext docenteUCContext = new DocenteUCContext(docenteUser.getCodeFuncionario(),
							new Long(codeDiscipSelected), codeLectivoSelected, codePeriodoSelected);

				docenteUCContext.setDescDiscip(bean.getAttributeAsString("descDiscip"));
				// The year description comes from the stored procedure, not from the row. The
				// period text is the row's PERIODOS column.
				docenteUCContext.setDescLectivo(ALRATROStoredProcedures.getAnoLectivoDescription(bean.getAttributeAsString("codeLectivo")));
				docenteUCContext.setDescPeriodo(bean.getAttributeAsString("PERIODOS"));
				// The evaluation-period filter active in the listing is carried into the
				// management context.
				docenteUCContext.setCodeEpocaAvaliacao(codeEpocaFilter);

				context.getSession().addAttribute("DocenteUCContext_SessionID", docenteUCContext);

				context.redirectTo(GestaoUCDocente.class.getSimpleName());

			} else {
				context.getSession().addAttribute("DocenteUCContext_SessionID", null);
			}

		}

		// Runs in every case, including after a redirect has been requested.
		super.execute();

	}

	@OnAJAX("getDisciplinas")
	public IJSONResponse getDisciplinas() throws Exception {

		String[] fields =
							new String[] { "codeDiscip", "codeLectivo", "descDiscip", "codeFuncionario", "codeInstituic",
										"PERIODOS" };

		List<TipoRegencia> tiposRegencia = new ArrayList<TipoRegencia>();

		// UNIDADE_CURRICULAR is added only when modeGestaoUCActive is true. Otherwise an empty
		// list is passed to the rules query.
		if (modeGestaoUCActive != null && modeGestaoUCActive.booleanValue()) {
			tiposRegencia.add(TipoRegencia.UNIDADE_CURRICULAR);
		}

		SQLDataSet sqlDataSet =
							(SQLDataSet) CSDRules.getInstance(alratro, context)
										.getDisciplinasPeriodosRegenciaDocentePlanosAtivos(docenteUser.getCodeFuncionario(), codeCursoFilter, null, false, false, tiposRegencia, null, null)
										.getResult();

		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet<GenericBeanAttributes>) sqlDataSet,
					fields);

		response.setFieldsToExcludeFromExport(Arrays.asList("codeLectivo", "codeFuncionario"));

		response.addCalculatedField("descAnoLectivo", new DescAnoLectivoCalcField());

		// The field order codeDiscip, codeLectivo, codePeriodo matches the indices execute reads
		// from manageID.
		response.addCalculatedField("id",
							new ConcatenateFields("codeDiscip,codeLectivo,codePeriodo", SEPARATOR + "," + SEPARATOR + "," + SEPARATOR));
		response.addCalculatedField("paginaUCCalcField", new PaginaUCCalcField("codeDiscip", "descDiscip",
					stageMessages));

		// Until a codeLectivoFilter other than "-1" is chosen, no grid is returned, and the
		// response built above is dropped.
		if (codeLectivoFilter == null || "-1".equals(codeLectivoFilter)) {
			return null;
		}

		response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, codeLectivoFilter));

		// Quotes in filter values are doubled before they go into the SQL literals
		String codeLectivoSQL = String.valueOf(codeLectivoFilter).replace("'", "''");

		// Appending "," to both sides makes the search match a whole list entry. For example,
		// "S1,S2," contains "S2," so a row with periods S1 and S2 matches S2.
		if (codePeriodoFilter != null && !"-1".equals(codePeriodoFilter)) {
			response
							.addFilter(new Filter(
										FilterType.SQL,
										" INSTR( PERIODOS || ',', CALC.DEVOLVE_DS_PERIODO('"
															+ String.valueOf(codePeriodoFilter).replace("'", "''")
															+ "') || ',') > 0"));
		}

		if (codeDiscipFilter != null) {
			response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDiscipFilter.toString()));
		}

		// Keeps only units that appear in the plan of the selected course.
		if (codeCursoFilter != null) {
			response
							.addFilter(new Filter(FilterType.SQL,
										"codeDiscip IN ( SELECT CD_DISCIP FROM PLANDISC WHERE CD_CURSO = " + codeCursoFilter

										+ ")"));
		}

		// Keeps only units belonging to the selected department.
		if (codeDepartamentoFilter != null) {

			response
							.addFilter(new Filter(FilterType.SQL,
										"codeDiscip IN ( SELECT CD_DISCIP FROM TBDISCIP WHERE CD_DEPART = "
															+ codeDepartamentoFilter + ")"));
		}

		// Keeps only units that have the selected class in the selected year.
		if (codeTurmaFilter != null) {
			response
							.addFilter(new Filter(FilterType.SQL,
										"codeDiscip IN ( SELECT CD_DISCIP FROM TURMA WHERE CD_LECTIVO = '" + codeLectivoSQL
															+ "' AND CD_TURMA = '"
															+ String.valueOf(codeTurmaFilter).replace("'", "''") + "')"));
		}

		if (codeEpocaFilter != null) {

			// codeEpocaFilter has the form group:evaluation. For example, "1:3" matches CD_GRU_AVA
			// '1' and CD_AVALIA '3', so it needs at least two parts.
			String[] codeEpocaId = codeEpocaFilter.split(":");

			response.addFilter(new Filter(FilterType.SQL,
						"codeDiscip IN ( SELECT CD_DISCIP FROM AVATURMA WHERE CD_LECTIVO = '" + codeLectivoSQL
											+ "' AND CD_GRU_AVA = '" + codeEpocaId[0].replace("'", "''")
											+ "' AND CD_AVALIA = '" + codeEpocaId[1].replace("'", "''")

											+ "')"));
		}

		// Rows sort by PERIODOS, then by descDiscip within each period.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "PERIODOS"));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "descDiscip"));

		return response;

	}

	/**
	 * Course coordination mode yields CURSO. Any other state yields UNIDADE_CURRICULAR.
	 */
	protected TipoRegencia getTipoRegenciaStage() {
		if(modeCoordenacaoCursoActive){
			return TipoRegencia.CURSO; 
		}
		return TipoRegencia.UNIDADE_CURRICULAR;
	}

}
