/*
 * Serves three AJAX grid queries over candidacy courses (CursoCand) for the current academic year:
 * free courses, normal courses and UCI courses. Each handler builds the same grid. It takes every
 * CursoCand field plus the institution code and description through left outer joins. It adds two
 * SQL-computed columns, a candidacy total and a vacancy total, then applies the institution filter
 * and a course-type filter, and sorts by course code. The only differences between handlers are
 * the filters. When no current year code is available, each handler returns null instead of a
 * grid.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.CursoCand;

@StageDefinition(name = "Lista de Cursos", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Gestão Candidaturas")
@View(target = "css/candidaturas/GestaoCandidatura.jsp")
@Callback()
public class GestaoCandidatura extends AbstractALRATROStage {

	/**
	 * Flag value compared both with the uci column and with the result of
	 * MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE.
	 */
	private static final String NAO = "N";
	
	private static final String SIM = "S";
	
	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Lists courses with uci = N that the database function reports as free ('S') and that have a
	 * positive vacancy total for the year.
	 */
	@OnAJAX("consultaCursoCandLivres")
	public IJSONResponse consultaCursoCandLivres() throws Exception {

		// The year code is concatenated straight into the SQL expressions below, so it must be a
		// value the database accepts as a literal there.
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);

		if ( anoLetivoFilter != null ) {

			JSONResponseDataSetGrid<CursoCand> response = new JSONResponseDataSetGrid<CursoCand>(CursoCand.getDataSetInstance());
			response.addFields(CursoCand.Fields.values());
			// The institution fields are reached through cursoInstituics, so the two joins below
			// are needed for these columns to resolve.
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().DESCINSTITUIC());
			// Left outer joins keep courses with no institution link in the result; their
			// institution columns then come back null.
			response.addJoin(CursoCand.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(CursoCand.FK().cursoInstituics().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
			// The string array alternates placeholder name and field path, so {codeCurso},
			// {codeInstituic} and {edicaoId} are replaced by the columns of those paths in each
			// row.
			response.addSQLExpressionField("totalCandidaturasCurso", "manu_css.TOTAL_CAND_CURSO(" + anoLetivoFilter + ", {codeCurso}, {codeInstituic}, {edicaoId})", StandardBasicTypes.STRING, new String[]{"codeCurso", CursoCand.FK().CODECURSO(), "codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "edicaoId", CursoCand.FK().cursoInstituics().cursoCandEdicaos().ID()});
			// Sums places plus supplementary places per contingent, with NVL turning nulls into 0.
			// For example, NR_VAGAS 10 and NR_SUPLEM null give 10. Only contingents marked
			// DISP_CAND_CSSNET = 'S' count.
			response.addSQLExpressionField("totalVagasContingentes","(SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CSS.T_CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = " + anoLetivoFilter + "AND CTG.DISP_CAND_CSSNET = 'S')", StandardBasicTypes.STRING, new String[]{"codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "codeCurso", CursoCand.FK().CODECURSO()});
			
			// Restricts rows by the institution code path, using the stage context; this runs
			// before the type filters and applies to all three lists alike.
			applyInstituicFilter(context, response, CursoCand.FK().cursoInstituics().id().CODEINSTITUIC());
			response.addFilter(new Filter("uci", FilterType.EQUALS, NAO));
			// The function result is used as the LIKE pattern, so this works as equality with 'S'
			// when the result holds no wildcard characters.
			response.addFilter(new FilterExtendedSQL("('" + SIM + "' LIKE MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", new String[] { "codeCurso", CursoCand.FK().CODECURSO() }));
			// SUM over no matching contingents yields NULL, and 0 < NULL is not true, so courses
			// with no contingent rows are excluded along with those summing to 0.
			response.addFilter(new FilterExtendedSQL("0 < (SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = " + anoLetivoFilter + " AND CTG.DISP_CAND_CSSNET = 'S')", new String[]{"codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "codeCurso", CursoCand.FK().CODECURSO()}));
			
			response.setHandleRESTActions(true, false, false, false, null);
			// Rows come back ordered by course code ascending unless the request asks for another
			// order.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));

			return response;
		}

		return null;
	}
	
	/**
	 * Same grid as the free-course list, but the function must return 'N', so it lists uci = N
	 * courses that are not free and have vacancies.
	 */
	@OnAJAX("consultaCursoCandNormal")
	public IJSONResponse consultaCursoCandNormal() throws Exception {

		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);

		if ( anoLetivoFilter != null ) {

			JSONResponseDataSetGrid<CursoCand> response = new JSONResponseDataSetGrid<CursoCand>(CursoCand.getDataSetInstance());
			response.addFields(CursoCand.Fields.values());
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().DESCINSTITUIC());
			response.addJoin(CursoCand.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(CursoCand.FK().cursoInstituics().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
			response.addSQLExpressionField("totalCandidaturasCurso", "manu_css.TOTAL_CAND_CURSO(" + anoLetivoFilter + ", {codeCurso}, {codeInstituic}, {edicaoId})", StandardBasicTypes.STRING, new String[]{"codeCurso", CursoCand.FK().CODECURSO(), "codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "edicaoId", CursoCand.FK().cursoInstituics().cursoCandEdicaos().ID()});
			response.addSQLExpressionField("totalVagasContingentes","(SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CSS.T_CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = " + anoLetivoFilter + "AND CTG.DISP_CAND_CSSNET = 'S')", StandardBasicTypes.STRING, new String[]{"codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "codeCurso", CursoCand.FK().CODECURSO()});
			
			applyInstituicFilter(context, response, CursoCand.FK().cursoInstituics().id().CODEINSTITUIC());
			response.addFilter(new Filter("uci", FilterType.EQUALS, NAO));
			// This filter is the only difference from consultaCursoCandLivres.
			response.addFilter(new FilterExtendedSQL("('" + NAO + "' LIKE MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", new String[] { "codeCurso", CursoCand.FK().CODECURSO() }));
			response.addFilter(new FilterExtendedSQL("0 < (SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = " + anoLetivoFilter + " AND CTG.DISP_CAND_CSSNET = 'S')", new String[]{"codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "codeCurso", CursoCand.FK().CODECURSO()}));
			
			response.setHandleRESTActions(true, false, false, false, null);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));

			return response;
		}

		return null;
	}
	
	/**
	 * Lists UCI courses (uci = S). There are no free-course or vacancy filters here, so courses
	 * with zero or no contingent vacancies still appear.
	 */
	@OnAJAX("consultaCursoCandUCI")
	public IJSONResponse consultaCursoCandUCI() throws Exception {

		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);

		if ( anoLetivoFilter != null ) {

			JSONResponseDataSetGrid<CursoCand> response = new JSONResponseDataSetGrid<CursoCand>(CursoCand.getDataSetInstance());
			response.addFields(CursoCand.Fields.values());
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCand.FK().cursoInstituics().tableInstituic().DESCINSTITUIC());
			response.addJoin(CursoCand.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(CursoCand.FK().cursoInstituics().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
			response.addSQLExpressionField("totalCandidaturasCurso", "manu_css.TOTAL_CAND_CURSO(" + anoLetivoFilter + ", {codeCurso}, {codeInstituic}, {edicaoId})", StandardBasicTypes.STRING, new String[]{"codeCurso", CursoCand.FK().CODECURSO(), "codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "edicaoId", CursoCand.FK().cursoInstituics().cursoCandEdicaos().ID()});
			response.addSQLExpressionField("totalVagasContingentes","(SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CSS.T_CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = " + anoLetivoFilter + "AND CTG.DISP_CAND_CSSNET = 'S')", StandardBasicTypes.STRING, new String[]{"codeInstituic", CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC(), "codeCurso", CursoCand.FK().CODECURSO()});
			
			applyInstituicFilter(context, response, CursoCand.FK().cursoInstituics().id().CODEINSTITUIC());
			response.addFilter(new Filter("uci", FilterType.EQUALS, SIM));
			
			response.setHandleRESTActions(true, false, false, false, null);
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));

			return response;
		}

		return null;
	}
	
}
