/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag. */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

public abstract class AbstractInnerDIFTag {
}
