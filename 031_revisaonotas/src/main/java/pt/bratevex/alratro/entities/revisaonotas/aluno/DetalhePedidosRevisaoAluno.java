/*
 * Backs the student's detail page for one grade-review request, identified by the numberPedido
 * parameter. getRevisaoNota loads the request once and caches it, together with its state, period,
 * discipline, evaluation season, staff name and both billing items. That load also stores the
 * opinion and justification texts as stage results. execute computes the outstanding amounts for
 * the exam-copy and review items before delegating to the parent. The getters used by the view
 * then decide, from payment flags and request state, whether to show the revised grade and teacher
 * opinion or a warning message.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.notas.NotasAlunoBase;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Detalhe do pedido de Revisão de Nota do Aluno", service="PedidoRevisaoNotasService")
@View(target="revisaonotas/aluno/detalhePedidosRevisaoAluno.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class DetalhePedidosRevisaoAluno extends NotasAlunoBase{

	@Parameter
	Long numberPedido;
	
	/**
	 * Filled on the first getRevisaoNota call and reused by every later getter on the same stage
	 * instance, so repeated getters do not query again.
	 */
	RevisaoNotas revisaoNotaCache;
	
	public DetalhePedidosRevisaoAluno() {
		
	}
	
	@Override
	@Execute
	public void execute() throws Exception {

		RevisaoNotas revisaoNotas = getRevisaoNota();
		
		// The exam-copy item is left outer joined and may be absent; only when it is present are
		// showDocProva and valorAPagarProva published.
		if( revisaoNotas.getItemsccByRevisaoNotasItemProvaFk() != null ) {
		
			RuleResult<BigDecimal> result = CXARules.getInstance( alratro ).getValorPago( revisaoNotas.getItemsccByRevisaoNotasItemProvaFk() );
			
			if( !result.isSuccess() )
				throw result.getException();

			DecimalFormat df = new DecimalFormat("0.00");
			// The outstanding amount is the item total minus what the CXA rules report as paid,
			// e.g. 10.00 - 7.50 = 2.50.
			BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemProvaFk().getVlTotal().subtract( (BigDecimal)result.getResult() );
			// toBigInteger drops the fraction, so a remainder of 0.50 also counts as zero and sets
			// showDocProva to true, while 1.00 or more sets it to false.
			BigInteger validation = valorAPagar.toBigInteger();
			context.addStageResult( "showDocProva", validation.equals( new BigInteger("0") ) );
			// DecimalFormat follows the default locale, so a comma separator is replaced, turning
			// 2,50 into 2.50.
			context.addStageResult( "valorAPagarProva", df.format( valorAPagar ).replace(",", ".") );
		}
			
		if( revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk() != null ) {
			
			RuleResult<BigDecimal> result = CXARules.getInstance( alratro ).getValorPago( revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk() );
			
			if( !result.isSuccess() )
				throw result.getException();
			
			DecimalFormat df = new DecimalFormat("0.00");
			BigDecimal valorAPagar = revisaoNotas.getItemsccByRevisaoNotasItemRevisaoFk().getVlTotal().subtract( (BigDecimal)result.getResult() );
			
			context.addStageResult( "valorAPagar", df.format( valorAPagar ).replace(",", ".") );
		}
				
		super.execute();
		
	}
	
	/**
	 * Returns the text for the revised-grade cell: a dash by default, a red warning span, or the
	 * revised grade itself.
	 */
	public String getNumberNotaRev() throws DataSetException, MissingContextException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, RuleGroupException, ALRATROException, ConfigurationException {
		
		String result = "-";
		
		// When these permissions say grades are hidden, the dash is returned whatever the request
		// state.
		Boolean mostraNota = ((AlunosComPermissoesVisualizarNotas)CSERules.getInstance( alratro ).getAlunoComPermissoesVisualizarNotas( aluno.getAluno().getId(), "codeCurso", "codeAluno" ).getResult()).getMostraNota();
	
		if(  mostraNota  ) {
			
			if( getRevisaoNota() != null ) {
		
				// Both the exam-copy item and the review item must be flagged S; any other value,
				// including null, yields the payment-pending warning.
				Boolean itemPago = "S".equals(  getRevisaoNota().getViewRevisaoNotasDividas().getItemProvaPago()  ) && "S".equals(  getRevisaoNota().getViewRevisaoNotasDividas().getItemPago() );
				String mensagem = null;
				
				if( !itemPago ) {
					
					mensagem = "<span class='red font120'>"+messages.get("nota_apos_emolumento_pago")+"</span>";
				}
				else {
					Long codeEstadoRevisao = (getRevisaoNota().getTableEstRevisao() != null?getRevisaoNota().getTableEstRevisao().getCodeEstado():null);
					
					// For an exam-copy request the warning appears once a state is set that
					// differs from awaiting a review request. For other types it appears only when
					// a revised grade exists and the state is not processed, rejected or expired.
					if( "COPIA_PROVA".equals(  getRevisaoNota().getTipoPedido()  ) ) {
				
						if(codeEstadoRevisao != null && !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PEDIDO_REVISAO) )
							
							mensagem = "<span class='red font120'>"+messages.get("pedido_em_processamento")+"</span>";
					}
					else {
						if (  getRevisaoNota().getNumberNotaRev() != null  ){
							if(codeEstadoRevisao != null && !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_PROCESSADO)&& !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_REJEITADO) && !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_EXPIRADO))						
							
								mensagem = "<span class='red font120'>"+messages.get("pedido_em_processamento")+"</span>";
						}
					}				
				}
				
				// A warning takes precedence; otherwise a non-empty revised grade replaces the
				// dash, so an unpaid or in-progress request never shows the grade.
				if( mensagem != null ) {
					result = mensagem;
				}
				else if (  getRevisaoNota().getNumberNotaRev() != null && !"".equals( getRevisaoNota().getNumberNotaRev() ) ) {
					
					result = getRevisaoNota().getNumberNotaRev()+"";	
				}
			}
		}
		
		return result;
	}
	
	public String getParecerDocente() throws DataSetException {
		
		String result = "-";
		
		if( getRevisaoNota() != null ) {
			// Here only an explicit N on either item blocks the opinion, so a null flag passes on
			// to the next checks, unlike the S test in getNumberNotaRev.
			if(  "N".equals(  getRevisaoNota().getViewRevisaoNotasDividas().getItemPago() ) ||  "N".equals(  getRevisaoNota().getViewRevisaoNotasDividas().getItemProvaPago() )  ) {
			
				result = "<span class='red font120'>"+messages.get("parecer_so_disponibilizado")+"</span>";
			}		
			else if( isEmProcessamento( getRevisaoNota() ) ) {
				result = "<span class='red font120'>"+messages.get("pedido_em_processamento")+"</span>";
			}else {
				// descParecer is present because the getRevisaoNota call above stores it. It is
				// HTML-escaped, while the warning texts are emitted as raw spans.
				if (context.getStageResults().get("descParecer") != null && !"".equals(  context.getStageResults().get("descParecer").toString() ) ){
					result = StringEscapeUtils.escapeHtml( context.getStageResults().get("descParecer").toString() );
				}
			}
		}

		return result;
	}
	
	/**
	 * Lazily loads the request row; the added fields pull descriptive columns from related tables
	 * into the same query.
	 */
	public RevisaoNotas getRevisaoNota() throws DataSetException {
		

		if( revisaoNotaCache == null ) {
		
			Query<RevisaoNotas> queryRevisao = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
			
			queryRevisao.addField( RevisaoNotas.FK().tableEstRevisao().DESCESTADO() );
			queryRevisao.addField( RevisaoNotas.FK().avaluno().inscri().tablePeriodolectivo().tablePeriodos().DESCPERIODO() );
			queryRevisao.addField( RevisaoNotas.FK().avaluno().inscri().tableDiscip().DESCDISCIP() );
			queryRevisao.addField( RevisaoNotas.FK().avaluno().tableEpoava().DESCAVALIA() );
			queryRevisao.addField( RevisaoNotas.FK().funcionarios().individuo().NAMECOMPLETO() );
			queryRevisao.addField( RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk().VLTOTAL() );
			queryRevisao.addField( RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk().VLTOTAL() );
			
			// The debts view uses a normal join, so a request without a row there is not returned.
			// Billing items, staff and state are left outer joins and may come back null.
			queryRevisao.addJoin( RevisaoNotas.FK().viewRevisaoNotasDividas(), JoinType.NORMAL );
			queryRevisao.addJoin( RevisaoNotas.FK().itemsccByRevisaoNotasItemProvaFk(), JoinType.LEFT_OUTER_JOIN );
			queryRevisao.addJoin( RevisaoNotas.FK().itemsccByRevisaoNotasItemRevisaoFk(), JoinType.LEFT_OUTER_JOIN );
			queryRevisao.addJoin( RevisaoNotas.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN );
			queryRevisao.addJoin( RevisaoNotas.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN );
			queryRevisao.addJoin( RevisaoNotas.FK().tableEstRevisao(), JoinType.LEFT_OUTER_JOIN );
			
			queryRevisao.addFilter(new Filter( "numberPedido", FilterType.EQUALS, numberPedido.toString() ) );
		
			revisaoNotaCache = queryRevisao.singleValue();
			
			// Storing the texts as stage results lets getParecerDocente and the view read them
			// from the context.
			context.addStageResult("descParecer", revisaoNotaCache.getDescParecer() );
			context.addStageResult("descJustificacao", revisaoNotaCache.getDescJustificacao() );
		}
	
		return revisaoNotaCache;
		
	}
	
	/**
	 * True for a REVISAO_NOTA request, false for any other type, and true by default when no
	 * request is loaded.
	 */
	public Boolean getTipoPedidoRevisaoNota() throws DataSetException {
		Boolean result = true;
		
		if( getRevisaoNota() != null ) {
			result =  "REVISAO_NOTA".equals(  getRevisaoNota().getTipoPedido() );
		}
		
		return result;
	}
	
	/**
	 * A request counts as in processing only when it has a revised grade and a known state that is
	 * not processed, rejected or expired; a missing state makes it false.
	 */
	private Boolean isEmProcessamento( RevisaoNotas revisaNotas ) {
		// the state is left outer joined and may be missing
		Long codeEstadoRevisao = (revisaNotas.getTableEstRevisao() != null?revisaNotas.getTableEstRevisao().getCodeEstado():null);
		return (revisaNotas.getNumberNotaRev() != null && codeEstadoRevisao != null && !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_PROCESSADO)&& !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_REJEITADO) && !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_EXPIRADO) );
	}
	
}
