/*
 * Grid column that shows each process's financial institution as "name (id)". prepareData loads
 * every Ifinanceira from the CXA data set into a map keyed by the id's string form, and getValue
 * looks the row's idIfinanceira up there. prepareData therefore has to run before values are read.
 */
package pt.bratevex.alratro.entities.cxais.calcfields;

import java.util.HashMap;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class InstituicaoFinanceiraCalcField extends AbstractCalcField {

	ISIGESInstance isigesInstance;
	
	private HashMap<String, String> instituicaoFinanceiraMap = new HashMap<String, String> ();

	public InstituicaoFinanceiraCalcField(ISIGESInstance isigesInstance) {
		this.isigesInstance = isigesInstance;
	}

	@Override
	public String getOrderByField() {
		return "idIfinanceira";
	}

	/**
	 * If the id has no entry, for instance because the load failed, the name part reads null,
	 * giving "null (7)" for id 7. A row with a null idIfinanceira throws NullPointerException at
	 * toString.
	 */
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		ProcessosInt processosPelrevan = (ProcessosInt)record;
		return instituicaoFinanceiraMap.get(processosPelrevan.getIdIfinanceira().toString())+" ("+processosPelrevan.getIdIfinanceira()+")";
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// On DataSetException the trace is printed and not rethrown, so the map keeps whatever was
		// loaded earlier.
		try {
			List<Ifinanceira> Ifinanceiras = isigesInstance.getCXA().getIfinanceiraDataSet().query().asList();
			for (Ifinanceira ifinanceira : Ifinanceiras){
				instituicaoFinanceiraMap.put(ifinanceira.getIdIfinanceira().toString(), ifinanceira.getNome());
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
}
