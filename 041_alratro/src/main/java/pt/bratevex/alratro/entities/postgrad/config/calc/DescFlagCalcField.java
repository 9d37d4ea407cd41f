package pt.bratevex.alratro.entities.postgrad.config.calc;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column of the languages (IdiomasDic) describing their e-thesis availability flag ("dispEthesis"): "Sim" for
 * "S", "Não" otherwise.
 */
public class DescFlagCalcField extends AbstractCalcField {

	/** The flag attribute of the record */
	private static final String FLAG_FIELD = "dispEthesis";

	@Override
	public String getOrderByField() {
		// Sorting follows the raw flag value.
		return FLAG_FIELD;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String flag = getAttributeAsString(record, FLAG_FIELD);
		// The test is trimmed and ignores case, so "s " gives "Sim". Null or any other value gives
		// "Não".
		return flag != null && "S".equalsIgnoreCase(flag.trim()) ? "Sim" : "Não";
	}
}
