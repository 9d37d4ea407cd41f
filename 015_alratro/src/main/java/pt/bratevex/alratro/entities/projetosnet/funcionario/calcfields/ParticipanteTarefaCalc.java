package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Name ("nomeParticipanteCalc") or type (any other column id) of the project participant assigned to a task
 * (ProjTarefaParticipante), shown as in the project's participants grid ({@link ParticipanteProjetoCalc}). The
 * project's participants are loaded once in prepareData with what the name needs; a participant not among them is
 * read from the record.
 */
public class ParticipanteTarefaCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String>				messages;
	Projeto							projeto;
	Map<Long, ProjParticipante>		participantes	= new HashMap<Long, ProjParticipante>();

	public ParticipanteTarefaCalc(Map<String, String> messages, Projeto projeto) {
		this.messages = messages;
		this.projeto = projeto;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// Cleared first so participants loaded for an earlier page or project are never reused.
		// With no project or no rows the map stays empty and no query runs.
		participantes.clear();
		if (projeto == null || projeto.getId() == null || results == null || results.isEmpty())
			return;
		try {
			// Loads every participant of the project, not only those on the rows shown, keyed by
			// id. The left joins keep participants that have no staff member, teacher, student,
			// course or entity.
			for (ProjParticipante participante : ProjParticipante.getDataSetInstance().query()
					.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN)
					.equals(ProjParticipante.FK().projeto().ID(), projeto.getId().toString()).asList())
				participantes.put(participante.getId(), participante);
		} catch (DataSetException e) {
			// the participants are then read from each record
			e.printStackTrace();
		}
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		ProjParticipante participante = ((ProjTarefaParticipante) record).getProjParticipante();
		if (participante == null)
			return StringUtils.EMPTY;
		// A participant with no id, or missing from the map (the query failed or returned
		// nothing), is used as read from the record.
		if (participante.getId() != null && participantes.containsKey(participante.getId()))
			participante = participantes.get(participante.getId());

		// Any column id other than "nomeParticipanteCalc" gets the participant type.
		boolean nome = "nomeParticipanteCalc".equals(calcFieldID);
		String result = new ParticipanteProjetoCalc(messages).getValue(participante,
				nome ? "nomeParticipanteApenasCalc" : "tipoParticipanteCalc");
		// a participant known only by name (no staff member, student or entity)
		if (nome && StringUtils.isBlank(result) && StringUtils.isNotBlank(participante.getNome()))
			result = StringEscapeUtils.escapeHtml(participante.getNome());
		return result;
	}
}
