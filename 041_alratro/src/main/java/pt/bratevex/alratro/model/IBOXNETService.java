package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;
import pt.bratevex.alratro.model.dao.BoxDocumentDAO;

/**
 * Hands out the data sets of the BOXNET schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IBOXNETService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * One getter per entity, in alphabetical order of the entity.
	 */
	public HibernateDataSet<BoxComunication> getBoxComunicationDataSet();

	public HibernateDataSet<BoxDocument> getBoxDocumentDataSet();

	/**
	 * BoxDocument has a DAO as well as its data set; both are handed out.
	 */
	public BoxDocumentDAO getBoxDocumentDAO();

	public HibernateDataSet<TableCategories> getTableCategoriesDataSet();
}
