/*
 * Builds the action cell for a pauta row (PautaData) in a grid. The cell holds a link whose text
 * is an edit, view or create label, and whose target depends on whether the pauta already exists
 * and on the UI level. A reopening-request link may follow it. LNDRules decides each permission,
 * stageMessages supplies the labels by key, and modeGestaoUCActive is carried into all four
 * generated URLs or JavaScript calls.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.objects.UILevel;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.EfectuarPedidoReaberturaPauta;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.lnd.PautaData;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoPautaCalcField extends AbstractCalcField {

	/**
	 * Teacher code passed to canCriar; it comes from the constructor, not from the record.
	 */
	Long						codeDocente;
	LNDRules				 	pautasRules;
	/**
	 * Labels are looked up by the keys editar, consultar, criar and reabrir.
	 */
	Map<String, String> 		stageMessages;
	/**
	 * Only RICH_CLIENT turns the existing-pauta link into a JavaScript call.
	 */
	UILevel						uiLevel;
	private Boolean 			modeGestaoUCActive;

	public AccaoPautaCalcField(Map<String, String> stageMessages, UILevel uiLevel, LNDRules pautasRules, Long codeDocente, Boolean modeGestaoUCActive) {
		this.stageMessages = stageMessages;
		this.uiLevel = uiLevel;
		this.pautasRules = pautasRules;
		this.codeDocente = codeDocente;
		this.modeGestaoUCActive = modeGestaoUCActive;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		String result = "";
		String message = "";
		String link = "";
		PautaData pautaData = (PautaData) record;
		
		// A pauta with a code gets the edit or view label. Without a code the pauta is yet to be
		// created, so only the create label can apply.
		if(pautaData.getCodePauta() != null) {
			try {
				if(pautasRules.canEditar(pautaData.getCodePauta())) {
					message = stageMessages.get("editar");
				}else{
					message = stageMessages.get("consultar");
				}
			} catch (DataSetException e) {
				e.printStackTrace();
				message = "";
			}
		}else{
			// When canCriar refuses, message stays empty and no main link is produced.
			if(pautasRules.canCriar(pautaData.getCodeLectivo(), pautaData.getCodePeriodo(), codeDocente, pautaData.getCodeEpoca(), 
									pautaData.getCodeAvaliacao(), pautaData.getCodeDisciplina(), pautaData.getCodeTurma(), pautaData.getIdconfig())) {
				message = stageMessages.get("criar");
			}
		}
		
		// In the rich client the link calls validarPautafunc. For example, code 42 with flag true
		// gives onClick "javascript:validarPautafunc({codePauta: 42,modeGestaoUCActive: true});".
		if(UILevel.RICH_CLIENT.equals(uiLevel) && pautaData.getCodePauta() != null){
			link = "href=\"#\" onClick=\"javascript:validarPautafunc({codePauta: " + pautaData.getCodePauta() + "," +
																  "modeGestaoUCActive" + ": " + modeGestaoUCActive + "});\"";																  
		}else if(pautaData.getCodePauta() != null){
			// Other UI levels navigate to the lancarnotas stage with the existing pauta code.
			link = "href=\"page?stage=lancarnotas&codePauta=" + pautaData.getCodePauta() + "&" +
																  "modeGestaoUCActive" + "=" + modeGestaoUCActive + "\"";		
		}else if(pautasRules.canCriar(pautaData.getCodeLectivo(), pautaData.getCodePeriodo(), codeDocente, pautaData.getCodeEpoca(), 
									pautaData.getCodeAvaliacao(), pautaData.getCodeDisciplina(), pautaData.getCodeTurma(), pautaData.getIdconfig())) {
			
			// With no pauta yet, the create link passes each key needed to open one. A null class
			// code becomes an empty codeturma parameter.
			link = "href=\"page?stage=lancarnotas&codeDisciplina=" + pautaData.getCodeDisciplina() +
					"&codeEpoca=" + pautaData.getCodeEpoca() +
					"&codeLectivo=" + pautaData.getCodeLectivo() +
					"&codeturma=" + (pautaData.getCodeTurma() == null ? "" : pautaData.getCodeTurma()) +
					"&codeMomento=" + pautaData.getCodeAvaliacao() +
					"&codePeriodo=" + pautaData.getCodePeriodo() +
					"&idConfig=" + pautaData.getIdconfig() + "&" +
																  "modeGestaoUCActive" + "=" + modeGestaoUCActive + "\"";	
			
		}
		
		// The message is both the alt text and the visible text. If either the message or the link
		// is empty, result stays "".
		if(StringUtils.isNotEmpty(message) && StringUtils.isNotEmpty(link))
			result = "<a alt=\"" + message + "\" " + link + ">" + message + "</a>";
		
		try {
			// The reopening link is appended independently of the main link, so the cell may hold
			// only the separator and this link.
			if(pautasRules.canCriarPedido(pautaData.getCodePauta())) {
				result += "<br /> | " + TagLibUtils.getLink(TagLibUtils.getStageLink(EfectuarPedidoReaberturaPauta.class.getSimpleName(),"",
						"codePauta=" + pautaData.getCodePauta() + "&" + "modeGestaoUCActive" + "=" + 
						modeGestaoUCActive), null,stageMessages.get("reabrir"), stageMessages.get("reabrir"), null, null);
			}
		} catch (DataSetException e) {
			e.printStackTrace();
			result += "";
		}
		
		return result;
	}

}
