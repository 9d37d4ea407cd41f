package model.cse.menu;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DisciplinaMenuData implements Serializable {

	private static final long serialVersionUID = 1L;

	public DisciplinaMenuData() {
	}

}
