/*
 * Shows a curricular-unit description for each grid row by its code. prepareData loads the
 * descriptions for all codes in the result page into cache with one query, and getValue then looks
 * up the row's code there, so prepareData must run first.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class TableDiscipCalcField extends AbstractCalcField {

	private final String codeDiscipPath;
	/**
	 * Entries are added by each prepareData call and never removed.
	 */
	Map<Long, String> cache = new HashMap<>();

	public TableDiscipCalcField(String codeUCPath) {
		this.codeDiscipPath = codeUCPath;
	}

	@Override
	public String getOrderByField() {
		// Ordering uses the code path, not the description shown.
		return codeDiscipPath;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		IBeanAttributes bean = (IBeanAttributes) record;
		return cache.get(((IBeanAttributes)record).getAttribute(codeDiscipPath));
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		if (results != null && !results.isEmpty()) {
			// Comma-separated codes of the results taken at codeDiscipPath; a blank string skips
			// the query.
			String ids = CollectionUtils.listToCommaSeparatedString(results, codeDiscipPath);
			if (StringUtils.isNotBlank(ids)) {
				try {
					for (TableDiscip uc : TableDiscip.getDataSetInstance().query().in("codeDiscip", ids).asList()) {
						cache.put(uc.getCodeDiscip(), uc.getDescDiscip());
					}
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
