/*
 * Works as a grid action column for CfgEpocaInst rows, counting CfgStaIns records per
 * configuration id instead of evaluation-status records. prepareData groups CfgStaIns by idConfig
 * over the batch's ids and fills the count map. getActions, which runs afterwards for each row,
 * turns the count into a link that opens the enrolment-status configuration.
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
import pt.bratevex.alratro.model.data.lnd.CfgStaIns;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class StatusInscricaoActionCalcField extends AbstractActionCalcField {


	/**
	 * Maps idConfig to its CfgStaIns count for the current batch; it is rebuilt by each successful
	 * prepareData.
	 */
	private final Map<Long, Long>		contagemCfgStaInsPorIdConfig	= new HashMap<>();
	protected Map<String, String>	messages;

	public StatusInscricaoActionCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}

	protected List<String> getActions(Object record) throws ConfigurationException {
		CfgEpocaInst cfgEpocaInst = (CfgEpocaInst) record;
		Long count = contagemCfgStaInsPorIdConfig.get(cfgEpocaInst.getIdConfig());
		// Ids missing from the map show as "0". For example, idConfig 7 with two records gives "2
		// " plus the configRegistada text, linked to openCfgStatusInscricao(7).
		String quantidade = count != null ? count + " " + messages.get("configRegistada") : "0 " + messages.get("configRegistada");
		List<String> links = new ArrayList<>();
		links.add(TagLibUtils.getLink("javascript:openCfgStatusInscricao(" + cfgEpocaInst.getIdConfig() + ");", null, quantidade, quantidade, null, null));
		return links;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		String idsConfig = CollectionUtils.listToCommaSeparatedString(results, "idConfig");
		try {
			// Produces one grouped row per idConfig found, with its count exposed by
			// getGroupCount.
			List<CfgStaIns> listaCfgStaIns = CfgStaIns.getDataSetInstance().query().groupBy(CfgStaIns.FK().id().IDCONFIG()).in(CfgStaIns.FK().id().IDCONFIG(), idsConfig).addGroupCount().asList();
			// The map is cleared after the query succeeds, so counts from the previous batch
			// survive a failed query.
			contagemCfgStaInsPorIdConfig.clear();
			for(CfgStaIns cfgStaIns : listaCfgStaIns) {
				contagemCfgStaInsPorIdConfig.put(cfgStaIns.getId().getIdConfig(), cfgStaIns.getGroupCount());
			}
		} catch(DataSetException e) {
			// Failures are only printed, and rendering continues with whatever counts the map
			// holds.
			e.printStackTrace();
		}
	}

}
