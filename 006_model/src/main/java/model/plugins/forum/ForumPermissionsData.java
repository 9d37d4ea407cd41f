/*
 * A serializable bean that declares no data fields, only a no-argument constructor.
 */
package model.plugins.forum;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ForumPermissionsData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ForumPermissionsData() {
	}

}
