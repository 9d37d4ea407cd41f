/*
 * Defines the "Republicar FUCs" stage, whose page can republish every FUC queued with state "N" in
 * two ways. The AJAX handler runs the work inside a GenericServerProcessWorker bound to the
 * session. It calls FUCFlow directly with no rule checks and no step log, and reports progress to
 * the worker after each row. The submit handler instead runs RepublicarFUCsThread's run() on the
 * request thread, which checks rules before each step and records a step log, then posts a
 * completion message. Both paths mark each processed row 'S' with a timestamp.
 */
package pt.bratevex.alratro.entities.fuc.funcionario;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.RepublicarFuc;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(name = "Republicar FUCs ", service = "funcionarioservice")
@View(target = "fuc/funcionario/republicarFucs.jsp")
@Callback
public class RepublicarFucs {

	private static String FUNCIONARIO_USER_SESSION_NAME = "FuncionarioUserSessionName";

	@Context
	IDIFContext context;
	private FUCFlow fucFlow;

	@InjectFuncionario
	FuncionarioUser funcionarioUser;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Empty: all the republishing is done by the AJAX and submit handlers below.
	 */
	@Execute
	public void execute() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException {

	}

	/**
	 * Creates the "docentes" FUCFlow on first use and caches it for this stage instance.
	 */
	protected FUCFlow getFUCFlow() throws Exception {

		if (fucFlow == null) {
			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		}
		return fucFlow;
	}

	@OnAJAX("republicarFucs")
	public ServerProcessResult republicarFucs() throws DataSetException, MissingContextException, FlowException,
			RuleGroupException {

		// The executor runs under a worker tied to the session and the key "republicarFucs"; the
		// handler returns the worker's result object as the AJAX response.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				int i = 0;

				Query<RepublicarFuc> query = alratro.getFUC().getRepublicarFucDataSet().query();

				try {
					// Same "N" filter as the thread. Each processed row is set to 'S' below, so a
					// rerun skips it.
					query.addFilter(new Filter("estado", FilterType.EQUALS, "N"));

					List<RepublicarFuc> listaFucsRepublicar = query.asList();
					int total = listaFucsRepublicar.size();

					worker.setTotal(total);

					for (RepublicarFuc republicarFuc : query.asList()) {

						Fuc fuc = (Fuc) alratro.getFUC().getFucDataSet().get(republicarFuc.getIdFuc() + "");
						if (fuc != null) {

							// Unlike the thread, a published FUC here is only unpublished and
							// published again, without finalize or validate, and no rule is
							// checked before any step.
							if (fuc.getEstado().equals(EstadoFUC.PUBLICADA.getId())) {
								getFUCFlow().removerPublicacaoFUC(funcionarioUser, fuc);
								getFUCFlow().publicarFUC(funcionarioUser, fuc);
							} else if (fuc.getEstado().equals(EstadoFUC.EDICAO.getId())) {
								getFUCFlow().finalizarFUC(funcionarioUser, fuc);
								getFUCFlow().validarFUC(funcionarioUser, fuc);
								getFUCFlow().publicarFUC(funcionarioUser, fuc);
							} else if (fuc.getEstado().equals(EstadoFUC.FINALIZADA.getId())) {
								getFUCFlow().validarFUC(funcionarioUser, fuc);
								getFUCFlow().publicarFUC(funcionarioUser, fuc);
							} else if (fuc.getEstado().equals(EstadoFUC.VALIDA.getId())) {
								getFUCFlow().publicarFUC(funcionarioUser, fuc);
							}
							republicarFuc.setEstado('S');
							republicarFuc.setDateProcessamento(new Timestamp(Calendar.getInstance().getTimeInMillis()));
							alratro.getFUC().getRepublicarFucDataSet().update(republicarFuc);
						}
						// Progress advances for every row, including rows whose Fuc is not found
						// and which stay "N"; the progress text comes from the injected
						// "executing" message.
						i++;
						worker.notify(messages.get("executing"), i, total);
					}

					worker.setProcessEnded();

				} catch (Exception e) {
					// Any exception stops the loop and marks the worker failed; it is neither
					// logged nor rethrown, and rows already updated keep 'S'.
					worker.setProcessFailed();
				}

			}
		}, context.getSession(), "republicarFucs", null).getResultAndCleanupAfterFinish();
	}

	@OnSubmit("republicarFucs")
	public void submit() throws MissingContextException, DataSetException, FlowException, RuleGroupException {

		RepublicarFUCsThread thread = new RepublicarFUCsThread(funcionarioUser, alratro);
		// run() is called directly rather than start(), so the whole batch executes synchronously
		// in this request and the message below is added only once it ends, whether or not it
		// failed; failure is recorded only in the thread's result object, which is not read here.
		thread.run();

		context.addResultMessage("info", "Republicar", "A republicação terminou", true);

	}

}
