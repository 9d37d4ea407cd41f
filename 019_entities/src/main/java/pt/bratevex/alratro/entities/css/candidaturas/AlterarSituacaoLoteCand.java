/*
 * Sets one chosen situation on every candidate selected in the ListaCandidatos grid. getSituacao
 * feeds the picker with TableSituacao rows, minus four codes, sorted by code. The submit action
 * gathers the selected record IDs and the picked situation code, then runs a
 * GenericServerProcessWorker job that loads the situation once and updates each candidate in turn.
 * There is no per-candidate error list: the first exception stops the loop and fails the job, and
 * earlier updates have already been issued.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.TableSituacao;

@StageDefinition(
		name = "Alterar situação do candidato em lote",
		service = "CSSCandidatoService"
)
@BusinessNode(name = "AlraTro BO/CSS/Candidatos por curso/Curso livre/Lista candidatos/Altera situação em lote")
@View(target = "css/candidaturas/AlterarSituacaoLoteCand.jsp")
public class AlterarSituacaoLoteCand extends AbstractALRATROStage {

	@Parameter(linkToForm = "candSituacaoLoteForm")
	protected Long	situacaoPicker;

	@SuppressWarnings("unchecked")
	@OnAJAX("getSituacao")
	public IJSONResponse getSituacao() {

		// Grid over all TableSituacao rows, sending every field the entity declares.
		JSONResponseDataSetGrid<TableSituacao> response = new JSONResponseDataSetGrid<TableSituacao>((IDataSet<TableSituacao>) TableSituacao.getDataSetInstance());
		response.addFields(TableSituacao.Fields.values());

		// Raw SQL against the query alias this_, so it depends on that alias and the CD_SITUACAO
		// column name.
		response.addFilter(new Filter(FilterType.SQL, " this_.CD_SITUACAO not in (10, 12, 13, 16)"));

		// A mandatory sort always applies, whatever sort the client asks for.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeSituacao"));

		return response;
	}

	@SuppressWarnings("unchecked")
	@OnAJAX("alterarSituacaoCandLoteAJAX")
	public ServerProcessResult submitCandSituacaoLoteForm() {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), GridSelectionHandler.getSelectionHandlerSessionID(
				ListaCandidatos.class.getSimpleName(),
				"listaCandidatos"));
		// Selected IDs have the form codeLectivo:codeCandidato.
		paramsForProcess.put("candidatosRecordsIDList", selectionHandler.getSelectedRecordsIDList());

		paramsForProcess.put("situacaoId", context.getRequest().getParameters().get("situacaopicker"));

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				try {

					String codeSituacao = (String) params.get("situacaoId");
					// Loaded once before the loop, and the same instance is set on every
					// candidate.
					TableSituacao tableSituacao = TableSituacao.getDataSetInstance().query().equals("codeSituacao", codeSituacao).singleValue();
					worker.setActionDescription(messages.get("acaoProcessarCandidatos"));

					List<String> candidatosFK = (List<String>) params.get("candidatosRecordsIDList");

					// No progress total or current position is set, so only the action description
					// shows while the job runs.
					for (String fkCandidato : candidatosFK) {
						// Record ID format: codeLectivo:codeCandidato
						String[] fk = fkCandidato.split(":");

						// For "A1:4512", codeLetivo is "A1" and codeCandidato is "4512".
						String codeLetivo = fk[0];
						String codeCandidato = fk[1];
						Candidatos candidatos = Candidatos.getDataSetInstance().query().equals(Candidatos.FK().id().CODELECTIVO(), codeLetivo).equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato).singleValue();
						candidatos.setTableSituacao(tableSituacao);
						// Each candidate is saved with its own update call, and no transaction is
						// opened here.
						Candidatos.getDataSetInstance().update(candidatos);

					}

					worker.setProcessEnded();

				} catch (Exception e) {
					// The job fails with a message localized to the context language, and
					// candidates updated before the error keep the new situation.
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), "alterarSituacaoCandLoteProcess", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}
}
