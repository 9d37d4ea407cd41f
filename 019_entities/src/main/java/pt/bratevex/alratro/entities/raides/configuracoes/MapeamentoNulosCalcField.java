/*
 * Grid calculated field that shows, for each row, the RAIDES code configured for that row's table
 * in CfgMapNulo. prepareData loads every CfgMapNulo row into a table-to-code map. getValue reads
 * the row's "id" attribute as the table name, looks up its code and checks that the pair exists in
 * CodigosRaides. prepareData must run before getValue, because the map is only created there.
 */
package pt.bratevex.alratro.entities.raides.configuracoes;

import java.util.HashMap;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.raides.CfgMapNulo;
import pt.bratevex.alratro.model.data.raides.CodigosRaides;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class MapeamentoNulosCalcField extends AbstractCalcField {
	
	/**
	 * Maps table name to RAIDES code and is rebuilt on each prepareData. If two rows name the same
	 * table, the last one read wins.
	 */
	private HashMap<String, String> mapaValores;
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		GenericBeanAttributes registo = (GenericBeanAttributes) record;
		String tabela = registo.getAttributeAsString("id");
		try {
			String codigoRaides = mapaValores.get(tabela);
			// A blank or missing code yields null.
			if (StringUtils.isNotBlank(codigoRaides)) {
				// Confirms the configured pair still exists. For example, table "TBX" with code
				// "5" returns "TBX:5" only if CodigosRaides has that table and code.
				CodigosRaides registoCodigoRaides = CodigosRaides.getDataSetInstance().query().equals(CodigosRaides.FK().id().TABELA(), tabela).equals(CodigosRaides.FK().id().CODIGO(), codigoRaides).singleValue();
				if (registoCodigoRaides != null) {
					return tabela + ":" + codigoRaides;
				} else {
					return "<span class=\"isDisabled\">«Mapeamento inválido»</span>";
				}
			} else {
				return null;
			}
		} catch (DataSetException e) {
			// A failed query is printed and the method falls through to null.
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		mapaValores = new HashMap<>();
		
		try {
			for(CfgMapNulo cfgMapNulo : CfgMapNulo.getDataSetInstance().query().asList()) {
				mapaValores.put(cfgMapNulo.getTabela(), cfgMapNulo.getCodigoRaides());
			}
		} catch (DataSetException e) {
			// If loading fails, the map stays partly or wholly empty and rows render as unmapped.
			e.printStackTrace();
		}

		// The base preparation runs only after the map is filled.
		super.prepareData(results);
	}

}
