/*
 * Builds the admission and course-situation action links for each candidate course-priority row in
 * a grid, and the browser functions those links call. getActions reads the record as a Prioridade
 * and queries the data set for an admission elsewhere. It then adds at most one admit or remove
 * link and, when situation management is on, exactly one include or exclude link. getContributions
 * emits admitirCandidato, removerAdmissao, incluirCursoSeriacao and excluirCursoSeriacao, whose
 * names must match the javascript: URLs built in getActions. The flags and codes are fixed by the
 * constructor and shared by every row.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.utils.config.ConfigurationException;

public class CursosAcoesCalcField extends AbstractActionCalcField {

	private Long				codeSituacao;
	private Long				codeRegCand;
	private IDIFContext			context;
    private Map<String,String>	messages;
    private Boolean permiteAdmitir;
    private Boolean gestaoSituacaoCursos;
	
	/**
	 * Each flag string becomes true only for exactly "S"; null or any other value, such as "s",
	 * turns that feature off.
	 */
	public CursosAcoesCalcField(IDIFContext context, Map<String,String> messages, Long codeSituacao, Long codeRegCand, String permiteAdmitir, String gestaoSituacaoCursos) {
		this.context = context;
        this.messages = messages;
    	this.codeSituacao = codeSituacao;
    	this.codeRegCand = codeRegCand;
    	this.permiteAdmitir = ("S".equals(permiteAdmitir));
    	this.gestaoSituacaoCursos = ("S".equals(gestaoSituacaoCursos));
    	// Two is the most links getActions can add for one row: one admission link plus one of the
    	// mutually exclusive include and exclude links.
    	totalVisibleActions = 2;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		List<String>	actions = new ArrayList<String>();

		Prioridade registo = (Prioridade) record;
		
		Boolean admitido = false;
		try {
			// True when any Prioridade row of the same school year and candidate has uci "N" and
			// codeAdmitido "S"; the candidate code is compared in its String form. The query runs
			// once per grid row.
			admitido = !Prioridade.getDataSetInstance().query()
					.equals(Prioridade.FK().id().CODELECTIVO(), registo.getId().getCodeLectivo())
					.equals(Prioridade.FK().id().CODECANDIDATO(), String.valueOf(registo.getId().getCodeCandidato()))
					.equals("uci", "N")
					.equals("codeAdmitido", "S")
					.asList().isEmpty();
		} catch (DataSetException e) {
			// On a data-set failure the error is only printed and admitido stays false, so the row
			// is handled as not yet admitted.
			e.printStackTrace();
		}
		
		// Permite admitir candidatos?
		if (permiteAdmitir) {
			if (!admitido) {
				// O candidato ainda não esta admitido algures (campo uci)
				// Apenas se o candidato tiver a situacao "Incluido" podera ser admitido.
				if ("A".equals(registo.getEstado()) && 
						(registo.getTableSituacao() == null || registo.getTableSituacao().getCodeSituacao() == 1l)) {
					// The argument packs row id, registration code and target flag as
					// id:codeRegCand:S; the remove link below has the same shape ending in :N.
					actions.add(TagLibUtils.getLink("javascript:admitirCandidato('" + registo.getId().getIdAsString() + ":" + codeRegCand + ":S')",	
		                    null, messages.get("admitirLink"), messages.get("admitir"), null, null));
				}
			} else {
				actions.add(TagLibUtils.getLink("javascript:removerAdmissao('" + registo.getId().getIdAsString() + ":" + codeRegCand + ":N')",	
	                    null, messages.get("removerAdmissaoLink"), messages.get("removerAdmissao"), null, null));
			}
		}
		
		// Gestao de Situacao dos Cursos
		if (gestaoSituacaoCursos) {
			// Apenas permite alterar a situacao se a situacao do candidato for diferente de 4, 5 e 6
			if (codeSituacao != 4l && codeSituacao != 5l && codeSituacao != 6l) {
				// Permite incluir curso (transicao de qualquer situacao para incluido)
				if (registo.getTableSituacao() != null && registo.getTableSituacao().getCodeSituacao() != 1l) {
					// Offered only for a non-null situation other than 1, while the next test
					// covers null or 1, so exactly one of include or exclude appears. The
					// codeSituacao test above unboxes the Long, so it must be non-null while this
					// feature is enabled.
					actions.add(TagLibUtils.getLink("javascript:incluirCursoSeriacao('" + registo.getId().getIdAsString() + "')",	
		                    null, messages.get("incluirLink"), messages.get("incluir"), null, null));
				}
				// Permite excluir curso (transicao de incluido para excluido)
				if (registo.getTableSituacao() == null || registo.getTableSituacao().getCodeSituacao() == 1l) {
					// A missing situation counts as 1 here, matching how situacaoCalc labels such
					// a row as included.
					actions.add(TagLibUtils.getLink("javascript:excluirCursoSeriacao('" + registo.getId().getIdAsString() + "')",	
		                    null, messages.get("excluirLink"), messages.get("excluir"), null, null));
				}
			}
		}
        
		return actions;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		
		//$$ admitirCandidato
		JavaScriptDocumentContribution	jsDocumentContribution = new JavaScriptDocumentContribution("admitirCandidato");
		
		StringBuffer snippet = new StringBuffer();
		// admitirCandidato and removerAdmissao both forward the packed id unchanged to
		// admissaoCursofunc, which the page must define; the trailing S or N in the id is what
		// separates admitting from removing.
		snippet.append("function admitirCandidato(id) {\n");
		snippet.append("  admissaoCursofunc({\"id\": id});\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		((List) contributions).add(jsDocumentContribution);
		
		//$$ removerAdmissao
		jsDocumentContribution = new JavaScriptDocumentContribution("removerAdmissao");
		
		snippet = new StringBuffer();
		snippet.append("function removerAdmissao(id) {\n");
		snippet.append("  admissaoCursofunc({\"id\": id});\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		((List) contributions).add(jsDocumentContribution);
		
		//$$ incluirCursoSeriacao
		jsDocumentContribution = new JavaScriptDocumentContribution("incluirCursoSeriacao");
		
		snippet = new StringBuffer();
		snippet.append("function incluirCursoSeriacao(id) {\n");
		// Only the client-side record in extvar_cursosGrid_store changes: null marks the course as
		// included, and excluirCursoSeriacao below sets 3 instead. beginEdit and endEdit group the
		// change into one record update.
		snippet.append("  var record = extvar_cursosGrid_store.data.getByKey(id);\n");
		snippet.append("  record.beginEdit();\n");
		snippet.append("  record.set('tableSituacao_codeSituacao', null);\n");
		snippet.append("  record.endEdit();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		((List) contributions).add(jsDocumentContribution);
		
		//$$ excluirCursoSeriacao
		jsDocumentContribution = new JavaScriptDocumentContribution("excluirCursoSeriacao");
		
		snippet = new StringBuffer();
		snippet.append("function excluirCursoSeriacao(id) {\n");
		snippet.append("  var record = extvar_cursosGrid_store.data.getByKey(id);\n");
		snippet.append("  record.beginEdit();\n");
		snippet.append("  record.set('tableSituacao_codeSituacao', 3);\n");
		snippet.append("  record.endEdit();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		((List) contributions).add(jsDocumentContribution);
		
		return contributions;
	}
}
