/*
 * Turns a BigDecimal attribute of each grid row into the string "TRUE" or "FALSE" by comparing it
 * against a fixed value with one of five operator codes: E, G, L, GE or LE. The operator code is
 * fixed when the field is built, but an unknown code only fails when a row is evaluated.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.math.BigDecimal;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class BigDecimalAttrComparisonCalcField extends AbstractCalcField  {
	
	private String attributeName;
	
	private String comparisonType;
	
	private String orderField;
	
	private BigDecimal valueToCompare;
	
	public BigDecimalAttrComparisonCalcField(String attributeName, String comparisonType, BigDecimal valueToCompare, String orderField){
		
		this.attributeName = attributeName;
		// Upper-casing here lets callers pass "ge" or "Ge" and still match the switch cases in
		// getValue.
		this.comparisonType = comparisonType.toUpperCase();
		this.orderField = orderField;
		this.valueToCompare = valueToCompare; 
		
	}
	
	public BigDecimalAttrComparisonCalcField(String attributeName, String comparisonType, BigDecimal valueToCompare) {
		
		this(attributeName, comparisonType, valueToCompare, null);
		
	}
	
	@Override
	public String getOrderByField() {

		return orderField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
	
		BigDecimal value = (BigDecimal) ((IBeanAttributes) record).getAttribute(attributeName);
		
		// A missing attribute yields "FALSE" before the operator is checked, so such rows never
		// raise the configuration error.
		if (value == null) {
			
			DIFLogger.getLogger().warn("Comparação de big decimal não está correta, pois, valor do bean é nulo. Atributo: " + attributeName);
			
			return "FALSE";
		
		}
		
		switch (comparisonType) {
			
			case "E":
				// compareTo ignores scale, so 2.0 and 2.00 count as equal here, unlike equals.
				return (value.compareTo(valueToCompare) == 0) ? "TRUE" : "FALSE";
			case "G":
				return (value.compareTo(valueToCompare) > 0) ? "TRUE" : "FALSE";
			case "L":
				return (value.compareTo(valueToCompare) < 0) ? "TRUE" : "FALSE";
			case "GE":
				return (value.compareTo(valueToCompare) >= 0) ? "TRUE" : "FALSE";
			case "LE":
				return (value.compareTo(valueToCompare) <= 0) ? "TRUE" : "FALSE";
			default:
				throw new ConfigurationException("Invalid comparison type: \"" + comparisonType +"\"");
		
		}
		
	}

}
