/*
 * Serves the list of grade sheets for one teacher. The AJAX handler returns a JSON grid over
 * Pautas, filtered to rows whose teacher foreign key equals the codeFuncionario request parameter.
 * REST reading is turned on, while create, update and delete stay off.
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

@StageDefinition(name = "Lista de Pautas (Docente)", service = "LNDService")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Lista de Pautas (Docente)")

@View(target = "lnd/ListaPautasDocentesLND.jsp")
@Callback
public class ListaPautasDocentesLND extends AbstractALRATROStage {

	@Parameter
	protected Long codeFuncionario;

	@InjectMessages
    protected Map<String, String> messages;

	public ListaPautasDocentesLND() {
	}
	
	@OnAJAX(value = "listaPautasPorDocenteAJAX")
	public IJSONResponse getlistaPautasPorDocenteAJAX() throws Exception {
	
		// Without the parameter there is no teacher to filter on, so the handler returns null
		// instead of a grid.
		if(codeFuncionario!=null)
		{
			JSONResponseDataSetGrid<Pautas> response = new JSONResponseDataSetGrid<Pautas>(Pautas.getDataSetInstance());

			response.addFields(Pautas.Fields.values());
			// The filter takes the code as text, so code 57 is compared as the string 57.
			response.addFilter(new Filter(Pautas.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),FilterType.EQUALS,codeFuncionario.toString()));
			response.setHandleRESTActions(true, false, false, false);
	        return response; 
		}
		else
			return null;	
	}
	
	
}
