/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.listings.AbstractListingsStage. */
package pt.bratevex.dif.presentation.entities.system.admin.listings;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractListingsStage implements IStageInstance {
}
