/*
 * Renders a grid column with a link that calls the client function forumEpoca for one class of a
 * discipline. The link is built from the year, period, discipline and class codes. These come from
 * either a generic query row or an Avaturma record, and the link's text and title come from the
 * stage messages.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.config.ConfigurationException;

public class ForumsEpocaCalcField extends AbstractCalcField
{
	Map<String, String> stageMessages;	
	
	public ForumsEpocaCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		// Returning null gives the grid no field to sort this column by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {
		
		String codeLetivo = null;
		String codeDuracao = null;
		String codeDiscip = null;
		String codeTurma = null;
		
		// Generic rows supply the codes as CD_ columns; any other record is cast to Avaturma, so a
		// record of another type throws ClassCastException.
		if (record instanceof GenericBeanAttributes) {
			
			GenericBeanAttributes attributes = (GenericBeanAttributes) record;
			
			codeLetivo  = attributes.getAttributeAsString("CD_LECTIVO");
			codeDuracao = attributes.getAttributeAsString("CD_DURACAO");
			codeDiscip = attributes.getAttributeAsString("CD_DISCIP");
			codeTurma =  attributes.getAttributeAsString("CD_TURMA");
		}
		else {
			Avaturma registo = (Avaturma) record;
			
			codeLetivo = registo.getId().getCodeLectivo();
			codeDuracao = registo.getId().getCodeDuracao();
			codeDiscip = registo.getId().getCodeDiscip().toString();
			codeTurma = registo.getId().getCodeTurma();
		}
		
		// The discipline code goes unquoted, as a number, while the other codes are quoted
		// strings; the "foruns" message serves as both link text and title.
		return TagLibUtils.getLink("javascript:forumEpoca('" + codeLetivo + "','" + codeDuracao + "'," + codeDiscip + ",'" + codeTurma + "')", null, stageMessages.get("foruns"), stageMessages.get("foruns"), null, null);
	}

}
