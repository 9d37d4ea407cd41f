/*
 * Serves the back-office grid of active courses for the MSD service, with REST actions handled by
 * the grid. getCursos lists every Cursos field plus the institution code and name, and decodes the
 * enrolment period into a readable column. It also restricts rows by institution and presets an
 * institution for new records.
 */
package pt.bratevex.alratro.entities.msd.curso;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;

/**
 * Page to manage the cursos from MSD Service.
 */
@StageDefinition(name="Gest\u00e3o dados curso", service="MSDService")
@BusinessNode(name="AlraTro BO/MSD/Gest\u00e3o dados curso")
@View(target="msd/GestaoDadosCurso.jsp")
@Callback
public class GestaoDadosCurso  extends AbstractALRATROStage {	
	
	/**
	 * Get cursos data.
	 * 
	 * @return
	 */
	@OnAJAX("cursosmsd")
	protected IJSONResponse getCursos() throws Exception {
		
		JSONResponseDataSetGrid<Cursos> response =  new JSONResponseDataSetGrid<>(Cursos.getDataSetInstance());
    	
    	response.addFields(Cursos.Fields.values());
    	// A left outer join keeps courses without an institution in the grid.
    	response.addField(Cursos.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
    	response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
    	
    	// Computed column that translates codePerIns: A shows Anual, S shows Semestral, T shows
    	// Trimestral.
    	response.addCalculatedField("perodicidadeInscricao", new Decode("codePerIns", "A,Anual,S,Semestral,T,Trimestral"));
    	
    	// Only courses with codeActivo "S" are listed.
    	response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
    	
    	applyInstituicFilter(context, response, Cursos.FK().tableInstituic().CODEINSTITUIC());
    	
    	// Get current instituicao
    	Long defaultInstituicId = funcionarioUser.getCurrentInstituicao();
    	
    	// The default for new records falls back in order: the user's current institution, then
    	// the first of the user's institutions, then the lowest-coded institution in the table.
    	if (defaultInstituicId == null) {
	    	// Guard against no instituicao
	    	if (!funcionarioUser.getInstituicoesFuncionario().isEmpty()) {
	    		defaultInstituicId = funcionarioUser.getInstituicoesFuncionario().get(0).getCodeInstituic();
	    	} else {
	    		// Finally, get the first instituicao in the table
	    		defaultInstituicId = TableInstituic.getDataSetInstance().query().sortBy("codeInstituic", SortMode.ASCENDING).singleValue().getCodeInstituic();
	    	}
    	}
    	
    	response.addDefaultValueForNewRecords(Cursos.FK().tableInstituic().CODEINSTITUIC(), defaultInstituicId);
    	response.setHandleRESTActions(true, true, true, true, null);
    	// Rows sort by course name ascending unless the client asks for another order.
    	response.addDefaultSort(new Sort(SortMode.ASCENDING, "nameCurso"));
    	
    	return response;
	}
}
