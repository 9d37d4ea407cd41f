/*
 * Renders the state of one supervisor row in the grid. It searches the workflow instance's action
 * logs for the latest one whose user id equals the supervisor's funcionário code. It then shows
 * that action's message, or the action's name if there is no message, followed by the action date.
 * The workflow instance and the message map are fixed at construction, and getValue reads them
 * afresh for each row without caching anything.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowStateActionLog;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Shows where a supervisor stands in the process workflow: the last action he executed on it and
 * its date. External supervisors (no funcionário code) and supervisors with no action yet show
 * nothing.
 */
public class EstadoOrientadorFormacaoAvancadaCalcField extends AbstractCalcField {

	/**
	 * When this is null, getValue returns an empty string for every row before reading the record.
	 */
	private WorkflowAPIInstance workflowInstance;

	private Map<String, String> messages;

	public EstadoOrientadorFormacaoAvancadaCalcField(WorkflowAPIInstance workflowInstance, Map<String, String> messages) {
		this.workflowInstance = workflowInstance;
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// Null means there is no database field to order this column by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		if (workflowInstance == null)
			return "";

		IBeanAttributes bean = (IBeanAttributes) record;
		String codeFuncionario = bean.getAttributeAsString(Orientador.FK().funcionarios().CODEFUNCIONARIO());

		if (StringUtils.isBlank(codeFuncionario))
			return "";

		WorkflowStateActionLog ultima = null;
		List<WorkflowStateActionLog> logs = workflowInstance.getActionLogs();

		if (logs != null) {
			for (WorkflowStateActionLog log : logs) {
				// A log replaces the current pick when nothing is picked yet, or when it has a
				// date and the pick has no date or an earlier one. Dated logs therefore beat
				// undated ones, and on equal dates the first in the list stays. For example, logs
				// dated 3 Mar, none and 5 Mar give the 5 Mar log.
				if (codeFuncionario.equals(log.getUserId())
						&& (ultima == null || (log.getActionDate() != null && (ultima.getActionDate() == null || log.getActionDate().after(ultima.getActionDate())))))
					ultima = log;
			}
		}

		if (ultima == null || ultima.getWorkflowStateAction() == null)
			return "";

		String accao = ultima.getWorkflowStateAction().getName();
		// The message keyed by the action's keyword replaces the action name only when it is not
		// blank.
		if (messages != null && StringUtils.isNotBlank(messages.get(ultima.getWorkflowStateAction().getKeyword())))
			accao = messages.get(ultima.getWorkflowStateAction().getKeyword());

		// An undated action shows just the action text, without the brackets.
		return ultima.getActionDate() == null ? accao : accao + " (" + DateUtils.simpleDateToString(ultima.getActionDate()) + ")";
	}

}
