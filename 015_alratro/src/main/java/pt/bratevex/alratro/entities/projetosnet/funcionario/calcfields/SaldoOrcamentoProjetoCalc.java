/*
 * Computes, for each budget line, the executed total and the balance left of the attributed
 * amount. prepareData runs first over the grid's result rows. It loads all ProjOrcamentoPad rows
 * with their budget line joined and sums executed quantity times unit value for those matching
 * each row's budget id and project id. It then stores the sum in orcamentoValues under the budget
 * id. getValue only reads that map, returning an empty string for a row with no entry.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPad;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class SaldoOrcamentoProjetoCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String>				   messages;
	List<ProjOrcamentoPad>			 orcamentoPadList;
	/**
	 * Kept across calls and keyed by budget id as a string; a later prepareData overwrites entries
	 * with the same id.
	 */
	Map<String, BigDecimal>			 orcamentoValues = new HashMap<String, BigDecimal>();


	public SaldoOrcamentoProjetoCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";
		ProjOrcamento orcamento = (ProjOrcamento) record;

		if (calcFieldID.equals("saldoCalc")) {
			if (orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null &&
					orcamentoValues.get(orcamento.getId().toString()) != null) {
      // Quantity 3 at unit 10.50 attributes 31.50; with 11.6 executed, the balance is 19.90.
      BigDecimal orcamentoAtribuido = new BigDecimal(orcamento.getQtdAtribuida().longValue()).multiply(orcamento.getVlUnitAtribuido());
			result = orcamentoAtribuido.subtract(orcamentoValues.get(orcamento.getId().toString())).toString();
			}
		}

		if (calcFieldID.equals("totalGastoCalc") && orcamentoValues.get(orcamento.getId().toString()) != null)
			result = orcamentoValues.get(orcamento.getId().toString()).toString();

		return result;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		super.prepareData(results);
		Map<String, BigDecimal> valoresOrcamento = new HashMap<String, BigDecimal>();
		BigDecimal totalExecutado = BigDecimal.valueOf(0);
		try {
			// The query runs once per prepareData rather than once per row, and the loop below
			// filters the whole list in memory for each row.
			orcamentoPadList = ProjOrcamentoPad.getDataSetInstance().query().addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.LEFT_OUTER_JOIN).asList();
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		for (IBeanAttributes orcamento : results) {

			String id = orcamento.getAttributeAsString("id");
			String projetoId = orcamento.getAttributeAsString(ProjOrcamento.FK().projeto().ID());

			// Reset per row so that one budget line's sum never carries into the next.
			totalExecutado = BigDecimal.valueOf(0);
			for (ProjOrcamentoPad orcamentoPad : orcamentoPadList) {
				// Pads whose joined budget line or its ids are missing are skipped.
				if (orcamentoPad.getProjOrcamento() != null && orcamentoPad.getProjOrcamento().getId() != null &&
						orcamentoPad.getProjOrcamento().getProjeto().getId() != null) {

					if (id.equals(orcamentoPad.getProjOrcamento().getId().toString()) &&
							projetoId.equals(orcamentoPad.getProjOrcamento().getProjeto().getId().toString()) && 
							orcamentoPad.getQtdExecutada() != null && orcamentoPad.getVlUnitExecutado() != null) {

						// Example: quantity 4 at unit value 2.9 gives 11.6; the quantity is truncated
						// to a long first.
						BigDecimal total = new BigDecimal(orcamentoPad.getQtdExecutada().longValue()).multiply(new BigDecimal(orcamentoPad.getVlUnitExecutado().toString()));
						totalExecutado = totalExecutado.add(total);
						
					}
				}
			}
			
			// Rows with no matching pad store zero, so they still get an entry.
			orcamentoValues.put(id, totalExecutado);
		}

	}

}
