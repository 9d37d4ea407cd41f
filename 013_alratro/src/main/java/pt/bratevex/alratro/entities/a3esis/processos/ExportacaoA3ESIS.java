/*
 * Backs the page for exporting course plans to A3ES. On execute it checks whether the A3ES
 * integration is active and its web service reachable; if not, it puts an error subtitle into the
 * injected messages, and otherwise it refreshes the cached mappings. AJAX handlers then feed two
 * grids: active public plans joined to their courses, filtered by the session value exported, and
 * A3ES processes read from the cached process map. Other handlers link the selected process to the
 * selected plan or unlink it, and pass validation and export of the selected plan to
 * A3ESISCourseValidationManager.
 */
package pt.bratevex.alratro.entities.a3esis.processos;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.json.JSONException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.messages.MessageUtils;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.alratro.entities.a3esis.A3ESISCourseValidationManager;
import pt.bratevex.alratro.entities.a3esis.calcFields.PlanoActionsCalcField;
import pt.bratevex.alratro.entities.a3esis.configuracoes.MapeamentosA3ESIS;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

import webservices.a3es.exceptions.A3ESISException;
import webservices.a3es.model.InstituicoesEnsinoSuperior;
import webservices.a3es.model.UnidadesOrganica;
import webservices.a3es.model.bean.ProcessoBean;

@StageDefinition(name = "Processos A3ESIS", service = "ProcessosA3ESISService")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Exportação/Cursos Planos")
@View(target = "a3esis/processos/ExportacaoA3ESIS.jsp")
@Callback
public class ExportacaoA3ESIS {

	@Context
	protected IDIFContext								context;

	/**
	 * Session scope keeps the export-state filter across requests. getPlanos acts only on
	 * "aExportar" (exportadoA3es = N) and "exportados" (exportadoA3es = S); a blank or any other
	 * value shows every plan.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String									exported;
	
	@InjectMessages
	protected Map<String, String>						messages;

	@Parameter
	protected String									planoSelecionado;

	@Parameter
	protected Long										processoSelecionado;
	
	/**
	 * Returns true when the page must show an error: the integration is inactive
	 * (erroA3ESISNaoAtivo), or it is active but the access test threw one of the caught exceptions
	 * (erroWS, a line break, then the exception message). Returns false only when it is active and
	 * the test passed. Each check reads the configuration for a null id, and a
	 * ConfigurationException from the checks outside the try propagates.
	 */
	public static boolean commonFillSubtitlesIfWSAreUnavailable(Map<String, String> messages) throws ConfigurationException {
        String wsError = "";
        boolean result = false;
        try {
            // The access test runs only when active, so an inactive setup leaves wsError empty and
            // falls to the inactive branch.
            if (A3ESISConfiguration.getInstance(null).getActive()) {
                MapeamentosA3ESIS.testWSAcess();
            }
        } catch (ConfigurationException | JSONException | IOException | A3ESISException | URISyntaxException| CryptoException e) {
            // ExceptionUtils.getMessage prefixes the exception's short class name, so wsError is
            // non-blank whenever an exception was caught.
            wsError = ExceptionUtils.getMessage(e);
        }

        if (A3ESISConfiguration.getInstance(null).getActive() && StringUtils.isNotBlank(wsError)) {
            messages.put("subtitle", messages.get("erroWS") + "<br/>" + wsError);
            result = true;
        } else if (!A3ESISConfiguration.getInstance(null).getActive()) {
            messages.put("subtitle", messages.get("erroA3ESISNaoAtivo"));
            result = true;
        }
        return result;
    }
	
	/**
	 * Associa o código do processo a3es ao plano 
	 * @throws DataSetException 
	 */
	@OnAJAX("associarProcessoRequest")
	public HashMap<String, String> associarProcessoRequest() throws DataSetException {
		// The reply always carries the key "sucess", starting at "false".
		HashMap<String, String> result = new HashMap<>();
		
		result.put("sucess", "false");
		
		// Needs both selections; "true" is reported whenever both are present, including when no
		// plan matches the id.
		if(processoSelecionado != null && planoSelecionado != null) {
			// Looks up the plan whose full id path equals the selected plan string, expecting at
			// most one row.
			Planos plano = Planos.getDataSetInstance().query().equals(Planos.FK().id().path(), planoSelecionado).singleValue();
			if (plano != null) {
				plano.setCodigoProcessoA3es(processoSelecionado);
				plano = Planos.getDataSetInstance().update(plano);
			}

			result.put("sucess", "true");
		}
		
		return result;
		
	}
	
