/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.WorkflowCalcField,
 * the grid column showing the current state of the workflow instance whose id is in a record attribute. The display
 * options (the flags and the extra arguments of the full constructor) are kept as given; the value is the name of the
 * instance's current state ("" when the record has no instance or it cannot be found). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import org.apache.commons.lang3.StringUtils;

import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowManager;

public class WorkflowCalcField extends AbstractCalcField {

	/** The record attribute holding the workflow instance id */
	private final String workflowInstanceIdAttribute;

	/** The language of the descriptions */
	private final String language;

	/** The remaining display options of the full constructor, in the order given */
	private final Object[] options;

	public WorkflowCalcField(String workflowInstanceIdAttribute) {
		this(workflowInstanceIdAttribute, null, false, false, null, false, false, false, null, null, null, false, false,
				false);
	}

	public WorkflowCalcField(String workflowInstanceIdAttribute, Object option1, boolean flag1, boolean flag2,
			String language, boolean flag3, boolean flag4, boolean flag5, Object option2, Object option3,
			Object option4, boolean flag6, boolean flag7, boolean flag8) {
		this.workflowInstanceIdAttribute = workflowInstanceIdAttribute;
		this.language = language;
		this.options = new Object[] {option1, flag1, flag2, flag3, flag4, flag5, option2, option3, option4, flag6,
				flag7, flag8};
	}

	public String getLanguage() {
		return language;
	}

	public Object[] getOptions() {
		return options;
	}

	@Override
	public String getOrderByField() {
		return workflowInstanceIdAttribute;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String id = getAttributeAsString(record, workflowInstanceIdAttribute);
		if (StringUtils.isBlank(id))
			return "";
		try {
			WorkflowAPIInstance instance = WorkflowManager.getInstance().getWorkflowInstance(Long.valueOf(id.trim()));
			if (instance == null || instance.getState() == null || instance.getState().getStateRecord() == null)
				return "";
			return StringUtils.defaultString(instance.getState().getStateRecord().getName());
		} catch (Exception e) {
			return "";
		}
	}
}
