/*
 * Renders, for one set row, its linked departments as HTML text with one "description (code)"
 * entry per line.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart;

public class ConjuntoDepartamentosCalcField extends AbstractCalcField {

	ISIGESInstance alratroInstance;

	public ConjuntoDepartamentosCalcField(ISIGESInstance alratroInstace) {
		alratroInstance = alratroInstace;

	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		ConjuntoDsd conjuntoDsd = (ConjuntoDsd) record;
		String result = "";
		List<ConjuntoDsdDepart> listaDepartamentosConjunto;
		try {
			// Queries the set-department links by the row's id, joined to the departments table.
			// If no rows match, the result stays "".
			listaDepartamentosConjunto = alratroInstance.getWEBCSD().getConjuntoDsdDepartDataSet().query()
					.addFilter(new Filter(ConjuntoDsdDepart.FK().id().IDCONJUNTO(), FilterType.EQUALS, conjuntoDsd.getId().toString()))
					.addJoin(ConjuntoDsdDepart.FK().tableDepart(), JoinType.NORMAL).asList();
			for (ConjuntoDsdDepart conjuntoDSDDepart : listaDepartamentosConjunto) {
				// A department with description "Química" and code "DQ" adds "Química (DQ)<br />".
				// On a DataSetException, the text built so far is returned.
				result += conjuntoDSDDepart.getTableDepart().getDescDepart() + " (" + conjuntoDSDDepart.getTableDepart().getCodeDepart() + ")" + "<br />";
			}
		} catch (DataSetException e) {}

		return result;
	}

}
