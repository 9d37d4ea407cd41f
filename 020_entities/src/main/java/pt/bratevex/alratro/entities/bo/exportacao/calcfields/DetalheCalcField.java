/*
 * Grid calculated field that turns each process record into a search-icon link to the
 * DetalheSASISProcesso stage, passing the record's id as processId. The "detalhe" message is used
 * both as the image alt text and as the next link argument.
 */
package pt.bratevex.alratro.entities.bo.exportacao.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.bo.exportacao.DetalheSASISProcesso;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalheCalcField extends AbstractCalcField {

	Map<String, String> stageMessages;

	public DetalheCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		SasisProcesso processo = (SasisProcesso) record;
		// The stage name is taken from the class's simple name, so renaming that class changes the
		// target stage; a process with id 42 yields the parameter string "processId=42".
		String result = TagLibUtils.getLink(TagLibUtils.getStageLink(DetalheSASISProcesso.class.getSimpleName(), "", "processId=" + processo.getId()), null, "<img src=\"img/icon_search_s.png\" alt=\""
				+ stageMessages.get("detalhe") + "\">", stageMessages.get("detalhe"), null, "class=\"borderNone\"");

		return result;
	}

}
