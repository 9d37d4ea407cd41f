/*
 * Builds the per-row action links of a candidate documents grid and the browser functions behind
 * them. getActions reads a DocCand and, unless dadosProtegidos is set, offers accept, reject,
 * validate or invalidate links based on its delivered, accepted and valid flags. The observations
 * and notes links are added for every row. getContributions emits the six functions those
 * javascript: URLs call. Each function copies its arguments into form fields by element id and
 * then opens a dialog, so the function names and ids on both sides must stay in step.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.DocCand;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class DocumentosCalcField extends AbstractActionCalcField {

    private Map<String, String> stageMessages;
    private ISIGESInstance alratro;
    private Boolean dadosProtegidos;
    private final String SEPARADOR_ACCOES = " | ";

    public DocumentosCalcField(Map<String, String> stageMessages, ISIGESInstance alratro,
    		Boolean dadosProtegidos) {
        this.stageMessages = stageMessages;
        this.alratro = alratro;
        this.dadosProtegidos = dadosProtegidos;
        // A row can get up to five links: three review links when the document is accepted but
        // validity is still blank, plus the two editing links that are always added.
        totalVisibleActions = 3;
    }
    
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		List<String> listaAccoes = new ArrayList<String>();
		DocCand registo = (DocCand) record;

		if (!dadosProtegidos) {
			// Aceitar
			if ("S".equals(registo.getEntregue())) 
			{
				// Review links appear only for delivered documents. A blank or "N" acceptance
				// offers just the accept link; any other acceptance value moves on to the
				// validation choices.
				if (StringUtils.isBlank(registo.getAceite()) || "N".equals(registo.getAceite())) {
					listaAccoes.add(TagLibUtils.getLink("javascript:aceitarDoc(" + registo.getId().getCodeDocumento() + ")",
		                    null, stageMessages.get("aceitarDoc"), stageMessages.get("aceitarDoc"), null, null));
				} else {
					// While validity is blank or "N", the document can be un-accepted or
					// validated. The invalidate link is also offered only while valido is blank,
					// since "N" already means not valid. Example: aceite "S" with blank valido
					// gives three review links, and with valido "N" gives two.
					if (StringUtils.isBlank(registo.getValido()) || "N".equals(registo.getValido())){
						listaAccoes.add(TagLibUtils.getLink("javascript:naoAceitarDoc(" + registo.getId().getCodeDocumento() + ")",
			                    null, stageMessages.get("naoAceitarDoc"), stageMessages.get("naoAceitarDoc"), null, null));
						listaAccoes.add(TagLibUtils.getLink("javascript:validarDoc(" + registo.getId().getCodeDocumento() + ")",
			                    null, stageMessages.get("validarDoc"), stageMessages.get("validarDoc"), null, null));

						if(StringUtils.isBlank(registo.getValido())){
							listaAccoes.add(TagLibUtils.getLink("javascript:naoValidarDoc(" + registo.getId().getCodeDocumento() + ")",
				                    null, stageMessages.get("naoValidarDoc"), stageMessages.get("naoValidarDoc"), null, null));
						}
					} else {
						// Once valido holds any value other than blank or "N", only invalidation
						// remains.
						listaAccoes.add(TagLibUtils.getLink("javascript:naoValidarDoc(" + registo.getId().getCodeDocumento() + ")",
			                    null, stageMessages.get("naoValidarDoc"), stageMessages.get("naoValidarDoc"), null, null));
					}
				}
			} 
		}
        // The stored observations are escaped into a single-quoted argument so the dialog receives
        // them. With dadosProtegidos true, these two links are the only ones on the row.
        listaAccoes.add(TagLibUtils.getLink("javascript:editarObsDoc(" + registo.getId().getCodeDocumento() + ", '" 
        		+ escapeJavaScript(registo.getAttributeAsString("observacoes")) + "')",
                null, stageMessages.get("editarObsDoc"), stageMessages.get("editarObsDocHint"), null, null));
		// Note text, note date and read flag are each read as strings and escaped separately into
		// their own quoted argument.
		listaAccoes
				.add(TagLibUtils.getLink("javascript:editarNotasDoc(" + registo.getId().getCodeDocumento() + ", '"
						+ escapeJavaScript(registo.getAttributeAsString("nota")) + "', '"
						+ escapeJavaScript(registo.getAttributeAsString("dateNota"))
						+ "', '" + escapeJavaScript(registo.getAttributeAsString("notaLida")) + "')", null,
						stageMessages.get("editarNotasDoc"), stageMessages.get("editarNotasDocHint"), null, null));
		
		return listaAccoes;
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
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
        List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

        JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("editarObsDoc");
        StringBuffer snippet = new StringBuffer();
        // The code and observations are written into the codDocObs and obsDocumento fields before
        // the dialog is opened.
        snippet.append("function editarObsDoc(codeDoc, observacoes){\n");
        snippet.append("    Ext.get('codDocObs').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('obsDocumento').dom.value = observacoes;\n");
        snippet.append("    funceditarObsDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);

        jsDocumentContribution = new JavaScriptDocumentContribution("editarNotasDoc");
        snippet = new StringBuffer();
        snippet.append("function editarNotasDoc(codeDoc, notas, dataNota, notaLida){\n");
        snippet.append("    Ext.get('codDocNotas').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('notasDocumento').dom.value = notas;\n");
        snippet.append("    Ext.get('dataNota').dom.value = dataNota;\n");
        snippet.append("    Ext.get('notaLida').dom.value = notaLida;\n");
        snippet.append("    funceditarNotasDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);

        jsDocumentContribution = new JavaScriptDocumentContribution("aceitarDoc");
        snippet = new StringBuffer();
        // Accept and validate write 'S' into their action field, while the not-accept and
        // not-validate functions write 'N'. Each of the four uses its own field ids and dialog, so
        // no two actions share one form.
        snippet.append("function aceitarDoc(codeDoc){\n");
        snippet.append("    Ext.get('codDocAceitar').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('acaoAceitar').dom.value = 'S';\n");
        snippet.append("    funcaceitarDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);

        jsDocumentContribution = new JavaScriptDocumentContribution("naoAceitarDoc");
        snippet = new StringBuffer();
        snippet.append("function naoAceitarDoc(codeDoc){\n");
        snippet.append("    Ext.get('codDocNAceitar').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('acaoNAceitar').dom.value = 'N';\n");
        snippet.append("    funcnaoAceitarDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);
      
        jsDocumentContribution = new JavaScriptDocumentContribution("validarDoc");
        snippet = new StringBuffer();
        snippet.append("function validarDoc(codeDoc){\n");
        snippet.append("    Ext.get('codDocValidar').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('acaoValidar').dom.value = 'S';\n");
        snippet.append("    funcvalidarDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);

        jsDocumentContribution = new JavaScriptDocumentContribution("naoValidarDoc");
        snippet = new StringBuffer();
        snippet.append("function naoValidarDoc(codeDoc){\n");
        snippet.append("    Ext.get('codDocNValidar').dom.value = codeDoc;\n");
        snippet.append("    Ext.get('acaoNValidar').dom.value = 'N';\n");
        snippet.append("    funcnaoValidarDocDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        ((List) contributions).add(jsDocumentContribution);
        

        return contributions;
    }

	@Override
	public String getOrderByField() {
		return null;
	}

}
