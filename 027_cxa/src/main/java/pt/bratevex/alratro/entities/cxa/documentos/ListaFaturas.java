/*
 * Serves the invoice grid through the "faturas" AJAX call. It builds a dataset response over
 * invoices, adds key and joined columns, computes document number, state, total, outstanding
 * amount and a credit flag with database expressions, then adds formatted and action columns,
 * applies the account filter and sets a default order. The SQL expressions depend on the composite
 * key fields added first, because their placeholders are mapped to those field paths.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.math.BigDecimal;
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
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.BigDecimalAttrComparisonCalcField;
import pt.bratevex.alratro.entities.cxa.documentos.calcfield.FaturasActionsCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Facturas;

@StageDefinition(name = "Lista de faturas", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Lista de faturas")
@View(target = "cxa/documentos/ListaFaturas.jsp")
@Callback
public class ListaFaturas extends AbstractALRATROStage {

	@Context
	protected IDIFContext context;

	/* Parâmetros */
	@Parameter
	protected Long idFaturaAjax;

	@Parameter
	protected Long idIFinanceiraAjax;

	@Parameter
	protected Long idSerieAjax;

	@InjectMessages
	protected Map<String, String> messages;

	@Parameter
	protected String numberConta;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@OnAJAX("faturas")
	public IJSONResponse getFaturas() throws Exception {
		JSONResponseDataSetGrid<Facturas> response = new JSONResponseDataSetGrid<Facturas>(
				Facturas.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);

		// The composite key parts and the account number are added explicitly; the key parts feed
		// the placeholders of the SQL expressions below.
		response.setFields(Facturas.Fields.values());
		response.addField(Facturas.FK().id().IDIFINANCEIRA());
		response.addField(Facturas.FK().id().IDSERIE());
		response.addField(Facturas.FK().id().NUMBERFACTURA());
		response.addField(Facturas.FK().contascorrentes().NUMBERCONTA());

		// Normal join to the financial institution; instFin exposes its name through a template.
		response.addField(Facturas.FK().ifinanceira().NOME(), JoinType.NORMAL);
		response.addCalculatedField("instFin",
				new TemplateFieldsCalc("${" + Facturas.FK().ifinanceira().NOME() + "}"));

		// Each string array pairs a placeholder name with the field path that replaces it, e.g.
		// {idserie} becomes the series id column.
		response.addSQLExpressionField("nrDocumento", "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
				StandardBasicTypes.STRING, new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(),
						"idserie", Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });
		// The state code goes through a database function with document type 'F' to produce its
		// description.
		response.addSQLExpressionField("estadoDocumento", "calc.desc_estado_doc({estado}, 'F')",
				StandardBasicTypes.STRING, new String[] { "estado", "codeEstado" });

		// Total
		String formulaTotalic = "(select sum(nvl(total_ref, 0)) from vwdetalhes_fact_tot where id_ifinanceira = {idifinanceira}"
				+ " and id_serie = {idserie} and nr_factura = {nr_documento})";

		response.addSQLExpressionField("total", formulaTotalic, StandardBasicTypes.BIG_DECIMAL,
				new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie",
						Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });

		response.addCalculatedField("descTotal", new ValorMonetario("total"));

		// Total em dívida
		String valorExpressionTotalDivida = "nvl((select greatest(0, sum(nvl(total_ref, 0) - nvl(recebido_fact_ref, 0)))"
				+ " from vwdetalhes_fact_tot where id_ifinanceira = {idifinanceira}" + " and id_serie = {idserie} "
				+ "and nr_factura = {nr_documento}), 0)";
		response.addSQLExpressionField("totalDivida", valorExpressionTotalDivida, StandardBasicTypes.BIG_DECIMAL,
				new String[] { "idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie",
						Facturas.FK().id().IDSERIE(), "nr_documento", Facturas.FK().id().NUMBERFACTURA() });
		response.addCalculatedField("descTotalDivida", new ValorMonetario("totalDivida"));

		// Built from totalDivida compared against BigDecimal.ZERO.
		response.addCalculatedField("emDivida", new BigDecimalAttrComparisonCalcField("totalDivida", "G",
				BigDecimal.ZERO, "totalDivida"));

		// Pode creditar
		String formulaCredito = "(select case when sum(nvl(vl_credito, 0)) < sum(nvl(total_ref, 0)) and\n"
				+ "                             count(*) - sum((select count(*)\n"
				+ "                                             from   itemscc i\n"
				+ "                                             where  i.nr_conta   = df.nr_conta\n"
				+ "                                             and    i.item_conta = df.item_conta\n"
				+ "                                             and    i.item_acerto is not null\n"
				+ "                                             and    lower(manu_cxa.desc_itemcc(i.nr_conta, i.item_acerto)) like 'acerto%')) > 0 "
				+ "then 'S' else 'N'\n"
				+ "                   end\n from vwdetalhes_fact_tot df "
				+ "where id_ifinanceira = {idifinanceira} and id_serie = {idserie} and nr_factura = {nr_documento})";

		response.addSQLExpressionField("podeCreditar", formulaCredito, StandardBasicTypes.STRING, new String[] {
				"idifinanceira", Facturas.FK().id().IDIFINANCEIRA(), "idserie", Facturas.FK().id().IDSERIE(),
				"nr_documento", Facturas.FK().id().NUMBERFACTURA() });

		// Takes the current HTTP session so the digital document id can be authorized for it.
		response.addCalculatedField("idDocDigital", new AuthorizeDoc(context.getSession()));

		response.addCalculatedField("actions", new FaturasActionsCalcField(messages, FaturasActionsCalcField.Link.TODOS, alratro));

		// Hands the grid and the account-number path, with code "E", to the inherited account
		// filter helper.
		applyContaCorrenteFilter(context, response, Facturas.FK().contascorrentes().NUMBERCONTA(), "E");

		// Institution ascending, then series and invoice number descending, so within each series
		// the highest numbers come first.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Facturas.FK().id().IDIFINANCEIRA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Facturas.FK().id().IDSERIE()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Facturas.FK().id().NUMBERFACTURA()));

		return response;
	}

}
