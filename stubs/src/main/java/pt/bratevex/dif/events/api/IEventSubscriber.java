/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.api.IEventSubscriber. */
package pt.bratevex.dif.events.api;

public interface IEventSubscriber {
}
