/*
 * Serializable pair of message text and custom flag. Both translation local interfaces return it
 * from getData, and MessageTranslationLocal.setData accepts it.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MessageTranslationData implements Serializable {

	private String messageText;
	private Boolean custom;

	private static final long serialVersionUID = 1L;

	public MessageTranslationData() {
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public void setCustom(Boolean custom) {
		this.custom = custom;
	}

}
