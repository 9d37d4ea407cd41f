/*
 * Serves two grid columns from one calculated field, chosen by calcFieldID: "dataAvaliacaoCAT"
 * shows the evaluation date as text, and any other id shows a positive icon when the member's
 * evaluation field is not blank. The icon's title comes from the "avaliacaoCat" entry of the
 * message map. Both columns sort on the evaluation date.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * The evaluation of a follow-up committee (CAT) member: "estadoAvaliacaoCAT" tells whether he has
 * filled in his evaluation, "dataAvaliacaoCAT" gives the date he did it.
 */
public class EstadoCATFormacaoAvancadaCalcField extends AbstractCalcField {

	private WorkflowAPIInstance workflowInstance;

	/**
	 * May be null; the icon then gets an empty title, as it also does when the "avaliacaoCat"
	 * message is missing.
	 */
	private Map<String, String> messages;

	public EstadoCATFormacaoAvancadaCalcField(WorkflowAPIInstance workflowInstance, Map<String, String> messages) {
		this.workflowInstance = workflowInstance;
		this.messages = messages;
	}

	public WorkflowAPIInstance getWorkflowInstance() {
		return workflowInstance;
	}

	@Override
	public String getOrderByField() {
		return ComissaoAcmptoTese.Fields.DATEAVALIACAOCAT;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		IBeanAttributes bean = (IBeanAttributes) record;
		Object data = bean.getAttribute(ComissaoAcmptoTese.Fields.DATEAVALIACAOCAT);
		boolean avaliado = StringUtils.isNotBlank(bean.getAttributeAsString(ComissaoAcmptoTese.Fields.AVALIACAOCAT));

		if ("dataAvaliacaoCAT".equals(calcFieldID)) {
			// Dates are formatted through DateUtils, other values use their toString, and null
			// gives an empty cell.
			if (data instanceof Date)
				return DateUtils.simpleDateToString((Date) data);
			return data == null ? "" : data.toString();
		}

		// The state: evaluated once the member has saved his evaluation
		if (avaliado)
			return "<img width=\"20\" class=\"valign\" src=\"img/positive.png\" title=\"" + (messages == null ? "" : StringUtils.nvl(messages.get("avaliacaoCat"), "")) + "\"/>";

		// A member with a blank evaluation gets an empty cell.
		return "";
	}

}
