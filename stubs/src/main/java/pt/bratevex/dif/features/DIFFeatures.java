/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.DIFFeatures, finds the implementation in use of a
 * framework feature: the one bound in the IoC registry for the feature's interface; null when none is. */
package pt.bratevex.dif.features;

import java.util.List;

import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class DIFFeatures {

    private DIFFeatures() {
    }

    public static Object getActiveImplementation(Feature feature) {
        return feature == null ? null : DIFIoCRegistry.getRegistry().getImplementation(feature.getImplementationInterface());
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getImplementations(Feature feature) {
        return (List<Object>) DIFIoCRegistry.getRegistry().getImplementations(feature.getImplementationInterface());
    }
}
