/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the style sheets the applications add. */
package pt.bratevex.dif.presentation.views.jsp;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;

public class WebUIStyleImpl implements IWebUIStyle {

    private final List<CSSDocumentContribution> applicationSpecificCSS = new ArrayList<CSSDocumentContribution>();

    public synchronized void addApplicationSpecificCSS(CSSDocumentContribution contribution) {
        applicationSpecificCSS.add(contribution);
    }

    public synchronized List<CSSDocumentContribution> getApplicationSpecificCSS() {
        return new ArrayList<CSSDocumentContribution>(applicationSpecificCSS);
    }
}
