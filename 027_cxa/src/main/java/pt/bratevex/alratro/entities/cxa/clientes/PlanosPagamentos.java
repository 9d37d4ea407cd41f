/*
 * Backs the stage for a current account's phased payment plans. It has AJAX endpoints that list
 * plans, instalments, items and receipts as JSON grids, that decide which plan actions apply, and
 * that run the update, authorize, reject and delete actions and MB reference creation. The account
 * comes from the inherited globalNumberConta, and the plan and instalment ids come from request
 * parameters. Update, authorize, reject and reference creation go through a lazily created
 * CXARules; delete runs HQL directly. Each of these opens or joins a transaction and commits it
 * only if no transaction was active before the call.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

@Callback
@StageDefinition(name = "Planos Pagamento Faseado", service="CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Planos Pagamento Faseado")
@View(target = "cxa/clientes/PlanosPagamentos.jsp")
public class PlanosPagamentos extends AbstractALRATROStage {

	/**
	 * Compared with the account's state code in getIsCurrentAccountOpen; only this code makes the
	 * account count as open.
	 */
	private static final Character ABERTA = 'A';
	/**
	 * Passed as the last argument to the update and reject rule calls.
	 */
	private static final String COMMIT = "S";

	@ParameterBean(linkToForm = "detalhePlanoPagamentoForm")
	protected PlanoPagto beanParameter;
	
	/**
	 * Created on first use by getCxaRules and then reused for the rest of this stage's life.
	 */
	protected CXARules cxaRules = null;
	
	/**
	 * Plan id from the request, used by every action and by the instalment, reference and
	 * validation queries.
	 */
	@Parameter
	protected Long planoPagamentoID;
	
	/**
	 * Instalment id; it selects the items and receipts of one instalment.
	 */
	@Parameter
	protected Long planoPagamentoPrestacaoID;
	
	/**
	 * Only "S", in any letter case, turns on reassignment in criarReferenciaMB; any other value,
	 * null included, means no reassignment.
	 */
	@Parameter(preventSQLInjection = true)
	protected String reatribuirReferenciaMB;

	@Inject
	protected IRulesManager rulesManager;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Last account loaded by getContaCorrente; its number is compared with globalNumberConta to
	 * decide whether to reload.
	 */
	Contascorrentes contaCorrenteCache = null;
	private Contascorrentes contaCorrente;
	
	/**
	 * Asks the rules to update the plan for the current account and returns true only when the
	 * rule succeeds. A null account number makes longValue throw, which lands in the catch and
	 * yields false.
	 */
	@OnAJAX("atualizarPlanoPagamentoAJAX")
	public boolean atualizarPlanoPagamento() {
		boolean resultado = false;

		try {
			// True means an enclosing transaction already exists, so commit and rollback below are
			// left to its owner.
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Long numConta = this.globalNumberConta;
			RuleResult<Boolean> result = getCxaRules().atualizarPlanoPagamento(numConta.longValue(), this.planoPagamentoID, COMMIT);
			// A failed rule rolls back only a transaction begun here; a nested one stays open for
			// the caller to decide.
			if (!result.isSuccess() && !wasActive)
				ALRATROFactory.getSession(null).getTransaction().rollback();
			
			if(result.isSuccess()) {
				if (!wasActive)
						ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultado = true;
			} 
		} catch (Exception e) {
			// The catch rolls back whenever a session exists, including when the transaction was
			// active before the call, and then reports false.
			if(alratro.getSession() != null)
				alratro.getSession().getTransaction().rollback();
		}
		
		return resultado;
	}

	/**
	 * Same transaction handling as atualizarPlanoPagamento, but calls the authorization rule,
	 * which takes no commit flag.
	 */
	@OnAJAX("autorizarPlanoPagamentoAJAX")
	public boolean autorizarPlanoPagamento() {
		
		boolean resultado = false;
		
		try {
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Long numConta = this.globalNumberConta;
			RuleResult<Boolean> result = getCxaRules().autorizarPlanoPagamento(numConta.longValue(), this.planoPagamentoID);
			if (!result.isSuccess() && !wasActive)
				ALRATROFactory.getSession(null).getTransaction().rollback();
			
			if(result.isSuccess()) {
				if (!wasActive)
						ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultado = true;
			} 
		} catch (Exception e) {
			if(alratro.getSession() != null)
				alratro.getSession().getTransaction().rollback();
		}
		
		return resultado;
	}

	/**
	 * Generates MB references for the plan's instalments and returns the reference taken from the
	 * first returned line. Unlike the boolean actions, exceptions propagate to the caller after
	 * the rollback in the catch.
	 */
	@OnAJAX("criarReferenciaMBAJAX")
	public String criarReferenciaMB() throws MissingContextException, TooManyContextParamsException, RuleGroupException, ConfigurationException {
		
		try {
			
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			// Without an account nothing is generated: a transaction begun here is undone and null
			// is returned.
			if(globalNumberConta == null) {
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().rollback();
				return null;
			}
			
			// The rules receive the text "true" or "false"; for example "s" becomes "true" and
			// null becomes "false".
			boolean reatribuir = "S".equalsIgnoreCase(this.reatribuirReferenciaMB);
			
			RuleResult<List<String>> result = getCxaRules().criaReferenciasMBPrestacoesFaseado(this.globalNumberConta, this.planoPagamentoID, null, String.valueOf(reatribuir));
	
			// A failed result aborts with the localized error message plus the result, and the
			// catch below rolls back and rethrows.
			if(!result.isSuccess()) {
				//Acrescentar msg de erro
				throw new RuleGroupException(this.messages.get("mensagemErro") + " <br/><br/> " + result.getResult());
			}
			
			// The commit happens before parsing, so the references persist even when the first
			// line has an unexpected shape.
			if (!wasActive)
				ALRATROFactory.getSession(null).getTransaction().commit();

			List<String> referenciasBrutas = result.getResult();
			
			if(referenciasBrutas == null || referenciasBrutas.isEmpty()) 
				return "Não foram geradas referências MB."; 
			
			// Only the first line is used. For "A-12345-B" the hyphens are at 1 and 7, so
			// substring(2, 7) returns "12345".
			String primeiraLinha = referenciasBrutas.get(0);
			
			int primeiroHifen = primeiraLinha.indexOf("-");
			int segundoHifen  = primeiraLinha.indexOf("-", primeiroHifen + 1);
				
			// With fewer than two hyphens, as in "ABC" or "A-B", the whole first line is returned.
			if(primeiroHifen == -1 || segundoHifen == -1 || segundoHifen <= primeiroHifen)
				return primeiraLinha;
			
			String referenciaExtraida = primeiraLinha.substring(primeiroHifen + 1, segundoHifen);
			
			return referenciaExtraida;
		
		} catch (Exception e) {
			// Rolls back only while the transaction is still active, so one already committed
			// above is left alone.
			if (alratro.getSession() != null && alratro.getSession().getTransaction().isActive())
				alratro.getSession().getTransaction().rollback();
			throw e;
		}	
	}

	/**
	 * Deletes the plan only if it belongs to the current account. It returns true only when this
	 * method began and committed the transaction itself. With a transaction already active, the
	 * delete joins it, nothing is committed here, and false is returned even when the delete ran.
	 */
	@OnAJAX("eliminarPlanoPagamentoAJAX")
	public boolean eliminarPlanoPagamento()  {
		boolean resultado = false;
		
		// Checks the transaction on the alratro session directly, not through ALRATROFactory as
		// the other actions do.
		Boolean wasActive = alratro.getSession().getTransaction().isActive();
		
		try {
			
			if (!wasActive)
				alratro.getSession().beginTransaction();
		
			StringBuffer hqlQuery = new StringBuffer();
			
			// The HQL target is the entity's simple class name, so it follows any rename of
			// PlanoPagto.
			hqlQuery.append("DELETE FROM " + PlanoPagto.class.getSimpleName() + " p");
			hqlQuery.append(" WHERE id = " + this.planoPagamentoID);
			// Because of the account condition, a plan id of another account deletes no rows; the
			// executeUpdate count is not checked, so this still reports true.
			hqlQuery.append(	   " AND " + PlanoPagto.FK().contascorrentes().NUMBERCONTA() + " = " + this.globalNumberConta );
			
			alratro.getSession().createQuery(hqlQuery.toString()).executeUpdate();
			
			if (!wasActive) {
				alratro.getSession().getTransaction().commit();
				resultado  = true;
			}
	
		} catch (Exception e) {
			// Failures are swallowed here and the method returns false.
			if (!wasActive)
				alratro.getSession().getTransaction().rollback();
		}
		
		return resultado;
	}
	
	/**
	 * Returns null when there is no account or its number is -1. Otherwise it reuses the cached
	 * account unless the number changed. Being synchronized stops two calls on the same stage from
	 * replacing the cache at once.
	 */
	public synchronized Contascorrentes getContaCorrente() {
		
		if (this.globalNumberConta != null && this.globalNumberConta.longValue() != -1) {
			if (contaCorrenteCache == null || !contaCorrenteCache.getNumberConta().equals(this.globalNumberConta)) {
				contaCorrenteCache = Contascorrentes.getInstance(globalNumberConta);
			}			
			return contaCorrenteCache;
		} else {
			return null;
		}
	}
	
	/**
	 * If rulesManager throws, the field stays null and the next call tries again.
	 */
	public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		
		if (this.cxaRules == null)
			this.cxaRules = rulesManager.getRuleGroupInstance(CXARules.class, this.getAlratro());
		
		return this.cxaRules;
	}
	
	/**
	 * Depends on getContaCorrente, so it needs an account number that is set and not -1. The
	 * validators call it only after checking that the number is not null.
	 */
	public Boolean getIsCurrentAccountOpen() {
		return (getContaCorrente().getCodeEstado() == ABERTA);
	}
	
	/**
	 * Lists every plan of the current account as a grid sorted by plan number, or returns null
	 * when there is no account. The query selects more columns than the grid is given through
	 * setFields.
	 */
	@OnAJAX("planosPagamentosAJAX")
	public IJSONResponse getPlanosPagamentos() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta))
			return null;
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT  ID, NR_CONTA, NR_PLANO, \n");
		// When UTIL_REGISTO is 'CONTA', the name comes from the account-association function;
		// otherwise it is the user's full name, falling back to the raw user code, cut to 200
		// characters.
		sql.append("		UTIL_REGISTO, SUBSTR(DECODE(UTIL_REGISTO, 'CONTA', MANU_CXA.NOME_ASSOC_CONTA(NR_CONTA), \n");
		sql.append("                            NVL(CALC.DEVOLVE_FULLNAME(UTIL_REGISTO), UTIL_REGISTO)), 1, 200) NM_UTIL_REGISTO, \n");
		sql.append("		ESTADO, SUBSTR(MANU_CXA.DEVOLVE_DS_ESTADO_PPAGTO(ESTADO), 1, 200) DS_ESTADO, \n");
		sql.append("		TO_CHAR(DT_REGISTO, 'DD-MM-YYYY') DT_REGISTO, DT_ACTIVO, DT_INCUMPRIMENTO, DT_CONCLUIDO, \n"); 
		sql.append("		DT_EXPIRADO, DT_SUBSTITUIDO, \n");
		sql.append("		TO_CHAR(MANU_CXA.DEVOLVE_DT_ESTADO_PPAGTO(ESTADO, \n"); 
		sql.append("				DT_REGISTO, DT_ACTIVO, DT_INCUMPRIMENTO, DT_CONCLUIDO, \n"); 
		sql.append("				DT_REJEITADO, DT_CANCELADO, DT_EXPIRADO, DT_SUBSTITUIDO), 'DD-MM-YYYY') DT_ESTADO, \n");
		sql.append("	   TO_CHAR(DT_AUTORIZACAO, 'DD-MM-YYYY') DT_AUTORIZACAO, UTIL_AUTORIZACAO, SUBSTR(NVL(CALC.DEVOLVE_FULLNAME(UTIL_AUTORIZACAO), UTIL_AUTORIZACAO), 1, 250) DS_UTIL_AUTORIZACAO, \n");
		sql.append("		DT_REJEITADO, UTIL_REJEITADO, SUBSTR(NVL(CALC.DEVOLVE_FULLNAME(UTIL_REJEITADO), UTIL_REJEITADO), 1, 250) DS_UTIL_REJEITADO, \n");
		sql.append("TO_CHAR(DT_CANCELADO, 'DD-MM-YYYY') DT_CANCELADO , UTIL_CANCELADO, SUBSTR(NVL(CALC.DEVOLVE_FULLNAME(UTIL_CANCELADO), UTIL_CANCELADO), 1, 250) DS_UTIL_CANCELADO, \n");
		// DATA is DT_REJEITADO when ESTADO is 4 and DT_AUTORIZACAO otherwise.
		sql.append("		DECODE(ESTADO, 4, DT_REJEITADO, DT_AUTORIZACAO) DATA, \n");
		sql.append("		MANU_CXA.DEVOLVE_DT_EXPIRACAO_PPAGTO(ESTADO, DT_INCUMPRIMENTO) DT_EXPIRACAO, \n");
		sql.append("		NR_PRESTACOES, \n");
		sql.append("		VL_TOTAL, CD_MOEDA, SUBSTR(MANU_CXA.DESC_MOEDA_CONV_REF(VL_TOTAL, CD_MOEDA), 1, 200) DS_TOTAL, \n");
		sql.append("		PERC_DESCONTO, PERC_DESCONTO ||' %' DS_PERC_DESCONTO, \n");
		sql.append("		MOTIVO_DESCONTO, SUBSTR(MANU_CXA.DEVOLVE_DS_TBMOTIVO_CRD(MOTIVO_DESCONTO), 1, 200) DS_MOTIVO_DESCONTO, \n");
		sql.append("		NR_PREST_PPAGTO_INCUMP, OBSERVACOES \n");
		sql.append("FROM   PLANO_PAGTO \n");
		sql.append("WHERE  NR_CONTA = "+ this.globalNumberConta + " \n");
		
		// Oracle dialect is required because the query uses DECODE, NVL, SUBSTR and TO_CHAR.
		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "ID", "DS_UTIL_CANCELADO", "DT_CANCELADO", "DT_EXPIRADO", "NR_PREST_PPAGTO_INCUMP", "NR_PLANO", "DT_REGISTO", "DT_AUTORIZACAO", 
							"DS_UTIL_AUTORIZACAO", "DS_ESTADO", "DT_ESTADO", "NR_PRESTACOES", "DS_TOTAL", "DS_PERC_DESCONTO", "DS_MOTIVO_DESCONTO" };
		
		response.sortBy("NR_PLANO", SortMode.ASCENDING);
		response.setFields(fields);
		
		return response;
	}
	
	/**
	 * Lists the items of one instalment, joined with the account item view for their descriptions.
	 * The account is bound to the "?" through the list given to SQLDataSet, while the instalment
	 * id is written into the text.
	 */
	@OnAJAX("planosPagamentosItensAssociadosAJAX")
	public IJSONResponse getPlanosPagamentosItensAssociados() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta))
			return null;
		
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT PI.ID, PI.ID_PLANO_PAGTO, PI.ID_PPAGTO_PREST, \n");
		sql.append(" PI.NR_CONTA, PI.ITEM_CONTA, I.DS_ITEM, \n");
		sql.append("        PI.VALOR, PI.CD_MOEDA, \n");
		sql.append("        SUBSTR(MANU_CXA.DESC_MOEDA_CONV_REF(PI.VALOR, PI.CD_MOEDA), 1, 200) DS_VALOR, \n");
		sql.append("        SUBSTR(MANU_CXA.DESC_MOEDA_REF(I.TOTAL_REF), 1, 200) DS_VL_ITEM, \n");
		// The amount paid per item is computed in the database for each row from instalment,
		// account and item.
		sql.append("        SUBSTR(MANU_CXA.DESC_MOEDA_REF(MANU_CXA.VALOR_PAGO_PPAGTO_PREST_ITEM(PI.ID_PPAGTO_PREST, PI.NR_CONTA, PI.ITEM_CONTA)), 1, 200) DS_VL_PAGO \n");
		sql.append("FROM   PLANO_PAGTO_ITEM PI, VWITEMSCC I \n");
		sql.append("WHERE  PI.NR_CONTA        = I.NR_CONTA  \n");
		sql.append("AND    PI.ITEM_CONTA      = I.ITEM_CONTA  \n");
		sql.append("AND    PI.ID_PPAGTO_PREST = " + this.planoPagamentoPrestacaoID + "  \n");
		sql.append("AND    PI.NR_CONTA        = ?  \n");
		
		
		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE, java.util.Arrays.<Object>asList(this.globalNumberConta));
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "ID", "ID_PPAGTO_PREST", "ITEM_CONTA", "DS_ITEM", "VALOR" , "DS_VL_ITEM", "DS_VL_PAGO" };
		
		response.sortBy("ITEM_CONTA", SortMode.ASCENDING);
		response.setFields(fields);
		
		return response;
	}
	
	/**
	 * Lists a plan's instalments in number order. The subquery limits them to plans of the current
	 * account, so a plan id from another account gives an empty grid.
	 */
	@OnAJAX("planosPagamentosPrestacoesAJAX")
	public IJSONResponse getPlanosPagamentosPrestacoes() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta))
			return null;
		
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ID, ID_PLANO_PAGTO, NR_PRESTACAO, \n");
		sql.append("       VL_PRESTACAO, CD_MOEDA, SUBSTR(MANU_CXA.DESC_MOEDA_CONV_REF(VL_PRESTACAO, CD_MOEDA), 1, 200) DS_VL_PRESTACAO, \n");
		sql.append("       TO_CHAR(DT_VENCIMENTO, 'DD-MM-YYYY') DT_VENCIMENTO, LIQUIDADA,  TO_CHAR(DT_PAGAMENTO, 'DD-MM-YYYY') DT_PAGAMENTO, \n");
		// Each instalment's MB reference is computed per row by a database function.
		sql.append("       CALC_REFERENCIASMB.REFERENCIAMB_PREST_PPAGTO(ID, 'S') REF_MB \n");
		sql.append("FROM   VWPLANO_PAGTO_PREST \n");
		sql.append("WHERE  ID_PLANO_PAGTO = " + this.planoPagamentoID + " \n");
		sql.append("AND    ID_PLANO_PAGTO IN (SELECT ID FROM PLANO_PAGTO WHERE NR_CONTA = ?) \n");
		sql.append("ORDER BY NR_PRESTACAO\n");

		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE, java.util.Arrays.<Object>asList(this.globalNumberConta));
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "ID", "ID_PPAGTO_PREST", "ID_PLANO_PAGTO", "NR_PRESTACAO", 
							"DS_VL_PRESTACAO", "DT_VENCIMENTO", "REF_MB", "LIQUIDADA", "DT_PAGAMENTO" };
		
		response.sortBy("NR_PRESTACAO", SortMode.ASCENDING);
		response.setFields(fields);
		
		return response;
	}

	/**
	 * Lists the receipts allocated to one instalment, joining receipts and items on account
	 * number, item and receipt number.
	 */
	@OnAJAX("recebimentosPrestacoesAJAX")
	public IJSONResponse getRecebimentosPrestacoesAJAX() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta))
			return null;
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT P.ITEM_CONTA, I.DS_ITEM, MANU_CXA.DESC_MOEDA_CONV_REF(P.VL_ASSOCIADO, P.CD_MOEDA) VL_ASSOCIADO, \n");
		sql.append("	   R.NR_RECEBIMENTO, MANU_CXA.DESC_MOEDA_REF(R.VL_RECEBIDO_REF) VL_RECEBIMENTO, TO_CHAR(R.DT_RECEBIMENTO, 'DD-MM-YYYY') AS DT_RECEBIMENTO, R.DS_REFERENCIA \n");
		sql.append("FROM   RECEB_PPAGTO_PREST P, ITEMSCC I, RECEBIMENTOS R \n");
		sql.append("WHERE  P.NR_CONTA        = I.NR_CONTA \n");
		sql.append("  AND    P.ITEM_CONTA      = I.ITEM_CONTA \n");
		sql.append("  AND    P.NR_CONTA        = R.NR_CONTA \n");
		sql.append("  AND    P.NR_RECEBIMENTO  = R.NR_RECEBIMENTO \n");
		sql.append("  AND    P.NR_CONTA        = " + this.globalNumberConta + " \n");
		sql.append("  AND    P.ID_PPAGTO_PREST = " + this.planoPagamentoPrestacaoID + "  \n");

		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = {"NR_RECEBIMENTO", "VL_RECEBIMENTO", "DT_RECEBIMENTO", "DS_REFERENCIA","ITEM_CONTA", "DS_ITEM", "VL_ASSOCIADO"};
		response.sortBy("NR_RECEBIMENTO", SortMode.ASCENDING);
		response.setFields(fields);
		
		return response;
	}
	
	
	
	/**
	 * Passed by getCxaRules to rulesManager when the rule group is created.
	 */
	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * Returns true, and sets the prestacaoTemReferenciaMB flag, when the plan's instalments have a
	 * reference of type 'P' in state 'A' or a reference request of type 'P'. It checks neither the
	 * account nor the plan id for null.
	 */
	@OnAJAX("validarAtribuicaoReferenciaMBAJAX")
	public boolean getValidarAtribuicaoReferenciaMB() throws DataSetException {
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TOTAL\n");
		sql.append("FROM (  \n");
		sql.append("		SELECT COUNT(*)AS TOTAL\n");
		// UNION drops duplicate constant rows, so TOTAL is 0, 1 or 2. For example, three
		// references and no requests give one row and TOTAL 1. The outer WHERE then returns a row
		// only when TOTAL > 0, so the raw count is 0 or 1.
		sql.append("	    	FROM  (SELECT 1\n");
		sql.append("	                FROM REFERENCIAS \n");
		sql.append("	                WHERE  TIPO      = 'P' \n");
		sql.append("	                AND    CD_ESTADO = 'A' \n");
		sql.append("	                AND    ID_PPAGTO_PREST IN (SELECT ID \n");
		sql.append("	                                           FROM   PLANO_PAGTO_PREST \n");
		sql.append("	                                           WHERE  ID_PLANO_PAGTO = " + this.planoPagamentoID +") \n");
		sql.append("	                UNION\n");
		sql.append("	                SELECT 2\n");
		sql.append("	                        FROM   PEDIDO_REFMB \n");
		sql.append("WHERE  TIPO = 'P' \n");
		sql.append("	                         AND    ID_PPAGTO_PREST IN (SELECT ID \n");
		sql.append("	                 					     	FROM   PLANO_PAGTO_PREST \n");
		sql.append("	                 						    WHERE  ID_PLANO_PAGTO = " + this.planoPagamentoID + ")) \n");
		sql.append(") \n");
		sql.append("WHERE TOTAL > 0 \n");
		
		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "TOTAL" };
		
		response.sortBy("TOTAL", SortMode.DESCENDING);
		response.setFields(fields);
		
		boolean result = false;
		// The count comes from the stage's context, and the flag is added only when it is
		// positive.
		result = response.getRawDataCount(context) > 0;
		
		if (result) 
			context.addStageResult("prestacaoTemReferenciaMB", "true");
		
		return result;
	}

	/**
	 * Returns true, and sets visibilidadeAutorizacaoPlanoPagamento, when the account is not open
	 * or no plan with this id has estado 0. It queries the PlanoPagto dataset through filters
	 * instead of raw SQL.
	 */
	@OnAJAX("validarAutorizacaoPlanoPagamentoAJAX")
	public boolean getValidarAutorizacaoPlanoPagamento() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;
		
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(PlanoPagto.getDataSetInstance());
		response.addFields(PlanoPagto.Fields.values());

		response.addFilter(new Filter("estado", FilterType.EQUALS, "0"));
		response.addFilter(new Filter("id", FilterType.EQUALS, this.planoPagamentoID.toString()));
		
		boolean result = false;
		
		// The OR short-circuits: when the account is not open, the count query is not run.
		if(!getIsCurrentAccountOpen() || response.getRawDataCount(context) <=0){
			context.addStageResult("visibilidadeAutorizacaoPlanoPagamento", "true");
			result = true;
		}
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		return result;
	}
	
	/**
	 * Same pattern as getValidarAutorizacaoPlanoPagamento. The estado values 0, 4 and 5 are joined
	 * in an OR filter set, added alongside the id filter.
	 */
	@OnAJAX("validarEliminarPlanoPagamentoAJAX")
	public boolean getValidarEliminarPlanoPagamento() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;
		
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(PlanoPagto.getDataSetInstance());
		response.addFields(PlanoPagto.Fields.values());

		response.addFilterSet(ConditionOperator.OR)
					.addFilter(new Filter("estado", FilterType.EQUALS, "0"))
					.addFilter(new Filter("estado", FilterType.EQUALS, "4"))
					.addFilter(new Filter("estado", FilterType.EQUALS, "5"));

		response.addFilter(new Filter("id", FilterType.EQUALS, this.planoPagamentoID.toString()));
		
		boolean result = false;
		
		if(!getIsCurrentAccountOpen() || response.getRawDataCount(context) <=0){
			context.addStageResult("visibilidadeEliminarPlanoPagamento", "true");
			result = true;
		}
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		return result;
	}
	
	/**
	 * Counts the plan's instalments that still owe money and have no MB reference. It returns
	 * true, and sets temReferenciaMB, if there is at least one.
	 */
	@OnAJAX("validarReferenciaMBExistenteAJAX")
	public boolean getValidarReferenciaMBExistente() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT TOTAL \n");
		sql.append("FROM ( \n");
		sql.append("SELECT COUNT(*) AS TOTAL \n");
		sql.append("FROM   PLANO_PAGTO_PREST \n");
		sql.append("WHERE  ID_PLANO_PAGTO = " + this.planoPagamentoID  + " \n");
		// An unpaid amount of null counts as 0. For example, an instalment of 100 with 40 paid
		// leaves 60 > 0 and counts; one with 100 paid leaves 0 and is excluded.
		sql.append("AND    VL_PRESTACAO - NVL(MANU_CXA.VALOR_PAGO_PPAGTO_PREST(ID, CD_MOEDA, 'N'), 0) > 0 \n");
		sql.append("AND    CALC_REFERENCIASMB.REFERENCIAMB_PREST_PPAGTO(ID) IS NULL \n");
		sql.append(") \n");
		sql.append("WHERE TOTAL > 0 \n");
		
		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "TOTAL" };
		
		response.sortBy("TOTAL", SortMode.DESCENDING);
		response.setFields(fields);
		
		boolean result = false;
		result = response.getRawDataCount(context) > 0;
		
		if (result) 
			context.addStageResult("temReferenciaMB", "true");

		return result;
	}
	
	/**
	 * Same pattern, accepting estado 0, 1 or 2; true, with visibilidadeRejeitarPlanoPagamento set,
	 * when the account is not open or the plan has none of these.
	 */
	@OnAJAX("validarRejeitarPlanoPagamentoAJAX")
	public boolean getValidarRejeitarPlanoPagamento() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;
		
		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(PlanoPagto.getDataSetInstance());
		response.addFields(PlanoPagto.Fields.values());

		response.addFilterSet(ConditionOperator.OR)
				.addFilter(new Filter("estado", FilterType.EQUALS, "0"))
				.addFilter(new Filter("estado", FilterType.EQUALS, "1"))
				.addFilter(new Filter("estado", FilterType.EQUALS, "2"));
		
		response.addFilter(new Filter("id", FilterType.EQUALS, this.planoPagamentoID.toString()));
		
		boolean result = false;
		
		if(!getIsCurrentAccountOpen() || response.getRawDataCount(context) <=0){
			context.addStageResult("visibilidadeRejeitarPlanoPagamento", "true");
			result = true;
		}
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		return result;
	}

	/**
	 * Returns true, and sets its flag, when this account's plan has ESTADO 1 or 2. Here the flag
	 * means the state matched, while the PlanoPagto-based validators set theirs when it does not.
	 */
	@OnAJAX("visibilidadeAtribuirReferenciaMBAJAX")
	public boolean getVisibilidadeAtribuirReferenciaMB() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TOTAL \n");
		sql.append("FROM ( \n");
		sql.append("    SELECT COUNT(*) AS TOTAL \n");
		sql.append("    FROM PLANO_PAGTO \n");
		sql.append("    WHERE  NR_CONTA = "+ this.globalNumberConta + " \n");
		sql.append("    AND ID = " + this.planoPagamentoID + "\n");
		sql.append("    AND ESTADO IN (1, 2) \n");
		sql.append(") \n");
		sql.append("WHERE TOTAL > 0 \n");
		
		SQLDataSet sqlDS = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDS);
		
		response.setHandleRESTActions(true,true, true, true, null);
		
		String[] fields = { "TOTAL" };
		
		response.sortBy("TOTAL", SortMode.DESCENDING);
		response.setFields(fields);
		
		boolean result = false;
		result = response.getRawDataCount(context) > 0;
		
		if (result) 
			context.addStageResult("visibilidadeAtribuirReferenciaMB", "true");

		return result;
	}
	
	/**
	 * Same pattern, accepting estado 1 or 2; true, with visibilidadeAtualizarPlanoPagamento set,
	 * when the account is not open or the plan is in neither state.
	 */
	@OnAJAX("validarAtualizarPlanoPagamentoAJAX")
	public boolean getvalidarAtualizarPlanoPagamento() throws DataSetException {
		
		if (CommonUtils.anyNull(this.globalNumberConta, this.planoPagamentoID))
			return false;

		JSONResponseDataSetGrid response = new JSONResponseDataSetGrid(PlanoPagto.getDataSetInstance());
		response.addFields(PlanoPagto.Fields.values());

		response.addFilterSet(ConditionOperator.OR)
				.addFilter(new Filter("estado", FilterType.EQUALS, "1"))
				.addFilter(new Filter("estado", FilterType.EQUALS, "2"));
	
		response.addFilter(new Filter("id", FilterType.EQUALS, this.planoPagamentoID.toString()));
		
		boolean result = false;
		
		if(!getIsCurrentAccountOpen() || response.getRawDataCount(context) <=0){
			context.addStageResult("visibilidadeAtualizarPlanoPagamento", "true");
			result = true;
		}
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		return result;
	}
	
	/**
	 * Same transaction handling as atualizarPlanoPagamento, calling the reject rule with the
	 * COMMIT flag.
	 */
	@OnAJAX("rejeitarPlanoPagamentoAJAX")
	public boolean rejeitarPlanoPagamento() {
		
		boolean resultado = false;
		
		try {
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
	
			Long numConta = this.globalNumberConta;
			RuleResult<Boolean> result = getCxaRules().rejeitarPlanoPagamento(numConta.longValue(), this.planoPagamentoID, COMMIT);
			if (!result.isSuccess() && !wasActive)
				ALRATROFactory.getSession(null).getTransaction().rollback();
			
			if(result.isSuccess()) {
				if (!wasActive)
						ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultado = true;
			}
		} catch (Exception e) {
			if(alratro.getSession() != null)
				alratro.getSession().getTransaction().rollback();
		}
		
		return resultado;
	}
}
