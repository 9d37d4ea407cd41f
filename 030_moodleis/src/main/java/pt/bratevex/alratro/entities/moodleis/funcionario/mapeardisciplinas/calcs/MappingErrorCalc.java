/*
 * Shows the error that the CartMapeamentoDisciplinas passed to the constructor reports for a
 * Mappings row, or "-" when it reports none, so the column reflects the cart's state at render
 * time.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.CartMapeamentoDisciplinas;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.utils.config.ConfigurationException;

public class MappingErrorCalc extends AbstractCalcField {
	
	CartMapeamentoDisciplinas cartMapeamentoDisciplinas;

	public MappingErrorCalc(CartMapeamentoDisciplinas cartMapeamentoDisciplinas) {
		this.cartMapeamentoDisciplinas = cartMapeamentoDisciplinas;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Mappings mapping = (Mappings) record;

		// The error is looked up per mapping object, and only a null result is shown as "-".
		String mappingError = cartMapeamentoDisciplinas.getMappingError(mapping);

		if (mappingError == null){
			return "-";
		}
		else {
			return mappingError;
		}
	}
}
