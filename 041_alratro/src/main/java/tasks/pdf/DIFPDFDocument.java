/*
 * A PDF document, located by its canonical file path.
 */
package tasks.pdf;

public interface DIFPDFDocument {

	public String getCanonicalPath();

}
