/*
 * Grid calculated field that shows a curriculum model's config labels: it parses the model's
 * areas-config string into a map and joins the map's values with commas.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.curriculum;

import java.util.ArrayList;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.utils.common.CollectionUtils;

public class CurriculumConfigsCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		// Returning null gives this column no field to sort by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		CurriculumModelos modelo = (CurriculumModelos) record;

		Map<String, String> configs = CollectionUtils.keyValueStringToMap(modelo.getAreasConfig());

		// A null map produces a null cell.
		if (configs == null) {
			return null;
		}
		
		return CollectionUtils.listToCommaSeparatedString(new ArrayList<>(configs.values()));
	}

}
