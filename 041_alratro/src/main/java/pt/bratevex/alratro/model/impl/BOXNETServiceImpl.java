/*
 * Gives typed access to the BOXNET schema's three entities by casting what each entity class
 * returns from getDataSetInstance. It also builds a new BoxDocumentDAO on every DAO request.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IBOXNETService;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;
import pt.bratevex.alratro.model.dao.BoxDocumentDAO;

/**
 * Data sets of the BOXNET schema, each over the "alratro" session factory named by its entity class.
 */
public class BOXNETServiceImpl implements IBOXNETService {

	@Override
	public Session getSession() {
		// Null DIF session, so results do not depend on the directory that supplied this service.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<BoxComunication> getBoxComunicationDataSet() {
		return (HibernateDataSet<BoxComunication>) BoxComunication.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<BoxDocument> getBoxDocumentDataSet() {
		return (HibernateDataSet<BoxDocument>) BoxDocument.getDataSetInstance();
	}

	@Override
	public BoxDocumentDAO getBoxDocumentDAO() {
		// No instance is kept; each caller gets its own DAO.
		return new BoxDocumentDAO();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableCategories> getTableCategoriesDataSet() {
		return (HibernateDataSet<TableCategories>) TableCategories.getDataSetInstance();
	}
}
