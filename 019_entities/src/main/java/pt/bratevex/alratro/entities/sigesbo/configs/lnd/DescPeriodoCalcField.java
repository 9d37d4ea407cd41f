/*
 * prepareData loads every TablePeriodos row, whatever rows are shown, into a code-to-description
 * map. getValue looks up each row's codePeriodo in it and yields null for an unknown code.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Grid calc field that shows the ALRATRO period description for the codePeriodo of each CfgEpoDisp
 * row.
 */
public class DescPeriodoCalcField extends AbstractCalcField
{

	/**
	 * Never cleared: each prepareData overwrites entries with the same code and keeps the rest.
	 */
	private final Map<String, String> periodosAlratro = new HashMap<String, String>();

	@Override
	public String getOrderByField()
	{
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException
	{
		CfgEpoDisp cfgEpoDisp = (CfgEpoDisp) record;

		return periodosAlratro.get(cfgEpoDisp.getCodePeriodo());
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException
	{
		try
		{
			// No filter, so all periods are read; the sort has no effect on the HashMap order.
			List<TablePeriodos> periodos = TablePeriodos.getDataSetInstance().query().sortBy("codePeriodo").asList();

			for(TablePeriodos periodo :periodos) {
				
				periodosAlratro.put(periodo.getCodePeriodo(), periodo.getDescPeriodo());
			}
					
		}
		catch (DataSetException e)
		{
			// Printed and swallowed; lookups then use whatever earlier calls stored.
			e.printStackTrace();
		}
	}

}
