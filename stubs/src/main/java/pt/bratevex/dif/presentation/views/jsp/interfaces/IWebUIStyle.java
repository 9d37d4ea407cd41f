/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle. */
package pt.bratevex.dif.presentation.views.jsp.interfaces;

import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;

public interface IWebUIStyle {

    /** Adds a style sheet of the application, shown on every page. */
    void addApplicationSpecificCSS(CSSDocumentContribution contribution);

    /** The application's style sheets, in the order added. */
    List<CSSDocumentContribution> getApplicationSpecificCSS();

    /** The framework's style sheet of its core components. */
    default String getCSSCoreComponentsStyle() {
        return "css/css_difcorecomponents.css";
    }

    /** The framework's style sheet of the page layout. */
    default String getCSSLayoutStyle() {
        return "css/css_diflayout.css";
    }
}
