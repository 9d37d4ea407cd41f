/*
 * Gives a grid column value for each area record by looking up the area's id, in string form, in
 * the map passed at construction. It returns null when the map is null or has no entry, and offers
 * no sort field.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;

public class AreaFucCopiarCalcField extends AbstractCalcField {

	final private Map<String, String> areaContentToCopy;

	public AreaFucCopiarCalcField(Map<String, String> areaContentToCopy) {
		super();
		this.areaContentToCopy = areaContentToCopy;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		AreasFuc areaFuc = ((AreasFuc) record);
		// The id is turned into a string before the lookup, so the map keys must be the decimal
		// text of the ids.
		if(areaContentToCopy != null) return areaContentToCopy.get(areaFuc.getId().toString());
		return null;
	}

}
