/* Stand-in for the maker's web framework (pt.bratevex.dif): registers DEM entities (stage classes) by hand. */
package pt.bratevex.dif.dem.config;

public interface IDEMRegistrator {

    /** Adds a package whose DEM entity classes (and those of its sub-packages) are registered. */
    void registerMetaModelPackage(String packageName);
}
