package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;

/**
 * Hands out the data sets of the SUPLEMENTO schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ISUPLEMENTOService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The only entity this service hands out. Reached from the directory through getSUPLEMENTO.
	 */
	public HibernateDataSet<AlunosSdDoc> getAlunosSdDocDataSet();
}
