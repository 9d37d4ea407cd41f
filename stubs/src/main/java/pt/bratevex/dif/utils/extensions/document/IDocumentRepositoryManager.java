/* Stand-in for the maker's web framework (pt.bratevex.dif): IDocumentRepositoryManager. */
package pt.bratevex.dif.utils.extensions.document;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.Entity;

/** Keeps documents: add, get, update, delete, and which sessions may read which documents. */
public interface IDocumentRepositoryManager {

    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry) throws DocumentRepositoryException;

    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, boolean authorizeCurrentSession) throws DocumentRepositoryException;

    /** Adds the document and lets the context's session read it. */
    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, IDIFContext context) throws DocumentRepositoryException;

    /** As addDocument(entry, context); unless ignoreFileSize, a document over the configured maximum size is refused. */
    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, IDIFContext context, boolean ignoreFileSize)
            throws DocumentRepositoryException;

    /** Adds the document, granted to the given entity. */
    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, Entity entityType, String entityID) throws DocumentRepositoryException;

    DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, Entity entityType, String entityID, Boolean publicAccess)
            throws DocumentRepositoryException;

    DocumentRepositoryEntry getDocument(Long id) throws DocumentRepositoryException;

    DocumentRepositoryEntry getDocument(Long id, boolean withContent) throws DocumentRepositoryException;

    /** The document with this id written as text. */
    DocumentRepositoryEntry getDocument(String id) throws DocumentRepositoryException;

    DocumentRepositoryEntry getDocument(String id, boolean withContent) throws DocumentRepositoryException;

    /** The documents stored with this original file name. */
    java.util.List<DocumentRepositoryEntry> getDocumentByOriginalFileName(String fileName) throws DocumentRepositoryException;

    DocumentRepositoryEntry updateDocument(DocumentRepositoryEntry entry) throws DocumentRepositoryException;

    void deleteDocument(Long id) throws DocumentRepositoryException;

    /** Lets the session download the document (its callers, calculated fields among them, handle no checked exception). */
    void authorizeDocumentForCurrentSession(IDIFSession session, Long id);

    boolean isDocumentAuthorizedForSession(IDIFSession session, Long id);
}
