/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.backoffice.calcfields): the actions column of the mailing lists grid: edit, and for lists not yet sent, send; labels from the stage messages ("edit", "send"). */
package pt.bratevex.mailnet.entities.backoffice.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.utils.common.StringUtils;

public class MailingListActionCalcField extends AbstractCalcField {

	private Map<String, String> messages;

	public MailingListActionCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	public String getValue(Object record, String calcFieldID) {
		MailingList mailingList = (MailingList) record;
		String id = StringUtils.toStringOrNull(mailingList.getId());
		StringBuilder result = new StringBuilder();
		result.append("<a href=\"javascript:editMailingList('").append(id).append("')\">").append(StringUtils.nvl(messages.get("edit"), "")).append("</a>");
		if (mailingList.getSendDate() == null)
			result.append(" <a href=\"javascript:sendMailingList('").append(id).append("')\">").append(StringUtils.nvl(messages.get("send"), "")).append("</a>");
		return result.toString();
	}
}
