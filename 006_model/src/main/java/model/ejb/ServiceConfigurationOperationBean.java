/*
 * Empty serializable class with a no-argument constructor and no state besides its version id.
 */
package model.ejb;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ServiceConfigurationOperationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ServiceConfigurationOperationBean() {
	}

}
