/*
 * Puts a detail icon on each row of a reopening-request grid and contributes the JavaScript
 * function verDetalhe that the icon calls. The function reads the selected record of
 * listaPedidosReaberturaPauta_grid, copies its calculated and pautas fields into the page's detail
 * elements, then opens the dialog through funcverDetalheDialog. The two methods depend on each
 * other: the link needs the contributed script, and the script needs the grid, record fields and
 * element ids it names to exist on the page.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalhePedidoReaberturaCalc extends AbstractCalcField {

	Map<String, String> stageMessages;
	
	public DetalhePedidoReaberturaCalc(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
		// Keeps the base class's contributions and appends this script to them.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("verDetalhePedidoAlteracaoMetodo");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function verDetalhe(){\n");
		// A row must be selected when verDetalhe runs, since the script reads the first selected
		// record.
		snippet.append("  var rec = listaPedidosReaberturaPauta_grid.getSelectionModel().getSelection()[0].data;");
		snippet.append("  Ext.get('detailPeriodoAnoLectivo').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('detailDisciplina').dom.innerHTML = rec.disciplinaCalc;\n");
		snippet.append(" if (rec.pautas_codeTurma != null &&  rec.pautas_codeTurma != \"\" ) {\n");
		snippet.append("    Ext.get('detailTurma').dom.textContent = rec.pautas_codeTurma;\n");
		snippet.append(" } else { \n");
		// The label is placed inside single quotes in the generated JavaScript, so it must not
		// contain an unescaped quote.
		snippet.append("    Ext.get('detailTurma').dom.innerHTML = '" + stageMessages.get("todos") + "';\n");
		snippet.append(" }\n");
		snippet.append("  Ext.get('detailEpoca').dom.innerHTML = rec.avaliacaoCalc;\n");
		// Institution and course fall back to "-" when missing. Free-text values use textContent,
		// so they are shown as text and not parsed as HTML.
		snippet.append("  if(rec.pautas_tableInstituic_descInstituic != null) {\n");
		snippet.append("    Ext.get('detailInstituicao').dom.textContent = rec.pautas_tableInstituic_descInstituic;\n");
		snippet.append("  }else{\n");
		snippet.append("    Ext.get('detailInstituicao').dom.innerHTML = '-' \n");
		snippet.append("  }\n");
		snippet.append("  if(rec.pautas_cursos_nameCurso != null) {\n");
		snippet.append("    Ext.get('detailCurso').dom.textContent = rec.pautas_cursos_nameCurso;\n");
		snippet.append("  }else{\n");
		snippet.append("    Ext.get('detailCurso').dom.innerHTML = '-' \n");
		snippet.append("  }\n");
		snippet.append("  Ext.get('detailEstado').dom.innerHTML = rec.estadoCalc;\n");
		// A null reason is shown as an empty string.
		snippet.append("  Ext.get('detailMotivo').dom.textContent = (rec.motivo == null ? '' : rec.motivo);\n");
		// The dialog opens only after every detail element has been filled.
		snippet.append("  funcverDetalheDialog();\n");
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
	public String getValue(Object record, String calcFieldID) {
		// Every row gets the same link. The script picks the record to show from the grid
		// selection, not from this record.
		String result = TagLibUtils.getLink("javascript:verDetalhe()", null, "<img src=\"img/icon_editdata_s.png\" alt=\"" + stageMessages.get("detalhePedidoReabertura") + "\">", stageMessages.get("detalhePedidoReabertura"), null, null);
		return result;
	}

}
