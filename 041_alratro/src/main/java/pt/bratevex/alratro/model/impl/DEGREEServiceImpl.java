/*
 * Gives typed access to the data sets of the entities imported from the degree package, and to a
 * Hibernate session from ALRATROFactory. Each getter calls one static getDataSetInstance() and
 * casts the result. The class holds no state.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IDEGREEService;
import pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;

/**
 * Data sets of the DEGREE schema, each over the "alratro" session factory named by its entity class.
 */
public class DEGREEServiceImpl implements IDEGREEService {

	/**
	 * Passes null to ALRATROFactory.getSession and hands the session to the caller without keeping
	 * it.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<EstadoPedidoCredItem> getEstadoPedidoCredItemDataSet() {
		return (HibernateDataSet<EstadoPedidoCredItem>) EstadoPedidoCredItem.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoCreditacao> getPedidoCreditacaoDataSet() {
		return (HibernateDataSet<PedidoCreditacao>) PedidoCreditacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TipoPedidoCredItem> getTipoPedidoCredItemDataSet() {
		return (HibernateDataSet<TipoPedidoCredItem>) TipoPedidoCredItem.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TipoPedidoCreditacao> getTipoPedidoCreditacaoDataSet() {
		return (HibernateDataSet<TipoPedidoCreditacao>) TipoPedidoCreditacao.getDataSetInstance();
	}
}
