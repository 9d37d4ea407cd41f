/*
 * Gives typed access to the data sets of the entities imported from the csp package, to a
 * Hibernate session, and to a HabilitLiterDAO. Data set getters call the static
 * getDataSetInstance() of their entity class and cast the result to HibernateDataSet of that
 * class. getSession() delegates to ALRATROFactory. getHabilitLiterDAO() is the one method that
 * creates an object itself. With no fields, the class keeps no state between calls, so its methods
 * can be called in any order.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSPService;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.alratro.model.data.csp.CargoInst;
import pt.bratevex.alratro.model.data.csp.Categorias;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;
import pt.bratevex.alratro.model.data.csp.HabilitProfis;
import pt.bratevex.alratro.model.data.csp.ReljurFunc;
import pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato;
import pt.bratevex.alratro.model.data.csp.TableCargo;
import pt.bratevex.alratro.model.data.csp.TableCategoria;
import pt.bratevex.alratro.model.data.csp.TableCcustos;
import pt.bratevex.alratro.model.data.csp.TableClassQual;
import pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp;
import pt.bratevex.alratro.model.data.csp.TableHabilitCurso;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.csp.TableProfissao;
import pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp;
import pt.bratevex.alratro.model.data.csp.TableReljuridica;
import pt.bratevex.alratro.model.data.csp.TituloEspecialista;
import pt.bratevex.alratro.model.dao.HabilitLiterDAO;

/**
 * Data sets of the CSP schema, each over the "alratro" session factory named by its entity class.
 */
public class CSPServiceImpl implements ICSPService {

	/**
	 * Hands null to ALRATROFactory.getSession and returns its result as is. Nothing is cached
	 * here, so each call asks the factory again, and the caller is responsible for the session it
	 * gets back.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	/**
	 * The cast is unchecked: after erasure only the raw HibernateDataSet type is verified at run
	 * time. A data set of another entity would surface as a ClassCastException later, where its
	 * elements are used as Cargo.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Cargo> getCargoDataSet() {
		return (HibernateDataSet<Cargo>) Cargo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CargoInst> getCargoInstDataSet() {
		return (HibernateDataSet<CargoInst>) CargoInst.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Categorias> getCategoriasDataSet() {
		return (HibernateDataSet<Categorias>) Categorias.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Funcionarios> getFuncionariosDataSet() {
		return (HibernateDataSet<Funcionarios>) Funcionarios.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HabilitLiter> getHabilitLiterDataSet() {
		return (HibernateDataSet<HabilitLiter>) HabilitLiter.getDataSetInstance();
	}

	/**
	 * Unlike the data set getters, this creates a new HabilitLiterDAO with its no-argument
	 * constructor on every call. Two calls therefore never return the same object, and any state
	 * the DAO holds is not shared between callers. There is no SuppressWarnings here because no
	 * generic cast is involved.
	 */
	@Override
	public HabilitLiterDAO getHabilitLiterDAO() {
		return new HabilitLiterDAO();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HabilitProfis> getHabilitProfisDataSet() {
		return (HibernateDataSet<HabilitProfis>) HabilitProfis.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ReljurFunc> getReljurFuncDataSet() {
		return (HibernateDataSet<ReljurFunc>) ReljurFunc.getDataSetInstance();
	}

	/**
	 * If getDataSetInstance() returns something that is not a HibernateDataSet, the cast throws
	 * ClassCastException inside this getter.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAdmissaoContrato> getTableAdmissaoContratoDataSet() {
		return (HibernateDataSet<TableAdmissaoContrato>) TableAdmissaoContrato.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableCargo> getTableCargoDataSet() {
		return (HibernateDataSet<TableCargo>) TableCargo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableCategoria> getTableCategoriaDataSet() {
		return (HibernateDataSet<TableCategoria>) TableCategoria.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableCcustos> getTableCcustosDataSet() {
		return (HibernateDataSet<TableCcustos>) TableCcustos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableClassQual> getTableClassQualDataSet() {
		return (HibernateDataSet<TableClassQual>) TableClassQual.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableFormaObtencaoEsp> getTableFormaObtencaoEspDataSet() {
		return (HibernateDataSet<TableFormaObtencaoEsp>) TableFormaObtencaoEsp.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableHabilitCurso> getTableHabilitCursoDataSet() {
		return (HibernateDataSet<TableHabilitCurso>) TableHabilitCurso.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableLocalTrab> getTableLocalTrabDataSet() {
		return (HibernateDataSet<TableLocalTrab>) TableLocalTrab.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProfissao> getTableProfissaoDataSet() {
		return (HibernateDataSet<TableProfissao>) TableProfissao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableReconhecimentoEsp> getTableReconhecimentoEspDataSet() {
		return (HibernateDataSet<TableReconhecimentoEsp>) TableReconhecimentoEsp.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableReljuridica> getTableReljuridicaDataSet() {
		return (HibernateDataSet<TableReljuridica>) TableReljuridica.getDataSetInstance();
	}

	/**
	 * Like every data set getter here, this passes on whatever getDataSetInstance() returns, null
	 * included, with no check or caching.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TituloEspecialista> getTituloEspecialistaDataSet() {
		return (HibernateDataSet<TituloEspecialista>) TituloEspecialista.getDataSetInstance();
	}
}
