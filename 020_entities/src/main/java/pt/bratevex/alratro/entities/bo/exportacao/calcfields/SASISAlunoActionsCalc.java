/*
 * Grid calculated field for student rows that shows whether their data has already been sent.
 * getContributions adds a verLogEnvios JavaScript function to the page, and getValue emits links
 * that call it, so the function name must match in both. The function opens the send-log window
 * through funclogEnvioWindow and then reloads logEnvio_grid for the chosen candidature.
 */
package pt.bratevex.alratro.entities.bo.exportacao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class SASISAlunoActionsCalc extends AbstractCalcField {

	private Map<String, String>	messages;

	public SASISAlunoActionsCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		// Keeps whatever the parent class contributes and appends the script, so the function is
		// defined alongside the base contributions.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("verLogEnvios");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function verLogEnvios(numberCandidatura){\n");
		snippet.append("    funclogEnvioWindow();\n");
		// The number passed in from the link becomes the candidatura request parameter of the log
		// grid reload.
		snippet.append("    logEnvio_grid.getStore().reload({params: {candidatura: numberCandidatura}});\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		SasisAluno sasisAluno = (SasisAluno) record;
		// Only an exact "1" counts as sent; a null or any other attribute value falls through to
		// the unsent text.
		Boolean temEnvioDados = StringUtils.equals(sasisAluno.getAttributeAsString("temProcessoEnvio"), "1");

		if (temEnvioDados) {
			// The candidature number is placed unquoted in the JavaScript call, so candidature
			// 1234 gives javascript:verLogEnvios(1234).
			return TagLibUtils.getLink("javascript:verLogEnvios(" + sasisAluno.getNumberCandidatura() + ")", null, messages.get("enviado"), messages.get("enviado"), null, null);
		}

		// Unsent rows get fixed text with no link, not a value from the messages map.
		return "Por enviar"; // TODO i18n falta
	}

}
