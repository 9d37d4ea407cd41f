package model.sigesadmin.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DynamicGroupData implements Serializable {

	private static final long serialVersionUID = 1L;

	public DynamicGroupData() {
	}

}
