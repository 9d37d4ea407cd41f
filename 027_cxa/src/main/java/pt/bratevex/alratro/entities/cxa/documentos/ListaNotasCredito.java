/*
 * Supplies the rows for the credit-note list grid. When the "notasCredito" AJAX event fires,
 * getNotasCredito builds a JSONResponseDataSetGrid over the NotaCred dataset and configures it in
 * stages. Plain and joined columns come first. Calculated fields and SQL expression fields follow,
 * and their {placeholders} are bound to those columns. Last come the inherited current-account
 * filter and a default sort. The handler reads the injected context and messages, so both must be
 * injected before the event runs.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AuthorizeDoc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.NotasCreditoActionsCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.NotaCred;

/**
 * List n.credito
 */

@StageDefinition(
	name = "Lista de notas de crédito",
	service = "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaNotasCredito.jsp"
)
@Callback	
@BusinessNode(
		name="AlraTro BO/CXA/Documentos/Lista de notas de crédito"				
)
public class ListaNotasCredito extends AbstractALRATROStage {
	
	/**
	 * Its session feeds the AuthorizeDoc column, and the whole context is passed to
	 * applyContaCorrenteFilter.
	 */
	@Context
    protected IDIFContext context;
	
	@Parameter	
	protected Long idIFinanceiraAjax;
	
	@Parameter	
	protected Long idNotasCreditoAjax;
	
	@Parameter
	protected Long idSerieAjax;

	/**
	 * Handed to NotasCreditoActionsCalcField, which builds the per-row actions column.
	 */
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	

	@OnAJAX("notasCredito")
	public IJSONResponse getNotasCredito() {
		
		JSONResponseDataSetGrid<NotaCred> response = new JSONResponseDataSetGrid<NotaCred>(NotaCred.getDataSetInstance()); 
					
		//config basica		
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.setFields(NotaCred.Fields.values());
		
		response.addField(NotaCred.FK().id().IDIFINANCEIRA());
		response.addField(NotaCred.FK().id().IDSERIE());
		response.addField(NotaCred.FK().id().NUMBERNOTACRED());
		// The account, institution, invoice and reason columns use NORMAL joins. The entity and
		// justification columns below use LEFT_OUTER_JOIN, which in SQL keeps a note even when it
		// has no entity or justification.
		response.addField(NotaCred.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(NotaCred.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addField(NotaCred.FK().facturas().id().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(NotaCred.FK().facturas().id().IDSERIE(), JoinType.NORMAL);
		response.addField(NotaCred.FK().facturas().id().NUMBERFACTURA(), JoinType.NORMAL);
		response.addField(NotaCred.FK().tableMotivoCrd().DESCMOTIVO(), JoinType.NORMAL);
		response.addField(NotaCred.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(NotaCred.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		
		//fields calculados
		response.addCalculatedField("instFin", new TemplateFieldsCalc("${" + NotaCred.FK().ifinanceira().NOME() + "}"));
		
		//fields - expression sql
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'NC')", 
				StandardBasicTypes.STRING, new String[] { "idifinanceira", NotaCred.FK().id().IDIFINANCEIRA(),
						"idserie", NotaCred.FK().id().IDSERIE(), "nr_documento", NotaCred.FK().id().NUMBERNOTACRED() });
		// The String array is read as name/value pairs: each placeholder name, then the column
		// path bound to it. Here {estado} takes the note's own estado column.
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')", StandardBasicTypes.STRING,
				new String[] { "estado", "estado" });
		
		// Uses the same function as nrDocumento but passes the linked invoice's key and the 'F'
		// type code instead of the note's key and 'NC'.
		response.addSQLExpressionField("nrDocumentoFatura", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')", 
				StandardBasicTypes.STRING, new String[] { "idifinanceira", NotaCred.FK().facturas().id().IDIFINANCEIRA(),
						"idserie", NotaCred.FK().facturas().id().IDSERIE(), "nr_documento", NotaCred.FK().facturas().id().NUMBERFACTURA() });
		
		// Adds up the note's detail lines from vwnota_cred_det, matched on the same three-part
		// key. Each line's vl_credito is first converted using that line's own currency and date.
		// nvl makes a null conversion count as 0, so lines converting to 10 and null give 10. With
		// no detail lines at all, the SQL sum yields null.
		response.addSQLExpressionField("total", 
				"(select sum(nvl(manu_cxa.converte_moeda_ref(vl_credito, cd_moeda, dt_credito), 0)) from vwnota_cred_det where id_ifinanceira = {idifinanceira} and id_serie = {idserie} and nr_nota_cred = {nr_documento})",
					StandardBasicTypes.BIG_DECIMAL, new String[] { "idifinanceira", NotaCred.FK().id().IDIFINANCEIRA(), "idserie", NotaCred.FK().id().IDSERIE(), 
						"nr_documento", NotaCred.FK().id().NUMBERNOTACRED() });
		// descTotal refers to the total expression by its name, so renaming total means changing
		// this string too.
		response.addCalculatedField("descTotal", new ValorMonetario("total"));
		
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));		
		response.addCalculatedField("actions", new NotasCreditoActionsCalcField(messages));		
						
		// Filtros obrigatórios
		applyContaCorrenteFilter(context, response, NotaCred.FK().contascorrentes().NUMBERCONTA(), "E");  
		
		// Sort
		response.addDefaultSort(new Sort(SortMode.ASCENDING, NotaCred.FK().id().IDIFINANCEIRA()));
		// Default ordering is by institution ascending, then newest series and highest note number
		// first. For example: series 5 note 12, then 5/11, then anything in series 4.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, NotaCred.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING,	NotaCred.FK().id().NUMBERNOTACRED()));
		
		return response;
	}
}
