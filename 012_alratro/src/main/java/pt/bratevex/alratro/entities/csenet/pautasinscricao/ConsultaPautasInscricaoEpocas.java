/*
 * Serves an AJAX grid of subjects for the current user, taken from the data set that CSDRules
 * returns for that user's functionary code and the course filter. It then narrows the grid with
 * SQL or equality filters built from the filter fields. The year, period, subject, course,
 * department, class and season filters come from AbstractFiltrosUCDocente. No grid is produced
 * until a year filter other than "-1" is chosen; until then the handler returns null.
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

@StageDefinition(name = "Inscrição a Épocas de Avaliação", service = "PautasInscricaoService")
@View(target = "csenet/pautasinscricao/consultaPautasInscricao.jsp")
@Callback
public class ConsultaPautasInscricaoEpocas extends AbstractFiltrosUCDocente
{

	/**
	 * Adds two calculated columns before any filter. The accao column gets the season filter and
	 * user preferences, so its value depends on the current filter choice.
	 */
	@OnAJAX("getDisciplinas")
	@SuppressWarnings("unchecked")
	public IJSONResponse getDisciplinas() throws Exception
	{

		String[] fields = { "codeDiscip", "codeLectivo", "descDiscip", "codeFuncionario", "codeInstituic", "PERIODOS" };

		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) CSDRules.getInstance(alratro, context).getDisciplinasPeriodosRegenciaDocentePlanosAtivos(docenteUser.getCodeFuncionario(), codeCursoFilter, null, false, false, null).getResult(), fields);
		// The year and functionary codes stay in the grid data for filtering but are left out of
		// exported files.
		response.setFieldsToExcludeFromExport(Arrays.asList("codeLectivo", "codeFuncionario"));
		response.addCalculatedField("descAnoLectivo", new DescAnoLectivoCalcField());
		response.addCalculatedField("accao", new AccaoCalcField(stageMessages, codeEpocaFilter, getNetPAuserPreferences()));

		// "-1" is treated as "no selection", the same as null, and then the method returns null
		// instead of an unfiltered grid.
		if (codeLectivoFilter != null && !"-1".equals(codeLectivoFilter))
		{
			response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, codeLectivoFilter));

			if (codePeriodoFilter != null && !"-1".equals(codePeriodoFilter))
				response.addFilter(new Filter(FilterType.SQL, " INSTR( PERIODOS || ',', CALC.DEVOLVE_DS_PERIODO(" + toSQLLiteral(codePeriodoFilter) + ") || ',') > 0"));
			if (codeDiscipFilter != null)
				response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDiscipFilter.toString()));
			if (codeCursoFilter != null)
				response.addFilter(new Filter(FilterType.SQL, "codeDiscip IN ( SELECT distinct CD_DISCIP FROM PLANDISC WHERE CD_CURSO = " + toSQLLiteral(codeCursoFilter) + ")"));
			if (codeDepartamentoFilter != null)
				response.addFilter(new Filter(FilterType.SQL, "codeDiscip IN ( SELECT distinct CD_DISCIP FROM TBDISCIP WHERE CD_DEPART = " + toSQLLiteral(codeDepartamentoFilter) + ")"));
			if (codeTurmaFilter != null)
				response.addFilter(new Filter(FilterType.SQL, "codeDiscip IN ( SELECT distinct CD_DISCIP FROM TURMA WHERE CD_LECTIVO = " + toSQLLiteral(codeLectivoFilter) + " AND CD_TURMA = " + toSQLLiteral(codeTurmaFilter) + ")"));
			if (codeEpocaFilter != null)
			{
				// The season filter is read as "group:assessment"; "1:2" gives CD_GRU_AVA '1' and
				// CD_AVALIA '2'.
				String[] codeEpocaId = codeEpocaFilter.split(":");

				/**
				 * Epocas
				 */

				String avaturmaFilter = " IN ( SELECT distinct CD_DISCIP FROM AVATURMA WHERE CD_LECTIVO = " + toSQLLiteral(codeLectivoFilter) + " AND CD_GRU_AVA = " + toSQLLiteral(codeEpocaId[0]) + " AND CD_AVALIA = " + toSQLLiteral(codeEpocaId[1]);

				if (codeTurmaFilter != null)
				{
					avaturmaFilter += (" AND CD_TURMA = " + toSQLLiteral(codeTurmaFilter));
				}

				// The subquery is closed only after the optional class clause, so that clause
				// stays inside the parentheses.
				avaturmaFilter += ")";
				response.addFilter(new Filter(FilterType.SQL, "codeDiscip" + avaturmaFilter));
			}

			// Rows sort by period list first and then by subject description.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "PERIODOS"));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "descDiscip"));

			return response;
		}
		else
			return null;
	}

	/**
	 * Overrides the base-class flag so this stage reports itself as the season variant.
	 */
	@Override
	public boolean getIsEpocas()
	{
		return true;
	}

	/**
	 * Quotes a value as an SQL string literal by doubling embedded quotes, so a'b becomes 'a''b';
	 * String.valueOf turns null into the text 'null'.
	 */
	private static String toSQLLiteral(Object value)
	{
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

}
