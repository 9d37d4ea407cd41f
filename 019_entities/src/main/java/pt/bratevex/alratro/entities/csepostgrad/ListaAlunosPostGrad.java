/*
 * Student list stage for post-graduation that reuses AbstractListaAlunos with the GestaoFichaAluno
 * view and messages. It removes the add option and the edit link and gives each row a single
 * action: a link to the ListaPostGrad stage for that student.
 */
package pt.bratevex.alratro.entities.csepostgrad;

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

@StageDefinition(name = "Lista de Alunos", service = "CSEPostGradService")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Lista de alunos")
@View(target = "cse/aluno/GestaoFichaAluno.jsp")
@Callback
@IncludeMessagesFromStages("GestaoFichaAluno")
public class ListaAlunosPostGrad extends AbstractListaAlunos {

	public ListaAlunosPostGrad() {
		super();
	}

	@InjectMessages
	protected Map<String, String> messages;

	@Override
	public AbstractActionCalcField getActionsCalcField() {
		// A new action field is built per call; the anonymous class reads messages through the
		// outer instance, so the labels come from the injected map when getActions runs.
		return new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				// Rows must be Alunos beans. The student id goes into the globalAluno parameter,
				// and the formacaoAvancada message is passed twice, as both label arguments of the
				// link.
				Alunos aluno = (Alunos) record;
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(ListaPostGrad.class.getSimpleName(),
						"globalAluno=" + aluno.getAttributeAsString("id")), null,
						ListaAlunosPostGrad.this.messages.get("formacaoAvancada"),
						ListaAlunosPostGrad.this.messages.get("formacaoAvancada"), null, null));

				return actions;
			}

		};
	}

	@Override
	public boolean isHasAddOption() {
		return false;
	}

	@Override
	public boolean isHasEditLink() {
		return false;
	}

}
