/*
 * Grid column that renders, for each ProcessosInt row, an edit icon linking to the stage named
 * stageName, with the row's id passed as the processId parameter.
 */
package pt.bratevex.alratro.entities.cxais.calcfields;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.alratro.model.rules.documentos.DocumentosFlow;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalheProcessoIntegracaoCalcField extends AbstractCalcField {

	private final IDIFSession session;

	DocumentosFlow documentosFlows;
	
	
	Map<String, String> stageMessages;
	
	private String stageName;

	public DetalheProcessoIntegracaoCalcField(Map<String, String> stageMessages, IDIFSession session, String stageName) {
		super();
		this.stageMessages = stageMessages;
		this.session = session;
		this.stageName = stageName;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * The target comes from TagLibUtils.getStageLink with the stage name and the query
	 * processId=<id>, e.g. processId=42 for id 42. The detalhe message serves as the image alt
	 * text and as the link title, and the link carries the class borderNone.
	 */
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		ProcessosInt processo = (ProcessosInt)record;
		
		String result = TagLibUtils.getLink(TagLibUtils.getStageLink(stageName, "", "processId="+processo.getId()), null, "<img src=\"img/icon_editdata_s.png\" alt=\""+stageMessages.get("detalhe")+"\">", stageMessages.get("detalhe"), null, "class=\"borderNone\"");
		
		return result;
	}

}
