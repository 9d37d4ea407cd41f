/*
 * Turns a PedidoDet grid row into display text: the description held in the TableDesctabelas data
 * set for the row's table name, or the row's raw table value when that lookup throws
 * DataSetException.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.data.alratro.TableDesctabelas;

public class TabelaCalcField extends AbstractCalcField {
	ISIGESInstance alratro;
	
	public TabelaCalcField(ISIGESInstance alratro){
		this.alratro = alratro;
	}

	public String getValue(Object obj) {
		String result = null;
		PedidoDet pedidoDet = (PedidoDet)obj;
		String tabela = pedidoDet.getTabela();
		// Drop the schema prefix, keeping only the table name
		tabela = tabela.substring(tabela.indexOf(".")+1);
		Query<TableDesctabelas> query = alratro.getALRATRO().getTableDesctabelasDataSet().query();
		try {
			result = query.equals("tableName", tabela).singleValue().getDescTable();
		} catch (DataSetException e) {
			// The fallback shows the original value, schema prefix included, not the stripped
			// name.
			result = pedidoDet.getTabela();
		}
		return result;
	}

}
