/*
 * Grid calculated field that turns a TableAssocCurEspcArea record into display text. The text
 * depends on which of four calcFieldID values is requested: institution, course, specialty or
 * area. Each text is a description, with the related code added in parentheses.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.TableAssocCurEspcArea;

/**
 * 
 * Campo calculado que retorna a descrição da inatituição, curso, especialidade ou área de acordo com qual o
 * id informado
 * 
 */
public class AssocCurEspcAreaDescCalcField extends AbstractCalcField {

	public AssocCurEspcAreaDescCalcField() {
	}

	/**
	 * Supplies no order-by column for this field.
	 */
	public String getOrderByField() {
		return null;
	}

	/**
	 * Only the institution branch checks its related object for null. Any calcFieldID outside the
	 * four handled yields null.
	 */
	public String getValue(Object record, String calcFieldID) {
		TableAssocCurEspcArea registo = ((TableAssocCurEspcArea) record);

		String desc = null;

		if ("descInstituicao".equals(calcFieldID)) {
			if (registo.getTableInstProv() != null) {
				desc = registo.getTableInstProv().getDescInstituicao();

				// The official code is appended only when present. For example, "X" with code
				// "123" gives "X (123)", and without a code just "X".
				if (registo.getTableInstProv().getCodeOficial() != null) {
					desc = desc + " (" + registo.getTableInstProv().getCodeOficial() + ")";
				}
			}
		} else if ("descCurso".equals(calcFieldID)) {
			desc = registo.getTableCursosProv().getDescCurso();

			if (registo.getTableCursosProv().getCodeOficial() != null) {
				desc = desc + " (" + registo.getTableCursosProv().getCodeOficial() + ")";
			}
		} else if ("descEspecialidade".equals(calcFieldID)) {
			// Specialty and area always append their code, with no check for whether one exists.
			desc = registo.getTableEspcAcad().getDescEspcAcad() + " (" + registo.getTableEspcAcad().getCodeEspcAcad() + ")";
		} else if ("descArea".equals(calcFieldID)) {
			desc = registo.getTableAreaEstudo().getDescAreaEstudo() + " (" + registo.getTableAreaEstudo().getCodeAreaEstudo()
						+ ")";
		}

		return desc;
	}

}
