/*
 * Renders a supervisor's name for an Orientador grid row, read through bean attributes. When a
 * staff code is present it shows the staff member's individual name; otherwise it shows the
 * external jury member's name tagged with the localized "externo" message. An optional markup
 * string can be appended after the name.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class ProfessoresFormacaoAvancadaTabelasCalcField extends AbstractCalcField {
	private Map<String, String> messages;
	private String updateElement;

	public ProfessoresFormacaoAvancadaTabelasCalcField(String language) {
		messages = CSEPostGradRules.getApplicationMessages(language);
	}

	/** updateElement: the link (to pick the member) added after the name, when the grid may be changed. */
	public ProfessoresFormacaoAvancadaTabelasCalcField(String language, String updateElement) {
		this(language);
		this.updateElement = updateElement;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		IBeanAttributes bean = (IBeanAttributes) record;
		String codeDocente = bean.getAttributeAsString(Orientador.FK().funcionarios().CODEFUNCIONARIO());

		String name;
		// A blank or absent staff code selects the external-member branch, which gives "name
		// [label]".
		if (StringUtils.isNotBlank(codeDocente)) {
			name = bean.getAttributeAsString(Orientador.FK().funcionarios().individuo().NOME());
		} else {
			name = bean.getAttributeAsString(Orientador.FK().docjuriExt().NAMEDOCJURIEXT()) + " [" + messages.get("externo") + "]";
		}
		// Without updateElement the bare name is returned; with it, the extra markup follows after
		// one space.
		return updateElement == null ? name : name + " " + updateElement;
	
	}

}
