/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.ISanityCheckBusinessReports, an application's
 * list of the business reports (repository documents and paths) the sanity check looks at. */
package pt.bratevex.dif.sanitycheck;

import java.util.List;
import java.util.Set;

import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

public interface ISanityCheckBusinessReports {

    List<DocumentRepositoryEntry> getBusinessReportsDocumentRepository();

    Set<String> getBusinessReportsPaths();
}
