/*
 * Serves a stage that lists course candidates and the situations they can take, each as an AJAX
 * grid source. The "listaCandidatos" source builds a grid of candidates of type "C" with columns
 * from their individual, registration regime, situation, priorities and entities, limited to the
 * current academic year and edition. On a PUT that carries prioridades.codeAdmitido, it also
 * changes the admission through a stored procedure and returns the updated row. The "readonly"
 * column uses ListaCandidatosReadOnlyCalcField with the same globalEdicaoCand as the PUT, so the
 * view's editable rows and the updated priority refer to the same edition.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.ErrorDescription;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.css.candidaturas.calcfields.ListaCandidatosReadOnlyCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.TableSituacao;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;

@StageDefinition(name = "Lista de Candidatos de Curso/UCI", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Lista de candidatos de Curso/UCI")
@View(target = "css/candidaturas/ListaCandidatos.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaCandidatos extends AbstractALRATROStage {

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Metodo de inicialização da etapa
	 */
	@Execute
	public void execute() throws Exception {
		context.getRequest();
	}

	@OnAJAX("listaCandidatos")
	public IJSONResponse getListaCandidatos() throws Exception {
		// setFields adds the candidate's own columns; each addField below pulls one related column
		// through the named association path.
		JSONResponseDataSetGrid<Candidatos> response = new JSONResponseDataSetGrid<Candidatos>(
				Candidatos.getDataSetInstance());
		response.setFields(Candidatos.Fields.values());

		response.addField(Candidatos.FK().id().CODELECTIVO());
		response.addField(Candidatos.FK().id().CODECANDIDATO());
		response.addField(Candidatos.FK().individuo().NOME(), JoinType.NORMAL);
		response.addField(Candidatos.FK().individuo().IDINDIVIDUO());
		response.addField(Candidatos.FK().individuo().EMAILINST());
		response.addField(Candidatos.FK().individuo().IDINSTITUICAO());
		response.addField(Candidatos.FK().individuo().DATENASCIMENTO());
		response.addField(Candidatos.FK().individuo().SEXO());
		response.addField(Candidatos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());
		response.addField(Candidatos.FK().individuo().IDENTIFICACAO());
		response.addField(Candidatos.FK().individuo().DATEEMISID());
		response.addField(Candidatos.FK().individuo().DATEVALDID());
		// Columns joined with LEFT_OUTER_JOIN, here and for the fiscal country and the entity,
		// keep candidates who have no such related row; the NORMAL joins expect one.
		response.addField(Candidatos.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().NUMBERCONTRIBUINTE());
		response.addField(Candidatos.FK().individuo().NIFVALIDO());
		response.addField(Candidatos.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().tableNacionaByCdNaciona().CODENACIONA());
		response.addField(Candidatos.FK().tableRegCand().CODEREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableRegCand().DESCREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableSituacao().CODESITUACAO(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableSituacao().DESCSITUACAO(), JoinType.NORMAL);
		response.addField(Candidatos.FK().prioridades().CODEADMITIDO(), JoinType.NORMAL);
		response.addField(Candidatos.FK().prioridades().ESTADO(), JoinType.NORMAL);
		response.addField(Candidatos.FK().prioridades().UCI(), JoinType.NORMAL);
		response.addField(Candidatos.FK().candEntidades().tableEntidades().CODEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().candEntidades().tableEntidades().NAMEENTIDAD());

		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Candidatos.FK().id().CODELECTIVO()));
		// The edition id is passed as a string; the same value later selects the Prioridade row in
		// the PUT branch.
		response.addCalculatedField("readonly", new ListaCandidatosReadOnlyCalcField(globalEdicaoCand.toString()));

		// This join makes cursoCandEdicao reachable, so the edition filter on its ID at
		// applyEdicaoCandFilter can apply.
		response.addJoin(Candidatos.FK().prioridades().cursoCandEdicao(), JoinType.NORMAL);
		response.addFilter(new Filter(Candidatos.FK().TIPO(), FilterType.EQUALS, "C"));

		applyAnoLetivoFilter(context, response, Candidatos.FK().id().CODELECTIVO());
		applyEdicaoCandFilter(context, response, Candidatos.FK().prioridades().cursoCandEdicao().ID());

		// Keeps the situation code filter pinned on the grid.
		response.addPinnedFilters(new String[] { Candidatos.FK().tableSituacao().CODESITUACAO() });

		// Rows sort by academic year first, then by the individual's name, both ascending.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().individuo().NOME()));

		// Turns on REST action handling for this response, which is what lets a PUT from the grid
		// arrive here.
		response.setHandleRESTActions(true, true, true, true, null);

		// Only a PUT goes further; the grid data itself comes from the configuration above.
		if (RESTAction.PUT.equals(this.context.getRequest().getRestAction())) {
			// handle changes to the prioridades admitidos field
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// A PUT without this field makes no admission change here.
			if (params.containsKey("prioridades.codeAdmitido")) {
				// The row id is "year:candidate", so "2020:17" gives anoLetivo "2020" and
				// codeCandidato "17"; an id with no ':' fails on the split, before the try block.
				String id = params.get("id");
				String anoLetivo = id.split(":")[0];
				String codeCandidato = id.split(":")[1];
				// "N" means remove the admission; any other value means admit.
				Boolean removerAdmissao = params.get("prioridades.codeAdmitido").equals("N") ? true : false;

				// Begin transaction
				Session session = alratro.getCSS().getCandidatosDataSet().getSession();
				// Only a call that began the transaction itself commits or rolls it back, so a
				// transaction that was already active is left to whoever opened it.
				Boolean wasActive = session.getTransaction().isActive();
				if (!wasActive) {
					session.beginTransaction();
				}

				try {
					// get candidato
					Candidatos candidato = Candidatos.getDataSetInstance().get(id);

					// get admitido prioridade
					Prioridade prioridade = (Prioridade) Prioridade.getDataSetInstance().query()
							.equals(Prioridade.FK().id().CODELECTIVO(), anoLetivo)
							.equals(Prioridade.FK().id().CODECANDIDATO(), codeCandidato)
							.equals(Prioridade.FK().id().EDICAOID(), String.valueOf(globalEdicaoCand)).singleValue();

					// The procedure runs on alratro.getSession(), while the transaction was begun on
					// the candidates dataset session; both are passed through unchanged.
					// singleValue() giving null when no priority matches the edition would fail
					// here and go to the catch.
					CSSStoredProcedures.processarAdmissaoCandidato(alratro.getSession(), Long.valueOf(codeCandidato),
							anoLetivo, candidato.getTableRegCandId(), prioridade.getId().getCodeInstituic(),
							prioridade.getId().getCodeCurso(), prioridade.getId().getEdicaoId(), removerAdmissao);

					if (!wasActive) {
						session.getTransaction().commit();
					}

					// set action response
					response.setActionResponse(response.getRESTfulExecutor().get(id));
				} catch (Exception e) {
					if (!wasActive) {
						session.getTransaction().rollback();
					}

					// The error is turned into a message in the request's language and rethrown as
					// a plain Exception carrying only that text.
					ErrorDescription desc = HibernateUtil.getMessage(e, context.getLanguage());
					throw new Exception(desc.getMessage());
				}
			}
		}

		return response;
	}

	@OnAJAX("situacoes")
	public IJSONResponse getSituacoes() {
		JSONResponseDataSetGrid<TableSituacao> response = new JSONResponseDataSetGrid<TableSituacao>(
				TableSituacao.getDataSetInstance());
		response.addFields(TableSituacao.Fields.values());
		// A situation is not selectable when its code is "10", "12", "13" or "16"; code "13", for
		// example, yields "false".
		response.addCalculatedFieldSimplified("selecionavel", (record) -> {
			TableSituacao situacao = (TableSituacao) record;
			return Boolean.toString(!situacao.getCodeSituacao().toString().equals("10")
					&& !situacao.getCodeSituacao().toString().equals("12")
					&& !situacao.getCodeSituacao().toString().equals("13")
					&& !situacao.getCodeSituacao().toString().equals("16"));
		});
		// Code "12" is left out of the list, so only "10", "13" and "16" come back marked not
		// selectable.
		response.addFilter(new Filter("codeSituacao", FilterType.NOT_EQUALS, "12"));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeSituacao"));
		return response;
	}
}
