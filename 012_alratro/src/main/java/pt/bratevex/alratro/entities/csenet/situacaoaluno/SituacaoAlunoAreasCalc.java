/*
 * Builds the cell contents for a grid of per-area progress rows read from GenericBeanAttributes,
 * choosing the output by calcFieldID. It can produce an HTML progress bar, the ECTS total with a
 * status icon, the ECTS limits, a count of units, or a reformatted update date. Missing ECTS
 * values count as zero, and the messages map supplies the connecting word used in the units count.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class SituacaoAlunoAreasCalc extends AbstractCalcField {

	/**
	 * Stage messages; only the "de" entry is read here.
	 */
	private Map<String, String> messages;
	
	public SituacaoAlunoAreasCalc(Map<String, String> stageMessages) {
		this.messages = stageMessages;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes bean = (GenericBeanAttributes) record;
		// A blank ECTS_MIN, ECTS_MAX or TOTAL_ECTS stays 0.
		BigDecimal minEcts = new BigDecimal(0);
		
		if (StringUtils.isNotBlank(bean.getAttributeAsString("ECTS_MIN"))) {
			minEcts = minEcts.add(new BigDecimal(bean.getAttributeAsString("ECTS_MIN")));
		}
		
		BigDecimal maxEcts = new BigDecimal(0);
		
		if (StringUtils.isNotBlank(bean.getAttributeAsString("ECTS_MAX"))) {
			maxEcts = maxEcts.add(new BigDecimal(bean.getAttributeAsString("ECTS_MAX")));
		}
		
		BigDecimal totalEcts = new BigDecimal(0);
		
		if (StringUtils.isNotBlank(bean.getAttributeAsString("TOTAL_ECTS"))) {
			totalEcts = totalEcts.add(new BigDecimal(bean.getAttributeAsString("TOTAL_ECTS")));
		}
		
		// PERCENTAGEMCOMPLETO is parsed for every calcFieldID, so each row needs a number in it.
		BigDecimal percentagem = new BigDecimal(bean.getAttributeAsString("PERCENTAGEMCOMPLETO"));
	
		if ("percentagem".equals(calcFieldID)) {
			StringBuffer buffer = new StringBuffer();
			
			buffer.append("<progress value=\"" + percentagem.toString() + "\" max=\"100\"></progress>&nbsp;" + percentagem.toString() + "%");
			
			return buffer.toString();
		} else if ("ects".equals(calcFieldID)) {
			StringBuffer buffer = new StringBuffer();
			
			buffer.append(totalEcts + " ");
			
			// At 100% or more, a total above the maximum (for example 65 against 60) shows the
			// warning icon, and any other total shows the positive icon; below 100% a spacer image
			// keeps the column aligned.
			if (percentagem.compareTo(new BigDecimal("100")) >= 0) {
				if (totalEcts.compareTo(maxEcts) > 0) {
					buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/popup_warning.png\"/>");
				} else {
					buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/positive.png\"/>");
				}
			} else {
				buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/spacer.gif\"/>");
			}
			
			return buffer.toString();
		} else if ("limiteEcts".equals(calcFieldID)) {
			StringBuffer buffer = new StringBuffer();
			
			// For example, a minimum of 30 and a maximum of 60 give " 30 - 60".
			buffer.append(" " + minEcts.toString() + " - " + maxEcts.toString() + "");
			
			return buffer.toString();
		} else if ("ucs".equals(calcFieldID)) {
			// For example, 4 units out of 6 in the area give "4 de 6"; a blank TOTAL_DISCIP gives
			// "-".
			if (StringUtils.isNotBlank(bean.getAttributeAsString("TOTAL_DISCIP"))) {
				BigDecimal totalDiscip = new BigDecimal(bean.getAttributeAsString("TOTAL_DISCIP"));
				BigDecimal totalArea = new BigDecimal(bean.getAttributeAsString("TOTAL_DISCIP_AREA"));
				
				return totalDiscip.toString() + " " + this.messages.get("de") + " " + totalArea.toString();
			} else {
				return "-";
			}
			
		} else if ("atualizacao".equals(calcFieldID)) {
			try {
				String dtActualizacaoStr = bean.getAttributeAsString("DTACTUALIZACAO");
				
				// The date is parsed and written back out in the same simple format; a blank
				// string, a null parse result or a ParseException all give "-".
				if (StringUtils.isNotBlank(dtActualizacaoStr)) {
					Date dtAtualizacao = DateUtils.stringToSimpleDate(dtActualizacaoStr);
					
					if (dtAtualizacao != null) {
						return DateUtils.simpleDateToString(dtAtualizacao);
					} else {
						return "-";
					}
				} else {
					return "-";
				}
			} catch (ParseException e) {
				e.printStackTrace();
				return "-";
			}
		}
		
		// An unrecognised calcFieldID gives an empty string, not "-".
		return "";
	}
	
}
