package pt.bratevex.alratro.entities.postgrad.config.calc;

import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;

/**
 * The automatic template columns of the documents to deliver (TableDocMestrado): a document may have a template
 * (jasperTemplateId) generated automatically when a workflow (gaWorkflowBusinessClassId) reaches a state
 * (gaStateKeyword). One instance serves the columns, told apart by their id:
 * <ul>
 * <li>workflowCalc: the workflow's name;</li>
 * <li>workflowStateCalc: the state's name in that workflow;</li>
 * <li>templaAutomaticoConfiguradoCalc: "sim"/"nao" (messages) for whether workflow, state and template are all set;</li>
 * <li>carregarTemplateCalc: the actions - load the template ("carregarTemplate(id)", the page's dialog of the
 * documentoEntregarTemplateForm) and, when any part of it is set, remove it ("apagarTemplate(id)", the grid's
 * "apagarTemplate" operation).</li>
 * </ul>
 */
public class TemplateAutoPorFluxoCalc extends AbstractCalcField {

	private final Map<String, String> messages;

	/**
	 * @param messages the stage messages
	 * @param session  the user's session (the stage's call form; names shown do not depend on it)
	 */
	public TemplateAutoPorFluxoCalc(Map<String, String> messages, IDIFSession session) {
		// The session is not kept.
		this.messages = messages;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		TableDocMestrado doc = (TableDocMestrado) record;
		// Blank values count as unset, both for "configurado" and for offering the remove action.
		String workflowId = StringUtils.trimToNull(doc.getGaWorkflowBusinessClassId());
		String keyword = StringUtils.trimToNull(doc.getGaStateKeyword());
		IWorkflow workflow = getWorkflow(workflowId);
		boolean configurado = workflowId != null && keyword != null && doc.getJasperTemplateId() != null;

		if ("workflowCalc".equals(calcFieldID))
			return escape(workflow != null ? workflow.getName() : workflowId);
		if ("workflowStateCalc".equals(calcFieldID))
			return escape(getStateName(workflow, keyword));
		if ("templaAutomaticoConfiguradoCalc".equals(calcFieldID))
			return message(configurado ? "sim" : "nao", configurado ? "Sim" : "Não");
		if ("carregarTemplateCalc".equals(calcFieldID)) {
			// The id goes inside single quotes in a javascript: link, so it is escaped for
			// JavaScript. A null id becomes an empty string.
			String id = StringEscapeUtils.escapeJavaScript(StringUtils.defaultString(doc.getId()));
			String carregar = message("carregarTemplate", "Carregar template");
			String result = TagLibUtils.getLink("javascript:carregarTemplate('" + id + "')", null, carregar, carregar, null, null);
			// Remove is offered when any part is set, not only when all three are set, so a
			// partial setup can also be cleared.
			if (workflowId != null || keyword != null || doc.getJasperTemplateId() != null) {
				String apagar = message("apagarTemplate", "Apagar template");
				result += " | " + TagLibUtils.getLink("javascript:apagarTemplate('" + id + "')", null, apagar, apagar, null, null);
			}
			return result;
		}
		// A column id not listed gives an empty cell.
		return "";
	}

	/** The name of the state with the keyword in the workflow (the keyword when the state is not found). */
	private static String getStateName(IWorkflow workflow, String keyword) {
		// Without a workflow the keyword itself is shown.
		if (workflow == null || keyword == null)
			return keyword;
		try {
			// Keywords are compared exactly, including case.
			for (WorkflowState state : WorkflowManager.getInstance().getWorkflowStateRecords(workflow.getBusinessId()))
				if (keyword.equals(state.getKeyword()))
					return state.getName();
		} catch (WorkflowException | DataSetException e) {
			// A failure to read the states is printed, and the keyword is shown instead of a name.
			e.printStackTrace();
		}
		return keyword;
	}

	/** The registered workflow with the id, or null (none, or it cannot be read). */
	private static IWorkflow getWorkflow(String workflowId) {
		try {
			return WorkflowManager.getInstance().getWorkflow(workflowId);
		} catch (WorkflowException | DataSetException e) {
			// A failure to read the workflow is treated as no workflow, so workflowCalc then shows
			// the id.
			e.printStackTrace();
			return null;
		}
	}

	private String message(String key, String defaultText) {
		// A null message map or a missing key gives the default text.
		return messages == null || messages.get(key) == null ? defaultText : messages.get(key);
	}

	private static String escape(String text) {
		// Names go into cells written as HTML, so they are escaped. Null gives an empty string.
		return text == null ? "" : StringEscapeUtils.escapeHtml(text);
	}
}
