/*
 * Builds the action column for lesson-plan grid rows: for each PlanoAula row it returns one link
 * that calls the page script abrirListaAulasUC with that row's lective-year code and discipline
 * code.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_cse.PlanoAula;
import pt.bratevex.utils.config.ConfigurationException;

public class ListaPlanosAulasAcaoCalcField extends AbstractActionCalcField {

	/**
	 * Stage messages; listaAulasLink and listaAulas fill the two text arguments of the link.
	 */
	private Map<String, String> stageMessages;

	public ListaPlanosAulasAcaoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	protected List<String> getActions(Object objectAction) throws ConfigurationException {
		// The grid passes each row object here; anything other than a PlanoAula fails this cast.
		PlanoAula planoAula = (PlanoAula) objectAction;
		List<String> acoes = new ArrayList<>();

		acoes.add(TagLibUtils.getLink("javascript:abrirListaAulasUC(" + planoAula.getTableLectivo().getCodeLectivo() + "," + planoAula.getTableDiscip().getCodeDiscip() + ");",
			"abrirListaAulasUC", stageMessages.get("listaAulasLink"), stageMessages.get("listaAulas"), null, null));

		return acoes;
	}
}
