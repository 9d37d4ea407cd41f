/*
 * Supplies a grid calculated column that shows each record's NR_PRESENCAS attribute as text, or a
 * dash when isNotEmpty rejects it, and sorts by that attribute.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class NumeroPresencasCalcField extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		return "NR_PRESENCAS";
	}

	@Override
	public String getValue(Object record, String calcFieldID)
	{
		// Any record that is not a GenericBeanAttributes fails this cast with a
		// ClassCastException.
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		String result = "-";
		String nrPresencas = generic.getAttributeAsString("NR_PRESENCAS");
		if (StringUtils.isNotEmpty(nrPresencas))
		{
			result = nrPresencas;
		}
		return result;
	}


}
