/*
 * Backs the summaries configuration page with AJAX handlers for documents per school year, the
 * document catalogue and summary statuses, plus combo data for documents and school years. Each
 * handler builds a JSON grid or combo response over a CSD or CSE data set from the injected
 * alratro instance, attaching calculated display fields and default sorting. The grid handlers
 * also read the current REST action from the request context, so what they do on create or update
 * depends on the request being processed. Yes/no labels come from the injected stage messages
 * simValue and naoValue.
 */
package pt.bratevex.alratro.entities.smd.configuracao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Truncate;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.entities.smd.calcfields.AnoLetivoDescriptionCalc;
import pt.bratevex.alratro.entities.smd.calcfields.DocumentoCalcFiled;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableDocSmd;
import pt.bratevex.alratro.model.data.csd.TableDocSmdLect;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

@StageDefinition(name = "Configuração de Sumários",
				 service = "ConfiguracaoSumariosService")
@View(target = "smdnet/configuracao/configuracaoSumarios.jsp")
@Callback
public class ConfiguracaoSumarios {

	/**
	 * Supplies the request whose REST action and parameters the grid handlers inspect.
	 */
	@Context
	protected IDIFContext                   context;
	/**
	 * The doclec_ parameters are required and bound to the per-year document form, except
	 * doclec_descDocumento, which is bound to the document catalogue form.
	 */
	@Parameter(constraints = "required", linkToForm = "documentosAnoLetivoSMDDetArea")
	protected String                        doclec_codeDocumento;
	@Parameter(constraints = "required", linkToForm = "documentosAnoLetivoSMDDetArea")
	protected String                        doclec_codeLectivo;
	@Parameter(constraints = "required", linkToForm = "documentosSMDDetArea")
	protected String                        doclec_descDocumento;
	@Parameter(constraints = "required", linkToForm = "documentosAnoLetivoSMDDetArea")
	protected String                        doclec_obrigatorio;
	@Parameter(constraints = "required", linkToForm = "documentosAnoLetivoSMDDetArea")
	protected String                        doclec_publico;
	@InjectALRATRO
	protected ISIGESInstance                alratro;
	/**
	 * The status_ parameters are all required and bound to the status form statusSumariosForm.
	 */
	@Parameter(constraints = "required", linkToForm = "statusSumariosForm")
	protected String                        status_codePublica;
	@Parameter(constraints = "required", linkToForm = "statusSumariosForm")
	protected String                        status_contabiliza;
	@Parameter(constraints = "required", linkToForm = "statusSumariosForm")
	protected String                        status_descStaSum;
	@Parameter(constraints = "required", linkToForm = "statusSumariosForm")
	protected String                        status_dispAccao;
	@Parameter(constraints = "required", linkToForm = "statusSumariosForm")
	protected String                        status_dispCoDocencia;

	/**
	 * Localized stage texts; this class reads simValue, naoValue and accaoPorDefeitoAviso from it.
	 */
	@InjectMessages
	Map<String, String>                     stageMessages;

	/**
	 * Grid over document-per-year rows, joined to the school year and document tables so
	 * codeLectivo and codeDocumento can be returned among the fields and sorted on.
	 */
	@OnAJAX("documentosAnoLetivoSMD")
	public IJSONResponse documentosAnoLetivoSMD() throws DataSetException {
		JSONResponseDataSetGrid<TableDocSmdLect> response = new JSONResponseDataSetGrid<TableDocSmdLect>(
				alratro.getCSD().getTableDocSmdLectDataSet());
		String[] fields = { TableDocSmdLect.FK().tableLectivo().CODELECTIVO(),
				TableDocSmdLect.FK().tableDocSmd().CODEDOCUMENTO(), "id", "obrigatorio", "publico" };
		response.setFields(fields);
		response.addJoin(TableDocSmdLect.FK().tableLectivo(), JoinType.NORMAL);
		response.addJoin(TableDocSmdLect.FK().tableDocSmd(), JoinType.NORMAL);
		response.setHandleRESTActions(true, true, true, true, null);

		response.addCalculatedField("anoLetivoDescriptionCalc", new AnoLetivoDescriptionCalc());
		response.addCalculatedField("documentoCalc", new DocumentoCalcFiled());
		// Decode maps the S and N values of obrigatorio and publico to the localized yes and no
		// labels, given as the list "S,<sim>,N,<nao>".
		response.addCalculatedField(
				"ObrigatorioCalc",
				new Decode("obrigatorio", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField(
				"PublicoCalc",
				new Decode("publico", "S," + stageMessages.get("simValue") + ",N," + stageMessages.get("naoValue")));
		// On a POST, protegido is forced to "N" in the attribute map read from the JSON request
		// body; other actions leave it untouched.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String, String> values = response.getBeanAttributesFromJSONRequestBody(context);
			values.put("protegido", "N");
		}
		// Rows sort by school year with the highest code first, then by document description
		// ascending.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, TableDocSmdLect.FK().tableLectivo().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableDocSmdLect.FK().tableDocSmd().DESCDOCUMENTO()));
		return response;
	}

	/**
	 * Document catalogue grid sorted by codeDocumento; POST requests get protegido "N" the same
	 * way as the per-year grid.
	 */
	@OnAJAX("documentosSMD")
	public IJSONResponse getDocumentosSMD() throws DataSetException {
		JSONResponseDataSetGrid<TableDocSmd> response = new JSONResponseDataSetGrid<TableDocSmd>(
				alratro.getCSD().getTableDocSmdDataSet());
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDocumento"));
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String, String> values = response.getBeanAttributesFromJSONRequestBody(context);
			values.put("protegido", "N");
		}
		return response;
	}

