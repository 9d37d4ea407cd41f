package tasks.taglibs.transferobjects.timetable;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import model.csh.dao.ConfiguracaoHorarioData;
import util.io.FileUtil;
import viewhelper.timetable.CSHTimeTableConfig;

/**
 * Builds a timetable: a grid of the week days (columns) by start hours (rows) of the
 * institution's configuration, where the cells of the classes are placed, each spanning its merge
 * value of rows. Built without a configuration it only shows a message. Built on a DOM document it is
 * written as XML (generateXML) for the page, with links whose ${name} placeholders are filled per cell
 * from the cell's attributes and the week navigation flags.
 *
 * @param <T> the rows of the configuration the grid comes from
 */
public class TimeTableBuilder<T> {

	/**
	 * One shared font instance, used for every PDF cell including the headers.
	 */
	private static final Font FONT = new Font(Font.HELVETICA, 7);

	private final CSHTimeTableConfig config;

	private final String message;

	private final List<TimeTableCellInterface> cells = new ArrayList<TimeTableCellInterface>();

	private final org.w3c.dom.Document dom;

	private final String name;

	/**
	 * Insertion order is kept, so every cell lists its links in the order added; a repeated id
	 * replaces its URL.
	 */
	private final Map<String, String> links = new LinkedHashMap<String, String>();

	private boolean showPrev, showNext;

	public TimeTableBuilder(CSHTimeTableConfig config) {
		// With no DOM document or name, only buildPDF applies, because generateXML needs both.
		this(null, config, null);
	}

	/** A timetable that only shows the message (e.g. the institution has no timetable). */
	public TimeTableBuilder(String message) {
		// Without a configuration buildPDF prints this message in place of the grid; generateXML
		// needs a document, name and config.
		this.dom = null;
		this.config = null;
		this.name = null;
		this.message = message;
	}

	/** A timetable written by generateXML as an element of the document, with the name given. */
	public TimeTableBuilder(org.w3c.dom.Document dom, CSHTimeTableConfig config, String name) {
		this.dom = dom;
		this.config = config;
		this.name = name;
		this.message = null;
	}

	/** A link of every cell; ${name} in the URL is replaced by the cell's attribute name (or na_me). */
	public void addLink(String id, String url) {
		links.put(id, url);
	}

	public void setShowPrev(boolean showPrev) {
		this.showPrev = showPrev;
	}

	public void setShowNext(boolean showNext) {
		this.showNext = showNext;
	}

	/**
	 * The timetable as an element of the document: the week days, start hours, links and the cells
	 * with their text, colour, rows spanned, details and links filled with the cell's attributes.
	 */
	public org.w3c.dom.Element generateXML() {
		org.w3c.dom.Element root = dom.createElement(name);
		root.setAttribute("showPrev", String.valueOf(showPrev));
		root.setAttribute("showNext", String.valueOf(showNext));
		// The attribute is left out, not written empty, when there is no start date.
		if (config.getDateInit() != null)
			root.setAttribute("dateInit", config.getDateInit());
		org.w3c.dom.Element dias = child(root, "DiasSemana", null);
		for (ConfiguracaoHorarioData dia : config.getDiasSemana())
			child(dias, "Dia", dia.getDsDiaSemana()).setAttribute("id", dia.getDiaSemana());
		org.w3c.dom.Element horas = child(root, "HorasInicio", null);
		for (ConfiguracaoHorarioData hora : config.getHorasInicio())
			child(horas, "Hora", hora.getHoraInicio()).setAttribute("duracao", nz(hora.getDuracaoCelula()));
		org.w3c.dom.Element celulas = child(root, "Celulas", null);
		for (TimeTableCellInterface cell : cells) {
			org.w3c.dom.Element c = child(celulas, "Celula", null);
			c.setAttribute("coluna", nz(cell.getColumn()));
			c.setAttribute("linha", nz(cell.getRow()));
			// Merge values below 1 are written as 1, so a cell always spans its own row, as in the
			// PDF.
			c.setAttribute("merge", String.valueOf(Math.max(1, cell.getMergeValue())));
			c.setAttribute("cor", nz(cell.getColor()));
			child(c, "Texto", cell.getCellText());
			for (Map.Entry<String, String> detail : cell.getDetails().entrySet())
				child(c, "Detalhe", detail.getValue()).setAttribute("id", detail.getKey());
			for (Map.Entry<String, String> link : links.entrySet())
				child(c, "Link", fill(link.getValue(), cell.getAttributes())).setAttribute("id", link.getKey());
		}
		return root;
	}

	private org.w3c.dom.Element child(org.w3c.dom.Element parent, String tag, String text) {
		org.w3c.dom.Element e = dom.createElement(tag);
		// Null text gives an element with no text node; empty text gives an empty text node.
		if (text != null)
			e.appendChild(dom.createTextNode(text));
		parent.appendChild(e);
		return e;
	}

	private static String nz(String value) {
		return value == null ? "" : value;
	}

