package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.cse.SumarioEstagio;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * Base of the stages that launch (or schedule) an internship summary. One internship comes in
 * idestagio; a bulk action from the internship list brings several in idsestagios (comma
 * separated) and gets one summary each. idsumario opens an existing summary for editing.
 */
public abstract class AbstractLancarSumarioEstagio extends AbstractALRATROStage {

	/** True when the summary is only scheduled (no content yet). */
	@Parameter
	protected Boolean agendamento;

	@Parameter(linkToForm = "sumarioEstagioForm", constraints = "required")
	protected Date dataSumario;

	@Parameter(linkToForm = "sumarioEstagioForm", constraints = "maxsize=3000", preventSQLInjection = true)
	protected String descricaoSumario;

	@Parameter(linkToForm = "sumarioEstagioForm")
	protected Long horaFimSumario;

	@Parameter(linkToForm = "sumarioEstagioForm")
	protected Long horaInicioSumario;

	@Parameter
	protected Long idestagio;

	/** Internships of a bulk launch, comma separated. */
	@Parameter
	protected String idsestagios;

	@Parameter
	protected Long idsumario;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/** True when the stage was opened from the internship list rather than the summary list. */
	@Parameter
	protected boolean origemListaEstagios;

	/** Where to go after saving a single summary. */
	public abstract String getBackLink();

	/** Where to go after a bulk launch. */
	public abstract String getBackLinkBulk();

	/**
	 * True when several internships are being summarised at once.
	 */
	public boolean getIsBulk() {
		// A value of only blanks counts as no bulk launch, so idestagio is used instead.
		return idsestagios != null && !idsestagios.trim().isEmpty();
	}

	/**
	 * The internships the summary is for: those of idsestagios, or idestagio alone.
	 */
	public List<Long> getEstagiosIds() {
		List<Long> result = new ArrayList<Long>();
		if (getIsBulk()) {
			// Blank tokens from stray commas are skipped, so "12, 15,," gives [12, 15]. Order and
			// repeats are kept, so a repeated id gets two summaries. A non-numeric token makes
			// Long.valueOf throw NumberFormatException.
			for (String id : idsestagios.split(","))
				if (!id.trim().isEmpty())
					result.add(Long.valueOf(id.trim()));
		} else if (idestagio != null)
			result.add(idestagio);
		// Empty when neither parameter is set. submitSumario then inserts nothing but still
		// redirects.
		return result;
	}

	/**
	 * The summary being edited, or null when a new one is launched.
	 */
	public SumarioEstagio getSumario() throws DataSetException {
		if (idsumario == null)
			return null;
		return SumarioEstagio.getDataSetInstance().get(idsumario.toString());
	}

	/**
	 * Saves the summary (unless the form's parameters have errors): updates the one being edited, or inserts one per
	 * internship, recorded under the teacher/staff member in session; then goes back.
	 */
	@OnSubmit("sumarioEstagioForm")
	public void submitSumario() throws Exception {
		if (parameterErrors.hasErrors())
			return;
		NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
		// Students and users without preferences leave the new summaries without a staff member.
		String codeFuncionario = preferences != null && !Boolean.TRUE.equals(preferences.isAluno()) ? preferences.getCodeFuncionario() : null;

		SumarioEstagio existente = getSumario();
		// An existing summary wins: only it is updated, even if idsestagios is also given.
		if (existente != null) {
			preencherSumario(existente);
			SumarioEstagio.getDataSetInstance().update(existente);
		} else {
			for (Long id : getEstagiosIds()) {
				SumarioEstagio sumario = new SumarioEstagio();
				sumario.setEstagios(Estagios.getDataSetInstance().get(id.toString()));
				if (codeFuncionario != null)
					sumario.setFuncionarios(alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario));
				preencherSumario(sumario);
				SumarioEstagio.getDataSetInstance().insert(sumario);
			}
		}
		// The bulk back link is chosen from idsestagios alone, also when an existing summary was
		// edited.
		context.getRequest().getParameters().put("redirectToUrl", getIsBulk() ? getBackLinkBulk() : getBackLink());
	}

	private void preencherSumario(SumarioEstagio sumario) {
		sumario.setAttribute("data", dataSumario);
		sumario.setAttribute("horaInicio", horaInicioSumario);
		sumario.setAttribute("horaFim", horaFimSumario);
		sumario.setAttribute("descricao", descricaoSumario);
		// A null agendamento counts as not scheduled and is stored as "N".
		sumario.setAttribute("agendado", Boolean.TRUE.equals(agendamento) ? "S" : "N");
	}

}
