/*
 * Renders, for one set row, its linked areas as HTML text with one "description (code)" entry per
 * line.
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
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas;

public class ConjuntoAreasCalcField extends AbstractCalcField {

	ISIGESInstance alratroInstance;

	public ConjuntoAreasCalcField(ISIGESInstance alratroInstace) {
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
		List<ConjuntoDsdAreas> listaAreasConjunto;
		try {
			// Queries the set-area links by the row's id, joined to the areas table. If no rows
			// match, the result stays "".
			listaAreasConjunto = alratroInstance.getWEBCSD().getConjuntoDsdAreasDataSet().query()
					.addFilter(new Filter(ConjuntoDsdAreas.FK().id().IDCONJUNTO(), FilterType.EQUALS, conjuntoDsd.getId().toString()))
					.addJoin(ConjuntoDsdAreas.FK().tableAreas(), JoinType.NORMAL).asList();
			for (ConjuntoDsdAreas conjuntoDSDCurso : listaAreasConjunto) {
				// An area with description "Física" and code "F1" adds "Física (F1)<br />". On a
				// DataSetException, the text built so far is returned.
				result += conjuntoDSDCurso.getTableAreas().getDescArea() + " (" + conjuntoDSDCurso.getTableAreas().getCodeArea() + ")" + "<br />";
			}
		} catch (DataSetException e) {}

		return result;
	}

}
