/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.model.rules.EventRules. */
package pt.bratevex.dif.events.model.rules;

public class EventRules {
}
