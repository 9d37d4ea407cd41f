package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;

/**
 * Hands out the data sets of the DEGREE schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IDEGREEService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The directory hands this service out through getDeGree, not a getter spelled after the
	 * schema. Search callers by this interface type.
	 */
	public HibernateDataSet<EstadoPedidoCredItem> getEstadoPedidoCredItemDataSet();

	public HibernateDataSet<PedidoCreditacao> getPedidoCreditacaoDataSet();

	public HibernateDataSet<TipoPedidoCredItem> getTipoPedidoCredItemDataSet();

	public HibernateDataSet<TipoPedidoCreditacao> getTipoPedidoCreditacaoDataSet();
}
