/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.documents.model.impl.DocumentsServiceImpl. */
package pt.bratevex.dif.documents.model.impl;

public class DocumentsServiceImpl {
}
