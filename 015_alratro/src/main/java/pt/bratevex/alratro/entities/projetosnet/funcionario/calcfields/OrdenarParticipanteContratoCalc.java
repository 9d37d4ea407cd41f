/*
 * Builds a grid cell with down and up ordering links for a contract participant row, and supplies
 * the JavaScript function that those links call. getContributions adds a page function,
 * ordenarParticipante, which finds the row's record in the contract participants grid store and
 * writes the chosen direction into its ordenar_participante field. getValue builds links that pass
 * the record's id and a direction of '-1' or '+1' to that function. The function name and argument
 * order must stay the same in both methods.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;
import pt.bratevex.utils.config.ConfigurationException;

public class OrdenarParticipanteContratoCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String> messages;

	public OrdenarParticipanteContratoCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	public List<IDocumentContribution> getContributions(
			IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
		// Keeps the parent class's contributions and adds the script to that same list.
		List<IDocumentContribution> contributions = super.getContributions(tag,
				calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"ordenarParticipante");

		StringBuffer snippet = new StringBuffer();
		snippet.append("function ordenarParticipante(id, valor)\n"); //$NON-NLS-1$
		snippet.append("{\n"); //$NON-NLS-1$

		// The id arrives as a quoted string from the link, so parseInt converts it to the number
		// the store indexes by.
		snippet
				.append("  var record = extvar_contratoParticipantesGrid_store.getById(parseInt(id));\n"); //$NON-NLS-1$

		// beginEdit and endEdit wrap the set so the store sees the change as one edit.
		snippet.append("  record.beginEdit();\n"); //$NON-NLS-1$
		snippet.append("  record.set('ordenar_participante', valor);\n"); //$NON-NLS-1$
		snippet.append("  record.endEdit();\n"); //$NON-NLS-1$

		snippet.append("}\n"); //$NON-NLS-1$

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";
		ContParticipante participante = (ContParticipante) record;

		String id = participante.getAttributeAsString("id");
		String valorOrdem = participante.getAttributeAsString("ordem");

		result += TagLibUtils.getLink("javascript:ordenarParticipante('" + id + "', '-1')",
				"DOWN",
				"<img src=\"img/icon_ordenar_down.png\"/>",
				"", "class=\"borderNone\"", "");

        // Only an ordem of exactly "0" hides the up link. Any other value, including null, shows
        // it after a space.
        if (!"0".equals(valorOrdem)) {
			result += " "
					+ TagLibUtils.getLink("javascript:ordenarParticipante('" + id
									+ "', '+1')", "UP",
							"&nbsp;<img src=\"img/icon_ordenar_up.png\"/>",
							"", "class=\"borderNone\"", "");
		}

		return result;
	}

}
