package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.ModPropMatric;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMat;

/**
 * Hands out the data sets of the SIA_OPTICO schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ISIA_OPTICOService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Reached from the directory through getSIAOptico, whose name drops the underscore. All four
	 * entity classes come from the sia_optico data package.
	 */
	public HibernateDataSet<DocumentosMat> getDocumentosMatDataSet();

	public HibernateDataSet<MatriculasSiaOpt> getMatriculasSiaOptDataSet();

	public HibernateDataSet<ModPropMatric> getModPropMatricDataSet();

	public HibernateDataSet<PreReqMat> getPreReqMatDataSet();
}
