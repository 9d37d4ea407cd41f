package model.cse.menu;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CursosMenuData implements Serializable {

	private static final long serialVersionUID = 1L;

	public CursosMenuData() {
	}

}
