/*
 * Renders one grid action for each class-assessment row: getActions casts the record to Avaturma
 * and returns a single anchor whose href calls the page's JavaScript function abrirMedia with the
 * row's key codes, labelled with the "medias" message.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.config.ConfigurationException;

public class GestaoExamesTurmaCalcField extends AbstractActionCalcField {

	private final Map<String, String> messages;

	public GestaoExamesTurmaCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Avaturma avaturma = (Avaturma) record;

		List<String> list = new ArrayList<>();
		// Each key value is placed between single quotes; the assessment code fills two argument
		// slots and the final argument is the literal 1.
		list.add("<a href=\"javascript:abrirMedia('"
				+ avaturma.getId().getCodeLectivo() + "', '"
				+ avaturma.getId().getCodeDuracao() + "', '"
				+ avaturma.getId().getCodeDiscip() + "', '" 
				+ avaturma.getId().getCodeTurma() + "', '"
				+ avaturma.getId().getCodeGruAva() + "', '" 
				+ avaturma.getId().getCodeAvalia() + "', '" 
				+ avaturma.getId().getCodeAvalia() + "', 1"
				+ ");\">" + messages.get("medias") + "</a>");
		return list;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

}
