/*
 * Grid calculated field for AssocCursoInstProv records. "descInstituicao" yields the institution
 * description, and every other calcFieldID yields the course description. Either one gets the
 * official code in parentheses when present.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.alratro.AssocCursoInstProv;

public class AssocCursoInstProvDescCalcField extends AbstractCalcField {

	public AssocCursoInstProvDescCalcField() {
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {

		AssocCursoInstProv registo = (AssocCursoInstProv) record;

		String desc = null;

		if ("descInstituicao".equals(calcFieldID)) {

			desc = registo.getTableInstProv().getDescInstituicao();

			if (registo.getTableInstProv().getCodeOficial() != null) {
				desc = desc + " (" + registo.getTableInstProv().getCodeOficial() + ")";
			}

		} else {

			desc = registo.getTableCursosProv().getDescCurso();

			if (registo.getTableCursosProv().getCodeOficial() != null) {
				desc = desc + " (" + registo.getTableCursosProv().getCodeOficial() + ")";
			}

		}
		return desc;
	}

}
