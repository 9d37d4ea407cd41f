/*
 * Renders a delete link for imported student rows that are not changeable, or an exported marker
 * for exported rows. It also contributes the eliminarDados script that the link calls. The script
 * only sets the record's accaoNotaCalc field to eliminarNota in extvar_alunosPauta_store; it does
 * not remove the record. To decide the changeable case, it reuses AlterarNotaCalcField with the
 * same teacher, type and permission.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.DataSetRESTfulExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.utils.config.ConfigurationException;

public class EliminarDadosNotaCalcField extends AbstractCalcField {

	/**
	 * The script declaration and the href share this name, so they stay in step.
	 */
	private static final String	FUNCTION_NAME	= "eliminarDados";
	Map<String, String> stageMessages;
	private boolean canEditarPauta;
	private Long	codeDocente;
	private String	tipoPauta;

	public EliminarDadosNotaCalcField(Map<String, String> stageMessages, Long codeDocente, String tipoPauta, boolean canEditarPauta) {
		this.stageMessages = stageMessages;
		this.codeDocente = codeDocente;
		this.tipoPauta = tipoPauta;
		this.canEditarPauta = canEditarPauta;
	}
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		List<IDocumentContribution> result = super.getContributions(tag, calcFieldID);
		JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution();
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("function " + FUNCTION_NAME + "(id){\n");
		buffer.append(" extvar_alunosPauta_store.getById(id).set('accaoNotaCalc', 'eliminarNota');\n");
		buffer.append("}\n");
		contribution.addJavaScriptSnippet(buffer.toString()); 
		// Placed in the page head, so the function is defined before the grid links that call it.
		contribution.setScope(ScriptletScope.HEAD);
		result.add(contribution);
		return result;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";
		AlunosPautas alunosPautasData = (AlunosPautas) record;
		// Built for each row with this field's settings, so its result follows the same rules.
		AlterarNotaCalcField alterarNotaCalcField = new AlterarNotaCalcField(codeDocente, tipoPauta, canEditarPauta);
		
		// The delete link needs permission, an imported code of S, and a result other than "true"
		// from AlterarNotaCalcField. getCodeImportarAluno must be non-null, because toString is
		// called on it.
		if (canEditarPauta && "S".equals(alunosPautasData.getCodeImportarAluno().toString()) && !"true".equals(alterarNotaCalcField.getValue(record, calcFieldID)) ) {
			// The row id is encoded before it goes into the quoted JavaScript argument. It must
			// match the id the store uses in getById.
			result = "<a href=\"javascript:" + FUNCTION_NAME + "( '" + DataSetRESTfulExecutor.encodeValue(alunosPautasData.getAttributeAsString("id"))
				+ "')\"><img alt=\" " + stageMessages.get("eliminarDados") + "\" src=\"" + "img/icon_no_s.png\"/></a>";
		}else if("S".equals(alunosPautasData.getExportado())){
			result = "<img alt=\" " + stageMessages.get("exportada") + "\" title=\" " + stageMessages.get("exportada") + "\" src=\"" 
					+ "img/icon_expired.png\">" + stageMessages.get("exportada") + "</img>";
		}
		
		return result;
	}

}
