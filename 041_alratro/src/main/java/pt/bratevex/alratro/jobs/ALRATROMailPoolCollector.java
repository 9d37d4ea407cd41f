package pt.bratevex.alratro.jobs;

import java.util.List;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.alertas.INetpaAlertaExecutor;
import pt.bratevex.alratro.jobs.config.JobsConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;

/**
 * Collects the application's pending alerts (the table rows changed, recorded in SIGESALERTS) and hands each to the
 * alert executors bound in the IoC registry (INetpaAlertaExecutor), which queue the mails to send; each alert is then
 * removed, also when an executor failed (the failure is logged), so it is not collected again. Runs every
 * JobsConfiguration.getAlratroMailInterval() minutes.
 */
public class ALRATROMailPoolCollector extends RecurrentJob {

	/**
	 * Resolved once, when the job is built.
	 */
	private final IErrorLogManager errorLogManager = DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

	private final ISIGESInstance alratro;

	public ALRATROMailPoolCollector(ISIGESInstance alratroInstance) {
		super("ALRATRO", "ALRATRO: Recolha dos alertas e envio de emails");
		setDescription("Processa os alertas pendentes do ALRATRO (SIGESALERTS) e coloca em fila os emails a enviar");
		this.alratro = alratroInstance;
	}

	@Override
	protected boolean executeEachTime() throws Exception {
		List<Sigesalerts> alertas;
		// The alerts are read and the read transaction is committed before any executor runs, so
		// each executor starts with no open transaction.
		alratro.getSession().beginTransaction();
		try {
			alertas = Sigesalerts.getDataSetInstance().query().asList();
			alratro.getSession().getTransaction().commit();
		} catch (Exception e) {
			alratro.getSession().getTransaction().rollback();
			throw e;
		}
		// Every alert goes to every executor bound at this run. With none bound, the alerts are
		// only deleted.
		List<INetpaAlertaExecutor> executores = DIFIoCRegistry.getRegistry().getImplementations(INetpaAlertaExecutor.class);
		int erros = 0;
		for (Sigesalerts alerta : alertas) {
			for (INetpaAlertaExecutor executor : executores) {
				try {
					executor.execute(alratro, alerta);
				} catch (Exception e) {
					// Failed executor calls are counted, not alerts. For example, 3 alerts with
					// one failing in 2 executors give "3 alertas processados, 2 com erros".
					erros++;
					// A failing executor may leave its transaction open; rolling it back lets the
					// next executor and the delete below begin their own.
					if (alratro.getSession().getTransaction().isActive())
						alratro.getSession().getTransaction().rollback();
					errorLogManager.logError("ALRATRO", getClass().getSimpleName() + " (" + executor.getID() + ", " + alerta + ")", e);
				}
			}
			// The delete runs even after executor failures. If the delete fails, the run stops and
			// the alerts not yet reached stay for the next run.
			alratro.getSession().beginTransaction();
			try {
				Sigesalerts.getDataSetInstance().delete(alerta);
				alratro.getSession().getTransaction().commit();
			} catch (Exception e) {
				alratro.getSession().getTransaction().rollback();
				throw e;
			}
		}
		getCurrentExecutionLog().setFeedback(alertas.size() + " alertas processados, " + erros + " com erros");
		return erros == 0;
	}

	@Override
	protected Long getDefaultRunIntervalInSeconds() throws Exception {
		// Minutes to seconds: 5 gives 300, null stays null, and the configured default 0 gives 0.
		Long minutos = JobsConfiguration.getInstance().getAlratroMailInterval();
		return minutos == null ? null : minutos * 60;
	}
}
