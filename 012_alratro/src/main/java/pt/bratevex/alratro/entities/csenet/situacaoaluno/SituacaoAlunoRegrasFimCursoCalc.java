/*
 * Renders two grid columns from a generic bean row of end-of-course rule results. One is a ' |
 * '-joined list of active filters. The other is an HTML progress bar with the completion
 * percentage and a pass or error icon chosen by VALIDO.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

public class SituacaoAlunoRegrasFimCursoCalc extends AbstractCalcField {

	private Map<String ,String> messages;
	
	public SituacaoAlunoRegrasFimCursoCalc(Map<String, String> stageMessages) {
		this.messages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes bean = (GenericBeanAttributes)record;
		boolean filtroAtivas = "S".equals(bean.getAttributeAsString("FILTRO_ATIVAS"));
		String valido = bean.getAttributeAsString("VALIDO");
		// A null PERCENTAGEM becomes '00', which parses to 0, and '75' becomes '075', which parses
		// to 75; a sign or a decimal point makes parseLong throw.
		Long percentagem = Long.parseLong("0"+StringUtils.nvl(bean.getAttributeAsString("PERCENTAGEM"),"0"));
		
		if ("filtros".equals(calcFieldID)) {
			List<String> filtrosList = new ArrayList<String>();
			if (filtroAtivas) {
				// This is the only filter listed; when it is off, the list is empty.
				filtrosList.add(messages.get("filtraUCAtivas"));
			}
			
			return CollectionUtils.listToSeparatedString(filtrosList, " | ");

		} else if ("percentagem".equals(calcFieldID)) {
			StringBuffer buffer = new StringBuffer();
			// The bar's max is 100, so the value reads as a percentage: 75 draws a three-quarter
			// bar next to '75%'.
			buffer.append("<progress value=\""+percentagem+"\" max=\"100\"></progress>&nbsp;<span class='width30'>"+percentagem+"%</span>&nbsp;");
			// Any VALIDO other than 'S', null included, shows the error icon.
			if ("S".equals(valido)) {
				buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/positive.png\"/>");
			} else {
				buffer.append("<img class=\"leftPad10 valign\" width=\"25\" src=\"img/popup_error.png\"/>");
			}
			return buffer.toString();
		}
		return "";
	}
}
