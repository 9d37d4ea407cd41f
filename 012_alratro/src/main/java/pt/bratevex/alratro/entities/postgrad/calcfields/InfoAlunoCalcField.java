package pt.bratevex.alratro.entities.postgrad.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;


/**
 * Identifies the student of a formação avançada record for the shared student info column.
 */
public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		// extension requests (GestaoProrrogacoes) show the student of the record they extend
		Mestrados formacaoAvancada = record instanceof Prorrogacao ? ((Prorrogacao) record).getMestradosByOriginalMestradoId() : (Mestrados) record;
		
		AlunoIdentifier identifier = new AlunoIdentifier(formacaoAvancada.getAlunos());
		// Sets the name explicitly from the individual. This assumes getAlunos() and its individuo
		// are loaded, otherwise a NullPointerException is thrown.
		identifier.setNome(formacaoAvancada.getAlunos().getIndividuo().getNome());
		
		return identifier;
	}

	@Override
	public String getOrderByField() {
		// The sort path is built from Mestrados, through the student's individual name.
		return Mestrados.FK().alunos().individuo().NOME();
	}

}
