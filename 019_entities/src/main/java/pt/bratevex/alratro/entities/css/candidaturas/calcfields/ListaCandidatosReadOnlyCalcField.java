/*
 * Returns "true", meaning read-only, unless the candidate can still change admission in the given
 * edition. That needs a registration regime with altAdmitido "S". If the edition's priority is not
 * admitted ('N'), it must also have estado "A" and a situation that is absent or "1". An admitted
 * priority stays editable, so its admission can be removed.
 */
package pt.bratevex.alratro.entities.css.candidaturas.calcfields;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.utils.config.ConfigurationException;

public class ListaCandidatosReadOnlyCalcField extends AbstractCalcField {

	private final String edicaoId;
	
	public ListaCandidatosReadOnlyCalcField(String edicaoId) {
		this.edicaoId = edicaoId;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Candidatos candidato = (Candidatos) record;
		// Without "S" no query is made and the row is read-only.
		Boolean podeAdmitir = "S".equals(candidato.getTableRegCand().getAltAdmitido());	
		
		if (podeAdmitir) {
			try {
				Prioridade prioridade = (Prioridade) Prioridade.getDataSetInstance().query()
						.equals(Prioridade.FK().id().CODELECTIVO(), candidato.getId().getCodeLectivo())
						.equals(Prioridade.FK().id().CODECANDIDATO(), candidato.getId().getCodeCandidato().toString())
						.equals(Prioridade.FK().id().EDICAOID(), edicaoId)
						.singleValue();
				
				// Only a not-admitted priority is checked further; for any other value podeAdmitir
				// stays true.
				if (Character.valueOf('N').equals(prioridade.getCodeAdmitido())) {
					podeAdmitir = "A".equals(prioridade.getEstado()) && 
								  (prioridade.getTableSituacao() == null || prioridade.getTableSituacao().getCodeSituacao().toString().equals("1"));
				}
			} catch (DataSetException e) {
				// If the query fails, podeAdmitir keeps its value true and the row stays editable.
				e.printStackTrace();
			}
		}
		
		// Inverted because the column tells whether the row is read-only: "S", 'N', "A" and
		// situation 1 give "false".
		return Boolean.toString(!podeAdmitir);
	}

}
