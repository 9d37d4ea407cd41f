/*
 * Serializable bean with no fields, only a public no-argument constructor.
 */
package model.ejb;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MessageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public MessageBean() {
	}

}
