/*
 * Adapts LoteDocente rows for the shared docente information column: getDocenteData reads the
 * lot's Funcionarios and its Individuo to build a DocenteIdentifier, and getOrderByField sorts the
 * column by that individual's name.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField;
import pt.bratevex.alratro.entities.calcfields.DocenteIdentifier;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;

public class InfoDocenteNotificarCalcField extends AbstractInfoDocenteCalcField {
	
	public InfoDocenteNotificarCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public DocenteIdentifier getDocenteData(Object record) {
		LoteDocente data = (LoteDocente) record;
		// The identifier is keyed by the individual's id, while codeFuncionario is stored apart as
		// the docente code; both become Long through longValue.
		DocenteIdentifier docenteID = new DocenteIdentifier(new Long((data.getFuncionarios().getIndividuo().getIdIndividuo().longValue())));
		docenteID.setCodeDocente(new Long(data.getFuncionarios().getCodeFuncionario().longValue()));
		docenteID.setNome(data.getFuncionarios().getIndividuo().getNome());
				
		return docenteID;
	}

	@Override
	public String getOrderByField() {
		// Follows the foreign-key path funcionarios, then individuo, then NOME, so sorting matches
		// the name set on the identifier.
		return LoteDocente.FK().funcionarios().individuo().NOME();
	}
}
