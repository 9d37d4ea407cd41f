/*
 * Shows a pauta's situation description in a grid cell. Cancelled pautas get their description
 * wrapped in a colortext paragraph. A pauta still in launching whose start date lies in the future
 * shows the "indisponivel" message instead.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.lnd.PautaData;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;

/**
 * CalcField para a mostrar a situacao da pauta
 */
public class SituacaoPautaCalcField extends AbstractCalcField {

	/**
	 * Keyed by message name. Only "indisponivel" is read here.
	 */
	Map<String, String> stageMessages;

	/**
	 * Constructor
	 * 
	 * @param stageMessages
	 *            Mensagens a mostrar
	 */
	public SituacaoPautaCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		PautaData pautaData = (PautaData) record;

		String result = pautaData.getDescSituacaoPauta();

		// The cancelled check runs first, so a cancelled pauta always keeps its description. A
		// launching pauta with a null or past start date also keeps it.
		if (LNDConstants.SITUACAO_CANCELADA.equals(pautaData.getCodeSituacaoPauta()))
			result = "<p class=\"colortext\">" + result + "</p>";
		else if (LNDConstants.SITUACAO_EM_LANCAMENTO.equals(pautaData.getCodeSituacaoPauta())
				&& pautaData.getDateInicioLancalmento() != null && pautaData.getDateInicioLancalmento().compareTo(new Date()) > 0)
			result = (String) stageMessages.get("indisponivel");

		return result;
	}

}
