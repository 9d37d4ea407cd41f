/*
 * Gives typed access to the data sets of the entities imported from the css package, and to a
 * Hibernate session from ALRATROFactory. Each getter is one static getDataSetInstance() call plus
 * a cast. The class keeps no fields, so its calls are independent.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSSService;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.ComprovativoCand;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.DocCand;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.css.TableRegCand;

/**
 * Data sets of the CSS schema, each over the "alratro" session factory named by its entity class.
 */
public class CSSServiceImpl implements ICSSService {

	/**
	 * Forwards null to ALRATROFactory.getSession and keeps no reference to the result, so the
	 * caller manages the returned session.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Candidatos> getCandidatosDataSet() {
		return (HibernateDataSet<Candidatos>) Candidatos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ComprovativoCand> getComprovativoCandDataSet() {
		return (HibernateDataSet<ComprovativoCand>) ComprovativoCand.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CursoCand> getCursoCandDataSet() {
		return (HibernateDataSet<CursoCand>) CursoCand.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocCand> getDocCandDataSet() {
		return (HibernateDataSet<DocCand>) DocCand.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDocCand> getTableDocCandDataSet() {
		return (HibernateDataSet<TableDocCand>) TableDocCand.getDataSetInstance();
	}

	/**
	 * Erasure means the cast is checked only against the raw HibernateDataSet. A data set of the
	 * wrong element type fails later, where its elements are used, not here.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableRegCand> getTableRegCandDataSet() {
		return (HibernateDataSet<TableRegCand>) TableRegCand.getDataSetInstance();
	}
}
