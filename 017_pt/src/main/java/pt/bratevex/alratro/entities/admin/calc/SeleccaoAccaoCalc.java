/*
 * Grid calculated column that draws a checkbox for one action, chosen when the column is built.
 * The row attribute named by that action ID sets the checkbox: "1" means checked, and a click
 * sends an eliminar request. Any other value leaves it unchecked, and a click sends inserir.
 */
package pt.bratevex.alratro.entities.admin.calc;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class SeleccaoAccaoCalc extends AbstractCalcField {

	/**
	 * Names both the row attribute that is read and the ACCAOID sent in the request.
	 */
	private String accaoID;

	public SeleccaoAccaoCalc(String accaoID) {
		this.accaoID = accaoID;
	}

	public String getOrderByField() {
		return null;
	}

	@SuppressWarnings("null")
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes accaoRec = (GenericBeanAttributes) record;
		String action = "";
		// A row without this attribute gets an empty cell, not a checkbox.
		if (accaoRec.getAttribute(accaoID) != null) {
			Boolean selected = "1".equals(accaoRec.getAttribute(accaoID).toString());

			try {
				StringBuffer js = new StringBuffer(
								"trataAccaoAjaxRequestfunc({APLICACAOID: '"+ accaoRec.getAttribute("APLICACAO") 
										+ "', PERFILID: "+ accaoRec.getAttribute("ID_PERFIL")
										+ ", ACCAOID: '" +accaoID+"', OPERACAO: '");
				
				// The operation is the reverse of the current state, so a click toggles it.
				if (!selected) {
					js.append("inserir");
				}else{
					js.append("eliminar");
				}

				js.append("'});");
				action = "<input class=\"valignmiddle\" name=\"checkAccao"+accaoID+"\" type=\"checkbox\"" +
						" onclick=\""+js.toString()+"\"" + (selected ? " checked=\"true\"" : "") + "/> ";
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return action;
	}
}
