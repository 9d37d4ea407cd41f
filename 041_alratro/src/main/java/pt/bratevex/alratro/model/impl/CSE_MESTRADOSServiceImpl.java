/*
 * Gives callers typed access to the data sets of the entities imported from the cse_mestrados
 * package, and to a Hibernate session. Each data set getter calls the static getDataSetInstance()
 * of one entity class and narrows the result to HibernateDataSet of that class. getSession() hands
 * the work to ALRATROFactory. The class has no fields, so its methods share no state here and may
 * be called in any order. Whether repeated calls return the same data set or session is up to the
 * entity classes and the factory, not this class.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSE_MESTRADOSService;
import pt.bratevex.alratro.model.data.cse_mestrados.Coorientador;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceria;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.PedidoProrrog;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TableMotProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosArea;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;

/**
 * Data sets of the CSE_MESTRADOS schema, each over the "alratro" session factory named by its entity class.
 */
public class CSE_MESTRADOSServiceImpl implements ICSE_MESTRADOSService {

	/**
	 * Passes null to ALRATROFactory.getSession, so what null selects is set by the factory, and a
	 * change of argument must match what the factory accepts. The returned session is not kept in
	 * a field, so this class never closes or reuses it; the caller decides its lifetime.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	/**
	 * Because of erasure, the cast to HibernateDataSet<Coorientador> is checked at run time only
	 * against the raw HibernateDataSet type. A data set holding another entity type would pass
	 * here and fail later, where its elements are used as Coorientador. The annotation only
	 * silences the compiler's note about that unchecked cast.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Coorientador> getCoorientadorDataSet() {
		return (HibernateDataSet<Coorientador>) Coorientador.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocjuriExt> getDocjuriExtDataSet() {
		return (HibernateDataSet<DocjuriExt>) DocjuriExt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<InstParceria> getInstParceriaDataSet() {
		return (HibernateDataSet<InstParceria>) InstParceria.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Juri> getJuriDataSet() {
		return (HibernateDataSet<Juri>) Juri.getDataSetInstance();
	}

	/**
	 * If getDataSetInstance() returned an object that is not a HibernateDataSet at all, this cast
	 * would throw ClassCastException here, inside the getter, rather than in the caller.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Mestrados> getMestradosDataSet() {
		return (HibernateDataSet<Mestrados>) Mestrados.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<MestradosDoc> getMestradosDocDataSet() {
		return (HibernateDataSet<MestradosDoc>) MestradosDoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Orientador> getOrientadorDataSet() {
		return (HibernateDataSet<Orientador>) Orientador.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PalavrasChave> getPalavrasChaveDataSet() {
		return (HibernateDataSet<PalavrasChave>) PalavrasChave.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoProrrog> getPedidoProrrogDataSet() {
		return (HibernateDataSet<PedidoProrrog>) PedidoProrrog.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<SumarioFavancada> getSumarioFavancadaDataSet() {
		return (HibernateDataSet<SumarioFavancada>) SumarioFavancada.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAreaIncid> getTableAreaIncidDataSet() {
		return (HibernateDataSet<TableAreaIncid>) TableAreaIncid.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDocMestrado> getTableDocMestradoDataSet() {
		return (HibernateDataSet<TableDocMestrado>) TableDocMestrado.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableFuncJuri> getTableFuncJuriDataSet() {
		return (HibernateDataSet<TableFuncJuri>) TableFuncJuri.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableMotProrrogacao> getTableMotProrrogacaoDataSet() {
		return (HibernateDataSet<TableMotProrrogacao>) TableMotProrrogacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePalavrasChaveTese> getTablePalavrasChaveTeseDataSet() {
		return (HibernateDataSet<TablePalavrasChaveTese>) TablePalavrasChaveTese.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableRamosArea> getTableRamosAreaDataSet() {
		return (HibernateDataSet<TableRamosArea>) TableRamosArea.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableRamosTese> getTableRamosTeseDataSet() {
		return (HibernateDataSet<TableRamosTese>) TableRamosTese.getDataSetInstance();
	}

	/**
	 * The last getter follows the same single-call pattern: it does no filtering or caching of its
	 * own, and whatever getDataSetInstance() returns, including null, reaches the caller
	 * unchanged.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableSitTese> getTableSitTeseDataSet() {
		return (HibernateDataSet<TableSitTese>) TableSitTese.getDataSetInstance();
	}
}
