/*
 * Gives BoxDocument the inherited session-based find, merge, persist and delete operations, and
 * returns the entity's own dataset cast to HibernateDataSet for callers needing that type.
 */
package pt.bratevex.alratro.model.dao;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;

/**
 * Data access for BoxDocument.
 */
public class BoxDocumentDAO extends AbstractALRATRODAO<BoxDocument> {

	public BoxDocumentDAO() {
		super(BoxDocument.class);
	}

	@SuppressWarnings("unchecked")
	public HibernateDataSet<BoxDocument> getBoxDocumentDataSet() {
		return (HibernateDataSet<BoxDocument>) BoxDocument.getDataSetInstance();
	}

}
