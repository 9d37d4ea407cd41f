/*
 * Renders, for one set row, its linked courses as HTML text with one "name (code)" entry per line.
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
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos;

public class ConjuntoCursosCalcField extends AbstractCalcField {

	ISIGESInstance alratroInstance;

	public ConjuntoCursosCalcField(ISIGESInstance alratroInstace) {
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
		List<ConjuntoDsdCursos> listaCursosConjunto;
		try {
			// Queries the set-course links by the row's id, joined to the courses table. If no
			// rows match, the result stays "".
			listaCursosConjunto = alratroInstance.getWEBCSD().getConjuntoDsdCursosDataSet().query()
					.addFilter(new Filter(ConjuntoDsdCursos.FK().id().IDCONJUNTO(), FilterType.EQUALS, conjuntoDsd.getId().toString()))
					.addJoin(ConjuntoDsdCursos.FK().cursos(), JoinType.NORMAL).asList();
			for (ConjuntoDsdCursos conjuntoDSDCurso : listaCursosConjunto) {
				// A course with name "Direito" and code "9001" adds "Direito (9001)<br />". On a
				// DataSetException, the text built so far is returned.
				result += conjuntoDSDCurso.getCursos().getNameCurso() + " (" + conjuntoDSDCurso.getCursos().getCodeCurso() + ")" + "<br />";
			}
		} catch (DataSetException e) {}

		return result;
	}

}
