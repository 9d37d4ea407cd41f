/*
 * Serves the AJAX endpoints of a stage for late-payment interest ("juros de mora") on account
 * items: a grid of the VWMULTAS_ITEM rows of an account, two row-count checks, two visibility flag
 * responses and a form submit that creates an interest item. The request parameters numberConta,
 * numberItemConta, numberItemMulta, tipoitemconta and valorPorLiquidar are bound to fields, and
 * every handler reads them. The visibility handlers call the count checks directly, so those
 * checks run with the same field values. The submit runs CXARules.criarItemJurosMora in a
 * transaction and returns true only when the rule succeeds.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Cálculos de Juros de Mora item conta ", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Cálculos Juros Mora Item Conta")
@View(target = "cxa/clientes/CalculosJurosMoraItemConta.jsp")
@Callback
public class CalculosJurosMoraItemConta extends AbstractALRATROStage {

	/**
	 * Both labels are compared case-insensitively against tipoitemconta to pick which visibility
	 * check runs.
	 */
	private static final String JUROS_MORA = "Juros de mora";
	private static final String PROPINA = "Propina";

	/**
	 * Required by the grid and by the submit; the grid returns null without it and the submit
	 * returns false.
	 */
	@Parameter
	protected Long numberConta;
	
    @Parameter
    protected Long numberItemConta;

    @Parameter
    protected Long numberItemMulta;

    @InjectParameterErrors
	protected ParameterErrors parameterErrors;

    @Parameter(preventSQLInjection = true)
	protected String tipoitemconta;

    /**
     * Outstanding amount of the item: the calculation flag needs it above zero and the create-item
     * flag needs it exactly zero.
     */
    @Parameter
	protected Long valorPorLiquidar;
	

	/**
	 * Builds an Oracle query over VWMULTAS_ITEM whose extra columns are formatted by database
	 * functions (currency text, DD-MM-YYYY date, yes/no labels, user full name), then wraps it in
	 * a grid response with a per-row action link.
	 */
	@OnAJAX("calculosJurosMoraItemContaAJAX")
	public IJSONResponse getCalculosJurosMoraItemConta() throws DataSetException {
		
		
		// No account means no query at all: the client gets null rather than an empty grid.
		if (CommonUtils.anyNull(this.numberConta)) {
			return null;
		}

		StringBuffer sql = new StringBuffer();

		sql.append("SELECT VW.*, \n");
		sql.append("       MANU_CXA.DESC_MOEDA(VW.VL_MULTA, VW.CD_MOEDA) DS_VL_MULTA, \n");
		sql.append("TO_CHAR(VW.DT_MULTA, 'DD-MM-YYYY') DATA_MULTA, \n");
		sql.append("       CALC.SIMNAO(VW.CD_MULTA_PRC) DS_MULTA_PRC, \n");
		sql.append("       CALC.SIMNAO(VW.CD_INCORPORADO) DS_INCORPORADO, \n");
		sql.append("       CALC.SIMNAO(VW.CD_ANULADO) DS_ANULADO, \n");
		sql.append("       CALC.DEVOLVE_FULLNAME(VW.USERNAME) DS_FULLNAME \n");
		sql.append("FROM VWMULTAS_ITEM VW \n");
		sql.append("    WHERE VW.NR_CONTA = " + this.numberConta + " \n");
		// The item filters are optional and independent; for numberConta 10 and numberItemMulta 3
		// only, the clause is "WHERE VW.NR_CONTA = 10 AND (VW.ITEM_MULTA = 3 OR 3 IS NULL)".
		if (this.numberItemConta != null || this.numberItemMulta != null) {
		    if (this.numberItemConta != null) {
		    sql.append("    AND   (VW.ITEM_CONTA = " + this.numberItemConta + " OR " + this.numberItemConta + " IS NULL) \n");
		    }
		    if (this.numberItemMulta != null) {
		    sql.append("    AND   (VW.ITEM_MULTA = " + this.numberItemMulta + " OR " + this.numberItemMulta + " IS NULL) \n");
		    }
		}
		

		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);

		response.setHandleRESTActions(true, true, true, true, null);

		// Each row gets the same single link to the client function abrirDetalheCalculoJurosMora;
		// the record is not read.
		response.addCalculatedField("action", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				
				List<String> list = new ArrayList<>();
				list.add(TagLibUtils.getLink("javascript:abrirDetalheCalculoJurosMora();", null, messages.get("verCalculoJurosMora"), messages.get("verCalculoJurosMoraToolTip"), null, null));
				return list;
				
			}
			
		});

		// Only these columns reach the client; the raw DT_MULTA is kept beside its text form
		// DATA_MULTA because the sort below orders by the date column, newest first.
		String[] fields = { "NR_CONTA", "ITEM_CONTA", "NR_MULTA", "ITEM_MULTA", "DT_AUTOMATICA", "DATA_MULTA", "DT_MULTA", "CD_MULTA_PRC", "DS_MULTA_PRC", "DS_ANULADO", "CD_ANULADO", "DS_VL_MULTA",
		        "CD_INCORPORADO", "DS_INCORPORADO", "USERNAME", "DS_FULLNAME" };

        response.sortBy("DT_MULTA", SortMode.DESCENDING);

		response.setFields(fields);

		return response;
	}
	
	/**
	 * Counts rows of the account whose ITEM_MULTA equals numberItemConta, with CD_INCORPORADO 'S'
	 * and CD_ANULADO 'N'; HAVING drops the row when the count is zero, so the result is true only
	 * if at least one such row exists.
	 */
	@OnAJAX("ItemContaJuroMoraComCalculosAJAX")
	public boolean getItemContaJuroMoraComCalculos() throws DataSetException {
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT COUNT(*) AS TOTAL \n");
		sql.append("FROM VWMULTAS_ITEM \n");
		sql.append("WHERE NR_CONTA = " + numberConta + " \n");
		sql.append("AND ITEM_MULTA = " + numberItemConta + " \n");
		sql.append("AND CD_INCORPORADO = 'S' \n");
		sql.append("AND CD_ANULADO = 'N' \n");
		sql.append("HAVING COUNT(*) > 0");
		
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
		
		response.setHandleRESTActions(true, true, true, true, null);
		
		String[] fields = { "TOTAL" };
		
		response.setFields(fields);
		
		// The count query returns a row only when the count is positive, so row presence reflects
		// the COUNT value.
		boolean result = response.getRawDataCount(this.context) > 0;
		
		return result;
	}
	
	/**
	 * Same shape as the check above, but matches ITEM_CONTA and needs CD_INCORPORADO 'N', so it is
	 * true only when the item has at least one row that is neither incorporated nor cancelled.
	 */
	@OnAJAX("ItemContaPropinaComCalculosAJAX")
    public boolean getItemContaPropinaComCalculos() throws DataSetException {
        
        StringBuilder sql = new StringBuilder();
        
        sql.append("SELECT COUNT(*) AS TOTAL \n");
        sql.append("FROM VWMULTAS_ITEM \n");
        sql.append("WHERE NR_CONTA = " + numberConta + " \n");
        sql.append("AND ITEM_CONTA = " + numberItemConta + " \n");
        sql.append("AND CD_INCORPORADO = 'N' \n");
        sql.append("AND CD_ANULADO = 'N' \n");
        sql.append("HAVING COUNT(*) > 0");
        
        SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
        
        response.setHandleRESTActions(true, true, true, true, null);
        
        String[] fields = { "TOTAL" };
        response.sortBy("TOTAL", SortMode.DESCENDING);
        response.setFields(fields);
        
        boolean result = response.getRawDataCount(this.context) > 0;
        
        return result;
    }
	
	/**
	 * The response is always built as successful; a flag is added only when it is true, so the
	 * client must treat a missing key as false.
	 */
	@OnAJAX("visibilidadeCalculoJurosMoraAJAX")
	public JSONResponse getVisibilidadeCalculoJurosMora() {
		
		JSONResponse response = new JSONResponse(true);
		
		try {
			
			boolean itemContaPropina = false;
			boolean itemContaJurosMora = false;
			boolean temValorPorLiquidar = false;
			
			if(tipoitemconta != null) {
				
				if(tipoitemconta.equalsIgnoreCase(JUROS_MORA)) {
					
					if(getItemContaJuroMoraComCalculos()) {
						
						itemContaJurosMora = true;
						response.addItem("itemContaJurosMora", itemContaJurosMora);						
					}
				} 
				
				if(tipoitemconta.equalsIgnoreCase(PROPINA)) {
					
					// The amount test runs only after the count query returns true, because &&
					// short-circuits.
					if(getItemContaPropinaComCalculos() &&  valorPorLiquidar > 0) {
						
						itemContaPropina = true;	
						temValorPorLiquidar = true;
						
						response.addItem("itemContaPropina", itemContaPropina);
						response.addItem("temValorPorLiquidar", temValorPorLiquidar);
					}
				}
			}
			else {
			    
			    // Only the local flags are reset here; nothing is added to the response.
			    itemContaJurosMora = false;
			    itemContaPropina = false;
			}
		} 
		catch (Exception e) {
			
			// Any failure, including one from the count queries, is reported inside the same
			// successful response as errorTitle and errorMsg items.
			e.printStackTrace();
			
			response.addItem("errorTitle", this.messages.get("titleMessageBox"));
			response.addItem("errorMsg", e.getMessage());
		}
		
		return response;
	}
	
	/**
	 * Mirrors the propina branch of the calculation flag with valorPorLiquidar exactly zero
	 * instead of above zero, so for one item at most one of temValorPorLiquidar and
	 * naoTemValorPorLiquidar is sent, and a negative amount sends neither.
	 */
	@OnAJAX("visibilidadeCriarItemJurosMoraAJAX")
    public JSONResponse getVisibilidadeCriarItemJurosMora() {
		
        JSONResponse response = new JSONResponse(true);
        
        try {
            
            boolean itemContaPropina = false;	
            boolean naoTemValorPorLiquidar = false;		
            
            if(tipoitemconta != null && tipoitemconta.equalsIgnoreCase(PROPINA)) {
                    
                    if(getItemContaPropinaComCalculos() && valorPorLiquidar.longValue() == 0) {

						itemContaPropina = true;	
						naoTemValorPorLiquidar = true;
						
						response.addItem("itemContaPropina", itemContaPropina);
						response.addItem("naoTemValorPorLiquidar", naoTemValorPorLiquidar);
                    }
            }

        } catch (Exception e) {
            
        	e.printStackTrace();
        	
            response.addItem("errorTitle", this.messages.get("consultaCalculosItemConta"));
            response.addItem("errorMsg", e.getMessage());
        }
        
        return response;
	}
	    
	/**
	 * Returns false on parameter errors, a missing account or item, a failed rule result or any
	 * exception; true only after a commit.
	 */
	@OnAJAXSubmit("calculosJurosMoraItemContaForm")
	public boolean submitCalculosJurosMoraItemContaForm() {
		
		boolean resultado = false;
		
		if (!this.parameterErrors.hasErrors()) {
			
			if (CommonUtils.anyNull(this.numberConta, this.numberItemConta)) {

				return resultado;
			}

			// Obtained before the try so that the catch block can roll back through it.
			DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(DIFRepositoryFactory.getSession());

			try {

				Long numeroContaCorrente = this.numberConta;				
				Long numeroItemConta = this.numberItemConta;

				// The transaction is begun on the alratro session but committed or rolled back
				// through tm, which wraps DIFRepositoryFactory's session.
				this.alratro.getSession().beginTransaction();

				// The rule gets the account and item numbers, and its success alone decides
				// between commit and rollback.
				RuleResult<String> result = CXARules.getInstance(this.alratro).criarItemJurosMora(numeroContaCorrente, numeroItemConta);
				
				// A rule result without success is rolled back here.
				if(result.isSuccess()) {

					tm.commit();
					resultado = true;
				}
				else {
					tm.rollback();
				}

			} 
			catch (Exception e) {
				
				e.printStackTrace();
				tm.rollback();
			}
		}
		
		return resultado;
	}
	
}
