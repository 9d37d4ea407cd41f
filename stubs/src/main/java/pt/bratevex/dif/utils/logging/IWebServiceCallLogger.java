/* Stand-in for the maker's web framework (pt.bratevex.dif): IWebServiceCallLogger. */
package pt.bratevex.dif.utils.logging;

/** Keeps a log of web service calls. */
public interface IWebServiceCallLogger {

    void registerWebServiceCallLogSuccess(String webService, String request);

    void registerWebServiceCallLogFailure(String webService, String request, String error);
}
