package pt.bratevex.alratro.entities.calcfields;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing a teacher by name, with his staff code in the title. Subclasses tell how each row
 * yields the teacher ({@link #getDocenteData(Object)}); a row without a teacher shows an empty cell.
 */
public abstract class AbstractInfoDocenteCalcField extends AbstractCalcField {

	/** The session of the user viewing the grid */
	protected IDIFSession session;

	/**
	 * The session is kept so subclasses can use it, through getSession, when they resolve the
	 * teacher of a row.
	 */
	public AbstractInfoDocenteCalcField(IDIFSession session) {
		this.session = session;
	}

	/**
	 * @param record the grid row
	 * @return the teacher of the row, or null when it has none
	 */
	public abstract DocenteIdentifier getDocenteData(Object record);

	public IDIFSession getSession() {
		return session;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// A null teacher gives an empty cell, not an empty span.
		DocenteIdentifier docente = getDocenteData(record);
		if (docente == null) {
			return "";
		}
		// A null name or staff code becomes an empty string, so the markup never shows the text
		// "null".
		String nome = docente.getNome() == null ? "" : docente.getNome();
		String title = docente.getCodeDocente() == null ? "" : docente.getCodeDocente().toString();

		// Both the staff code (title attribute) and the name (element text) come from row data, so
		// both are HTML-escaped before going into the markup.
		return "<span class=\"infoDocente\" title=\"" + StringEscapeUtils.escapeHtml4(title) + "\">"
				+ StringEscapeUtils.escapeHtml4(nome) + "</span>";
	}
}
