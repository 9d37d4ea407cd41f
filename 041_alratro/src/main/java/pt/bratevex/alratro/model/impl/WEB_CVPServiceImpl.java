/*
 * Serves seven WEB_CVP entities, from DetalhePagamentoDocente to TablePagamentosFuncaoDocente, as
 * typed data sets, and returns a Hibernate session. The class has no fields, so instances are
 * interchangeable and calls need no order. Each getter is a single unchecked cast of its entity's
 * static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IWEB_CVPService;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentoCategoria;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentosFuncaoDocente;

/**
 * Data sets of the WEB_CVP schema, each over the "alratro" session factory named by its entity class.
 */
public class WEB_CVPServiceImpl implements IWEB_CVPService {

	@Override
	public Session getSession() {
		// The null argument is passed through unchanged. Which session comes back, and who closes
		// it, is not decided here.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DetalhePagamentoDocente> getDetalhePagamentoDocenteDataSet() {
		// The cast is unchecked because of erasure, so it holds only while the entity returns its
		// own element type. A mismatch fails later, where elements are read.
		return (HibernateDataSet<DetalhePagamentoDocente>) DetalhePagamentoDocente.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Lote> getLoteDataSet() {
		// Lote, LoteCurso and LoteDocente each have a separate data set. Nothing here ties their
		// rows together.
		return (HibernateDataSet<Lote>) Lote.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<LoteCurso> getLoteCursoDataSet() {
		return (HibernateDataSet<LoteCurso>) LoteCurso.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<LoteDocente> getLoteDocenteDataSet() {
		return (HibernateDataSet<LoteDocente>) LoteDocente.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PagamentoDocente> getPagamentoDocenteDataSet() {
		// PagamentoDocente and DetalhePagamentoDocente are distinct entities, reached through
		// distinct getters.
		return (HibernateDataSet<PagamentoDocente>) PagamentoDocente.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePagamentoCategoria> getTablePagamentoCategoriaDataSet() {
		return (HibernateDataSet<TablePagamentoCategoria>) TablePagamentoCategoria.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePagamentosFuncaoDocente> getTablePagamentosFuncaoDocenteDataSet() {
		// Like the others, this getter returns whatever the entity hands out, null included, with
		// no further check.
		return (HibernateDataSet<TablePagamentosFuncaoDocente>) TablePagamentosFuncaoDocente.getDataSetInstance();
	}
}
