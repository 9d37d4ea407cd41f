/*
 * Formats a grid cell as a time range "start - end" from a record's minute values, and names
 * HORA_INICIO as the column's sort field.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.utils.common.StringUtils;

public class HoraCalcField extends AbstractCalcField {
	
	IDIFContext context;
	
	public HoraCalcField(IDIFContext context) {
		this.context = context;
	}

	@Override
	public String getOrderByField() {
		return "HORA_INICIO";
	}

	@Override
	public String getValue(Object record, String calcFieldID) { 
	
		String result = "";
		
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		
		// A non-blank FIELD_CD_ESTADO other than "-1" means the record carries its own start and
		// end values, which are formatted directly.
		if (StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) && !"-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO"))) {	 
			result =  SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_INICIAL")) + " - " + SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_FINAL"));
		}
		else {
			// Otherwise the end is derived by adding DURACAO_AULA to HORA_INICIO, e.g. 540 + 90 =
			// 630; a blank or non-numeric value makes new Integer throw NumberFormatException.
			Integer horaFim = new Integer(generic.getAttributeAsString("HORA_INICIO")) + new Integer(generic.getAttributeAsString("DURACAO_AULA"));
			result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("HORA_INICIO")) + " - " + SumarioSession.minutesToHoursString(horaFim);
		}
						
		return result;
		
	}

}
