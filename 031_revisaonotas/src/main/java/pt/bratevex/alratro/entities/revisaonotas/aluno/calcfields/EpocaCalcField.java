/*
 * Provides the evaluation period shown in this column from the record itself, and sorts on the
 * path tableEpoava.descAvalia.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import pt.bratevex.alratro.entities.calcfields.AbstractEpocaCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.utils.common.StringUtils;

public class EpocaCalcField extends AbstractEpocaCalcField {

    @Override
    public TableEpoava getEpocaData(Object record) {
        return ((Avaluno) record).getTableEpoava();
    }
    
    @Override
	public String getOrderByField() {
		// Example: TableEpoava with its first letter lowered gives "tableEpoava.descAvalia".
		return StringUtils.toLowerFirstChar(TableEpoava.class.getSimpleName()) + "." + "descAvalia";
	}
}
