/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle. */
package pt.bratevex.dif.presentation.views.jsp.interfaces;

import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;

public interface IWebUIStyle {

    /** Adds a style sheet of the application, shown on every page. */
    void addApplicationSpecificCSS(CSSDocumentContribution contribution);

    /** The application's style sheets, in the order added. */
    List<CSSDocumentContribution> getApplicationSpecificCSS();
}
