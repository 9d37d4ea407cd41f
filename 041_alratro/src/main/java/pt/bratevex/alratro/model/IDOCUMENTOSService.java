package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.alratro.model.data.documentos.TableDocumentos;

/**
 * Hands out the data sets of the DOCUMENTOS schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IDOCUMENTOSService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Reached from the directory through getDocumentos. Both entities come from the documentos
	 * data package.
	 */
	public HibernateDataSet<RequisicaoDocumentos> getRequisicaoDocumentosDataSet();

	public HibernateDataSet<TableDocumentos> getTableDocumentosDataSet();
}
