/*
 * Fills the student column of a grid of cancellation requests. For each PedidoAnulaInscUc row it
 * builds an AlunoIdentifier by following the request through its enrolment to the student, and it
 * sets the student's name. The grid is sorted by the student name, reached along the same path.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

	public InfoAlunoCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public AlunoIdentifier getAlunoData(Object record) {
		// Every row must be a PedidoAnulaInscUc; a row of any other type throws a
		// ClassCastException here.
		PedidoAnulaInscUc pedido = (PedidoAnulaInscUc) record;

		// Follows the enrolment, then its period history, then the student history, to reach the
		// student; if any link in this chain is null, a NullPointerException is thrown.
		Alunos aluno = pedido.getInscri().getHistPeriodos().getHistalun().getAlunos();
		AlunoIdentifier identifier = new AlunoIdentifier(aluno);
		// The name comes from the student's linked individual, so it is set apart from the
		// identifier built from the student.
		identifier.setNome(aluno.getIndividuo().getNome());
		return identifier;
	}

	@Override
	public String getOrderByField() {
		// Sort uses the student name path on PedidoAnulaInscUc.
		return PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().alunos().individuo().NOME();
	}

}
