package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.data.web_cse.PlanoAula;

/**
 * Hands out the data sets of the WEB_CSE schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IWEB_CSEService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * One data set getter per entity of this schema that the application uses; a newly used entity
	 * needs its own getter here.
	 */
	public HibernateDataSet<AltMetodoAva> getAltMetodoAvaDataSet();

	public HibernateDataSet<PlanoAula> getPlanoAulaDataSet();
}
