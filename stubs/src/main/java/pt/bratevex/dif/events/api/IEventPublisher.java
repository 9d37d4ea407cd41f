/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.api.IEventPublisher. */
package pt.bratevex.dif.events.api;

public interface IEventPublisher {
}
