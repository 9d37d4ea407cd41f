/*
 * Exposes the two MOODLE entities as typed data sets and returns a Hibernate session, keeping no
 * state. Each getter recasts its entity's static getDataSetInstance, so calls need no order.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IMOODLEService;
import pt.bratevex.alratro.model.data.moodle.Enrollments;
import pt.bratevex.alratro.model.data.moodle.Mappings;

/**
 * Data sets of the MOODLE schema, each over the "alratro" session factory named by its entity class.
 */
public class MOODLEServiceImpl implements IMOODLEService {

	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Enrollments> getEnrollmentsDataSet() {
		// Unchecked cast, sound only while Enrollments.getDataSetInstance returns Enrollments
		// elements.
		return (HibernateDataSet<Enrollments>) Enrollments.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Mappings> getMappingsDataSet() {
		return (HibernateDataSet<Mappings>) Mappings.getDataSetInstance();
	}
}
