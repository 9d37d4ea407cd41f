/*
 * Republishes every FUC queued in the republishing dataset with state "N" by moving each one
 * through the workflow steps still left between its current state and published. run() reads the
 * pending rows and loads the matching Fuc for each. It chains the do* steps in order, then marks
 * the row 'S' with a processing timestamp and a step log built from the fragments each step
 * returns. Each step asks FichaRules whether it is allowed before calling FUCFlow, so a refused
 * step is only recorded in the log. Progress and outcome go into the shared ServerProcessResult,
 * which callers read through getResult().
 */
package pt.bratevex.alratro.entities.fuc.funcionario;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.RepublicarFuc;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.FuncionarioUser;

public class RepublicarFUCsThread extends Thread {

	/**
	 * Rule and flow objects are created lazily by their getters on first use; read them through
	 * the getters, since the fields stay null until then.
	 */
	private ConfiguracaoRules configuracaoRules;
	private FichaRules fichaRules;
	private FUCFlow fucFlow;
	private final FuncionarioUser funcionarioUser;
	/**
	 * Progress record written by run() and exposed by getResult(); its started, failed and ended
	 * flags describe the whole batch, not single rows.
	 */
	private final ServerProcessResult result = new ServerProcessResult();
	private final ISIGESInstance alratro;

	public RepublicarFUCsThread(FuncionarioUser funcionarioUser, ISIGESInstance alratro) {
		this.funcionarioUser = funcionarioUser;
		this.alratro = alratro;
	}

	/**
	 * Returns a log fragment starting with "; " so fragments concatenate after the initial state;
	 * when canFinalizar refuses, the flow is not touched and the reason from its exception is
	 * appended if one exists.
	 */
	private String doFinalizar(FuncionarioUser funcionarioUser, Fuc fuc) throws Exception {

		String stepLog = "";
		RuleResult<String> canFinalizar = this.getFichaRules().canFinalizar(funcionarioUser, fuc);
		if (canFinalizar.isSuccess()) {
			this.getFUCFlow().finalizarFUC(funcionarioUser, fuc);
			stepLog = "; Finalizou fuc.";
		} else {
			stepLog = "; Não é possível finalizar fuc  "
					+ (canFinalizar.getException() != null ? " - Motivo: " + canFinalizar.getException().getMessage()
							: "");
		}

		return stepLog;
	}

	private String doPublicar(FuncionarioUser funcionarioUser, Fuc fuc) throws Exception {

		String stepLog = "";
		RuleResult<String> canPublicar = getFichaRules().canPublicar(funcionarioUser, fuc);
		if (canPublicar.isSuccess()) {
			this.getFUCFlow().publicarFUC(funcionarioUser, fuc);
			stepLog = "; publicou fuc.";
		} else {
			stepLog = "; Não é possível publicar fuc  "
					+ (canPublicar.getException() != null ? " - Motivo: " + canPublicar.getException().getMessage()
							: "");
		}

		return stepLog;
	}

	private String doRemoverPublicacao(FuncionarioUser funcionarioUser, Fuc fuc) throws Exception {

		String stepLog = "";
		// This rule returns a plain boolean, so unlike finalize and publish, a refusal is logged
		// without a reason.
		if (getFichaRules().canRemoverPublicacaoFUC(funcionarioUser, fuc)) {
			this.getFUCFlow().removerPublicacaoFUC(funcionarioUser, fuc);
			stepLog = "; removeu Publicação";
		} else {
			stepLog = "; Não pode remover publicação ";
		}
		return stepLog;
	}

	private String doValidar(FuncionarioUser funcionarioUser, Fuc fuc) throws Exception {

		String stepLog = "";
		boolean canValidar = getFichaRules().canValidarFUC(funcionarioUser, fuc);
		if (canValidar) {
			this.getFUCFlow().validarFUC(funcionarioUser, fuc);
			stepLog = "; Validou fuc.";
		} else {
			stepLog = "; Não é possível validar fuc.";
		}

		return stepLog;
	}

	/**
	 * Each getter builds its instance for the "docentes" context on the first call and caches it
	 * in the field for the life of this thread object.
	 */
	protected ConfiguracaoRules getConfiguracaoRules() throws Exception {

		if (configuracaoRules == null) {
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		}
		return configuracaoRules;
	}

