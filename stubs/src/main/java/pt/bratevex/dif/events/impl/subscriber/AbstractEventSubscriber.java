/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.impl.subscriber.AbstractEventSubscriber. */
package pt.bratevex.dif.events.impl.subscriber;

public class AbstractEventSubscriber {
}
