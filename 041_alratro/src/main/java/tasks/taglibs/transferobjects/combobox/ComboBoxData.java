package tasks.taglibs.transferobjects.combobox;

import java.io.Serializable;

/**
 * Data transfer object: an option of a combo box, its value and the description shown.
 */
public class ComboBoxData implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable; raise it only when the form changes
	 * incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private final String value;
	private final String description;

	public ComboBoxData(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

}
