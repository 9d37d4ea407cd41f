/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.IDocumentResponse, a document (file name, content type and bytes) a stage answers with. */
package pt.bratevex.dif.presentation.documents;

import java.io.InputStream;

public interface IDocumentResponse {

	public String getFileName();

	public String getMimeType();

	/** The content of the document. */
	public InputStream getDocument() throws Exception;
}
