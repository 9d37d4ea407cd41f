/*
 * Serves three grade-review entities as typed data sets, plus a Hibernate session, holding no
 * state. The entity classes live in the web_cse data package, which WEB_CSEServiceImpl also draws
 * from. Each getter is a single unchecked cast of the entity's static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IREVISAO_NOTASService;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;

/**
 * Data sets of the REVISAO_NOTAS schema, each over the "alratro" session factory named by its entity class.
 */
public class REVISAO_NOTASServiceImpl implements IREVISAO_NOTASService {

	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<RevisaoNotas> getRevisaoNotasDataSet() {
		// Erasure leaves the cast unchecked, so it is correct only while
		// RevisaoNotas.getDataSetInstance returns RevisaoNotas elements.
		return (HibernateDataSet<RevisaoNotas>) RevisaoNotas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEstRevisao> getTableEstRevisaoDataSet() {
		return (HibernateDataSet<TableEstRevisao>) TableEstRevisao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTiposRevisao> getTableTiposRevisaoDataSet() {
		return (HibernateDataSet<TableTiposRevisao>) TableTiposRevisao.getDataSetInstance();
	}
}
