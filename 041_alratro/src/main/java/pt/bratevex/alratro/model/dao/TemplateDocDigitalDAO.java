/*
 * Applies the shared session-based find, merge, persist and delete operations to
 * TemplateDocDigital, and exposes the dataset built by that entity, cast to HibernateDataSet for
 * callers that need the Hibernate type.
 */
package pt.bratevex.alratro.model.dao;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.alratro.TemplateDocDigital;

/**
 * Data access for TemplateDocDigital.
 */
public class TemplateDocDigitalDAO extends AbstractALRATRODAO<TemplateDocDigital> {

	public TemplateDocDigitalDAO() {
		super(TemplateDocDigital.class);
	}

	@SuppressWarnings("unchecked")
	public HibernateDataSet<TemplateDocDigital> getTemplateDocDigitalDataSet() {
		return (HibernateDataSet<TemplateDocDigital>) TemplateDocDigital.getDataSetInstance();
	}

}
