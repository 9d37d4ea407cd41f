/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.listings.ListingStage. */
package pt.bratevex.dif.presentation.entities.system.admin.listings;

public class ListingStage {
}
