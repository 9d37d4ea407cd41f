/*
 * Supplies the student identity for a grid row to the inherited info-column behaviour. It loads
 * the student by course code and student code through the CSE data sets of the session's instance,
 * then wraps the result with the full name set.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	public AlunoIdentifier getAlunoData(Object record) throws DataSetException {
		GenericBeanAttributes inscri = (GenericBeanAttributes) record;
		
		try {
			// The data set comes from the instance tied to the current session, so the query runs
			// against that session's instance.
			IDataSet<Alunos> alunosDS = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(getDIFSession()).getCSE().getAlunosDataSet();
			
			// Joining the individual in the same query makes the individual's full name available
			// on the returned student.
			Alunos aluno = alunosDS.query()
					.equals(Alunos.FK().id().CODECURSO(), inscri.getAttributeAsString("cd_curso"))
					.equals(Alunos.FK().id().CODEALUNO(), inscri.getAttributeAsString("cd_aluno"))
					.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.singleValue();

			AlunoIdentifier identifier = new AlunoIdentifier(aluno);
			identifier.setNome(aluno.getIndividuo().getNameCompleto());
			
			return identifier;
		} catch (ALRATROException e) {
			throw new DataSetException(e);
		}
	}

	/**
	 * Grid sorting on this column uses nm_completo.
	 */
	public String getOrderByField() {
		return "nm_completo";
	}

}
