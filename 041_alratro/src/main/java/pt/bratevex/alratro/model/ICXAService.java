/*
 * Declares the schema service for CXA: a session getter and one getter per entity class from the
 * data.cxa package, each returning a HibernateDataSet typed to that class. The getters are in
 * alphabetical order of the entity name, with the three Table-prefixed ones last, and a new getter
 * fits in by that order. Nothing here sets a call order or says whether data sets are shared
 * between calls.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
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
 * Hands out the data sets of the CXA schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICXAService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	public HibernateDataSet<AgrupLimValor> getAgrupLimValorDataSet();

	public HibernateDataSet<ConfigProcInt> getConfigProcIntDataSet();

	public HibernateDataSet<Contascorrentes> getContascorrentesDataSet();

	public HibernateDataSet<EntidadeSibs> getEntidadeSibsDataSet();

	public HibernateDataSet<Ifinanceira> getIfinanceiraDataSet();

	/**
	 * Itemscc and Itemsprops are distinct entity classes, and the type argument keeps their data
	 * sets apart at compile time.
	 */
	public HibernateDataSet<Itemscc> getItemsccDataSet();

	public HibernateDataSet<Itemsprops> getItemspropsDataSet();

	public HibernateDataSet<Modlects> getModlectsDataSet();

	public HibernateDataSet<Modtabps> getModtabpsDataSet();

	public HibernateDataSet<Multas> getMultasDataSet();

	public HibernateDataSet<PedAssocEntd> getPedAssocEntdDataSet();

	public HibernateDataSet<Prestacoes> getPrestacoesDataSet();

	public HibernateDataSet<ProcessosInt> getProcessosIntDataSet();

	public HibernateDataSet<Recebimentos> getRecebimentosDataSet();

	/**
	 * Here the Table-prefixed entities begin, and they run to the end of the interface.
	 */
	public HibernateDataSet<TableEmolume> getTableEmolumeDataSet();

	public HibernateDataSet<TableEntidades> getTableEntidadesDataSet();

	public HibernateDataSet<TableMoedas> getTableMoedasDataSet();
}
