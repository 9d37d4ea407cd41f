/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.documents.model.IDocumentsService, the service of the
 * framework's documents repository. */
package pt.bratevex.dif.documents.model;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

public interface IDocumentsService {

    DocumentsDAO getDocumentsDAO();

    /** The documents, a data set on the framework's repository session. */
    IDataSet<DocumentRepositoryEntry> getDocumentsDataSet();
}
