/*
 * Renders a per-row "ver" link in a grid and contributes the JavaScript function that the link
 * calls. The function reads the first selected record of disciplinas_grid and copies its
 * discipline code into alunos_grid's proxy extraParams, along with any course, plan, branch and
 * class codes the record has. It then reloads that store and calls funcverAlunosInscritos. The
 * link only names the function by text, so getValue's output works only on a page that also
 * received the contribution from getContributions.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoVerAlunosCalcField extends AbstractCalcField {
	
	/**
	 * Supplies the "ver" label used as both link text and title; if the key is absent, both are
	 * null.
	 */
	Map<String, String> stageMessages;
	
	public AccaoVerAlunosCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
		// Extends the parent's contributions rather than replacing them, so whatever the base
		// calculated field emits is kept and the function definition is added after it.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		// The contribution id matches the JavaScript function name that the link in getValue
		// calls.
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("verAlunosInscritos");
		
		StringBuffer snippet = new StringBuffer();
		snippet.append("function verAlunosInscritos(){\n");
		// The link carries no row data, so the function takes its record from the grid's current
		// selection rather than from the row whose link was clicked.
		snippet.append("  var rec = disciplinas_grid.getSelectionModel().getSelection()[0].data;");
		
		// The discipline code is sent unconditionally; only the four codes below are optional.
		snippet.append(" alunos_grid.store.getProxy().extraParams.codeDiscip = rec.CDDISCIP;");
		
		// Optional keys are set only when the record defines them; keys set by an earlier call
		// are removed first, so they do not stay in extraParams if the next record lacks them.
		snippet.append(" delete alunos_grid.store.getProxy().extraParams.codeTurma;");
		snippet.append(" delete alunos_grid.store.getProxy().extraParams.codeCurso;");
		snippet.append(" delete alunos_grid.store.getProxy().extraParams.codePlano;");
		snippet.append(" delete alunos_grid.store.getProxy().extraParams.codeRamo;");
		snippet.append(" if (Ext.isDefined(rec.CDTURMA))");
		snippet.append("    alunos_grid.store.getProxy().extraParams.codeTurma = rec.CDTURMA;");
		
		snippet.append(" if (Ext.isDefined(rec.CDCURSO))");
		snippet.append("    alunos_grid.store.getProxy().extraParams.codeCurso = rec.CDCURSO;");
	
		snippet.append(" if (Ext.isDefined(rec.CDPLANO))");
		snippet.append("    alunos_grid.store.getProxy().extraParams.codePlano = rec.CDPLANO;");
	
		snippet.append(" if (Ext.isDefined(rec.CDRAMO))");
		snippet.append("    alunos_grid.store.getProxy().extraParams.codeRamo = rec.CDRAMO;");

		// The load is issued only after every parameter is set, so the request carries exactly
		// this record's codes.
		snippet.append(" alunos_grid.store.load();");
		
		// Ext store loads are asynchronous, so this call runs without waiting for the student data
		// to arrive.
		snippet.append("  funcverAlunosInscritos();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		return contributions;
	}

	@Override
	public String getOrderByField() {
		// Returns null because the column is computed entirely from fixed text and has no record
		// field to order by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "-";
		// The record is ignored, so every row gets an identical link and only the selection
		// decides which discipline's students are loaded.
		result = TagLibUtils.getLink("javascript:verAlunosInscritos()", null, stageMessages.get("ver"), stageMessages.get("ver"), null, null);
		return result;
	}

}
