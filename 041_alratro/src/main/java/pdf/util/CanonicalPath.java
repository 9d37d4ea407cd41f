package pdf.util;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Finds the files of the PDF templates. An institution may put its own copy of a template in the
 * "PDFtemplates" folder of the server's working directory (the user's copy); the application's
 * own copies are bundled as resources (e.g. "resources/PDFtemplates/Comprovativo.pdf"). Both
 * methods answer the canonical path of an existing file, or null when there is none.
 */
public class CanonicalPath {

	/** Folder, under the server's working directory, holding the institution's own templates. */
	public static final String USER_TEMPLATES_FOLDER = "PDFtemplates";

	public static String readUserCanonicalPath(String name) {
		// e.g. "Comprovativo.pdf" resolves to <user.dir>/PDFtemplates/Comprovativo.pdf.
		return canonicalPathOf(new File(new File(System.getProperty("user.dir"), USER_TEMPLATES_FOLDER), name));
	}

	/**
	 * Looks the path up first among the application's class path resources, then relative to the
	 * server's working directory.
	 */
	public static String readAlratroCanonicalPath(String path) {
		URL url = CanonicalPath.class.getClassLoader().getResource(path);
		// A resource inside a JAR has the "jar" protocol and cannot become a File, so only "file"
		// URLs are tried here.
		if (url != null && "file".equals(url.getProtocol())) {
			try {
				String found = canonicalPathOf(new File(url.toURI()));
				// A resource URL that is not a regular file falls through to the working
				// directory.
				if (found != null)
					return found;
			} catch (URISyntaxException e) {
				// not a plain file location: fall back to the working directory
			}
		}
		return canonicalPathOf(new File(System.getProperty("user.dir"), path));
	}

	private static String canonicalPathOf(File file) {
		// Directories and missing paths give null.
		if (!file.isFile())
			return null;
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			// A path that cannot be made canonical counts as not found.
			return null;
		}
	}
}
