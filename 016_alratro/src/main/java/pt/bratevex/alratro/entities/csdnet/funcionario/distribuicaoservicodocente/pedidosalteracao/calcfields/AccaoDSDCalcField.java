/*
 * Builds the action column of a grid of teaching-service rows, together with the browser functions
 * those actions call. getActions inspects each row. If the row has no pending alteration requests,
 * it returns two links that call alterarDSD and eliminarDSD with the row id, an operation code and
 * the two permission strings given to the constructor. Otherwise it fetches the newest matching
 * pending request and returns a label for its objective. getContributions injects alterarDSD,
 * eliminarDSD and registarPedido into the page. The first two fill a dialog from the client-side
 * store record and open it, and registarPedido writes the submitted values back onto that record.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.GestaoPedidos;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * One instance serves every row, so the constructor values are shared across all rendered links.
 */
public class AccaoDSDCalcField extends AbstractActionCalcField {
	
	/**
	 * Embedded verbatim as a quoted JavaScript argument in every link, and later copied by the
	 * dialog functions into the hidden funcCanAprovarPedidoE/A fields.
	 */
	String funcCanAprovarPedido;
	String funcCanHomologarPedido;
	ISIGESInstance alratro;
	/**
	 * Looked up by the keys alterar, eliminar, aInserir, aAlterar, aCancelar and aEliminar; a
	 * missing key yields null from Map.get.
	 */
	Map<String, String> stageMessages;

	public AccaoDSDCalcField(Map<String, String> stageMessages, ISIGESInstance alratro, 
			String funcCanAprovarPedido, String funcCanHomologarPedido) {

		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.funcCanAprovarPedido = funcCanAprovarPedido;
		this.funcCanHomologarPedido = funcCanHomologarPedido;
	
	}
	
	

	@Override
	protected List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		GenericBeanAttributes registo = (GenericBeanAttributes) record;
		
		
		
