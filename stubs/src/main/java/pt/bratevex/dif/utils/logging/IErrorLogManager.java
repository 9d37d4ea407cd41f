/* Stand-in for the maker's web framework (pt.bratevex.dif): IErrorLogManager. */
package pt.bratevex.dif.utils.logging;

/** Keeps a log of errors by business area and origin. */
public interface IErrorLogManager {

    void logError(String businessArea, String origin, String message);

    void logError(String businessArea, String origin, Exception exception);
}
