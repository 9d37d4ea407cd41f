/*
 * Produces a grid column text for a RegDocente: the description of whichever entity the regency
 * type points at, followed by the regency code in parentheses.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.RegDocente;

public class DescRegenciaCalcField extends AbstractCalcField {
	

	Map<String, String> stageMessages;

	public DescRegenciaCalcField(Map<String, String> p_stageMessages){
		this.stageMessages = p_stageMessages;
	}


	@Override
	public String getOrderByField() {
		return null;
	}


	@Override
	public String getValue(Object record, String calcFieldID) {
		
		
					RegDocente registo = (RegDocente)record;
					String resultado = null;
					
					if("D".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = registo.getTableDiscip().getDescDiscip();
					}else if("C".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = registo.getCursosByCdCurso()!=null?registo.getCursosByCdCurso().getNameCurso():"";
					}else if("E".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = registo.getTableDepart().getDescDepart();
					}else if("A".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = registo.getTableAreas().getDescArea();
					}else if("I".equals(registo.getTableTipoRegencia().getTipo())){
						resultado = registo.getTableInstituic().getDescInstituic();
					}
					
					// E.g. type D, discipline description Algebra and regency code 7 give "Algebra
					// (7)".
					resultado = resultado + " (" +  registo.getCodeRegencia().toString() + ")";
				
				return resultado;
		
	}
	
	
}
