/* Stand-in for the maker's web framework (pt.bratevex.dif): a DEM entity (provider, application, service, stage). */
package pt.bratevex.dif.dem.interfaces;

public interface IEntity {

    String getID();

    String getName();

    /** The name of the class that defines the entity. */
    String getOriginalClassName();
}
