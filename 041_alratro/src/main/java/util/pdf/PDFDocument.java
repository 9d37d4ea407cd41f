package util.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import model.pdf.dao.PdfHome;
import tasks.AlratroNetTemplateFiles;
import util.io.FileUtil;

/**
 * Fills a PDF form (a template) with a data object through its PdfHome, into a temporary file.
 *
 * @param <H> the home that writes the data into the form
 * @param <D> the data object
 */
public class PDFDocument<H extends PdfHome<D>, D> {

	/**
	 * Fills the template with that file name (see AlratroNetTemplateFiles); the file is named after
	 * the identifier and the template.
	 *
	 * @param flatten whether the form fields become plain content (false keeps the form to fill later)
	 * @param uniqueName whether the file name gets a number of its own, so that repeated documents do not overwrite each other
	 */
	public String createPDF(H home, D data, String identifier, String template, boolean flatten, boolean uniqueName) throws IOException {
		// A null path is reported as FileNotFoundException naming the template, before any reader
		// is opened.
		String path = AlratroNetTemplateFiles.getPdfDocumentPath(template);
		if (path == null)
			throw new FileNotFoundException("Modelo de PDF inexistente: " + template);
		return fill(home, data, new PdfReader(path), fileName(identifier, template, uniqueName), flatten);
	}

	/** Fills the template read from the stream (e.g. one stored in the database). */
	public String createPDF(H home, D data, String identifier, InputStream template, boolean flatten, boolean uniqueName) throws IOException {
		if (template == null)
			throw new FileNotFoundException("Modelo de PDF inexistente para " + identifier);
		// A stream has no file name, so the output file ends in documento.pdf.
		return fill(home, data, new PdfReader(template), fileName(identifier, "documento.pdf", uniqueName), flatten);
	}

	/**
	 * Example: identifier 42 and template ficha.pdf give <tmp>/42_ficha.pdf, or
	 * <tmp>/42_<nanoTime>_ficha.pdf when uniqueName is set. Without uniqueName, a second document
	 * with the same identifier and template overwrites the first.
	 */
	private static String fileName(String identifier, String template, boolean uniqueName) {
		return FileUtil.getTempDir() + identifier + (uniqueName ? "_" + System.nanoTime() : "") + "_" + template;
	}

	/**
	 * The output stream and the reader are closed here whether filling succeeds or fails. The
	 * caller owns the returned file and must delete it.
	 */
	private String fill(H home, D data, PdfReader reader, String fileName, boolean flatten) throws IOException {
		FileOutputStream out = new FileOutputStream(fileName);
		try {
			PdfStamper stamper = new PdfStamper(reader, out);
			home.insert(stamper, data);
			// Flattening has to be set before close, because close writes the document.
			stamper.setFormFlattening(flatten);
			stamper.close();
		} catch (DocumentException e) {
			// A DocumentException is rethrown as IOException, so callers handle only one exception
			// type.
			throw new IOException("Erro a preencher o PDF " + fileName, e);
		} finally {
			out.close();
			reader.close();
		}
		return fileName;
	}
}
