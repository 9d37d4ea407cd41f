package tasks;

import pdf.util.CanonicalPath;

/**
 * Finds the template files of the legacy tasks' documents.
 */
public class AlratroNetTemplateFiles {

	/** Folder of the bundled PDF templates. */
	public static final String PDF_TEMPLATES = "resources/PDFtemplates/";

	/**
	 * The path of the PDF template with that file name: the institution's own copy when there is
	 * one, else the bundled copy (as the pdf.implementation documents do); null when neither exists.
	 */
	public static String getPdfDocumentPath(String name) {
		// Looked up first, so the institution's copy always wins over a bundled template with the
		// same name.
		String path = CanonicalPath.readUserCanonicalPath(name);
		return path != null ? path : CanonicalPath.readAlratroCanonicalPath(PDF_TEMPLATES + name);
	}
}
