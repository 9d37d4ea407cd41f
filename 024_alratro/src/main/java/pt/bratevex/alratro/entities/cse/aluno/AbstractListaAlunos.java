/*
 * Base class for stages that list students in a grid over AJAX. getAlunos builds a JSON grid over
 * the students dataset with fixed person and course fields, a calculated student-info column and
 * an optional actions column. It adds joins, institution, student-id and course filters, and a
 * default sort by name. Subclasses supply the actions field and the add and edit options. They can
 * also override two hooks, handleRestAction and applyAlumniFilter, which run last in that order
 * and do nothing here.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;

public abstract class AbstractListaAlunos extends AbstractALRATROStage {
    
    /**
     * Applies a filter by Alumni
     * @param response
     */
	protected void applyAlumniFilter(JSONResponseDataSetGrid<Alunos> response) {
		
	}
    
    /**
     * Returning null removes the actions column, because isHasActions tests this value.
     */
    public abstract AbstractActionCalcField getActionsCalcField();
    
    @OnAJAX("gestaofichaaluno")
    public IJSONResponse getAlunos() throws Exception {

        JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>(
                alratro.getCSE().getAlunosDataSet());
        
        response.setFields(new String[]{Alunos.FK().id().CODEALUNO(),
		        						Alunos.FK().id().CODECURSO(),
		        						Alunos.FK().individuo().NOME(),
		        						Alunos.FK().tableSitaluByCdSituaFin().DESCSITALU(),
		        						Alunos.FK().individuo().EMAIL(),
		        						Alunos.FK().individuo().EMAILINST(),
		        						Alunos.FK().cursos().CODECURSO(),
		        						Alunos.FK().cursos().NAMECURSO()});	        

        response.setHandleRESTActions(true, true, true, true, null);
        
        // The info column builds its identifier from the student record plus the person's name.
        // Its order-by field is the person's name, so sorting on this column sorts by NOME.
        response.addCalculatedField("infoAlunoCalc", new AbstractInfoAlunoCalcField(context.getSession()) {
            @Override
            public AlunoIdentifier getAlunoData(Object record) throws DataSetException {
                Alunos aluno = (Alunos) record;
                AlunoIdentifier identifier = new AlunoIdentifier(aluno);
                identifier.setNome(aluno.getIndividuo().getNome());
                return identifier;
            }
            
            @Override
            public String getOrderByField() {
                return Alunos.FK().individuo().NOME();
            }
        });

        if (isHasActions()) {
            response.addCalculatedField("actions", getActionsCalcField());
        }
        
        // These joins are required because the selected fields, the institution filter and the
        // default sort all use paths through individuo and cursos.
        response.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
        response.addJoin(Alunos.FK().cursos(), JoinType.NORMAL);
        
        applyInstituicFilter(context, response, Alunos.FK().cursos().tableInstituic().CODEINSTITUIC());
        applyAlunoIdFilter(context, response, "idAluno");
        
        // A globalCurso of -1 or null means no course restriction. A value such as 42 adds the
        // filter CODECURSO equals "42".
        if (globalCurso != null && !globalCurso.equals(-1L)) {                    
            response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, globalCurso.toString()));
        }

        response.addDefaultSort(new Sort(SortMode.ASCENDING, Alunos.FK().individuo().NOME()));
	
		// The hooks run after every filter and sort has been set, so overrides can add to or
		// adjust the final configuration.
		handleRestAction(response);
		//Applies the Alumni Filter
		applyAlumniFilter(response);
		
        return response;
    }
    
    protected void handleRestAction(JSONResponseDataSetGrid<Alunos> response) {
        
    }
    
    public boolean isHasActions() {
        return getActionsCalcField() != null;
    }
    
    public abstract boolean isHasAddOption();
    
    public abstract boolean isHasEditLink();
}
