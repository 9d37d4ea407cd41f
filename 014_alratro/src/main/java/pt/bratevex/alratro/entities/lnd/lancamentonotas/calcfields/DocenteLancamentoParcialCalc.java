/*
 * Renders the initials of the staff member recorded on a student row, with the code and full name
 * as hover text. Full names come from the CSP staff dataset on first use and are kept in a map for
 * this instance, so later rows with the same staff code skip the query.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.HashMap;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.utils.common.StringUtils;

public class DocenteLancamentoParcialCalc extends AbstractCalcField {
	
	ISIGESInstance	alratroInstance	= null;
	/**
	 * Maps staff code to full name for as long as this field instance lives. An entry is added
	 * only when a record is found.
	 */
	private HashMap<Long, String> funcionariosMap = new HashMap<Long, String>();

	public DocenteLancamentoParcialCalc(ISIGESInstance alratroInstance) {
		this.alratroInstance = alratroInstance;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";
		AlunosPautas alunosPautasData = (AlunosPautas) record;
		
		// Rows without a staff member render as an empty string.
		if(alunosPautasData.getFuncionarios() != null){
			
			String nomeCompleto = null;
			// A code that found no record, or whose query failed, is never cached, so the query
			// runs again for each such row.
			if(!funcionariosMap.containsKey(alunosPautasData.getFuncionarios().getCodeFuncionario())){
				Funcionarios funcionario = null;
				Query<Funcionarios> funcionarioQuery = alratroInstance.getCSP().getFuncionariosDataSet().query();
				try {
					funcionarioQuery.addFilter(new Filter("codeFuncionario", FilterType.EQUALS, alunosPautasData.getFuncionarios().getCodeFuncionario() + ""));
	
					// The individual is joined so that getIndividuo() is available on the returned
					// record.
					funcionarioQuery.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
					
					funcionario = funcionarioQuery.singleValue();
						
					if(funcionario != null) {
						nomeCompleto = funcionario.getIndividuo().getNameCompleto();
						funcionariosMap.put(funcionario.getCodeFuncionario(), nomeCompleto);
					}
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			}else{
				nomeCompleto = funcionariosMap.get(alunosPautasData.getFuncionarios().getCodeFuncionario());
			}
			
			if(nomeCompleto != null && !"".equals(nomeCompleto)) {
				// Each space-separated word adds its first letter and a dot, and the empty words
				// left by double spaces are skipped. For example, "Ana  Maria Silva" builds
				// "A.M.S.".
				String[] nomeCompletoSplited = nomeCompleto.split(" ");
				if(nomeCompletoSplited.length > 0){
					for(String str : nomeCompletoSplited){
						if(StringUtils.isNotEmpty(str)){
							result += str.charAt(0) + ".";
						}
					}
				}
				if(!"".equals(result)){
					// Drops the trailing dot, giving "A.M.S".
					result = result.substring(0, result.length() - 1);
					// The title and alt text show, for example, "[7] Ana Maria Silva" around the
					// initials.
					result = "<span title=\"[" + alunosPautasData.getFuncionarios().getCodeFuncionario() + "] " + nomeCompleto + 
							"\" alt=\"" +
							"[" + alunosPautasData.getFuncionarios().getCodeFuncionario() + "] " + nomeCompleto + "\">" +  result + "</span>";
				}
			}
		}
		
		return result;
	}

}
