/*
 * Runs as a recurring job that collects the ids of evaluation method change requests whose state
 * code is the approved one. It then revisits each id in its own transaction and, if the rules
 * still allow it, hands the request to the flow's export. The id list is read in one short
 * transaction that is committed before any export starts. Failures are counted, logged through the
 * error log manager and reported in the execution feedback, and the run reports success only when
 * none failed.
 */
package pt.bratevex.alratro.jobs;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.jobs.config.JobsConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoConstants;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoFlow;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoRules;

/**
 * The automatism of the evaluation method changes: carries each approved request not yet carried over to its
 * enrolment (MetodoAvaliacaoFlow.exportarPedido), each in its own transaction, so one that fails (logged) does not stop
 * the others. Runs at the interval of the ALRATRO mails (JobsConfiguration.getAlratroMailInterval(), minutes).
 */
public class AlteracaoMetodosAutomatismo extends RecurrentJob {

	private final IErrorLogManager errorLogManager = DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

	private final ISIGESInstance alratro;

	public AlteracaoMetodosAutomatismo(ISIGESInstance alratroInstance) {
		super("ALRATRO", "CSE: Automatismo de alteração de métodos de avaliação");
		setDescription("Exporta para as inscrições os pedidos de alteração do método de avaliação aprovados e ainda não processados");
		this.alratro = alratroInstance;
	}

	@Override
	protected boolean executeEachTime() throws Exception {
		MetodoAvaliacaoRules rules = MetodoAvaliacaoRules.getInstance(alratro);
		MetodoAvaliacaoFlow flow = MetodoAvaliacaoFlow.getInstance(alratro);
		// Only ids are kept, not entities, so each request is read again inside its own
		// transaction below.
		List<String> ids = new ArrayList<String>();
		alratro.getSession().beginTransaction();
		try {
			for (AltMetodoAva pedido : alratro.getWEBCSE().getAltMetodoAvaDataSet().query()
					.equals(AltMetodoAva.FK().tableEstAltMetAva().CODEESTADO(), MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO.toString())
					.sortBy("id").asList())
				ids.add(pedido.getId().toString());
			// The listing transaction is closed here, so a later export failure can never roll
			// back or hold up the read of the list.
			alratro.getSession().getTransaction().commit();
		} catch (Exception e) {
			alratro.getSession().getTransaction().rollback();
			throw e;
		}
		int exportados = 0, erros = 0;
		for (String id : ids) {
			// each request in its own transaction: one that fails is rolled back and logged, the others go on
			alratro.getSession().beginTransaction();
			String erro = null;
			try {
				AltMetodoAva pedido = alratro.getWEBCSE().getAltMetodoAvaDataSet().get(id);
				// A request gone since the listing (null) or no longer exportable is skipped: it
				// counts neither as exported nor as an error.
				if (pedido != null && rules.canExportarPedido(pedido)) {
					FlowActionResult<AltMetodoAva> result = flow.exportarPedido(pedido);
					// A non-success result with no exception is logged by its result value,
					// otherwise by the exception's message.
					if (FlowActionResults.SUCCESS.equals(result.getResult()))
						exportados++;
					else
						erro = result.getException() == null ? String.valueOf(result.getResult()) : result.getException().getMessage();
				}
			} catch (Exception e) {
				erro = e.toString();
			}
			// erro stays null only on success or a skip, so a skipped request's transaction is
			// committed too.
			if (erro == null)
				alratro.getSession().getTransaction().commit();
			else {
				alratro.getSession().getTransaction().rollback();
				erros++;
				errorLogManager.logError("CSE", getClass().getSimpleName() + " (pedido " + id + ")", erro);
			}
		}
		getCurrentExecutionLog().setFeedback(exportados + " pedidos exportados, " + erros + " com erros");
		// E.g. 5 ids with 4 exported and 1 failing give the feedback "4 pedidos exportados, 1 com
		// erros" and a false return.
		return erros == 0;
	}

	@Override
	protected Long getDefaultRunIntervalInSeconds() throws Exception {
		Long minutos = JobsConfiguration.getInstance().getAlratroMailInterval();
		// Minutes become seconds: 10 gives 600, a stored 0 gives 0, and a null setting stays null.
		return minutos == null ? null : minutos * 60;
	}
}
