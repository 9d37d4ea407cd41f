package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.moodle.Enrollments;
import pt.bratevex.alratro.model.data.moodle.Mappings;

/**
 * Hands out the data sets of the MOODLE schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IMOODLEService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Reached from the directory through getMOODLE. Both entities come from the moodle data
	 * package.
	 */
	public HibernateDataSet<Enrollments> getEnrollmentsDataSet();

	public HibernateDataSet<Mappings> getMappingsDataSet();
}
