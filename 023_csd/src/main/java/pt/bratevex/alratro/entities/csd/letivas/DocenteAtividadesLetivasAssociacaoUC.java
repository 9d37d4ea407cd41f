/*
 * Backs a page that associates docentes with UCs for each lectivo year. Two AJAX actions start
 * background server processes through GenericServerProcessWorker. One copies the associations from
 * one year to another, and the other imports them from DSD, optionally filtered by docente and UC.
 * Both turn CSDRules error codes into a title and message pair in the worker's properties and mark
 * the process as ended or failed. A third AJAX action serves the DocenteUc grid, filtered by
 * globalDocente, year and institution; init fills in the year and institution from the current
 * user when the request leaves them out.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CodeDescriptionCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.DocenteUc;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
	name = "Associar UCs a Docentes",
	service = "CSDAtividadesLetivasService"
)

@BusinessNode(
	name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas (Associar UCs a Docentes)"
)

@View(
	target = "csd/DocenteAtividadesLetivasAssociacaoUC.jsp"
)

@Callback

public class DocenteAtividadesLetivasAssociacaoUC extends AbstractALRATROStage {

	/**
	 * The three assocDocenteUC fields are bound to the assocDocenteUC form and are all required;
	 * only the year code is screened for SQL injection.
	 */
	@Parameter(linkToForm = "assocDocenteUC", constraints = { "required" })
	protected Long   assocDocenteUCfuncionarios_codeFuncionario;
	@Parameter(linkToForm = "assocDocenteUC", constraints = { "required" })
	protected Long   assocDocenteUCtableDiscip_codeDiscip;
	@Parameter(linkToForm = "assocDocenteUC", constraints = { "required" }, preventSQLInjection = true)
	protected String assocDocenteUCtableLectivo_codeLectivo;
	/**
	 * The grid filters are read from global request scope; init fills in the year and institution
	 * when they are absent.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)
	protected String filtroAnoLectivo;
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)
	protected Long	 filtroCodeInstituic;
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, preventSQLInjection = true)
	protected Long globalDocente;
	
	/**
	 * The first and second year are required inputs of processosNovasAssocsForm, used as origin
	 * and destination by both background processes.
	 */
	@Parameter(scope = ParameterScope.REQUEST, id = "inputPrimeiroAnoLetivo", constraints = {"required"}, linkToForm = "processosNovasAssocsForm", preventSQLInjection = true)
	protected String primeiroAnoLetivo;
	
	/**
	 * The optional docente and UC filters of the same form are used only by the DSD import and may
	 * be null.
	 */
	@Parameter(scope = ParameterScope.REQUEST, id = "inputFiltroDocente", linkToForm = "processosNovasAssocsForm", preventSQLInjection = true)
	protected Long processCodDocente;
	
	@Parameter(scope = ParameterScope.REQUEST, id = "inputFiltroUC", linkToForm = "processosNovasAssocsForm", preventSQLInjection = true)
	protected Long processCodUC;
	
	@Parameter(scope = ParameterScope.REQUEST, id = "inputSegundoAnoLetivo", constraints = {"required"}, linkToForm = "processosNovasAssocsForm", preventSQLInjection = true)
	protected String segundoAnoLetivo;

	/**
	 * Only fills in filters that are null, so a year or institution that arrives with the request
	 * is kept as it is.
	 */
	@Init
	public void init() throws InternalFrameworkException, BusinessException,
			DataSetException, NetpaUserPreferencesException,
			ConfigurationException, IdentityManagerException, ALRATROException {
		if (filtroAnoLectivo == null) {
			filtroAnoLectivo = funcionarioUser.getCurrentAnoLetivo();
		}
		if (filtroCodeInstituic == null) {
			filtroCodeInstituic = funcionarioUser.getCurrentInstituicao();
		}
	}

	/**
	 * Starts the copy of docente-UC associations from primeiroAnoLetivo to segundoAnoLetivo and
	 * returns the worker's ServerProcessResult.
	 */
	@OnAJAX("processCopiarAssocsDoAnoLetivo")
	public ServerProcessResult serverProcessCopiarAssocsDoAnoLetivo() throws Exception {
		// The executor reads its inputs only from this map, so the keys anoLetivoOrigem and
		// anoLetivoDestino must match the ones it reads.
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

		paramsForProcess.put("anoLetivoOrigem", this.primeiroAnoLetivo);
		paramsForProcess.put("anoLetivoDestino", this.segundoAnoLetivo);
		// The session and the process name are passed to the worker, and
		// getResultAndCleanupAfterFinish supplies the result returned to the AJAX call.
		ServerProcessResult result = GenericServerProcessWorker.getInstance(
				new IServerProcessExecutor() {

					@Override
					@SuppressWarnings("unchecked")
					public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

						try {
							String anoLetivoOrigem = (String) params.get("anoLetivoOrigem");
							String anoLetivoDestino = (String) params.get("anoLetivoDestino");
							
							// On failure, the rule's exception message acts as an error code:
							// iguais, origem and destino each select their own title and message
							// pair.
							RuleResult<String> ruleResult = CSDRules.getInstance(alratro, context)
									.copiarAssocDocenteUcAnoLetivo(anoLetivoOrigem, anoLetivoDestino);
							
							if (!ruleResult.isSuccess()) {
								if(ruleResult.getException() != null ){
									if( ruleResult.getException().getMessage().equals("iguais"))
									{
										worker.getProps().put("erro_title", messages.get("erroAnosCopiaIgualTitle"));
										worker.getProps().put("erro_msg", messages.get("erroAnosCopiaIgualMsg"));		
									}
									else if (ruleResult.getException().getMessage().equals("origem"))
									{
										worker.getProps().put("erro_title", messages.get("erroAnoOrigemTitle"));
										worker.getProps().put("erro_msg", messages.get("erroAnoOrigemMsg"));		
									}
									else if (ruleResult.getException().getMessage().equals("destino"))
									{
										worker.getProps().put("erro_title", messages.get("erroAnoDestinoTitle"));
										worker.getProps().put("erro_msg", messages.get("erroAnoDestinoMsg"));		
									}
									else if ( ruleResult.getException().getMessage().contains("CSD.DOCENTE_UC_UK") )
									{
										worker.getProps().put("erro_title", messages.get("erroDadosExistentesTitle"));
										worker.getProps().put("erro_msg", messages.get("erroDadosExistentesMsg"));		
									}
									else
									{
										worker.getProps().put("erro_title", messages.get("erroDesconhecidoTitle"));
										worker.getProps().put("erro_msg", ruleResult.getException().getMessage());		
									}
								}

								// The process is marked failed whenever the rule does not succeed,
								// even when no exception is present, and in that case no erro_
								// properties are set.
								worker.setProcessFailed();
							} else {

								worker.setProcessEnded();
							}
						} catch (Exception e) {
							worker.getProps().put("erro_title", messages.get("erroDesconhecidoTitle"));
							worker.getProps().put("erro_msg", e.getMessage());
							worker.setProcessFailed();
								
							e.printStackTrace();
						}
					}
				}, context.getSession(), "serverProcessCopiarAssocsDoAnoLetivo",
				paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Starts the import of associations from DSD into the destination year, optionally narrowed to
	 * one docente and one UC.
	 */
	@OnAJAX("processImportarDeDSD")
	public ServerProcessResult serverProcessImportarDeDSD()
			throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

		paramsForProcess.put("anoLetivoOrigem", this.primeiroAnoLetivo);
		paramsForProcess.put("anoLetivoDestino", this.segundoAnoLetivo);
		// Null filters are passed through unchanged to importarAssociacoesDocUcDeDSD.
		paramsForProcess.put("filtroDocente", this.processCodDocente);
		paramsForProcess.put("filtroUC", this.processCodUC);
		ServerProcessResult result = GenericServerProcessWorker.getInstance(
				new IServerProcessExecutor() {

					@Override
					@SuppressWarnings("unchecked")
					public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

						try {
							String anoLetivoOrigem = (String) params.get("anoLetivoOrigem");
							String anoLetivoDestino = (String) params.get("anoLetivoDestino");
							Long codDocente = (Long)params.get("filtroDocente");
							Long codUC = (Long)params.get("filtroUC");
							
							RuleResult<String> ruleResult = CSDRules.getInstance(alratro, context)
										.importarAssociacoesDocUcDeDSD(anoLetivoOrigem, anoLetivoDestino, codDocente, codUC);
													
							if (!ruleResult.isSuccess()) {
								if(ruleResult.getException() != null ){
									// The al_dsd and al_alvo codes each select their own title and
									// message pair; the unique-key and fallback cases behave as in
									// the copy process.
									if( ruleResult.getException().getMessage().equals("al_dsd"))
									{
										worker.getProps().put("erro_title", messages.get("erroAnoDSDTitle"));
										worker.getProps().put("erro_msg", messages.get("erroAnoDSDMsg"));		
									}
									else if (ruleResult.getException().getMessage().equals("al_alvo"))
									{
										worker.getProps().put("erro_title", messages.get("erroAnoAlvoTitle"));
										worker.getProps().put("erro_msg", messages.get("erroAnoAlvoMsg"));		
									}
									else if ( ruleResult.getException().getMessage().contains("CSD.DOCENTE_UC_UK") )
									{
										worker.getProps().put("erro_title", messages.get("erroDadosExistentesTitle"));
										worker.getProps().put("erro_msg", messages.get("erroDadosExistentesMsg"));		
									}
									else
									{
										worker.getProps().put("erro_title", messages.get("erroDesconhecidoTitle"));
										worker.getProps().put("erro_msg", ruleResult.getException().getMessage());		
									}
								}

								// As in the copy process, a failed result with no exception fails
								// the process without setting any error properties.
								worker.setProcessFailed();
							} else {

								worker.setProcessEnded();
							}
						} catch (Exception e) {
							worker.getProps().put("erro_title", messages.get("erroDesconhecidoTitle"));
							worker.getProps().put("erro_msg", e.getMessage());
							worker.setProcessFailed();
								
							e.printStackTrace();
						}
					}
				}, context.getSession(), "serverProcessImportarAssocsDeDSD",
				paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}
	
	/**
	 * Serves the DocenteUc rows to the grid, adding related columns, two calculated fields and up
	 * to three equality filters.
	 */
	@OnAJAX("ucsAssociadasDocenteAjax")
	public IJSONResponse ucsAssociadasDocenteAjax()
	{
		// The returned fields are all DocenteUc fields plus the lectivo code, the discipline code
		// and description, the funcionario code and the individuo full name.
		JSONResponseDataSetGrid<DocenteUc> response = new JSONResponseDataSetGrid<DocenteUc>(DocenteUc.getDataSetInstance());
		response.setFields(DocenteUc.Fields.values());
		response.addField(DocenteUc.FK().tableLectivo().CODELECTIVO());
		response.addField(DocenteUc.FK().tableDiscip().CODEDISCIP());
		response.addField(DocenteUc.FK().tableDiscip().DESCDISCIP());
		response.addField(DocenteUc.FK().funcionarios().CODEFUNCIONARIO());
		response.addField(DocenteUc.FK().funcionarios().individuo().NAMECOMPLETO());
		
		// Joins the discipline, the funcionario and the funcionario's individuo with a normal join
		// type.
		response.addJoin(DocenteUc.FK().tableDiscip(), JoinType.NORMAL);
		response.addJoin(DocenteUc.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(DocenteUc.FK().funcionarios().individuo(), JoinType.NORMAL);

		// ucGroupField is built from the discipline code and description, and docenteCalcInfo from
		// the session and the full name.
		response.addCalculatedField("ucGroupField", new CodeDescriptionCalcField(DocenteUc.FK().tableDiscip().CODEDISCIP(), DocenteUc.FK().tableDiscip().DESCDISCIP()));
		response.addCalculatedField("docenteCalcInfo", new InfoDocenteCalcField(context.getSession(), DocenteUc.FK().funcionarios().individuo().NAMECOMPLETO()));

		// A null or negative globalDocente adds no filter, so all docentes are listed. For
		// example, -1 lists every docente and 42 keeps only the rows of funcionario 42.
		if (globalDocente != null && globalDocente >= 0L)
		{
			response.addFilter(new Filter(DocenteUc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, globalDocente.toString()));
		}
		
		// A blank or null year adds no filter; init has normally filled in the current year by
		// this point.
		if(StringUtils.isNotBlank(filtroAnoLectivo))
		{
			response.addFilter(new Filter(DocenteUc.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));
		}
		
		// The institution filter is applied through the discipline's institution, and a null or
		// negative code skips it.
		if (filtroCodeInstituic != null && filtroCodeInstituic >= 0L)
		{
			response.addFilter(new Filter(DocenteUc.FK().tableDiscip().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroCodeInstituic.toString()));
		}
		
		// Passes true for all four REST action handling flags of the grid.
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
	}
}
