/*
 * Renders grid columns for transition and course-unit rule rows held in a generic bean. 'filtros'
 * lists the filters that are set (period, active units, mandatory units and the FILTRO_A_S_CUR
 * value), joined by ' | '. 'calcValido' shows a pass icon, an error icon or nothing.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

public class SituacaoAlunoRegrasTransicaoEDisciplinasCalc extends AbstractCalcField {

	private Map<String ,String> messages;
	
	public SituacaoAlunoRegrasTransicaoEDisciplinasCalc(
			Map<String, String> stageMessages) {
		this.messages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes bean = (GenericBeanAttributes)record;
		String filtroPeriodo = bean.getAttributeAsString("FILTRO_PERIODO");
		boolean filtroAtivas = "S".equals(bean.getAttributeAsString("FILTRO_ATIVAS"));
		boolean filtroObrigatorias = "S".equals(bean.getAttributeAsString("FILTRO_OBRIGATORIAS"));
		// Checked for null below; a null value leaves this filter out of the list.
		Long filtroASCur  =  NumericUtils.toLong(bean.getAttributeAsString("FILTRO_A_S_CUR"));
		
		if ("filtros".equals(calcFieldID)) {
			List<String> filtrosList = new ArrayList<String>();
			if (StringUtils.isNotBlank(filtroPeriodo)) {
				// A non-blank period code is replaced by its description from the stored-procedure
				// helper.
				filtrosList.add(ALRATROStoredProcedures.getDescricaoPeriodo(filtroPeriodo));
			}

			if (filtroAtivas) {
				filtrosList.add(messages.get("filtraUCAtivas"));
			}
			if (filtroObrigatorias) {
				filtrosList.add(messages.get("filtraUCObrigatorias"));
			}
			if (filtroASCur != null) {
				 // Shown as label=value; for example, a value of 2 gives the 'filtroASCur' message
				 // followed by '=2'.
				 filtrosList.add(messages.get("filtroASCur") + "=" +  filtroASCur.toString());
			}
			// Filters appear in a fixed order: period, active units, mandatory units, then the
			// FILTRO_A_S_CUR value.
			return CollectionUtils.listToSeparatedString(filtrosList, " | ");
			
		} else if  ( "calcValido".equals(calcFieldID))   {
			// Three cases: 'S' gives the pass icon, 'N' gives the error icon, and any other value,
			// null included, gives no icon.
			if ("S".equals(bean.getAttributeAsString("VALIDO"))) {
  	           return "<img width=\"15\" src=\"img/positive.png\"> ";		
			} else
			  if ("N".equals(bean.getAttributeAsString("VALIDO"))) {
				return "<img width=\"15\" src=\"img/popup_error.png\"> ";					  
			  } else 
				  return "";
			}
		return "";
	}
}
