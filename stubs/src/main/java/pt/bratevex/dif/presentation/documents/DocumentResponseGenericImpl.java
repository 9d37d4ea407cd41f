/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl, a document answered from the content the stage gives. */
package pt.bratevex.dif.presentation.documents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentResponseGenericImpl implements IDocumentResponse {

	private String fileName;
	private String mimeType;
	private byte[] data = new byte[0];
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	public DocumentResponseGenericImpl(String fileName, String mimeType) {
		this.fileName = fileName;
		this.mimeType = mimeType;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	/** The content, read whole from the stream (a failure to read it is an UncheckedIOException). */
	public void setData(InputStream input) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			if (input != null) {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = input.read(buffer)) != -1)
					bytes.write(buffer, 0, read);
			}
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		this.data = bytes.toByteArray();
	}

	public void setData(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	public InputStream getDocument() {
		return new ByteArrayInputStream(data);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void writeData(OutputStream output) throws IOException {
		output.write(data);
	}
}
