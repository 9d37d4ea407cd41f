/*
 * Grid calculated column that shows a curricular unit as its description followed by its code in
 * parentheses, sorted by description.
 */
package pt.bratevex.alratro.entities.csenet.gestaocreditacoes.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class UnidadeCurricularCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		return "DS_DISCIP_INSCRI";
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {

		GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) record;
		String codigo = genericBeanAttributes.getAttributeAsString("CD_DISCIP_INSCRI");
		String descricao = genericBeanAttributes.getAttributeAsString("DS_DISCIP_INSCRI");
		// For description "Álgebra" and code "101" this yields "Álgebra (101)"; a null attribute
		// is printed as the word null by string concatenation.
		return descricao + " (" + codigo + ")";
	}

}
