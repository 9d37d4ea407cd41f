/* Stand-in for the maker's web framework (pt.bratevex.dif): the kinds of DEM entity. */
package pt.bratevex.dif.dem;

public enum Entity {
    PROVIDER,
    APPLICATION,
    SERVICE,
    STAGE
}
