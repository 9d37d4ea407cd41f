package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.ComprovativoCand;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.DocCand;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.css.TableRegCand;

/**
 * Hands out the data sets of the CSS schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSSService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Getters keep the ASCII order of the entity names. DocCand and TableDocCand are separate
	 * entities, each with its own data set.
	 */
	public HibernateDataSet<Candidatos> getCandidatosDataSet();

	public HibernateDataSet<ComprovativoCand> getComprovativoCandDataSet();

	public HibernateDataSet<CursoCand> getCursoCandDataSet();

	public HibernateDataSet<DocCand> getDocCandDataSet();

	public HibernateDataSet<TableDocCand> getTableDocCandDataSet();

	public HibernateDataSet<TableRegCand> getTableRegCandDataSet();
}
