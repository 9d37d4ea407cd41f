/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseRepositoryImpl, a document answered from the document repository (IDocumentRepositoryManager) by its id. */
package pt.bratevex.dif.presentation.documents;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;

public class DocumentResponseRepositoryImpl implements IDocumentResponse {

	private final Long id;
	private final DocumentRepositoryEntry entry;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	/** The repository's document with this id (none when the repository has no such document). */
	public DocumentResponseRepositoryImpl(Long id) throws DocumentRepositoryException {
		this.id = id;
		IDocumentRepositoryManager repository = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		this.entry = id == null || repository == null ? null : repository.getDocument(id, true);
	}

	public Long getId() {
		return id;
	}

	public DocumentRepositoryEntry getEntry() {
		return entry;
	}

	public String getFileName() {
		return entry == null ? null : entry.getFileName();
	}

	public String getMimeType() {
		try {
			String type = entry == null || entry.getMimeType() == null ? null : entry.getMimeType();
			return type == null ? "application/octet-stream" : type.contains("/") ? type // an entry's type is its extension: served as its content type
					: java.util.Objects.requireNonNullElse(pt.bratevex.utils.common.FileUtils.getMimeType(type), "application/octet-stream");
		} catch (DocumentRepositoryException e) {
			return "application/octet-stream";
		}
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void writeData(OutputStream output) throws IOException {
		if (entry != null && entry.getBytes() != null)
			output.write(entry.getBytes());
	}
}
