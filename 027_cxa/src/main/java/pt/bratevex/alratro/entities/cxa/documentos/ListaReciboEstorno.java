/*
 * Serves the "recibosEstorno" AJAX call with the grid data for ReciboEstorno records, as a JSON
 * dataset. The single handler builds a JSONResponseDataSetGrid in steps. It adds plain columns and
 * columns joined from related records, then values computed in the database by functions and
 * subqueries, then values computed in Java from other columns. Last come the default sorting and
 * the current-account filter inherited from AbstractALRATROStage. The framework injects context,
 * messages and parameterErrors before the handler runs, and the handler reads the session from
 * context.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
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
import pt.bratevex.alratro.model.data.cxa.ReciboEstorno;
import pt.bratevex.alratro.model.data.cxa.Recibos;

@BusinessNode(name="AlraTro BO/CXA/Documentos/Lista de recibo estorno")
@StageDefinition(
		name = "Lista de recibos estorno",  
		service= "CXADocumentosService"
)
@View(
	target = "cxa/documentos/ListaReciboEstorno.jsp"
)
@Callback
public class ListaReciboEstorno extends AbstractALRATROStage {


	/**
	 * Injected request context. Its session feeds AuthorizeDoc and it is passed to the inherited
	 * account filter, so it must be set before getRecibosEstorno runs.
	 */
	@Context
    protected IDIFContext context;
	
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@OnAJAX("recibosEstorno")
	@SuppressWarnings("unchecked")
	public IJSONResponse getRecibosEstorno() {
		
		JSONResponseDataSetGrid<ReciboEstorno> response = null;
		
		// A fresh response is built on every call, so the AuthorizeDoc column is tied to the
		// session of the request being served.
		response = new JSONResponseDataSetGrid<ReciboEstorno>(
					ReciboEstorno.getDataSetInstance());

		response.setFields(Recibos.FK().id().IDIFINANCEIRA());
		
		// The record key is the institution, series and number triple; these same paths feed the
		// nrDocumento and total expressions and the last three default sorts.
		response.addField(ReciboEstorno.FK().id().IDSERIE());

		response.addField(ReciboEstorno.FK().id().NUMBERRECBESTORNO());
		
		response.addField(ReciboEstorno.FK().ifinanceira().IDIFINANCEIRA(), 
				  JoinType.NORMAL); 
		response.addField(ReciboEstorno.FK().ifinanceira().NOME(), 
						  JoinType.NORMAL);
		response.addField(ReciboEstorno.FK().ifinanceira().ABREVIATURA(), 
				  JoinType.NORMAL);

		response.addField("dateCriacao");
		response.addField("estado");
		response.addField("idDocDigital");
		response.addField("nome");
		
		response.addField(ReciboEstorno.FK().contascorrentes().NUMBERCONTA(), 
						  JoinType.NORMAL);

		// Left outer joins keep rows that have no linked receipt, entity or justification; those
		// columns come back null instead of the row being dropped, and nrDocumentoRecibo then gets
		// null arguments.
		response.addField(ReciboEstorno.FK().recibos().id().NUMBERRECIBO(),
						  JoinType.LEFT_OUTER_JOIN);
		
		response.addField(ReciboEstorno.FK().recibos().id().IDSERIE(),
						  JoinType.LEFT_OUTER_JOIN);
		
		response.addField(ReciboEstorno.FK().tableEntidades().NAMEENTIDAD(),
						  JoinType.LEFT_OUTER_JOIN);

		response.addField(ReciboEstorno.FK().tableJustificacao().DESCJUSTIF(),
						  JoinType.LEFT_OUTER_JOIN);
		
		// instFin re-exposes the joined institution name through a ${...} template holding that
		// field's path, so it depends on the NOME join above.
		response.addCalculatedField("instFin", 
				new TemplateFieldsCalc("${" 
								+ ReciboEstorno.FK().ifinanceira().NOME() 
								+ "}"));
		
		// Each {name} placeholder takes the column of the field path paired with it in the
		// trailing name/path arguments. The same function is used below for the linked receipt,
		// with 'R' in place of 'RE'.
		response.addSQLExpressionField("nrDocumento",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'RE')",
				StandardBasicTypes.STRING,
				"idifinanceira", ReciboEstorno.FK().id().IDIFINANCEIRA(),
				"idserie"      , ReciboEstorno.FK().id().IDSERIE(),
				"nr_documento" , ReciboEstorno.FK().id().NUMBERRECBESTORNO());
		
		// Here the placeholder and the source attribute are both named estado; the second name of
		// the pair must match this entity's attribute.
		response.addSQLExpressionField("estadoDocumento", 
									   "calc.desc_estado_doc({estado}, 'M')", 
									   StandardBasicTypes.STRING,
									   "estado", "estado");
		
		response.addSQLExpressionField("nrDocumentoRecibo",
				"faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'R')",
				StandardBasicTypes.STRING,
				"idifinanceira", ReciboEstorno.FK().recibos().id().IDIFINANCEIRA(),
				"idserie"      , ReciboEstorno.FK().recibos().id().IDSERIE(),
				"nr_documento" , ReciboEstorno.FK().recibos().id().NUMBERRECIBO());
		
		// Each vl_total is passed with its cd_moeda through manu_cxa.converte_moeda_ref, and nvl
		// turns a null result into 0 before summing. For example, details giving 10.00 and null
		// sum to 10.00, but a record with no detail rows gets null, because SQL SUM over no rows
		// is null.
		response.addSQLExpressionField("total",
				"(select sum(nvl(manu_cxa.converte_moeda_ref(vl_total, cd_moeda), 0)) "
				+"from recibo_estorno_det where id_ifinanceira = {idifinanceira} "
				+ "and id_serie = {idserie} and nr_recb_estorno = {nr_documento})",
				StandardBasicTypes.BIG_DECIMAL,
				"idifinanceira", ReciboEstorno.FK().id().IDIFINANCEIRA(),
				"idserie"      , ReciboEstorno.FK().id().IDSERIE(),
				"nr_documento" , ReciboEstorno.FK().id().NUMBERRECBESTORNO());

		// Reads the total column by its name, so renaming total breaks this formatted amount.
		response.addCalculatedField("descTotal",
				new ValorMonetario("total"));
		
		response.addCalculatedField("idDocDigital",
					new AuthorizeDoc(context.getSession()));

		// Default order is account ascending, then institution ascending, then series and number
		// descending, so numbers 3, 12 and 7 of one series list as 12, 7, 3.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, 
				ReciboEstorno.FK().contascorrentes().NUMBERCONTA()));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, 
				ReciboEstorno.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, 
				ReciboEstorno.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING,
				ReciboEstorno.FK().id().NUMBERRECBESTORNO()));
		
		// The inherited current-account filter receives the joined account-number field and the
		// code "E".
		applyContaCorrenteFilter(context, response, 
								 ReciboEstorno.FK().contascorrentes().NUMBERCONTA(), "E");
		
		return response;
	}
}
