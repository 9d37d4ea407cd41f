/*
 * Builds the action links shown for one project row in a grid. The links depend on the isDocente
 * flag given at construction and on the row's candidature and project situation ids. getActions
 * reads both situations, then adds javascript links made by TagLibUtils.getLink, taking their
 * labels and titles from the messages map. The column supplies no order-by field and reports two
 * visible actions for every row.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.rules.PROJETOSConstants;
import pt.bratevex.utils.config.ConfigurationException;

public class ProjetoAcaoCalc extends AbstractActionCalcField {

	@InjectMessages
	Map<String, String>				messages;
	boolean								  isDocente;

	public ProjetoAcaoCalc(Map<String, String> messages,
			boolean isDocente) {
		this.messages = messages;
		this.isDocente = isDocente;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		List<String> listaAccoes = new ArrayList<String>();
		Projeto projeto = (Projeto) record;

		// When the project has no candidature situation, all four flags stay false, so neither
		// branch adds a link and the list comes back empty.
		boolean temSitCand = projeto.getTableProjSitCand() != null;
		boolean sitCandEmPreenchimento = false;
		boolean sitCandCancelada = false;
		boolean sitCandSubmetida = false;
		boolean sitCandRejeitada = false;
		
		if (temSitCand){
			sitCandEmPreenchimento = projeto.getTableProjSitCand().getId().equals(PROJETOSConstants.CODE_SIT_CAND_EM_PREENCHIMENTO);
			sitCandCancelada = projeto.getTableProjSitCand().getId().equals(PROJETOSConstants.CODE_SIT_CAND_CANCELADA);
			sitCandSubmetida = projeto.getTableProjSitCand().getId().equals(PROJETOSConstants.CODE_SIT_CAND_SUBMETIDA);
			sitCandRejeitada = projeto.getTableProjSitCand().getId().equals(PROJETOSConstants.CODE_SIT_CAND_REJEITADA);
		}
		
		//verificar se é docente ou funcionário
		if (isDocente){ //docente
			// The project situation is read only after the candidature flag is true, because &&
			// stops early; a project with id 42 gets the link javascript:cancelarCandidatura(42).
			if (sitCandEmPreenchimento && projeto.getTableProjSituacao().getId().equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA))
				listaAccoes.add(TagLibUtils.getLink("javascript:cancelarCandidatura(" + projeto.getId() + ")", null, messages.get("acaoCancelar"), messages.get("cancelarCandidaturaTitulo"), null, null));
			if (sitCandCancelada)
				listaAccoes.add(TagLibUtils.getLink("javascript:reabrirCandidatura(" + projeto.getId() + ")", null, messages.get("acaoReabrir"), messages.get("reabrirCandidaturaTitulo"), null, null));
		}else { //não docente
			// A submitted candidature in the candidature phase gets two links, approve first and
			// then reject, in that order in the list.
			if (sitCandSubmetida && projeto.getTableProjSituacao().getId().equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA)){
				listaAccoes.add(TagLibUtils.getLink("javascript:aprovarCandidatura(" + projeto.getId() + ")", null, messages.get("acaoAprovar"), messages.get("aprovarCandidaturaTitulo"), null, null));
				listaAccoes.add(TagLibUtils.getLink("javascript:rejeitarCandidatura(" + projeto.getId() + ")", null, messages.get("acaoRejeitar"), messages.get("rejeitarCandidaturaTitulo"), null, null));
			}
			// A rejected candidature gets the same reopen link that the docente branch offers for
			// a cancelled one.
			if (sitCandRejeitada)
				listaAccoes.add(TagLibUtils.getLink("javascript:reabrirCandidatura(" + projeto.getId() + ")", null, messages.get("acaoReabrir"), messages.get("reabrirCandidaturaTitulo"), null, null));
		}
		
		return listaAccoes;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Fixed at 2 for every record, whatever the action list holds.
		return 2;
	}

}
