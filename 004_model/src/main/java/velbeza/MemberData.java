/*
 * A fieldless serializable type used as the element of addListMember's array.
 */
package velbeza;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class MemberData implements Serializable {

	private static final long serialVersionUID = 1L;

	public MemberData() {
	}

}
