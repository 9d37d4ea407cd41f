/*
 * Gives each DetalheAula row its action value. The value stored in the SumarioSession for that
 * class is used first, then the configured default, and "-1" only if neither is set.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoCodocenciaCalcField extends AbstractCalcField {
	
	private SumarioSession sumarioSession;
	
	public AccaoCodocenciaCalcField(SumarioSession sumarioSession){
		this.sumarioSession = sumarioSession;
	}

	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		String result="-1";
		DetalheAula aula = (DetalheAula)record;
		// The key is occupation and detail joined by a dash, so occupation 15 and detail 2 give
		// "15-2". It must match the keys used when getAulasCodocencia is filled.
		String id = aula.getId().getNumberOcupacao()+"-"+aula.getId().getNumberDetalhe();
		if(sumarioSession.getAulasCodocencia().get(id)!=null){
			result = sumarioSession.getAulasCodocencia().get(id).toString();
		}else{
			if(CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito()!=null){
				result = CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito().toString();
			}
		}
		return result; 
	}

}
