/*
 * Shows one grade-review request, identified by the numberPedido parameter, to administrative
 * staff. getRevisaoNota loads the request once with the related data the view needs and publishes
 * its parecer and justification texts as stage results. execute then computes, for each billing
 * item linked to the request, the amount still owed and publishes it as a dot-decimal string.
 * getTipoPedidoRevisaoNota tells the view whether the request's type is REVISAO_NOTA.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.cxa.CXARules;

@StageDefinition(
	name="Detalhe do pedido de Revisão de Nota",
	service="GestaoRevisaoNotasService"
)
@View(
	target="revisaonotas/funcionario/detalhePedidosRevisao.jsp"
)
@Callback(
	value=CallbackType.SAVE_PARAMETERS
)
public class DetalhePedidosRevisao {
	
	@Context
	protected IDIFContext 		context;
	
	@InjectALRATRO
	protected ISIGESInstance 	alratro;
	
	@Parameter
	Long 						numberPedido;
	
	/**
	 * Holds the request after its first load; each later getRevisaoNota call returns it without
	 * running the query again.
	 */
	RevisaoNotas 				revisaoNotaCache;

	
	@Execute
	public void execute() throws Exception {
		
		RevisaoNotas revisaoNotas = getRevisaoNota();
		
		// For the item behind itemsccByRevisaoNotasItemProvaFk, the amount owed is its total minus
		// what getValorPago reports as paid, e.g. a total of 15.00 with 10.00 paid publishes
		// "5.00" as valorAPagarProva. A failed rule result is rethrown.
		if(revisaoNotas.getItemsccByRevisaoNotasItemProvaFk() != null){
			RuleResult<BigDecimal> result = CXARules.getInstance(alratro).getValorPago(revisaoNotas.getItemsccByRevisaoNotasItemProvaFk());
			if(!result.isSuccess()) {
				throw result.getException();
			} else {
				DecimalFormat df = new DecimalFormat("0.00");
				BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemProvaFk().getVlTotal().subtract(result.getResult());
				// DecimalFormat uses the default locale's decimal separator, so a comma is swapped
				// for a dot, e.g. 5,00 becomes 5.00. The pattern has no grouping, so no other
				// comma can occur.
				context.addStageResult("valorAPagarProva", df.format(valorAPagar).replace(",", "."));
			}
		}
		
		// Same computation for the item behind itemsccByRevisaoNotasItemRevisaoFk, published as
		// valorAPagar.
		if(revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk() != null){
		
			RuleResult<BigDecimal> result = CXARules.getInstance(alratro).getValorPago(revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk());
			if(!result.isSuccess()) {
				throw result.getException();
			} else {
				DecimalFormat df = new DecimalFormat("0.00");
				BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk().getVlTotal().subtract(result.getResult());
				context.addStageResult("valorAPagar", df.format(valorAPagar).replace(",", "."));
			}
		}
		
	}
	
	
	public RevisaoNotas getRevisaoNota() throws DataSetException {

		if (revisaoNotaCache == null) {
			
			Query<RevisaoNotas> queryRevisao = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
			
			// Adds the related state, period, course unit and assessment descriptions, staff and
			// student names, course and student codes, and both item totals to the loaded record.
			queryRevisao.addField(RevisaoNotas.FK().tableEstRevisao().DESCESTADO());
			
			queryRevisao.addField("descParecer");
			queryRevisao.addField("descJustificacao");
			queryRevisao.addField(RevisaoNotas.FK().avaluno().inscri().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
			queryRevisao.addField(RevisaoNotas.FK().avaluno().inscri().tableDiscip().DESCDISCIP());
			queryRevisao.addField(RevisaoNotas.FK().avaluno().tableEpoava().DESCAVALIA());
			queryRevisao.addField(RevisaoNotas.FK().funcionarios().individuo().NAMECOMPLETO());
			queryRevisao.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().id().CODECURSO());
			queryRevisao.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().id().CODEALUNO());
			queryRevisao.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo().NOME());
			queryRevisao.addField(RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk().VLTOTAL());
			queryRevisao.addField(RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk().VLTOTAL());
			
			// numberPedido must be set, since toString is called on it; the filter keeps only the
			// request with that number.
			queryRevisao.addFilter(new Filter("numberPedido", FilterType.EQUALS, numberPedido.toString()));
			// Left outer joins keep a request that has no billing items or no assigned staff
			// member; an inner join would drop it and the query would find nothing.
			queryRevisao.addJoin(RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk(),JoinType.LEFT_OUTER_JOIN);
			queryRevisao.addJoin(RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk(),JoinType.LEFT_OUTER_JOIN);
			queryRevisao.addJoin(RevisaoNotas.FK().funcionarios(),JoinType.LEFT_OUTER_JOIN);
			queryRevisao.addJoin(RevisaoNotas.FK().funcionarios().individuo(),JoinType.LEFT_OUTER_JOIN);
			
			revisaoNotaCache = queryRevisao.singleValue();
			
			// These two stage results are published only on the first load, because later calls
			// skip this block.
			context.addStageResult("descParecer", revisaoNotaCache.getDescParecer());
			context.addStageResult("descJustificacao", revisaoNotaCache.getDescJustificacao());
			
		}

		return revisaoNotaCache;
	}
	
	public Boolean getTipoPedidoRevisaoNota() throws DataSetException {
		// Defaults to true when no request is loaded; otherwise true only when tipoPedido is
		// exactly REVISAO_NOTA.
		Boolean result=true;
		
		if(getRevisaoNota() != null){
			result = "REVISAO_NOTA".equals(getRevisaoNota().getTipoPedido());
		}
		return result;
	}
}
