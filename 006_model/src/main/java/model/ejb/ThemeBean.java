/*
 * Empty serializable class with a no-argument constructor and no state.
 */
package model.ejb;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ThemeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ThemeBean() {
	}

}
