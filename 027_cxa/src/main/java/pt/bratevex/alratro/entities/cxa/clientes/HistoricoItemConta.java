/*
 * Serves a stage that lists the earlier items of one account item: items in the same account for
 * the same lective code, product, modality, instalment number and instalment key. The account and
 * item numbers arrive as request parameters and are pasted into two Oracle queries. One query
 * feeds a grid through the history AJAX handler. The other only counts matches, and the visibility
 * handler uses it so the page can tell whether the grid has anything to show.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(
  name 		= "Histórico item conta ",
  service = "CXAClientesService"
)
@BusinessNode(
  name 		= "AlraTro BO/CXA/Clientes/Historico Item Conta"
)
@View(
  target = "cxa/clientes/HistoricoItemConta.jsp"
)
@Callback
public class HistoricoItemConta extends AbstractALRATROStage {
	/**
	 * Account number; both queries filter the reference item and the earlier items on it, and the
	 * visibility check is skipped when it is null.
	 */
	@Parameter
	protected Long numberConta;
	
	/**
	 * Number of the reference item; it picks the item to compare against and is also the exclusive
	 * upper bound for the earlier items.
	 */
	@Parameter
	protected Long numberItemConta;
	
	
	/**
	 * Returns the grid data; the inner query finds the earlier items and their totals, and the
	 * outer one adds currency descriptions and a product text built from the instalment number,
	 * the fee description and the modality type.
	 */
	@OnAJAX("historicoItemContaAJAX")
  public IJSONResponse getHistoricoItemConta()
		throws DataSetException {	
		
		StringBuffer sql = new StringBuffer();

		sql.append ("SELECT ICC.*, \n");
		sql.append ("       MANU_CXA.DESC_MOEDA_REF(ICC.TOTAL_REF) DS_TOTAL_REF, \n");
		sql.append ("       MANU_CXA.DESC_MOEDA_REF(ICC.PAGO_REF) DS_PAGO_REF, \n");		
		// For example an item with NR_PRESTACAO 2 gets "2ª Prestação de propina: " followed by the
		// fee description, ", Modalidade: " and the modality type.
		sql.append ("       (TO_CHAR(ICC.NR_PRESTACAO) || 'ª Prestação de propina: ' || \n");
		sql.append ("       MANU_CXA.DEVOLVE_DS_PROPINA(ICC.CD_PRODUTO) || ', Modalidade: ' || ML.TIPO_MOD) DS_PRODUTO \n");

  	sql.append ("FROM ( \n");
  	
  	sql.append ("    SELECT IR.ITEM_CONTA, \n");
  	sql.append ("           IR.DS_ITEM, \n");
  	sql.append ("           IR.CD_TIPO_ITEM, \n");
  	sql.append ("TO_CHAR(IR.DT_VENCIMENTO, 'DD-MM-YYYY') AS DT_VENCIMENTO,\n");
  	sql.append ("           IR.CD_MOEDA, \n");
  	sql.append ("           IR.CD_PRECO, \n");
  	sql.append ("           IR.CD_PRODUTO, \n");
  	sql.append ("           IR.CD_MODALIDADE, \n");
  	sql.append ("           IR.NR_ITEM, \n");
  	sql.append ("           IR.NR_PRESTACAO, \n");
  	sql.append ("           IR.CD_LECT_ALU, \n");
  	sql.append ("           MANU_CXA.DEVOLVE_DS_ITEM_FACTURADO(IR.ITEM_FACTURADO) DS_ITEM_FACTURADO, \n");
  	sql.append ("           CALC.SIMNAO(IR.CD_ANULADO) DS_ANULADO, \n");
  	sql.append ("           MANU_CXA.VALOR_TOTAL_ITEM_REF( \n");
  	sql.append ("               IR.NR_CONTA, IR.ITEM_CONTA, IR.VL_MONTANTE, IR.PCT_ACRESCIMO, \n");
  	sql.append ("               IR.PCT_DESCONTO, IR.VL_ACRESCIMO, IR.VL_DESCONTO, IR.PCT_IVA, \n");
  	sql.append ("               IR.NR_QUANTIDADE, IR.CD_MOEDA, IR.CD_TIPO_ITEM, IR.DT_AUTOMATICA \n");
  	sql.append ("           ) TOTAL_REF, \n");
    // The paid amount is only computed for items of type 'P'; every other type reports 0.
    sql.append ("           DECODE(IR.CD_TIPO_ITEM, 'P', \n");
    sql.append ("         MANU_CXA.VALOR_PAGO_REF(IR.NR_CONTA, IR.ITEM_CONTA, NULL, NULL, NULL, NULL, NULL, 'S'), 0) PAGO_REF \n");
  	sql.append ("    FROM ITEMSCC IO, ITEMSCC IR \n");
  	sql.append ("    WHERE IO.NR_CONTA = "+numberConta+" \n");
  	sql.append ("      AND IO.ITEM_CONTA = "+numberItemConta+" \n");
  	// Only items numbered below the reference item count as history, so the reference item itself
  	// is not listed.
  	sql.append ("      AND IR.ITEM_CONTA < "+numberItemConta+" \n");
  	sql.append ("      AND IR.CD_TIPO_ITEM <> 'M' -- Não incluir multas da prestação \n");
  	sql.append ("      AND IR.NR_CONTA(+) = "+numberConta+" \n");
  	sql.append ("      AND IR.CD_LECT_ALU(+) = IO.CD_LECT_ALU \n");
  	sql.append ("      AND IR.CD_PRODUTO(+) = IO.CD_PRODUTO \n");
  	sql.append ("      AND IR.CD_MODALIDADE(+) = IO.CD_MODALIDADE \n");
  	sql.append ("      AND IR.NR_PRESTACAO(+) = IO.NR_PRESTACAO \n");
  	// Null instalment keys are mapped to '-' on both sides so two items without a key still match
  	// each other.
  	sql.append ("      AND NVL(IR.CHAVE_PRESTACAO, '-') = NVL(IO.CHAVE_PRESTACAO, '-') \n");
  	sql.append ("    ORDER BY IR.ITEM_CONTA DESC \n");
  	
  	// The modality view is outer-joined, so an item with no matching modality row is still listed,
  	// with the modality part of its product text left empty.
  	sql.append (") ICC, VWMODLECTS ML \n");
  	sql.append ("WHERE ML.CD_LECTIVO(+)    = ICC.CD_LECT_ALU \n");
  	sql.append ("  AND ML.CD_PRECO(+)      = ICC.CD_PRECO \n");
  	sql.append ("  AND ML.CD_PROPINA(+)    = ICC.CD_PRODUTO \n");
  	sql.append ("  AND ML.CD_MODALIDADE(+) = ICC.CD_MODALIDADE \n");
  	sql.append ("  AND ML.NR_ITEM(+)       = ICC.NR_ITEM \n");
  	
  	
  	SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
  	JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
  	response.setHandleRESTActions(true, true, true, true, null); 

  	// Only these columns are sent to the grid, though the query returns more.
  	String[] fields = new String[]{"ITEM_CONTA","DT_VENCIMENTO","DS_ITEM","DS_TOTAL_REF","DS_ITEM_FACTURADO","DS_ANULADO","DS_PRODUTO" };

  	response.sortBy("ITEM_CONTA", SortMode.DESCENDING);
  	
  	response.setFields(fields);
		return response;
	}
	
	
	/**
	 * Returns true when the reference item, of type 'P' or 'A', has at least one earlier matching
	 * item; unlike the grid query it does not leave out type 'M'.
	 */
	public boolean getValidaHistoricoItemConta() 
		throws DataSetException {	
		
		StringBuffer sql = new StringBuffer();
		
  	sql.append ("SELECT SUM(TOTAL) TOTAL \n");
  	sql.append ("FROM ( SELECT COUNT(*) TOTAL \n");
  	sql.append ("FROM   ITEMSCC IO, ITEMSCC IR \n");
  	sql.append ("WHERE  IO.NR_CONTA = "+numberConta+" \n");
  	sql.append ("AND    IO.ITEM_CONTA = "+numberItemConta+" \n");
  	sql.append ("AND    IO.CD_TIPO_ITEM                IN ('P' ,'A') \n");
  	sql.append ("AND    IR.ITEM_CONTA                   < "+numberItemConta+" \n");
  	sql.append ("AND    IR.NR_CONTA                 (+) = "+numberConta+" \n");
  	sql.append ("AND    IR.CD_LECT_ALU              (+) = IO.CD_LECT_ALU \n");
  	sql.append ("AND    IR.CD_PRODUTO               (+) = IO.CD_PRODUTO \n");
  	sql.append ("AND    IR.CD_MODALIDADE            (+) = IO.CD_MODALIDADE \n");
  	sql.append ("AND    IR.NR_PRESTACAO             (+) = IO.NR_PRESTACAO \n");
  	sql.append ("AND    NVL(IR.CHAVE_PRESTACAO,'-')     = NVL(IO.CHAVE_PRESTACAO,'-') ) \n");
  	// HAVING turns a zero count into no row at all: with three matches the query returns one row
  	// holding 3, and with none it returns zero rows.
  	sql.append ("HAVING SUM(TOTAL) > 0 \n");
  	
  	SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
  	JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
  	response.setHandleRESTActions(true, true, true, true, null); 

  	String[] fields = new String[]{"TOTAL"};

  	response.sortBy("TOTAL", SortMode.DESCENDING);
  	
  	response.setFields(fields);
  	// The row count, not the TOTAL value, decides the result: one row means true, none means
  	// false.
  	boolean result = (response.getRawDataCount(context)>0);
		return result;
	}
	
	/**
	 * Tells the page whether the history grid has data; the response carries temHistorico only
	 * when it is true, so a missing key means either no history or no account number.
	 */
	@OnAJAX("visibilidadeHistoricoItemContaAJAX")	
  public JSONResponse getVisibilidadeHistoricoItemConta(){
		JSONResponse response = new JSONResponse(true);
		try{
		boolean temHistorico = false;
	
		if(numberConta!=null )
			if(getValidaHistoricoItemConta()){

				temHistorico = true;	
				response.addItem("temHistorico", temHistorico);
			}
		} catch (Exception e) {
			e.printStackTrace();
      response.addItem("errorTitle",messages.get("consultaCalculosItemConta"));
      response.addItem("errorMsg", e.getMessage());
    }
		return response;
	}
}
