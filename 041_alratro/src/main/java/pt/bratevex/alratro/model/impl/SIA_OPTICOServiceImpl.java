/*
 * Exposes four SIA_OPTICO entities as typed data sets and hands out a Hibernate session. No field
 * is kept, so instances can be shared and called in any order. Each getter adds nothing but a
 * typed view over the entity's static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ISIA_OPTICOService;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.ModPropMatric;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMat;

/**
 * Data sets of the SIA_OPTICO schema, each over the "alratro" session factory named by its entity class.
 */
public class SIA_OPTICOServiceImpl implements ISIA_OPTICOService {

	@Override
	public Session getSession() {
		// Passes null through. The session returned, and its lifetime, are decided in
		// ALRATROFactory, not here.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocumentosMat> getDocumentosMatDataSet() {
		// A null from getDataSetInstance passes through, since casting null succeeds. A wrong
		// element type is caught only when an element is read.
		return (HibernateDataSet<DocumentosMat>) DocumentosMat.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<MatriculasSiaOpt> getMatriculasSiaOptDataSet() {
		return (HibernateDataSet<MatriculasSiaOpt>) MatriculasSiaOpt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ModPropMatric> getModPropMatricDataSet() {
		return (HibernateDataSet<ModPropMatric>) ModPropMatric.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PreReqMat> getPreReqMatDataSet() {
		return (HibernateDataSet<PreReqMat>) PreReqMat.getDataSetInstance();
	}
}
