/*
 * Declares the schema service for CSE_MESTRADOS: a session getter plus one getter per entity
 * class, each returning a HibernateDataSet typed to that class. Every entity type comes from the
 * data.cse_mestrados package. The getters run in alphabetical order of the entity name, so a new
 * entity's getter goes in by that order. The interface sets no call order and does not say whether
 * a data set is built once or on each call; those choices belong to the implementing class.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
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
 * Hands out the data sets of the CSE_MESTRADOS schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSE_MESTRADOSService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The type argument pins the element type at compile time, so storing this result in a
	 * HibernateDataSet<Orientador> is rejected even though both entity classes sit in the same
	 * package.
	 */
	public HibernateDataSet<Coorientador> getCoorientadorDataSet();

	public HibernateDataSet<DocjuriExt> getDocjuriExtDataSet();

	public HibernateDataSet<InstParceria> getInstParceriaDataSet();

	public HibernateDataSet<Juri> getJuriDataSet();

	/**
	 * Mestrados and MestradosDoc are separate entity classes with separate getters, and the
	 * generic return type keeps a caller from mixing up their data sets.
	 */
	public HibernateDataSet<Mestrados> getMestradosDataSet();

	public HibernateDataSet<MestradosDoc> getMestradosDocDataSet();

	public HibernateDataSet<Orientador> getOrientadorDataSet();

	public HibernateDataSet<PalavrasChave> getPalavrasChaveDataSet();

	public HibernateDataSet<PedidoProrrog> getPedidoProrrogDataSet();

	public HibernateDataSet<SumarioFavancada> getSumarioFavancadaDataSet();

	/**
	 * From here to the end, the entity class names begin with Table, and they still follow the
	 * same alphabetical order as the getters above.
	 */
	public HibernateDataSet<TableAreaIncid> getTableAreaIncidDataSet();

	public HibernateDataSet<TableDocMestrado> getTableDocMestradoDataSet();

	public HibernateDataSet<TableFuncJuri> getTableFuncJuriDataSet();

	public HibernateDataSet<TableMotProrrogacao> getTableMotProrrogacaoDataSet();

	public HibernateDataSet<TablePalavrasChaveTese> getTablePalavrasChaveTeseDataSet();

	public HibernateDataSet<TableRamosArea> getTableRamosAreaDataSet();

	public HibernateDataSet<TableRamosTese> getTableRamosTeseDataSet();

	public HibernateDataSet<TableSitTese> getTableSitTeseDataSet();
}
