/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.listings.AbstractListingsStage,
 * the base of the stages that show the listings: its context, and the init step the subclasses extend. */
package pt.bratevex.dif.presentation.entities.system.admin.listings;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractListingsStage implements IStageInstance {

	@Context
	protected IDIFContext context;

	/** Prepares the listings of the request; the stand-in has nothing of its own to prepare. */
	@Init
	protected void init() {
	}
}
