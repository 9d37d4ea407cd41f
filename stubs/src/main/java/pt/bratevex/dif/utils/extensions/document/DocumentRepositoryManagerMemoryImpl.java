/* Stand-in for the maker's web framework (pt.bratevex.dif): DocumentRepositoryManagerMemoryImpl. */
package pt.bratevex.dif.utils.extensions.document;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;

/** The document repository kept in memory; ids are given in order from 1. */
public class DocumentRepositoryManagerMemoryImpl implements IDocumentRepositoryManager {

    private static final String AUTHORIZED_DOCUMENTS = "DocumentRepositoryManager.authorizedDocuments";

    private final Map<Long, DocumentRepositoryEntry> documents = new LinkedHashMap<Long, DocumentRepositoryEntry>();

    private final AtomicLong nextID = new AtomicLong(1);

    public synchronized DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry) throws DocumentRepositoryException {
        if (entry == null)
            throw new DocumentRepositoryException("No document to add");
        DocumentRepositoryEntry stored = entry.copy();
        stored.setId(nextID.getAndIncrement());
        if (stored.getCreationDate() == null)
            stored.setCreationDate(new Date());
        documents.put(stored.getId(), stored);
        entry.setId(stored.getId());
        entry.setCreationDate(stored.getCreationDate());
        return stored.copy();
    }

    public DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, boolean authorizeCurrentSession) throws DocumentRepositoryException {
        return addDocument(entry);
    }

    public DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, IDIFContext context) throws DocumentRepositoryException {
        DocumentRepositoryEntry added = addDocument(entry);
        if (context != null && context.getSession() != null)
            authorizeDocumentForCurrentSession(context.getSession(), added.getId());
        return added;
    }

    public DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, IDIFContext context, boolean ignoreFileSize)
            throws DocumentRepositoryException {
        Long maxKB = ignoreFileSize ? null : PresentationConfiguration.getInstance().getMaxDocumentSize();
        if (maxKB != null && entry != null && entry.getSize() > maxKB * 1024)
            throw new DocumentRepositoryException("The document is larger than " + maxKB + " KB");
        return addDocument(entry, context);
    }

    public DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, Entity entityType, String entityID) throws DocumentRepositoryException {
        return addDocument(entry);
    }

    public DocumentRepositoryEntry addDocument(DocumentRepositoryEntry entry, Entity entityType, String entityID, Boolean publicAccess)
            throws DocumentRepositoryException {
        return addDocument(entry);
    }

    public synchronized DocumentRepositoryEntry getDocument(Long id) {
        DocumentRepositoryEntry stored = id == null ? null : documents.get(id);
        return stored == null ? null : stored.copy();
    }

    public DocumentRepositoryEntry getDocument(Long id, boolean withContent) {
        DocumentRepositoryEntry entry = getDocument(id);
        if (entry != null && !withContent)
            entry.setBytes(null);
        return entry;
    }

    public DocumentRepositoryEntry getDocument(String id) throws DocumentRepositoryException {
        return getDocument(id, true);
    }

    public DocumentRepositoryEntry getDocument(String id, boolean withContent) throws DocumentRepositoryException {
        if (id == null || id.trim().isEmpty())
            return null;
        try {
            return getDocument(Long.valueOf(id.trim()), withContent);
        } catch (NumberFormatException e) {
            throw new DocumentRepositoryException("Not a document id: " + id);
        }
    }

    public synchronized java.util.List<DocumentRepositoryEntry> getDocumentByOriginalFileName(String fileName) {
        java.util.List<DocumentRepositoryEntry> result = new java.util.ArrayList<DocumentRepositoryEntry>();
        for (DocumentRepositoryEntry entry : documents.values())
            if (fileName != null && fileName.equals(entry.getFileName()))
                result.add(entry.copy());
        return result;
    }

    public synchronized DocumentRepositoryEntry updateDocument(DocumentRepositoryEntry entry) throws DocumentRepositoryException {
        if (entry == null || entry.getId() == null || !documents.containsKey(entry.getId()))
            throw new DocumentRepositoryException("The document " + (entry == null ? null : entry.getId()) + " does not exist");
        documents.put(entry.getId(), entry.copy());
        return entry;
    }

    public synchronized void deleteDocument(Long id) {
        if (id != null)
            documents.remove(id);
    }

    @SuppressWarnings("unchecked")
    public void authorizeDocumentForCurrentSession(IDIFSession session, Long id) {
        if (session == null || id == null)
            return;
        Set<Long> authorized = (Set<Long>) session.getAttribute(AUTHORIZED_DOCUMENTS);
        if (authorized == null) {
            authorized = ConcurrentHashMap.newKeySet();
            session.addAttribute(AUTHORIZED_DOCUMENTS, authorized);
        }
        authorized.add(id);
    }

    @SuppressWarnings("unchecked")
    public boolean isDocumentAuthorizedForSession(IDIFSession session, Long id) {
        if (session == null || id == null)
            return false;
        Set<Long> authorized = (Set<Long>) session.getAttribute(AUTHORIZED_DOCUMENTS);
        return authorized != null && authorized.contains(id);
    }
}
