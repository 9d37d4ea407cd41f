/*
 * Supplies the course unit of a review request row to the shared discipline cell, reaching it
 * through the request's Avaluno, then its Inscri, then its TableDiscip.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import pt.bratevex.alratro.entities.calcfields.AbstractDisciplinaCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.utils.common.StringUtils;

public class DisciplinaCalcField extends AbstractDisciplinaCalcField {

	@Override
	public TableDiscip getDisciplinaData(Object record) {
		return ((RevisaoNotas) record).getAvaluno().getInscri().getTableDiscip();
	}

	@Override
	public String getOrderByField() {
		// Builds a dotted property path with one lowered-first-letter segment per class, ending at
		// descDiscip, so sorting follows the same chain that getDisciplinaData walks.
		return StringUtils.toLowerFirstChar(Avaluno.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) + "."
				+ "descDiscip";
	}

}
