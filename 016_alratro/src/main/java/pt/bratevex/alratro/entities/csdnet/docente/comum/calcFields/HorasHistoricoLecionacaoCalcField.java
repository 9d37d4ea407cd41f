/*
 * Turns a teacher history record's contracted hours text into decimal hours for two grid columns,
 * one per calcFieldID; any other id gets null.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.ViewHistoricoDocente;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.config.ConfigurationException;

/**
 *	Cálculo do campo de horas <br>
 * 	
 */
public class HorasHistoricoLecionacaoCalcField extends AbstractCalcField {
	
	/** Mappa de mensagens da stage **/
	protected Map<String, String> stageMessages;
	
	/**
	 *	Construtor do campo dinâmico, usado para calcular o campo de horas do docente
	 *
	 * @param stageMessages
	 */
	public HorasHistoricoLecionacaoCalcField(Map<String, String> stageMessages) {
		
		this.stageMessages = stageMessages;
		
	}
		
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		
		ViewHistoricoDocente registo = (ViewHistoricoDocente)record;

		if("horasContSemCalc".equals(calcFieldID)){
			// Null hours yield the literal "0", not the "0.0" the conversion would give.
			if(registo.getHorasContratadas() != null)
			{
				Long minutos = CSHRules.stringToMinutes(registo.getHorasContratadas());
				Double horas = new Double(minutos) / 60.0;
				// Minutes become hours truncated, not rounded, to two decimals: 125 minutes give
				// 2.0833, times 100 is 208.33, the cast makes 208, and dividing back gives 2.08.
				return String.valueOf ( (int) (horas * 100.0) / 100.0 );
			}
			else
			{
				return "0";
			}
		}else if("horasContPerCalc".equals(calcFieldID)){
			if(registo.getHorasContPeriodo() != null)
			{
				// Same conversion as above, applied to the period's contracted hours.
				Long minutos = CSHRules.stringToMinutes(registo.getHorasContPeriodo());
				Double horas = new Double(minutos) / 60.0;
				return String.valueOf ( (int) (horas * 100.0) / 100.0 );
			}
			else
			{
				return "0";
			}
			
		}
		return null;
	}

}
