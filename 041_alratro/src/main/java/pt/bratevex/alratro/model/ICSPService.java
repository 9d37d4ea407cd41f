/*
 * Declares the schema service for CSP: a session getter, one HibernateDataSet getter per entity
 * class from the data.csp package, and a single DAO getter for HabilitLiter. Getters follow the
 * alphabetical order of the entity name. The DAO getter sits straight after the HabilitLiter data
 * set, so both ways to reach that entity stay together. The interface sets no call order and
 * leaves any caching of the returned objects to its implementation.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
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
 * Hands out the data sets of the CSP schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSPService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	public HibernateDataSet<Cargo> getCargoDataSet();

	public HibernateDataSet<CargoInst> getCargoInstDataSet();

	public HibernateDataSet<Categorias> getCategoriasDataSet();

	public HibernateDataSet<Funcionarios> getFuncionariosDataSet();

	/**
	 * HabilitLiter is the one entity in this interface that can be reached both as a data set and
	 * through the DAO declared just below.
	 */
	public HibernateDataSet<HabilitLiter> getHabilitLiterDataSet();

	/**
	 * Returns a HabilitLiterDAO from the model.dao package rather than a data set. It is the only
	 * member here besides getSession whose type is not HibernateDataSet, so code written
	 * generically over the data sets will not reach it.
	 */
	public HabilitLiterDAO getHabilitLiterDAO();

	public HibernateDataSet<HabilitProfis> getHabilitProfisDataSet();

	public HibernateDataSet<ReljurFunc> getReljurFuncDataSet();

	public HibernateDataSet<TableAdmissaoContrato> getTableAdmissaoContratoDataSet();

	/**
	 * The Table-prefixed entities start here. TituloEspecialista at the end sorts after them,
	 * which is why it does not sit with the earlier getters whose names lack the prefix.
	 */
	public HibernateDataSet<TableCargo> getTableCargoDataSet();

	public HibernateDataSet<TableCategoria> getTableCategoriaDataSet();

	public HibernateDataSet<TableCcustos> getTableCcustosDataSet();

	public HibernateDataSet<TableClassQual> getTableClassQualDataSet();

	public HibernateDataSet<TableFormaObtencaoEsp> getTableFormaObtencaoEspDataSet();

	public HibernateDataSet<TableHabilitCurso> getTableHabilitCursoDataSet();

	public HibernateDataSet<TableLocalTrab> getTableLocalTrabDataSet();

	public HibernateDataSet<TableProfissao> getTableProfissaoDataSet();

	public HibernateDataSet<TableReconhecimentoEsp> getTableReconhecimentoEspDataSet();

	public HibernateDataSet<TableReljuridica> getTableReljuridicaDataSet();

	public HibernateDataSet<TituloEspecialista> getTituloEspecialistaDataSet();
}
