/*
 * Builds the HTML action links shown in a grid column for each curriculum model row, with labels
 * taken from the message map given at construction. The grid framework calls getActions with the
 * row object and getTotalVisibleActions to know how many links to show.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.curriculum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;

public class ModeloCurriculoActions extends AbstractActionCalcField {
	
	private Map<String, String> stageMessages;
	
	public ModeloCurriculoActions(Map<String,String> stageMessages) {
		super();
		this.stageMessages = stageMessages;
	}
	
	@Override
	protected List<String> getActions(Object objectRef) {
		// The row object must be a CurriculumModelos; the reset and upload links pass its id to a
		// page-side JavaScript function.
		CurriculumModelos modelo = (CurriculumModelos) objectRef;
		List<String> listaAccoes = new ArrayList<String>();
		
		try {
			listaAccoes.add(this.stageMessages.get("paramsActions") + ": <a href=\"#\" onclick=\"openModeloConfigs();\">" +  this.stageMessages.get("configParamsAction") + "</a> / " +
					 "<a href=\"#\" onclick=\"resetModeloConfigs(" + modelo.getId().toString() + ");\">" +  this.stageMessages.get("resetParamsAction") + "</a>");
			listaAccoes.add("<a href=\"#\" onclick=\"uploadNewTemplateForModelo(" +  modelo.getId().toString() + ");\">" +  this.stageMessages.get("uploadNewTemplate") + "</a>");
				
		} catch (Exception e) {
			// If building fails, for example on a null id, the stack trace is printed and the list
			// is returned holding only the links added before the failure.
			e.printStackTrace();
		}
		return listaAccoes;
	}

	@Override
	public int getTotalVisibleActions(Object objectRef) {
		// Fixed at two, matching the two entries getActions adds.
		return 2;
	}
	
}
