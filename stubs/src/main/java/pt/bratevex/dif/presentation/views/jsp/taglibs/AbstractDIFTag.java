/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag. */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle;

public abstract class AbstractDIFTag {

    /** The HTTP controller's configuration. */
    public static pt.bratevex.dif.controller.http.HTTPControllerConfiguration getHttpControllerConfig() {
        return pt.bratevex.dif.controller.http.HTTPControllerConfiguration.getInstance();
    }

    /** The web UI style provider bound in the IoC registry. */
    public static IWebUIStyle getWebUIStyleProvider() {
        return DIFIoCRegistry.getRegistry().getImplementation(IWebUIStyle.class);
    }
}
