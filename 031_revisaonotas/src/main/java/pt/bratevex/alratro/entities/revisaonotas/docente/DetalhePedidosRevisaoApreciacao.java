/*
 * Loads one grade-review request by its numberPedido parameter. It publishes, as stage results,
 * the amount still owed on each of the request's two linked payment items, plus its parecer and
 * justificação texts. getRevisaoNota runs the query once and caches the record in
 * revisaoNotaCache, so execute and the view's getters share one load. The text fields are
 * published during that first load.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente;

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

@StageDefinition(name = "Detalhe do pedido de Revisão de Nota", service = "AnalisarRevisaoNotasService")
@View(target = "revisaonotas/docente/detalhePedidosRevisao.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class DetalhePedidosRevisaoApreciacao
{

	@Context
	protected IDIFContext									context;

	@InjectALRATRO
	protected ISIGESInstance								alratro;

	/**
	 * Request number received as a stage parameter; it must be set before the first getRevisaoNota
	 * call, because the filter calls toString on it.
	 */
	@Parameter
	Long													numberPedido;

	/**
	 * Null until the first query, then reused for every later call on the same instance; nothing
	 * here resets it.
	 */
	RevisaoNotas											revisaoNotaCache;

	/**
	 * Initializes the stage
	 * 
	 * @throws Exception
	 */
	@Execute
	public void execute() throws Exception
	{
		RevisaoNotas revisaoNotas = getRevisaoNota();
		if (revisaoNotas.getItemsccByRevisaoNotasItemProvaFk() != null)
		{
			// The amount owed is the item total minus the amount CXARules reports as paid; for
			// example, a total of 25.00 with 10.00 paid gives 15.00. A failed rule result is
			// rethrown, which ends the stage.
			RuleResult<BigDecimal> result = CXARules.getInstance(alratro).getValorPago(revisaoNotas.getItemsccByRevisaoNotasItemProvaFk());
			if (result.isSuccess())
			{
				DecimalFormat df = new DecimalFormat("0.00");
				BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemProvaFk().getVlTotal().subtract(
						(BigDecimal) result.getResult());
				// The "0.00" pattern follows the default locale, which may use a comma as decimal
				// separator; replacing commas turns "15,00" into "15.00".
				context.addStageResult("valorAPagarProva", df.format(valorAPagar).replace(",", "."));
			}
			else
			{
				throw result.getException();
			}
		}

		// Same computation for the review-fee item, published under valorAPagar instead of
		// valorAPagarProva.
		if (revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk() != null)
		{
			RuleResult<BigDecimal> result = CXARules.getInstance(alratro)
					.getValorPago(revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk());
			if (result.isSuccess())
			{
				DecimalFormat df = new DecimalFormat("0.00");
				BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk().getVlTotal().subtract(
						(BigDecimal) result.getResult());
				context.addStageResult("valorAPagar", df.format(valorAPagar).replace(",", "."));
			}
			else
			{
				throw result.getException();
			}
		}
	}

	public RevisaoNotas getRevisaoNota() throws DataSetException
	{
		if (revisaoNotaCache == null)
		{
			Query<RevisaoNotas> query = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
			query.addField(RevisaoNotas.FK().tableEstRevisao().DESCESTADO());
			query.addField(RevisaoNotas.FK().avaluno().inscri().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
			query.addField(RevisaoNotas.FK().avaluno().inscri().tableDiscip().DESCDISCIP());
			query.addField(RevisaoNotas.FK().avaluno().tableEpoava().DESCAVALIA());
			query.addField(RevisaoNotas.FK().funcionarios().individuo().NAMECOMPLETO());
			query.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().id().CODECURSO());
			query.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().id().CODEALUNO());
			query.addField(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo().NOME());
			query.addField(RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk().VLTOTAL());
			query.addField(RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk().VLTOTAL());

			query.addFilter(new Filter("numberPedido".toString(), FilterType.EQUALS, numberPedido.toString()));
			// Left outer joins keep requests that have no prova item, no revisão item or no
			// assigned funcionário, leaving those related values null instead of dropping the row.
			query.addJoin(RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(RevisaoNotas.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(RevisaoNotas.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);

			revisaoNotaCache = query.singleValue();

			// Published only on the first load, since later calls return the cached record without
			// entering this block.
			context.addStageResult("descParecer", revisaoNotaCache.getDescParecer());
			context.addStageResult("descJustificacao", revisaoNotaCache.getDescJustificacao());
		}

		return revisaoNotaCache;
	}

	public Boolean getTipoPedidoRevisaoNota() throws DataSetException
	{
		// Defaults to true; once a request is loaded, the result becomes whether its tipo pedido
		// equals REVISAO_NOTA, and the second getRevisaoNota call reuses the cache.
		Boolean result = true;
		if (getRevisaoNota() != null)
		{
			result = "REVISAO_NOTA".equals(getRevisaoNota().getTipoPedido());
		}

		return result;
	}

}
