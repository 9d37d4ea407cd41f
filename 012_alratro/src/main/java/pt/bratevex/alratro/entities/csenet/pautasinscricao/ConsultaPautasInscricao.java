/*
 * Serves the curricular-unit enrolment grid. Disciplines come from CSDRules for the current user's
 * regencies in active plans, with derived year description and action fields. The grid is filtered
 * by year, period, discipline, course, department and class. The year filter is required: without
 * it no grid is returned, and the later class filter relies on that year value.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import java.util.Arrays;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.AccaoCalcField;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.DescAnoLectivoCalcField;
import pt.bratevex.alratro.entities.csenet.util.AbstractFiltrosUCDocente;
import pt.bratevex.alratro.model.rules.csd.CSDRules;

@StageDefinition(name = "Inscrição a Unidades Curriculares", service = "PautasInscricaoService")
@View(target = "csenet/pautasinscricao/consultaPautasInscricao.jsp")
@Callback
public class ConsultaPautasInscricao extends AbstractFiltrosUCDocente {

	/**
	 * Always false for this stage.
	 */
	public boolean getIsEpocas()
	{
		return false;
	}

	/**
	 * Returns the grid of disciplines, or null when no school year is selected.
	 */
	@OnAJAX("getDisciplinas")
	public IJSONResponse getDisciplinas() throws Exception {

		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		String[] fields = { "codeDiscip", "codeLectivo", "descDiscip",
				"codeFuncionario", "codeInstituic", "PERIODOS" };

		// Only docents are restricted to their own code; for other users null is passed, together
		// with the course filter and fixed null and false arguments.
		response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				(IDataSet<GenericBeanAttributes>) CSDRules
						.getInstance(alratro, context)
						.getDisciplinasPeriodosRegenciaDocentePlanosAtivos(
								docenteUser.isDocente() ? docenteUser
										.getCodeFuncionario() : null,
								codeCursoFilter, null, false,false, null).getResult(),
				fields);

		// These key columns are left out of exported files but stay in the grid data.
		response.setFieldsToExcludeFromExport(Arrays.asList("codeLectivo","codeFuncionario"));
		response.addCalculatedField("descAnoLectivo",new DescAnoLectivoCalcField());

		response.addCalculatedField("accao", new AccaoCalcField(stageMessages, null, getNetPAuserPreferences()));

		// Reaching the null return discards the response already built, including its calculated
		// fields.
		if (codeLectivoFilter != null && !"-1".equals(codeLectivoFilter)) {
			response.addFilter(new Filter("codeLectivo", FilterType.EQUALS,
					codeLectivoFilter));
		} else {
			return null;
		}

		if (codePeriodoFilter != null && !"-1".equals(codePeriodoFilter)) {
			// For PERIODOS "1S,2S" and period description "2S", the search finds "2S," inside
			// "1S,2S,", so the row is kept; the appended comma lets the last item match too.
			// Single quotes are doubled so the value stays inside the SQL literal.
			response.addFilter(new Filter(FilterType.SQL,
					" INSTR( PERIODOS || ',', CALC.DEVOLVE_DS_PERIODO('" + codePeriodoFilter.replace("'", "''") + "') || ',') > 0"));
		}

		if (codeDiscipFilter != null) {
			response.addFilter(new Filter("codeDiscip", FilterType.EQUALS,
					codeDiscipFilter.toString()));
		}
		if (codeCursoFilter != null) {
			response.addFilter(new Filter(
					FilterType.SQL,
					"codeDiscip IN ( SELECT distinct CD_DISCIP FROM PLANDISC WHERE CD_CURSO = "
							+ codeCursoFilter + ")"));
		}
		if (codeDepartamentoFilter != null) {
			response.addFilter(new Filter(
					FilterType.SQL,
					"codeDiscip IN ( SELECT distinct CD_DISCIP FROM TBDISCIP WHERE CD_DEPART = "
							+ codeDepartamentoFilter + ")"));

		}

		// codeLectivoFilter is non-null here because the year check above returns otherwise, so
		// the subquery can use it directly.
		if (codeTurmaFilter != null) {
			response.addFilter(new Filter(
					FilterType.SQL,
					"codeDiscip IN ( SELECT distinct CD_DISCIP FROM TURMA WHERE CD_LECTIVO = '"
							+ codeLectivoFilter.replace("'", "''") + "' AND CD_TURMA = '"
							+ codeTurmaFilter.replace("'", "''") + "')"));
		}
		
		// Default order is the period list, then discipline description.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "PERIODOS"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "descDiscip"));
		
		return response;
	}

}
