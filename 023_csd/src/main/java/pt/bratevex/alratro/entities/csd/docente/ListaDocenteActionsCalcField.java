/*
 * Builds the action links shown on each row of a docentes grid. For each record it reads the
 * codeFuncionario attribute and returns two links, one to the letivas stage and one to the não
 * letivas stage. Both links pass that code as the globalDocente parameter. Their labels and titles
 * come from the message map given to the constructor.
 */
package pt.bratevex.alratro.entities.csd.docente;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csd.letivas.DocenteAtividadesLetivas;
import pt.bratevex.alratro.entities.csd.naoletivas.DocenteAtividadesNaoLetivas;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class ListaDocenteActionsCalcField extends AbstractActionCalcField {
	
	/**
	 * Must hold the atividadesLetivas and naoLetivas keys, or the links get null labels.
	 */
	Map<String, String> messages;
		
	public ListaDocenteActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record)
			throws ConfigurationException {
		// The record must implement IBeanAttributes, or the cast throws ClassCastException.
		IBeanAttributes docente = (IBeanAttributes) record;
		String codeDocente = docente.getAttributeAsString("codeFuncionario");

		List<String> list = new ArrayList<String>();
		
		// If the code is null, string concatenation produces the parameter text
		// globalDocente=null.
		list.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(DocenteAtividadesLetivas.class.getSimpleName(), "globalDocente="+codeDocente), null, messages.get("atividadesLetivas"), messages.get("atividadesLetivas"), null,null));
		list.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(DocenteAtividadesNaoLetivas.class.getSimpleName(), "globalDocente="+codeDocente), null, messages.get("naoLetivas"), messages.get("naoLetivas"), null, null));
		
		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Must stay equal to the number of links built in getActions, which is two.
		return 2;
	}
}
