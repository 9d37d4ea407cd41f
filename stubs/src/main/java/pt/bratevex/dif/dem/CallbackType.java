/* Stand-in for the maker's web framework (pt.bratevex.dif): how a stage can be called back (returned to) - off, on, or on keeping its parameters. */
package pt.bratevex.dif.dem;

public enum CallbackType {
    OFF,
    ON,
    SAVE_PARAMETERS
}
