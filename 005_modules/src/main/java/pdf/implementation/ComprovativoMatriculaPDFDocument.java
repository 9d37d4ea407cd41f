/*
 * Resolves the template path for NAME from the user location only, with no bundled fallback.
 */
package pdf.implementation;

import pdf.util.CanonicalPath;

import tasks.pdf.DIFPDFDocument;

public class ComprovativoMatriculaPDFDocument  implements DIFPDFDocument {

	 public static final String NAME = "comprovativo_matricula.pdf";
	 private String canonicalPath = null;


		public String getName() {
			return NAME;
		}
		
	@Override
	public String getCanonicalPath() {
		// A null lookup is not cached, so the next call tries again.
		if(canonicalPath == null){
			
			
			canonicalPath = CanonicalPath.readUserCanonicalPath(NAME);
		}
		
		return canonicalPath;
	}

	

}
