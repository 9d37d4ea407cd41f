/*
 * Hands out the thirteen WEB_CSD entities, Accoes through VersaoConjuntoDsd, as typed data sets,
 * plus a Hibernate session. No field is kept, so calls need no order and one instance can serve
 * every caller. Each getter is one unchecked cast of its entity's static getDataSetInstance, and
 * any sharing of data sets or sessions is settled there and in ALRATROFactory.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IWEB_CSDService;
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
 * Data sets of the WEB_CSD schema, each over the "alratro" session factory named by its entity class.
 */
public class WEB_CSDServiceImpl implements IWEB_CSDService {

	@Override
	public Session getSession() {
		// Passes null through. This method neither opens a transaction nor closes anything, so
		// using and releasing the session falls to the caller.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Accoes> getAccoesDataSet() {
		// Erasure lets this cast succeed whatever element type the data set really holds. A
		// mismatch would show up as a ClassCastException where an Accoes element is read.
		return (HibernateDataSet<Accoes>) Accoes.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AccoesPerfis> getAccoesPerfisDataSet() {
		return (HibernateDataSet<AccoesPerfis>) AccoesPerfis.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConjuntoDsd> getConjuntoDsdDataSet() {
		// ConjuntoDsd and its Areas, Cursos and Depart classes each get their own data set. Any
		// link between their rows lies outside this class.
		return (HibernateDataSet<ConjuntoDsd>) ConjuntoDsd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConjuntoDsdAreas> getConjuntoDsdAreasDataSet() {
		return (HibernateDataSet<ConjuntoDsdAreas>) ConjuntoDsdAreas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConjuntoDsdCursos> getConjuntoDsdCursosDataSet() {
		return (HibernateDataSet<ConjuntoDsdCursos>) ConjuntoDsdCursos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConjuntoDsdDepart> getConjuntoDsdDepartDataSet() {
		// Like every getter here, this is one static call and one cast, with no caching or
		// filtering.
		return (HibernateDataSet<ConjuntoDsdDepart>) ConjuntoDsdDepart.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CurriculumDoc> getCurriculumDocDataSet() {
		return (HibernateDataSet<CurriculumDoc>) CurriculumDoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CurriculumModelos> getCurriculumModelosDataSet() {
		return (HibernateDataSet<CurriculumModelos>) CurriculumModelos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoAltHist> getPedidoAltHistDataSet() {
		// PedidoAltHist and PedidoAltUsd are separate entities. A caller needing both must ask for
		// each.
		return (HibernateDataSet<PedidoAltHist>) PedidoAltHist.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoAltUsd> getPedidoAltUsdDataSet() {
		return (HibernateDataSet<PedidoAltUsd>) PedidoAltUsd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Perfis> getPerfisDataSet() {
		return (HibernateDataSet<Perfis>) Perfis.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEstadoAltPedido> getTableEstadoAltPedidoDataSet() {
		// TableEstadoAltPedido is served the same way as the other entities, and nothing here
		// treats it differently.
		return (HibernateDataSet<TableEstadoAltPedido>) TableEstadoAltPedido.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<VersaoConjuntoDsd> getVersaoConjuntoDsdDataSet() {
		// Adding an entity means an import, a method in IWEB_CSDService and a getter here in the
		// same shape. @Override flags a getter that the interface lacks.
		return (HibernateDataSet<VersaoConjuntoDsd>) VersaoConjuntoDsd.getDataSetInstance();
	}
}
