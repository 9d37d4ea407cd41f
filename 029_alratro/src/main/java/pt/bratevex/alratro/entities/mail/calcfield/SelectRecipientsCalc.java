/*
 * Renders one grid cell per mailing-list entry so that only entries still in the pending status
 * can be ticked for sending; sorting by this column uses the selected field.
 */
package pt.bratevex.alratro.entities.mail.calcfield;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.mailnet.business.utils.MailingListEntryStatus;
import pt.bratevex.mailnet.model.data.MailingListEntries;

public class SelectRecipientsCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		return "selected";
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		
		MailingListEntries item = (MailingListEntries) record;
		// Stays "-" for entries that are not pending, and also when reading the entry throws.
		String action = "-";
		
		try {
			
			//Is this member still pending (not yet emailed)?
			if (MailingListEntryStatus.PENDING.getId().equalsIgnoreCase(item.getStatus())) {
				// The entry id names the input and is passed to toogleItem; a selected value of
				// "S", in any letter case, pre-checks the box.
				action = "<input class=\"valignmiddle\" name=\"recipientId-" + item.getId() + "\"" +
					" onclick=\"toogleItem(this, '" + item.getId() + "')\"" + ("S".equalsIgnoreCase(item.getSelected()) ? " checked=\"true\"" : "") + 
					" type=\"checkbox\"/> ";
			}	        

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return action;
	}

}
