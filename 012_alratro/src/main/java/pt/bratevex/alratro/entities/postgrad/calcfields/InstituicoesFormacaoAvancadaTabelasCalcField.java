/*
 * Renders the partner institution name for an InstParceria grid row, read through bean attributes.
 * A national institution is shown when its code is set; otherwise the foreign institution name is
 * shown, tagged with the localized "estrangeira" message. Messages are loaded once, in the
 * constructor, for the given language.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceria;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class InstituicoesFormacaoAvancadaTabelasCalcField extends AbstractCalcField {
	private Map<String, String> messages;

	public InstituicoesFormacaoAvancadaTabelasCalcField(String language) {
		messages = CSEPostGradRules.getApplicationMessages(language);
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		IBeanAttributes bean = (IBeanAttributes) record;
		String codeInstituicaoProveniencia = bean.getAttributeAsString(InstParceria.FK().tableInstProv().CODEINSTITUICAO());

		// A blank or absent provenance code selects the foreign branch, which gives "name
		// [label]".
		if (StringUtils.isNotBlank(codeInstituicaoProveniencia)) {
			return bean.getAttributeAsString(InstParceria.FK().tableInstProv().DESCINSTITUICAO());
		} else {
			return bean.getAttributeAsString(InstParceria.FK().tableInstEstrg().DESCINSTESTRG()) + " [" + messages.get("estrangeira") + "]";
		}
	
	}


}
