/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.document.RetrieveDocument. */
package pt.bratevex.dif.presentation.entities.system.document;

public class RetrieveDocument {
}
