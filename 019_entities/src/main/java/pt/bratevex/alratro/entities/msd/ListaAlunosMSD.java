/*
 * Lists students inside the MSD service and gives each row a single action: a link that opens the
 * ListaMSD stage for that student. It reuses the student listing of AbstractListaAlunos and
 * changes only the action column and the add and edit options. Link labels come from messages that
 * the framework injects, which also take in the messages of the GestaoFichaAluno stage.
 */
package pt.bratevex.alratro.entities.msd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cse.aluno.AbstractListaAlunos;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(id = "listaalunosfichamsd", name = "Lista de Alunos", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Lista de alunos")
@View(target = "cse/aluno/GestaoFichaAluno.jsp")
@Callback
@IncludeMessagesFromStages({"GestaoFichaAluno"})
public class ListaAlunosMSD extends AbstractListaAlunos {

	// Filled by the framework; the "msd" key supplies both the text and the title of each row's
	// link, and a missing key gives null from the map.
	@InjectMessages
	protected Map<String, String> messages;
	
	@Override
	public AbstractActionCalcField getActionsCalcField() {
		return new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				// The cast assumes every grid record is an Alunos; any other record type throws
				// ClassCastException.
				Alunos aluno = (Alunos) record;
				
				// Targets ListaMSD by its simple class name and passes the student's id as the
				// globalAluno parameter; for example, a student with id 42 yields the query
				// "globalAluno=42".
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(ListaMSD.class.getSimpleName(), "globalAluno=" + aluno.getAttributeAsString("id")), null, messages.get("msd"), messages.get("msd"), null, null));

				return actions;
			}

		};
	}

	@Override
	public boolean isHasAddOption() {
		// False removes the add option, so this list cannot create students.
		return false;
	}
	
	@Override
	public boolean isHasEditLink() {
		// False removes the edit link, leaving the MSD link as the only row action.
		return false;
	}
}
