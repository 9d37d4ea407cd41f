/*
 * Looks up the student behind a grid row and returns it with the student's name. It reads CD_ALUNO
 * and CD_CURSO from a GenericBeanAttributes record, queries the Alunos data set of the stored
 * ISIGESInstance joined to its individuo, and wraps the single match in an AlunoIdentifier.
 * getOrderByField supplies a dotted property path that ends in "nome" for sorting. Every lookup
 * goes through the instance given to the constructor.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.common.StringUtils;

public class InfoAlunoPedidoReaberturaCalcField extends AbstractInfoAlunoCalcField {

	/**
	 * Null until the constructor assigns it; getAlunoData dereferences it on every call.
	 */
	ISIGESInstance alratroInstance = null;
	
	public InfoAlunoPedidoReaberturaCalcField(IDIFSession session, ISIGESInstance alratro) {
		super(session);
		alratroInstance = alratro;
	}

	/**
	 * The record must be a GenericBeanAttributes, or the cast throws ClassCastException. Returns
	 * null when no student matches, or when the query throws DataSetException, which is only
	 * printed.
	 */
	public AlunoIdentifier getAlunoData(Object record) {
		GenericBeanAttributes genericBeanAttruibute = (GenericBeanAttributes) record;
		String codeAluno = genericBeanAttruibute.getAttributeAsString("CD_ALUNO");
		String codeCurso = genericBeanAttruibute.getAttributeAsString("CD_CURSO");
		
		Alunos aluno = null;

		Query<Alunos> queryAlunos = alratroInstance.getCSE().getAlunosDataSet().query();
		try {
			// The join on individuo lets the name be read from the matched student below.
			queryAlunos.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
			queryAlunos.addFilter(new Filter("id.codeCurso", FilterType.EQUALS, codeCurso));
			queryAlunos.addFilter(new Filter("id.codeAluno", FilterType.EQUALS, codeAluno));

			// Course and student codes together select one student, so at most one match is
			// expected.
			aluno = queryAlunos.singleValue();
		} catch (DataSetException e) {
			e.printStackTrace();
		}

		if (aluno != null) {
			AlunoIdentifier identifier = new AlunoIdentifier(aluno);
			identifier.setNome(aluno.getIndividuo().getNome());

			return identifier;
		} else {
			return null;
		}
	}

	public String getOrderByField() {
		// Chains the simple names of Inscri, HistPeriodos, Histalun, Alunos and Individuo, each
		// passed through toLowerFirstChar and joined by dots, ending in "nome".
		return StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "."
			+ StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "."
			+ StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "."
			+ StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "."
			+ StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "."
			+ "nome".toString();
	}

}
