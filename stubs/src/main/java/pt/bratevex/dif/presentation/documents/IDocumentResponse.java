/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.IDocumentResponse, a document (file name, content type and bytes) a stage answers with. */
package pt.bratevex.dif.presentation.documents;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import pt.bratevex.dif.exception.InternalFrameworkException;

public interface IDocumentResponse {

	public String getFileName();

	public String getMimeType();

	/** The HTTP headers sent with the document (by name); callers may add to it. */
	public Map<String, String> getHeaders();

	/** Writes the content of the document to the stream. */
	public void writeData(OutputStream output) throws IOException, InternalFrameworkException;
}
