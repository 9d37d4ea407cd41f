/*
 * Renders a grid column whose cell is a details icon, and contributes the JavaScript function that
 * the icon calls. getContributions adds a script named acederDetalhePedido. It looks up the
 * clicked row by id in the client-side store extvar_pedidosalteracao_store, copies that row's
 * fields into the detail dialog's elements, and then opens the dialog through
 * funcdetalhePedidoDialog. getValue emits, for each PedidoAltUsd row, the link that calls that
 * function with the row's id.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalhePedidoCalcField extends AbstractCalcField {
	
	/**
	 * Stage messages given to the constructor; only the "detalhe" entry is read, as the icon's alt
	 * text and as the link's title.
	 */
	Map<String, String> stageMessages;
	
	public DetalhePedidoCalcField(Map<String, String> stageMessages) {
        this.stageMessages = stageMessages;
    }
	
	@Override
	public List<IDocumentContribution> getContributions(
			IDIF2TagExecutionContext tag, String calcFieldID)
					throws ConfigurationException {
		
		// Keeps what the base class contributes and appends the detail script to that same list.
		List<IDocumentContribution> contributions = super.getContributions(
				tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"acederDetalhePedido");

		StringBuffer snippet = new StringBuffer();
		
		snippet = new StringBuffer();
		
		snippet.append("function acederDetalhePedido(id){\n");
		
		// Dates are written as day/month/year through Ext.Date.format; each line fetches the
		// record from the store again by the same id.
		snippet.append("    Ext.get('dataPedido').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedido').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estado').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		// Ext.valueFrom with allowBlank false writes '-' when the value is undefined, null or an
		// empty string, so optional fields such as state date, state user, reason, role, hours,
		// factor and requirements show a dash instead of nothing.
		snippet.append("    Ext.get('dataEstado').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstado').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		// Free-text fields (the reason here, the requirements below) are HTML-encoded before being
		// written to innerHTML, so any markup they hold shows as text.
		snippet.append("    Ext.get('motivo').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDesc').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivo').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeLectivo;\n");
		snippet.append("    Ext.get('periodo').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscip').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turma').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurma').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('docente').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('dataInicial').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataInicio, 'd/m/Y');\n");
		snippet.append("    Ext.get('dataFinal').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataFim, 'd/m/Y');\n");
		snippet.append("    Ext.get('descFuncaoDoc').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.tableFuncaoDoc_descFuncaoDoc, '-', false);\n");
		snippet.append("    Ext.get('horasSemanais').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.numberHoraSemnl, '-', false);\n");
		snippet.append("    Ext.get('horasPeriodo').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.numberHoraAnual, '-', false);\n");
		snippet.append("    Ext.get('factorServico').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.factorPond, '-', false);\n");
		snippet.append("    Ext.get('requisitos').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.requisitos), '-', false);\n");

		// A request whose objectivo is 'E' hides the changed-data block and any other value shows
		// it, so each opening resets the block's visibility left by the previous request.
		snippet.append(" if ('E' == extvar_pedidosalteracao_store.getById(id).data.objectivo) Ext.get('dadosAlteradosDiv').hide(); else Ext.get('dadosAlteradosDiv').show();");

		// The dialog opens only after every field above has been filled.
		snippet.append("    funcdetalhePedidoDialog();\n");
		
		snippet.append("}\n");
		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}
	
	/**
	 * Returns no field to order this column by.
	 */
	public String getOrderByField() {
		return null;
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		
		PedidoAltUsd registo 	= (PedidoAltUsd) record;
		
		// The target is javascript:acederDetalhePedido(<id>); a record with id 42 yields
		// acederDetalhePedido(42), with the id written unquoted into the call.
		String result						= TagLibUtils.getLink("javascript:acederDetalhePedido(" + registo.getAttributeAsString("id") + ")",
				   												null, 
				   												"<img src=\"img/icon_details_s.png\" alt=\""+stageMessages.get("detalhe")+"\">", 
				   												stageMessages.get("detalhe"), 
				   												null, 
				   												"class=\"borderNone\"");
		
		// Falls back to '-' when TagLibUtils.getLink returns null.
		if (result == null)
  			result = "-";

		return result;
	}
}
