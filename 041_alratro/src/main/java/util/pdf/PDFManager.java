package util.pdf;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import util.io.FileUtil;

/**
 * Joins PDF files, in the order they are added, into one final document, and removes the
 * temporary files when done.
 */
public class PDFManager {

	private final String identifier;

	/**
	 * File names in the order they were added, which is also the page order of the final document.
	 */
	private final List<String> documents = new ArrayList<String>();

	private String finalDocumentName;

	public PDFManager(String identifier) {
		this.identifier = identifier;
	}

	/** Adds the pages of the file to the final document (a null file name adds nothing). */
	public void addToFinalDocument(String fileName) {
		if (fileName != null)
			documents.add(fileName);
	}

	/** Writes the final document with the pages of every file added. */
	public void closeFinalDocument() throws IOException, DocumentException {
		// nanoTime in the name keeps two final documents with the same identifier apart.
		finalDocumentName = FileUtil.getTempDir() + identifier + "_" + System.nanoTime() + "_final.pdf";
		Document document = new Document();
		PdfCopy copy = new PdfCopy(document, new FileOutputStream(finalDocumentName));
		document.open();
		for (String fileName : documents) {
			PdfReader reader = new PdfReader(fileName);
			// PDF pages are numbered from 1.
			for (int page = 1; page <= reader.getNumberOfPages(); page++)
				copy.addPage(copy.getImportedPage(reader, page));
			// freeReader is called before close, so this file's imported pages are released before
			// the next file is read.
			copy.freeReader(reader);
			reader.close();
		}
		// Closing the document also finishes writing the output file.
		document.close();
	}

	public String getFinalDocumentName() {
		return finalDocumentName;
	}

	/** Deletes the files added and the final document. */
	public void terminate() {
		// The added files are deleted even when closeFinalDocument was never called. Failed
		// deletions are ignored.
		for (String fileName : documents)
			FileUtil.deleteFile(fileName);
		// The final document has a name only after closeFinalDocument has set it.
		if (finalDocumentName != null)
			FileUtil.deleteFile(finalDocumentName);
	}
}
