/*
 * Serves the teacher list stage. Its AJAX handler builds a JSON grid over Funcionarios, limited to
 * active teachers, and adds joined person, institution and department fields. It sorts the rows by
 * name and attaches a per-row action link that calls abrirListaPautasDocenteLND. Messages injected
 * into the stage label that link, so the anonymous calculated field reads the stage's messages
 * field while rows are rendered.
 */
package pt.bratevex.alratro.entities.lnd;

import java.util.ArrayList;
import java.util.List;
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
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Docentes (LND)", service = "LNDService")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Lista de Docentes")

@View(target = "lnd/ListaDocentesLND.jsp")
@Callback
public class ListaDocentesLND extends AbstractALRATROStage {

	/**
	 * Bound from a request parameter; the AJAX handler below never reads it.
	 */
	@Parameter
	protected Long codeFuncionario;
	
	@InjectMessages
    protected Map<String, String> messages;


	public ListaDocentesLND() {
	}
	
	
	@OnAJAX(value = "listaDocentesAJAX")
	public IJSONResponse getListaDocentesAJAX() throws Exception {

		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(Funcionarios.getDataSetInstance());

		response.addFields(Funcionarios.Fields.values());
        response.addField(Funcionarios.FK().CODEFUNCIONARIO());
        response.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
        response.addField(Funcionarios.FK().individuo().IDENTIFICACAO());
        // A left outer join keeps rows that have no institution; the department field below is
        // joined the same way.
        response.addField(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Funcionarios.FK().tableInstituic().DESCINSTITUIC());
        response.addField(Funcionarios.FK().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);
        
        // Both filters compare with the flag value S, so only rows marked both as teacher and as
        // active are returned.
        response.addFilter(new Filter("docente",FilterType.EQUALS,"S"));
        response.addFilter(new Filter("activo",FilterType.EQUALS,"S"));
        
        // The default order uses the person's NOME field, while the grid shows NAMECOMPLETO.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));
        
        
        response.addCalculatedField("acoes", new AbstractActionCalcField() {
			
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				Funcionarios funcionario = (Funcionarios) record;
				// This local shadows the stage's codeFuncionario field and holds the row's code,
				// so row 57 gets the call abrirListaPautasDocenteLND(57);.
				Long codeFuncionario = funcionario.getCodeFuncionario();
				List<String> list = new ArrayList<String>();
				
				
				// The pautas message is passed in two argument positions of getLink; a missing key
				// gives null in both.
				list.add(TagLibUtils.getLink("javascript:abrirListaPautasDocenteLND(" + codeFuncionario + ");",
						null, messages.get("pautas"), messages.get("pautas"), null, null));
				
				return list;
			}
		});
        
        
        // Turns on REST handling for reading only; create, update and delete on Funcionarios
        // stay disabled for this listing.
        response.setHandleRESTActions(true, false, false, false);
        return response;
		
		
	}
	
}
