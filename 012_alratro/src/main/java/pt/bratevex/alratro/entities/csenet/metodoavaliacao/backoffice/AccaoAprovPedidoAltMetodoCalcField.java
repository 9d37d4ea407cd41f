/*
 * Builds the actions cell for each row of a grid of evaluation-method change requests
 * (AltMetodoAva), and adds the page JavaScript that those cell links call. getContributions emits
 * two functions. modificarRevisao asks for yes/no confirmation and, on yes, writes an operation
 * code into the matching grid record's 'operacao' field. verPedidoAlteracaoMetodo copies the
 * selected row into detail elements and opens a dialog. getValue always adds a detail link, then
 * one modificarRevisao link for each action that MetodoAvaliacaoRules permits on the record. Both
 * methods take their labels and texts from the same stageMessages map.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoRules;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoAprovPedidoAltMetodoCalcField extends AbstractCalcField {
	
	/**
	 * Placed only between links, never before the first one, so two links render as "A | B".
	 */
	private static final String SEPARADOR_ACCOES = " | " ;
	
	/**
	 * Set once in the constructor and read on every getValue call, so one instance serves every
	 * row of the grid.
	 */
	Funcionarios funcionario ;
	MetodoAvaliacaoRules metodoAvaliacaoRules ;
	/**
	 * Keys read here are mensagemConfirmacao, tituloConfirmacao, verDetalhe, aprovar, recusar,
	 * reverter and exportar.
	 */
	Map<String, String>  stageMessages ;
	



	public AccaoAprovPedidoAltMetodoCalcField(Map<String, String> stageMessages,
			MetodoAvaliacaoRules metodoAvaliacaoRules, Funcionarios funcionario) {
		this.stageMessages = stageMessages ;
		this.metodoAvaliacaoRules = metodoAvaliacaoRules ;
		this.funcionario = funcionario ;
	}

	@Override
	public  List<IDocumentContribution>  getContributions(
			IDIF2TagExecutionContext dc, String id)
					throws ConfigurationException {
		
		// Appends to the parent's contributions instead of replacing them, so whatever the base
		// field contributes is kept.
		List<IDocumentContribution> contributions = super.getContributions(dc, id);
		
		
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("efectuarPedidoRevisaoNota");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function modificarRevisao(numberPedido, accao, descricaoAccao){\n");
		
		// The configured text is embedded as a JavaScript string literal; the browser then swaps
		// in the action label for '${accao}', and a plain-string replace only changes its first
		// occurrence.
		snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacao") + "'  ;\n");
		snippet.append("  textoConfirmacao = textoConfirmacao.replace('${accao}', descricaoAccao);\n");
		
		
		snippet.append("  Ext.Msg.show({\n");
		snippet.append("          title: '" + stageMessages.get("tituloConfirmacao")+"',\n");
		snippet.append("          width:500,\n");
		snippet.append("          height:200,\n");
		snippet.append("          icon: Ext.Msg.QUESTION,\n");
		snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("          msg: textoConfirmacao,\n" );
		snippet.append("          fn : function(resp){\n");
		// Nothing happens on "no". On "yes" the record is looked up by the id passed from the
		// getValue links, so numberPedido must equal the store record id.
		snippet.append("              if (resp==\"yes\"){\n");
		//registar a operação escolhida no record do pedido em pedidosalteracaometodo_grid
		snippet.append("                var record = pedidosalteracaometodo_grid.store.getById(numberPedido);\n"); 
		// The beginEdit/set/endEdit sequence only marks the row with codes such as doAprovar; no
		// request to the server is made here.
		snippet.append("                record.beginEdit();\n"); 		
        snippet.append("                record.set('operacao', accao);\n");
        snippet.append("                record.endEdit();\n");	
		snippet.append("              }\n");	
		snippet.append("          }\n");
		snippet.append("  });\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		
		jsDocumentContribution = new JavaScriptDocumentContribution("verDetalhePedidoAlteracaoMetodo");
		snippet = new StringBuffer();
		snippet.append("function verPedidoAlteracaoMetodo(){\n");
		// Unlike modificarRevisao, this takes no id and reads the first selected grid row, so it
		// relies on a row being selected when the link is clicked.
		snippet.append("  var rec = pedidosalteracaometodo_grid.getSelectionModel().getSelection()[0].data;");
		snippet.append("  Ext.get('detailAnoLectivoPedirAlteracao').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('detailDiscipPedirAlteracao').dom.innerHTML = rec.DisciplinaCalc;\n");	
		snippet.append("  Ext.get('detailEstadoPedido').dom.innerHTML = rec.EstadoCalc;\n");	
		snippet.append("  Ext.get('detailNumeroPedido').dom.innerHTML = rec.id;\n");	
		snippet.append("  Ext.get('detailturmaPratica').dom.innerHTML = rec.TurmaCalc;\n");
		snippet.append("  Ext.get('detailDatePedido').dom.innerHTML = rec.DataPedidoCalc;\n");
		snippet.append("  Ext.get('detailMetodoOriginal').dom.innerHTML = rec.tableMetodosCursoByCdMetodoOrg_descricao;\n");
		snippet.append("  Ext.get('detailMetodoPedir').dom.innerHTML = rec.tableMetodosCursoByCdMetodoDst_descricao;\n");
		// Called only after every detail element has been filled, so the dialog opens with the
		// current row's values.
		snippet.append("  funcverAlteracaoMetodoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		
		return contributions;
	}

	

	public String getOrderByField() {
		return null;
	}


	

	/**
	 * record must be an AltMetodoAva, because the cast below throws ClassCastException for any
	 * other type.
	 */
	public String getValue(Object record, String calcFieldID) {


		List<String> listaAccoesToShow = new ArrayList <String>();

		AltMetodoAva altMetodoAva = (AltMetodoAva) record; 
		

		//Ver detalhe
		listaAccoesToShow.add(TagLibUtils.getLink("javascript:verPedidoAlteracaoMetodo()", null, stageMessages.get("verDetalhe"), stageMessages.get("verDetalhe"), null, null));		


		//Aprovar
		if ( metodoAvaliacaoRules.canAprovarPedido(altMetodoAva) ) {
			// For a record with id 42 the href becomes javascript:modificarRevisao(
			// 42,'doAprovar','<aprovar label>'). The label appears again as the link text and
			// title.
			listaAccoesToShow.add(
					TagLibUtils.getLink(
							new StringBuilder()
							.append ("javascript:modificarRevisao( ")
							.append( altMetodoAva.getId() )
							.append( ",'")
							.append( "doAprovar")
							.append( "','")
							.append( stageMessages.get("aprovar"))
							.append( "')")
							.toString(),
							null, 
							stageMessages.get("aprovar"), 
							stageMessages.get("aprovar"), null, null));
		}
		
		//Rejeitar
		if ( metodoAvaliacaoRules.canRecusarPedido(altMetodoAva) ) {
			// Each permission is checked on its own, so a record may show approve and reject
			// together, or only some of the four actions.
			listaAccoesToShow.add(
					TagLibUtils.getLink(
							new StringBuilder()
							.append ("javascript:modificarRevisao( ")
							.append( altMetodoAva.getId() )
							.append( ",'")
							.append( "doRecusar")
							.append( "','")
							.append( stageMessages.get("recusar"))
							.append( "')")
							.toString(),
							null, 
							stageMessages.get("recusar"), 
							stageMessages.get("recusar"), null, null));

		}		

		//Reverter
		if ( metodoAvaliacaoRules.canReverterPedido(altMetodoAva) ) {
			// The same pattern as above with code doReverter; the operation code is the only value
			// that varies between the four action links.
			listaAccoesToShow.add(
					TagLibUtils.getLink(
							new StringBuilder()
							.append ("javascript:modificarRevisao( ")
							.append( altMetodoAva.getId() )
							.append( ",'")
							.append( "doReverter")
							.append( "','")
							.append( stageMessages.get("reverter"))
							.append( "')")
							.toString(),
							null, 
							stageMessages.get("reverter"), 
							stageMessages.get("reverter"), null, null));


		}

		//Exportar
		if ( metodoAvaliacaoRules.canExportarPedido(altMetodoAva) ) {
			// Export goes through the same confirmation and record update, storing doExportar in
			// 'operacao'.
			listaAccoesToShow.add(
					TagLibUtils.getLink(
							new StringBuilder()
							.append ("javascript:modificarRevisao( ")
							.append( altMetodoAva.getId() )
							.append( ",'")
							.append( "doExportar")
							.append( "','")
							.append( stageMessages.get("exportar"))
							.append( "')")
							.toString(),null, stageMessages.get("exportar"), stageMessages.get("exportar"), null, null));




		}


		StringBuffer result = new StringBuffer();
		// Links are joined in insertion order: detail, approve, reject, revert, export.
		if (listaAccoesToShow.size() > 0){
			for (String accao : listaAccoesToShow){
				if (result.length() > 0){
					result.append(SEPARADOR_ACCOES);
				}
				result.append(accao);
			}
		} else {
			result.append ("-");
		}

		return result.toString();
	}
	


}
