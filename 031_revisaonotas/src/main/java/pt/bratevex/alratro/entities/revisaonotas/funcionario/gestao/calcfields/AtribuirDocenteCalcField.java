/*
 * Renders the grid column showing which teacher is assigned to a grade-review request, turning it
 * into a link that opens an assignment dialog when the rules allow assignment. getValue
 * HTML-escapes the assigned teacher's full name. If assignment is allowed it wraps the name, or a
 * placeholder message when no teacher is assigned, in a link to atribuirDocente(). If assignment
 * is not allowed it shows the plain name, or "-" when no teacher is assigned. The script from
 * getContributions filters the teacher store by the selected row's academic and class codes, then
 * opens the dialog once the store has loaded.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Calcfield que suporta a ação de atribuir docente ao pedido de revisão
 *
 */
public class AtribuirDocenteCalcField extends AbstractCalcField {

	/**
	 * Decides per row whether the assignment link is offered.
	 */
	RevisaoNotasRules revisaoNotasRules;
	Map<String,String> stageMessages;
	
	public AtribuirDocenteCalcField(Map<String,String> stageMessages, RevisaoNotasRules revisaoNotasRules){
		this.stageMessages = stageMessages;
		this.revisaoNotasRules = revisaoNotasRules;
	}
	
	/**
	 * Adds one script, atribuirDocente, to the base class contributions.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("atribuirDocente");
		StringBuffer snippet = new StringBuffer();
		
		snippet.append("function atribuirDocente(){\n");
		// Reads the first selected row, so the row whose link was clicked must be the selected
		// one.
		snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
		// Each extra parameter is sent with the next store load, narrowing the candidate teachers
		// to this year, term, subject and the student's class codes.
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeLectivo', rec.avaluno_id_codeLectivo);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeDuracao', rec.avaluno_id_codeDuracao);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeDiscip', rec.avaluno_id_codeDiscip);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaT', rec.avaluno_inscri_codeTurmaT);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaP', rec.avaluno_inscri_codeTurmaP);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaL', rec.avaluno_inscri_codeTurmaL);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaTP', rec.avaluno_inscri_codeTurmaTP);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaE', rec.avaluno_inscri_codeTurmaE);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaO', rec.avaluno_inscri_codeTurmaO);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaC', rec.avaluno_inscri_codeTurmaC);\n");
		snippet.append("  extvar_docenteAtribuir_store.proxy.setExtraParam('codeTurmaS', rec.avaluno_inscri_codeTurmaS);\n");
		// The dialog opens only inside the load callback, so it always shows the freshly filtered
		// list.
		snippet.append("  extvar_docenteAtribuir_store.load({callback: function (){\n");
		snippet.append("          funcatribuirDocenteDialog();\n");
		// Resets the combo's visible text to its placeholder so no earlier choice appears
		// selected.
		snippet.append("          extvar_docenteAtribuir.setRawValue(extvar_docenteAtribuir.emptyText);\n");
		snippet.append("      }});\n");
		snippet.append("}\n");
		
		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		return contributions;
	}
	
	/**
	 * Builds a property path from the class simple names with their first letters lowered, giving
	 * funcionarios.individuo.nameCompleto, so the column sorts by the assigned teacher's full
	 * name.
	 */
	@Override
	public String getOrderByField() {
		
		return StringUtils.toLowerFirstChar(Funcionarios.class.getSimpleName())+"."+
			   StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+
			   "nameCompleto";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
				
		// Stays "-" only when assignment is not allowed and no teacher is assigned.
		String result = "-";
		
		RevisaoNotas revisaoNotas = (RevisaoNotas) record;
			
		String nomeDocente = null;
		
		// Only an assigned teacher gives a name; otherwise nomeDocente stays null and the branches
		// below choose the fallback.
		if (revisaoNotas.getFuncionarios() != null) {
			nomeDocente = escapeHtml(revisaoNotas.getFuncionarios().getIndividuo().getNameCompleto());
		}
		
		if (revisaoNotasRules.canAtribuirDocenteRevisao(revisaoNotas)) {
			
			if (nomeDocente == null) {
				// With no teacher assigned, the link text becomes the assign message.
				nomeDocente = stageMessages.get("atribuirDocente");
			}

			// The subject code is placed in the call as an unquoted argument.
			result = TagLibUtils.getLink("javascript:atribuirDocente(" + revisaoNotas.getAvaluno().getId().getCodeDiscip() + ")", null, nomeDocente, nomeDocente, null, null);		
		} else if (nomeDocente != null) {
			result = nomeDocente;
		}
			
		return result; 
	}

	/**
	 * Replaces the five HTML-special characters with entities, for example a<b & "c" becomes
	 * a&lt;b &amp; &quot;c&quot;; null input returns null, and getValue relies on that to detect a
	 * missing name.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// Sized to the input length as a starting capacity; the builder grows when entities
		// lengthen the text.
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