	private static String fill(String url, Map<String, String> attributes) {
		// Placeholders are ${word}. The pattern is compiled again on every call.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{(\\w+)\\}").matcher(url);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String value = attributes.get(m.group(1));
			if (value == null)
				value = attributes.get(m.group(1).replaceAll("([A-Z])", "_$1").toLowerCase());
			// quoteReplacement keeps a "$" or "\" in a value literal. An absent attribute becomes
			// empty text.
			m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(nz(value)));
		}
		return m.appendTail(out).toString();
	}

	public TimeTableCellInterface createCell() {
		// The new cell is not shown until it is passed to placeCell.
		return new TimeTableCellInterface();
	}

	public void placeCell(TimeTableCellInterface cell) {
		// Overlap is not checked: two cells at the same day and hour both appear in the XML, but
		// the PDF keeps only the last.
		cells.add(cell);
	}

	/**
	 * Writes the timetable to a temporary PDF file, over the first page of the template (when
	 * there is one), under the header data; returns the file's path.
	 */
	public String buildPDF(String templatePath, TimeTablePDFData data) {
		// nanoTime keeps two files of the same student apart. Nothing here deletes the file.
		String fileName = FileUtil.getTempDir() + "HORARIO_" + data.getCdAluno() + "_" + System.nanoTime() + ".pdf";
		// Landscape A4 with margins of 20 left, 20 right, 40 top and 20 bottom points.
		Document document = new Document(PageSize.A4.rotate(), 20, 20, 40, 20);
		try {
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName));
			document.open();
			if (templatePath != null)
				writer.getDirectContentUnder().addTemplate(writer.getImportedPage(new PdfReader(templatePath), 1), 0, 0);
			// Through string concatenation, an unset header field prints as "null".
			document.add(new Paragraph(data.getDsInstituicao() + " - " + data.getAnoLectivo()));
			document.add(new Paragraph(data.getCdAluno() + " - " + data.getNmAluno()));
			document.add(new Paragraph(data.getCdCurso() + " - " + data.getDescCurso() + " / " + data.getCdRamo() + " - " + data.getDescRamo()
					+ " / " + data.getAnoCurricular()));
			document.add(new Paragraph(data.getPeriodoHorario() + " (" + data.getDataInicioPeriodo() + " - " + data.getDataFimPeriodo() + ")"));
			document.add(new Paragraph(" "));
			if (config == null)
				document.add(new Paragraph(message));
			else
				document.add(buildTable());
		} catch (DocumentException e) {
			// Both failures become unchecked with the same message; the file may already exist,
			// partly written.
			throw new IllegalStateException("Erro a gerar o horario em PDF", e);
		} catch (IOException e) {
			throw new IllegalStateException("Erro a gerar o horario em PDF", e);
		} finally {
			// Only an opened document is closed; closing is what writes the PDF out to the file.
			if (document.isOpen())
				document.close();
		}
		return fileName;
	}

	private PdfPTable buildTable() {
		List<ConfiguracaoHorarioData> dias = config.getDiasSemana();
		List<ConfiguracaoHorarioData> horas = config.getHorasInicio();
		Map<String, TimeTableCellInterface> placed = new HashMap<String, TimeTableCellInterface>();
		for (TimeTableCellInterface cell : cells)
			placed.put(cell.getColumn() + "|" + cell.getRow(), cell);
		// One column for the hours, plus one per day.
		PdfPTable table = new PdfPTable(dias.size() + 1);
		table.setWidthPercentage(100);
		// Empty corner above the hour column.
		table.addCell(new PdfPCell(new Phrase("", FONT)));
		for (ConfiguracaoHorarioData dia : dias)
			table.addCell(new PdfPCell(new Phrase(dia.getDsDiaSemana(), FONT)));
		// rows still covered, by day, by a cell spanning several rows
		int[] covered = new int[dias.size()];
		for (ConfiguracaoHorarioData hora : horas) {
			table.addCell(new PdfPCell(new Phrase(hora.getHoraInicio(), FONT)));
			for (int d = 0; d < dias.size(); d++) {
				// Skip the day while a cell from an earlier hour still spans it. PdfPTable fills
				// the rowspan itself, so adding a cell here would shift the row.
				if (covered[d] > 0) {
					covered[d]--;
					continue;
				}
				TimeTableCellInterface cell = placed.get(dias.get(d).getDiaSemana() + "|" + hora.getHoraInicio());
				if (cell == null) {
					table.addCell(new PdfPCell(new Phrase("", FONT)));
					continue;
				}
				// "<br>" in the text becomes a line break. Details follow one per line, with empty
				// ones left out.
				StringBuilder text = new StringBuilder(cell.getCellText() == null ? "" : cell.getCellText().replace("<br>", "\n"));
				for (String detail : cell.getDetails().values())
					if (detail != null && detail.length() > 0)
						text.append('\n').append(detail);
				PdfPCell pdfCell = new PdfPCell(new Phrase(text.toString(), FONT));
				pdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				pdfCell.setRowspan(Math.max(1, cell.getMergeValue()));
				if (cell.getColor() != null)
					pdfCell.setBackgroundColor(Color.decode(cell.getColor()));
				// Merge 3 covers the next 2 hours of this day; a merge of 0 or below counts as 1.
				covered[d] = Math.max(1, cell.getMergeValue()) - 1;
				table.addCell(pdfCell);
			}
		}
		return table;
	}
}
