package pt.bratevex.alratro.entities.calcfields;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableDiscip;

/**
 * Grid column showing a curricular unit as "description (code)". Subclasses tell how each row yields the
 * unit ({@link #getDisciplinaData(Object)}); a row without one shows an empty cell.
 */
public abstract class AbstractDisciplinaCalcField extends AbstractCalcField {

	/**
	 * @param record the grid row
	 * @return the curricular unit of the row, or null
	 */
	public abstract TableDiscip getDisciplinaData(Object record);

	@Override
	public String getValue(Object record, String calcFieldID) {
		TableDiscip disciplina = getDisciplinaData(record);
		if (disciplina == null) {
			return "";
		}
		// A null description becomes "", so a unit with only code 101 shows " (101)".
		String desc = disciplina.getDescDiscip() == null ? "" : disciplina.getDescDiscip();
		if (disciplina.getCodeDiscip() != null) {
			// e.g. "Matemática" with code 101 gives "Matemática (101)".
			desc += " (" + disciplina.getCodeDiscip() + ")";
		}
		// Escaped after building, so the whole text is safe to place in the grid's HTML.
		return StringEscapeUtils.escapeHtml4(desc);
	}
}
