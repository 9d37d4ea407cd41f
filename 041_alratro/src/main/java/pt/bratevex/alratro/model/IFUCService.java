package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.PlaneamentoAulas;
import pt.bratevex.alratro.model.data.fuc.RepublicarFuc;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;

/**
 * Hands out the data sets of the FUC schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IFUCService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Configuracao here is the FUC schema's own entity class, separate from the CSH configuration
	 * entities. Imports must pick it from the fuc package.
	 */
	public HibernateDataSet<Configuracao> getConfiguracaoDataSet();

	public HibernateDataSet<Fuc> getFucDataSet();

	public HibernateDataSet<PlaneamentoAulas> getPlaneamentoAulasDataSet();

	public HibernateDataSet<RepublicarFuc> getRepublicarFucDataSet();

	public HibernateDataSet<TableAreasFuc> getTableAreasFucDataSet();
}
