package pt.bratevex.alratro.model;

import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * The ALRATRO model instance for a DIF session (null: the shared one).
 */
public class ALRATROInstanceImpl extends ALRATRODirectoryImpl implements ISIGESInstance {

	/**
	 * No DIF session: passes null on to the directory.
	 */
	public ALRATROInstanceImpl() {
		this(null);
	}

	public ALRATROInstanceImpl(IDIFSession difSession) {
		super(difSession);
	}

}
