/*
 * Configures the lecturer list of the non-teaching activities area on top of
 * AbstractListaDocentes. Rows get no edit link and reports are reported as unavailable. The
 * actions column is built by ListaDocenteActionsCalcField from the injected message map.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csd.docente.ListaDocenteActionsCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractListaDocentes;

@StageDefinition(name = "Lista de Docentes", service = "CSDAtividadesNaoLetivasService")
@BusinessNode(name="AlraTro BO/CSD/Atividades não letivas/Lista de Docentes")
@View(target="csdnet/funcionario/gestaodocentes/ListaDocentes.jsp")
@IncludeMessagesFromStages(value = { "ListaDocentes" })
@Callback
public class ListaDocentesAtividadesNaoLetivas extends AbstractListaDocentes {

	// Injected by the framework and handed unchanged to the actions field.
	@InjectMessages
	protected Map<String, String> messages;	
	
	// Constant false, so this list declares no edit link.
	@Override
	public boolean isHasEditLink() {
		return false;
	}
	
	@Override
	public AbstractActionCalcField getActionsCalcField() {
		// A new actions field is built on each call with the map as it stands at that moment; if
		// injection left messages null, null is passed on.
		return new ListaDocenteActionsCalcField(messages);
	}
	
	// Constant false, independent of user or configuration.
	@Override
	public Boolean getCanViewRelatorios() {
		return false;
	}
}
