/*
 * Builds three AJAX grid responses that list course editions (CursoCandEdicao) for the current
 * academic year. Each grid joins in course and institution columns, adds computed candidate totals
 * and an actions column, and sorts by a fixed order. The three methods differ mainly in their
 * filters. consultaCursoCandLivres keeps courses whose UCI flag is "N" and that the database
 * function DEVOLVE_CURSO_E_CURSO_LIVRE marks 'S'. consultaCursoCandNormal keeps UCI "N" courses
 * that the function marks 'N', and consultaCursoCandUCI keeps UCI "S" courses that it marks 'N'.
 * Each method first reads the academic-year code, and that code is pasted straight into the SQL
 * text, while each {placeholder} is bound to a named field path.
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
import pt.bratevex.alratro.entities.css.candidaturas.calcfields.CandidatosPorCursoAcoesCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;

@StageDefinition(name = "Candidatos por Curso", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Gestão Candidaturas")
@View(target = "css/candidaturas/CandidatosPorCurso.jsp")
@Callback
public class CandidatosPorCurso extends AbstractALRATROStage {
	
	/**
	 * NAO and SIM are the values compared with the course's UCI column: "N" for the free and
	 * normal listings, and "S" for the UCI listing.
	 */
	private static final String NAO = "N";
	private static final String SIM = "S";
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * CONSULTA CURSO CAND LIVRES
	 * @throws Exception
	 */
	@OnAJAX("consultaCursoCandLivres")
	public IJSONResponse consultaCursoCandLivres() throws Exception {
		
		// obter o ano lectivo corrente
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);
		
		// The year code is concatenated into every SQL fragment below, so without a current year
		// nothing is built and the method falls through to return null.
		if (anoLetivoFilter!=null){

			// The grid starts from the CursoCandEdicao data set with all of its own columns, then
			// adds related columns reached through the cursoInstituic foreign key.
			JSONResponseDataSetGrid<CursoCandEdicao> response =	new JSONResponseDataSetGrid<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance());
			response.addFields(CursoCandEdicao.Fields.values());
			
			// campos do curso
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NUMBERVAGASCUR());
			
			// campos instituicao
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
			// The institution code added here is bound to {codeInstituic}, the course code to
			// {codeCurso}, and the edition's own "id" to {edicaoId} in the computed fields and
			// filters that follow.
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			
			// joins
			response.addJoin(CursoCandEdicao.FK().cursoInstituic(),JoinType.LEFT_OUTER_JOIN);
			// Left outer joins keep an edition even when its course-institution or institution row
			// is missing; those columns then come back empty. After the joins,
			// totalCandidaturasCurso calls a database function with year, course, institution and
			// edition. totalVagasContingentes sums NR_VAGAS plus NR_SUPLEM over the year's
			// contingents flagged DISP_CAND_CSSNET = 'S', with NVL turning nulls into 0. For
			// example, contingents (10, null) and (5, 2) give 17. Both values come back as
			// strings.
			response.addJoin(CursoCandEdicao.FK().cursoInstituic().tableInstituic(),JoinType.LEFT_OUTER_JOIN);
			
			// campo calculado -> get do total de candidaturas a um determinado curso
			response.addSQLExpressionField("totalCandidaturasCurso", "manu_css.TOTAL_CAND_CURSO(" + anoLetivoFilter + ", {codeCurso}, {codeInstituic}, {edicaoId})", StandardBasicTypes.STRING, "codeCurso", CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO(),"codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), "edicaoId", "id");

			// campo calculado -> get do total de vagas de todas as contingências do curso
			response.addSQLExpressionField("totalVagasContingentes", "(SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CSS.T_CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = "+anoLetivoFilter+"AND CTG.DISP_CAND_CSSNET = 'S')", StandardBasicTypes.STRING, "codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			
			// adicionar as ações
			response.addCalculatedField("acoesCalc", new CandidatosPorCursoAcoesCalcField(this.messages));

			// Rows are first limited by the institution filter from the context, matched on the
			// course-institution key. Then three filters apply: UCI must be "N", the free-course
			// function must return 'S', and the summed vacancies must exceed zero. When no
			// contingent matches, the sum is NULL, 0 < NULL is not true, and the course is
			// dropped.
			this.applyInstituicFilter(this.context, response,
					CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC());
			
			// filtro -> filtrar através do campo UCI da tabela de cursos
			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().cursoCand().UCI(), FilterType.EQUALS, NAO));

			// filtro -> filtrar os cursos necessários ao contexto de curso livre
			response.addFilter(new FilterExtendedSQL("('S' = MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", "codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));

			// filtro -> filtrar os cursos apenas com contingencias a decorrer
			response.addFilter(new FilterExtendedSQL("0 < (SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = "+anoLetivoFilter+" AND CTG.DISP_CAND_CSSNET = 'S')","codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"codeCurso", CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));
			
			// setar as ações do CRUD
			response.setHandleRESTActions(true,false, false, false, null);
			
			// ordenacao
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC()));
			// Mandatory sorts take effect in the order added: institution description, then course
			// code, then the edition "numero". This keeps all editions of one course together and
			// in sequence.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "numero"));
			
			return response;
			
		}
		
		// The AJAX caller receives null, not an empty grid, when there is no current academic
		// year.
		return null;
	}
	
	/**
	 * CONSULTA CURSO CAND NORMAIS
	 * @throws Exception
	 */
	@OnAJAX("consultaCursoCandNormal")
	public IJSONResponse consultaCursoCandNormal() throws Exception {
		
		// obter o ano lectivo corrente
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);
		
		// This uses the same null-year guard as consultaCursoCandLivres, and the columns, joins
		// and computed fields built below are identical.
		if (anoLetivoFilter!=null){

			JSONResponseDataSetGrid<CursoCandEdicao> response =	new JSONResponseDataSetGrid<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance());
			response.addFields(CursoCandEdicao.Fields.values());
			
			// campos do curso
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NUMBERVAGASCUR());
			
			// campos instituicao
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			
			// joins
			response.addJoin(CursoCandEdicao.FK().cursoInstituic(),JoinType.LEFT_OUTER_JOIN);
			response.addJoin(CursoCandEdicao.FK().cursoInstituic().tableInstituic(),JoinType.LEFT_OUTER_JOIN);
			
			// campo calculado -> get do total de candidaturas a um determinado curso
			response.addSQLExpressionField("totalCandidaturasCurso", "manu_css.TOTAL_CAND_CURSO(" + anoLetivoFilter + ", {codeCurso}, {codeInstituic}, {edicaoId})", StandardBasicTypes.STRING, "codeCurso", CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO(),"codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"edicaoId","id");

			// campo calculado -> get do total de vagas de todas as contingências do curso
			response.addSQLExpressionField("totalVagasContingentes", "(SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CSS.T_CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = "+anoLetivoFilter+"AND CTG.DISP_CAND_CSSNET = 'S')", StandardBasicTypes.STRING, "codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			
			// adicionar as ações
			response.addCalculatedField("acoesCalc", new CandidatosPorCursoAcoesCalcField(this.messages));

			// This differs from the free listing only in the course-type filter, which requires
			// the function to return 'N'. A UCI "N" course therefore appears in this listing or in
			// the free one, never both. The positive-vacancy filter still applies.
			this.applyInstituicFilter(this.context, response,
					CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC());
			
			// filtro -> filtrar através do campo UCI da tabela de cursos
			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().cursoCand().UCI(), FilterType.EQUALS, NAO));

			// filtro -> excluir os cursos livres
			response.addFilter(new FilterExtendedSQL("('N' = MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", "codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));

			// filtro -> filtrar os cursos apenas com contingencias a decorrer
			response.addFilter(new FilterExtendedSQL("0 < (SELECT SUM(NVL(CTG.NR_VAGAS, 0) + NVL(CTG.NR_SUPLEM, 0)) FROM CONTIG_CURSO CTG WHERE CTG.CD_INSTITUIC = {codeInstituic} AND CTG.CD_CURSO = {codeCurso} AND CTG.CD_LECTIVO = "+anoLetivoFilter+" AND CTG.DISP_CAND_CSSNET = 'S')","codeInstituic",CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));
			
			// setar as ações do CRUD
			response.setHandleRESTActions(true,false, false, false, null);
			
			// ordenacao
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC()));
			// The ordering matches the other listings, so the grids line up when compared side by
			// side.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "numero"));
			
			return response;
			
		}
		
		return null;
	}
	
	/**
	 * CONSULTA CURSO CAND UCI
	 * @throws Exception
	 */
	@OnAJAX("consultaCursoCandUCI")
	public IJSONResponse consultaCursoCandUCI() throws Exception {
		
		// obter o ano lectivo corrente
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);
		
		// The null-year guard is the same here, but this listing drops the vacancy column and
		// vacancy filter.
		if (anoLetivoFilter!=null){

			JSONResponseDataSetGrid<CursoCandEdicao> response =	new JSONResponseDataSetGrid<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance());
			response.addFields(CursoCandEdicao.Fields.values());
			
			// campos do curso
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NAMECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().NUMBERVAGASCUR());
			
			// campos instituicao
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			
			// joins
			response.addJoin(CursoCandEdicao.FK().cursoInstituic(),JoinType.LEFT_OUTER_JOIN);
			// After these joins, totalCandidaturasCurso is not the database function but a direct
			// count of PRIORIDADE rows joined to VWCURSO_CAND on course code. Only rows for this
			// year, course, institution and edition whose own UCI is 'S' are counted. For example,
			// three such priority rows yield "3".
			response.addJoin(CursoCandEdicao.FK().cursoInstituic().tableInstituic(),JoinType.LEFT_OUTER_JOIN);
			
			// campo calculado -> get do total de candidaturas a um determinado curso
			response.addSQLExpressionField("totalCandidaturasCurso", "(SELECT COUNT(*) FROM PRIORIDADE P, VWCURSO_CAND C WHERE  P.CD_CURSO = C.CD_CURSO AND P.CD_LECTIVO = " + anoLetivoFilter + " AND P.CD_CURSO = {codeCurso} AND P.CD_INSTITUIC = {codeInstituic} AND P.EDICAO_ID = {edicaoId} AND P.UCI = 'S')", StandardBasicTypes.STRING, "codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO(),"codeInstituic", CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),"edicaoId","id");
			
			// adicionar as ações
			response.addCalculatedField("acoesCalc", new CandidatosPorCursoAcoesCalcField(this.messages));

			// Filters keep UCI "S" courses that the free-course function marks 'N'. With no
			// vacancy filter, a UCI course is listed even when none of its contingents has places.
			this.applyInstituicFilter(this.context, response,CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC());
			
			// filtro -> filtrar através do campo UCI da tabela de cursos
			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().cursoCand().UCI(), FilterType.EQUALS, SIM));

			// filtro -> excluir os cursos livres
			response.addFilter(new FilterExtendedSQL("('N' = MANU_CSS.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", "codeCurso",CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));

			// setar as ações do CRUD
			response.setHandleRESTActions(true,false, false, false, null);
			
			// ordenacao
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO()));
			// "numero" is the edition's own field, so it sorts editions within each course after
			// institution and course code.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "numero"));
			
			return response;
			
		}
		
		return null;
	}
}
