/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): the registry of bound implementations. */
package pt.bratevex.utils.ioc;

import java.util.List;
import java.util.Map;

public interface IIoCRegistry {

    /** The implementation bound to the interface: the one the "dif2/Modules" settings name, else the binding with no id, else the only or first binding; null when none is bound. */
    <T> T getImplementation(Class<T> type);

    /** The implementation bound to the interface with the given id; null when none is bound. */
    <T> T getImplementation(Class<T> type, String id);

    /** Every implementation bound to the interface, in binding order. */
    <T> List<T> getImplementations(Class<T> type);

    /** Every implementation bound to the interface, by binding id. */
    <T> Map<String, T> getImplementationsMap(Class<T> type);
}
