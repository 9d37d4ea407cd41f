/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.documents.model.impl.DocumentsServiceImpl, the documents
 * service: its DAO and data set use the framework repository's Hibernate session; the documents themselves are kept in memory
 * (one data set per service). */
package pt.bratevex.dif.documents.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.documents.model.DocumentsDAO;
import pt.bratevex.dif.documents.model.IDocumentsService;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

public class DocumentsServiceImpl implements IDocumentsService {

    private final DocumentsDAO documentsDAO = new DocumentsDAO();

    private final IDataSet<DocumentRepositoryEntry> documentsDataSet = new ListDataSet<DocumentRepositoryEntry>(DocumentRepositoryEntry.class, "id") {
        @Override
        public Session getSession() {
            return DIFRepositoryFactory.getSession();
        }
    };

    public DocumentsDAO getDocumentsDAO() {
        return documentsDAO;
    }

    public IDataSet<DocumentRepositoryEntry> getDocumentsDataSet() {
        return documentsDataSet;
    }
}
