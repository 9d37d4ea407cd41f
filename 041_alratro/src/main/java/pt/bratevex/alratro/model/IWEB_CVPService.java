package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentoCategoria;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentosFuncaoDocente;

/**
 * Hands out the data sets of the WEB_CVP schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IWEB_CVPService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The getters are listed in entity name order, matching the imports above, so a new getter can
	 * be placed by name.
	 */
	public HibernateDataSet<DetalhePagamentoDocente> getDetalhePagamentoDocenteDataSet();

	public HibernateDataSet<Lote> getLoteDataSet();

	public HibernateDataSet<LoteCurso> getLoteCursoDataSet();

	public HibernateDataSet<LoteDocente> getLoteDocenteDataSet();

	public HibernateDataSet<PagamentoDocente> getPagamentoDocenteDataSet();

	/**
	 * The Table-prefixed entities come after the others, as they do for the other schemas'
	 * services.
	 */
	public HibernateDataSet<TablePagamentoCategoria> getTablePagamentoCategoriaDataSet();

	public HibernateDataSet<TablePagamentosFuncaoDocente> getTablePagamentosFuncaoDocenteDataSet();
}
