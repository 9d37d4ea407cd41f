/*
 * Serves the "recibos" AJAX call with grid data for Recibos records, built as a
 * JSONResponseDataSetGrid. getRecibos declares the key and plain columns, plus columns joined from
 * account, institution, invoice, entity and justification records. It adds database-computed
 * document numbers, a state description and a total. Java-computed columns cover formatting,
 * document authorization and per-row actions, followed by the inherited current-account filter and
 * the default sorting. The framework injects context, the @Parameter fields, messages and
 * parameterErrors before the handler runs; the handler reads context and messages.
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
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.RecibosActionsCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Recibos;

@BusinessNode(name="AlraTro BO/CXA/Documentos/Lista de recibos")
@StageDefinition(
		name = "Lista de recibos",  
		service= "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaRecibos.jsp"
)
@Callback
public class ListaRecibos extends AbstractALRATROStage {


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
	@OnAJAX("recibos")
	public IJSONResponse getRecibos() {
		// A new response per call binds AuthorizeDoc and the actions column to the current session
		// and messages.
		JSONResponseDataSetGrid<Recibos> response = new JSONResponseDataSetGrid<Recibos>(
					Recibos.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		
		// The institution, series and number triple is the receipt key, reused by the nrDocumento
		// and total expressions and the default sorts.
		response.setFields(Recibos.FK().id().IDIFINANCEIRA());
		response.addField(Recibos.FK().id().IDSERIE());
		response.addField(Recibos.FK().id().NUMBERRECIBO());
		// Plain string names refer to Recibos attributes directly, without a join; codeEstado also
		// feeds estadoDocumento.
		response.addField("nameNome");
		response.addField("numberContrib");
		response.addField("dateEmissao");
		response.addField("codeEstado");
		response.addField(Recibos.FK().contascorrentes().NUMBERCONTA(), JoinType.NORMAL);
		response.addField(Recibos.FK().ifinanceira().NOME(), JoinType.NORMAL);

		// The linked invoice key is joined with JoinType.NORMAL, while the entity and
		// justification joins use LEFT_OUTER_JOIN, which keeps receipts lacking those links with
		// null columns.
		response.addField(Recibos.FK().facturas().id().IDIFINANCEIRA(), JoinType.NORMAL);
		response.addField(Recibos.FK().facturas().id().IDSERIE(), JoinType.NORMAL);
		response.addField(Recibos.FK().facturas().id().NUMBERFACTURA(), JoinType.NORMAL);
		
		response.addField(Recibos.FK().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Recibos.FK().tableJustificacao().DESCJUSTIF(), JoinType.LEFT_OUTER_JOIN);
		
		// instFin repeats the joined institution name through a ${...} template of its field path,
		// so it relies on the NOME join above.
		response.addCalculatedField("instFin", 
				new TemplateFieldsCalc("${" + Recibos.FK().ifinanceira().NOME() + "}"));
		
		// Each {name} placeholder takes the column of the field path paired with it in the
		// trailing arguments, first the placeholder name and then the path.
		response.addSQLExpressionField("nrDocumento",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'R')",
				StandardBasicTypes.STRING,
				"idifinanceira", Recibos.FK().id().IDIFINANCEIRA(),
				"idserie"      , Recibos.FK().id().IDSERIE(),
				"nr_documento" , Recibos.FK().id().NUMBERRECIBO());
		
		// The placeholder is called estado but is bound to the codeEstado attribute, because that
		// is this entity's column name.
		response.addSQLExpressionField("estadoDocumento", 
									   "calc.desc_estado_doc({estado}, 'M')", 
									   StandardBasicTypes.STRING,
									   "estado", "codeEstado");
		
		// Same numbering function as nrDocumento, applied to the joined invoice key with 'F' in
		// place of 'R'.
		response.addSQLExpressionField("nrDocumentoFatura",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
				StandardBasicTypes.STRING,
				"idifinanceira", Recibos.FK().facturas().id().IDIFINANCEIRA(),
				"idserie"      , Recibos.FK().facturas().id().IDSERIE(),
				"nr_documento" , Recibos.FK().facturas().id().NUMBERFACTURA());
		
		// Sums total_ref over the vwdetalhesrecibo rows matching the receipt key, with null
		// amounts counted as 0. If no rows match, SQL SUM gives null, and that null reaches
		// descTotal.
		response.addSQLExpressionField("total",
				"(select sum(nvl(total_ref, 0)) "
				+"from vwdetalhesrecibo where id_ifinanceira = {idifinanceira} "
				+ "and id_serie = {idserie} and nr_recibo = {nr_documento})",
				StandardBasicTypes.BIG_DECIMAL,
				"idifinanceira", Recibos.FK().id().IDIFINANCEIRA(),
				"idserie"      , Recibos.FK().id().IDSERIE(),
				"nr_documento" , Recibos.FK().id().NUMBERRECIBO());

		// Formats the total column, which it finds by name; renaming total breaks it.
		response.addCalculatedField("descTotal",
				new ValorMonetario("total"));
		
		response.addCalculatedField("idDocDigital",
				                    new AuthorizeDoc(context.getSession()));
		
		response.addCalculatedField("actions",
			    new RecibosActionsCalcField(messages, RecibosActionsCalcField.Link.TODOS));
		

		// The inherited current-account filter receives the joined account-number field and the
		// code "E".
		applyContaCorrenteFilter(context, response, 
								 Recibos.FK().contascorrentes().NUMBERCONTA(), "E");
		
		// Institution ascending, then series and number descending, so receipts 5, 9 and 2 of one
		// series list as 9, 5, 2.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Recibos.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Recibos.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Recibos.FK().id().NUMBERRECIBO()));
		
		
		return response;
	}

}
