/*
 * Lists docentes for the activities area, reusing AbstractListaDocentes and the ListaDocentes
 * view. It replaces the grid's action column with a ListaDocenteActionsCalcField built from the
 * injected messages. It also switches off the reports option and the edit link that the view can
 * query.
 */
package pt.bratevex.alratro.entities.csd.letivas;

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

@StageDefinition(  name = "Lista de Docentes", 
                  service = "CSDAtividadesLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades Letivas/Lista de Docentes")
@View(  target = "csdnet/funcionario/gestaodocentes/ListaDocentes.jsp")
@IncludeMessagesFromStages("ListaDocentes")
@Callback
public class ListaDocentesAtividadesLetivas extends AbstractListaDocentes {

	/**
	 * Message map injected by the framework and passed to the action column for its labels.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	
	/**
	 * Builds a new field object on each call, using whatever messages holds at that moment.
	 */
	public AbstractActionCalcField getActionsCalcField() {
		return new ListaDocenteActionsCalcField(messages);
	}

	/**
	 * Constant false, so this stage offers no reports option.
	 */
	public Boolean getCanViewRelatorios() {
		return false;
	}

	/**
	 * Constant false, so rows get no edit link.
	 */
	public boolean isHasEditLink() {
		return false;
	}

}
