/*
 * Serves the "recibosNotaCredito" AJAX call with grid data for ReciboNotaCred records, built as a
 * JSONResponseDataSetGrid. getRecibosNotaCredito declares the key and plain columns, plus columns
 * joined from account, institution, invoice, entity and justification records. It adds
 * database-computed document numbers, a state description and a total. It then adds Java-computed
 * formatting and document-authorization columns, the inherited current-account filter and the
 * default sorting. The framework injects context, the @Parameter fields, messages and
 * parameterErrors before the handler runs; the handler reads the session from context.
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
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.ReciboNotaCred;

@BusinessNode(name="AlraTro BO/CXA/Documentos/Lista de recibos de nota de crédito")
@StageDefinition(
		name = "Lista de recibos de nota de crédito",  
		service= "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaRecibosNotaCredito.jsp"
)
@Callback
public class ListaRecibosNotaCredito extends AbstractALRATROStage {


	@Context
    protected IDIFContext context;
	
	@Parameter
	protected Long idIFinanceiraAjax;
	
	@Parameter
	protected Long idReciboAjax;
	
	@Parameter
	protected Long idSerieAjax;
	
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@SuppressWarnings("unchecked")
	@OnAJAX("recibosNotaCredito")
	public IJSONResponse getRecibosNotaCredito() {
		// Each call creates its own response, so AuthorizeDoc is bound to the session of the
		// request being served.
		JSONResponseDataSetGrid<ReciboNotaCred> response = new JSONResponseDataSetGrid<ReciboNotaCred>(
				ReciboNotaCred.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		
		// This entity's key paths carry the RECBNC suffix; they, not the plain IDIFINANCEIRA or
		// IDSERIE names, must be used in the expressions and sorts below.
		response.setFields(ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC());
		response.addField(ReciboNotaCred.FK().id().IDSERIERECBNC());
		response.addField(ReciboNotaCred.FK().id().NUMBERRECBNC());
		// Plain names are read straight from ReciboNotaCred attributes; estado also feeds
		// estadoDocumento.
		response.addField("nome");
		response.addField("nif");
		response.addField("dateCriacao");
		response.addField("estado");
		response.addField(ReciboNotaCred.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().ifinanceira().NOME(), JoinType.NORMAL);

		// The invoice key is joined with JoinType.NORMAL, while the entity and justification
		// columns use LEFT_OUTER_JOIN, which keeps rows lacking those links with null values.
		response.addField(ReciboNotaCred.FK().facturas().id().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().facturas().id().IDSERIE(), JoinType.NORMAL);
		response.addField(ReciboNotaCred.FK().facturas().id().NUMBERFACTURA(), JoinType.NORMAL);
		
		response.addField(ReciboNotaCred.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ReciboNotaCred.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		
		// instFin re-exposes the joined institution name through a ${...} template of its path, so
		// it depends on the NOME join above.
		response.addCalculatedField("instFin", 
				new TemplateFieldsCalc("${" + ReciboNotaCred.FK().ifinanceira().NOME() + "}"));
		
		// Each {name} placeholder is bound to the field path that follows it in the argument
		// pairs. This document uses 'RN', while the invoice number below uses 'F'.
		response.addSQLExpressionField("nrDocumento",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'RN')",
				StandardBasicTypes.STRING,
				"idifinanceira", ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC(),
				"idserie"      , ReciboNotaCred.FK().id().IDSERIERECBNC(),
				"nr_documento" , ReciboNotaCred.FK().id().NUMBERRECBNC());
		
		// Here the placeholder and the source attribute are both named estado, matching this
		// entity's column.
		response.addSQLExpressionField("estadoDocumento", 
									   "calc.desc_estado_doc({estado}, 'M')", 
									   StandardBasicTypes.STRING,
									   "estado", "estado");
		
		// Reuses the numbering function on the joined invoice key, so a null invoice key passes
		// nulls to it.
		response.addSQLExpressionField("nrDocumentoFatura",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
				StandardBasicTypes.STRING,
				"idifinanceira", ReciboNotaCred.FK().facturas().id().IDIFINANCEIRA(),
				"idserie"      , ReciboNotaCred.FK().facturas().id().IDSERIE(),
				"nr_documento" , ReciboNotaCred.FK().facturas().id().NUMBERFACTURA());
		
		// Sums total_ref from the vwrecibo_nota_cred_det rows whose _recb_nc columns match the
		// key, with null amounts counted as 0. A record with no detail rows gets null, since SQL
		// SUM over no rows is null.
		response.addSQLExpressionField("total",
				"(select sum(nvl(total_ref, 0)) "
				+"from vwrecibo_nota_cred_det where id_ifinanceira_recb_nc = {idifinanceira} "
				+ "and id_serie_recb_nc = {idserie} and nr_recb_nc = {nr_documento})",
				StandardBasicTypes.BIG_DECIMAL,
				"idifinanceira", ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC(),
				"idserie"      , ReciboNotaCred.FK().id().IDSERIERECBNC(),
				"nr_documento" , ReciboNotaCred.FK().id().NUMBERRECBNC());

		// Formats the total column, which it finds by name; renaming total breaks it.
		response.addCalculatedField("descTotal",
				new ValorMonetario("total"));
		
		response.addCalculatedField("idDocDigital",
				                    new AuthorizeDoc(context.getSession()));
		
		// The inherited current-account filter receives the joined account-number field and the
		// code "E".
		applyContaCorrenteFilter(context, response, 
								 ReciboNotaCred.FK().contascorrentes().NUMBERCONTA(), "E");
		
		// Institution ascending, then series and number descending, so numbers 4, 11 and 8 of one
		// series list as 11, 8, 4.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ReciboNotaCred.FK().id().IDIFINANCEIRARECBNC()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboNotaCred.FK().id().IDSERIERECBNC()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ReciboNotaCred.FK().id().NUMBERRECBNC()));
		
		return response;
	}

}
