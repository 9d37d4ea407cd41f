/*
 * Gives access to Hibernate data sets for a single entity type, MapTipoDuracaoUc, bound to the
 * session factory named by SESSION_FACTORY_NAME. Both getDataSet lookups delegate to
 * getMapTipoDuracaoUcDataSet and return null for any other class or name. Each call builds a new
 * HibernateDataSet, so callers never share one data set instance.
 */
package pt.bratevex.alratro.a3esis.model.impl;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.alratro.a3esis.model.IA3ES_ISService;
import pt.bratevex.alratro.a3esis.model.data.MapTipoDuracaoUc;
import pt.bratevex.utils.common.IBeanAttributes;

public class A3ES_ISServiceImpl implements IA3ES_ISService {

	/**
	 * Read each time a data set is built, so whatever name this holds at that moment picks the
	 * session factory.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
	
	@Override
	public HibernateDataSet<MapTipoDuracaoUc> getMapTipoDuracaoUcDataSet() {
		return new HibernateDataSet<MapTipoDuracaoUc>(MapTipoDuracaoUc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), MapTipoDuracaoUc.getPKFieldListAsString(), MapTipoDuracaoUc.FieldAttributes);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> clazz) {
		// Compares Class objects by identity, so a subclass of MapTipoDuracaoUc does not match and
		// gets null.
		if (clazz == MapTipoDuracaoUc.class)
			return (HibernateDataSet<? extends IBeanAttributes>) getMapTipoDuracaoUcDataSet();
		return null;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String entityName) {
		// Matches the simple class name ignoring case, so "maptipoduracaouc" also works; a null
		// entityName throws NullPointerException.
		if (entityName.equalsIgnoreCase(MapTipoDuracaoUc.class.getSimpleName()))
			return (HibernateDataSet<? extends IBeanAttributes>) getMapTipoDuracaoUcDataSet();
		return null;
	}
	
}
