package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MessagePK implements Serializable {

	private static final long serialVersionUID = 1L;

	public MessagePK() {
	}

}
