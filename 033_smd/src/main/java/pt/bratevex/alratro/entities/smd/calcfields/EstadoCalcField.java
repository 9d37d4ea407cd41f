/*
 * Shows the summary state of a row. The stored description is used when a state code exists, and
 * the porLancar message is used otherwise.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class EstadoCalcField extends AbstractCalcField {

	Map<String, String> messages;
	
	public EstadoCalcField(Map<String, String> messages){
		this.messages = messages;
	}
	
	public String getOrderByField() {
		return "FIELD_CD_ESTADO";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";

		GenericBeanAttributes generic = (GenericBeanAttributes)record;

		String estado = generic.getAttributeAsString("FIELD_CD_ESTADO");
		String dsEstado = generic.getAttributeAsString("FIELD_DS_STATUS_SUMARIO");
		
		// The test is on the code, not the description. A row with a code but a blank
		// FIELD_DS_STATUS_SUMARIO therefore shows that blank description rather than porLancar.
		if (StringUtils.isNotBlank(estado)){
			result = dsEstado;
		}else{
			result = messages.get("porLancar");
		}
			
		return result;
	}
	
}
