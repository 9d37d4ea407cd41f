/*
 * Grid calculated column built on an ISIGESInstance whose cell value is the fixed text "nif" for
 * every row, whatever record is passed in.
 */
package pt.bratevex.alratro.entities.cxais.calcfields;

import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class EntidadeReceptor extends AbstractCalcField {

	ISIGESInstance isigesInstance;

	public EntidadeReceptor(ISIGESInstance isigesInstance) {
		this.isigesInstance = isigesInstance;
	}

	/**
	 * No ordering field is given for this column, unlike InstituicaoFinanceiraCalcField, which
	 * names idIfinanceira.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		return "nif";
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		for (IBeanAttributes beanAttributes : results) {
			ProcessosInt processosPelrevan = (ProcessosInt) beanAttributes;
			Long nrConta = null;
			if (processosPelrevan.getTipoDoc().equals("NC")) {
			}

			if (processosPelrevan.getTipoDoc().equals("F")) {
			}
		}
	}

}
