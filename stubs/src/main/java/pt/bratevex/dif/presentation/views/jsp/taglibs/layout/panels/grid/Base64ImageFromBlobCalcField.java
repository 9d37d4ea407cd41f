/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Base64ImageFromBlobCalcField, a grid
 * column showing the image held in a blob attribute of each record, inlined as a base64 data URL. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Base64;

public class Base64ImageFromBlobCalcField extends AbstractCalcField {

	/** The attribute of the record holding the image. */
	private final String blobAttributeName;

	public Base64ImageFromBlobCalcField(String blobAttributeName) {
		this.blobAttributeName = blobAttributeName;
	}

	/** The image's bytes in the record's blob attribute (null when it holds none). */
	protected byte[] getImageBytes(Object record) {
		Object value = record == null ? null : getAttribute(record, blobAttributeName);
		if (value instanceof byte[])
			return (byte[]) value;
		if (value instanceof Blob)
			try {
				Blob blob = (Blob) value;
				return blob.getBytes(1, (int) blob.length());
			} catch (SQLException e) {
				throw new IllegalStateException("Cannot read the image " + blobAttributeName, e);
			}
		return null;
	}

	/** An img element with the record's image as a data URL; "" when the record has no image. */
	@Override
	public String getValue(Object record, String calcFieldID) {
		byte[] bytes = getImageBytes(record);
		if (bytes == null || bytes.length == 0)
			return "";
		String mimeType = null;
		try {
			mimeType = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
		} catch (IOException e) {
			// not readable as a known image kind: the default applies
		}
		return "<img src=\"data:" + (mimeType == null ? "image/jpeg" : mimeType) + ";base64,"
				+ Base64.getEncoder().encodeToString(bytes) + "\" />";
	}
}
