package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * The group key of a study plan row: curricular year plus parent UC code. An option row carries
 * its parent's code in CD_DISCIP, so it gets the same key as its parent row and the grid groups
 * them together.
 */
public class DiscipMaeGroupCalcField extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		// The sort is by CD_DISCIP alone. The curricular year, the first part of the key, takes no
		// part in the order.
		return "CD_DISCIP";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes bean = (GenericBeanAttributes) record;

		// For example, curricular year 2 and parent code 10571 give the key "2_10571".
		return bean.getAttributeAsString("CD_A_S_CUR") + "_" + bean.getAttributeAsString("CD_DISCIP");
	}

}
