package pt.bratevex.alratro.entities.csp.calcFields;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csp.Funcionarios;

/**
 * Grid column showing an employee (a {@link Funcionarios} row) by name, with his employee code in the title,
 * as the teachers' column ({@link pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField})
 * does. A row without an individual shows the code alone; a row that is no employee shows an empty cell.
 */
public class InfoFuncionarioCalcField extends AbstractCalcField {

	/** The field the column sorts by (e.g. the employee's full name) */
	private String orderByField;

	/** The session of the user viewing the grid */
	protected IDIFSession session;

	public InfoFuncionarioCalcField(IDIFSession session, String orderByField) {
		this.session = session;
		this.orderByField = orderByField;
	}

	@Override
	public String getOrderByField() {
		return orderByField;
	}

	public IDIFSession getSession() {
		return session;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// Any other kind of record gives an empty cell instead of failing the grid.
		if (!(record instanceof Funcionarios))
			return "";
		Funcionarios funcionario = (Funcionarios) record;
		String nome = funcionario.getIndividuo() == null || funcionario.getIndividuo().getNameCompleto() == null ? ""
				: funcionario.getIndividuo().getNameCompleto();
		// The employee code goes only in the title attribute. A missing name or code becomes an
		// empty string.
		String title = funcionario.getCodeFuncionario() == null ? "" : funcionario.getCodeFuncionario().toString();

		// Both values are HTML-escaped, so quotes or angle brackets in a name cannot break the
		// span or its attribute.
		return "<span class=\"infoFuncionario\" title=\"" + StringEscapeUtils.escapeHtml4(title) + "\">"
				+ StringEscapeUtils.escapeHtml4(nome) + "</span>";
	}
}
