/* Stand-in for the maker's web framework (pt.bratevex.dif): a registered provider. */
package pt.bratevex.dif.dem.interfaces;

public interface IProvider extends IEntity {

    String getID();

    String getName();

    /** The provider's registered applications, by id. */
    java.util.Map<String, IApplication> getApplications();
}
