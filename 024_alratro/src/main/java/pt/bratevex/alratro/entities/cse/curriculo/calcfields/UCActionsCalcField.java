/*
 * Builds the single action link for a TableDiscip grid row: a call to abrirUCAreas with the
 * discipline code, labelled from the messages map.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.utils.config.ConfigurationException;

public class UCActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public UCActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	protected List<String> getActions(Object record) throws ConfigurationException {

		// The code is read directly from the discipline rather than from a composite id as in the
		// other action fields.
		TableDiscip disicp 			= (TableDiscip)record;  
		Long codeDisc               = disicp.getCodeDiscip();
						
		List<String> list = new ArrayList<String>();
		list.add("<a href=\"javascript:abrirUCAreas(" + codeDisc + ");\">" + messages.get("UCActions.areas")
				+ "</a>");

		return list;
	}

	public int getTotalVisibleActions(Object record) {
		return 2;
	}
}
