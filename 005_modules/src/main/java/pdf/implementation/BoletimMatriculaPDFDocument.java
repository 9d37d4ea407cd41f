/*
 * Resolves the file path of the template named by NAME, preferring the user location and falling
 * back to resources/PDFtemplates.
 */
package pdf.implementation;

import pdf.util.CanonicalPath;

import tasks.pdf.DIFPDFDocument;

public class BoletimMatriculaPDFDocument implements DIFPDFDocument {
	 public static final String NAME = "Boletim_matricula.pdf";
	 private String canonicalPath = null;
	
	public String getName() {
		return NAME;
	}
	@Override
	public String getCanonicalPath() {
		if(canonicalPath == null){
			
			canonicalPath = CanonicalPath.readUserCanonicalPath(NAME);
			// A null result from both lookups is not cached, so every later call repeats them.
			if (canonicalPath == null)
				canonicalPath = CanonicalPath.readAlratroCanonicalPath("resources/PDFtemplates/"+NAME);
			
		}
		
		return canonicalPath;		
	}
	

}
