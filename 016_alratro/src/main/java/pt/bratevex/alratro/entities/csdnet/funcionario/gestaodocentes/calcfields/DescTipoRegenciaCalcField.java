/*
 * Produces a grid column text for a RegDocente: the regency type's description followed, in
 * parentheses, by a localized label for its type code, taken from the message map given at
 * construction.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.RegDocente;

public class DescTipoRegenciaCalcField extends AbstractCalcField {
	

	Map<String, String> stageMessages;

	public DescTipoRegenciaCalcField(Map<String, String> p_stageMessages){
		this.stageMessages = p_stageMessages;
	}


	@Override
	public String getOrderByField() {
		return null;
	}


	@Override
	public String getValue(Object record, String calcFieldID) {
		
		
					RegDocente registo = (RegDocente)record;
					String resultado = registo.getTableTipoRegencia().getDescricao() + " (";
					
					if("D".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = resultado + stageMessages.get("regDisciplina");
					}else if("C".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = resultado + stageMessages.get("regCurso");
					}else if("E".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = resultado + stageMessages.get("regDepartamento");
					}else if("A".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = resultado + stageMessages.get("regArea");
					}else if("I".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = resultado + stageMessages.get("regInstituicao");
					}
					
					// E.g. description Head and type C, with regCurso mapped to Course, give "Head
					// (Course)".
					resultado = resultado + ")";
				
				return resultado;
		
	}
	
	
}
