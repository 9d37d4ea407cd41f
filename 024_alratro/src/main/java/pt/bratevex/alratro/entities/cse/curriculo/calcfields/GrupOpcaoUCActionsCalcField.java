/*
 * Builds the action links for one Disopcao grid row: seven anchors whose hrefs call JavaScript
 * functions with the row's group and discipline codes. Each anchor's label comes from the messages
 * map given to the constructor, so that map must hold every key used below.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class GrupOpcaoUCActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public GrupOpcaoUCActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	/**
	 * Any record that is not a Disopcao fails this cast with ClassCastException. Codes are
	 * concatenated as they are, so a null code appears as the literal null in the script call, and
	 * a missing message key gives the text null as the label.
	 */
	protected List<String> getActions(Object record) throws ConfigurationException {

		Disopcao disopcao 			= (Disopcao)record;  
		Long codeGrupo              = disopcao.getId().getCodeGrupo();
		Long codeDisc               = disopcao.getId().getCodeDiscip();
		String peridosDisponiveis  	= disopcao.getCodeDurInscricao();
						
		List<String> list = new ArrayList<String>();
		list.add("<a href=\"javascript:abrirgrupoUCAreas(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.areas")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirgrupoUCRegrasInsc(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.regrasInscricao")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirgrupoUCEquivalencias(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.equivalencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirgrupoUCCorrespondencias(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.correspondencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirgrupoUCPrecedencias(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.precedencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirgrupoUCNotasEpocas(" + codeGrupo + "," + codeDisc + ");\">" + messages.get("grupoOpcaoUCActions.notasEpocas")
				+ "</a>");

		// This is the only link here with a third, quoted argument; when the enrolment duration
		// code is null, StringUtils.nvl sends none in its place.
		list.add("<a href=\"javascript:abrirgrupoUCEctsPeriodo(" + codeGrupo + "," + codeDisc + ",'" + StringUtils.nvl(peridosDisponiveis,"none") +"');\">" + messages.get("grupoOpcaoUCActions.ectsPeriodo")
				+ "</a>");

		return list;
	}

	public int getTotalVisibleActions(Object record) {
		return 2;
	}
}
