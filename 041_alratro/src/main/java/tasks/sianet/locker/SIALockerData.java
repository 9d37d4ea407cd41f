package tasks.sianet.locker;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class SIALockerData implements Serializable {

	private static final long serialVersionUID = 1L;

	public SIALockerData() {
	}

}
