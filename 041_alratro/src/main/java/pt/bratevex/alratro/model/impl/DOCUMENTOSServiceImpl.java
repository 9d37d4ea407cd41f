/*
 * Serves typed data sets for two document entities and a Hibernate session, and keeps no state
 * itself. Each call goes straight to ALRATROFactory or to the entity's static getDataSetInstance,
 * so the calls need no set order.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IDOCUMENTOSService;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.alratro.model.data.documentos.TableDocumentos;

/**
 * Data sets of the DOCUMENTOS schema, each over the "alratro" session factory named by its entity class.
 */
public class DOCUMENTOSServiceImpl implements IDOCUMENTOSService {

	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<RequisicaoDocumentos> getRequisicaoDocumentosDataSet() {
		// Unchecked cast. Because of erasure, a data set of another element type would pass here
		// and fail only where its elements are read.
		return (HibernateDataSet<RequisicaoDocumentos>) RequisicaoDocumentos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDocumentos> getTableDocumentosDataSet() {
		return (HibernateDataSet<TableDocumentos>) TableDocumentos.getDataSetInstance();
	}
}
