package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * The position column of the ordered lists of a process (committee members, partner institutions,
 * supervisors): the row's "ordem", by which the grids are sorted.
 */
public class OrdenarCamposFormacaoAvancada extends AbstractCalcField {

	public static final String ORDEM = "ordem";

	private Map<String, String> messages;

	public OrdenarCamposFormacaoAvancada(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// The grid sorts by the stored "ordem" attribute, not by the text shown.
		return ORDEM;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		IBeanAttributes bean = (IBeanAttributes) record;
		Object ordem = bean.getAttribute(ORDEM);

		// A missing order shows blank. Any value is shown as stored, without reformatting.
		return ordem == null ? "" : ordem.toString();
	}

}
