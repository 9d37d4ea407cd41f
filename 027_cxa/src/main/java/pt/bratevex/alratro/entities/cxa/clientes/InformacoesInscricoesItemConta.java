/*
 * For one account item, identified by numberConta and numberItemConta, this stage lists the
 * tuition enrolments behind it as a JSON grid and tells the page whether that list applies.
 * getHistoricoItemConta joins the item to its account, the fee-calculation rows, the status table
 * and the enrolment views. When tipoItemFilter is "M" it also applies a status rule tied to the
 * item's due date. getVisibilidadeInformacoesInscricoesItemConta runs a row-existence query with
 * that same rule. The AJAX handler getVisibilidadeinformacoesInscricoesItemConta combines its
 * result with tipoItemConta and itemAcerto to set two flags. getOpcoesTipoItemFiltro supplies the
 * two filter values for the form.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.ArrayList;
import java.util.List;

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
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name="Informações Inscrições item conta ",
    service="CXAClientesService")
    @BusinessNode(name="AlraTro BO/CXA/Clientes/Informações Inscrições Item Conta")
    @View(target="cxa/clientes/InformacoesInscricoesItemConta.jsp")
    @Callback
    public class InformacoesInscricoesItemConta extends AbstractALRATROStage {
    	
    	/**
    	 * tipoItemConta is compared with this value ignoring case, so "PROPINA" or "propina" also
    	 * match.
    	 */
    	private static final String PROPINA = "Propina";
    	
    	/**
    	 * Defaults to "M", which adds the due-date status rule to the history query; "P" or a
    	 * blank value adds no extra condition.
    	 */
    	@Parameter(linkToForm = "infoInscriItemContaFilterForm", defaultValue="M", preventSQLInjection=true)
		public String tipoItemFilter;
    	
    	/**
    	 * The visibility handler only compares this with the empty string, so a null value passes
    	 * that test.
    	 */
    	@Parameter(preventSQLInjection=true)
    	protected String itemAcerto;
    	
    	/**
    	 * This and numberItemConta are written straight into the SQL text of both queries as
    	 * literals.
    	 */
    	@Parameter
    	protected Long numberConta;
    	
    	@Parameter
    	protected Long numberItemConta;
    	
    	@Parameter(preventSQLInjection=true)
    	protected String tipoItemConta;

		/**
		 * Builds an Oracle query with the item keys inlined and runs it through an SQLDataSet on
		 * the current session. It returns it as a grid of generic rows, newest enrolment first.
		 */
		@OnAJAX("informacoesInscricoesItemContaAJAX")
		public IJSONResponse getHistoricoItemConta() throws DataSetException {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT CALC.PERIODOS(INS.CD_DURACAO) DS_DURACAO, \n");
			sql.append("PROPINS.CD_DISCIP, MANU_CSE.DEVOLVE_DS_DISCIP(INS.CD_DISCIP) DS_DISCIP, \n");
			sql.append("TO_CHAR(TRUNC(PROPINS.DT_INSCRI), 'DD-MM-YYYY') DT_INSCRI, \n");
			sql.append("PROPINS.DT_INSCRI DT_INSCRI_ORD, \n");
			sql.append("TO_CHAR(TRUNC(PROPINS.DT_FIM_INS), 'DD-MM-YYYY') DT_FIM_INS, \n");
			sql.append("INS.CD_TIP_INS, MANU_CSE.DEVOLVE_DS_TIPINS(INS.CD_TIP_INS) DS_TIP_INS, \n");
			sql.append("INS.CD_TIPDIS, MANU_CSE.DEVOLVE_DS_TIPDIS(INS.CD_TIPDIS) DS_TIPDIS, \n");
			sql.append("MANU_CSE.DEVOLVE_DS_STATUS(INS.CD_STATUS) DS_STATUS, \n");
			sql.append("INS.CD_A_S_CUR, \n");
			sql.append("INS.CD_CUR_DIS, INS.CD_PLA_DIS, INS.CD_RAM_DIS, INS.CD_PE_DIS, \n");
			// Credits fall back from the enrolment to the optional-discipline row, then to the
			// plan-discipline row. For example, INS null and OP null with PD 6 gives 6.
			sql.append("NVL(INS.NR_CREDITO, NVL(OP.NR_CREDITO, PD.NR_CREDITO)) NR_CREDITOS, \n");
			sql.append("NVL(INS.NR_CRE_EUR, NVL(OP.NR_CRE_EUR, PD.NR_CRE_EUR)) NR_CRE_EUR, \n");
			sql.append("PROPINS.ECTS, \n");
			
			sql.append("STA.CD_EXCLUIDO, \n");
			sql.append("STA.CD_RETROACTIVO \n");
			
			// These are comma joins, so every table is an inner join except OP, which is marked
			// with (+).
			sql.append("FROM   ITEMSCC ICC, CONTASCORRENTES CC, CALCPROPINAS_INSCRI PROPINS, TBSTATUS STA, VWINSCRI INS, \n");
			sql.append(" VWPLANDISC PD, VWDISOPC OP \n");
			sql.append("WHERE  ICC.NR_CONTA                       = " + numberConta + " \n");
			sql.append("AND    ICC.ITEM_CONTA                     = " + numberItemConta + " \n");
			sql.append("AND    CC.NR_CONTA                        = ICC.NR_CONTA \n");
			// Only accounts whose CC_TYPE is 'A' are matched.
			sql.append("AND    CC.CC_TYPE                         = 'A'   \n");
			sql.append("AND    PROPINS.CD_LECTIVO                 = ICC.CD_LECT_ALU \n");
			sql.append("AND    PROPINS.CD_CURSO                   = CC.CD_CURSO \n");
			sql.append("AND    PROPINS.CD_ALUNO                   = CC.CD_ALUNO \n");
			sql.append("AND    PROPINS.CD_STATUS                  = STA.CD_STATUS  \n");
			sql.append("AND    PROPINS.CD_ESTADO                  = 'S' \n");
			sql.append("AND    PROPINS.CD_PRECO                   = ICC.CD_PRECO \n");
			sql.append("AND    PROPINS.CD_PROPINA                 = ICC.CD_PRODUTO \n");
			sql.append("AND    PROPINS.CD_MODALIDADE              = ICC.CD_MODALIDADE \n");
			sql.append("AND    PROPINS.NR_ITEM                    = ICC.NR_ITEM \n");
			sql.append("AND    PROPINS.CD_LECTIVO                 = INS.CD_LECTIVO \n");
			sql.append("AND    PROPINS.CD_CURSO                   = INS.CD_CURSO \n");
			sql.append("AND    PROPINS.CD_ALUNO                   = INS.CD_ALUNO \n");
			sql.append("AND    PROPINS.CD_DISCIP                  = INS.CD_DISCIP   \n");
			sql.append("AND    PROPINS.CD_DURACAO                 = INS.CD_DURACAO \n");
			
			sql.append("AND    INS.CD_CUR_DIS                     = PD.CD_CURSO \n");
			sql.append("AND    INS.CD_PLA_DIS                     = PD.CD_PLANO \n");
			sql.append("AND    INS.CD_RAM_DIS                     = PD.CD_RAMO \n");
			// The enrolment is matched to the plan by its parent discipline when CD_DIS_MAE is
			// set, and otherwise by its own discipline.
			sql.append("AND    NVL(INS.CD_DIS_MAE, INS.CD_DISCIP) = PD.CD_DISCIP \n");
			
			// The (+) markers make OP an outer join, so an enrolment with no optional-group row
			// still appears, with OP columns null.
			sql.append("AND    INS.CD_GRUPO                       = OP.CD_GRUPO(+) \n");
			sql.append("AND    INS.CD_DISCIP                      = OP.CD_DISCIP(+) \n");
			
			if (StringUtils.isNotBlank(tipoItemFilter)) {
				if ("M".equals(tipoItemFilter)) {
					// Only enrolments relevant to the item's due date
					sql.append("AND  ((STA.CD_EXCLUIDO = 'N' AND STA.CD_RETROACTIVO = 'S') OR \n");
					// An excluded, non-retroactive status counts only if the enrolment ended on or
					// after the due date. For example, an end on 10-03 with a due date of 01-03 is
					// kept.
					sql.append("(STA.CD_EXCLUIDO = 'S' AND STA.CD_RETROACTIVO = 'N' AND TRUNC(PROPINS.DT_FIM_INS) >= TRUNC(ICC.DT_VENCIMENTO)) OR \n");
					// A status that is neither excluded nor retroactive counts only if the
					// enrolment began on or before the due date. A retroactive, non-excluded
					// status always counts.
					sql.append("(STA.CD_EXCLUIDO = 'N' AND STA.CD_RETROACTIVO = 'N' AND TRUNC(PROPINS.DT_INSCRI)  <= TRUNC(ICC.DT_VENCIMENTO))) \n");
				} else if ("P".equals(tipoItemFilter)) {
					
				}
			}
						
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
			response.setHandleRESTActions(true, true, true, true, null);
			
			// These are the grid's columns; NR_CREDITOS, NR_CRE_EUR, DS_TIP_INS, DS_TIPDIS and
			// DT_INSCRI_ORD are selected but not listed here.
			String[] fields = {"DS_DURACAO", "CD_DISCIP", "DS_DISCIP", "DT_INSCRI", "CD_A_S_CUR",
					   "CD_CUR_DIS","CD_PLA_DIS", "CD_RAM_DIS", "CD_PE_DIS", "DS_STATUS", "DT_FIM_INS", "ECTS", 
					   "CD_EXCLUIDO", "CD_RETROACTIVO"};
			
			// DT_INSCRI is DD-MM-YYYY text, so the sort uses the underlying enrolment date.
			response.sortBy("DT_INSCRI_ORD", SortMode.DESCENDING);
			response.setFields(fields);
			
			return response;
		}
		
		/**
		 * The option values match the branches in getHistoricoItemConta. Labels are read from
		 * messages by key.
		 */
		public List<Option<String>> getOpcoesTipoItemFiltro() {
			List<Option<String>> options = new ArrayList<Option<String>>();
			options.add(new Option<String>("M", messages.get("tipoItemFilterPrestacao")));
			options.add(new Option<String>("P", messages.get("tipoItemFilterPropina")));
			return options;
		}
		
		/**
		 * Returns true when at least one enrolment backs the item under the due-date rule,
		 * whatever tipoItemFilter holds. Only items of type 'P' or 'A' qualify.
		 */
		public boolean getVisibilidadeInformacoesInscricoesItemConta() throws DataSetException {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT 1 TOTAL \n");			
			sql.append("FROM   ITEMSCC ICC, \n");
			sql.append("       CALCPROPINAS_INSCRI INS, \n");
			sql.append("       TBSTATUS STA, \n");
			sql.append("       CONTASCORRENTES CC \n");
			sql.append("WHERE  ICC.NR_CONTA       = " + numberConta + " \n");
			sql.append("AND    ICC.ITEM_CONTA     = " + numberItemConta + " \n");
			sql.append("AND    ICC.CD_TIPO_ITEM   IN ('P', 'A') \n");
			sql.append("AND    CC.NR_CONTA        = ICC.NR_CONTA \n");
			sql.append("AND    CC.CC_TYPE         = 'A' \n");
			sql.append("AND    INS.CD_LECTIVO     = ICC.CD_LECT_ALU \n");
			sql.append("AND    INS.CD_CURSO       = CC.CD_CURSO \n");
			sql.append("AND    INS.CD_ALUNO       = CC.CD_ALUNO \n");
			sql.append("AND    INS.CD_STATUS      = STA.CD_STATUS \n");
			sql.append("AND    INS.CD_ESTADO      = 'S' \n");
			sql.append("AND    INS.CD_PRECO       = ICC.CD_PRECO \n");
			sql.append("AND    INS.CD_PROPINA     = ICC.CD_PRODUTO \n");
			sql.append("AND    INS.CD_MODALIDADE  = ICC.CD_MODALIDADE \n");
			sql.append("AND    INS.NR_ITEM        = ICC.NR_ITEM \n");
			// This is the same three-case status rule as the "M" filter in getHistoricoItemConta.
			sql.append("AND    ( \n");
			sql.append("           (STA.CD_EXCLUIDO = 'N' AND STA.CD_RETROACTIVO = 'S') \n"); 
			sql.append("        OR (STA.CD_EXCLUIDO = 'S' AND STA.CD_RETROACTIVO = 'N' AND \n");
			sql.append("            TRUNC(INS.DT_FIM_INS) >= TRUNC(ICC.DT_VENCIMENTO)) \n");
			sql.append("        OR (STA.CD_EXCLUIDO = 'N' AND STA.CD_RETROACTIVO = 'N' AND \n"); 
			sql.append("            TRUNC(INS.DT_INSCRI) <= TRUNC(ICC.DT_VENCIMENTO)) \n");
			sql.append("     ) \n");
			
			SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
			response.setHandleRESTActions(true, true, true, true, null);
			
			String[] fields = {"TOTAL"};
			
			response.sortBy("TOTAL", SortMode.DESCENDING);
			response.setFields(fields);
			
			// The count is taken with the stage context; each row is a constant 1, so any row
			// makes the result true.
			return (response.getRawDataCount(context) > 0);
		}
		
		
		/**
		 * The response is built with true, and the two flags are added only when every condition
		 * holds. Otherwise the response carries neither flag.
		 */
		@OnAJAX("visibilidadeinformacoesInscricoesItemContaAJAX")
		public JSONResponse getVisibilidadeinformacoesInscricoesItemConta() {
			JSONResponse response = new JSONResponse(true);
			
			try {
				boolean itemContaPropina = false;
				boolean estadoItemAcerto = false;
				
				// Short-circuit order means the query runs only after the type check and the
				// itemAcerto check pass.
				if (tipoItemConta != null && tipoItemConta.equalsIgnoreCase(PROPINA) && !"".equals(itemAcerto) 
					&& getVisibilidadeInformacoesInscricoesItemConta()) {				
					
					itemContaPropina = true;
					estadoItemAcerto = true;
	
					response.addItem("itemContaPropina", itemContaPropina);
					response.addItem("estadoItemAcerto", estadoItemAcerto);
				}
			} catch (Exception e) {
				e.printStackTrace();
				response.addItem("errorTitle", messages.get("consultaCalculosItemConta"));
				response.addItem("errorMsg", e.getMessage());
			}
			
			return response;	
		}
}
