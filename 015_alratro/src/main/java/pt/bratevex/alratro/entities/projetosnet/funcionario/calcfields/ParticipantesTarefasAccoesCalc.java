/*
 * prepareData counts the task-participant links of the whole project in one query, storing them in
 * totalParticipantes by task id. getActions then builds each task's link with that count in its
 * text. prepareData must run on the page before getActions; without it, every link shows 0.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefa;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Action of a project task (ProjTarefa): its participants ("participantesTarefas" grid with the task's id as
 * idTarefa), through "participantesTarefa(id)", the link showing how many participants the task has. The counts of
 * all the project's tasks are read once in prepareData.
 */
public class ParticipantesTarefasAccoesCalc extends AbstractActionCalcField {

	@InjectMessages
	Map<String, String>	messages;
	Projeto				projeto;
	/**
	 * A task missing from this map has no participants, and its link shows 0.
	 */
	Map<Long, Integer>	totalParticipantes	= new HashMap<Long, Integer>();

	public ParticipantesTarefasAccoesCalc(Map<String, String> messages, Projeto projeto) {
		this.messages = messages;
		this.projeto = projeto;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// The map is cleared so that counts from a previous page or project do not remain.
		totalParticipantes.clear();
		// With no saved project or an empty page, nothing is counted, so links show 0.
		if (projeto == null || projeto.getId() == null || results == null || results.isEmpty())
			return;
		try {
			// Counts cover every task of the project, not only the tasks on the page. For example,
			// task 5 with three ProjTarefaParticipante rows ends with 3.
			for (ProjTarefaParticipante participante : ProjTarefaParticipante.getDataSetInstance().query()
					.addJoin(ProjTarefaParticipante.FK().projTarefa(), JoinType.NORMAL)
					.equals(ProjTarefaParticipante.FK().projTarefa().projeto().ID(), projeto.getId().toString()).asList()) {
				Long idTarefa = participante.getProjTarefa().getId();
				Integer total = totalParticipantes.get(idTarefa);
				// The first link of a task stores 1, and each further link adds 1.
				totalParticipantes.put(idTarefa, total == null ? 1 : total + 1);
			}
		} catch (DataSetException e) {
			throw new ConfigurationException(e);
		}
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		ProjTarefa tarefa = (ProjTarefa) record;

		// An unsaved task gets no link.
		if (tarefa.getId() != null) {
			Integer total = totalParticipantes.get(tarefa.getId());
			String texto = GestaoOrcamentoExecutadoCalc.message(messages, "participantes", "Participantes");
			listaAccoes.add(TagLibUtils.getLink("javascript:participantesTarefa(" + tarefa.getId() + ")", null,
					texto + " (" + (total == null ? 0 : total) + ")",
					GestaoOrcamentoExecutadoCalc.message(messages, "participantesTarefaTitulo", texto), null, null));
		}
		return listaAccoes;
	}

	@Override
	public String getOrderByField() {
		return null;
	}
}
