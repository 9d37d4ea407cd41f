/*
 * Grid calculated column that shows a readable academic-year description in place of each row's
 * raw CD_LECTIVO code, while sorting on the code itself.
 */
package pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.config.ConfigurationException;

public class AnoLectivoCalc extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		return "CD_LECTIVO";
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		// The record must be a GenericBeanAttributes or this cast throws ClassCastException; the
		// raw code is passed unchanged to the stored-procedure helper.
		GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) record;
		String value = genericBeanAttributes.getAttributeAsString("CD_LECTIVO");
		return ALRATROStoredProcedures.getAnoLectivoDescription( value );
	}

}