	/**
	 * Combo box over the document catalogue built from the descDocumento and descritivo
	 * attributes.
	 */
	@OnAJAX("documentosSMDAjax")
	public IJSONResponse getDocumentosSMDCombo() throws DataSetException {
		JSONResponseDataSetComboBox<TableDocSmd> response = new JSONResponseDataSetComboBox<TableDocSmd>(
				alratro.getCSD().getTableDocSmdDataSet(), "descDocumento", "descritivo");
		return response;
	}

	/**
	 * Lists every school year for a filter combo, mapping each code to the description returned by
	 * the getAnoLectivoDescription stored procedure.
	 */
	@OnAJAX("filtroAnosLectivos")
	public IJSONResponse getFiltroAnosLectivos() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", context);
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		// A LinkedHashMap keeps the query's descending code order in the combo; a HashMap would
		// scramble it.
		LinkedHashMap<String,String> result = new LinkedHashMap<String,String>();
		for(TableLectivo lectivo : query.asList()) {
			result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}

		response.setRecords(result);
		return response;
	}

	/**
	 * Yes/no options for form selects, S first and N second, labelled from the stage messages.
	 */
	public List<Option<String>> getListaSimNao() {
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("S", stageMessages.get("simValue")));
		values.add(new Option<String>("N", stageMessages.get("naoValue")));
		return values;
	}

	/**
	 * Grid over summary statuses with yes/no decoded columns and emailCorpo passed through
	 * Truncate with a limit of 120.
	 */
	@OnAJAX("statusSumarios")
	public IJSONResponse getStatusSumarios() throws Exception {
		JSONResponseDataSetGrid<TableStasumarios> response = new JSONResponseDataSetGrid<TableStasumarios>(alratro
				.getCSD().getTableStasumariosDataSet());
		String[] fields = { "codeStaSum", "descStaSum", "codePublica", "dispAccao", "dispCoDocencia", "protegido",
				"contabilizaHorasMarcadas" };
		response.setFields(fields);
		response.addCalculatedField(
				"dispAccaoCalc", new Decode("dispAccao", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField(
				"dispCoDocenciaCalc", new Decode("dispCoDocencia", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField(
				"contabilizaHorasMarcadasCalc",
				new Decode("contabilizaHorasMarcadas", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField(
				"codePublicaCalc",
				new Decode("codePublica", "S," + stageMessages.get("simValue") + ",N," + stageMessages.get("naoValue")));
		// Only the third REST action flag is enabled for this grid, unlike the document grids,
		// which enable all four.
		response.setHandleRESTActions(false, false, true, false, null);
		response.addCalculatedField(
				"notificarAlunoCalc",
				new Decode("notificarAluno", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField(
				"notificarFuncionarioCalc",
				new Decode("notificarFuncionario", "S," + stageMessages.get("simValue") + ",N,"
						+ stageMessages.get("naoValue")));
		response.addCalculatedField("emailCorpoCalc", new Truncate("emailCorpo", 120));

		// On a PUT, the edited row id and its new dispAccao and codePublica values are read from
		// request parameters.
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			String id = (String) context.getRequest().getParameter("id");
			String accao = (String) context.getRequest().getParameter("dispAccao");
			String publico = (String) context.getRequest().getParameter("codePublica");

			// If the row is the status configured as the default co-teaching action and either
			// flag is "N", the response gets a RESTfullResponse carrying the accaoPorDefeitoAviso
			// message and false. For example, id "3" against a configured default of 3, with
			// dispAccao "N", triggers it. When no default is configured the check is skipped.
			if (CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito() != null
					&& id.equals(CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito().toString())
					&& ("N".equals(accao) ||
			             "N".equals(publico))) {
				response.setActionResponse(new RESTfullResponse(stageMessages.get("accaoPorDefeitoAviso"), false, null));
			}

		}

		return response;

	}

}
