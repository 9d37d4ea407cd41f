/*
 * Runs a wizard that issues credit notes against one invoice, identified by idIFinanceira, idSerie
 * and nrFatura. getItensACreditar lists the invoice's creditable items with amounts computed in
 * SQL, and the user enters an amount per item in a RAM column. validarItensACreditar checks those
 * amounts and splits each item into discount ("1") and return ("2") records, storing them as a
 * ListDataSet in the session under a key built from the three invoice ids.
 * getItensACreditarSelecionados, validarItensACreditarSelecionados and validarSelecaoMotivos let
 * the user edit and check that stored set. iniciarProcesso then starts a server process whose
 * executeProcessRun creates at most one note per type from the stored set and removes it from the
 * session.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.RulesManager;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.data.cxa.TableMotivoCrd;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage backing the credit note wizard view; it serves AJAX grids and combos, validates each
 * wizard step and implements IRunProcessStage to run the final creation as a server process.
 */
@StageDefinition(name = "Criar Nota de Crédito", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Criar Nota de Crédito")
@View(target = "cxa/clientes/CriarNotaCreditoWizard.jsp")
@Callback
public class CriarNotaCreditoWizard extends AbstractALRATROStage implements IRunProcessStage {

	/**
	 * Calculated grid field that seeds the editable RAM column valorACreditarRAM of the items
	 * grid.
	 */
	protected class CustomFieldType extends AbstractCalcField {

		/**
		 * No order-by field is supplied for this column.
		 */
		@Override
		public String getOrderByField() {

			return null;
		}

		/**
		 * Returns the record's SQL-computed valorACreditar, so each item starts with the full
		 * creditable amount until the user edits it; validarItensACreditar reads the edited value
		 * back through GridRAMColumnsHandler.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) throws ConfigurationException {

			DetalhesFactura registo = (DetalhesFactura)record;
			return registo.getAttributeAsString("valorACreditar");

		}
	}

	/**
	 * Type code for discount records; stored in the "tipo" attribute, appended as the last part of
	 * a record id and passed as a Long to associarItemNotaCredito.
	 */
	public static final String							DESCONTO_ID		 			= "1";
	/**
	 * Type code for return records, used the same way as DESCONTO_ID.
	 */
	public static final String							DEVOLUCAO_ID		 		    = "2";
	/**
	 * Session key prefix; the full key appends ":" plus idIFinanceira, idSerie and nrFatura, e.g.
	 * ids 12, 3 and 4501 give "ITENS_A_CREDITAR_DATA_SET:12:3:4501".
	 */
	public static final String							ITENS_A_CREDITAR_DATA_SET		= "ITENS_A_CREDITAR_DATA_SET";

	@Context
	protected IDIFContext								context;
	/**
	 * Parameters linked to the criarNotaCreditoWizardProcess form in global request scope are the
	 * values the final process reads.
	 */
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected String									documento;
	/**
	 * Set to true by validarItensACreditar when any discount record is built, and read by
	 * validarSelecaoMotivos to require motivoDesconto.
	 */
	@Parameter
	protected Boolean 									existemItensDesconto = false;
	/**
	 * Set to true by validarItensACreditar when any return record is built, and read by
	 * validarSelecaoMotivos to require motivoDevolucao.
	 */
	@Parameter
	protected Boolean 									existemItensDevolucao = false;
	/**
	 * Also overwritten by getItensACreditar and getSeriesNotaCredito from the "idifinanceira"
	 * request parameter; part of the session key.
	 */
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long 										idIFinanceira;
	/**
	 * Invoice series; part of the session key and of every call to the rules.
	 */
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long 										idSerie;
	/**
	 * Series chosen for the new credit notes; both the discount and return notes are created in
	 * it.
	 */
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long 										idseriencselecionada;
	@InjectMessages
	protected Map<String, String>						messages;
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long										motivoDesconto;
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long										motivoDevolucao;
	/**
	 * Invoice number; part of the session key.
	 */
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected Long 										nrFatura;
	@Parameter(linkToForm = "criarNotaCreditoWizardProcess", scope= ParameterScope.GLOBAL_REQUEST)
	protected String 									observacoes;
	@InjectParameterErrors
	protected ParameterErrors 							parameterErrors;
	@Inject
	protected RulesManager 								rulesManager;
	@InjectALRATRO
	protected ISIGESInstance                            alratro;
	
	/**
	 * Rule group fetched lazily by getCXARules and kept for the life of this stage instance.
	 */
	private CXARules									cxaRules 					= null;


	/**
	 * Fills the parameter summary shown for the process: the document text plus the description of
	 * each chosen motive, looked up in TableMotivoCrd by its id.
	 */
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		worker.setParametersTitle(messages.get("dados"));
		worker.addParameter(messages.get("criarNotaCredito"), documento);
		// Each motive line appears only when that motive was chosen, since a wizard run may
		// produce only one note type.
		if (motivoDesconto != null) {
			worker.addParameter(messages.get("motivoDesconto"), TableMotivoCrd.getDataSetInstance().get(motivoDesconto).getDescMotivo());
		}
		if (motivoDevolucao != null) {
			worker.addParameter(messages.get("motivoDevolucao"), TableMotivoCrd.getDataSetInstance().get(motivoDevolucao).getDescMotivo());
		}
	}

	/**
	 * Creates the credit notes from the session set built by validarItensACreditar and edited in
	 * the selected-items grid. Discount items go on one note and return items on another, each in
	 * its own transaction, so a failed return note leaves a committed discount note in place. When
	 * no set is stored for the current invoice key, the method returns without touching the
	 * worker.
	 */
	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		
		// The key must match the one written by validarItensACreditar, which it builds from the
		// ids of the selected records rather than from these fields.
		ListDataSet<GenericBeanAttributes> itensACreditarDataSet = (ListDataSet<GenericBeanAttributes>)context.getSession().getAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + idIFinanceira + ":" + idSerie + ":" + nrFatura);
		if(itensACreditarDataSet != null) {
			try {
				// Progress total is the count of all records; each successfully associated item of
				// either type increments the current value once.
				worker.setTotal(itensACreditarDataSet.query().count());
				worker.setCurrent(0);
				// Starts as the user's chosen series and is replaced by the series returned from
				// criarNotaCredito.
				Long idSerieNotaCred = idseriencselecionada;
				Long nrNotaCred = null;
				
				// Discount pass: runs only when the set holds records with tipo "1".
				List<GenericBeanAttributes> listaDesconto = itensACreditarDataSet.query().equals("tipo", DESCONTO_ID).asList();
				if(!listaDesconto.isEmpty()) {
					
					worker.addLogLine(messages.get("infoNotaCreditoDesconto"));
					
					// Transaction manager bound to the same session passed to the rules, so
					// rollback and commit cover the note and all its item associations.
					DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(alratro.getSession());
					
					// The note's account is taken from the first discount record; the other
					// arguments identify the issuing entity, note series, source invoice, motive
					// and observations.
					RuleResult<String> resultCriacaoNotaCredito = getCXARules().criarNotaCredito(
							alratro.getSession(),
							Long.valueOf(listaDesconto.get(0).getAttributeAsString("conta")),
							idIFinanceira,
							idSerieNotaCred,
							idIFinanceira,
							idSerie,
							nrFatura,
							motivoDesconto,
							observacoes);
					
					// A failed creation logs the exception, marks the process failed and rolls
					// back; no items are associated.
					if(!resultCriacaoNotaCredito.isSuccess()) {
						worker.addExceptionToLog(resultCriacaoNotaCredito.getException());
						worker.setProcessFailed();
						tm.rollback();
					} else {
						String temp = resultCriacaoNotaCredito.getResult();
						// The result is read as "series:number", e.g. "7:1203" gives series 7 and
						// note number 1203.
						idSerieNotaCred = Long.valueOf(temp.split(":")[0]);
						nrNotaCred = Long.valueOf(temp.split(":")[1]);
						
						if(nrNotaCred != null) {
							// Each item is associated with its own account, description and
							// amount; idSplit[3] is the invoice item number, because record ids
							// have the form ifinanceira:serie:fatura:item:tipo.
							for(GenericBeanAttributes generic : listaDesconto) {
								String id = generic.getAttributeAsString("id");
								String[] idSplit = id.split(":");
								
								RuleResult<Boolean> resultAssociacaoItemNotaCredito = getCXARules().associarItemNotaCredito(
										alratro.getSession(),
										Long.valueOf(generic.getAttributeAsString("conta")),
										idIFinanceira,
										idSerieNotaCred,
										nrNotaCred,
										generic.getAttributeAsString("descItem"),
										idIFinanceira,
										idSerie,
										nrFatura,
										Long.valueOf(idSplit[3]),
										Long.valueOf(generic.getAttributeAsString("idItem")),
										new BigDecimal(generic.getAttributeAsString("valor")),
										motivoDesconto,
										Long.valueOf(DESCONTO_ID));					
								
								// The first failed association rolls back the whole note and stops
								// the loop.
								if(!resultAssociacaoItemNotaCredito.isSuccess()) {
									worker.addExceptionToLog(resultAssociacaoItemNotaCredito.getException());
									worker.setProcessFailed();
									tm.rollback();
									break;
								}
								worker.incrementCurrent();
							}
							// Only a clean pass commits; the series label is then looked up in
							// NumeracaoDoc with document type "NC" so the result reads as
							// label/number.
							if(!worker.getResult().isHasFailed()) {
								tm.commit();
								NumeracaoDoc serie = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance().query()
										.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), String.valueOf(idIFinanceira))
										.equals(NumeracaoDoc.FK().id().IDSERIE(), String.valueOf(idSerieNotaCred))
										.equals(NumeracaoDoc.FK().id().TIPODOC(), "NC").singleValue();
								worker.addResultItem(messages.get("notaCreditoDesconto"), serie.getSerie() + "/" + nrNotaCred);
							} else {
								worker.addLogLine(messages.get("erroCriacaoNotaCredito"));
							}
						}
					}
				}
				
				// Return pass: runs independently of how the discount pass ended.
				List<GenericBeanAttributes> listaDevolucao = itensACreditarDataSet.query().equals("tipo", DEVOLUCAO_ID).asList();
				if(!listaDevolucao.isEmpty()) {
					
					// Separates the two passes in the log when both run.
					if(!listaDesconto.isEmpty()) {
						worker.addLogNewLine();
					}
					worker.addLogLine(messages.get("infoNotaCreditoDevolucao"));
					
					DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(alratro.getSession());
					
					// Passes the chosen series directly, not the series returned by the discount
					// note.
					RuleResult<String> resultCriacaoNotaCredito = getCXARules().criarNotaCredito(
							alratro.getSession(),
							Long.valueOf(listaDevolucao.get(0).getAttributeAsString("conta")),
							idIFinanceira,
							idseriencselecionada,
							idIFinanceira,
							idSerie,
							nrFatura,
							motivoDevolucao,
							observacoes);
					
					if(!resultCriacaoNotaCredito.isSuccess()) {
						worker.addExceptionToLog(resultCriacaoNotaCredito.getException());
						worker.setProcessFailed();
						tm.rollback();
					} else {
						String temp = resultCriacaoNotaCredito.getResult();
						idSerieNotaCred = Long.valueOf(temp.split(":")[0]);
						nrNotaCred = Long.valueOf(temp.split(":")[1]);
						
						if(nrNotaCred != null) {
							// A local flag decides the commit, because the worker's failed state
							// may already be set by the discount pass and would otherwise block
							// this note.
							boolean falhouDevolucao = false;
							// The return records are queried again from the set; the items are the
							// same as in listaDevolucao.
							for(GenericBeanAttributes generic : itensACreditarDataSet.query().equals("tipo", DEVOLUCAO_ID).asList()) {
								String id = generic.getAttributeAsString("id");
								String[] idSplit = id.split(":");				
								
								RuleResult<Boolean> resultAssociacaoItemNotaCredito = getCXARules().associarItemNotaCredito(
										alratro.getSession(),
										Long.valueOf(generic.getAttributeAsString("conta")),
										idIFinanceira,
										idSerieNotaCred,
										nrNotaCred,
										generic.getAttributeAsString("descItem"),
										idIFinanceira,
										idSerie,
										nrFatura,
										Long.valueOf(idSplit[3]),
										Long.valueOf(generic.getAttributeAsString("idItem")),
										new BigDecimal(generic.getAttributeAsString("valor")),
										motivoDevolucao,
										Long.valueOf(DEVOLUCAO_ID));					
								
								if(!resultAssociacaoItemNotaCredito.isSuccess()) {
									worker.addExceptionToLog(resultAssociacaoItemNotaCredito.getException());
									worker.setProcessFailed();
									falhouDevolucao = true;
									tm.rollback();
									break;
								}
								worker.incrementCurrent();
							}
							// On success the committed note is reported as series label/number
							// under its own result entry.
							if(!falhouDevolucao) {
								tm.commit();
								NumeracaoDoc serie = (NumeracaoDoc) NumeracaoDoc.getDataSetInstance().query()
										.equals(NumeracaoDoc.FK().id().IDIFINANCEIRA(), String.valueOf(idIFinanceira))
										.equals(NumeracaoDoc.FK().id().IDSERIE(), String.valueOf(idSerieNotaCred))
										.equals(NumeracaoDoc.FK().id().TIPODOC(), "NC").singleValue();
								worker.addResultItem(messages.get("notaCreditoDevolucao"), serie.getSerie() + "/" + nrNotaCred);
							} else {
								worker.addLogLine(messages.get("erroCriacaoNotaCredito"));
							}
						}
					}
				}
				
				// Removes the stored set for this invoice once both passes have finished, so a new
				// run needs a fresh selection.
				context.getSession().addAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + idIFinanceira + ":" + idSerie + ":" + nrFatura, null);
			} catch (Exception e) {
				e.printStackTrace();
				worker.addExceptionToLog(e);
				worker.setProcessFailed();
				if (alratro.getSession().getTransaction().isActive())
					alratro.getSession().getTransaction().rollback();
			}
		}
	}
	
	/**
	 * Returns the cached CXARules, asking the RulesManager for the group bound to the alratro
	 * instance on first use.
	 */
	protected CXARules getCXARules() throws Exception {
		if(cxaRules==null){
			cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, alratro);
		}
		return cxaRules;
	}
	
	/**
	 * Serves the grid of creditable invoice items. The three invoice ids are taken from the
	 * request when present and not the literal text "null", and otherwise keep their current
	 * values. When any id is still missing, the method returns null.
	 */
	@OnAJAX("itensACreditar")
	public IJSONResponse getItensACreditar() throws DataSetException {		
		
		JSONResponseDataSetGrid<DetalhesFactura> response = null;
		Map<String, Object> params = context.getRequest().getParameters();
		
		String parIdIFinanceira = (String) params.get("idifinanceira");
		String parIdSerie = (String) params.get("idserie");
		String parIdNrFatura = (String) params.get("nrfatura");
		
		if(StringUtils.isNotBlank(parIdIFinanceira) && !"null".equals(parIdIFinanceira)) {
			idIFinanceira = Long.valueOf(parIdIFinanceira);
		}
		
		if(StringUtils.isNotBlank(parIdSerie) && !"null".equals(parIdSerie)) {
			idSerie = Long.valueOf((String) params.get("idserie"));
		}
		
		if(StringUtils.isNotBlank(parIdNrFatura) && !"null".equals(parIdNrFatura)) {
			nrFatura = Long.valueOf((String) params.get("nrfatura"));
		}
		
		if(idIFinanceira != null && idSerie != null && nrFatura != null) {
			response = new JSONResponseDataSetGrid<DetalhesFactura>(DetalhesFactura.getDataSetInstance());
			// Grid rows come from getItensQuery, so they carry the computed amounts that
			// validarItensACreditar reads later.
			response.setHandleRESTActions(true, false, true, false);
			
			response.setQuery(getItensQuery());
			
			// Formatted copies of the computed amounts for display; the raw fields stay available
			// for validation.
			response.addCalculatedField("valorTotalCalc",new ValorMonetario("valorTotal"));
			response.addCalculatedField("valorEmDividaCalc",new ValorMonetario("valorEmDivida"));	
			response.addCalculatedField("valorCreditadoCalc",new ValorMonetario("valorCreditado"));
			
			// Adds the editable RAM column the user types credit amounts into; its initial value
			// comes from CustomFieldType.
			response.addRAMField(context, "valorACreditarRAM", new CustomFieldType());
			// Restricts the grid to the items of the one invoice given by the three ids.
			response.addFilter(new Filter(DetalhesFactura.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, String.valueOf(idIFinanceira)));
			response.addFilter(new Filter(DetalhesFactura.FK().id().IDSERIE(), FilterType.EQUALS, String.valueOf(idSerie)));
			response.addFilter(new Filter(DetalhesFactura.FK().id().NUMBERFACTURA(), FilterType.EQUALS, String.valueOf(nrFatura)));
			
			// Excludes items whose ITEMSCC row (joined by account and item) has an ITEM_ACERTO
			// whose description, from MANU_CXA.DESC_ITEMCC, lowercased starts with "acerto".
			StringBuffer filtro = new StringBuffer();
			filtro.append("0 = (SELECT COUNT(*)\n");
			filtro.append("     FROM   ITEMSCC I\n");
			filtro.append("     WHERE  I.NR_CONTA   = {NR_CONTA}\n");
			filtro.append("     AND    I.ITEM_CONTA = {ITEM_CONTA}\n");
			filtro.append("     AND    I.ITEM_ACERTO IS NOT NULL\n");
			filtro.append("     AND    LOWER(MANU_CXA.DESC_ITEMCC(I.NR_CONTA, I.ITEM_ACERTO)) LIKE 'acerto%')\n");
			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "NR_CONTA", DetalhesFactura.FK().itemscc().id().NUMBERCONTA(), "ITEM_CONTA", DetalhesFactura.FK().itemscc().id().ITEMCONTA() }));
			
			// Keeps only items with a positive remaining creditable amount, the same expression
			// that yields valorACreditar; an item credited in full drops out of the list.
			response.addFilter(new FilterExtendedSQL("MANU_CXA.CONVERTE_MOEDA_REF({VL_TOTAL}, {CD_MOEDA}, {DT_ASSOCIACAO}) - MANU_CXA.DEVOLVE_VL_ITEM_FACT_NC({ID_IFINANCEIRA}, {ID_SERIE}, {NR_FACTURA}, {NR_ITEM}) > 0", 
					new String[] { 
					"VL_TOTAL", "vlTotal", 
					"CD_MOEDA", "codeMoeda",
					"DT_ASSOCIACAO", "dateAssociacao", 
					"ID_IFINANCEIRA", DetalhesFactura.FK().id().IDIFINANCEIRA(), 
					"ID_SERIE", DetalhesFactura.FK().id().IDSERIE(),
					"NR_FACTURA", DetalhesFactura.FK().id().NUMBERFACTURA(),
					"NR_ITEM", DetalhesFactura.FK().id().NUMBERITEM()
					}));
			// Newest item numbers first.
			response.addDefaultSort(new Sort(SortMode.DESCENDING, DetalhesFactura.FK().id().NUMBERITEM()));
		}
		
		return response;
	}
	
	/**
	 * Serves the stored discount/return set as a grid and applies inline edits to it. A PUT with a
	 * non-empty body updates "valor" and/or "tipo" of the record with the given id, and blank
	 * values leave the attribute unchanged. The grid's data set is written back under the session
	 * key, so executeProcessRun sees the edits.
	 */
	@OnAJAX("itensACreditarSelecionados")
	public IJSONResponse getItensACreditarSelecionados(IDIFContext context) throws HibernateException, DataSetException {	   
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		ListDataSet<GenericBeanAttributes> itensSelecionadosDataSet = (ListDataSet<GenericBeanAttributes>)this.context.getSession().getAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + idIFinanceira + ":" + idSerie + ":" + nrFatura);
		if(itensSelecionadosDataSet != null) {
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(itensSelecionadosDataSet);
			String[] fields = {"id", "conta", "idItem", "descItem", "valorTotal", "valorEmDivida", "valorACreditar", "valor", "tipo", "naoPodeAlterarValor", "naoPodeAlterarTipo"};
			response.setFields(fields);
			response.setHandleRESTActions(true, false, true, false, null);
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
			// Only PUT requests with a parsed body change records; other requests just return the
			// stored set.
			if (RESTAction.PUT.equals(this.context.getRequest().getRestAction()) && params.size() > 0) {
				String id = params.get("id");
				String valorAlterado = null;
				if(params.containsKey("valor")) {
					valorAlterado = params.get("valor");
				}
				String tipoAlterado = null;
				if(params.containsKey("tipo")) {
					tipoAlterado = params.get("tipo");
				}
				
				// Edited values are stored as strings without checks here;
				// validarItensACreditarSelecionados checks them before the wizard continues.
				if(StringUtils.isNotBlank(valorAlterado)) {
					itensSelecionadosDataSet.get(id).setAttribute("valor", valorAlterado);
				}
				if(StringUtils.isNotBlank(tipoAlterado)) {
					itensSelecionadosDataSet.get(id).setAttribute("tipo", tipoAlterado);
				}				
				response.setDataSet(itensSelecionadosDataSet);
			}
			
			this.context.getSession().addAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + idIFinanceira + ":" + idSerie + ":" + nrFatura, response.getDataSet());				
		}
		
		return response;
	}
	
	/**
	 * Builds the body of an SQL IN list, doubling single quotes; e.g. ["1:2:3:4", "a'b"] gives
	 * "'1:2:3:4','a''b'", a null value becomes '' and an empty list gives an empty string.
	 */
	private static String toQuotedSQLList(List<String> values) {
		StringBuilder list = new StringBuilder();
		for (String value : values) {
			if (list.length() > 0) {
				list.append(",");
			}
			list.append("'").append(value == null ? "" : value.replace("'", "''")).append("'");
		}
		return list.toString();
	}
	
	/**
	 * Builds the shared query over DetalhesFactura with id columns, description, account and item
	 * plus four SQL-computed BigDecimal amounts. Both the items grid and validarItensACreditar use
	 * it, so both see the same amounts.
	 */
	private Query<DetalhesFactura> getItensQuery() throws DataSetException {
		
		Query<DetalhesFactura> itensSelecionadosQuery = DetalhesFactura.getDataSetInstance().query();
		itensSelecionadosQuery.addField(DetalhesFactura.FK().id().path());
		itensSelecionadosQuery.addField(DetalhesFactura.FK().id().IDIFINANCEIRA());
		itensSelecionadosQuery.addField(DetalhesFactura.FK().id().IDSERIE());
		itensSelecionadosQuery.addField(DetalhesFactura.FK().id().NUMBERFACTURA());
		itensSelecionadosQuery.addField(DetalhesFactura.FK().id().NUMBERITEM());
		itensSelecionadosQuery.addField("descItem");
		itensSelecionadosQuery.addField(DetalhesFactura.FK().itemscc().id().NUMBERCONTA());
		itensSelecionadosQuery.addField(DetalhesFactura.FK().itemscc().id().ITEMCONTA());
		// valorTotal is the item's total passed through MANU_CXA.CONVERTE_MOEDA_REF with its
		// currency and association date.
		itensSelecionadosQuery.addSQLExpressionField(
				"valorTotal", 
				"MANU_CXA.CONVERTE_MOEDA_REF({VL_TOTAL}, {CD_MOEDA}, {DT_ASSOCIACAO})", 
				StandardBasicTypes.BIG_DECIMAL,
				new String[] { "VL_TOTAL", "vlTotal", "CD_MOEDA", "codeMoeda", "DT_ASSOCIACAO", "dateAssociacao" }
			);
		// valorEmDivida is valorTotal minus MANU_CXA.VALOR_PAGO_REF for the item's account line
		// and invoice.
		itensSelecionadosQuery.addSQLExpressionField(
				"valorEmDivida", 
				"MANU_CXA.CONVERTE_MOEDA_REF({VL_TOTAL}, {CD_MOEDA}, {DT_ASSOCIACAO}) - MANU_CXA.VALOR_PAGO_REF({NR_CONTA}, {ITEM_CONTA}, {ID_IFINANCEIRA}, {ID_SERIE}, {NR_FACTURA})", 
				StandardBasicTypes.BIG_DECIMAL,
				new String[] { 
						"VL_TOTAL", "vlTotal", 
						"CD_MOEDA", "codeMoeda", 
						"DT_ASSOCIACAO", "dateAssociacao", 
						"NR_CONTA", DetalhesFactura.FK().itemscc().id().NUMBERCONTA(), 
						"ITEM_CONTA", DetalhesFactura.FK().itemscc().id().ITEMCONTA(), 
						"ID_IFINANCEIRA", DetalhesFactura.FK().id().IDIFINANCEIRA(), 
						"ID_SERIE", DetalhesFactura.FK().id().IDSERIE(), 
						"NR_FACTURA", DetalhesFactura.FK().id().NUMBERFACTURA() 
				}
			);
		// valorCreditado is the value returned by MANU_CXA.DEVOLVE_VL_ITEM_FACT_NC for this
		// invoice item.
		itensSelecionadosQuery.addSQLExpressionField(
				"valorCreditado", 
				"MANU_CXA.DEVOLVE_VL_ITEM_FACT_NC({ID_IFINANCEIRA}, {ID_SERIE}, {NR_FACTURA}, {NR_ITEM})", 
				StandardBasicTypes.BIG_DECIMAL,
				new String[] { 						
						"ID_IFINANCEIRA", DetalhesFactura.FK().id().IDIFINANCEIRA(), 
						"ID_SERIE", DetalhesFactura.FK().id().IDSERIE(), 
						"NR_FACTURA", DetalhesFactura.FK().id().NUMBERFACTURA(), 
						"NR_ITEM", DetalhesFactura.FK().id().NUMBERITEM() 
				}
			);
		// valorACreditar repeats the two expressions above, so it always equals valorTotal minus
		// valorCreditado; e.g. 100 minus 40 gives 60.
		itensSelecionadosQuery.addSQLExpressionField(
				"valorACreditar", 
				"MANU_CXA.CONVERTE_MOEDA_REF({VL_TOTAL}, {CD_MOEDA}, {DT_ASSOCIACAO}) - MANU_CXA.DEVOLVE_VL_ITEM_FACT_NC({ID_IFINANCEIRA}, {ID_SERIE}, {NR_FACTURA}, {NR_ITEM})", 
				StandardBasicTypes.BIG_DECIMAL,
				new String[] { 
						"VL_TOTAL", "vlTotal", 
						"CD_MOEDA", "codeMoeda", 
						"DT_ASSOCIACAO", "dateAssociacao", 
						"ID_IFINANCEIRA", DetalhesFactura.FK().id().IDIFINANCEIRA(), 
						"ID_SERIE", DetalhesFactura.FK().id().IDSERIE(), 
						"NR_FACTURA", DetalhesFactura.FK().id().NUMBERFACTURA(), 
						"NR_ITEM", DetalhesFactura.FK().id().NUMBERITEM() 
				}
			);
		
		// The join makes the ITEMSCC account and item columns available to the fields and
		// placeholders above.
		itensSelecionadosQuery.addJoin(DetalhesFactura.FK().itemscc(), JoinType.NORMAL);
		
		return itensSelecionadosQuery;
	}
	
	/**
	 * Serves the motive combo box, hiding up to three motives configured in ConfigCxa.
	 */
	@OnAJAX("motivosNotaCredito")
	public IJSONResponse getMotivosNotaCredito() throws DataSetException {

		JSONResponseDataSetComboBox<TableMotivoCrd> response = new JSONResponseDataSetComboBox<TableMotivoCrd>(TableMotivoCrd.getDataSetInstance(),
                "descMotivo");
		ConfigCxa configCXA = (ConfigCxa)ALRATROConfigs.getConfigCXA();
		String motivosAExcluir = "";
		// Each configured motive adds its code and a trailing comma, e.g. codes 5 and 9 give
		// "5,9,".
		if(configCXA.getTableMotivoCrdByMotivoAcrtEmol() != null) {
			motivosAExcluir += configCXA.getTableMotivoCrdByMotivoAcrtEmol().getCodeMotivo() + ",";
		}
		if(configCXA.getTableMotivoCrdByMotivoCalcProp() != null) {
			motivosAExcluir += configCXA.getTableMotivoCrdByMotivoCalcProp().getCodeMotivo() + ",";
		}
		if(configCXA.getTableMotivoCrdByMotivoPpagExpirado() != null) {
			motivosAExcluir += configCXA.getTableMotivoCrdByMotivoPpagExpirado().getCodeMotivo() + ",";
		}
		
		if(StringUtils.isNotBlank(motivosAExcluir)) {
			// Drops the final comma, turning "5,9," into "5,9" for the NOT_IN filter; with no
			// configured motive the string stays empty and no filter is added.
			motivosAExcluir = StringUtils.left(motivosAExcluir, motivosAExcluir.length()-1);
			response.addFilter(new Filter("codeMotivo", FilterType.NOT_IN, motivosAExcluir));
		}
		
		return response;
	}
	
	/**
	 * Serves the grid of credit note series the user can choose from, for the entity in the
	 * request or the one already set. It returns null when no entity is known. The SQL runs
	 * through an Oracle-dialect SQLDataSet on the alratro session.
	 */
	@OnAJAX("seriesNotaCredito")
	public IJSONResponse getSeriesNotaCredito() throws DataSetException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		Map<String, Object> params = context.getRequest().getParameters();
		
		String parIdIFinanceira = (String) params.get("idifinanceira");
		if(StringUtils.isNotBlank(parIdIFinanceira) && !"null".equals(parIdIFinanceira)) {
			idIFinanceira = Long.valueOf(parIdIFinanceira);
		}
		
		if(idIFinanceira != null) {
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
			sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
			sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
			sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
			sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
			sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
			sql.append("FROM   NUMERACAO_DOC\n");
			// The entity id is a Long, so only digits are concatenated; rows of the entity itself
			// and of entities listed in FUSAO_IFINANCEIRA with this entity as ID_IF_ORG both
			// qualify.
			sql.append("WHERE (ID_IFINANCEIRA = " + idIFinanceira + " OR\n");
			sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
			sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
			sql.append("                          WHERE  ID_IF_ORG = " + idIFinanceira + "))\n");
			sql.append("  AND    TIPO_DOC       = 'NC'\n");
			sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
			// Today must fall inside the series validity; a null DT_FINAL leaves the range open.
			sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
			// Keeps series not yet at their upper limit; with no LIM_SUPERIOR the comparison is n
			// < n+1, so the series always qualifies.
			sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
			sql.append("  AND    TIPO_SERIE <> 'I'\n");
			// Sort order: the entity's own series first, then TIPO_SERIE 'P', then 'S', then any
			// other type, then higher ID_SERIE first and earlier start date.
			sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + idIFinanceira + ", 0, 1), DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL\n");
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);			
			String[] fields = {"ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC", "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC"};
			response.setFields(fields);
			response.setHandleRESTActions(true, true, true, true, null);
		}
		
		return response;
	}
	
	/**
	 * Serves the two credit types for the "tipo" column, keyed by DESCONTO_ID and DEVOLUCAO_ID
	 * with their message labels.
	 */
	@OnAJAX("tiposCredito")
	public IJSONResponse getTiposCredito() {

		Map<String, String> options = new HashMap<String, String>();
		options.put(DESCONTO_ID, messages.get("desconto"));
		options.put(DEVOLUCAO_ID, messages.get("devolucao"));
		
		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(options);
		return response;
	}
	
	/**
	 * Starts the creation process when the form is submitted; it returns null while parameter
	 * errors exist, otherwise it passes this stage to ServerProcessResult.getRunningInstance.
	 */
	@OnAJAXSubmit("criarNotaCreditoWizardProcess")
	public ServerProcessResult iniciarProcesso() throws ParameterException {
		if (parameterErrors.hasErrors()) {
			return null;
		} else {
			return ServerProcessResult.getRunningInstance(this);
		}
	}

	/**
	 * First wizard step. It reloads the selected grid rows with fresh computed amounts and merges
	 * in the amounts the user typed. On any invalid amount it only reports "valorInvalido".
	 * Otherwise it splits each item into discount and/or return records and stores them in the
	 * session, answering "itensSelecionados" = "S".
	 */
	@OnAJAX("validarItensACreditar")
	public HashMap<String, String> validarItensACreditar() throws DataSetException {
		HashMap<String, String> result = new HashMap<String, String>();
		
		// Selection and RAM values are both read from the "itensACreditar" grid state held in the
		// session.
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensACreditar");
		GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), CriarNotaCreditoWizard.class.getSimpleName(), "itensACreditar");
		
		List<String> itensACreditarSelecionados = selectionHandler.getSelectedRecordsIDList();
		
		// With nothing selected the result map comes back empty and nothing is stored.
		if(!itensACreditarSelecionados.isEmpty()) {
			ListDataSet<GenericBeanAttributes> valoresEmRAM = gridRAMColumnsHandler.getAllValues();
			Query<DetalhesFactura> itensSelecionadosQuery = getItensQuery();
			
			// Restricts the shared query to the selected ids by rebuilding each row's id as
			// ifinanceira:serie:fatura:item and matching it against the quoted list.
			itensSelecionadosQuery.addFilter(new FilterExtendedSQL(
					"({ID_IFINANCEIRA} ||':'|| {ID_SERIE} ||':'|| {NR_FACTURA} ||':'|| {NR_ITEM}) in (" + toQuotedSQLList(itensACreditarSelecionados) + ")",
					new String[] {
							"ID_IFINANCEIRA", DetalhesFactura.FK().id().IDIFINANCEIRA(), 
							"ID_SERIE", DetalhesFactura.FK().id().IDSERIE(), 
							"NR_FACTURA", DetalhesFactura.FK().id().NUMBERFACTURA(), 
							"NR_ITEM", DetalhesFactura.FK().id().NUMBERITEM() 
					}
				));
			
			List<DetalhesFactura> listaItensSelecionados = itensSelecionadosQuery.asList();
			
			// Validation pass: the amount to use is the RAM value when present and not blank,
			// otherwise the full valorACreditar.
			for(DetalhesFactura detalheFatura : listaItensSelecionados) {
				BigDecimal valorACreditar = new BigDecimal(detalheFatura.getAttributeAsString("valorACreditar"));
				GenericBeanAttributes registoRAM = valoresEmRAM.get(detalheFatura.getId().getIdAsString());
				
				BigDecimal valor = valorACreditar;
				if(registoRAM != null && StringUtils.isNotBlank(registoRAM.getAttributeAsString("valorACreditarRAM"))) {
					valor = new BigDecimal(registoRAM.getAttributeAsString("valorACreditarRAM"));
				}
				
				// An amount of zero or less, or above valorACreditar, is rejected; the RAM value
				// is reset to valorACreditar so the grid shows a valid amount again.
				if(valor.compareTo(BigDecimal.ZERO) != 1 || valor.compareTo(valorACreditar) == 1) {
					registoRAM.setAttribute("valorACreditarRAM", detalheFatura.getAttributeAsString("valorACreditar"));
					result.put("valorInvalido", messages.get("valoresInvalidos"));
				}
			}
			
			// Building pass, reached only when every amount passed the check above.
			if(result.isEmpty()) {
				result.put("itensSelecionados", "S");
				ListDataSet<GenericBeanAttributes> itensSelecionadosDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
				
				Long ifinanceira = null;
				Long serie = null;
				Long fatura = null;
				for(DetalhesFactura detalheFatura : listaItensSelecionados) {
					// The session key comes from the first record's id; all selected rows share it
					// because the grid is filtered to one invoice.
					if(ifinanceira == null) {
						String id = detalheFatura.getAttributeAsString("id");
						String[] idSplit = id.split(":");
						ifinanceira = Long.valueOf(idSplit[0]);
						serie = Long.valueOf(idSplit[1]);
						fatura = Long.valueOf(idSplit[2]);
					}
					
					BigDecimal valorTotal = new BigDecimal(detalheFatura.getAttributeAsString("valorTotal"));
					BigDecimal valorACreditar = new BigDecimal(detalheFatura.getAttributeAsString("valorACreditar"));
					BigDecimal valorEmDivida = new BigDecimal(detalheFatura.getAttributeAsString("valorEmDivida"));
					BigDecimal valor = valorACreditar;
					GenericBeanAttributes registoRAM = valoresEmRAM.get(detalheFatura.getId().getIdAsString());
					if(registoRAM != null && StringUtils.isNotBlank(registoRAM.getAttributeAsString("valorACreditarRAM"))) {
						valor = new BigDecimal(registoRAM.getAttributeAsString("valorACreditarRAM"));
					}
					
					// Positive amounts within the debt become a single discount. E.g. valorTotal
					// 100, valorEmDivida 30, valorACreditar 100 and amount 20: 20 ≤ 30, so one
					// discount record of 20 is built. Its type stays editable because 100 ≠ 30 and
					// 20 is not above 100 − 30 = 70.
					if(valor.compareTo(BigDecimal.ZERO) ==  1) {
						int comparacao = (valor.compareTo(valorEmDivida));
						if (comparacao != 1) {
							existemItensDesconto = true;
							Boolean podeAltTipo = (valorACreditar.compareTo(valorEmDivida) == 0 || valor.compareTo(valorTotal.subtract(valorEmDivida))==1) ? false: true;
							GenericBeanAttributes record = new GenericBeanAttributes();
							record.setAttribute("id", detalheFatura.getId().getIdAsString() + ":" + DESCONTO_ID);
							record.setAttribute("conta", detalheFatura.getItemscc().getId().getNumberConta());
							record.setAttribute("idItem", detalheFatura.getItemscc().getId().getItemConta());
							record.setAttribute("descItem", detalheFatura.getDescItem());
							record.setAttribute("valorTotal", detalheFatura.getAttributeAsString("valorTotal"));
							record.setAttribute("valorEmDivida", detalheFatura.getAttributeAsString("valorEmDivida"));
							record.setAttribute("valorCreditado", detalheFatura.getAttributeAsString("valorCreditado"));
							record.setAttribute("valorACreditar", detalheFatura.getAttributeAsString("valorACreditar"));
							record.setAttribute("valor", valor.toString());
							record.setAttribute("tipo", DESCONTO_ID);
							record.setAttribute("naoPodeAlterarValor", "true");
							record.setAttribute("naoPodeAlterarTipo", podeAltTipo ? "false" : "true");
							itensSelecionadosDataSet.insert(record);
						} else {	
							// Amounts above the debt become a return. With the same item and
							// amount 50, a return record of 50 − 30 = 20 is built, plus a discount
							// record of the full debt 30 below. Both get an editable value since
							// the debt 30 > 0 and 50 < 100.
							existemItensDevolucao = true;
							Boolean podeAltValor = (valorEmDivida.compareTo(BigDecimal.ZERO) == 1 && valor.compareTo(valorACreditar) == -1);
							GenericBeanAttributes recordDevolucao = new GenericBeanAttributes();
							recordDevolucao.setAttribute("id", detalheFatura.getId().getIdAsString() + ":" + DEVOLUCAO_ID);
							recordDevolucao.setAttribute("conta", detalheFatura.getItemscc().getId().getNumberConta());
							recordDevolucao.setAttribute("idItem", detalheFatura.getItemscc().getId().getItemConta());
							recordDevolucao.setAttribute("descItem", detalheFatura.getDescItem());
							recordDevolucao.setAttribute("valorTotal", detalheFatura.getAttributeAsString("valorTotal"));
							recordDevolucao.setAttribute("valorEmDivida", detalheFatura.getAttributeAsString("valorEmDivida"));
							recordDevolucao.setAttribute("valorCreditado", detalheFatura.getAttributeAsString("valorCreditado"));
							// The return record only carries the part above the debt; the debt
							// part goes to the discount record.
							recordDevolucao.setAttribute("valorACreditar", (valor.subtract(valorEmDivida)).toString());
							recordDevolucao.setAttribute("valor", (valor.subtract(valorEmDivida)).toString());
							recordDevolucao.setAttribute("tipo", DEVOLUCAO_ID);
							recordDevolucao.setAttribute("naoPodeAlterarValor", podeAltValor ? "false" : "true");
							recordDevolucao.setAttribute("naoPodeAlterarTipo", "true");
							itensSelecionadosDataSet.insert(recordDevolucao);
							
							// The discount part exists only while a debt remains; a fully paid
							// item yields a single return record.
							if(valorEmDivida.compareTo(BigDecimal.ZERO) == 1) {
								existemItensDesconto = true;
								GenericBeanAttributes recordDesconto = new GenericBeanAttributes();
								recordDesconto.setAttribute("id", detalheFatura.getId().getIdAsString() + ":" + DESCONTO_ID);
								recordDesconto.setAttribute("conta", detalheFatura.getItemscc().getId().getNumberConta());
								recordDesconto.setAttribute("idItem", detalheFatura.getItemscc().getId().getItemConta());
								recordDesconto.setAttribute("descItem", detalheFatura.getDescItem());
								recordDesconto.setAttribute("valorTotal", detalheFatura.getAttributeAsString("valorTotal"));
								recordDesconto.setAttribute("valorEmDivida", detalheFatura.getAttributeAsString("valorEmDivida"));
								recordDesconto.setAttribute("valorCreditado", detalheFatura.getAttributeAsString("valorCreditado"));
								recordDesconto.setAttribute("valorACreditar", detalheFatura.getAttributeAsString("valorEmDivida"));
								recordDesconto.setAttribute("valor", detalheFatura.getAttributeAsString("valorEmDivida"));
								recordDesconto.setAttribute("tipo", DESCONTO_ID);
								recordDesconto.setAttribute("naoPodeAlterarValor", podeAltValor ? "false" : "true");
								recordDesconto.setAttribute("naoPodeAlterarTipo", "true");
								itensSelecionadosDataSet.insert(recordDesconto);
							}
						}
					}
				}
				// Replaces any earlier set for this invoice, discarding edits made in the
				// selected-items grid.
				context.getSession().addAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + ifinanceira + ":" + serie + ":" + fatura, itensSelecionadosDataSet);
			}
		}
		return result;
	}
	
	/**
	 * Second wizard step: checks the stored set after user edits and, when all is valid, reports
	 * which note types are present. A failed check keeps its message in "valorInvalido", and a
	 * later failed record overwrites it. The set must already be in the session for the current
	 * invoice key.
	 */
	@OnAJAX("validarItensACreditarSelecionados")
	public HashMap<String, String> validarItensACreditarSelecionados() throws DataSetException {
		
		HashMap<String, String> result = new HashMap<String, String>();
		
		// Local flags, separate from the fields of the same names; they only decide which keys go
		// into the result map.
		Boolean existemItensDesconto = false;
		Boolean existemItensDevolucao = false;
		
			ListDataSet<GenericBeanAttributes> itensACreditarDataSet = (ListDataSet<GenericBeanAttributes>)this.context.getSession().getAttribute(ITENS_A_CREDITAR_DATA_SET + ":" + idIFinanceira + ":" + idSerie + ":" + nrFatura);
			List<GenericBeanAttributes> lista = itensACreditarDataSet.query().asList();
			
			
			
			for(GenericBeanAttributes registo : lista) {
				
				BigDecimal valor = new BigDecimal(registo.getAttributeAsString("valor"));
				BigDecimal valorTotal = new BigDecimal(registo.getAttributeAsString("valorTotal"));
				BigDecimal valorCreditado = new BigDecimal(registo.getAttributeAsString("valorCreditado"));
				BigDecimal valorEmDivida = new BigDecimal(registo.getAttributeAsString("valorEmDivida"));
				BigDecimal valorACreditar = new BigDecimal(registo.getAttributeAsString("valorACreditar"));

				BigDecimal totalACreditar = new BigDecimal(BigInteger.ZERO);
				BigDecimal totalValor = new BigDecimal(BigInteger.ZERO);
				// Sums valorACreditar and valor over all records of the same account and item,
				// i.e. the discount and return halves of one invoice item.
				for(GenericBeanAttributes registoInterno : lista) {
					if((registoInterno.getAttributeAsString("conta") + ":" + registoInterno.getAttributeAsString("idItem")).equals(registo.getAttributeAsString("conta") + ":" + registo.getAttributeAsString("idItem"))) {
						totalACreditar = totalACreditar.add(new BigDecimal(registoInterno.getAttributeAsString("valorACreditar")));
						totalValor = totalValor.add(new BigDecimal(registoInterno.getAttributeAsString("valor")));
					}
				}
				
				// The split may move amounts between halves but not change their sum; e.g. halves
				// of 20 and 30 with valorACreditar 20 and 30 pass, while editing 30 to 25 gives 45
				// ≠ 50 and "totalInvalido".
				if(totalValor.compareTo(totalACreditar) != 0 && !result.containsKey("totalInvalido")) {
					result.put("totalInvalido", messages.get("valorTotalInvalido") + " (" +totalACreditar+ ")");
				}

				// Zero amounts are rejected, and no single record may exceed the item's total
				// creditable amount.
				if(valor.compareTo(BigDecimal.ZERO) == 0) {
					result.put("valorInvalido", messages.get("valorIgualZero"));
				}
				
				if(valor.compareTo(totalACreditar) == 1) {
					result.put("valorInvalido", messages.get("valorSuperiorValorACreditar") + " (" + totalACreditar + ")");
				}
				
				if(DESCONTO_ID.equals(registo.getAttributeAsString("tipo"))) {
					existemItensDesconto = true;
					// A discount may not exceed the remaining debt of the item.
					if(valor.compareTo(BigDecimal.ZERO)==1 && valor.compareTo(valorEmDivida) == 1) {
						result.put("valorInvalido", messages.get("valorDescontoInvalido") + " (" +registo.getAttributeAsString("valorEmDivida")+ ")");
					}
				}
				
		
				if(DEVOLUCAO_ID.equals(registo.getAttributeAsString("tipo"))) {
					existemItensDevolucao = true;
					// A return may not exceed the total less what was already credited and what is
					// still owed; e.g. 100 − 0 − 30 = 70.
					BigDecimal valorComparacao = valorTotal.subtract(valorCreditado).subtract(valorEmDivida);
					if(valor.compareTo(BigDecimal.ZERO)==1 && valor.compareTo(valorComparacao) == 1) {
						result.put("valorInvalido", messages.get("valorDevolucaoInvalido") + " (" + valorComparacao + ")");
					}
				}
			}
			// Type flags are reported only when no error was found.
			if(result.isEmpty()) {			
				if (existemItensDesconto) {
					result.put("existemItensDesconto", "S");
				}
				if (existemItensDevolucao) {
					result.put("existemItensDevolucao", "S");
				}
			}
		return result;
	}
	
	/**
	 * Third wizard step: requires a motive for each note type flagged by validarItensACreditar;
	 * both errors are joined with "</br>" under "erroMotivo", and an empty map means the step
	 * passes.
	 */
	@OnAJAX("validarSelecaoMotivos")
	public HashMap<String, String> validarSelecaoMotivos() {
		
		HashMap<String, String> result = new HashMap<String, String>();
		
		String descricao = "";
		
		if(motivoDesconto == null && existemItensDesconto) {
			descricao = messages.get("erroMotivoDesconto");
		}
		
		if(motivoDevolucao == null && existemItensDevolucao) {
			if(StringUtils.isBlank(descricao)) {
				descricao = messages.get("erroMotivoDevolucao");
			} else {
				descricao += "</br>" + messages.get("erroMotivoDevolucao");
			}
		}
		
		if(StringUtils.isNotBlank(descricao)) {
			result.put("erroMotivo", descricao);
		}
		return result;
	}
}
