/*
 * Runs a receipt correction ("retificação") for the current account as a wizard stage. Form fields
 * bound to "retificarReciboWizardProcess" carry the institution and series of the receipt to
 * correct and of the reversal receipt, the receipt number, the reasons and the notes. AJAX
 * handlers fill the reason combo and the series grids, check the inputs before submission, and
 * build the account summary from the inherited globalNumberConta. On submit, startProcess hands
 * the stage to the server-process worker, which uses executeProcessBuildAndParseParameters and
 * executeProcessRun to show the summary and apply CXARules.retificarRecibo within a transaction.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.TableMotivoCrd;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The stage is served by CXAClientesService and rendered by the named JSP. Implementing
 * IRunProcessStage lets it act as the process that startProcess launches.
 */
@StageDefinition(
	name = "Retificar Recibo",
	service = "CXAClientesService"
)
@BusinessNode(
	name = "AlraTro BO/CXA/Clientes/Retificar Recibo"
)
@View(
	target = "cxa/clientes/RetificarReciboWizard.jsp"
)
@Callback
public class RetificarReciboWizard extends AbstractALRATROStage implements
		IRunProcessStage {

	/**
	 * Besides the form binding, both series AJAX handlers overwrite this field from the request
	 * parameter "idifinanceira", so the last grid load decides its value.
	 */
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long idIFinanceiraReciboEstorno;

	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long idIFinanceiraReciboRetificar;
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long idSerieReciboEstorno;
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long idSerieReciboRetificar;
	/**
	 * Only validarMotivoSelecionado reads this field; executeProcessRun does not pass it to the
	 * rectification rule.
	 */
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long motivoNotaCredito;
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long motivoReciboEstorno;
	/**
	 * With idIFinanceiraReciboRetificar and idSerieReciboRetificar, this forms the key that
	 * executeProcessRun uses to look up the receipt being corrected.
	 */
	@Parameter(linkToForm = "retificarReciboWizardProcess")
	protected Long numeroReciboRetificar;
    /**
     * Passed unchanged to the rule and never validated, so it may be null.
     */
    @Parameter(linkToForm = "retificarReciboWizardProcess")
    protected String observacoes;
	/**
	 * Filled by the framework with the binding errors of the submitted form; startProcess refuses
	 * to start while it holds any.
	 */
	@InjectParameterErrors
    protected ParameterErrors																							  parameterErrors;

	/**
	 * The worker declares only ServerProcessWrapperException, so the checked data-set and
	 * configuration exceptions from the account lookups are rethrown unchecked.
	 */
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException
	{
		worker.setParametersTitle((String) messages.get("dadosReciboRetificar"));

		try
		{
			worker.addParameter((String) messages.get("nomeResumo"), this.getRetificarReciboNome());
			worker.addParameter((String) messages.get("nifResumo"), this.getRetificarReciboNIF());
			worker.addParameter((String) messages.get("moradaResumo"), this.getRetificarReciboMorada());
			worker.addParameter((String) messages.get("cpResumo"), this.getRetificarReciboCodPostal());
		}
		catch (DataSetException e)
		{
			throw new RuntimeException(e);
		}
		catch (ConfigurationException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Validates the inputs, looks up the target receipt, runs the rule and reports either a result
	 * summary or a failure log to the worker.
	 */
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException
	{
		worker.setActionDescription((String) messages.get("analisarDados"));

		// A missing account gets its own message here, before the general completeness check
		// below.
		if (this.globalNumberConta == null || StringUtils.isBlank(this.globalNumberConta.toString()))
		{
			worker.incrementErrorCount();
			worker.addLogLine((String) messages.get("mensagemErroNumeroConta"));
			worker.setProcessFailed();
			return;
		}

		// Any null among these seven values fails the process. The credit-note reason and the
		// notes are not required here.
		if (CommonUtils.anyNull(globalNumberConta, idIFinanceiraReciboEstorno, idSerieReciboEstorno, idIFinanceiraReciboRetificar, idSerieReciboRetificar, numeroReciboRetificar, motivoReciboEstorno))
		{
			worker.incrementErrorCount();
			worker.addLogLine((String) messages.get("mensagemErroSemDados"));
			worker.setProcessFailed();
			return;
		}

		try
		{
			// The receipt is read by its composite key before the rule runs, so its number and
			// issue date can be reported afterwards.
			Recibos recibo = (Recibos) Recibos.getDataSetInstance().query().equals(Recibos.FK().id().IDIFINANCEIRA(), idIFinanceiraReciboRetificar.toString()).equals(Recibos.FK().id().IDSERIE(), idSerieReciboRetificar.toString()).equals(
					Recibos.FK().id().NUMBERRECIBO(), numeroReciboRetificar.toString()).singleValue();
			// This counter can only end at 0 or 1, because at most one receipt is processed.
			Long totalRetificacaoProcessada = 0l;
			// The flag returned by openTransaction decides the commit below: the commit happens
			// only when the flag is false.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			// The fourth and last arguments are passed as null. The RuleResult reports success, or
			// holds the exception whose message is logged on failure.
			RuleResult<String> result = CXARules.getInstance(alratro).retificarRecibo(globalNumberConta, idIFinanceiraReciboEstorno, idSerieReciboEstorno, null, idIFinanceiraReciboRetificar, idSerieReciboRetificar, numeroReciboRetificar, motivoReciboEstorno, observacoes, null);
			if (result.isSuccess())
			{
				// Commits through ALRATROFactory's session, not through alratro's, and only when
				// no transaction was already active.
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();

				//retificaçao
				if (recibo.getId() != null)
					totalRetificacaoProcessada++;
				
				StringBuilder itemRetificar = new StringBuilder();
				// The same count is added once as a Long here and again as a String for the
				// processed total.
				worker.addResultItem((String) messages.get("totalRetificacoesRequisitadas"), totalRetificacaoProcessada);
				// Produces text such as "Recibo N.º: 42 Data emissão: <date>", using the receipt
				// found before the rule ran.
				itemRetificar.append("Recibo N.º: " + recibo.getId().getNumberRecibo().toString() + " Data emissão: " + recibo.getDateEmissao());
				worker.addResultItem((String) messages.get("dadosReciboRetificado"), itemRetificar.toString());
				worker.addResultItem((String) messages.get("totalRecibosRetificados"), String.valueOf(totalRetificacaoProcessada));
				worker.setProcessEnded();
			}
			else
			{
				// The rule failed without throwing, so the log gets a generic message followed by
				// the rule's own exception message.
				worker.addLogLine((String) messages.get("mensagemErro"));
				worker.addLogLine(result.getException().getMessage());
				worker.setProcessFailed();
			}

		}
		catch (Exception e)
		{
			// Any thrown exception rolls back the transaction on alratro's session when that
			// session exists. The log then gets HibernateUtil's message in the request language.
			if (alratro.getSession() != null)
				alratro.getSession().getTransaction().rollback();
			worker.incrementErrorCount();
			worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
			worker.setProcessFailed();
		}
	}

	/**
	 * Devolve a configuracao da caixa.
	 * @return Objeto ConfigCxa
	 * @throws DataSetException
	 */
	public ConfigCxa getConfigCxa() throws DataSetException
	{
		// Delegates to the shared configuration; the other config checks in this class read the
		// RetificacaoAltRecibo flag through it.
		return ALRATROConfigs.getConfigCXA();
	}

	/**
	 * Devolve o objeto conta corrente.
	 * @return objeto conta corrente
	 */
	public Contascorrentes getContaCorrente()
	{
		// -1 is treated like null, meaning no account is selected. The address, NIF, name and
		// postcode getters use the same test.
		if (globalNumberConta != null && globalNumberConta != -1)
			return Contascorrentes.getInstance(globalNumberConta);
		else
			return null;
	}

	/**
	 * Verifica o parametro de retificacao alternativa de recibo da configuracao da caixa
	 * @return true se o parametro nao estiver definido como "S"
	 * @throws DataSetException
	 */
	public boolean getMetodoRetificacaoAlternativoAtivado() throws DataSetException
	{
		// The test ignores case, so "s" also gives false, while null or any other value gives
		// true.
		return !"S".equalsIgnoreCase(this.getConfigCxa().getRetificacaoAltRecibo());
	}

	@OnAJAX("motivos")
	public IJSONResponse getMotivos() throws DataSetException
	{
		// Combo over the reason table, with descMotivo shown as the label.
		JSONResponseDataSetComboBox<TableMotivoCrd> response = new JSONResponseDataSetComboBox<>(TableMotivoCrd.getDataSetInstance(), "descMotivo");
		
		// Reasons with codes 3, 6 and 9 are excluded by passing a comma-separated list to a NOT_IN
		// filter.
		response.addFilter(new Filter("codeMotivo",FilterType.NOT_IN,"3,6,9"));
		
		return response;
	}

	/**
	 * Returns an empty string, not null, when there is no account or no matching row; the address
	 * and NIF getters return null in that case.
	 */
	public String getRetificarReciboCodPostal() throws DataSetException
	{
		String result = "";

		if (globalNumberConta != null && globalNumberConta != -1)
		{
			// Only the account number and the three postal fields are selected, which keeps the
			// query narrow.
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta").addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL()).addField(
					Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD()).addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().DESCPOSTAL()).equals("numberConta", globalNumberConta.toString())
					.singleValue();
			if (contascorrentes != null)
			{
				Long codePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
				Long subCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
				String complementoCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal();
				// For example, postal code 4700, sub-code 123 and description "Braga" give
				// "4700-123 Braga".
				result = codePostal + "-" + subCodePostal + " " + complementoCodePostal;
			}
		}

		return result;
	}

	public String getRetificarReciboMorada() throws DataSetException
	{
		if (globalNumberConta != null && globalNumberConta != -1)
		{
			// Loads only the address field; a missing row yields null.
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta").addField(Contascorrentes.FK().individuo().DESCMORADA()).equals("numberConta", globalNumberConta.toString()).singleValue();
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getDescMorada();
		}
		else
			return null;
	}

	public String getRetificarReciboNIF() throws DataSetException
	{
		if (globalNumberConta != null && globalNumberConta != -1)
		{
			// Loads only the taxpayer-number field; a missing row yields null.
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta").addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE()).equals("numberConta", globalNumberConta.toString()).singleValue();
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getNumberContribuinte();
		}
		else
			return null;
	}

	public String getRetificarReciboNome() throws DataSetException, ConfigurationException
	{

		if (globalNumberConta != null && globalNumberConta != -1)
		{
			// Loads only the full-name field. Unlike the NIF and address getters, the result is
			// not checked for null before use.
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta").addField(Contascorrentes.FK().individuo().NAMECOMPLETO()).equals("numberConta", globalNumberConta.toString()).singleValue();
			return contascorrentes.getIndividuo().getNameCompleto();
		}
		else
			return null;
	}

	/**
	 * Grid of credit-note ('NC') series that can be used for the institution chosen for the
	 * reversal.
	 */
	@OnAJAX("selecionarSerieNotaCreditoAJAX")
	public IJSONResponse getSelecionarSerieNotaCredito() throws DataSetException
	{
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		Map<String, Object> params = context.getRequest().getParameters();
		// The field changes only when the parameter is non-blank and not the literal text "null";
		// otherwise the earlier value stays.
		String parIdIFinanceira = (String) params.get("idifinanceira");
		if (StringUtils.isNotBlank(parIdIFinanceira) && !("null".equals(parIdIFinanceira)))
			this.idIFinanceiraReciboEstorno = Long.valueOf(parIdIFinanceira);

		// With no institution known, the handler returns null and builds no grid.
		if (idIFinanceiraReciboEstorno != null)
		{
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
			sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
			sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
			sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
			sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
			sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
			sql.append("FROM   NUMERACAO_DOC\n");
			// The Long is concatenated straight into the SQL. The search covers the institution
			// itself and any institutions that FUSAO_IFINANCEIRA maps from it (ID_IF_ORG to
			// ID_IF_DST).
			sql.append("WHERE (ID_IFINANCEIRA = " + idIFinanceiraReciboEstorno + " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = " + idIFinanceiraReciboEstorno + "))\n");
			sql.append("  AND    TIPO_DOC       = 'NC'\n");
			// Keeps series whose RIC mode matches CONFIG_CXA and that are valid today; a null
			// DT_FINAL leaves the range open-ended.
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
			// Drops exhausted series. With NR_ULT_DOC 99 and LIM_SUPERIOR 100, the test 99 < 100
			// keeps the series; with NR_ULT_DOC 100 it is dropped; with a null limit the test
			// becomes 99 < 100 and the series always passes.
			sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
			sql.append("  AND    TIPO_SERIE <> 'I'\n");
			// Sorts rows of the requested institution before merged ones, then type 'P' before 'S'
			// before any other type, then by descending ID_SERIE, then by start date.
			sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + idIFinanceiraReciboEstorno + ", 0, 1), DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL\n");

			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			response = new JSONResponseDataSetGrid<>(sqlDS);
			// These column names must match the SQL aliases above for the grid to pick up the
			// values.
			String[] fields = { "ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };
			response.setFields(fields);
			
			response.setHandleRESTActions(true, false, false, false, null);
		}

		return response;
	}

	/**
	 * Same query as the credit-note grid, but for receipt series, which the reversal receipt is
	 * issued from.
	 */
	@OnAJAX("seriesReciboEstornoAJAX")
	public IJSONResponse getSeriesReciboEstorno() throws DataSetException
	{
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		Map<String, Object> params = context.getRequest().getParameters();
		String parIdIFinanceira = (String) params.get("idifinanceira");
		if (StringUtils.isNotBlank(parIdIFinanceira) && !("null".equals(parIdIFinanceira)))
			this.idIFinanceiraReciboEstorno = Long.valueOf(parIdIFinanceira);

		if (idIFinanceiraReciboEstorno != null)
		{
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
			sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
			sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
			sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
			sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
			sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
			sql.append("FROM   NUMERACAO_DOC\n");
			sql.append("WHERE (ID_IFINANCEIRA = " + idIFinanceiraReciboEstorno + " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = " + idIFinanceiraReciboEstorno + "))\n");
			// The document type is the only difference from the credit-note series query.
			sql.append("  AND    TIPO_DOC       = 'RE'\n");
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
			sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
			sql.append("  AND    TIPO_SERIE <> 'I'\n");
			sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + idIFinanceiraReciboEstorno + ", 0, 1), DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL\n");

			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			response = new JSONResponseDataSetGrid<>(sqlDS);
			String[] fields = { "ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };
			response.setFields(fields);
			
			response.setHandleRESTActions(true, false, false, false, null);
		}

		return response;
	}
	
	/**
	 * Bound to submission of the wizard form. It returns a running process built on this stage, or
	 * null when parameter binding reported errors.
	 */
	@OnAJAXSubmit("retificarReciboWizardProcess")
	public ServerProcessResult startProcess() throws DataSetException
	{
		if (!parameterErrors.hasErrors())
			return ServerProcessResult.getRunningInstance(this);
		else
			return null;
	}

	/**
	 * Pre-submit check that the five receipt and series identifiers are filled; the account and
	 * the reasons are not tested here.
	 */
	@OnAJAX("validarDadosProcessAJAX")
	public JSONResponse validarDadosProcess()
	{
		JSONResponse response = new JSONResponse(true);

		try
		{
			boolean existemDadosEmFalta = false;
			
			if (CommonUtils.anyNull(idIFinanceiraReciboEstorno, idSerieReciboEstorno, numeroReciboRetificar, idIFinanceiraReciboRetificar, idSerieReciboRetificar))
			{
				existemDadosEmFalta = true;
				response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
				response.addItem("errorMsg", messages.get("existemDadosEmFalta"));
			}
			// The flag is always returned, as false when all five values are present, so the
			// client can branch on it.
			response.addItem("existemDadosEmFalta", existemDadosEmFalta);
		}
		catch (Exception e)
		{
			// Any exception is printed and its message returned under the same errorTitle and
			// errorMsg keys used for validation errors.
			e.printStackTrace();
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg", e.getMessage());
		}
		return response;
	}

	/**
	 * The reversal reason is checked first, so at most one error message is returned per call,
	 * even when both reasons are missing.
	 */
	@OnAJAX("validarMotivoSelecionadoAJAX")
	public JSONResponse validarMotivoSelecionado()
	{
		JSONResponse response = new JSONResponse(true);

		try
		{
			boolean naoSelecionouMotivoEstorno = false;
			boolean naoSelecionouMotivoNotaCredito = false;
			if (CommonUtils.anyNull(motivoReciboEstorno, motivoNotaCredito))
			{
				if (motivoReciboEstorno == null)
				{
					naoSelecionouMotivoEstorno = true;
					response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
					response.addItem("errorMsg", messages.get("escolhaMotivoReciboEstorno"));
				}
				else if (motivoNotaCredito == null && !"S".equalsIgnoreCase(this.getConfigCxa().getRetificacaoAltRecibo()))
				{
					// O motivo da nota de credito so e obrigatorio quando a retificacao alternativa nao esta definida como "S"
					naoSelecionouMotivoNotaCredito = true;
					response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
					response.addItem("errorMsg", messages.get("escolhaMotivoNotaCredito"));
				}
			}
			// Both flags are always returned; at most one of them can be true.
			response.addItem("naoSelecionouMotivoEstorno", naoSelecionouMotivoEstorno);
			response.addItem("naoSelecionouMotivoNotaCredito", naoSelecionouMotivoNotaCredito);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg", e.getMessage());
		}
		return response;
	}
}
