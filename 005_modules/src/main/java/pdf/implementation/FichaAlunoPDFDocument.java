/*
 * Resolves the template path for NAME only from resources/PDFtemplates, never from the user
 * location.
 */
package pdf.implementation;

import pdf.util.CanonicalPath;

import tasks.pdf.DIFPDFDocument;

public class FichaAlunoPDFDocument implements DIFPDFDocument {
	
	 public static final String NAME = "fichaAluno.pdf";
	 private String canonicalPath = null;
	
	public String getName() {
		return NAME;
	}
	
	@Override
	public String getCanonicalPath() {
		// A null result is not cached, so the lookup repeats on the next call.
		if(canonicalPath == null){
			canonicalPath = CanonicalPath.readAlratroCanonicalPath("resources/PDFtemplates/"+NAME);
		}
		
		return canonicalPath;
	}

}
