package tasks.taglibs.transferobjects.combobox;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ComboBoxData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ComboBoxData() {
	}

}
