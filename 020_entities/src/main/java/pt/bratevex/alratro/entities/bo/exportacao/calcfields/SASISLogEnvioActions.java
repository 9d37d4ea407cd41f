/*
 * Grid calculated field that turns each send-log record into a link to the DetalheSASISProcesso
 * stage for the process that send belongs to. The "consultarProcesso" message is used as the link
 * text and as the next argument.
 */
package pt.bratevex.alratro.entities.bo.exportacao.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.utils.config.ConfigurationException;

public class SASISLogEnvioActions extends AbstractCalcField {

	Map<String, String>	messages;

	public SASISLogEnvioActions(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		SasisEnvio sasisEnvio = (SasisEnvio) record;
		// The stage name is a literal here, where DetalheCalcField derives it from the class name;
		// process id 7 gives page?stage=DetalheSASISProcesso&processId=7.
		return TagLibUtils.getLink("page?stage=DetalheSASISProcesso&processId=" + sasisEnvio.getSasisProcessoId(), null, messages.get("consultarProcesso"), messages.get("consultarProcesso"), null, null);
	}

}
