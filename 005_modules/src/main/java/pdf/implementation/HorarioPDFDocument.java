/*
 * Resolves the template path for NAME, trying the user location first and then
 * resources/PDFtemplates.
 */
package pdf.implementation;

import pdf.util.CanonicalPath;

import tasks.pdf.DIFPDFDocument;

public class HorarioPDFDocument  implements DIFPDFDocument {
	 public static final String NAME = "horario_pdf.pdf";
	 private String canonicalPath = null;
		
	public String getName() {
		return NAME;
	}
	
	@Override
	public String getCanonicalPath() {
		// Only a non-null path is kept, so if both lookups fail, each later call retries them.
		if(canonicalPath == null){
			canonicalPath = CanonicalPath.readUserCanonicalPath(NAME);
			if (canonicalPath == null)
				canonicalPath = CanonicalPath.readAlratroCanonicalPath("resources/PDFtemplates/"+NAME);
		}
		
		return canonicalPath;
	}
}
