package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.DefImportarExcel;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;
import pt.bratevex.alratro.model.data.lnd.PedidoPautaAlunos;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;

/**
 * Hands out the data sets of the LND schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ILNDService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Getters keep the ASCII order of entity names. PedidoPauta and PedidoPautaAlunos are separate
	 * entities, each reached through its own getter.
	 */
	public HibernateDataSet<AlunosPautas> getAlunosPautasDataSet();

	public HibernateDataSet<CfgEpoDisp> getCfgEpoDispDataSet();

	public HibernateDataSet<DefImportarExcel> getDefImportarExcelDataSet();

	public HibernateDataSet<Pautas> getPautasDataSet();

	public HibernateDataSet<PedidoPauta> getPedidoPautaDataSet();

	public HibernateDataSet<PedidoPautaAlunos> getPedidoPautaAlunosDataSet();

	public HibernateDataSet<TableSitPauta> getTableSitPautaDataSet();
}
