/*
 * Serves the AJAX request "recuperarLogReceitasExcesso" with a grid over the
 * LogEmissaoReceitaExcesso dataset, sorted by id ascending. Besides the log fields it carries the
 * account number. A single TypeContaCorrenteCalcField fills both the account description column
 * and the status column.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cxa.LogEmissaoReceitaExcesso;

/**
 * Tarefas > Emissão de receita em excesso > Log Receita Excesso
 */
@StageDefinition(name = "Log Receitas Excesso", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Tarefas/Emissão de receita em excesso/Log Receita Excesso")
@View(target = "sigesbo/cxa/LogReceitasExcesso.jsp")
@Callback
public class LogReceitasExcesso extends AbstractCXAParametros {

	@OnAJAX("recuperarLogReceitasExcesso")
	public IJSONResponse getRecuperarLogReceitasExcesso() {
		
		JSONResponseDataSetGrid<LogEmissaoReceitaExcesso> response = new JSONResponseDataSetGrid<LogEmissaoReceitaExcesso>(LogEmissaoReceitaExcesso.getDataSetInstance());
		response.addFields(LogEmissaoReceitaExcesso.Fields.values());
		// The calculated field's prepareData reads "numberConta" from each result row to
		// batch-load the accounts.
		response.addField("numberConta");
		
		// One instance serves both columns, so the account map and school-year map loaded in its
		// prepareData are shared by them.
		TypeContaCorrenteCalcField calcField = new TypeContaCorrenteCalcField(this.messages);
		response.addCalculatedField("dsConta", calcField);
		response.addCalculatedField("situacao", calcField);

		response.setHandleRESTActions(true, false, false, false, null);
		
		response.sortBy("id", SortMode.ASCENDING);
		
		return response;
	}
}
