/*
 * Supplies a grid column that tells, for each PlanoEdicao row, whether any CursoCandEdicao refers
 * to it. prepareData must run before getValue. It queries the CursoCandEdicao rows whose plan is
 * among the listed plan ids and records which plan ids turn up. getValue then answers from that
 * set.
 */
package pt.bratevex.alratro.entities.css.configuracoes.calcFields;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class PlanoEdicaUtilizadoCalcField extends AbstractCalcField {
	
	/**
	 * Several CursoCandEdicao rows on one plan collapse to a single entry; entries from earlier
	 * prepareData calls stay in the set.
	 */
	private final Set<Long> listaPlanoEdicaoUtilizados = new HashSet<Long>();
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		PlanoEdicao planoEdicao = (PlanoEdicao) record;
		if (listaPlanoEdicaoUtilizados.contains(planoEdicao.getId())) {
			// The value is the text true or false, because getValue yields a string for the grid.
			return "true";
		} else {
			return "false";
		}
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// The ids of the current PlanoEdicao rows, joined with commas for the in filter on the
		// plan foreign key.
		String idsPlanoEdicao = CollectionUtils.listToCommaSeparatedString(results, "id");
		try {
			List<CursoCandEdicao> cursoCandEdicaos = CursoCandEdicao.getDataSetInstance().query().in(CursoCandEdicao.FK().planoEdicao().ID(), idsPlanoEdicao).asList();
			for (CursoCandEdicao cursoCandEdicao : cursoCandEdicaos) {
				listaPlanoEdicaoUtilizados.add(cursoCandEdicao.getPlanoEdicaoId());
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		
	}

}