	/**
	 * Exibe mensagem relativa ao Web service se o mesmo não está disponivel
	 * 
	 * @throws Exception
	 */
	@Execute
	public void execute() throws Exception {
		
		// getMapeamentosCache is called only when the service is active and reachable; its return
		// value is discarded and it is called just to refresh the cached maps.
		boolean serviceUnavailable = fillSubtitleIfWSAreUnavailable();
		
		if (!serviceUnavailable) {
			// update cached maps if needed
			MapeamentosA3ESIS.getMapeamentosCache();
		}
		
	}

	/**
	 * Uses this stage's injected messages, so the subtitle appears on this page.
	 */
	private boolean fillSubtitleIfWSAreUnavailable() throws ConfigurationException {
		return commonFillSubtitlesIfWSAreUnavailable(messages);
	}
	

	@OnAJAX("exportarPlanoServerProcess")
	public ServerProcessResult getExportarPlanoServerProcess() throws Exception {
		return A3ESISCourseValidationManager.exportarPlanoServerProcess(planoSelecionado, context);
    }

	/**
	 * Json para a lista dos planos
	 */
	@OnAJAX("planos")
	public IJSONResponse getPlanos() throws DataSetException, RuleGroupException, MissingContextException {
		// Grid rows are Planos records with their own fields plus plan, course code and course
		// name taken through the id and course paths.
		JSONResponseDataSetGrid<Planos> response = new JSONResponseDataSetGrid<Planos>(Planos.getDataSetInstance());

		response.setFields(Planos.Fields.values());
		response.addField(Planos.FK().id().CODEPLANO());
		response.addField(Planos.FK().id().CODECURSO());
		response.addField(Planos.FK().cursos().CODECURSO());
		response.addField(Planos.FK().cursos().NAMECURSO());
		response.addCalculatedField("actions", new PlanoActionsCalcField(messages, context));
		// Shows the course as "[code] name", e.g. code 123 with name "Gestão" gives "[123]
		// Gestão"; sorting on this column sorts by course code.
		response.addCalculatedField("codeNameCurso", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return Planos.FK().id().CODECURSO();
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Planos plano = (Planos) record;
				return "[" + plano.getId().getCodeCurso() + "] " + plano.getCursos().getNameCurso();
			}

		});

		// coluna do processo a3es
		response.addCalculatedField("linkProcessoA3ES", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> list = new ArrayList<>();
				Planos plano = (Planos) record;
				// Only plans with a process code get a link; the rest get an empty list and an
				// empty cell.
				if (plano.getCodigoProcessoA3es() != null) {
					String configurationId = null;
					Cursos curso = plano.getCursos();
					// The configuration follows the course's institution; with no institution the
					// id stays null.
					if(curso.getTableInstituicId() != null) {
						configurationId = curso.getTableInstituicId().toString();
					}
					A3ESISConfiguration configurationInstance = A3ESISConfiguration.getInstance(configurationId);
					// The production URL is used when production mode is on, otherwise the
					// homologation URL.
					String baseurl =
							configurationInstance.getProductionMode() ? configurationInstance.getProductionModeURL() :
								configurationInstance.getHomologationModeURL();
					// A base without a trailing slash gets one so the path joins correctly; a
					// blank base stays blank and the link becomes relative.
					if (StringUtils.isNotBlank(baseurl) && !baseurl.endsWith("/")){
						baseurl = baseurl + "/";
					}
					// For process code 42 this gives base +
					// "sia3es/page?stage=difhomestage&processId=42".
					String url = baseurl + "sia3es/page?stage=difhomestage&processId=" + plano.getCodigoProcessoA3es();

					// The link opens in a new window ("_blank") and uses acederProcesso as both
					// text and title.
					list.add(TagLibUtils.getLink(url, "linkProcessoA3ES", messages.get("acederProcesso"),
							messages.get("acederProcesso"), null, null, "_blank", false));
				}
				return list;
			}

			@Override
			public String getOrderByField() {
				return "codigoProcessoA3es";
			}
		});

		// A left outer join keeps plans whose course row is missing.
		response.addJoin(Planos.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		// Only plans with codeActivo and codePublico both "S" are listed.
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		// filtra os planos conforme o estado de exportação
		if (StringUtils.isNotBlank(exported)) {
			if ("aExportar".equals(exported)) {
				response.addFilter(new Filter("exportadoA3es", FilterType.EQUALS, "N"));
			} else if ("exportados".equals(exported)) {
				response.addFilter(new Filter("exportadoA3es", FilterType.EQUALS, "S"));
			}
		}

		response.addPinnedFilters(new String[] {Planos.FK().cursos().CODECURSO()});
		// Rows always come ordered by course code, then by plan code.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Planos.FK().cursos().CODECURSO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Planos.FK().id().CODEPLANO()));

		response.setHandleRESTActions(true, true, true, true);
		return response;
	}

	/**
	 * Json para a lista dos processos A3ES
	 * @throws Exception 
	 */
	@OnAJAX("processos")
	public IJSONResponse getProcessos() throws Exception {

		// Rows come from the cached process map values, keyed by processoID, not from a database
		// query.
		ListDataSet<ProcessoBean> ds = new ListDataSet<>(ProcessoBean.class, "processoID",
				new ArrayList<ProcessoBean>(MapeamentosA3ESIS.getMapeamentosCache().getProcessosA3ESMap().values()));
		
		JSONResponseDataSetGrid<ProcessoBean> response = new JSONResponseDataSetGrid<>(ds);
		response.addFields(ProcessoBean.Fields.values());

		// Joins the translated names of each organic unit with ", ", e.g. units A and B give "A,
		// B"; no units give an empty cell.
		response.addCalculatedField("uos", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				ProcessoBean processoBean = (ProcessoBean) record;
				String result = "";
				for (UnidadesOrganica unidadeOrganica : processoBean.getUnidadesOrganicas()) {
					if (!result.isEmpty()) {
						result = result + ", ";
					}
					// Which of the two descriptions is shown is left to
					// MessageUtils.getTranslation with the request context.
					result = result + MessageUtils.getTranslation(context, unidadeOrganica.getDescricao(), unidadeOrganica.getDescricaoEn());
				}				
				return result;
			}
		});

		response.addCalculatedField("tipoCursoCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return "";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				ProcessoBean processoBean = (ProcessoBean) record;
				String result = "";
				// A process without a course type gets an empty cell.
				if (processoBean.getTipoCurso() != null) {
					result = MessageUtils.getTranslation(context, processoBean.getTipoCurso().getDescricao(), processoBean.getTipoCurso().getDescricaoEn());
				}				
				return result;
			}
		});

		// Same pattern as the units column, over the higher-education institutions.
		response.addCalculatedField("ies", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return "";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				ProcessoBean processoBean = (ProcessoBean) record;
				String result = "";
				for (InstituicoesEnsinoSuperior instituicaoEnsinoSuperior : processoBean.getInstituicoesEnsinoSuperior()) {
					if(!result.isEmpty()) {
						result = result + ", ";
					}
					result = result + MessageUtils.getTranslation(context, instituicaoEnsinoSuperior.getDescricao(), instituicaoEnsinoSuperior.getDescricaoEn());
				}
				return result;
			}
		});
		
		response.setHandleRESTActions(true, false, false, false);
		return response;
	}
	
	/**
	 * Server process para validação do plano selecionado
	 * @throws Exception 
	 */
	@OnAJAX("validarPlanoServerProcess")
	public ServerProcessResult getValidarPlanoServerProcess() throws Exception {
		// The configuration id stays null when no plan is selected, the plan is not found, or its
		// course has no institution.
		String configurationId = null;
		if (StringUtils.isNotBlank(planoSelecionado)) {
			// The normal join to courses drops plans without a course, so they yield null; the
			// outer join keeps courses without an institution.
			Planos plano = Planos.getDataSetInstance().query().equals(Planos.FK().id().path(), planoSelecionado)
					.addJoin(Planos.FK().cursos(), JoinType.NORMAL)
					.addJoin(Planos.FK().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN).singleValue();
			if (plano != null) {
				Cursos curso = plano.getCursos();
				if (curso.getTableInstituicId() != null) {
					configurationId = curso.getTableInstituicId().toString();
				}
			}
		}

		// The school year comes from the chosen configuration and goes to validation with the plan
		// and context.
		String anoLetivo = A3ESISConfiguration.getInstance(configurationId).getAnoLetivo();
		return A3ESISCourseValidationManager.validarPlanoServerProcess(planoSelecionado, context, anoLetivo);
    }
	
	/**
	 * remove a associação para o plano 
	 * @throws DataSetException 
	 */
	@OnAJAX("removerAssociacaoProcesso")
	public HashMap<String, String> removerAssociacaoProcesso() throws DataSetException {
		HashMap<String, String> result = new HashMap<>();
		
		result.put("sucess", "false");
		
		// Only the plan is needed here; "true" is reported whenever it is present, even if no plan
		// matches.
		if(planoSelecionado != null) {
			Planos plano = Planos.getDataSetInstance().query().equals(Planos.FK().id().path(), planoSelecionado).singleValue();
			if (plano != null) {
				// A null process code removes the link column's link for this plan in getPlanos.
				plano.setCodigoProcessoA3es(null);
				plano = Planos.getDataSetInstance().update(plano);
			}

			result.put("sucess", "true");
		}
		
		return result;
		
	}

}
