package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object: the configuration a stage runs with (the object holding it and its view).
 */
public class StageConfigData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Plain strings set through setters with no checks, so either may be null.
	 */
	private String configObject;
	private String view;

	public StageConfigData() {
	}

	public String getConfigObject() {
		return configObject;
	}

	public void setConfigObject(String newValue) {
		this.configObject = newValue;
	}

	public String getView() {
		return view;
	}

	public void setView(String newValue) {
		this.view = newValue;
	}

}
