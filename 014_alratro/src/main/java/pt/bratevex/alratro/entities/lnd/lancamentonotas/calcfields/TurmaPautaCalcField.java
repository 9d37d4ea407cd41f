/*
 * Shows a pauta's class code in a grid cell, or the "todasTurmas" message from stageMessages when
 * no class code is set.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.lnd.PautaData;

/**
 * CalcField para a mostrar a turma da pauta
 */
public class TurmaPautaCalcField extends AbstractCalcField {

	Map<String, String> stageMessages;

	/**
	 * Constructor
	 * 
	 * @param stageMessages
	 *            Mensagens de sistema
	 */
	public TurmaPautaCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	/**
	 * Returns null, so this column offers no sort path.
	 */
	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		PautaData pautaData = (PautaData) record;

		String result;

		// Only null triggers the message. An empty class code is shown as it is.
		if (pautaData.getCodeTurma() != null)
			result = pautaData.getCodeTurma();
		else
			result = (String) stageMessages.get("todasTurmas");

		return result;
	}
}
