/*
 * Reuses the generic student list, rendered with the GestaoFichaAluno.jsp view and that stage's
 * messages. It replaces each row's actions with one link into the ListaLTD stage. The add option
 * and the edit link both return false, so from this list the user can only move on to a student's
 * LTD records.
 */
package pt.bratevex.alratro.entities.ltd;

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

@StageDefinition(
		name="Lista de Alunos",
		service="LTDService"
		)
@BusinessNode(name="AlraTro BO/Livro Termos Digital/Lista de alunos")
@View(target="cse/aluno/GestaoFichaAluno.jsp")
@Callback
@IncludeMessagesFromStages( {"GestaoFichaAluno"} )
public class ListaAlunosLTD extends AbstractListaAlunos {

	@InjectMessages
	protected Map<String, String> messages;

	@Override
	public AbstractActionCalcField getActionsCalcField() {
		return new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {

				List<String> actions = new ArrayList<String>();
				Alunos aluno = (Alunos) record;
				// The target stage is named through ListaLTD's simple class name, so renaming that
				// class keeps the link in step. The student's "id" attribute is passed as the
				// globalAluno parameter. The "ltd" message serves as both the link text and its
				// title.
				actions.add(
						TagLibUtils.getLink(
								HttpUtils.getStageLinkWithParameters(ListaLTD.class.getSimpleName(), "globalAluno=" + aluno.getAttributeAsString("id")),
								null, messages.get("ltd"), messages.get("ltd"),
								null, null));

				return actions;
			}

		};
	}

	public boolean isHasAddOption() {
		return false;
	}

	@Override
	public boolean isHasEditLink() {
		return false;
	}
}
