/*
 * Grid calculated field showing who handled a request. For each row with a stored funcionario
 * code, it queries Funcionarios by that code, with individuo joined, and formats the match as
 * "[code] nome". Rows with no code, no match or a data set error show "-".
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;

public class FuncionarioCalc extends AbstractCalcField {
	
	/**
	 * Instance used to open the per-row Funcionarios query.
	 */
	ISIGESInstance alratro;
	
	public FuncionarioCalc(ISIGESInstance alratro) {
		this.alratro = alratro;		
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		String result = "-";
		AltMetodoAva altMetodoAva = (AltMetodoAva) record;
		
		// Without a stored code, no query runs; otherwise one query runs for each rendered row.
		if (altMetodoAva.getCodeFuncionario() != null) {
			
			try {
				Query<Funcionarios> funcQuery = alratro.getCSP().getFuncionariosDataSet().query();
				// The individuo join makes getIndividuo available for the name in the label.
				funcQuery.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL); 
				funcQuery.addFilter(new Filter("codeFuncionario", FilterType.EQUALS, altMetodoAva.getCodeFuncionario().toString()));
				Funcionarios funcionario = funcQuery.singleValue();
				
				if (funcionario != null) {
					// For example, code 42 with nome X gives "[42] X".
					result =  "[" + funcionario.getCodeFuncionario() + "] "+ funcionario.getIndividuo().getNome();
				}
								
			} catch (DataSetException e) {
				// The error is printed and the row keeps "-", so one failed lookup does not stop
				// the grid.
				e.printStackTrace();
			}
		}
		return result;
	}

}
