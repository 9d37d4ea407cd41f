/*
 * Declares the schema service for WEB_CSD: a session getter and one HibernateDataSet getter per
 * entity class from the data.web_csd package. Getters run in alphabetical order of the entity
 * name, so related names cluster, such as the four ConjuntoDsd ones. VersaoConjuntoDsd lands last
 * because it sorts after TableEstadoAltPedido. How data sets are created or cached is left to the
 * implementation.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.web_csd.Accoes;
import pt.bratevex.alratro.model.data.web_csd.AccoesPerfis;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart;
import pt.bratevex.alratro.model.data.web_csd.CurriculumDoc;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltHist;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.Perfis;
import pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;

/**
 * Hands out the data sets of the WEB_CSD schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IWEB_CSDService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	public HibernateDataSet<Accoes> getAccoesDataSet();

	public HibernateDataSet<AccoesPerfis> getAccoesPerfisDataSet();

	/**
	 * ConjuntoDsd and the three ConjuntoDsd-prefixed entities after it each have their own getter
	 * and element type, so a data set for one cannot be assigned where another is expected.
	 */
	public HibernateDataSet<ConjuntoDsd> getConjuntoDsdDataSet();

	public HibernateDataSet<ConjuntoDsdAreas> getConjuntoDsdAreasDataSet();

	public HibernateDataSet<ConjuntoDsdCursos> getConjuntoDsdCursosDataSet();

	public HibernateDataSet<ConjuntoDsdDepart> getConjuntoDsdDepartDataSet();

	public HibernateDataSet<CurriculumDoc> getCurriculumDocDataSet();

	public HibernateDataSet<CurriculumModelos> getCurriculumModelosDataSet();

	public HibernateDataSet<PedidoAltHist> getPedidoAltHistDataSet();

	public HibernateDataSet<PedidoAltUsd> getPedidoAltUsdDataSet();

	public HibernateDataSet<Perfis> getPerfisDataSet();

	public HibernateDataSet<TableEstadoAltPedido> getTableEstadoAltPedidoDataSet();

	public HibernateDataSet<VersaoConjuntoDsd> getVersaoConjuntoDsdDataSet();
}
