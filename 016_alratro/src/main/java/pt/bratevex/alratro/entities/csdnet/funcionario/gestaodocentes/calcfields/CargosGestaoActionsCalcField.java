/*
 * Builds a grid row's action links for a Cargo record: one HTML anchor whose onclick passes the
 * selected grid row, the employee code, the post code and the record id to page script. The link
 * is labelled by the "instituicoes" entry of the message map.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.csp.Cargo;

public class CargosGestaoActionsCalcField extends AbstractActionCalcField {
	
	protected Map<String, String> stageMessages;
	
	
	public CargosGestaoActionsCalcField(Map<String, String> p_stageMessages) {
		this.stageMessages = p_stageMessages;
	}

	@Override
	public List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		Cargo cargo = (Cargo)record;
		
		// If reading the linked objects throws, the trace is printed and the row gets an empty
		// list.
		try {
			listaAccoes.add("<a href=\"#\" onclick=\"getCargoInst(cargosGestao_grid.getSelectionModel().getSelection()[0]," + cargo.getFuncionarios().getCodeFuncionario() + ", " + cargo.getTableCargo().getCodeCargo() + ", " + cargo.getId() + "); funcinstituicoesDoCargo();\">"  +this.stageMessages.get("instituicoes") + "</a>");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listaAccoes;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		return 2;
	}

}
