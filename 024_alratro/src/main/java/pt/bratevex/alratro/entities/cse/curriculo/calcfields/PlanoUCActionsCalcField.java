/*
 * Builds seven action links for a grid row whose record is a PlandiscAtrib. Each link is a
 * JavaScript call that identifies the UC by plan, branch and discipline codes plus its escaped
 * description. The codes and the description are read once from the wrapped Plandisc and reused in
 * every href, and the labels come from the injected messages map.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class PlanoUCActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public PlanoUCActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	protected List<String> getActions(Object record) throws ConfigurationException {
		
		// The links are built from the Plandisc that the record wraps. Any other record type fails
		// the cast, and a null Plandisc or a missing discipline row fails on first access.
		Plandisc planDisc 			= ((PlandiscAtrib)record).getPlandisc();  
		Long codeDisc               = planDisc.getId().getCodeDiscip();
		Long codeRamo               = planDisc.getId().getCodeRamo();
		Long codePlano              = planDisc.getId().getCodePlano();
		String peridosDisponiveis  	= planDisc.getCodeDurInscricao();
		// The description is escaped for JavaScript because it is placed inside a single-quoted
		// string literal in the href; quotes in a name would otherwise break the call. It is then
		// escaped for HTML because the href is a double-quoted attribute.
		String descDiscip			= HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(planDisc.getTableDiscip().getDescDiscip()));
						
		List<String> list = new ArrayList<String>();
		// The argument order is plan, branch, discipline, then the quoted description, and every
		// link below passes them in this same order.
		list.add("<a href=\"javascript:abrirucAreas(" + codePlano + "," + codeRamo + "," + codeDisc + ",'" + descDiscip + "');\">" + messages.get("ucActions.areas")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirRegrasInsc(" + codePlano + "," + codeRamo + "," + codeDisc + ",'" + descDiscip + "');\">" + messages.get("ucActions.regrasInscricao")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirUCEquivalencias(" + codePlano + "," + codeRamo + "," + codeDisc + ",'" + descDiscip + "');\">" + messages.get("ucActions.equivalencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirUCCorrespondencias(" + codePlano + "," + codeRamo + "," + codeDisc + ",'" + descDiscip + "');\">" + messages.get("ucActions.correspondencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirUCPrecedencia(" + codePlano + "," + codeRamo + "," + codeDisc + ",'" + descDiscip + "');\">" + messages.get("ucActions.precedencias")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirUCNotasEpocas(" + codePlano + "," + codeRamo + "," + codeDisc + ",'"  + descDiscip + "');\">" + messages.get("ucActions.notasEpocas")
				+ "</a>");

		// The enrolment duration code is added as a fifth, quoted argument, with none sent in
		// place of null.
		list.add("<a href=\"javascript:abrirUCEctsPeriodo(" + codePlano + "," + codeRamo + "," + codeDisc + ",'"  + descDiscip + "','" + StringUtils.nvl(peridosDisponiveis,"none") +"');\">" + messages.get("ucActions.ectsPeriodo")
				+ "</a>");

		return list;
	}

	public int getTotalVisibleActions(Object record) {
		return 2;
	}
}
