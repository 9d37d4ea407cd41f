package model.pdf.dao;

import java.io.IOException;

import com.lowagie.text.DocumentException;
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


	/**
	 * Writes values into the form of the stamper, given as field name, value pairs; a null value or
	 * a field the form does not have is skipped.
	 */
	protected static void setFields(PdfStamper stamp, String... namesAndValues) {
		// A pair whose value is null, or whose field the form lacks, is skipped; e.g. ("nome",
		// "Ana", "curso", null) writes only "nome".
		AcroFields form = stamp.getAcroFields();
		try {
			// Steps in pairs; with an odd count the last name has no value and is ignored.
			for (int i = 0; i + 1 < namesAndValues.length; i += 2)
				if (namesAndValues[i + 1] != null && form.getFields().containsKey(namesAndValues[i]))
					form.setField(namesAndValues[i], namesAndValues[i + 1]);
		} catch (IOException e) {
			// Both checked failures become unchecked, so callers of insert need no throws clause.
			throw new IllegalStateException("Erro a preencher o formulario PDF", e);
		} catch (DocumentException e) {
			throw new IllegalStateException("Erro a preencher o formulario PDF", e);
		}
	}
}
