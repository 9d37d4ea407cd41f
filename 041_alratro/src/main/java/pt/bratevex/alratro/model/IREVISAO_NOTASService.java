package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;

/**
 * Hands out the data sets of the REVISAO_NOTAS schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IREVISAO_NOTASService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The entity classes come from the web_cse data package, not one named after this schema. The
	 * directory hands this service out through getRevisaoNotas.
	 */
	public HibernateDataSet<RevisaoNotas> getRevisaoNotasDataSet();

	public HibernateDataSet<TableEstRevisao> getTableEstRevisaoDataSet();

	public HibernateDataSet<TableTiposRevisao> getTableTiposRevisaoDataSet();
}
