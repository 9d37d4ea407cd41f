/*
 * Gives each candidate pre-requisite group row a link that loads and shows that group's
 * pre-requisites, plus the consultarPreRequisitosGrupo function the link calls. getActions builds
 * the link from the GruposCand record, and getContributions emits the function under the same
 * name.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.GruposCand;
import pt.bratevex.utils.config.ConfigurationException;

public class GruposPreRequisitosCalcField extends AbstractActionCalcField {
	
	private IDIFContext 		context;
    private Map<String,String> 	messages;
	
	public GruposPreRequisitosCalcField(IDIFContext context, Map<String,String> messages) {		
		this.context = context;
        this.messages = messages;		
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		List<String>	actions = new ArrayList<String>();

		GruposCand registo = (GruposCand) record;
        
		// School year, candidate and group codes are written unquoted as numeric arguments. Only
		// the group description is escaped and quoted, and it becomes the dialog subtitle.
		actions.add(TagLibUtils.getLink("javascript:consultarPreRequisitosGrupo(" + registo.getCandidatos().getId().getCodeLectivo() + ", " + 
				registo.getCandidatos().getId().getCodeCandidato() + ", " + registo.getTableGrupoPr().getCodeGrupoPr() + ", '" + 
				escapeJavaScript(registo.getTableGrupoPr().getDescGrupoPr()) + "')",		
                    null, messages.get("preRequisitos"), messages.get("documentos"), null, null));
		
		return actions;
	}

	private static String escapeJavaScript(Object value) {
		String text = String.valueOf(value);
		StringBuilder result = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '%'
					|| c == 0x2028 || c == 0x2029)
				result.append(String.format("\\u%04x", (int) c));
			else
				result.append(c);
		}
		return result.toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		//$$ consultarPreRequisitosGrupo
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("consultarPreRequisitosGrupo");
		
		StringBuffer snippet = new StringBuffer();
		// Puts the three codes on the store proxy as extraParams before load() so the request
		// carries them, then opens the dialog and sets its subtitle to the group description. The
		// request parameter is spelled codeLetivo, unlike the getter getCodeLectivo.
		snippet.append("function consultarPreRequisitosGrupo(codeLetivo, codeCandidato, codeGrupo, descGrupo) {\n");
		snippet.append("  var store = preRequisitosGrid_grid.getStore();\n");
		snippet.append("  store.getProxy().extraParams.codeLetivo = codeLetivo;\n");
		snippet.append("  store.getProxy().extraParams.codeCandidato = codeCandidato;\n");
		snippet.append("  store.getProxy().extraParams.codeGrupo = codeGrupo;\n");
		snippet.append("  store.load();\n");		
		snippet.append("  funcpreRequisitosDialog();\n");	
		snippet.append("  extvar_funcpreRequisitosDialog.setSubTitle(descGrupo);\n");		
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		((List) contributions).add(jsDocumentContribution);

		return contributions;
	}

}
