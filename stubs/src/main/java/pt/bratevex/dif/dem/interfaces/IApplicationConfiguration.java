/* Stand-in for the maker's web framework (pt.bratevex.dif): an application's configuration step, run at start-up to set its defaults. */
package pt.bratevex.dif.dem.interfaces;

public interface IApplicationConfiguration {

    void processConfigurations();
}
