/*
 * Exposes the two RAIDES entities as typed data sets and returns a Hibernate session, with no
 * fields of its own. Each getter is one unchecked cast of the entity's static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IRAIDESService;
import pt.bratevex.alratro.model.data.raides.CfgBdRaides;
import pt.bratevex.alratro.model.data.raides.CodigosRaides;

/**
 * Data sets of the RAIDES schema, each over the "alratro" session factory named by its entity class.
 */
public class RAIDESServiceImpl implements IRAIDESService {

	@Override
	public Session getSession() {
		// Null goes through as is. The session, and who closes it, is up to ALRATROFactory and the
		// caller.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CfgBdRaides> getCfgBdRaidesDataSet() {
		return (HibernateDataSet<CfgBdRaides>) CfgBdRaides.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CodigosRaides> getCodigosRaidesDataSet() {
		return (HibernateDataSet<CodigosRaides>) CodigosRaides.getDataSetInstance();
	}
}
