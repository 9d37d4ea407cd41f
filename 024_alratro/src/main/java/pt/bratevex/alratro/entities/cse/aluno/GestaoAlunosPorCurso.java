/*
 * Serves two AJAX grid feeds of courses for the current school year, split by what the database
 * function DEVOLVE_CURSO_E_CURSO_LIVRE returns for each course. Courses where it returns 'N' are
 * listed from the course table itself. Courses where it returns 'S' are listed one row per plan
 * edition. Both feeds add grade descriptions and a per-row student count taken from HISTALUN, plus
 * the same actions column. Each feed returns null when no current school year is available.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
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
import pt.bratevex.alratro.entities.cse.aluno.calcFields.AlunosPorCursoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;

@BusinessNode(name = "AlraTro BO/CSE/Alunos/Lista de alunos por Curso")
@StageDefinition(name = "Lista de Alunos por Curso", service = "CSEAlunoService")
@View(target = "cse/aluno/GestaoAlunosPorCurso.jsp")
@Callback
public class GestaoAlunosPorCurso extends AbstractALRATROStage {
	
	/**
	 * Grid source for the "cursos" AJAX request: one row per active course whose free-course check
	 * returns 'N'.
	 */
	@OnAJAX("cursos")
	@SuppressWarnings({ "static-access" })
	public IJSONResponse getListaCursos() throws Exception {
		
		// The year code is spliced into the count subquery below as raw SQL text, so this check
		// must run before any field is built.
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);
		
		if(anoLetivoFilter != null) {
		
			// Builds a grid over the whole course dataset; rows are narrowed only by the two
			// filters added further down.
			JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());
			response.addFields(Cursos.Fields.values()); 
			response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
			// The String[] pairs each placeholder name with a field path, so {codeCurso} in the
			// SQL is replaced by the row's codeCurso column.
			response.addSQLExpressionField("grauConferido", "MANU_CSE.DEVOLVE_GRAU1_CURSO_DESC({codeCurso})", StandardBasicTypes.STRING, new String[] {"codeCurso","codeCurso"});
			response.addSQLExpressionField("grauPosterior", "MANU_CSE.DEVOLVE_GRAU2_CURSO_DESC({codeCurso})", StandardBasicTypes.STRING, new String[] {"codeCurso","codeCurso"});
			// Counts HISTALUN rows for this course in the current year; with year code 201 the
			// tail reads "H.CD_LECTIVO = 201)". The count is typed as a string, not a number.
			response.addSQLExpressionField("totalAlunos", "(SELECT COUNT(*) FROM HISTALUN H WHERE H.CD_CURSO = {codeCurso} AND H.CD_LECTIVO = " + anoLetivoFilter + ")", StandardBasicTypes.STRING, new String[] {"codeCurso","codeCurso"});
			response.addCalculatedField("acoesCalc", new AlunosPorCursoCalcField(messages));
			response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
			// Keeps only courses where the function returns 'N'; the second feed keeps the 'S'
			// ones, so no course appears in both lists.
			response.addFilter(new FilterExtendedSQL("('N' = MANU_CSE.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", new String[] {"codeCurso","codeCurso"}));
			response.setHandleRESTActions(true,false,false,false,null);
			// A fixed ascending order on codeCurso gives the grid a stable row order when paging.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeCurso"));
			
			return response;
		
		} else {
			
			return null;
			
		}
		
	}
	
	/**
	 * Grid source for the "cursosNaoLetivos" AJAX request: one row per plan edition whose course
	 * is active, whose plan is active and whose free-course check returns 'S'.
	 */
	@OnAJAX("cursosNaoLetivos")
	public IJSONResponse getListaCursosNaoLetivos() throws Exception {
		
		String anoLetivoFilter = getCurrentCodeAnoLetivo(true);
		
		if(anoLetivoFilter != null) {
		
			// Rows here are plan editions, so course and institution data are reached through the
			// plan foreign keys joined below.
			JSONResponseDataSetGrid<PlanoEdicao> response = new JSONResponseDataSetGrid<PlanoEdicao>(PlanoEdicao.getDataSetInstance());
			
			response.addFields(PlanoEdicao.Fields.values());
			response.addField(PlanoEdicao.FK().planos().id().CODECURSO());
			response.addField(PlanoEdicao.FK().planos().id().CODEPLANO());
			
			response.addField(PlanoEdicao.FK().planos().cursos().tableInstituic().DESCINSTITUIC());
			response.addField(PlanoEdicao.FK().planos().cursos().CODECURSO());
			response.addField(PlanoEdicao.FK().planos().cursos().CODEOFICIAL());
			response.addField(PlanoEdicao.FK().planos().cursos().NAMECURSO());
			response.addField(PlanoEdicao.FK().planos().planoEdicaos().NOME());
	
			// Unlike the first feed, {codeCurso} maps to the plan's course key path, because the
			// plan edition has no codeCurso column of its own.
			response.addSQLExpressionField("grauConferido", "MANU_CSE.DEVOLVE_GRAU1_CURSO_DESC({codeCurso})", StandardBasicTypes.STRING, new String[] {"codeCurso",PlanoEdicao.FK().planos().id().CODECURSO()});
			response.addSQLExpressionField("grauPosterior", "MANU_CSE.DEVOLVE_GRAU2_CURSO_DESC({codeCurso})", StandardBasicTypes.STRING, new String[] {"codeCurso",PlanoEdicao.FK().planos().id().CODECURSO()});
			// Narrows the count to one edition: course, plan and the edition's own id must all
			// match, as well as the current year. Pairs are placeholder then field, with
			// {edicaoId} taken from the row's "id".
			response.addSQLExpressionField("totalAlunos", "(SELECT COUNT(*) FROM HISTALUN H WHERE H.CD_CURSO = {codeCurso} AND H.CD_PLANO = {codePlano} AND H.EDICAO_ID = {edicaoId} AND H.CD_LECTIVO = " + anoLetivoFilter + ")", StandardBasicTypes.STRING, new String[] {"codeCurso",PlanoEdicao.FK().planos().id().CODECURSO(),"codePlano",PlanoEdicao.FK().planos().id().CODEPLANO(),"edicaoId","id"});
			response.addCalculatedField("acoesCalc", new AlunosPorCursoCalcField(messages));
			
			// Inner joins, so an edition whose plan, course or institution is missing drops out of
			// the list.
			response.addJoin(PlanoEdicao.FK().planos(), JoinType.NORMAL);
			response.addJoin(PlanoEdicao.FK().planos().cursos(), JoinType.NORMAL);
			response.addJoin(PlanoEdicao.FK().planos().cursos().tableInstituic(), JoinType.NORMAL);
			
			// Both the course and its plan must be flagged active 'S'.
			response.addFilter(new Filter(PlanoEdicao.FK().planos().cursos().CODEACTIVO(), FilterType.EQUALS, "S"));
			response.addFilter(new Filter(PlanoEdicao.FK().planos().CODEACTIVO(), FilterType.EQUALS, "S"));
			response.addFilter(new FilterExtendedSQL("('S' = MANU_CSE.DEVOLVE_CURSO_E_CURSO_LIVRE({codeCurso}))", new String[] {"codeCurso", PlanoEdicao.FK().planos().id().CODECURSO()}));
			
			response.setHandleRESTActions(true,false,false,false,null);
			
			// Sorted by course, then plan, then edition number.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, PlanoEdicao.FK().planos().id().CODECURSO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, PlanoEdicao.FK().planos().id().CODEPLANO()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "numero"));
		    
			return response;
			
		} else {
		
			return null;
			
		}
		
	}
	
}
