/*
 * Formats ECTS columns for a row of generic attributes: a completion progress bar, the ECTS total
 * with a status icon, the min–max ECTS range, and a course-unit count. Minimum, maximum, total and
 * percentage are read from the row first, with each blank attribute counted as 0. The column ID
 * then selects which text is built.
 */
package pt.bratevex.alratro.entities.cse.aluno.calcFields;

import java.math.BigDecimal;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class TotaisAreasCalc extends AbstractCalcField {

	private Map<String, String> messages;
	
	public TotaisAreasCalc(Map<String, String> messages){
		this.messages = messages;
	}
	
	public String getOrderByField() {
		
		return null;
	}

	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes bean = (GenericBeanAttributes)record;
		
		// Adding to zero yields the parsed value, or 0 when ects_min is blank; ects_max and
		// total_ects are read the same way.
		BigDecimal minEcts = new BigDecimal(0);
		if (StringUtils.isNotBlank(bean.getAttributeAsString("ects_min")))
			minEcts = minEcts.add( new BigDecimal(bean.getAttributeAsString("ects_min")));
		
		BigDecimal maxEcts = new BigDecimal(0);
		if (StringUtils.isNotBlank(bean.getAttributeAsString("ects_max")))
			maxEcts = maxEcts.add( new BigDecimal(bean.getAttributeAsString("ects_max")));
		
		BigDecimal totalEcts = new BigDecimal(0);
		if (StringUtils.isNotBlank(bean.getAttributeAsString("total_ects")))
			totalEcts = totalEcts.add( new BigDecimal(bean.getAttributeAsString("total_ects")));
		
		// A blank or missing perc_completo counts as 0.
		BigDecimal percentagem = new BigDecimal(0);
		if (StringUtils.isNotBlank(bean.getAttributeAsString("perc_completo")))
			percentagem = new BigDecimal(bean.getAttributeAsString("perc_completo"));
		if ("percentagem".equals(calcFieldID))
		{
			
			StringBuffer buffer = new StringBuffer();
			
			// E.g. a percentage of 75 gives a progress bar at 75 of 100 followed by "75%".
			buffer.append("<progress value=\""+percentagem.toString()+"\" max=\"100\"></progress>&nbsp;" + percentagem.toString() +"%");
			
			return buffer.toString();
		}
		else if ("ects".equals(calcFieldID))
		{
			//Com a área completa, avisa se o total de ects exceder o máximo
			
			StringBuffer buffer = new StringBuffer();
			
			buffer.append(totalEcts+ " ");
			
			// Only a percentage of 100 or more shows a status icon: a warning when the total
			// exceeds the maximum, e.g. 66 over 60, and OK otherwise. Below 100 a spacer image is
			// shown instead.
			if (percentagem.compareTo(new BigDecimal("100"))>=0)
			{
				if (totalEcts.compareTo(maxEcts)>0)
					buffer.append("<img class=\"leftPad10 inlineWarn iconImage\" width=\"25\" src=\"img/s.gif\"/>");
				else
					buffer.append("<img class=\"leftPad10 inlineOK iconImage\" width=\"25\" src=\"img/s.gif\"/>");
			}
			else
				buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/spacer.gif\"/>");
			
			return buffer.toString();
			
		}
		else if ("limiteEcts".equals(calcFieldID))
		{
			StringBuffer buffer = new StringBuffer();
			
			// E.g. minimum 30 and maximum 60 give " 30 - 60".
			buffer.append(" " + minEcts.toString() + " - " + maxEcts.toString() + "");
			
			return buffer.toString();
		}
		else if ("ucs".equals(calcFieldID))
		{
			// With units present, e.g. total_uc 5 and total_uc_area 8, the result is "5", the "de"
			// message, then "8"; a blank total_uc gives "-".
			if (StringUtils.isNotBlank(bean.getAttributeAsString("total_uc")))
			{
				BigDecimal totalDiscip = new BigDecimal(bean.getAttributeAsString("total_uc"));
				BigDecimal totalArea = new BigDecimal(bean.getAttributeAsString("total_uc_area"));
				return totalDiscip.toString() + " "+messages.get("de") +" "+  totalArea.toString();
			}
			else
				return "-";
		}
		
		// Empty text for any column ID not handled above.
		return "";
	}

}
