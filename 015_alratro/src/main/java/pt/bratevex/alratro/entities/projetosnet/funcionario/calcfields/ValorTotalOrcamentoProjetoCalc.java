/*
 * Computes line totals for budget grids as quantity times unit value, picking the fields and the
 * record type from the calc field id. The solicited and attributed ids treat the record as a
 * ProjOrcamento, and the executed id treats it as a ProjOrcamentoPad. Any other id returns an
 * empty string, as does a missing quantity or unit value.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.math.BigDecimal;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPad;

public class ValorTotalOrcamentoProjetoCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String>				              messages;

	public ValorTotalOrcamentoProjetoCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// The cast that follows depends on the id, so a grid using these ids must pass records of
		// the matching type.
		if (calcFieldID.equals("valorTotalSolicitadoCalc") || calcFieldID.equals("valorTotalAtribuidoCalc")) {
			String result = "";
			ProjOrcamento orcamento = (ProjOrcamento) record;
			
			if (calcFieldID.equals("valorTotalSolicitadoCalc")) {
				if (orcamento.getQtdSolicitada() != null && orcamento.getVlUnitSolicitado() != null) {
					// longValue drops any fraction of the quantity, then BigDecimal multiplication
					// keeps the unit value's scale: 4 at 12.50 gives 50.00.
					BigDecimal total = new BigDecimal(orcamento.getQtdSolicitada().longValue()).multiply(orcamento.getVlUnitSolicitado());
					result = total.toString();
				}
			} else {
				if (calcFieldID.equals("valorTotalAtribuidoCalc")) {
					if (orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null) {
						BigDecimal total = new BigDecimal(orcamento.getQtdAtribuida().longValue()).multiply(orcamento.getVlUnitAtribuido());
						result = total.toString();
					}
				}
			}
			
			return result;
		} else {
			if (calcFieldID.equals("valorTotalExecutadoCalc")) {
				String result = "";
				ProjOrcamentoPad orcamento = (ProjOrcamentoPad) record;
				
				if (orcamento.getQtdExecutada() != null && orcamento.getVlUnitExecutado() != null) 
				{
					// Like the other totals, the executed unit value keeps its decimals, so
					// 2 at 2.9 gives 5.8.
					BigDecimal total = new BigDecimal(orcamento.getQtdExecutada().longValue()).multiply(new BigDecimal(orcamento.getVlUnitExecutado().toString()));
					result = total.toString();
				}
				return result;
			}
			
			return "";
		}
	}

}
