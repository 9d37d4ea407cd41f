/*
 * Fills a grid column with the class typology of each request's class, obtained from
 * CSEStoredProcedures.getTipologiaTurma with the instance's session and the class code of the row.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.sql.SQLException;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;

public class TipologiaTurmaCalcField extends AbstractCalcField {

	ISIGESInstance alratro;
	public TipologiaTurmaCalcField(ISIGESInstance alratro) {
		this.alratro = alratro;
	}


	@Override
	public String getOrderByField() {
		return null;
	}
	
	public String getValue(Object record, String calcFieldID) {
		PedidoAltUsd registo = (PedidoAltUsd) record;
		String result = null;
		
		// A SQLException is printed and swallowed, so the cell's value is null.
		try {
			result = CSEStoredProcedures.getTipologiaTurma(alratro.getSession(), registo.getAttributeAsString("turma.id.codeTurma"));
		} catch (SQLException e) {
			e.printStackTrace();
		} 
		
		return result;
	}

}
