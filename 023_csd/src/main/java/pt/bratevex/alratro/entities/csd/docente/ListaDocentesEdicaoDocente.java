/*
 * Turns the shared docentes list stage into an editing variant under the docentes service. It
 * reuses the ListaDocentes view and messages and replaces the actions column with the two activity
 * links. It also hides the relatorios option and turns on the edit link.
 */
package pt.bratevex.alratro.entities.csd.docente;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractListaDocentes;

@StageDefinition(
	name = "Lista de Docentes",
	service = "CSDDocenteService"
)

@BusinessNode(
		name = "AlraTro BO/CSD/Docentes/Lista de Docentes"
	)

@View(
	target = "csdnet/funcionario/gestaodocentes/ListaDocentes.jsp"
)

@IncludeMessagesFromStages("ListaDocentes")

@Callback

public class ListaDocentesEdicaoDocente extends AbstractListaDocentes {

	@InjectMessages	
	protected Map<String,String> messages;
	
	@Override
	public AbstractActionCalcField getActionsCalcField() {
		// Hands over the injected messages so that each link takes its labels from this stage's
		// message map.
		return new ListaDocenteActionsCalcField(messages);
	}

	@Override
	public Boolean getCanViewRelatorios() {
		return false;
	}

	@Override
	public boolean isHasEditLink()
	{
		return true;
	}
}