	protected FichaRules getFichaRules() throws Exception {

		if (fichaRules == null) {
			fichaRules = FichaRules.getInstance(alratro, "docentes");
		}
		return fichaRules;
	}

	protected FUCFlow getFUCFlow() throws Exception {

		if (fucFlow == null) {
			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		}
		return fucFlow;
	}

	public ServerProcessResult getResult() {

		return result;
	}

	@Override
	public void run() {
		int i = 0;

		result.setHasStarted(true);

		result.setCurrentActionDescription("A republicar fucs");

		// A total of 1 keeps the progress readable before the query runs; it is replaced by the
		// real row count once the rows are loaded.
		result.setTotalCount(1);
		result.setCurrentCount(0);

		System.out.println("REPUBLICAR FUCS: A republicar fucs [INICIO]");

		Query<RepublicarFuc> query = alratro.getFUC().getRepublicarFucDataSet().query();

		try {
			query.addFilter(new Filter("estado", FilterType.EQUALS, "N"));

			List<RepublicarFuc> listaFucsRepublicar = query.asList();
			int total = listaFucsRepublicar.size();
			System.out.println("REPUBLICAR FUCS: Vão ser processadas " + total + " Fucs.");

			result.setTotalCount(total);
			result.setCurrentActionDescription("A republicar fucs");

			for (RepublicarFuc republicarFuc : query.asList()) {

				Fuc fuc = (Fuc) alratro.getFUC().getFucDataSet().get(republicarFuc.getIdFuc() + "");
				// A row whose Fuc id resolves to nothing is left unmarked, so it stays "N" for a
				// later run, yet it still advances the progress count below.
				if (fuc != null) {
					String stepLog = "";
					stepLog = "Estado inicial: " + fuc.getEstado();
					// A PUBLICADA FUC first loses its publication and then goes through the full
					// finalize, validate and publish chain; each later state skips the steps
					// already behind it, and a state not listed here is marked processed with no
					// step run.
					if (fuc.getEstado().equals(EstadoFUC.PUBLICADA.getId())) {
						stepLog += doRemoverPublicacao(funcionarioUser, fuc);
						stepLog += doFinalizar(funcionarioUser, fuc);
						stepLog += doValidar(funcionarioUser, fuc);
						stepLog += doPublicar(funcionarioUser, fuc);
					} else if (fuc.getEstado().equals(EstadoFUC.EDICAO.getId())) {
						stepLog += doFinalizar(funcionarioUser, fuc);
						stepLog += doValidar(funcionarioUser, fuc);
						stepLog += doPublicar(funcionarioUser, fuc);
					} else if (fuc.getEstado().equals(EstadoFUC.FINALIZADA.getId())) {
						stepLog += doValidar(funcionarioUser, fuc);
						stepLog += doPublicar(funcionarioUser, fuc);
					} else if (fuc.getEstado().equals(EstadoFUC.VALIDA.getId())) {
						stepLog += doPublicar(funcionarioUser, fuc);
					}

					republicarFuc.setEstado('S');
					republicarFuc.setDateProcessamento(new Timestamp(Calendar.getInstance().getTimeInMillis()));
					// The Fuc is fetched again from the dataset so the final state comes from a
					// fresh lookup; a log then reads like "Estado inicial: X; Finalizou fuc.;
					// Validou fuc.; publicou fuc.; Estado final: Y".
					Fuc fucFinal = (Fuc) alratro.getFUC().getFucDataSet().get(republicarFuc.getIdFuc() + "");
					stepLog += "; Estado final: " + fucFinal.getEstado();
					republicarFuc.setStepLog(stepLog);
					alratro.getFUC().getRepublicarFucDataSet().update(republicarFuc);
				}
				result.setCurrentCount(++i);
				// Integer percentage of rows handled, truncated: after 3 of 8 rows, 300 / 8 gives
				// 37.
				int percentagemExecutada = (result.getCurrentCount() * 100) / result.getTotalCount();
				System.out.println("REPUBLICAR FUCS: Percentage republicadas: " + percentagemExecutada + " %");

			}
		} catch (Exception e) {
			// Any exception aborts the remaining rows; rows already updated keep their 'S' state,
			// and the ended flag and finish date below are still set.
			result.setHasFailed(true);
			e.printStackTrace();
		}

		System.out.println("REPUBLICAR FUCS: A republicar fucs [TERMINOU]");

		result.setHasEnded(true);
		result.setFinishDate(new Date());

	}

}
