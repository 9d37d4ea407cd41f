/*
 * Grid calculated column that shows a delete link only on rows whose PERFIL equals "FUNC_"
 * followed by their APLICACAO, and "-" on all others. The link calls the page script
 * eliminarFuncionario with the row's ID_PERFIL and APLICACAO.
 */
package pt.bratevex.alratro.entities.admin.calc;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class EliminarFuncionarioCalc extends AbstractCalcField {

	/**
	 * No sort field is named for this column.
	 */
	public String getOrderByField() {
        return null;
	}
	
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes accaoRec = (GenericBeanAttributes) record;
        String action = "-";
        
        // For example, APLICACAO "X" matches PERFIL "FUNC_X"; a null APLICACAO makes the left side
        // "FUNC_null".
        if( ("FUNC_"+accaoRec.getAttribute("APLICACAO")).equals(accaoRec.getAttribute("PERFIL"))) {
		        try {
		        	action = "<a name=\"eliminarFuncionario" +
		        	         accaoRec.getAttribute("CD_FUNCIONARIO") +
		        			 "\" href=\"javascript:eliminarFuncionario(" +
		        			 accaoRec.getAttribute("ID_PERFIL") +
		        			 ",'"+accaoRec.getAttribute("APLICACAO")+"'" +
		        			 ")\" ><div class=\"deleteIcon\" >&nbsp;&nbsp;&nbsp;&nbsp;</div></a>";
		        } catch (Exception e) {
		            e.printStackTrace();
		        } 
	         }
		     return action;
	}

}
