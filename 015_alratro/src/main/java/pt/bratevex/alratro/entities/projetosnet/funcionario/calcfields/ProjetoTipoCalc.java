/*
 * Labels a project row as project or candidature by comparing its situation id with
 * CODE_SIT_PROJ_EM_FASE_CANDIDATURA.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.rules.PROJETOSConstants;

public class ProjetoTipoCalc extends AbstractCalcField {

	@InjectMessages
	Map<String, String> messages;

	public ProjetoTipoCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// Sorting this column sorts by the situation id path, which is the value the label is
		// derived from.
		return Projeto.FK().tableProjSituacao().ID();
	}

	@Override
	public String getValue(Object record, String calcFieldID){
		Projeto projeto = (Projeto) record;
		String result = null;
		
		// The id "tipoDescCalc" gets the tipoProjeto or tipoCandidatura message; every other id
		// falls to the one-letter form, "C" in the candidature phase and "P" otherwise.
		if (("tipoDescCalc").equals(calcFieldID)){
			result = messages.get("tipoProjeto");
        	if (projeto.getTableProjSituacao().getId().equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA))
        		result = messages.get("tipoCandidatura");
		} else {
			result = "P";
            if (projeto.getTableProjSituacao().getId().equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA))
            	result = "C";
		}

		return result;
	}

}
