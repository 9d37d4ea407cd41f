/*
 * Gives typed access to the data sets of the entities imported from the cxa package, and to a
 * Hibernate session. Each data set getter delegates to its entity class's static
 * getDataSetInstance() and casts the result to HibernateDataSet of that entity. getSession()
 * delegates to ALRATROFactory. The class has no fields, so nothing here links one call to another
 * or imposes an order.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICXAService;
import pt.bratevex.alratro.model.data.cxa.AgrupLimValor;
import pt.bratevex.alratro.model.data.cxa.ConfigProcInt;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.EntidadeSibs;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.Itemsprops;
import pt.bratevex.alratro.model.data.cxa.Modlects;
import pt.bratevex.alratro.model.data.cxa.Modtabps;
import pt.bratevex.alratro.model.data.cxa.Multas;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.Prestacoes;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;

/**
 * Data sets of the CXA schema, each over the "alratro" session factory named by its entity class.
 */
public class CXAServiceImpl implements ICXAService {

	/**
	 * Calls ALRATROFactory.getSession with null and returns its result without storing it. The
	 * choice made by null and the session's lifetime are both decided outside this class.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	/**
	 * The unchecked cast can only be verified at run time against the raw HibernateDataSet type
	 * because of erasure. A data set holding another entity type would pass here and fail where
	 * its elements are read as AgrupLimValor.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AgrupLimValor> getAgrupLimValorDataSet() {
		return (HibernateDataSet<AgrupLimValor>) AgrupLimValor.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfigProcInt> getConfigProcIntDataSet() {
		return (HibernateDataSet<ConfigProcInt>) ConfigProcInt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Contascorrentes> getContascorrentesDataSet() {
		return (HibernateDataSet<Contascorrentes>) Contascorrentes.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<EntidadeSibs> getEntidadeSibsDataSet() {
		return (HibernateDataSet<EntidadeSibs>) EntidadeSibs.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Ifinanceira> getIfinanceiraDataSet() {
		return (HibernateDataSet<Ifinanceira>) Ifinanceira.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Itemscc> getItemsccDataSet() {
		return (HibernateDataSet<Itemscc>) Itemscc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Itemsprops> getItemspropsDataSet() {
		return (HibernateDataSet<Itemsprops>) Itemsprops.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Modlects> getModlectsDataSet() {
		return (HibernateDataSet<Modlects>) Modlects.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Modtabps> getModtabpsDataSet() {
		return (HibernateDataSet<Modtabps>) Modtabps.getDataSetInstance();
	}

	/**
	 * A result that is not a HibernateDataSet at all makes this cast throw ClassCastException in
	 * the getter itself, before the caller sees it.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Multas> getMultasDataSet() {
		return (HibernateDataSet<Multas>) Multas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedAssocEntd> getPedAssocEntdDataSet() {
		return (HibernateDataSet<PedAssocEntd>) PedAssocEntd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Prestacoes> getPrestacoesDataSet() {
		return (HibernateDataSet<Prestacoes>) Prestacoes.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProcessosInt> getProcessosIntDataSet() {
		return (HibernateDataSet<ProcessosInt>) ProcessosInt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Recebimentos> getRecebimentosDataSet() {
		return (HibernateDataSet<Recebimentos>) Recebimentos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEmolume> getTableEmolumeDataSet() {
		return (HibernateDataSet<TableEmolume>) TableEmolume.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEntidades> getTableEntidadesDataSet() {
		return (HibernateDataSet<TableEntidades>) TableEntidades.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableMoedas> getTableMoedasDataSet() {
		return (HibernateDataSet<TableMoedas>) TableMoedas.getDataSetInstance();
	}
}
