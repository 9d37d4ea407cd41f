/*
 * Admits, or removes admission from, every candidate selected in the ListaCandidatos grid for one
 * course edition, as a background batch job. The AJAX action copies edicaoId, removerAdmissao and
 * the selected record IDs into a map. A GenericServerProcessWorker executor then calls a stored
 * procedure once per candidate and gathers each failure into a list. That list is put in the HTTP
 * session under CANDIDATOS_NAO_ADMITIDOS, where candidatosNaoAdmitidos reads it back as a grid, so
 * that grid shows the last run in this session. getOptionsAdmissao supplies the two values bound
 * to removerAdmissao.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;

@StageDefinition(
		name = "Admitir lote candidato",
		service = "CSSCandidatoService"
)
@BusinessNode(name = "AlraTro BO/CSS/Candidatos por curso/Curso livre/Lista candidatos/Admitir candidatos em lote")
@View(target = "css/candidaturas/AdmitirLoteCand.jsp")
public class AdmitirLoteCand extends AbstractALRATROStage {

	/**
	 * Session attribute key shared by the batch job, which writes it, and the
	 * candidatosNaoAdmitidos grid, which reads it.
	 */
	private static final String CANDIDATOS_NAO_ADMITIDOS = "CANDIDATOS_NAO_ADMITIDOS";

	@Parameter
	protected Long		edicaoId;

	@Parameter(linkToForm = "candAdmissaoLoteForm")
	protected Boolean	removerAdmissao;

	@SuppressWarnings("unchecked")
	@OnAJAX("admitirLoteCandidatoAJAX")
	public ServerProcessResult admitirLoteCandidatoAjax() {

		// Values are captured on the request thread, and the executor reads them from params only.
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("edicaoId", edicaoId);
		paramsForProcess.put("removerAdmissao", removerAdmissao);
		paramsForProcess.put("listaCandidatos", obterCandidatosSelecionados());

		// Returns the worker's result for the named process, which the page polls for progress.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				try {
					Long edicaoId = (Long) params.get("edicaoId");
					Boolean removerAdmissao = (Boolean) params.get("removerAdmissao");
					List<String> candidatosSelecionados = (List<String>) params.get("listaCandidatos");

					// Progress total is the number of selected record IDs.
					worker.setTotal(candidatosSelecionados.size());
					worker.setActionDescription(messages.get("acaoProcessarCandidatos"));
					int currentAttr = 1;
					int errorCount = 0;

					List<GenericBeanAttributes> candidatosNaoAdmitidos = new ArrayList<GenericBeanAttributes>();

					for (String candidatoFK : candidatosSelecionados) {
						worker.setCurrent(currentAttr);
						// Record ID format: codeLectivo:codeCandidato
						String[] fk = candidatoFK.split(":");

						// For an ID like "A1:4512", codeLetivo is "A1" and codeCandidato is
						// "4512", which is later parsed with Long.valueOf.
						String codeLetivo = fk[0];
						String codeCandidato = fk[1];
						Candidatos candidato = Candidatos.getDataSetInstance().query().equals(Candidatos.FK().id().CODELECTIVO(), codeLetivo).equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato).addJoin(Candidatos.FK().individuo(), JoinType.NORMAL).singleValue();
						// The edition is reloaded with the same edicaoId on each pass, joined to
						// cursoInstituic and cursoCand so the course name is at hand for a failure
						// row.
						CursoCandEdicao cursoCandEdicao = CursoCandEdicao.getDataSetInstance().query().equals("id", edicaoId.toString()).addJoin(CursoCandEdicao.FK().cursoInstituic(), JoinType.NORMAL).addJoin(CursoCandEdicao.FK().cursoInstituic().cursoCand(), JoinType.NORMAL).singleValue();
						Long codeInstituic = cursoCandEdicao.getCursoInstituic().getId().getCodeInstituic();
						Long codeCurso = cursoCandEdicao.getCursoInstituic().getId().getCodeCurso();
						Session session = ((Candidatos) Candidatos.getDataSetInstance().newDataInstance()).getSession();
						boolean isActive = session.getTransaction().isActive();
						if (!isActive) session.beginTransaction();
						try {
							CSSStoredProcedures.processarAdmissaoCandidato(session, Long.valueOf(codeCandidato), codeLetivo, candidato.getTableRegCandId(), codeInstituic, codeCurso, edicaoId, removerAdmissao);
						} catch (SQLException e) {
							// Keep only the user message raised by the stored procedure
							String message = e.getMessage();
							// For "x ORA-20000: msg ORA-06512: at ..." the two splits leave " msg
							// ", the text between the markers.
							if (message.contains("ORA-20000:")) {
								message = message.split("ORA-20000:")[1];
							}
							if (message.contains("ORA-06512:")) {
								message = message.split("ORA-06512:")[0];
							}

							// Only SQLException is recorded per candidate and the loop goes on.
							// Any other exception reaches the outer catch and fails the whole job,
							// and candidates already committed stay processed.
							errorCount++;

							GenericBeanAttributes bean = new GenericBeanAttributes();

							// These attribute names match the fields that candidatosNaoAdmitidos
							// sends to the grid.
							bean.setAttribute("id", candidato.getId().getCodeCandidato());
							bean.setAttribute("nmCandidato", candidato.getIndividuo().getNome());
							bean.setAttribute("nmCurso", cursoCandEdicao.getCursoInstituic().getCursoCand().getNameCurso());
							bean.setAttribute("motivo", message);

							candidatosNaoAdmitidos.add(bean);
						}

						if (!isActive) session.getTransaction().commit();

						worker.setCurrent(currentAttr++);
					}

					// Replaces the previous run's list, even when it is empty, keyed by "id", the
					// candidate code.
					context.getSession().getAttributes().put(CANDIDATOS_NAO_ADMITIDOS, new ListDataSet<GenericBeanAttributes>(
							GenericBeanAttributes.class, "id", candidatosNaoAdmitidos));

					// The failure count goes back to the page as a string property of the result.
					worker.getResult().getProps().put("errorCount", String.valueOf(errorCount));

					worker.setProcessEnded();

				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), "admitirLoteCandidatoProcess", paramsForProcess, true).getResultAndCleanupAfterFinish();
	}

	@OnAJAX("candidatosNaoAdmitidos")
	public IJSONResponse candidatosNaoAdmitidos() {

		// The attribute is only set by the batch job, so before any run in this session it holds
		// nothing.
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid((ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(CANDIDATOS_NAO_ADMITIDOS));
		response.setFields(new String[] { "id", "nmCandidato", "nmCurso", "motivo" });

		return response;
	}

	public List<Option<String>> getOptionsAdmissao() {

		List<Option<String>> list = new ArrayList<Option<String>>();

		// Option values are strings that map onto the Boolean removerAdmissao: "false" admits,
		// "true" removes.
		list.add(new Option<String>("false", messages.get("admitir")));
		list.add(new Option<String>("true", messages.get("removerAdmissao")));

		return list;
	}
	
	public List<String> obterCandidatosSelecionados() {

		// Reads the selection kept in the session for the "listaCandidatos" grid of
		// ListaCandidatos. Its IDs have the form codeLectivo:codeCandidato.
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), GridSelectionHandler.getSelectionHandlerSessionID(
				ListaCandidatos.class.getSimpleName(),
				"listaCandidatos"));

		return selectionHandler.getSelectedRecordsIDList();
	}
}
