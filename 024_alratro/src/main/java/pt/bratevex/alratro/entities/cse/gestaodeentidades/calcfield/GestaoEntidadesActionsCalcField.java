/*
 * Builds the action cell of each row in an entity grid. Each record yields four javascript links
 * in a fixed order: students, candidates, internships and collaborators. Each link calls a page
 * function with the entity code and the entity name, and takes its label and title from the
 * messages map given to the constructor.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.utils.config.ConfigurationException;

public class GestaoEntidadesActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public GestaoEntidadesActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		TableEntidades entidade = (TableEntidades) record;
		List<String> list = new ArrayList<String>();
		Long codeEntidade = entidade.getCodeEntidad();

		// The name is JavaScript-escaped because it sits inside a single-quoted literal, so a name
		// with a quote becomes O\'Neil instead of ending the string early. The code is
		// concatenated unquoted, and a null code appears as null.
		list.add(TagLibUtils.getLink("javascript:abrirAlunosGestaoEntidades(" + codeEntidade + ",'"
                + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("alunos"), messages.get("alunos"), null, null));
        list.add(TagLibUtils.getLink("javascript:abrirCandidatosGestaoEntidades(" + codeEntidade + ",'"
                + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("candidatos"), messages.get("candidatos"), null, null));
        list.add(TagLibUtils.getLink("javascript:abrirEstagiosGestaoEntidades(" + codeEntidade + ",'"
                + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("estagios"), messages.get("estagios"), null, null));
        list.add(TagLibUtils.getLink("javascript:abrirDialogColaboradoresEntidade(" + codeEntidade + ",'"
                + StringEscapeUtils.escapeJavaScript(entidade.getNameEntidad()) + "');", null, messages.get("colaboradores"), messages.get("colaboradores"), null, null));

		return list;
	}
	

	@Override
	public int getTotalVisibleActions(Object record) {
		// Returns 3 for every record, while getActions builds four links.
		return 3;
	}
}
