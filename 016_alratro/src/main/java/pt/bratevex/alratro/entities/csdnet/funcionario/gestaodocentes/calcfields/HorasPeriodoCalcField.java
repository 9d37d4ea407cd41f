/*
 * Formats, as hours:minutes, the total minutes that one period contributes to a record's weekly or
 * annual load. The column id selects both the attribute to read and the period: its prefix is
 * stripped, and what remains is matched against the period part of each "periodo:minutos" entry.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class HorasPeriodoCalcField extends AbstractCalcField {

	Map<String, String> messages;
	
	public HorasPeriodoCalcField(Map<String, String> messages) {
		this.messages = messages;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String horasPeriodoValue = "";
		GenericBeanAttributes recordGeneric = (GenericBeanAttributes)record;
		String valueHorasPeriodo = "";
		String periodo = "";
		
		// E.g. the id horasAnuaisPeriodo2 reads totalPerAnual and looks for period "2"; replace
		// removes every occurrence of the prefix.
		if(calcFieldID.contains("horasSemanaisPeriodo")) {
			periodo = calcFieldID.replace("horasSemanaisPeriodo", "");
			valueHorasPeriodo = recordGeneric.getAttributeAsString("totalPerSemanal");
		} else if(calcFieldID.contains("horasAnuaisPeriodo")) {
			periodo = calcFieldID.replace("horasAnuaisPeriodo", "");
			valueHorasPeriodo = recordGeneric.getAttributeAsString("totalPerAnual");
		}
		
		// Entries are "periodo:minutos" separated by commas; sum the minutes of the requested period
		String[] valueHorasPeriodoCommaSplit = valueHorasPeriodo.split(",");
		BigDecimal totalMinutosPeriodo =  new BigDecimal(0);
		
		for(String horasPeriodo : valueHorasPeriodoCommaSplit) {
				String[] horasPeriodoSplitPeriodoFromHoras = horasPeriodo.split(":");
				// Only the period part is trimmed before the comparison, so " 2:30" still matches
				// period 2; the minutes of every matching entry are summed.
				if(horasPeriodoSplitPeriodoFromHoras[0].trim().equals(periodo)) {
					String horasPeriodoSplitPeriodoFromHorasStr = horasPeriodoSplitPeriodoFromHoras[1];
					BigDecimal horas = new BigDecimal(horasPeriodoSplitPeriodoFromHorasStr);
					totalMinutosPeriodo = totalMinutosPeriodo.add(horas);
				}
		}
		// Whole hours are truncated and the remainder is kept: 75 minutes give 1 and 15, shown as
		// "1:15", and a one-digit minute count is zero-padded, so 65 gives "1:05".
		BigDecimal hours = totalMinutosPeriodo.divide(new BigDecimal(60), 0, RoundingMode.DOWN);
		BigDecimal minutes = totalMinutosPeriodo.remainder(new BigDecimal(60));
		
		horasPeriodoValue = hours.longValue() + ":" + ((minutes.longValue() + "").length() == 1 ? "0" + minutes.longValue() : minutes.longValue());
		return horasPeriodoValue;
	}
	
	

}
