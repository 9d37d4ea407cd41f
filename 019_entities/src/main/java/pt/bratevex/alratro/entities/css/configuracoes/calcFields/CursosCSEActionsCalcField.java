/*
 * Builds the actions column of a grid of CursoInstituic rows. Each row gets three HTML links that
 * call page-side JavaScript with the course code and the institution code, both taken from the
 * record's composite id. The link labels come from the messages map given to the constructor.
 */
package pt.bratevex.alratro.entities.css.configuracoes.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.CursoInstituic;
import pt.bratevex.utils.config.ConfigurationException;

public class CursosCSEActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages = null;

	/**
	 * The map should hold the keys contigentes, classificacoes and calculomedias; a key that is
	 * absent puts the text null in the link.
	 */
	public CursosCSEActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		CursoInstituic cursoInstituic = (CursoInstituic) record;
		List<String> list = new ArrayList<String>();

		// Both codes are joined in unquoted, so course 12 at institution 3 gives the call
		// abrirCursosCseContigentes(12, 3);.
		list.add("<a href=\"javascript:abrirCursosCseContigentes(" + cursoInstituic.getId().getCodeCurso() + ", " + cursoInstituic.getId().getCodeInstituic() + ");\">" + messages.get("contigentes") + "</a>");
		list.add("<a href=\"javascript:abrirCursosCseClassificacoes(" + cursoInstituic.getId().getCodeCurso() + ", " + cursoInstituic.getId().getCodeInstituic() + ");\">" + messages.get("classificacoes") + "</a>");
		list.add("<a href=\"javascript:abrirCursosCseCalculoMedias(" + cursoInstituic.getId().getCodeCurso() + ", " + cursoInstituic.getId().getCodeInstituic() + ");\">" + messages.get("calculomedias") + "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Matches the three links built in getActions.
		return 3;
	}

}
