/*
 * Renders the justification cell of the enrolment list as a link that opens the justification text
 * in a dialog, or as "-" when the record has none. getContributions adds the showJustificacao
 * browser function, which writes the text into the element conteudoJustificacao and calls
 * funcjustificacaoDialog. getValue passes each record's text to that function as its argument.
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe para Justificação num MinhasEpocas(ConsultaInscricoes)
 */
public class JustificacaoCalcField extends AbstractCalcField {

	private Map<String, String> stageMessages;

	public JustificacaoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {

		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("justificacaoContrib");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function showJustificacao(descJustificacao){\n");
		// htmlEncode turns any markup in the text into plain characters before it is written to
		// innerHTML.
		snippet.append("    Ext.get('conteudoJustificacao').dom.innerHTML = Ext.util.Format.htmlEncode(descJustificacao);\n");
		snippet.append("    funcjustificacaoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	public Map<String, String> getStageMessages() {
		return stageMessages;
	}

	public void setStageMessages(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String resultado = "-";

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		String justificacao = generic.getAttributeAsString("Justificacao");

		// A blank or absent justification leaves the cell as "-".
		if (!StringUtils.isBlank(justificacao)) {
			// Escape quotes so the text stays inside the JavaScript string literal
			String justificacaoJs = justificacao.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\x22");
			// Backslashes are doubled first so the backslashes added for quotes are not doubled
			// again; e.g. d'ali becomes d\'ali inside javascript:showJustificacao('...'), and a
			// double quote becomes \x22.
			resultado = TagLibUtils.getLink("javascript:showJustificacao('"+justificacaoJs+"');",
												null,
												stageMessages.get("justificacao"),
												stageMessages.get("justificacao"),
												null,
												"class=\"borderNone\"");
		}

		return resultado;
	}

}
