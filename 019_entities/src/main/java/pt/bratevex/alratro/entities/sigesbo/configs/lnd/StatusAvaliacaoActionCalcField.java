/*
 * Builds a grid action column for CfgEpocaInst rows, showing a link with how many CfgStaEpo
 * records exist for each row's configuration id. prepareData must run for the batch first: it
 * counts CfgStaEpo rows grouped by idConfig, limited to the ids in the batch, and stores them in a
 * map. getActions then reads that map for each row.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.lnd.CfgEpocaInst;
import pt.bratevex.alratro.model.data.lnd.CfgStaEpo;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class StatusAvaliacaoActionCalcField extends AbstractActionCalcField {

	/**
	 * Holds per-batch state: idConfig mapped to its CfgStaEpo count, replaced on each successful
	 * prepareData.
	 */
	private final Map<Long, Long>		contagemCfgStaEpoPorIdConfig	= new HashMap<>();
	protected Map<String, String>	messages;

	public StatusAvaliacaoActionCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}

	protected List<String> getActions(Object record) throws ConfigurationException {
		CfgEpocaInst cfgEpocaInst = (CfgEpocaInst) record;
		Long count = contagemCfgStaEpoPorIdConfig.get(cfgEpocaInst.getIdConfig());
		// An id with no grouped row shows "0". For example, idConfig 5 with three records gives "3
		// " plus the configRegistada text, and the link calls openCfgStatusAvaliacao(5).
		String quantidade = count != null ? count + " " + messages.get("configRegistada") : "0 " + messages.get("configRegistada");
		List<String> links = new ArrayList<>();
		links.add(TagLibUtils.getLink("javascript:openCfgStatusAvaliacao(" + cfgEpocaInst.getIdConfig() + ");", null, quantidade, quantidade, null, null));
		return links;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		String idsConfigFromCfgEpocaInst = CollectionUtils.listToCommaSeparatedString(results, "idConfig");
		try {
			// Produces one grouped row per idConfig present in the comma-separated id list, each
			// carrying its group count.
			List<CfgStaEpo> listaCfgStaEpo = CfgStaEpo.getDataSetInstance().query().groupBy(CfgStaEpo.FK().id().IDCONFIG()).in(CfgStaEpo.FK().id().IDCONFIG(), idsConfigFromCfgEpocaInst).addGroupCount().asList();
			// Cleared only after the query returns, so a failed query leaves the previous batch's
			// counts in place.
			contagemCfgStaEpoPorIdConfig.clear();
			for(CfgStaEpo cfgStaEpo : listaCfgStaEpo) {
				contagemCfgStaEpoPorIdConfig.put(cfgStaEpo.getId().getIdConfig(), cfgStaEpo.getGroupCount());
			}
		} catch(DataSetException e) {
			// The exception is printed and not rethrown, so the grid still renders using the stale
			// counts or zeros.
			e.printStackTrace();
		}
	}

}
