package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RamoData implements Serializable {

	private String cdRamo;
	private String nmRamo;
	private String homepage;

	private static final long serialVersionUID = 1L;

	public RamoData() {
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public String getNmRamo() {
		return nmRamo;
	}

	public String getHomepage() {
		return homepage;
	}

}
