/*
 * Serves an AJAX grid of evaluation-epoch inscription conditions for one configuration, and
 * handles the insert path itself. getInscricoesAEpoca needs idConfig, codeGruAva and codeAvalia
 * all set. It then builds a CfgInscEpoca grid joined to CfgEpocaInst and to the EPOAVA epoch, adds
 * seven calculated columns and filters on idConfig. A PUT passes its list-valued body entries
 * through addCommaSeparatedString. A POST goes to insertCfgInscEpoca, which refuses to link the
 * current epoch to itself and otherwise stores a new row keyed by the configuration and the chosen
 * epoch.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.lnd.CfgInscEpoca;
import pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId;

@StageDefinition(name = "Condições de Inscrição à Época", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Épocas de avaliação/Condições de Inscrição à Época")

@View(target = "sigesbo/lnd/DialogInscricoesAEpoca.jsp")
@Callback
public class DialogInscricoesAEpoca extends AbstractLNDParametros {

	@ParameterBean(linkToForm = "configInscEpocaForm")
	protected CfgInscEpoca	cfgInscEpoca;
	/**
	 * Together with codeGruAva this identifies the current evaluation epoch; insertCfgInscEpoca
	 * compares the chosen epoch against "codeGruAva:codeAvalia".
	 */
	@Parameter
	protected Long			codeAvalia;
	@Parameter
	protected Long			codeGruAva;
	/**
	 * Configuration key, used both by the grid filter and in the composite id of every inserted
	 * row.
	 */
	@Parameter
	protected Long			idConfig;

	/**
	 * Appends one comma to each of the six list entries found in the body map, changing the map in
	 * place; absent keys are left untouched. For example "notasQualita" = "2,5" becomes "2,5,".
	 * Each call adds another comma, so it must run once per PUT.
	 */
	private void addCommaSeparatedString(Map<String, String> params) {
		if (params.get("notasQualita") != null) {
			String notasQualitativas = params.get("notasQualita").concat(",");
			params.put("notasQualita", notasQualitativas);
		}
		if (params.get("statusEpo") != null) {
			String notasQualitativas = params.get("statusEpo").concat(",");
			params.put("statusEpo", notasQualitativas);
		}
		if (params.get("statusIns") != null) {
			String notasQualitativas = params.get("statusIns").concat(",");
			params.put("statusIns", notasQualitativas);
		}
		if (params.get("tipoAluno") != null) {
			String notasQualitativas = params.get("tipoAluno").concat(",");
			params.put("tipoAluno", notasQualitativas);
		}
		if (params.get("cursos") != null) {
			String notasQualitativas = params.get("cursos").concat(",");
			params.put("cursos", notasQualitativas);
		}
		if (params.get("disciplinas") != null) {
			String notasQualitativas = params.get("disciplinas").concat(",");
			params.put("disciplinas", notasQualitativas);
		}
	}

	@OnAJAX("configCfgInscEpoca")
	public IJSONResponse getInscricoesAEpoca() throws DataSetException {

		// Unless all three keys are present, no grid is built and the handler returns null.
		if (codeGruAva != null && codeAvalia != null && idConfig != null) {

			JSONResponseDataSetGrid<CfgInscEpoca> response = new JSONResponseDataSetGrid<CfgInscEpoca>(CfgInscEpoca.getDataSetInstance());
			response.addFields(CfgInscEpoca.Fields.values());
			// JOIN com a tabela CFG_EPOCA_INST
			response.addField(CfgInscEpoca.FK().cfgEpocaInst().IDCONFIG());
			response.addField(CfgInscEpoca.FK().id().CODEGRUAVAINS());
			response.addField(CfgInscEpoca.FK().id().CODEAVALIAINS());
			response.addJoin(CfgInscEpoca.FK().cfgEpocaInst(), JoinType.LEFT_OUTER_JOIN);

			// JOIN com a tabela EPOAVA correspondente à época de avaliação
			response.addField(CfgInscEpoca.FK().tableEpoava().id().path());
			response.addField(CfgInscEpoca.FK().tableEpoava().id().CODEGRUAVA());
			response.addField(CfgInscEpoca.FK().tableEpoava().id().CODEAVALIA());
			response.addField(CfgInscEpoca.FK().tableEpoava().DESCAVALIA());
			response.addJoin(CfgInscEpoca.FK().tableEpoava(), JoinType.LEFT_OUTER_JOIN);

			// A single calculator instance is registered under all seven calculated IDs below.
			ConfigInscEpocaCalcField calcField = new ConfigInscEpocaCalcField();
			// Campos calculados
			response.addCalculatedField("countNotasQualita", calcField);
			response.addCalculatedField("countStatusEpo", calcField);
			response.addCalculatedField("countStatusIns", calcField);
			response.addCalculatedField("countTiposAlunos", calcField);
			response.addCalculatedField("countCursos", calcField);
			response.addCalculatedField("countDisciplinas", calcField);
			response.addCalculatedField("dsPeriodo", calcField);

			// Keeps only rows whose joined CfgEpocaInst belongs to the current configuration; the
			// guard above ensures idConfig is non-null here.
			response.addFilter(new Filter(CfgInscEpoca.FK().cfgEpocaInst().IDCONFIG(), FilterType.EQUALS, this.idConfig.toString()));
			// The body values are read before the REST action is checked, so the PUT and POST
			// branches work on the same map.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			if (context.getRequest().getRestAction() == RESTAction.PUT) {
				addCommaSeparatedString(params);
			}
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				insertCfgInscEpoca(response, params);
			}

			response.setHandleRESTActions(true, false, true, true);

			return response;
		}

		return null;
	}

	private void insertCfgInscEpoca(JSONResponseDataSetGrid<CfgInscEpoca> response, Map<String, String> params) throws DataSetException {
		// A POST without "tableEpoava.id" sets no action response here.
		if (params.get("tableEpoava.id") != null) {
			String epoavaInscEpoca = params.get("tableEpoava.id");
			String epoavaEpocaInsc = this.codeGruAva + ":" + this.codeAvalia;

			// The chosen epoch is the current one, e.g. "4:12" with codeGruAva 4 and codeAvalia
			// 12, so the insert is refused with the "msgNegocial" message and a false result.
			if (epoavaInscEpoca.equals(epoavaEpocaInsc)) {
				response.setActionResponse(new RESTfullResponse(messages.get("msgNegocial"), false, null));
			} else {
				// The id is expected in the form "group:evaluation". For example, "4:15" yields
				// cdGruavaIns 4 and cdAvaliaIns 15, and both parts must parse as long values.
				List<String> myList = new ArrayList<String>(Arrays.asList(epoavaInscEpoca.split(":")));
				long cdGruavaIns = Long.parseLong(myList.get(0));
				long cdAvaliaIns = Long.parseLong(myList.get(1));

				CfgInscEpoca newObject = new CfgInscEpoca();
				// The composite key pairs the configuration with the inscribed epoch; only the key
				// is set on the new row before it is inserted.
				newObject.setId(new CfgInscEpocaId(this.idConfig, cdGruavaIns, cdAvaliaIns));

				CfgInscEpoca.getDataSetInstance().insert(newObject);
				response.setActionResponse(new RESTfullResponse(true, null));
			}
		}
	}

}
