/*
 * Renders the action cell of an enrolment grid and the browser functions that cell calls. For each
 * record, getValue asks SIERules whether the enrolment may be deleted, then whether it may be
 * cancelled, and emits a javascript: link to apagar or anular accordingly, or "-" when neither
 * applies. getContributions adds both JavaScript functions to the page; each shows a yes/no
 * confirmation built from the stage messages before removing the grid row or calling the cancel
 * function. The stage messages map supplies every visible text, under the keys
 * mensagemConfirmacao, tituloConfirmacao, apagar and anular.
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.sie.SIERules;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe para Acções (anular/apagar) uma inscrição realizada.
 */
public class AccaoInscricaoEpocasCalcField extends AbstractCalcField {

	/**
	 * Read by both getValue and getContributions; a missing key ends up as the text null in the
	 * generated link or script.
	 */
	private Map<String, String> stageMessages;
	private ISIGESInstance alratro;
	/**
	 * Decides which action, if any, a record offers; getValue reaches it through getSieRules, so a
	 * value set through the setter affects the rows rendered afterwards.
	 */
	private SIERules sieRules;
	/**
	 * Current lective year code, passed to canRemover together with the record's own codeLectivo.
	 */
	private String codeLectivoActual = null;
	
	public AccaoInscricaoEpocasCalcField(Map<String, String> stageMessages, 
										 ISIGESInstance alratro, 
										 SIERules sieRules,
										 String codeLectivoActual) {
		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.sieRules = sieRules;
		this.codeLectivoActual = codeLectivoActual;
	}

	public String getCodeLectivoActual() {
		return codeLectivoActual;
	}

	public void setCodeLectivoActual(String codeLectivoActual) {
		this.codeLectivoActual = codeLectivoActual;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		// Keeps whatever the base class contributes and appends the two functions below to that
		// list.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		//Apagar
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("apagarInscricaoEpoca");
	    StringBuffer snippet = new StringBuffer();
	    // The parameter order id, accao, descricaoAccao matches the arguments of the links built
	    // in getValue.
	    snippet.append("function apagar(id, accao, descricaoAccao){\n");
	    snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacao") + "'  ;\n");
	    // JavaScript String.replace with a string pattern swaps only the first ${accao}; e.g. the
	    // message 'Confirma ${accao}?' with descricaoAccao 'Apagar' becomes 'Confirma Apagar?'.
	    snippet.append("  textoConfirmacao = textoConfirmacao.replace('${accao}', "+"descricaoAccao);\n");
	    snippet.append("  Ext.Msg.show({\n");
	    snippet.append("          title: '" + stageMessages.get("tituloConfirmacao") + "',\n");
	    snippet.append("          width:500,\n");
	    snippet.append("          height:200,\n");
	    snippet.append("          icon: Ext.Msg.QUESTION,\n");
	    snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
	    snippet.append("          msg: textoConfirmacao,\n");
	    snippet.append("          fn : function(resp){\n");
	    snippet.append("              var record;\n");
	    // Only a yes answer acts: the row is looked up by id in the store of the global
	    // listaInscricoesEpocas_grid and removed there, so the page must hold a grid under that
	    // name.
	    snippet.append("              if (resp==\"yes\"){\n");
	    snippet.append("                    record = listaInscricoesEpocas_grid.store.getById(id);\n");
	    snippet.append("                    listaInscricoesEpocas_grid.store.remove(record);\n");
	    snippet.append("              }\n");
	    snippet.append("          }\n");
	    snippet.append("  });\n");
	    snippet.append("}\n");

	    jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
	    
	    contributions.add(jsDocumentContribution);

	    
	    //Anular
		jsDocumentContribution = new JavaScriptDocumentContribution("anularInscricaoEpoca");
		snippet = new StringBuffer();
	    snippet.append("function anular(id, accao, descricaoAccao){\n");
	    snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacao") + "'  ;\n");
	    snippet.append("  textoConfirmacao = textoConfirmacao.replace('${accao}', "+"descricaoAccao);\n");
	    snippet.append("  Ext.Msg.show({\n");
	    snippet.append("          title: '" + stageMessages.get("tituloConfirmacao") + "',\n");
	    snippet.append("          width:500,\n");
	    snippet.append("          height:200,\n");
	    snippet.append("          icon: Ext.Msg.QUESTION,\n");
	    snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
	    snippet.append("          msg: textoConfirmacao,\n");
	    snippet.append("          fn : function(resp){\n");
	    snippet.append("              var record;\n");
	    snippet.append("              if (resp==\"yes\"){\n");
	    // Cancelling leaves the grid alone and passes the string 'id=<id>' to
	    // anulaInscricaoEpocafunc, which must exist on the page.
	    snippet.append("              anulaInscricaoEpocafunc(\"id=\" + id);\n");
	    snippet.append("              }\n");
	    snippet.append("          }\n");
	    snippet.append("  });\n");
	    snippet.append("}\n");

	    jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
	    
	    contributions.add(jsDocumentContribution);

	    return contributions;
		
	}

	@Override
	public String getOrderByField() {

		// Returns null, so this column names no field to sort by.
		return null;
	
	}

	
	public SIERules getSieRules() {
	
		return sieRules;
	
	}



	
	public void setSieRules(SIERules sieRules) {
	
		this.sieRules = sieRules;
	
	}

	
	public ISIGESInstance getAlratro() {
	
		return alratro;
	
	}


	
	public void setAlratro(ISIGESInstance alratro) {
	
		this.alratro = alratro;
	
	}


	
	public Map<String, String> getStageMessages() {
	
		return stageMessages;
	
	}


	
	public void setStageMessages(Map<String, String> stageMessages) {
	
		this.stageMessages = stageMessages;
	
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// Default shown when the record allows no action or a rule check throws DataSetException.
		String resultado = "-";
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		// Deletion is tested first, so a record that passes both rules gets only the delete link.
		try {
			//Verifica se a inscrição pode ser removida/apagada
			if (getSieRules().canRemover(generic.getAttributeAsString("CdStaInscExame"), generic.getAttributeAsString("codeLectivo"), codeLectivoActual)) {
				// Builds e.g. javascript:apagar('42','remover','<apagar text>'); the ID attribute
				// must be the id the grid store knows the row by, because apagar calls getById
				// with it.
				resultado = TagLibUtils.getLink("javascript:apagar('"+generic.getAttributeAsString("ID")+"','"+"remover"+"','"+stageMessages.get("apagar")+"')", 
																									null, 
																									stageMessages.get("apagar"), 
																									stageMessages.get("apagar"), 
																									null, 
																									null);				
				
			} else {
			//Verifica se a inscrição pode ser anulada.
			if (getSieRules().canAnular(generic.getAttributeAsString("PodeAnularEpoca"), generic.getAttributeAsString("CdStaInscExame"))) {							
				// Same link shape with 'anular' and the anular text; reached only when canRemover
				// is false and canAnular, given PodeAnularEpoca and the status code, is true.
				resultado = TagLibUtils.getLink("javascript:anular('"+generic.getAttributeAsString("ID")+"','"+"anular"+"','"+stageMessages.get("anular")+"')", 
						null, 
						stageMessages.get("anular"), 
						stageMessages.get("anular"), 
						null, 
						null);				
			}
			}				
		} catch ( DataSetException e) {
			// The exception is only printed, and the method still returns, with the cell left at
			// "-".
			e.printStackTrace();
		}
		return resultado;
	}


}
