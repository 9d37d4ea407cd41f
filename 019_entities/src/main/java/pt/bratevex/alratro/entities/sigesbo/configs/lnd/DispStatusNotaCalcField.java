/*
 * Turns the comma-separated code lists stored on CfgStaIndisp rows into readable, comma-joined
 * descriptions for grid columns. prepareData loads every row of the epoch-status, status and
 * qualitative-grade tables into three code-to-description maps held by the instance. getValue then
 * looks up each stored code in the matching map, so it depends on prepareData having run first.
 * Entries are only ever added to the maps, never cleared.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.lnd.CfgStaIndisp;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class DispStatusNotaCalcField extends AbstractCalcField {

	/**
	 * Keyed by TableQualita code and read for the "notasQualitativas" column.
	 */
	private final Map<Long, String>	notasQualitativas	= new HashMap<Long, String>();
	/**
	 * Keyed by TableStaepo code and read for the "statusAvaliacao" column.
	 */
	private final Map<Long, String>	statusAvaliacao		= new HashMap<Long, String>();
	/**
	 * Keyed by TableStatus code and read for the "statusInscricao" column.
	 */
	private final Map<Long, String>	statusInscricao		= new HashMap<Long, String>();

	@Override
	public String getOrderByField() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		// Every grid row passed in must be a CfgStaIndisp, or the cast throws ClassCastException.
		CfgStaIndisp cfgStaIndisp = (CfgStaIndisp) record;

		List<String> listaStatusAvaliacao = null;
		List<String> listaStatusInscricao = null;
		List<String> listaNotasQualitativas = null;

		// For example, statusEpoca "1,3" with statusAvaliacao {1→"A", 3→"C"} gives "A, C". Each
		// element must parse as a Long, or Long.valueOf throws NumberFormatException.
		if (calcFieldID.equals("statusAvaliacao") && cfgStaIndisp.getStatusEpoca() != null) {
			List<String> ids = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getStatusEpoca());
			listaStatusAvaliacao = new ArrayList<String>();

			for (String id : ids)
				listaStatusAvaliacao.add(this.statusAvaliacao.get(Long.valueOf(id)));

			return CollectionUtils.listToSeparatedString(listaStatusAvaliacao, ", ");
		}

		if (calcFieldID.equals("statusInscricao") && cfgStaIndisp.getStatusInscr() != null) {
			List<String> ids = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getStatusInscr());

			listaStatusInscricao = new ArrayList<String>();

			for (String id : ids)
				listaStatusInscricao.add(this.statusInscricao.get(Long.valueOf(id)));

			return CollectionUtils.listToSeparatedString(listaStatusInscricao, ", ");
		}

		if (calcFieldID.equals("notasQualitativas") && cfgStaIndisp.getNotasQualit() != null) {
			List<String> ids = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getNotasQualit());

			listaNotasQualitativas = new ArrayList<String>();

			for (String id : ids)
				listaNotasQualitativas.add(this.notasQualitativas.get(Long.valueOf(id)));

			return CollectionUtils.listToSeparatedString(listaNotasQualitativas, ", ");
		}
			
		// Reached for any other calcFieldID, or when the selected column is null.
		return "";
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		try {
			List<TableStaepo> statusAvaliacao = TableStaepo.getDataSetInstance().query().asList();

			for (TableStaepo tableStaepo : statusAvaliacao) {
				// The containsKey check keeps the first description seen for a code, including one
				// loaded by an earlier call.
				if (!this.statusAvaliacao.containsKey(tableStaepo.getCodeStaEpo()))
					this.statusAvaliacao.put(tableStaepo.getCodeStaEpo(), tableStaepo.getDescStaEpo());
			}

			List<TableStatus> status = TableStatus.getDataSetInstance().query().asList();

			for (TableStatus item : status) {
				if (!this.statusInscricao.containsKey(item.getCodeStatus()))
					this.statusInscricao.put(item.getCodeStatus(), item.getDescStatus());
			}

			List<TableQualita> qualitativas = TableQualita.getDataSetInstance().query().asList();

			for (TableQualita qualitativa : qualitativas) {
				if (!this.notasQualitativas.containsKey(qualitativa.getCodeQualita()))
					this.notasQualitativas.put(qualitativa.getCodeQualita(), qualitativa.getDescQualita());
			}

		} catch (DataSetException e) {

			// A DataSetException only prints its trace and does not propagate, so the maps keep
			// whatever was loaded before the failure.
			e.printStackTrace();
		}
	}
}
