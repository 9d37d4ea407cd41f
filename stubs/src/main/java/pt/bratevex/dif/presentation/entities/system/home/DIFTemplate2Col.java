/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFTemplate2Col, the page template with two columns (same flags as DIFTemplate). */
package pt.bratevex.dif.presentation.entities.system.home;

public class DIFTemplate2Col extends DIFTemplate {
}
