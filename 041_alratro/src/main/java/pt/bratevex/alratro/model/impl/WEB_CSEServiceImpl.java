/*
 * Exposes two WEB_CSE entities as typed data sets and returns a Hibernate session, with no state
 * held. Each getter recasts the entity's static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IWEB_CSEService;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.data.web_cse.PlanoAula;

/**
 * Data sets of the WEB_CSE schema, each over the "alratro" session factory named by its entity class.
 */
public class WEB_CSEServiceImpl implements IWEB_CSEService {

	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AltMetodoAva> getAltMetodoAvaDataSet() {
		// Unchecked cast, valid only while AltMetodoAva.getDataSetInstance returns AltMetodoAva
		// elements. Null passes through.
		return (HibernateDataSet<AltMetodoAva>) AltMetodoAva.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PlanoAula> getPlanoAulaDataSet() {
		return (HibernateDataSet<PlanoAula>) PlanoAula.getDataSetInstance();
	}
}
