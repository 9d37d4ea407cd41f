/*
 * Computes the text of four derived columns in a candidate course-priority grid and supplies the
 * two browser functions its links call. getValue switches on calcFieldID, reads status, admission,
 * situation and course data from a Prioridade, and turns codes into labels from the messages map;
 * an unknown ID yields null. getContributions emits selecionarConjunto and
 * classificacoesMediaCurso, whose names must match the javascript: URLs built under mediaCalc.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class CursosCalcField extends AbstractCalcField {

    private IDIFContext context;
    private Map<String, String> messages;
    private Boolean dadosProtegidos;
    
    public CursosCalcField(IDIFContext context, Map<String, String> messages, Boolean dadosProtegidos) {
        this.context = context;
        this.messages = messages;
        this.dadosProtegidos = dadosProtegidos;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
        List<IDocumentContribution>     contributions = super.getContributions(tag, calcFieldID);
        JavaScriptDocumentContribution  jsDocumentContribution = new JavaScriptDocumentContribution("selecionarConjunto");

        StringBuffer snippet = new StringBuffer();
        // Sets idParaCalcMedia on the store proxy before load() so the request carries the chosen
        // row id, then opens the set-selection dialog.
        snippet.append("function selecionarConjunto(idParaCalcMedia) {\n");
        snippet.append("  var store = selectConjuntoCalcMediaGrid_grid.getStore();\n");
        snippet.append("  store.getProxy().extraParams.idParaCalcMedia = idParaCalcMedia;\n");
        snippet.append("  store.load();\n");
        snippet.append("  funcselectConjuntoCalcMedia();\n");        
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

        ((List) contributions).add(jsDocumentContribution);

        // classificacoesMediaCurso sends codeCurso and codeInstituicao with the grades request,
        // opens the dialog and shows the course name as its subtitle.
        jsDocumentContribution = new JavaScriptDocumentContribution("classificacoesMediaCurso");

        snippet.append("function classificacoesMediaCurso(codeCurso, codeInstituicao, nomeCurso) {\n");
        snippet.append("  var store = classificacoesMediaCursoGrid_grid.getStore();\n");
        snippet.append("  store.getProxy().extraParams.codeCurso = codeCurso;\n");
        snippet.append("  store.getProxy().extraParams.codeInstituicao = codeInstituicao;\n");
        snippet.append("  store.load();\n");
        snippet.append("  funcclassificacoesMediaCursoDialog();\n");
        snippet.append("  extvar_funcclassificacoesMediaCursoDialog.setSubTitle(nomeCurso);\n");       
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

        ((List) contributions).add(jsDocumentContribution);
        
        return contributions;
    }

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Prioridade registo = (Prioridade) record;
		String resultado = null;

		// For estadoCalc, "A" maps to apto and "N" to naoApto; any other status leaves the cell
		// null.
		if ("estadoCalc".equals(calcFieldID)) {
			if ("A".equals(registo.getEstado())) {
				resultado = messages.get("apto");	
			} else if ("N".equals(registo.getEstado())) {
				resultado = messages.get("naoApto");
			}
		}
		
		// A row without an admission code is not shown as admitted.
		if ("infoAdmissaoCalc".equals(calcFieldID) && "S".equals(String.valueOf(registo.getCodeAdmitido()))) {
			// Any value other than "N", null included, gets the manual-admission label. When
			// dataAdmissao is set, the date follows in brackets as label + " [" + date + "]".
			if ("N".equals(registo.getAdmitidoManualmente())) {
				resultado = messages.get("admitidoSeriacao");
			} else {
				resultado = messages.get("admitidoManualmente");
			}
			if (registo.getDataAdmissao() != null) {
				resultado += (" [" + DateUtils.simpleDateToString(registo.getDataAdmissao()) + "]");
			}
		}
		
		if ("situacaoCalc".equals(calcFieldID)		) {
			Long situacao = null;
			if (registo.getTableSituacao() != null) {
				situacao = registo.getTableSituacao().getCodeSituacao();
			}
			// A missing situation and code 1 both read as incluido, and 3 reads as excluido; any
			// other code gives null.
			if (situacao == null || situacao == 1l) {
				resultado = messages.get("incluido");	
			} else if (situacao == 3l) {
				resultado = messages.get("excluido");	
			}
		}
		
		if ("mediaCalc".equals(calcFieldID)) {
			resultado = "";
			
			// When dadosProtegidos is true, the calculate link and its " | " separator are left
			// out and the cell holds only the grades link. The flag is unboxed here and must not
			// be null.
			if (!dadosProtegidos)
				resultado +=
					TagLibUtils.getLink("javascript:selecionarConjunto('" + registo.getId().getIdAsString() + "')",	
							null, messages.get("mediaCalcularLink"), messages.get("mediaCalcular"), null, null) + " | ";

			// Course and institution codes go into the call unquoted as numeric arguments, while
			// the course name is escaped and wrapped in single quotes.
			resultado +=
				TagLibUtils.getLink("javascript:classificacoesMediaCurso(" + 
				registo.getId().getCodeCurso() + ", " + registo.getId().getCodeInstituic() + ", '" + 
						escapeJavaScript(registo.getCursoInstituic().getCursoCand().getNameCurso()) + "')",		
		                    null, messages.get("mediaLink"), messages.get("mediaTitulo"), null, null);
		}
		
		return resultado;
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

}
