/*
 * Renders the contract column of a project grid as text. For the id "contratoDescCalc" it joins
 * the description and id, prefixed by the reference when present, so description X, id 7 and
 * reference R1 give "R1 - X (<id label>: 7)". A missing contract yields a disabledText span with
 * the semContrato message, and any other id yields an empty string.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;

public class ProjetoContratoCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String>				messages;

	public ProjetoContratoCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID){
		String result = "";
		Projeto projeto = (Projeto) record;
		
		if (("contratoDescCalc").equals(calcFieldID)) {
			if (projeto.getContrato() != null){
				result = projeto.getContrato().getDescricao() + " (" + messages.get("id") + ": " + projeto.getContrato().getId() +")";
				if (projeto.getContrato().getReferencia() != null)
					result = projeto.getContrato().getReferencia() + " - " + result;
			}else
				result = "<span class='disabledText'>" + messages.get("semContrato") + "</span>";
		}

		return result;
	}
}
