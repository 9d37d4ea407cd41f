/*
 * Serves an AJAX grid of students with their person, final situation, e-mail and course fields.
 * The grid is narrowed by institution, by a student id filter and, when one is set, by the global
 * course. A computed column reports S or N according to whether SUPLEMENTO.T_ALUNOS_SD_DOC holds a
 * row for the student's course and number. A pinned dropdown filters on that column, and its A
 * option leaves the list unfiltered. Rows are sorted by name by default.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.IPinnedFilterDataSetFilter;
import pt.bratevex.dif.presentation.views.jsp.objects.PinnedFilter;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;

/**
 * Lista de alunos para geração suplemento de diploma
 *
 */
@StageDefinition(name = "Lista de Alunos", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Lista de alunos")
@View(target = "msd/aluno/ListaAlunosMSD.jsp")
@Callback
public class ListaAlunosMSD extends AbstractALRATROStage {

    @Parameter
    protected String codeAluno;

    @Parameter
    protected String codeCurso;

    /**
     * Options for the pinned document filter; A is its default and adds no filter.
     */
    public List<Option<String>> getYesNoAll() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option("S", this.getMessages().get("yes")));
        list.add(new Option("N", this.getMessages().get("no")));
        list.add(new Option("A", this.getMessages().get("all")));
        return list;
    }

    @OnAJAX("listarAlunosMSD")
    public IJSONResponse listarAlunosMSD() throws Exception {
        // Grid over the whole student data set, narrowed by the filters added below.
        JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>((IDataSet) Alunos.getDataSetInstance());

        response.setFields(new String[] {
                Alunos.FK().id().CODEALUNO(),
                Alunos.FK().id().CODECURSO(),
                Alunos.FK().individuo().NOME(),
                Alunos.FK().tableSitaluByCdSituaFin().DESCSITALU(),
                Alunos.FK().individuo().EMAIL(),
                Alunos.FK().individuo().EMAILINST(),
                Alunos.FK().cursos().CODECURSO(),
                Alunos.FK().cursos().NAMECURSO()});
        // HasDocGerado
        response.addSQLExpressionField("hasDocGerado",
				"(SELECT CASE WHEN COUNT(*) > 0 THEN 'S' ELSE 'N' END AS hasDocGerado "
				+ "FROM SUPLEMENTO.T_ALUNOS_SD_DOC sdDoc "
				+ "WHERE sdDoc.CD_CURSO = {codeCurso} "
				+ "AND sdDoc.CD_ALUNO = {codeAluno})",
				StandardBasicTypes.STRING, 
				new String[] { 
						"codeCurso", Alunos.FK().id().CODECURSO(),
						"codeAluno", Alunos.FK().id().CODEALUNO()
		});        
        // The hasDocGerado expression above replaces {codeCurso} and {codeAluno} with each row's
        // key fields, yielding S when at least one document row matches and N when none does.
        response.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
        response.addJoin(Alunos.FK().cursos(), JoinType.NORMAL);

        // Restricts students by the institution of their course.
        applyInstituicFilter(context, response, Alunos.FK().cursos().tableInstituic().CODEINSTITUIC());

        applyAlunoIdFilter(context, response, "idAluno");
        // Null or -1 means no course has been chosen, and then students of every course are
        // listed.
        if(globalCurso != null && !globalCurso.equals(-1L)) {
            response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, this.globalCurso.toString()));
        }

        response.setHandleRESTActions(true, false, false, false, null);
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Alunos.FK().individuo().NOME()));
        
        // Pinned filter on the computed column, labelled from messages, with A selected initially.
        response.addPinnedFilter("hasDocGerado").named((String) messages.get("arqGerado")).lov(getYesNoAll(), "A").filterCustomLogic(new IPinnedFilterDataSetFilter() {

			@Override
			public void applyDatasetFilters(PinnedFilter pinnedFilter, String filterValue, Query<?> query,
					IDIFContext context) throws DataSetException {
				// S and N filter the computed column by equality; A or any other value adds
				// nothing, so every student passes.
				switch (filterValue) {
				case "S":
				case "N":
					query.addFilter(new Filter("hasDocGerado", FilterType.EQUALS, filterValue));
					break;
				default:
					break;
				}
			}

		});
        
        return response;
    }

}
