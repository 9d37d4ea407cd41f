/*
 * Grid calculated field that shows the "sim" message when a DocumentosMat record's document is
 * mandatory for the given inscription type, and the "nao" message otherwise.
 */
package pt.bratevex.alratro.entities.sianet.inscricoes;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;

public class DocumentoObrigatorioCalc extends AbstractCalcField {

	Map<String, String>	messages;
	private String		tipoInscricao;
	
	public DocumentoObrigatorioCalc(Map<String, String> messages, String tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		DocumentosMat documentosMat = (DocumentosMat) record;
		
		if(tipoInscricao.equals("R") && "S".equals(documentosMat.getDocInscricao().getObrigaReinsc())
			|| tipoInscricao.equals("I") && "S".equals(documentosMat.getDocInscricao().getObrigaInscri())
			|| tipoInscricao.equals("M") && "S".equals(documentosMat.getDocInscricao().getObrigaMatric())) {
			
			return messages.get("sim");
		} else {
			return messages.get("nao");
		}	
	}
}
