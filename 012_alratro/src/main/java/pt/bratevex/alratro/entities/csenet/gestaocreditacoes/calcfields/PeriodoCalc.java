/*
 * Grid calculated column that turns each row's CD_DURACAO code into a period description through a
 * stored-procedure helper.
 */
package pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.config.ConfigurationException;

public class PeriodoCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		// Sorting uses the raw code, so the row order follows CD_DURACAO rather than the
		// alphabetical order of the shown descriptions.
		return "CD_DURACAO";
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {

		GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) record;
		String value = genericBeanAttributes.getAttributeAsString("CD_DURACAO");
		return ALRATROStoredProcedures.getDescricaoPeriodo( value );
	}

}
