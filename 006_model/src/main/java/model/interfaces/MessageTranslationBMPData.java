/*
 * Serializable carrier for one translation row: provider and message ids, language id, text and a
 * custom flag. It is built empty and filled by setters, or filled at once by the five-argument
 * constructor. MessageTranslationBMPLocalHome.create accepts it.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object of the MessageTranslationBMP bean: one message's text in one language.
 */
public class MessageTranslationBMPData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short providerId;
	private Long messageId;
	private String messageText;
	private Short languageId;
	/**
	 * Boxed Boolean, so it stays null until set.
	 */
	private Boolean custom;

	public MessageTranslationBMPData() {
	}

	/**
	 * Arguments are taken in field order and stored as given, with no null or range check.
	 */
	public MessageTranslationBMPData(Short providerId, Long messageId, String messageText, Short languageId, Boolean custom) {
		this.providerId = providerId;
		this.messageId = messageId;
		this.messageText = messageText;
		this.languageId = languageId;
		this.custom = custom;
	}

	public Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public Short getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Short languageId) {
		this.languageId = languageId;
	}

	public Boolean getCustom() {
		return custom;
	}

	public void setCustom(Boolean custom) {
		this.custom = custom;
	}

}
