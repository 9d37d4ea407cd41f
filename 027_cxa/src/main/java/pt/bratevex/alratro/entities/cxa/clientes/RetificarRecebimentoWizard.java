/*
 * A wizard stage that reviews one Recebimentos record, keyed by the inherited globalNumberConta
 * and the form field numberRecebimento, and then runs CXARules.retificarRecebimento on it. Several
 * AJAX handlers answer the page before the process starts: they report the record's date, its
 * associated items and a credit-note document, and whether the interest calculation for those
 * items is zero. They also return payment-type and void-option flags. startProcess launches the
 * server process only when parameter binding produced no errors. The worker then shows a customer
 * summary built from four Contascorrentes lookups and runs the rectification in a transaction.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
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
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.alratro.model.data.cxa.RecebItemsId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The stage is bound to its JSP view and to CXAClientesService. Because it implements
 * IRunProcessStage, the same instance that receives the form parameters also builds the process
 * summary and runs the rectification.
 */
@StageDefinition(name = "Retificar Recebimento", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Retificar Recebimento")
@View(target = "cxa/clientes/RetificarRecebimentoWizard.jsp")
@Callback
public class RetificarRecebimentoWizard extends AbstractALRATROStage implements
		IRunProcessStage {

	/**
	 * Together with the inherited globalNumberConta, this identifies the Recebimentos record.
	 * Every AJAX handler and the process run return early when either value is null.
	 */
	@Parameter(linkToForm = "retificarRecebimentoWizardProcess")
	public Long numberRecebimento;

	/**
	 * Passed unchanged as the notes argument of retificarRecebimento.
	 */
	@Parameter(linkToForm = "retificarRecebimentoWizardProcess", preventSQLInjection = true)
	public String observacoes;

	/**
	 * Holds the raw checkbox value as bound from the form until execute() rewrites it to "S" or
	 * "N". executeProcessRun tests for "on" and validarDadosRecebimentoProcessIV tests for "S", so
	 * what each sees depends on whether execute() ran after binding.
	 */
	@Parameter(linkToForm = "retificarRecebimentoWizardProcess", preventSQLInjection = true)
	public String opcaoAnular;

	/**
	 * Justification identifier passed to retificarRecebimento. It is made required at runtime in
	 * customizeParameters rather than through the annotation.
	 */
	@Parameter(linkToForm = "retificarRecebimentoWizardProcess")
	public Long retificarRecebimentoJustificacao;

	/**
	 * Defaults to "N". The dependent rule ties the observacoes parameter to this field's value "S"
	 * with a DISABLE action.
	 */
	@Parameter(linkToForm = "retificarRecebimentoWizardProcess", preventSQLInjection = true, defaultValue = "N")
	@Rule(ruleId = "dependent", parameters = { "observacoes" }, value = "S", action = ParameterRuleAction.DISABLE)
	protected String observacao;

	/**
	 * Injected binding errors. startProcess only launches the process when this holds none.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Looks up the justification parameter by its field name and marks it required. The cast
	 * assumes the framework hands back an editable parameter; any other type would raise a
	 * ClassCastException here.
	 */
	@CustomParameters
	protected void customizeParameters( IParameters parameters )
			throws Exception {
		IParameter<?> retificarRecebimentoJustificacaoParam = parameters
				.getStageParameters().getParameter(
						"retificarRecebimentoJustificacao");

		( (IEditableParameter) retificarRecebimentoJustificacaoParam )
				.setRequired(true);
	}

	/**
	 * Normalises the two flag fields after a normal stage execution. The AJAX-driven process path
	 * does not depend on this having run.
	 */
	@Execute
	public void execute() {
		// Restores the "N" default when binding left the field null.
		observacao = observacao == null ? "N" : observacao;
		// Only "on", in any letter case, becomes "S". Null, an empty value or anything else such
		// as "true" becomes "N".
		opcaoAnular = "on".equalsIgnoreCase(opcaoAnular) ? "S" : "N";
	}

	/**
	 * Fills the summary panel shown before the run with name, NIF, address and postal code. Each
	 * getter runs its own Contascorrentes query. Checked data and configuration exceptions are
	 * wrapped in RuntimeException because this override may only declare
	 * ServerProcessWrapperException.
	 */
	@Override
	public void executeProcessBuildAndParseParameters(
			GenericServerProcessWorker worker )
			throws ServerProcessWrapperException {

		// The panel title and each label are read from the inherited messages map and cast to
		// String.
		worker.setParametersTitle((String) messages.get("dadosRecebimentoRetificar"));

		try {
			
			// Labels are added in display order: name, NIF, address, then postal code.
			worker.addParameter((String) messages.get("nomeResumo"), getRetificarRecebimentoNome());

			worker.addParameter((String) messages.get("nifResumo"), getRetificarRecebimentoNIF());

			worker.addParameter((String) messages.get("moradaResumo"), getRetificarRecebimentoMorada());

			worker.addParameter((String) messages.get("cpResumo"),getRetificarRecebimentoCodPostal());

		} catch (DataSetException e) {
			// Wrapping keeps the original exception as the cause, so the query failure stays
			// visible to whoever handles the unchecked exception.
			throw new RuntimeException(e);
		} catch (ConfigurationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the rectification for the current account and record. Each input check logs a message,
	 * marks the worker failed and returns before any query. A successful run adds three result
	 * items: the processed count, a summary line and the count again as text. A failed rule result
	 * or an exception rolls back and logs the reason.
	 */
	@Override
	public void executeProcessRun( GenericServerProcessWorker worker )
			throws ServerProcessWrapperException {

		worker.setActionDescription((String) messages.get("analisarDados"));

		// A non-null account whose text form is blank gets its own message, distinct from the
		// missing-data message used when either key is null.
		if (globalNumberConta != null && StringUtils.isBlank(globalNumberConta.toString())) {

			worker.incrementErrorCount();
			worker.addLogLine((String) messages.get("mensagemErroNumeroConta"));
			worker.setProcessFailed();
			return;
		}else if(CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
			
			// Reached when either key is null. No transaction has been opened yet, so there is
			// nothing to roll back.
			worker.incrementErrorCount();
			worker.addLogLine((String) messages.get("mensagemErroSemDados"));
			worker.setProcessFailed();
			return;

		} else {
			try {

				// Loads the record before the rule runs. Its key and annulment date feed the
				// summary line on success. Both key parts are matched as strings, and singleValue
				// expects at most one row.
				Recebimentos recebimento = (Recebimentos) Recebimentos
						.getDataSetInstance().query()
						.equals(Recebimentos.FK().id().NUMBERCONTA(),
								globalNumberConta.toString())
						.equals(Recebimentos.FK().id().NUMBERRECEBIMENTO(),
								numberRecebimento.toString()).singleValue();

				// Ends as 0 or 1, since only a single record is processed per run.
				Long totalRetificacaoProcessada = 0L;

			    // Start transaction
			    boolean wasActive = ALRATROFactory.openTransaction(null);
			    // The wasActive flag returned by openTransaction decides below whether this method
			    // commits or rolls back. When a transaction was already active, ending it is left
			    // to whoever opened it.
			    alratro.getSession().beginTransaction();
			    
				// Retrieve the CXA rules instance
				CXARules cxaRules = CXARules.getInstance( alratro );

				// The void flag is derived from the raw checkbox value: the process starts from an
				// AJAX submit, after which execute() does not run, so opcaoAnular still holds "on".
				RuleResult<String> result = cxaRules.retificarRecebimento(
						globalNumberConta,
						numberRecebimento,
						retificarRecebimentoJustificacao,
						observacoes, 
						("on".equalsIgnoreCase(opcaoAnular) ? "S" : "N")
						);
				
				// The rule's success flag, not an exception, is what separates commit from
				// rollback here.
				if (result.isSuccess()) {
					if (!wasActive) {
						// The commit goes through ALRATROFactory.getSession(null), the same
						// factory that opened the transaction.
						ALRATROFactory.getSession(null).getTransaction().commit();
					}

					// The count becomes 1 only when the preloaded record has a key. An example
					// result is "totalRetificacoesRequisitadas = 1".
					if (recebimento.getId() != null)
						totalRetificacaoProcessada++;

					StringBuilder recebimentoRetificar =  new StringBuilder();
					
					worker.addResultItem((String) messages.get("totalRetificacoesRequisitadas"), totalRetificacaoProcessada);
					// The summary line combines the record number from the key with
					// getDateAnulacao of the row loaded before the rule ran. String concatenation
					// prints a null date as "null".
					recebimentoRetificar.append("Recebimento N.º : " + recebimento.getId().getNumberRecebimento().toString() + " Data anulação: " + recebimento.getDateAnulacao());
					worker.addResultItem((String) messages.get("dadosRecebimentoRetificado"), recebimentoRetificar.toString());
					// The same count is added a second time under a different label, this time as
					// a String.
					worker.addResultItem((String) messages.get("totalRecibosRetificados"),String.valueOf(totalRetificacaoProcessada));
					worker.setProcessEnded();

				} else {
					// Rollback mirrors the commit rule: it happens only when this method opened
					// the transaction.
					if (!wasActive) {
						ALRATROFactory.getSession(null).getTransaction().rollback();
					}

					worker.addLogLine((String) messages.get("mensagemErro"));
					// The rule's exception message is logged after the generic error line, so a
					// failed RuleResult is expected to carry an exception.
					worker.addLogLine(result.getException().getMessage());
					worker.setProcessFailed();
				}

			} catch (Exception e) {
				// Any exception, including one from the record query, rolls back through alratro's
				// session whenever that session exists, regardless of wasActive.
				if (alratro.getSession() != null){
					alratro.getSession().getTransaction().rollback();
				}
				
				
				worker.incrementErrorCount();
				// HibernateUtil turns the exception into a message in the request context's
				// language before it is logged.
				worker.addLogLine(HibernateUtil
						.getMessage(e, context.getLanguage()).getMessage());
				worker.setProcessFailed();
			}
		}
		
	}

	/**
	 * Delegates to the shared CXA configuration. getSolicitarJustificacaoAlteracaoCamposItensCC
	 * reads its flag through this method.
	 */
	public ConfigCxa getConfigCxa() throws DataSetException {
		return ALRATROConfigs.getConfigCXA();
	}

	/**
	 * Answers whether the record has any RecebItems rows. It builds a grid response filtered by
	 * account and record number and counts the raw rows. validarDadosRecebimentoProcessIV also
	 * calls it directly to fill its recebimentoTemItemAssociado flag.
	 */
	@OnAJAX("itensAssociadosRecebimentoAJAX")
	public boolean getItensAssociadosRecebimentos() throws Exception {
		
		// anyNull is tested first, so longValue is never called on a null account. An account of
		// -1 is answered like a missing one.
		if (CommonUtils.anyNull(globalNumberConta, numberRecebimento) || (globalNumberConta.longValue() == -1)){
			
			return false;
		} 
		
		JSONResponseDataSetGrid<RecebItems> response = new JSONResponseDataSetGrid<RecebItems>(
				RecebItems.getDataSetInstance());

		// All RecebItems fields and key fields are added first, then joined columns from itemscc,
		// tableMoedas, ifinanceira and the lectivo table are added for the grid.
		response.addFields(RecebItems.Fields.values());
		response.addFields(RecebItems.FK().id(), RecebItemsId.Fields.values());
		response.addField(RecebItems.FK().id().path());
		response.addField(RecebItems.FK().itemscc().id().path());
		response.addField(RecebItems.FK().itemscc().DATEACTITEMDIVIDA());
		response.addField(RecebItems.FK().itemscc().DESCITEM());
		response.addField(RecebItems.FK().itemscc().DATEFIMPAG());
		response.addField(RecebItems.FK().itemscc().CODEANULADO());
		response.addField(RecebItems.FK().tableMoedas().CODEMOEDA());
		response.addField(RecebItems.FK().ifinanceira().IDIFINANCEIRA());
		response.addField(RecebItems.FK().ifinanceira().ABREVIATURA());
		response.addField(RecebItems.FK().itemscc().tableLectivoByCdLectAlu()
				.CODELECTIVO());
		
		// Both filters compare the key columns against string forms of the numbers, matching the
		// style of the other queries in this class.
		response.addFilter(new Filter(RecebItems.FK().id()
				.NUMBERCONTA(), FilterType.EQUALS, globalNumberConta
				.toString()));

		response.addFilter(new Filter(RecebItems.FK().id()
				.NUMBERRECEBIMENTO(), FilterType.EQUALS, numberRecebimento
				.toString()));

		// Default order is ascending by account, then descending by ITEMCONTA, so the newest item
		// numbers come first within the account.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, RecebItems.FK()
				.id().NUMBERCONTA()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, RecebItems.FK()
				.id().ITEMCONTA()));
		response.setHandleRESTActions(true, false, false, false);
		   
		   // Only the raw count is used. The result is true for one or more matching rows and
		   // false for zero.
		   boolean result = response.getRawDataCount(context) > 0;

		return result;
	}

	/**
	 * Builds "code-subcode description" from the account holder's postal record. It returns an
	 * empty string when there is no account, an account of -1, or no matching row.
	 */
	public String getRetificarRecebimentoCodPostal() throws DataSetException {
		String result = "";
		
		// -1 is treated the same as no account, as it is in the other three summary getters.
		if (globalNumberConta != null && globalNumberConta.longValue() != -1) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes
					.getDataSetInstance()
					.query()
					.addField("numberConta")
					.addField(Contascorrentes.FK().individuo()
							.tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL())
					.addField(Contascorrentes.FK().individuo()
							.tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD())
					.addField(Contascorrentes.FK().individuo()
							.tablePostaisByIndividuoCodPostalFk().DESCPOSTAL())
					.equals("numberConta", globalNumberConta.toString())
					.singleValue();

			// Guards only the account row. The individual and postal links are dereferenced below
			// without their own null checks.
			if (contascorrentes != null) {
				Long codePostal = contascorrentes.getIndividuo()
						.getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
				Long subCodePostal = contascorrentes.getIndividuo()
						.getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
				String complementoCodePostal = contascorrentes.getIndividuo()
						.getTablePostaisByIndividuoCodPostalFk().getDescPostal();

				// The Long parts are concatenated as plain numbers, without padding. For example,
				// 1000, 5 and "X" give "1000-5 X". A null part prints as "null".
				result = codePostal + "-" + subCodePostal + " " + complementoCodePostal;
			}
		}

		return result;
	}

	/**
	 * Returns the holder's address. Unlike the postal-code getter, it returns null rather than an
	 * empty string when there is no account or no row.
	 */
	public String getRetificarRecebimentoMorada() throws DataSetException {
		
		if (globalNumberConta != null && globalNumberConta.longValue() != -1) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes
					.getDataSetInstance().query().addField("numberConta")
					.addField(Contascorrentes.FK().individuo().NAMECOMPLETO())
					.addField(Contascorrentes.FK().individuo().DESCMORADA())
					.equals("numberConta", globalNumberConta.toString())
					.singleValue();

			// This query selects the full name and address fields, and the address is read from
			// the same individual.
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getDescMorada();
		} else {
			return null;
		}

	}

	/**
	 * Returns the holder's taxpayer number, or null when the account is missing, is -1 or has no
	 * row.
	 */
	public String getRetificarRecebimentoNIF() throws DataSetException {
		
		if (globalNumberConta != null && globalNumberConta.longValue() != -1) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes
					.getDataSetInstance().query().addField("numberConta")
					.addField(Contascorrentes.FK().individuo().NAMECOMPLETO())
					.addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE())
					.equals("numberConta", globalNumberConta.toString())
					.singleValue();

			// This query selects the full name and taxpayer number fields while returning the
			// taxpayer number.
			return contascorrentes == null ? null : contascorrentes.getIndividuo().getNumberContribuinte();
		} else {
			return null;
		}
	}

	/**
	 * Returns the holder's full name, or null when the account is missing or is -1. A missing row
	 * is not guarded here, so a null query result would fail on getIndividuo.
	 */
	public String getRetificarRecebimentoNome() throws DataSetException,
			ConfigurationException {
		
		if (globalNumberConta != null && globalNumberConta.longValue() != -1) {
			Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes
					.getDataSetInstance().query().addField("numberConta")
					.addField(Contascorrentes.FK().individuo().NAMECOMPLETO())
					.equals("numberConta", globalNumberConta.toString())
					.singleValue();

			return contascorrentes.getIndividuo().getNameCompleto();
		} else {
			return null;
		}

	}

	/**
	 * True only when the configured JustifAnulacao character equals 'S'. Any other character gives
	 * false.
	 */
	public boolean getSolicitarJustificacaoAlteracaoCamposItensCC()
			throws DataSetException {
		return getConfigCxa().getJustifAnulacao().compareTo(Character.valueOf('S')) == 0;
	}

	/**
	 * Triggered by submitting the process form. It returns the running process result only when
	 * binding produced no parameter errors; otherwise it returns null and no process is started.
	 */
	@OnAJAXSubmit("retificarRecebimentoWizardProcess")
	public ServerProcessResult startProcess() throws DataSetException {

		if (!parameterErrors.hasErrors())
			return ServerProcessResult.getRunningInstance(this);
		return null;
	}
	
	/**
	 * Pre-check that returns true only when three rule steps all pass inside one transaction.
	 * First the record's date is found, then its item list parses into at least one number, and
	 * finally obterCalculosJurosMoraItem returns zero for those items at that date. Any failed
	 * step returns false before the commit is reached.
	 */
	@OnAJAX("validarDadosRecebimentoProcessIAJAX")
	public boolean validarDadosRecebimentoProcessI()
			throws DataSetException {
		
		

		if (CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
			return false;
		}else{
			
			JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(
					alratro.getCXA()
					.getRecebimentosDataSet());

		    response.setHandleRESTActions(true, true, true, true, null);
		    
		    // data carries the formatted record date from the first step to the third. itensConta
		    // carries the parsed item numbers from the second step to the third.
		    boolean resultado = false; 
		    String data = "";
		    List<Long> itensConta = new ArrayList<>();

		    
			if(globalNumberConta != null && numberRecebimento != null){

				StringBuilder mensagemErro = new StringBuilder();

				
				try {
					
					// Start transaction
				    ALRATROFactory.openTransaction(null);
				    // openTransaction's return value is not kept here; the commit below runs
				    // whenever all three steps pass.
				    alratro.getSession().beginTransaction();

				    try {
				    	
				        // A successful result with a null Timestamp counts as a failure, just like
				        // an unsuccessful result.
				        RuleResult<Timestamp> result = CXARules.getInstance(alratro).obterDataRecebimento(globalNumberConta, numberRecebimento);
				        
				        if (result.isSuccess() && result.getResult() != null) {
				        	
				        	Timestamp dataRecebimento = result.getResult();
				        	
							// Converter Timestamp para String no formato desejado
							String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(dataRecebimento);
							
				        	// The date is kept as a "yyyy-MM-dd" string, which drops the time of
				        	// day. Date.valueOf later parses it back in the third step.
				        	data = formattedDate;
				        	
				        } else {
				        	
				   			// Returns false immediately, so the later steps never run without a
				   			// date.
				   			mensagemErro.append((String) messages.get("ErroObterDataRecebimento"));
				   			
						     return false;
				        	
				        }
				  
				    } catch (Exception e) {
				        // The exception is printed and the method answers false. The transaction
				        // is neither committed nor rolled back on this path.
				        e.printStackTrace();
	
		   				mensagemErro.append((String) messages.get("ErroObterDataRecebimento")).append(e.getMessage());
				     
				        return false;

				    }

				    try {
					    
				    String itemContaLista; 

				        // The rule returns the item numbers as a single comma-separated string.
				        RuleResult<String> result = CXARules.getInstance(alratro).obterListaItensContaAssociadosRecebimento(globalNumberConta, numberRecebimento);
				        
				        if (result.isSuccess() && result.getResult() != null) {
				        	
				        	itemContaLista = result.getResult().toString();
				        	
				        	// An empty list is a failure, so the interest step never runs without
				        	// items.
				        	if (itemContaLista == null || itemContaLista.isEmpty()) {
				        		
				        		mensagemErro.append((String) messages.get("ErroObterListaItensConta"));
				     
				        		return false;
				        	}

				            // Divide a lista de números da string e converte para Long
						    String[] itemContaArray = itemContaLista.split(",");
						    
						    // Each piece is trimmed before parsing. For example, "12, 15" gives 12
						    // and 15, while "12,,15" produces an empty piece whose parse fails and
						    // makes the method return false.
						    for (String item : itemContaArray) {
						    	
						        try {
						            // Parsed numbers are appended in the order they appear in the
						            // string.
						            itensConta.add(Long.parseLong(item.trim())); // Converte cada número e adiciona à lista
						        } catch (NumberFormatException e ) {
						        	e.printStackTrace();
						        	
				   				    mensagemErro.append((String) messages.get("ErroObterItemConta")).append(item);
				     
						            return false;
						        }
						    }
				        	
				            // If the rule result is unsuccessful or null, this step leaves
				            // resultado false but does not return, so the interest step still
				            // runs.
				            if (!itensConta.isEmpty()){
				            	
				            	resultado = true;
				            }
				        	
				        	
				        }

				    } catch (Exception e) {
				    	
				        e.printStackTrace();
				        mensagemErro.append((String) messages.get("ErroObterListaItensConta")).append(e.getMessage());

				        return false;
				    }
				    
				//Chamar a regra para verificar o juros
				    try {
				    	
				    	
					    // Date.valueOf needs the "yyyy-MM-dd" text set in the first step. Reaching
					    // this line means that step succeeded, so data is never empty here.
					    RuleResult<Long> result = CXARules.getInstance(alratro).obterCalculosJurosMoraItem(globalNumberConta, numberRecebimento, itensConta, Date.valueOf(data)	);

				        
				        if (result.isSuccess()) {

				        	// Any non-zero amount, such as 37, makes the pre-check answer false.
				        	// Only exactly 0 lets it pass.
				        	if (result.getResult() != 0l) {
				        		
				        		resultado = false;
				        		
				        		mensagemErro.append((String) messages.get("confirmarRetificacaoRecebimento"));
				     
				        		return false;
				        	} 
				        	
				        	// This overrides the list step's outcome. When the interest rule
				        	// succeeds with 0, the answer is true; when the interest rule is
				        	// unsuccessful, resultado keeps its earlier value.
				        	resultado = true;
				            
				        }
				    } catch (Exception e) {
				    	
				        e.printStackTrace();
				        mensagemErro.append((String) messages.get("ErroCalcularJurosMora")).append(e.getMessage());
		     
				        return false;
				    }
				    
					
					// Reached only when no step returned early.
					alratro.getSession().getTransaction().commit();
					
				} catch (Exception e) {
					e.printStackTrace();
	   				mensagemErro.append((String) messages.get("ErroDesconhecido")).append(e.getMessage());
				     
				    return false;
				}
				
				if(!mensagemErro.toString().isEmpty()){

					mensagemErro.append( (String) messages.get("mensagemErro") + mensagemErro.toString()); 
				}

			}
				
			// Also returns false when both keys are present but no step set resultado to true.
			return resultado; 
		}
		
	}
	
	/**
	 * Returns the document number from obterAssociacaoComNotaCredito. It returns an empty string
	 * when there is no association, and null when a key is missing, the rule fails or an exception
	 * is thrown.
	 */
	@OnAJAX("validarDadosRecebimentoProcessIIAJAX")
	public String validarDadosRecebimentoProcessII()
			throws DataSetException {
		
		if (CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
			return null;
		}else{
			
			JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(
					alratro.getCXA()
					.getRecebimentosDataSet());

		    response.setHandleRESTActions(true, true, true, true, null);
		    
		    String resultado = ""; 
		    
			if(globalNumberConta != null && numberRecebimento != null){

				StringBuilder mensagemErro = new StringBuilder();

			    
				try {
					
				    ALRATROFactory.openTransaction(null); // Start transaction
				    alratro.getSession().beginTransaction();

				    try {
				    	
				        // The rule result is read inside its own transaction, which is committed
				        // only on success.
				        RuleResult<String> result = CXARules.getInstance(alratro).obterAssociacaoComNotaCredito(globalNumberConta, numberRecebimento);
				        
				        if (result.isSuccess()) {
				        	
				        	String numeroDoc = result.getResult();
				        	
				        	// Both branches end with resultado equal to numeroDoc. The empty case
				        	// simply makes the "no association" outcome explicit.
				        	if (numeroDoc.isEmpty()) {
				        		
				        		resultado = "";
				        		
				        	}else {
				        		
				        		resultado = numeroDoc;
				        	}
				        }else {
  
							// On an unsuccessful result, the method returns null before the
							// commit.
							mensagemErro.append((String) messages.get("ErroObterAssociacaoRecebimento")).append(result.getException().getMessage());
			     
				        	return null;
				        }
				       
				    } catch (Exception e) {
				        e.printStackTrace();

		   				mensagemErro.append((String) messages.get("ErroObterAssociacaoRecebimento")).append(e.getMessage());
				     
				        return null;

				    }
					// Commit follows a successful lookup, whether or not a document number was
					// found.
					alratro.getSession().getTransaction().commit();
					
				} catch (Exception e) {
					e.printStackTrace();
	   				mensagemErro.append((String) messages.get("ErroDesconhecido")).append(e.getMessage());
				     
				    return null;
				}
				
				if(!mensagemErro.toString().isEmpty()){

					mensagemErro.append( (String) messages.get("mensagemErro") + mensagemErro.toString()); 
				}

			}
				
			return resultado; 
		}
		
	}
	
	/**
	 * Returns true when obterItensAssociadosAoRecebimento succeeds with a non-null result. It
	 * returns false on missing keys, an unsuccessful or null result, or any exception.
	 */
	@OnAJAX("validarDadosRecebimentoProcessIIIAJAX")
	public boolean validarDadosRecebimentoProcessIII()
			throws DataSetException {
		
		//Verifica se o recebimento tem itens associados
		
		if (CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
			return false;
		}else{
			
			JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(
					alratro.getCXA()
					.getRecebimentosDataSet());

		    response.setHandleRESTActions(true, true, true, true, null);
		    
		    boolean resultado = false;
		    
			if(globalNumberConta != null && numberRecebimento != null){

				StringBuilder mensagemErro = new StringBuilder();

			    
				try {
					
			         ALRATROFactory.openTransaction(null);
			    	 alratro.getSession().beginTransaction();

				    try {
				    	
				        // The rule's String result is used only as a presence test; its content
				        // does not change the answer.
				        RuleResult<String> result = CXARules.getInstance(alratro).obterItensAssociadosAoRecebimento(globalNumberConta, numberRecebimento);
				        
				        if (result.isSuccess() && result.getResult() != null) {
				        	
				        	resultado = true;

				        }else {
				        	
				        	resultado = false;
				        	
				        	new BusinessException((String) messages.get("ErroObterAssociacaoRecebimentoI") + 
				        			(String) result.getResult()  + (String) messages.get("ErroObterAssociacaoRecebimentoII"));

				        	return false;
				        }
				       
				    } catch (Exception e) {
				        e.printStackTrace();

		   				mensagemErro.append((String) messages.get("ErroObterAssociacaoRecebimento")).append(e.getMessage());
				     
				        return false;

				    }
					// Commit happens only after the positive case, because every other path
					// returns before this line.
					alratro.getSession().getTransaction().commit();
					
				} catch (Exception e) {
					e.printStackTrace();
	   				mensagemErro.append((String) messages.get("ErroDesconhecido")).append(e.getMessage());
				     
				    return false;
				}
				
				if(!mensagemErro.toString().isEmpty()){

					mensagemErro.append( (String) messages.get("mensagemErro") + mensagemErro.toString()); 
				
				}

			}
				
			return resultado; 
		}

	
	}
	
	/**
	 * Collects flags for the page in one JSONResponse: erroTipoPagamentoV, erroTipoPagamentoVI,
	 * opcaoAnular and recebimentoTemItemAssociado, along with errorTitle and errorMsg texts. Any
	 * exception is caught and its message is placed in errorMsg under the titleMessageBox title,
	 * so the response is always returned.
	 */
	@OnAJAX("validarDadosRecebimentoProcessIVAJAX")
	public JSONResponse validarDadosRecebimentoProcessIV(){
		
		//Verifica se o recebimento está associado a um item,
		// e se foi assinalada a opção de anular
		JSONResponse response = new JSONResponse(true);

		try {
			  // All three flags start false and are set only by the matching branch below.
			  boolean erroTipoPagamentoV = false, erroTipoPagamentoVI = false , selecionouOpcaoAnular = false;

              // Runs the item-count grid query before anything else. It answers false when a key
              // is missing or the account is -1.
              boolean recebimentoTemItemAssociado = getItensAssociadosRecebimentos();

              
              // Without both keys, no record is read, and the flags go out with their defaults.
              if (!CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
					
					// The record must exist. A null singleValue result would fail on
					// getTableTippag and end up in the catch block.
					Recebimentos recebimento = (Recebimentos) Recebimentos.getDataSetInstance().query()
							.equals(Recebimentos.FK().id().NUMBERCONTA(), globalNumberConta.toString())
							.equals(Recebimentos.FK().id().NUMBERRECEBIMENTO(), numberRecebimento.toString())
							.singleValue();
					

					// Each payment-type branch that matches writes an errorTitle and errorMsg pair
					// for that type.
					if(recebimento.getTableTippag().equals(5)){
						
						erroTipoPagamentoV = true;
						response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
						response.addItem("errorMsg",
								messages.get("ErroObterTipoPagamentoV"));
						
					}else if(recebimento.getTableTippag().equals(6)){
	
						erroTipoPagamentoVI = true;

						response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
						response.addItem("errorMsg",
								messages.get("ErroObterTipoPagamentoVI"));
						
					}else if((recebimento.getTableTippag().equals(5L) || recebimento.getTableTippag().equals(6L)) && recebimentoTemItemAssociado ){
						
						recebimentoTemItemAssociado = true;
					}
					
					// Compares with "S", the value execute() produces, rather than the raw "on".
					if ("S".equalsIgnoreCase(opcaoAnular)){
			            
						// Either way, an errorTitle and errorMsg pair about the void option is
						// added after any payment-type pair.
						selecionouOpcaoAnular = true;

						response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
						response.addItem("errorMsg",
								messages.get("mensagemOpcaoAnularSelecionada"));
						
						
					}else{
						

						response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
						response.addItem("errorMsg",
								messages.get("mensagemOpcaoAnularNaoSelecionada"));
					}
					
			    }
              
              // The four flags are added on every non-exception path, including when a key is
              // missing.
              response.addItem("erroTipoPagamentoV",erroTipoPagamentoV);
  			  response.addItem("erroTipoPagamentoVI",erroTipoPagamentoVI);
  			  response.addItem("opcaoAnular",selecionouOpcaoAnular);
  			  response.addItem("recebimentoTemItemAssociado", recebimentoTemItemAssociado);
              
		}catch (Exception e){
			// On the exception path the four flags are not added; only the title and the exception
			// message are.
			e.printStackTrace();
			
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg",
					e.getMessage());		
		}
		
		return response;
	}

	/**
	 * Returns the record's date as "yyyy-MM-dd". It returns null when a key is missing, and an
	 * empty string when the rule fails, returns no date, or throws.
	 */
	@OnAJAX("validarDataRecebimentoAJAX")
	public String validarDataRecebimento()
			throws DataSetException {
		
		if (CommonUtils.anyNull(globalNumberConta, numberRecebimento)) {
			return null;
		}else{
			
			JSONResponseDataSetGrid<Recebimentos> response = new JSONResponseDataSetGrid<Recebimentos>(
					alratro.getCXA()
					.getRecebimentosDataSet());

		    response.setHandleRESTActions(true, true, true, true, null);
		    
		    String data = "";
		    
			if (globalNumberConta != null && numberRecebimento != null){

			    
				try {
								
					  ALRATROFactory.openTransaction(null); // Start transaction
				      alratro.getSession().beginTransaction();

				        // The date lookup is the same rule call as in the first step of
				        // validarDadosRecebimentoProcessI.
				        RuleResult<Timestamp> result = CXARules.getInstance(alratro).obterDataRecebimento(globalNumberConta, numberRecebimento);
				        
				        if (result.isSuccess() && result.getResult() != null) {
				        	
				        	Timestamp dataRecebimento = result.getResult();
				        	
							// Converter Timestamp para String no formato desejado
							String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(dataRecebimento);
							
				        	data = formattedDate;
				        	
				        } 

					// The commit also runs when no date was found, because only an exception skips
					// it.
					alratro.getSession().getTransaction().commit();
					
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		    // An exception is printed and swallowed, so the caller sees an empty string rather
		    // than an error.
		    return data;
		}
	}

}
