/*
 * Serves the two grids of the curricular-unit listing as AJAX data-set responses. "turmas" lists
 * class rows of the current academic year with their unit, department and institution data, and
 * "ucs" lists every unit record with no year filter. Both attach the calculated fields
 * "discipCalc" and "actions" from a GestaoLetivaUCCalc built for their entity class and the
 * current year. Both also pass their institution-code field to applyInstituicFilter from the base
 * stage.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.util.Map;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields.GestaoLetivaUCCalc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.Turma;

@StageDefinition(
	name = "Lista de Unidades Curriculares",
	service="CSEGestaoLetivaService"
)
@BusinessNode(
	name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares"
)
@View(
	target = "cse/gestaoletiva/ListaUCs.jsp"
)
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaUCs extends AbstractALRATROStage {
	
	@InjectMessages
	protected Map<String, String> messages;
	
	@OnAJAX("turmas")
	public IJSONResponse getTurmas() throws Exception {
		
		// Fields come from Turma and, through its foreign keys, from the unit, its department and
		// its institution.
		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());
		
		response.addField(Turma.FK().id().CODEDISCIP());
		response.addField(Turma.FK().tableDiscip().DESCDISCIP());
		response.addField(Turma.FK().tableDiscip().ACTIVA());
		response.addField(Turma.FK().tableDiscip().CODEPUBLICO());
        response.addField(Turma.FK().tableDiscip().FREQLECTIVA());
		response.addField(Turma.FK().tableDiscip().PUBMOBILIDADE());
		  
        response.addField(Turma.FK().tableDiscip().tableDepart().DESCDEPART());
        response.addField(Turma.FK().tableDiscip().tableInstituic().DESCINSTITUIC());
        
        // The left outer joins on department and institution keep units that have neither, showing
        // them with empty descriptions.
        response.addJoin(Turma.FK().tableDiscip(), JoinType.NORMAL);
        response.addJoin(Turma.FK().tableDiscip().tableDepart(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Turma.FK().tableDiscip().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        
        // Distinct returns each combination of the selected field values once.
        response.setDistinct(true);
        
        // One calculator instance backs both calculated fields.
        GestaoLetivaUCCalc calc = new GestaoLetivaUCCalc(messages, Turma.class, getCurrentCodeAnoLetivo());
        
        response.addCalculatedField("discipCalc", calc);
        response.addCalculatedField("actions", calc);
        
        applyInstituicFilter(context, response, Turma.FK().tableDiscip().tableInstituic().CODEINSTITUIC());
        
        // Only classes of the current academic year are listed, using the same year code the
        // calculator received.
        response.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, getCurrentCodeAnoLetivo()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODEDISCIP()));

		return response;
		
	}
	
	@OnAJAX("ucs")
	public IJSONResponse getUCs() throws Exception {
	
		JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());
		
		// All TableDiscip fields are sent, plus the department and institution descriptions
		// reached through left outer joins.
		response.setFields(TableDiscip.Fields.values());
		
		response.addField(TableDiscip.FK().tableDepart().DESCDEPART());
        response.addField(TableDiscip.FK().tableInstituic().DESCINSTITUIC());
        
        response.addJoin(TableDiscip.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(TableDiscip.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        
        GestaoLetivaUCCalc calc = new GestaoLetivaUCCalc(messages, TableDiscip.class, getCurrentCodeAnoLetivo());
        
        response.addCalculatedField("discipCalc", calc);
        response.addCalculatedField("actions", calc);
        
        applyInstituicFilter(context, response, TableDiscip.FK().tableInstituic().CODEINSTITUIC());
        
        // The default sort names the field by its string "codeDiscip" rather than through the FK
        // path used in getTurmas.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDiscip"));

		return response;
		
	}
	
}
