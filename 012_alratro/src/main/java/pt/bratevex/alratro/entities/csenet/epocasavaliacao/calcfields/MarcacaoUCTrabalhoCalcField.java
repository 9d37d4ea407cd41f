/*
 * Drives the marking actions of the grid whose store is extvar_aulasFuturasGrid_store.
 * getContributions adds four page functions. Each asks a yes/no question and, on yes, writes an
 * action code into the accaoCalc field of the matching store record. getValue renders, per row and
 * column id, either the links that call these functions or a read-only flag. It decides by whether
 * the row has an ID_UC_TRABALHO_MARCACAO and by its SELECIONADA value. Function names and argument
 * order must agree between the scripts and the links.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class MarcacaoUCTrabalhoCalcField extends AbstractCalcField{
    
    private String       anoLetivo;
    private HashMap<String, String> horasMap = new HashMap<String, String>();
    private ISIGESInstance isigesInstance;
    /**
     * Supplies dialog titles, questions and link labels. A missing key is concatenated as the text
     * null.
     */
    private Map<String,String> messages;
    private ConfiguracaoHorario configuracaoHorario;
    /**
     * Passed unquoted as the second argument of every disponibilizar link, so that action's code
     * ends with this id.
     */
    private Long idTrabalho;
    private Long idUcTrabalhoInstancia;
	
    public MarcacaoUCTrabalhoCalcField(
    			ISIGESInstance isigesInstance,
    			String anoLectivo,
    			Map<String,String> messages,
    			Long idTrabalho,
    			Long idUcTrabalhoInstancia
    		) {
    			this.isigesInstance = isigesInstance;
    			this.anoLetivo = anoLectivo;
    			this.messages = messages;
    			this.idTrabalho = idTrabalho;
    			this.idUcTrabalhoInstancia = idUcTrabalhoInstancia;
        }

    @Override
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
        // Starts from the base class's contributions and appends one named script per action.
        List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("disponibilizar");
		StringBuffer snippet = new StringBuffer();
		// idAula is looked up with the store's getById, so it must be the store's record id for
		// the row. getValue passes the row's ID column.
		snippet.append("function disponibilizar( idAula, idUcTrabalho){\n");
		snippet.append("		Ext.Msg.show({\n");
		snippet.append("		    title: '"+messages.get("disponiblizarMarcacao")+"',\n");
		snippet.append("			width:500,\n");
		snippet.append("			height:200,\n");
		snippet.append("		    icon: Ext.Msg.QUESTION,\n");
		snippet.append("		    buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("		    msg: '"+messages.get("confirmDisponiblizarMarcacao")+"', \n");    
		snippet.append("		    fn : function(resp){\n");
		// Ext passes the id of the pressed button. Only yes changes anything; no just closes the
		// dialog.
		snippet.append("	            if (resp==\"yes\"){\n");
		snippet.append("         		    var record = extvar_aulasFuturasGrid_store.getById(idAula);\n");
		// beginEdit and endEdit group the change, so the record raises a single update carrying
		// the new accaoCalc.
		snippet.append("         			record.beginEdit();\n");
		// Example: idUcTrabalho 15 gives accaoCalc DISPONIBILIZAR-15.
		snippet.append("         			record.set('accaoCalc', 'DISPONIBILIZAR' + '-' + idUcTrabalho);\n");
		snippet.append("         			record.endEdit();\n");
		snippet.append("	            }\n");
		snippet.append("	        }\n");
		snippet.append("        });\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		 
		jsDocumentContribution = new JavaScriptDocumentContribution("indisponibilizar");
		snippet = new StringBuffer();
		snippet.append("function indisponibilizar(idAula, idUcTrabalhoMarcacao){\n");
		snippet.append("		Ext.Msg.show({\n");
		snippet.append("		    title: '"+messages.get("removerDisponibilizacao")+"',\n");
		snippet.append("			width:500,\n");
		snippet.append("			height:200,\n");
		snippet.append("		    icon: Ext.Msg.QUESTION,\n");
		snippet.append("		    buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("		    msg: '"+messages.get("confirmIndisponibilizarMarcacao")+"', \n");    
		snippet.append("		    fn : function(resp){\n");
		snippet.append("	            if (resp==\"yes\"){\n");
		snippet.append("         		    var record = extvar_aulasFuturasGrid_store.getById(idAula);\n");
		snippet.append("         			record.beginEdit();\n");
		// Same pattern as disponibilizar, but it writes INDISPONIBILIZAR and the id of the
		// existing marcacao.
		snippet.append("       			   record.set('accaoCalc', 'INDISPONIBILIZAR' + '-' + idUcTrabalhoMarcacao);\n");
		snippet.append("         			record.endEdit();\n");
		snippet.append("	            }\n");
		snippet.append("	        }\n");
		snippet.append("        });\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("associarInstancia");
		snippet = new StringBuffer();
		snippet.append("function associarInstancia( idAula, idUcTrabalhoMarcacao, idUcInstancia){\n");
		snippet.append("		Ext.Msg.show({\n");
		snippet.append("		    title: '"+messages.get("associarMarcacao")+"',\n");
		snippet.append("			width:500,\n");
		snippet.append("			height:200,\n");
		snippet.append("		    icon: Ext.Msg.QUESTION,\n");
		snippet.append("		    buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("		    msg: '"+messages.get("confirmSelecionarMarcacao")+"', \n");    
		snippet.append("		    fn : function(resp){\n");
		snippet.append("	            if (resp==\"yes\"){\n");
		// Unlike the first two functions, this one masks the page before editing the record.
		snippet.append("					dif.ui.effects.Page.enableMask('${messages.processar}'); \n");
		snippet.append("         		    var record = extvar_aulasFuturasGrid_store.getById(idAula);\n");
		snippet.append("         			record.beginEdit();\n");
		// Action prefixes are compared as exact text: this one is the lower-case associarMarcacao,
		// while the first two are upper-case.
		snippet.append("         			record.set('accaoCalc', 'associarMarcacao' + '-' + idUcTrabalhoMarcacao);\n");
		snippet.append("         			record.endEdit();\n");
		snippet.append("	            }\n");
		snippet.append("	        }\n");
		snippet.append("        });\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("removerAssociacaoInstancia");
		snippet = new StringBuffer();
		snippet.append("function removerAssociacaoInstancia(idAula, idUcTrabalhoMarcacao){\n");
		snippet.append("		Ext.Msg.show({\n");
		snippet.append("		    title: '"+messages.get("removerMarcacao")+"',\n");
		snippet.append("			width:500,\n");
		snippet.append("			height:200,\n");
		snippet.append("		    icon: Ext.Msg.QUESTION,\n");
		snippet.append("		    buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("		    msg: '"+messages.get("confirmRemoverMarcacao")+"', \n");    
		snippet.append("		    fn : function(resp){\n");
		snippet.append("	            if (resp==\"yes\"){\n");
		snippet.append("					dif.ui.effects.Page.enableMask('${messages.processar}'); \n");
		snippet.append("         		    var record = extvar_aulasFuturasGrid_store.getById(idAula);\n");
		snippet.append("         			record.beginEdit();\n");
		// Writes removerAssociacaoMarcacao-<id>, the counterpart of associarMarcacao.
		snippet.append("       			   record.set('accaoCalc', 'removerAssociacaoMarcacao' + '-' + idUcTrabalhoMarcacao);\n");
		snippet.append("         			record.endEdit();\n");
		snippet.append("	            }\n");
		snippet.append("	        }\n");
		snippet.append("        });\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);		

        return contributions;
    }
        
	/**
	 * Left empty: nothing is loaded ahead of the per-row getValue calls.
	 */
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {

	}

	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * Chooses its output by calcFieldID, matched exactly as written. diponibilizarCalc and
	 * accaoInstanciaCalc give action links, readOnlyCalc gives "true" or "false", and any other id
	 * gives an empty string.
	 */
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		GenericBeanAttributes generic = (GenericBeanAttributes)record;
		String result = "";
		
		if("diponibilizarCalc".equals(calcFieldID)){
			// The row ID is quoted as a string and the second argument is not. Example: ID 7 with
			// no marcacao gives disponibilizar('7',<idTrabalho>), and with marcacao 42 it gives
			// indisponibilizar('7',42).
			if(StringUtils.isBlank(generic.getAttributeAsString("ID_UC_TRABALHO_MARCACAO"))){
				result = TagLibUtils.getLink("javascript:disponibilizar('"+generic.getAttributeAsString("ID")+"',"+this.idTrabalho+")", null, messages.get("disponiblizarMarcacao"), messages.get("disponiblizarMarcacao"), null, null);
			}else{
				result = TagLibUtils.getLink("javascript:indisponibilizar('"+generic.getAttributeAsString("ID")+"',"+generic.getAttributeAsString("ID_UC_TRABALHO_MARCACAO")+")", null, messages.get("removerDisponibilizacao"), messages.get("removerDisponibilizacao"), null, null);
			}
		}else if("accaoInstanciaCalc".equals(calcFieldID)){
        	// Only the exact value N shows the select link. Any other value, null included, shows
        	// the remove link, and both pass the row's marcacao id.
        	if(StringUtils.equals(generic.getAttributeAsString("SELECIONADA"), "N")){
        		result = TagLibUtils.getLink("javascript:associarInstancia('"+generic.getAttributeAsString("ID")+"',"+generic.getAttributeAsString("ID_UC_TRABALHO_MARCACAO")+")", null, messages.get("selecionar"), messages.get("selecionar"), null, null);
        	}else{
        		result = TagLibUtils.getLink("javascript:removerAssociacaoInstancia('"+generic.getAttributeAsString("ID")+"',"+generic.getAttributeAsString("ID_UC_TRABALHO_MARCACAO")+")", null, messages.get("remover"), messages.get("remover"), null, null);
        	}
        } else if("readOnlyCalc".equals(calcFieldID)){
			// Follows the same blank test as diponibilizarCalc: a row without a marcacao is
			// read-only ("true"), and a row with one is "false".
			if(StringUtils.isBlank(generic.getAttributeAsString("ID_UC_TRABALHO_MARCACAO"))){
				result = "true";
			}else{
				result = "false";
			}
		} 
		
		return result;
	}
}
