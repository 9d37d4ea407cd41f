/*
 * Exposes seven LND entities as typed data sets, plus a Hibernate session. The class has no
 * fields, so instances are interchangeable and calls need no set order. Each getter only recasts
 * the untyped result of its entity's static getDataSetInstance.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ILNDService;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.DefImportarExcel;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;
import pt.bratevex.alratro.model.data.lnd.PedidoPautaAlunos;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;

/**
 * Data sets of the LND schema, each over the "alratro" session factory named by its entity class.
 */
public class LNDServiceImpl implements ILNDService {

	@Override
	public Session getSession() {
		// Passes null through to ALRATROFactory, which alone decides the session returned. Nothing
		// here opens a transaction or closes the session.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AlunosPautas> getAlunosPautasDataSet() {
		// The cast is unchecked because of erasure. It holds only while
		// AlunosPautas.getDataSetInstance yields AlunosPautas elements; otherwise a
		// ClassCastException appears later, where an element is read.
		return (HibernateDataSet<AlunosPautas>) AlunosPautas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CfgEpoDisp> getCfgEpoDispDataSet() {
		// CfgEpoDisp rows are the configurations that PautaData's first constructor takes, reading
		// getIdConfig from them.
		return (HibernateDataSet<CfgEpoDisp>) CfgEpoDisp.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DefImportarExcel> getDefImportarExcelDataSet() {
		return (HibernateDataSet<DefImportarExcel>) DefImportarExcel.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Pautas> getPautasDataSet() {
		// Pautas entities feed PautaData's second constructor, which copies codes and descriptions
		// out of their linked tables.
		return (HibernateDataSet<Pautas>) Pautas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoPauta> getPedidoPautaDataSet() {
		// PedidoPauta and PedidoPautaAlunos get separate data sets, and each getter returns only
		// its own class's set.
		return (HibernateDataSet<PedidoPauta>) PedidoPauta.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoPautaAlunos> getPedidoPautaAlunosDataSet() {
		return (HibernateDataSet<PedidoPautaAlunos>) PedidoPautaAlunos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableSitPauta> getTableSitPautaDataSet() {
		return (HibernateDataSet<TableSitPauta>) TableSitPauta.getDataSetInstance();
	}
}
