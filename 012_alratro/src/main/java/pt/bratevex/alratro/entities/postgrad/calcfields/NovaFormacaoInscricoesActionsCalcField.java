/*
 * Builds the per-row action links for a grid of Inscri records, offering the create-formation link
 * only for enrolments not yet tied to an advanced formation. The constructor collects the
 * enrolment IDs from the student's Mestrados list once. getActions then checks each row's register
 * ID against that list.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;

/**
 *  ACTIONS :
 *  1. Inserir Nova Formacao (apenas para inscrições sem formação avançada)
 */
public class NovaFormacaoInscricoesActionsCalcField extends AbstractActionCalcField {

	private List<Long> inscricoesComFormacaoAvancada = null;
	private Map<String, String> messages;
	
	public NovaFormacaoInscricoesActionsCalcField(Map<String, String> messages, List<Mestrados> formacoesAvancadasAluno){
		this.messages = messages;
		this.inscricoesComFormacaoAvancada = new ArrayList<Long>();
		for (Mestrados mestrado :formacoesAvancadasAluno){
			// Formations with no linked enrolment are skipped, so they never suppress a row's
			// link.
			if (mestrado.getIdInscri() != null){
				inscricoesComFormacaoAvancada.add(mestrado.getIdInscri());
			}
		}
	}
	@Override
	protected List<String> getActions(Object record) {
		Inscri inscri = (Inscri) record;
		List<String> list = new ArrayList<String>();
		
		//Criar nova formação
		if (!inscricoesComFormacaoAvancada.contains(inscri.getRegisterId())){
			// The javascript link passes register ID, course code and student code to
			// openInsercaoCamposDialog, with the criarFormacao message passed twice to getLink.
			list.add(TagLibUtils.getLink("javascript:openInsercaoCamposDialog("+ inscri.getRegisterId()+","+ inscri.getId().getCodeCurso()+","+ inscri.getId().getCodeAluno()+")", null, messages.get("criarFormacao"), messages.get("criarFormacao"), null, null));
		}
		
		
		return list;
	}

}
