package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ConfigUserCredentialPK implements Serializable {

	private static final long serialVersionUID = 1L;

	public ConfigUserCredentialPK() {
	}

}
