/*
 * Binds the shared find, merge, persist and delete operations to Alunos, and returns the Alunos
 * dataset cast to its Hibernate type.
 */
package pt.bratevex.alratro.model.dao;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.cse.Alunos;

/**
 * Data access for Alunos.
 */
public class AlunosDAO extends AbstractALRATRODAO<Alunos> {

	public AlunosDAO() {
		super(Alunos.class);
	}

	@SuppressWarnings("unchecked")
	public HibernateDataSet<Alunos> getAlunosDataSet() {
		return (HibernateDataSet<Alunos>) Alunos.getDataSetInstance();
	}

}
