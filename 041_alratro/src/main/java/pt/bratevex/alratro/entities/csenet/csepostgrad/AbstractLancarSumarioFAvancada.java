package pt.bratevex.alratro.entities.csenet.csepostgrad;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * Base of the stages that launch (or schedule) a summary of an advanced training (post-graduation).
 * One advanced training comes in idfavancada; a bulk action from the advanced training list brings
 * several in idsfavancada (comma separated) and gets one summary each. idsumario opens an existing
 * summary for editing.
 */
public abstract class AbstractLancarSumarioFAvancada extends AbstractALRATROStage {

	/** True when the summary is only scheduled (no content yet). */
	@Parameter
	protected Boolean agendamento;

	/**
	 * Required on the form, so the date is always present when the summary is saved.
	 */
	@Parameter(linkToForm = "sumarioFAvancadaForm", constraints = "required")
	protected Date dataSumario;

	@Parameter(linkToForm = "sumarioFAvancadaForm", constraints = "maxsize=3000", preventSQLInjection = true)
	protected String descricaoSumario;

	@Parameter(linkToForm = "sumarioFAvancadaForm")
	protected Long horaFimSumario;

	@Parameter(linkToForm = "sumarioFAvancadaForm")
	protected Long horaInicioSumario;

	@Parameter
	protected String idfavancada;

	/** Advanced trainings of a bulk launch, comma separated. */
	@Parameter
	protected String idsfavancada;

	@Parameter
	protected String idsumario;

	/** Where to go after saving a single summary. */
	public abstract String getBackLink();

	/** Where to go after a bulk launch. */
	public abstract String getBackLinkBulk();

	/**
	 * True when several advanced trainings are being summarised at once.
	 */
	public boolean getIsBulk() {
		// A blank or whitespace-only list is not bulk, so idfavancada is used instead.
		return idsfavancada != null && !idsfavancada.trim().isEmpty();
	}

	/**
	 * The advanced trainings the summary is for: those of idsfavancada, or idfavancada alone.
	 */
	public List<String> getFAvancadasIds() {
		List<String> result = new ArrayList<String>();
		if (getIsBulk()) {
			// Empty entries such as "1,,2" or a trailing comma are skipped. Duplicates are kept,
			// so "5,5" inserts two summaries for the same advanced training.
			for (String id : idsfavancada.split(","))
				if (!id.trim().isEmpty())
					result.add(id.trim());
		} else if (idfavancada != null && !idfavancada.trim().isEmpty())
			result.add(idfavancada.trim());
		return result;
	}

	/**
	 * The summary being edited, or null when a new one is launched.
	 */
	public SumarioFavancada getSumario() throws DataSetException {
		if (idsumario == null || idsumario.trim().isEmpty())
			return null;
		return SumarioFavancada.getDataSetInstance().get(idsumario.trim());
	}

	/**
	 * Saves the summary: updates the one being edited, or inserts one per advanced training,
	 * recorded under the teacher/staff member in session; then goes back.
	 */
	@OnSubmit("sumarioFAvancadaForm")
	public void submitSumario() throws Exception {
		NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
		// Students and sessions without preferences get null. The insert then records no staff
		// member, and the ownership check below is skipped.
		String codeFuncionario = preferences != null && !Boolean.TRUE.equals(preferences.isAluno()) ? preferences.getCodeFuncionario() : null;

		SumarioFavancada existente = getSumario();
		// Editing wins over idfavancada and idsfavancada: when idsumario names a summary, nothing
		// is inserted.
		if (existente != null) {
			// a teacher (not a staff member) edits only the summaries recorded under him, as the list shows him
			if (codeFuncionario != null && Boolean.TRUE.equals(preferences.isDocente()) && !Boolean.TRUE.equals(preferences.isFuncionario())
					&& (existente.getFuncionarios() == null || !codeFuncionario.equals(String.valueOf(existente.getFuncionarios().getCodeFuncionario()))))
				return;
			preencherSumario(existente);
			SumarioFavancada.getDataSetInstance().update(existente);
		} else {
			// An empty id list inserts nothing but still redirects.
			for (String id : getFAvancadasIds()) {
				SumarioFavancada sumario = new SumarioFavancada();
				sumario.setMestrados(Mestrados.getDataSetInstance().get(id));
				if (codeFuncionario != null)
					sumario.setFuncionarios(alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario));
				preencherSumario(sumario);
				SumarioFavancada.getDataSetInstance().insert(sumario);
			}
		}
		// Reached only after saving; a refused edit returns earlier and sets no redirect. The bulk
		// choice looks only at idsfavancada, so it applies when editing too.
		context.getRequest().getParameters().put("redirectToUrl", getIsBulk() ? getBackLinkBulk() : getBackLink());
	}

	/**
	 * Shared by update and insert, so an edit overwrites every field with the form values. A null
	 * agendamento is stored as "N".
	 */
	private void preencherSumario(SumarioFavancada sumario) {
		sumario.setData(dataSumario);
		sumario.setHora(horaInicioSumario);
		sumario.setAttribute("horaFim", horaFimSumario);
		sumario.setAttribute("descricao", descricaoSumario);
		sumario.setAttribute("agendado", Boolean.TRUE.equals(agendamento) ? "S" : "N");
	}

}
