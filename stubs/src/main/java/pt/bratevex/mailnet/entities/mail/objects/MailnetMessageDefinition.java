/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.mail.objects): the state of the new message wizard for a mailing list, kept in the user's session: its type, current step and whether it changed. */
package pt.bratevex.mailnet.entities.mail.objects;

import java.io.Serializable;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class MailnetMessageDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The kinds of message. */
	public enum Types {
		FREE_MESSAGE, TARGET, CUSTOM_TARGET
	}

	private Long mailingListID;
	private String currentStep;
	private boolean hasChanged = false;

	public MailnetMessageDefinition(Long mailingListID) {
		this.mailingListID = mailingListID;
	}

	/** The definition of the mailing list kept in the session; a new one (then kept) when there is none. */
	public static MailnetMessageDefinition getInstanceFromSession(IDIFSession session, Long mailingListID) {
		String key = MailnetMessageDefinition.class.getSimpleName() + ":" + mailingListID;
		MailnetMessageDefinition definition = (MailnetMessageDefinition) session.getAttribute(key);
		if (definition == null) {
			definition = new MailnetMessageDefinition(mailingListID);
			session.addAttribute(key, definition);
		}
		return definition;
	}

	public Long getMailingListID() {
		return mailingListID;
	}

	public String getCurrentStep() {
		return currentStep;
	}

	public void setCurrentStep(String currentStep) {
		this.currentStep = currentStep;
	}

	public boolean getHasChanged() {
		return hasChanged;
	}

	public void setHasChanged(boolean hasChanged) {
		this.hasChanged = hasChanged;
	}
}
