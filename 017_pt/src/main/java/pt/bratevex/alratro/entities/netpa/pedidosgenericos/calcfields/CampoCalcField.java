/*
 * Shows the description of a PedidoDet's campo code by looking it up in the TableDesccampos
 * dataset, matched on CODECAMPO. If the query throws a DataSetException, the raw code is shown
 * instead. The order field is given as "campo", the stored code, not the description that is
 * shown.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.data.alratro.TableDesccampos;

public class CampoCalcField extends AbstractCalcField {

	ISIGESInstance alratro;

	public CampoCalcField(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	@Override
	public String getOrderByField() {
		return "campo";
	}


	@Override
	public String getValue(Object record, String calcFieldID) {

		String result = null;

		PedidoDet pedidoDet = (PedidoDet) record;

		String campo = pedidoDet.getCampo();
		
		// A new query is built for every row, so each rendered row costs one lookup.
		Query<TableDesccampos> query = alratro.getALRATRO().getTableDesccamposDataSet().query();
		
		try {
			result = query.equals(TableDesccampos.FK().id().CODECAMPO(), campo).singleValue().getDescCampo();
		} catch (DataSetException e) {
			// Falls back to the code itself, so the cell still shows something when the lookup
			// fails.
			result = pedidoDet.getCampo();
		}		
			
		return result;

	}

}
