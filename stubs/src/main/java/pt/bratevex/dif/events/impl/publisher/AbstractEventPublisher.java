/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.publisher.AbstractEventPublisher. */
package pt.bratevex.dif.events.impl.publisher;

public class AbstractEventPublisher {
}
