/*
 * Computes two text columns of an association request grid from the messages map given to the
 * constructor. "requerente" names who made the request, either a candidate or a student, with
 * their identifiers. "relacionadasPorNIF" counts the entities whose taxpayer number equals the
 * request's NIF, using one query per row. Any other column id yields null.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoAssocEntdCalcField extends AbstractCalcField {

	private Map<String, String> messages;

	public PedidoAssocEntdCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		PedAssocEntd pedAssocEntd = (PedAssocEntd) record;

		if (calcFieldID.equals("requerente")) {
			// The candidate is shown only when no student history is attached, giving "<candidato
			// label>: (id) full name".
			if (pedAssocEntd.getCandidatosId() != null && pedAssocEntd.getHistalun() == null) {
				return messages.get("candidato") + ": (" + pedAssocEntd.getCandidatos().getIdCandidato() + ") "
						+ pedAssocEntd.getCandidatos().getIndividuo().getNameCompleto();
			} else if (pedAssocEntd.getHistalun() != null && pedAssocEntd.getHistalun().getAlunos().getIndividuo() != null && pedAssocEntd.getCandidatosId() == null) {
				return messages.get("aluno") + ": (" + pedAssocEntd.getHistalun().getAlunos().getId().getCodeCurso() + " - "
						+ pedAssocEntd.getHistalun().getAlunos().getId().getCodeAluno() + ") "
						+ pedAssocEntd.getHistalun().getAlunos().getIndividuo().getNameCompleto();
			}
		} else if (calcFieldID.equals("relacionadasPorNIF")) {
			try {
				List<TableEntidades> listaEntidades = TableEntidades.getDataSetInstance().query().equals("numberContrib", pedAssocEntd.getNif()).asList();
				// The count is returned as text, so no matching entity gives "0".
				return String.valueOf(listaEntidades.size());
			} catch (DataSetException e) {
				e.printStackTrace();
				// A query failure leaves this cell null instead of failing the grid.
				return null;
			}
		}
		return null;
	}
}
