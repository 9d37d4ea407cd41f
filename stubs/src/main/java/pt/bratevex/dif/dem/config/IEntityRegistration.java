/* Stand-in for the maker's web framework (pt.bratevex.dif): an IoC contribution that registers DEM entities through an IDEMRegistrator. */
package pt.bratevex.dif.dem.config;

public interface IEntityRegistration {

    /** Tells the registrator which packages hold the module's DEM entities. */
    void registerEntitys(IDEMRegistrator registrator);
}
