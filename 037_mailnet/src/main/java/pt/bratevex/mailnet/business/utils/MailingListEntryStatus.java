package pt.bratevex.mailnet.business.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum type with the status that the entry (a mailingListEntry) can have.
 * 
 */
public enum MailingListEntryStatus {

	CANCELED("CANCELED"),
	FAILED("FAILED"),
	INVALID_EMAIL("INVALID_EMAIL"),
	NO_EMAIL("NO_EMAIL"),
	PENDING("PENDING"),
	SENT("SENT");
	
	
	/**
	 * @param messages
	 *            the messages holding the status descriptions, keyed by "status" followed by the status id
	 * 
	 * @return Map with the current business state and the description associated 
	 */
	public static Map<String, String> getStatusWithDescription(Map<String, String> messages){
		
		Map<String, String> statusWithDescription = new HashMap<String, String>();
		
		// CANCELED is not added, so the map has no entry for it. Message keys are "status" plus
		// the id, for example "statusSENT"; a missing key maps to null.
		statusWithDescription.put(MailingListEntryStatus.FAILED.getId(),			messages.get("status".concat(FAILED.getId())) );
		statusWithDescription.put(MailingListEntryStatus.INVALID_EMAIL.getId(), 	messages.get("status".concat(INVALID_EMAIL.getId())) );
		statusWithDescription.put(MailingListEntryStatus.NO_EMAIL.getId(), 			messages.get("status".concat(NO_EMAIL.getId())) );
		statusWithDescription.put(MailingListEntryStatus.PENDING.getId(), 			messages.get("status".concat(PENDING.getId())) );
		statusWithDescription.put(MailingListEntryStatus.SENT.getId(), 				messages.get("status".concat(SENT.getId())) );
		
		return statusWithDescription;
		
	}

	
	/**
	 * Stored id equals the constant name; getId is the value used in persisted data and message
	 * keys.
	 */
	private String			id;
	
	private MailingListEntryStatus(String id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

}
