/*
 * Builds eight action links for a Ramos grid row, each a JavaScript call that takes only the
 * branch code from the record's id. Labels come from the injected messages map, so each
 * ramoActions key must be present or the anchor text reads null.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.utils.config.ConfigurationException;

public class RamoActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public RamoActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	protected List<String> getActions(Object record) throws ConfigurationException {

		// Any record that is not a Ramos fails this cast before any link is built; the branch code
		// is then read again from the id for each link.
		Ramos ramo 			= (Ramos)record;  
								
		List<String> list = new ArrayList<String>();
		list.add("<a href=\"javascript:abrirAssocRamosPlanAdic(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.planosAdicionais")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirSuplementoDiploma(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.suplementoDiploma")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirRamosCcusto(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.centroCursos")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirClassificacaoAnalitica(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.classificacaoAnalitica")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirAreas(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.areas")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirEquivalenciasASCurCreditos(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.equivalenciasASCurCreditos")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirConfiguracaoRegrasFimCurso(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.fimCurso")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirControleDialog(" + ramo.getId().getCodeRamo() + ");\">" + messages.get("ramoActions.transicaoAno")
				+ "</a>");

		return list;
	}

	/**
	 * A fixed 2 whatever the record, independent of the eight links built above.
	 */
	public int getTotalVisibleActions(Object record) {
		return 2;
	}
}