		// Only the exact value "N" offers the edit and delete links; any other value, including
		// null, takes the pending-request lookup branch.
		if ("N".equals(registo.getAttribute("temPedidosAlt"))) {
			
			// For a row with id 7 the target is javascript:alterarDSD('7', followed by the
			// DO_ALTERAR constant and the two permission strings, each in single quotes; the same
			// message is passed for both text arguments of getLink.
			listaAccoes.add(TagLibUtils.getLink("javascript:alterarDSD('" + 
						registo.getAttributeAsString("id") + "','" + GestaoPedidos.DO_ALTERAR + "'" +
						",'" + this.funcCanAprovarPedido +"','" + this.funcCanHomologarPedido+ "')", null, 
						this.stageMessages.get("alterar"), this.stageMessages.get("alterar"), null, null));
			
			
			// Built the same way as the alterar link but with DO_ELIMINAR, so both dialogs receive
			// identical permission values.
			listaAccoes.add(TagLibUtils.getLink("javascript:eliminarDSD('" + 
					registo.getAttributeAsString("id") + "','" + GestaoPedidos.DO_ELIMINAR + "'" +
					",'" + this.funcCanAprovarPedido +"','" + this.funcCanHomologarPedido+ "')", null, 
					this.stageMessages.get("eliminar"), this.stageMessages.get("eliminar"), null, null));
		
		} else {
				
			Query<PedidoAltUsd> query;
			try {
				// A fresh query is opened per row, so this branch costs one dataset round trip for
				// each row whose flag is not "N".
				query = alratro.getWEBCSD().getPedidoAltUsdDataSet().query();
				
				// The next five filters tie the request to this row's class key (lective year,
				// period, discipline, class) and to its teacher.
				query.equals(PedidoAltUsd.FK().turma().id().CODELECTIVO(),
							registo.getAttributeAsString("codeLectivo"));
				query.equals(PedidoAltUsd.FK().turma().id().CODEDURACAO(),
						registo.getAttributeAsString("codePeriodo"));
				query.equals(PedidoAltUsd.FK().turma().id().CODEDISCIP(),
						registo.getAttributeAsString("codeDiscip"));				
				query.equals(PedidoAltUsd.FK().turma().id().CODETURMA(),
						registo.getAttributeAsString("turma"));
				query.equals(PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
						registo.getAttributeAsString("codeDocente"));
				// Also matches the request to the row's own assignment through idDSD, so requests
				// for another assignment of the same class do not count.
				query.equals("codeDocTurma",
						registo.getAttributeAsString("idDSD"));				
				// Restricts the lookup to the listed state codes, passed as one comma-separated
				// string.
				query.in(PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO(), "1,2,3");
				// Newest request first, so when several remain, the most recent dataPedido is the
				// one read back.
				query.sortBy("dataPedido", SortMode.DESCENDING);
	
				PedidoAltUsd pedidoAltUsd = new PedidoAltUsd();
				
				pedidoAltUsd = query.singleValue();
				// With no matching request, or a null objective, nothing is added and the row
				// shows no action.
				if (pedidoAltUsd != null) {
					String objectivo = pedidoAltUsd.getObjectivo();
					if (objectivo != null) {
						// Exactly one label is chosen by objective code; an unrecognised code adds
						// nothing.
						if ("I".equals(objectivo)) listaAccoes.add(this.stageMessages.get("aInserir"));
						if ("A".equals(objectivo)) listaAccoes.add(this.stageMessages.get("aAlterar"));
						if ("C".equals(objectivo)) listaAccoes.add(this.stageMessages.get("aCancelar"));
						if ("E".equals(objectivo)) listaAccoes.add(this.stageMessages.get("aEliminar"));						
					}					
				}
			} catch (DataSetException e) {
				e.printStackTrace();
			}
			
			
		}
		

		
		return listaAccoes;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Fixed at two whatever the record, matching the number of links produced in the "N"
		// branch.
		return 2;
	}
	
	
	
	@Override
	public List<IDocumentContribution> getContributions() throws ConfigurationException {

		// Extends the superclass contributions, so any scripts it provides stay on the page
		// alongside the three added here.
		List<IDocumentContribution> contributions = super.getContributions();

		// The contribution name matches the JavaScript function the delete link calls.
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"eliminarDSD");

		StringBuffer snippet = new StringBuffer();

		snippet.append("function eliminarDSD(id, operacao, funcCanAprovarPedido, funcCanHomologarPedido){\n");
		
		// Each line re-reads the row from the store by id, so id must be a key of
		// extvar_distribuicaoservicodocente_store; the values fill the read-only labels of the
		// delete dialog, whose element ids end in E.
		snippet.append("    Ext.get('anoLectivoDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo;\n");
		snippet.append("    Ext.get('periodoDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.periodo;\n");
		snippet.append("    Ext.get('descDiscipDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip;\n");
		snippet.append("    Ext.get('turmaDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.turma;\n");
		snippet.append("    Ext.get('tipoTurmaDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma;\n");
		snippet.append("    Ext.get('descAgrupamentoDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamentoCalc;\n");
		snippet.append("    Ext.get('dataInicialDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.dataInicialCalc;\n");
		snippet.append("    Ext.get('dataFinalDSDE').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.dataFinalCalc;\n");

		// The hidden fields take the id, the operation, an empty reason and the permissions, so a
		// reason typed for an earlier row is never carried over.
		snippet.append("    Ext.get('idDSDE').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoDSDE').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoDSDE').dom.value = '';\n");
		snippet.append("    Ext.get('funcCanAprovarPedidoE').dom.value = funcCanAprovarPedido;\n");
		snippet.append("    Ext.get('funcCanHomologarPedidoE').dom.value = funcCanHomologarPedido;\n");

		// Called only after every field is filled, so the dialog opens already showing this row.
		snippet.append("    funceliminarDSDDialog();\n");		
		snippet.append("}\n");

		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);		

		
		jsDocumentContribution = new JavaScriptDocumentContribution(
				"alterarDSD");	
		
		snippet = new StringBuffer();
		
		snippet.append("function alterarDSD(id, operacao, funcCanAprovarPedido, funcCanHomologarPedido){\n");
		
		// Same read-only fill as eliminarDSD, but for the alteration dialog, whose element ids end
		// in A.
		snippet.append("    Ext.get('anoLectivoDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo;\n");
		snippet.append("    Ext.get('periodoDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.periodo;\n");
		snippet.append("    Ext.get('descDiscipDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip;\n");
		snippet.append("    Ext.get('turmaDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.turma;\n");
		snippet.append("    Ext.get('tipoTurmaDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma;\n");
		snippet.append("    Ext.get('descAgrupamentoDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamentoCalc;\n");
		snippet.append("    Ext.get('dataInicialDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.dataInicialCalc;\n");
		snippet.append("    Ext.get('dataFinalDSDA').dom.innerHTML = extvar_distribuicaoservicodocente_store.getById(id).data.dataFinalCalc;\n");

		snippet.append("    Ext.get('idDSDA').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoDSDA').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoDSDA').dom.value = '';\n");
		snippet.append("    Ext.get('funcCanAprovarPedidoA').dom.value = funcCanAprovarPedido;\n");
		snippet.append("    Ext.get('funcCanHomologarPedidoA').dom.value = funcCanHomologarPedido;\n");
		
		// These editable fields are prefilled from the current assignment values, so the user
		// starts from the existing dates, hours, function and requirements.
		snippet.append("    Ext.get('dataInicialDSDNovaA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.dataInicialCalc.toString().replace(\"-\", \"\");\n");
		snippet.append("    Ext.get('dataFinalDSDNovaA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.dataFinalCalc.toString().replace(\"-\", \"\");\n");
		snippet.append("    Ext.get('horasSemanaisDSDNovasA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.horaSemanal.toString();\n");
		snippet.append("    Ext.get('horasPeriodoDSDNovasA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.horaPeriodo.toString();\n");
		// The teaching function is set through the Ext component's setValue rather than its DOM
		// value, because it is a component, not a plain input.
		snippet.append("    Ext.getCmp('funcaoDocenteDSDNovaAcomp').setValue(extvar_distribuicaoservicodocente_store.getById(id).data.codeFuncaoDoc.toString());\n");
		snippet.append("    Ext.get('requisitosDSDNovosA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.requisitos.toString().replace(\"-\", \"\");\n");
		
    	// Opened last, after every field is prefilled.
    	snippet.append("    funcalterarDSDDialog();\n");		
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);		
		
		
		
		
		jsDocumentContribution = new JavaScriptDocumentContribution(
				"registarPedido");
		
		snippet = new StringBuffer();
		// Receives the values submitted from either dialog and stores them on the matching store
		// record.
		snippet.append("function registarPedido(id, operacao, motivo, \n");
		snippet.append("                        dataInicialNova, dataFinalNova, \n");
		snippet.append("                        horasSemanaisNovas, horasPeriodoNovas, \n");
		snippet.append("                        funcaoDocenteNova, requisitosNovos){\n");

		snippet.append("  var record = extvar_distribuicaoservicodocente_store.getById(id);\n");
		// A homologated deletion is stored with operation 'homologar' and then removed from the
		// store, so the row leaves the grid.
		snippet.append("  if (operacao == 'homologarEliminar') {\n");
		// beginEdit and endEdit group the field changes, so Ext fires a single update instead of
		// one per set.
		snippet.append("    record.beginEdit();\n");
		snippet.append("    record.set('operacao', 'homologar');\n");
		snippet.append("    record.set('motivo', motivo);\n");
		snippet.append("    record.set('dataInicialDSDNova', dataInicialNova);\n");
		snippet.append("    record.set('dataFinalDSDNova', dataFinalNova);\n");
		snippet.append("    record.set('horasSemanaisDSDNovas', horasSemanaisNovas);\n");
		snippet.append("    record.set('horasPeriodoDSDNovas', horasPeriodoNovas);\n");
		snippet.append("    record.set('funcaoDocenteDSDNova', funcaoDocenteNova);\n");
		snippet.append("    record.set('requisitosDSDNovos', requisitosNovos);\n");		
		snippet.append("    record.endEdit();\n");
		snippet.append("    record.store.remove(record);\n");
		snippet.append("  }\n");
		// Every other operation keeps the record in the store with the operation passed in.
		snippet.append("  else {\n");
		snippet.append("    record.beginEdit();\n");
		snippet.append("    record.set('operacao', operacao);\n");
		snippet.append("    record.set('motivo', motivo);\n");
		snippet.append("    record.set('dataInicialDSDNova', dataInicialNova);\n");
		snippet.append("    record.set('dataFinalDSDNova', dataFinalNova);\n");
		snippet.append("    record.set('horasSemanaisDSDNovas', horasSemanaisNovas);\n");
		snippet.append("    record.set('horasPeriodoDSDNovas', horasPeriodoNovas);\n");
		snippet.append("    record.set('funcaoDocenteDSDNova', funcaoDocenteNova);\n");
		snippet.append("    record.set('requisitosDSDNovos', requisitosNovos);\n");
		snippet.append("    record.endEdit();\n");
		snippet.append("  }\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		
		// The returned list holds the superclass contributions followed by eliminarDSD, alterarDSD
		// and registarPedido.
		return contributions;
	}

}
