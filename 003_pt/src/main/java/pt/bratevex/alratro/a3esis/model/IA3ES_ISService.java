/*
 * Declares the service that hands out Hibernate data sets: a typed one for MapTipoDuracaoUc, and
 * generic ones chosen by bean class or by a string.
 */
package pt.bratevex.alratro.a3esis.model;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.a3esis.model.data.MapTipoDuracaoUc;
import pt.bratevex.utils.common.IBeanAttributes;

public interface IA3ES_ISService {

	public HibernateDataSet<MapTipoDuracaoUc> getMapTipoDuracaoUcDataSet();

	public HibernateDataSet<? extends IBeanAttributes> getDataSet(Class<? extends IBeanAttributes> easDataSetClass);

	public HibernateDataSet<? extends IBeanAttributes> getDataSet(String easDataSet);

}
