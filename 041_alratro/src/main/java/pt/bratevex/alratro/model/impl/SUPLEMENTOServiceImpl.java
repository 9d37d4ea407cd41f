package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ISUPLEMENTOService;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;

/**
 * Data sets of the SUPLEMENTO schema, each over the "alratro" session factory named by its entity class.
 */
public class SUPLEMENTOServiceImpl implements ISUPLEMENTOService {

	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AlunosSdDoc> getAlunosSdDocDataSet() {
		return (HibernateDataSet<AlunosSdDoc>) AlunosSdDoc.getDataSetInstance();
	}
}
