/*
 * Serves over AJAX a grid of Pautas records for a single class. The idTurma request parameter
 * holds four colon-separated codes, and each code becomes an equality filter on the Pautas data
 * set. The grid therefore lists only the pautas of that school year, period, unit and class. When
 * idTurma is absent the handler builds nothing and returns null.
 */
package pt.bratevex.alratro.entities.lnd;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.lnd.Pautas;

@StageDefinition(
		name="Lista de Pautas (Unidade Curricular)",
		service="LNDService"
)
@BusinessNode(
		name="AlraTro BO/Lançamento de Notas/Lista de Pautas (Docente)"
)
@View(target="lnd/ListaPautasUcsLND.jsp")
@Callback
public class ListaPautasUcsLND extends AbstractALRATROStage {
	
	@Parameter
	protected String				idTurma;
	
	@InjectMessages
	protected Map<String, String>	messages;

	
	@OnAJAX("listaPautasPorUcAJAX")
	public IJSONResponse getlistaPautasPorUcAJAX() throws Exception {
		// Without idTurma there is nothing to filter by, so no grid response is produced.
		if (idTurma != null) {
			JSONResponseDataSetGrid<Pautas> response = new JSONResponseDataSetGrid<Pautas>(Pautas.getDataSetInstance());
			response.addFields(Pautas.Fields.values());
			
			// idTurma format: lectivo:duracao:discip:turma
			String[] idTurmaSplit = idTurma.split(":");
			// Needs at least four parts, and any parts after the fourth are ignored. For example,
			// "2023:S1:101:A" gives the year "2023", the period "S1", the unit "101" and the class
			// "A".
			String codeLetivo 	  = idTurmaSplit[0];
			String codeDuracao 	  = idTurmaSplit[1];
			String codeDiscip	  = idTurmaSplit[2];
			String codeTurma 	  = idTurmaSplit[3];
			
			// The class code is filtered by the plain field name, while the other three codes go
			// through foreign-key paths to their tables.
			response.addFilter(
					new Filter("codeTurma", 				FilterType.EQUALS, codeTurma));
			
			response.addFilter(
					new Filter(Pautas.FK().tableDiscip().CODEDISCIP(),  FilterType.EQUALS, codeDiscip));
			
			response.addFilter(
					new Filter(Pautas.FK().tablePeriodos().CODEPERIODO(),FilterType.EQUALS, codeDuracao));
			
			response.addFilter(
					new Filter(Pautas.FK().tableLectivo().CODELECTIVO(),FilterType.EQUALS, codeLetivo));
			
			response.setHandleRESTActions(true, false, false, false);
			
			
			return response;
		}
		
		return null;
	}
}
