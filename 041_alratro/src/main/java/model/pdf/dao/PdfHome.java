package model.pdf.dao;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfStamper;

/**
 * Base of the homes that read and fill a PDF form (AcroForm) for one data object type. A
 * subclass knows the field names of its form: it reads them into a new data object and writes a
 * data object into the form of a stamper.
 *
 * @param <T> the data object kept in the form
 */
public abstract class PdfHome<T> {

	/**
	 * Reads the form fields into a new data object.
	 */
	public abstract T getData(AcroFields form);

	/**
	 * Writes the data object into the form of the stamper.
	 */
	public abstract void insert(PdfStamper stamp, T data);

}
