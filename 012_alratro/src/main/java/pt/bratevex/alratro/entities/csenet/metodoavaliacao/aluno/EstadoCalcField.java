/*
 * Grid calculated column that shows the state of an enrolment's assessment-method change request:
 * a pending label while unprocessed, the state description afterwards, or "-" when there is no
 * request.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;

public class EstadoCalcField extends AbstractCalcField {

	/**
	 * Must hold the pendente key, or unprocessed requests show null.
	 */
	Map<String, String> stageMessages;
	
	public EstadoCalcField(Map<String, String> stageMessages) {
		super();
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
		
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		String result = "-";
		
		Inscri inscri= (Inscri)record;
		
		if (!inscri.getAltMetodoAvas().isEmpty()) {
			AltMetodoAva altMetodoAva = inscri.getAltMetodoAvas().iterator().next();
				
			// Only the exact value "N" counts as unprocessed; any other value shows the stored
			// state description.
			if (altMetodoAva.getProcessado().equals("N")){
				result =stageMessages.get("pendente");
			}
			else{
				// Reads the same first request again from a fresh iterator, relying on the
				// collection returning it first each time.
				result= inscri.getAltMetodoAvas().iterator().next().getTableEstAltMetAva().getDescEstado();
			}			
		}		

		return result;
	}

}
