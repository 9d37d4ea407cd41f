/*
 * This stage lists the phased payment plans that contain a given account item. It returns one grid
 * row per matching plan item, with the plan's number, registration date, current state and its
 * date, the user for some states, the installment number and the formatted amount. The query is
 * built with numberConta and numberItemConta inlined and runs on the current session.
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
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(name="Planos Pagamentos Faseados ao qual o item está associado ",
service="CXAClientesService")
@BusinessNode(name="AlraTro BO/CXA/Clientes/Plano Pagamento Item Associado")
@View(target="cxa/clientes/PlanosPagamentosItemAssociado.jsp")
@Callback
public class PlanosPagamentosItemAssociado extends AbstractALRATROStage {
	
	@Parameter
	protected Long numberConta;
	
	@Parameter
	protected Long numberItemConta;

	@OnAJAX("planosPagamentosItemAssociadoAJAX")
	public IJSONResponse getPlanosPagamentosItemAssociado() throws DataSetException {
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT PP.NR_PLANO,\n");
		sql.append("TO_CHAR(PP.DT_REGISTO, 'DD-MM-YYYY') AS DT_REGISTO,\n");
		sql.append("MANU_CXA.DEVOLVE_DS_ESTADO_PPAGTO(PP.ESTADO) DS_ESTADO,\n");
		// A database function picks the date of the current state from ESTADO and all of the
		// per-state dates. The result is then formatted as DD-MM-YYYY text.
		sql.append("TO_CHAR(MANU_CXA.DEVOLVE_DT_ESTADO_PPAGTO(\n");
		sql.append("      ESTADO,\n");
		sql.append("      DT_REGISTO, DT_ACTIVO, DT_INCUMPRIMENTO, DT_CONCLUIDO,\n");
		sql.append("      DT_REJEITADO, DT_CANCELADO, DT_EXPIRADO, DT_SUBSTITUIDO\n");
		sql.append("  ), 'DD-MM-YYYY') AS DT_ESTADO,\n");
		// For ESTADO 4 this shows the full name for UTIL_REJEITADO, and for 5 the full name for
		// UTIL_CANCELADO. If the function returns null, the raw value is shown; for any other
		// state the value is null.
		sql.append("DECODE(ESTADO, 4, NVL(CALC.DEVOLVE_FULLNAME(UTIL_REJEITADO), UTIL_REJEITADO),\n"); 
		sql.append("              5, NVL(CALC.DEVOLVE_FULLNAME(UTIL_CANCELADO), UTIL_CANCELADO),\n");
		sql.append("                NULL) DS_UTILIZADOR,\n");
		sql.append("                PR.NR_PRESTACAO,\n");
		sql.append("                PI.VALOR, PI.CD_MOEDA, MANU_CXA.DESC_MOEDA(PI.VALOR, PI.CD_MOEDA) DS_VALOR\n");
		sql.append("FROM   PLANO_PAGTO PP, PLANO_PAGTO_PREST PR, PLANO_PAGTO_ITEM PI\n");
		// Each plan item links to its plan and its installment, so a plan with several matching
		// items yields several rows.
		sql.append("WHERE  PI.ID_PLANO_PAGTO  = PP.ID\n");
		sql.append("AND    PI.ID_PPAGTO_PREST = PR.ID\n");
		// Null keys would be written as the text null in the query.
		sql.append("AND    PI.NR_CONTA        = " + numberConta + "\n");
		sql.append("AND    PI.ITEM_CONTA      = " + numberItemConta + "\n");

		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
		response.setHandleRESTActions(true, true, true, true, null);
		// VALOR and CD_MOEDA are selected only to build DS_VALOR; the grid shows just these
		// columns.
		String[] fields = {"NR_PLANO", "DT_REGISTO", "DS_ESTADO", "DT_ESTADO", "DS_UTILIZADOR", "NR_PRESTACAO", "DS_VALOR"};
				
		response.sortBy("DT_REGISTO", SortMode.DESCENDING);
		response.setFields(fields);
        return response;	
	
	}
}
