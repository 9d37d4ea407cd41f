/*
 * Resolves, for each CfgStaIndisp row shown in a grid, the institution tied to that row's idConfig
 * through CfgEpocaInst. prepareData runs one joined query for all idConfig values of the result
 * list and caches idConfig to TableInstituic. getValue then only reads that cache, so prepareData
 * has to run before getValue for the same rows.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.CfgEpocaInst;
import pt.bratevex.alratro.model.data.lnd.CfgStaIndisp;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class CfgEpocaInstCalcField extends AbstractCalcField
{

	/**
	 * Keyed by idConfig and replaced by each successful prepareData; configs with no CfgEpocaInst
	 * row have no entry.
	 */
	private Map<Long, TableInstituic> cfgEpocaInstituicao = new HashMap<>();

	@Override
	public String getOrderByField()
	{
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException
	{
		CfgStaIndisp cfgStaIndisp = (CfgStaIndisp) record;
		
		// A missing key gives null, which both branches below treat as "no institution".
		TableInstituic tableInstituic = cfgEpocaInstituicao.get(cfgStaIndisp.getIdConfig());
		
		if (calcFieldID.equals("codeInstituicao"))
		{
			if(tableInstituic != null) {
				
				return tableInstituic.getCodeInstituic().toString();
			}
		}
		else if (calcFieldID.equals("dsInstituicao"))
		{
			if(tableInstituic != null) {

				return tableInstituic.getDescInstituic();
			}
			else {

				// Without an institution, dsInstituicao shows "Todas" while codeInstituicao falls
				// through to null.
				return "Todas";
			}
		}
		
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException
	{

		// Null or empty results return before any query, so the cache is not touched.
		if (results == null || results.isEmpty())
		{
			return;
		}

		String idsConfigFromCfgStaIndisp = CollectionUtils.listToCommaSeparatedString(results, "idConfig");

		try
		{
			List<CfgEpocaInst> listEpocasInst = CfgEpocaInst.getDataSetInstance().query()
				.addFields(CfgEpocaInst.FK().tableInstituic().path())
				.addJoin(CfgEpocaInst.FK().tableInstituic(), JoinType.NORMAL)
				.in("idConfig", idsConfigFromCfgStaIndisp).asList();

			// Cleared after the query succeeds, so an empty result leaves no entries from the
			// previous page.
			cfgEpocaInstituicao.clear();

			if (listEpocasInst != null && !listEpocasInst.isEmpty())
			{
				// Collectors.toMap throws IllegalStateException if two CfgEpocaInst rows share an
				// idConfig.
				cfgEpocaInstituicao = listEpocasInst.stream()
					.collect(Collectors.toMap(CfgEpocaInst::getIdConfig, CfgEpocaInst::getTableInstituic));
			}

		}
		catch (DataSetException e)
		{
			// The exception is printed and not rethrown, so the grid still renders using whatever
			// the cache holds.
			e.printStackTrace();
		}

	}

}
