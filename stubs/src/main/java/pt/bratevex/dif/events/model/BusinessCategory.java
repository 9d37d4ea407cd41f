/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.model.BusinessCategory. */
package pt.bratevex.dif.events.model;

public class BusinessCategory {
}
