/*
 * Shows the revision fee owed by the student of each grid row. It asks RevisaoNotasRules once per
 * student id and keeps the formatted text in valorPorAluno for later rows of that student.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;

public class ValorPedidoCalcField extends AbstractCalcField {

	RevisaoNotasRules			revisaoNotasRules;
	Map<String, String>			stageMessages;

	/** Formatted revision fee, cached per student id */
	private final Map<String, String> valorPorAluno = new HashMap<>();

	public ValorPedidoCalcField(Map<String, String> stageMessages,
			RevisaoNotasRules revisaoNotasRules) {
		this.stageMessages = stageMessages;
		this.revisaoNotasRules = revisaoNotasRules;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Avaluno avaluno = (Avaluno) record;
		Alunos id = avaluno
				.getInscri().getHistPeriodos().getHistalun().getAlunos();
		if(!valorPorAluno.containsKey(id.getId().toString())){
			RuleResult<BigDecimal> result = revisaoNotasRules.getValorEmolumentoRevisao(id);
			// Only successful rule results are cached. After a failure nothing is stored, so this
			// call returns null and the next call for that student asks the rules again.
			if (result.isSuccess()) {
				String value = "-";
				if(result.getResult() != null){
					// Pattern 0.00 shows two decimals, so 12.5 becomes 12.50 Eur, while a null fee
					// stays as -.
					DecimalFormat df = new DecimalFormat("0.00");
					value=df.format(result.getResult()) + " Eur";
				}
				valorPorAluno.put(id.getId().toString(), value);
			}
		}
		return valorPorAluno.get(id.getId().toString());
	}

}
