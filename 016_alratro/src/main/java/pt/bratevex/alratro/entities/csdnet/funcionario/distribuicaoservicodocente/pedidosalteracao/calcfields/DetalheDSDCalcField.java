/*
 * Grid calculated field that renders a details icon link on each row and adds to the page the
 * JavaScript function that the link calls. When clicked, the function reads the row's record from
 * the distribuicaoservicodocente store by id and copies its fields into the detail elements. It
 * sets six other elements to the loading message, calls calcFieldsDSDfunc with the id, and then
 * opens the dialog. The stageMessages map passed to the constructor supplies the loading text, the
 * link title and the image alt text.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalheDSDCalcField extends AbstractCalcField {
	
	/**
	 * The keys read are "aCarregar" and "detalhe"; a missing key is concatenated into the output
	 * as the text null.
	 */
	Map<String, String> stageMessages;
	
	public DetalheDSDCalcField(Map<String, String> stageMessages) {
        this.stageMessages = stageMessages;
    }
	
	@Override
	public List<IDocumentContribution> getContributions(
			IDIF2TagExecutionContext tag, String calcFieldID)
					throws ConfigurationException {
		
		List<IDocumentContribution> contributions = super.getContributions(
				tag, calcFieldID);

		// The contribution is named after the function it defines, and the links built by getValue
		// call that function by this name.
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"acederDetalheDSD");

		StringBuffer snippet = new StringBuffer();
		
		snippet = new StringBuffer();
		
		snippet.append("function acederDetalheDSD(id){\n");
		
		snippet.append("    Ext.get('anoLectivoDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo;\n");
		snippet.append("    Ext.get('periodoDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.periodo;\n");
		snippet.append("    Ext.get('descDiscipDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip;\n");
		snippet.append("    Ext.get('turmaDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.turma;\n");
		snippet.append("    Ext.get('tipoTurmaDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma;\n");
		snippet.append("    Ext.get('docenteDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.nomeDocente;\n");
		// Ext.valueFrom with allowBlank false shows '-' when the optional field is null, undefined
		// or an empty string.
		snippet.append("    Ext.get('descAgrupamentoDSD').dom.innerHTML = Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamento, '-', false);\n");
		snippet.append("    Ext.get('dataInicialDSD').dom.innerHTML = Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial, '-', false);\n");
		snippet.append("    Ext.get('dataFinalDSD').dom.innerHTML = Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal, '-', false);\n");
		snippet.append("    Ext.get('descFuncaoDocDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descFuncaoDoc;\n");
		snippet.append("    Ext.get('horaSemanalDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.horaSemanal;\n");
		snippet.append("    Ext.get('horaPeriodoDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.horaPeriodo;\n");
		snippet.append("    Ext.get('horaServicoDSD').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.horaServico;\n");
		// Requisitos is HTML-encoded before it goes into innerHTML, so its markup characters show
		// as text. The encoding runs before valueFrom, so '-' replaces only an empty result.
		snippet.append("    Ext.get('requisitosDSD').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.requisitos), '-', false);\n");

		// These six elements show the loading message until calcFieldsDSDfunc is called below with
		// the same id.
		snippet.append("    Ext.get('horaSemanalPrevistoDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		snippet.append("    Ext.get('horaPeriodoPrevistoDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		snippet.append("    Ext.get('descTipoOcupacaoDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		snippet.append("    Ext.get('nomeInstituicaoDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		snippet.append("    Ext.get('nomeCursoDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		snippet.append("    Ext.get('descRegimeDSD').dom.innerHTML = '"+stageMessages.get("aCarregar")+"';\n");
		
		// The fields are filled before the dialog opens, so the dialog never shows values from the
		// previously clicked row.
		snippet.append("    calcFieldsDSDfunc({idDSD:id});\n");
		snippet.append("    funcdetalheDSDDialog();\n");
		
		snippet.append("}\n");
		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}
	
	/**
	 * Returns null, so no ordering column is given for this field.
	 */
	public String getOrderByField() {
		return null;
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		
		GenericBeanAttributes registo 	= (GenericBeanAttributes) record;
		
		// The id is quoted, so it reaches getById as a string; for id 42 the href is
		// javascript:acederDetalheDSD('42'). The link body is the details image, and both its alt
		// text and the link title come from "detalhe".
		String result						= TagLibUtils.getLink("javascript:acederDetalheDSD('" + registo.getAttributeAsString("id") + "')",
				   												null, 
				   												"<img src=\"img/icon_details_s.png\" alt=\""+stageMessages.get("detalhe")+"\">", 
				   												stageMessages.get("detalhe"), 
				   												null, 
				   												"class=\"borderNone\"");
		
		// Falls back to '-' if getLink returns null.
		if (result == null)
  			result = "-";

		return result;
	}
}
