/*
 * Serves the AJAX request "buscarLogCalcJuroMoraAuto" with a grid response over the
 * LogCalcJurosAuto dataset. The response carries every log field plus the account number reached
 * through the log's item and its current account. Two computed columns turn raw values into
 * display text: the interest item shows "-" when absent or zero, and the status shows a translated
 * success or error message. Rows are sorted by id ascending by default.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.LogCalcJurosAuto;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Configs - CXA - Log Cálculo de juros de mora automático
 */
@StageDefinition(name = "Log Cálculo Juros Mora Automático", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Tarefas/Cálculo de juros de mora automático")
@View(target = "sigesbo/cxa/LogCalculoJurosMoraAutomatico.jsp")
@Callback
public class LogCalculoJurosMoraAutomatico extends AbstractCXAParametros {
	
	private static final String SUCESSO = "S";
	/**
	 * Boxed Long so the equals check below matches a stored zero; Long.equals returns false for a
	 * zero held in any other boxed type.
	 */
	private static final Long ZERO = 0l;

	@OnAJAX("buscarLogCalcJuroMoraAuto")
	public IJSONResponse getLogCalcJurosMoraAuto() throws DataSetException {
		
		JSONResponseDataSetGrid<LogCalcJurosAuto> response = new JSONResponseDataSetGrid<LogCalcJurosAuto>(LogCalcJurosAuto.getDataSetInstance());
		
		response.addFields(LogCalcJurosAuto.Fields.values());
		response.addField(LogCalcJurosAuto.FK().itemscc().contascorrentes().NUMBERCONTA());
		// A left outer join keeps log rows whose item or account is missing; for those rows the
		// joined account number is empty.
		response.addJoin(LogCalcJurosAuto.FK().itemscc().contascorrentes(), JoinType.LEFT_OUTER_JOIN);
		
		response.addCalculatedField("itemContaJuro", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				LogCalcJurosAuto logCalcJurosAuto = (LogCalcJurosAuto) record;
				// Example: a missing value or 0 gives "-", while 1520 gives "1520".
				if(logCalcJurosAuto.getItemContaJuro() != null && !logCalcJurosAuto.getItemContaJuro().equals(ZERO)) {
					return logCalcJurosAuto.getItemContaJuro().toString();
				}
				
				return "-";
			}
		});

		response.addCalculatedField("situacao", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				LogCalcJurosAuto log = (LogCalcJurosAuto) record;
				
				// Only the exact code "S" counts as success; any other code, including a lowercase
				// "s", shows the "erro" message.
				return log.getSituacao().equals(SUCESSO) ? messages.get("sucesso") : messages.get("erro");
			}
		});
		
		response.setHandleRESTActions(true, false, false, false);
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}



}
