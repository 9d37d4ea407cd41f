/*
 * Ties the inherited find, merge, persist and delete operations to HabilitLiter, and returns the
 * dataset that HabilitLiter itself builds, cast to HibernateDataSet.
 */
package pt.bratevex.alratro.model.dao;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;

/**
 * Data access for HabilitLiter.
 */
public class HabilitLiterDAO extends AbstractALRATRODAO<HabilitLiter> {

	public HabilitLiterDAO() {
		super(HabilitLiter.class);
	}

	@SuppressWarnings("unchecked")
	public HibernateDataSet<HabilitLiter> getHabilitLiterDataSet() {
		return (HibernateDataSet<HabilitLiter>) HabilitLiter.getDataSetInstance();
	}

}
