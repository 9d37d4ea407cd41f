/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.Feature, a pluggable framework feature: its ID and
 * the interface its implementations (bound in the IoC registry) provide. */
package pt.bratevex.dif.features;

public class Feature {

    public static final Feature BASE_AUTHENTICATION = new Feature("BaseAuthentication", IDIFFeatureBaseAuthentication.class);

    public static final Feature ALTERNATIVE_AUTHENTICATION = new Feature("AlternativeAuthentication",
            IDIFFeatureAlternativeAuthentication.class);

    private final String id;

    private final Class<?> implementationInterface;

    public Feature(String id, Class<?> implementationInterface) {
        this.id = id;
        this.implementationInterface = implementationInterface;
    }

    public String getId() {
        return id;
    }

    public Class<?> getImplementationInterface() {
        return implementationInterface;
    }

    @Override
    public String toString() {
        return id;
    }
}
