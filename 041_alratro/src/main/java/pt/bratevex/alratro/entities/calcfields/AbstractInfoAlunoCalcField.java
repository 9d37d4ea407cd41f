package pt.bratevex.alratro.entities.calcfields;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Grid column showing a student: "[student code] name" when the identifier carries no name, the name
 * otherwise, with the course and student code in the title. Subclasses tell how each row yields the
 * student ({@link #getAlunoData(Object)}); a row without a student shows an empty cell.
 */
public abstract class AbstractInfoAlunoCalcField extends AbstractCalcField {

	/** The session of the user viewing the grid */
	protected IDIFSession session;

	public AbstractInfoAlunoCalcField(IDIFSession session) {
		this.session = session;
	}

	/**
	 * @param record the grid row
	 * @return the student of the row, or null when it has none
	 * @throws DataSetException when the student data cannot be read
	 */
	public abstract AlunoIdentifier getAlunoData(Object record) throws DataSetException;

	public IDIFSession getSession() {
		return session;
	}

	/** The session the grid is shown in (the same as getSession()). */
	public IDIFSession getDIFSession() {
		return session;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		AlunoIdentifier aluno;
		try {
			aluno = getAlunoData(record);
		} catch (DataSetException e) {
			// getValue may only throw ConfigurationException, so a failed read is wrapped in it.
			throw new ConfigurationException(e);
		}
		if (aluno == null) {
			return "";
		}

		String nome = aluno.getNome();
		// Without a name the code stands in, e.g. code 123 gives "[123]"; with neither the cell
		// text is "".
		if (nome == null) {
			nome = aluno.getCodeAluno() == null ? "" : "[" + aluno.getCodeAluno() + "]";
		}
		// e.g. course 9 and student 123 give "9/123"; without a course "123"; with neither "".
		String title = (aluno.getCodeCurso() == null ? "" : aluno.getCodeCurso() + "/")
				+ (aluno.getCodeAluno() == null ? "" : aluno.getCodeAluno().toString());

		// Both are escaped: escapeHtml4 also turns a double quote into &quot;, so the title cannot
		// close its attribute early.
		return "<span class=\"infoAluno\" title=\"" + StringEscapeUtils.escapeHtml4(title) + "\">"
				+ StringEscapeUtils.escapeHtml4(nome) + "</span>";
	}
}
