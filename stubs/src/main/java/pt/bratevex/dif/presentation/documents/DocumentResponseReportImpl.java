/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl. */
package pt.bratevex.dif.presentation.documents;

public class DocumentResponseReportImpl {
}
