/*
 * Supplies a grid column that shows, for each CursoCandEdicao row, the number and name of its
 * PlanoEdicao. prepareData must run before getValue. It gathers the plan ids of all result rows,
 * loads those plans in one query and caches a label for each. getValue then only looks the row's
 * plan up in that cache.
 */
package pt.bratevex.alratro.entities.css.configuracoes.calcFields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class DescPlanoEdicaoCSE extends AbstractCalcField {
	
	/**
	 * Keyed by PlanoEdicao id; entries from earlier prepareData calls on the same instance stay in
	 * the map.
	 */
	private final Map<Long, String> listaPlanoEdicao = new HashMap<Long, String>();
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		CursoCandEdicao cursoCandEdicao = (CursoCandEdicao) record;
		// A row whose plan was not loaded, or that has no plan, gets null as its value.
		if (listaPlanoEdicao.containsKey(cursoCandEdicao.getPlanoEdicaoId())) {
			return listaPlanoEdicao.get(cursoCandEdicao.getPlanoEdicaoId());
		} else {
			return null;
		}
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// Joins the plan foreign-key values of the result rows with commas, for use in the in
		// filter below.
		String idsPlanoEdicao = CollectionUtils.listToCommaSeparatedString(results, CursoCandEdicao.FK().planoEdicao().ID());
		try {
			List<PlanoEdicao> listaPlanoEdicao = PlanoEdicao.getDataSetInstance().query().in("id", idsPlanoEdicao).asList();
			for (PlanoEdicao planoEdicao : listaPlanoEdicao) {
				// A plan numbered 2 and named Base gets the label 2 - Base.
				this.listaPlanoEdicao.put(planoEdicao.getId(), planoEdicao.getNumero() + " - " + planoEdicao.getNome());
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		
	}

}
