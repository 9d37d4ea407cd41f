/*
 * Renders a grid column that, for each work record, shows a link opening the GerirTrabalhoEpoca
 * stage in a new window, passing the work's id.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.UcTrabalho;
import pt.bratevex.utils.config.ConfigurationException;

public class GerirTrabalhoEpocaCalcField extends AbstractCalcField {

	Map<String, String> stageMessages;

	public GerirTrabalhoEpocaCalcField(Map<String, String> stageMessages) {
		super();

		this.stageMessages = stageMessages;
	}

	/**
	 * Returning null gives this column no sort field.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		// Records must be UcTrabalho, or the cast fails. The link text and title both come from
		// the gerirtrabalhoepoca message.
		UcTrabalho trabalho = (UcTrabalho) record;

		return TagLibUtils.getLink("page?stage=" + GerirTrabalhoEpoca.class.getSimpleName() + "&idTrabalho=" + trabalho.getId(), null, stageMessages.get("gerirtrabalhoepoca"), stageMessages.get("gerirtrabalhoepoca"), null, null, "_blank", false);
	}

}
