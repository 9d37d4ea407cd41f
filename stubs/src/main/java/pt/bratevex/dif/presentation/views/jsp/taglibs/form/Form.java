/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.form;

public class Form {
}
