package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MessageTranslationPK implements Serializable {

	private static final long serialVersionUID = 1L;

	public MessageTranslationPK() {
	}

}
