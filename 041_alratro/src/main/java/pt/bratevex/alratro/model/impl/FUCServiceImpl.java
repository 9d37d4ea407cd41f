/*
 * Gives out typed data sets for five FUC entities and a Hibernate session, without keeping any
 * fields. Every getter delegates to a static method, so one instance can be shared and its methods
 * called in any order. Any caching or session scoping is decided in ALRATROFactory and the entity
 * classes.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.PlaneamentoAulas;
import pt.bratevex.alratro.model.data.fuc.RepublicarFuc;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;

/**
 * Data sets of the FUC schema, each over the "alratro" session factory named by its entity class.
 */
public class FUCServiceImpl implements IFUCService {

	@Override
	public Session getSession() {
		// The null argument is passed through unchanged, and ALRATROFactory alone decides which
		// session results.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Configuracao> getConfiguracaoDataSet() {
		return (HibernateDataSet<Configuracao>) Configuracao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Fuc> getFucDataSet() {
		// Like the other getters, this cast holds only while Fuc.getDataSetInstance returns a data
		// set of Fuc elements.
		return (HibernateDataSet<Fuc>) Fuc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PlaneamentoAulas> getPlaneamentoAulasDataSet() {
		return (HibernateDataSet<PlaneamentoAulas>) PlaneamentoAulas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<RepublicarFuc> getRepublicarFucDataSet() {
		return (HibernateDataSet<RepublicarFuc>) RepublicarFuc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAreasFuc> getTableAreasFucDataSet() {
		return (HibernateDataSet<TableAreasFuc>) TableAreasFuc.getDataSetInstance();
	}
}
