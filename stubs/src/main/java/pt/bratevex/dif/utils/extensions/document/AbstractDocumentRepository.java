/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.extensions.document.AbstractDocumentRepository. */
package pt.bratevex.dif.utils.extensions.document;

public class AbstractDocumentRepository {
}
