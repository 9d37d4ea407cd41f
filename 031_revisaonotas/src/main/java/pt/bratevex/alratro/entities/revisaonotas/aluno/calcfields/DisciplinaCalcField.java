/*
 * Provides the discipline for this column from the record's enrollment, and sorts the column on
 * the property path inscri.tableDiscip.descDiscip.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import pt.bratevex.alratro.entities.calcfields.AbstractDisciplinaCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.utils.common.StringUtils;

public class DisciplinaCalcField extends AbstractDisciplinaCalcField {

    @Override
    public TableDiscip getDisciplinaData(Object record) {
        // Expects an Avaluno whose Inscri is set.
        return ((Avaluno) record).getInscri().getTableDiscip();
    }
    
    @Override
	public String getOrderByField() {

		// The path is built from the class simple names, e.g. Inscri gives inscri, so it follows
		// the entity class names.
		return StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "."
				+ StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) + "."
				+ "descDiscip";
	}

}
