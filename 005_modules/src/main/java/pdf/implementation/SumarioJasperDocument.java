/*
 * Resolves the path of the report definition named by NAME only from resources/PDFtemplates, never
 * from the user location.
 */
package pdf.implementation;

import pdf.util.CanonicalPath;

import tasks.pdf.DIFPDFDocument;

public class SumarioJasperDocument implements DIFPDFDocument {
	
	public static final String NAME = "sumario.jrxml";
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
