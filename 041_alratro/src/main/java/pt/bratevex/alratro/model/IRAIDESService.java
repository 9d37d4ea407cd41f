package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.raides.CfgBdRaides;
import pt.bratevex.alratro.model.data.raides.CodigosRaides;

/**
 * Hands out the data sets of the RAIDES schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IRAIDESService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * CfgBdRaides and CodigosRaides are the only two entities this service hands out. Both come
	 * from the raides data package.
	 */
	public HibernateDataSet<CfgBdRaides> getCfgBdRaidesDataSet();

	public HibernateDataSet<CodigosRaides> getCodigosRaidesDataSet();
}
