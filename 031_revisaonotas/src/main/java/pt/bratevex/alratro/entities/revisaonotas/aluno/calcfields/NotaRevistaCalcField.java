/*
 * Renders the revised-grade cell of a student's review-request row. When the grade may be shown
 * and a request exists, it shows a "consult" link to the request detail with an explanatory
 * tooltip while fees are unpaid or the request is still in progress. Otherwise it shows the
 * revised grade once one is recorded. When the grade may not be shown but validated grades apply,
 * it shows only the "(1)" footnote marker. In every other case it shows "-".
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.ListaPedidosRevisaoNotasAluno;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;

public class NotaRevistaCalcField extends AbstractCalcField {

	Map<String, String>	stageMessages;
	private IDIFContext	context;
	/**
	 * Overwritten by getValue for each row that has a request, so after rendering it holds the
	 * request number of the last such row.
	 */
	private Long		numberPedido;

	public NotaRevistaCalcField(Map<String, String> stageMessages, IDIFContext context) {
		this.stageMessages = stageMessages;
		this.context = context;
	}

	public Long getNumberPedido() {
		return numberPedido;
	}

	public void setNumberPedido(Long numberPedido) {
		this.numberPedido = numberPedido;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Avaluno avaluno = (Avaluno) record;
		String result = "-";

		RevisaoNotas revisao = null;

		// Reads the CSE configuration from the session attribute "CSE_CONFIGURATION".
		ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute("CSE_CONFIGURATION");
		boolean mostraNotaValidada = ListaPedidosRevisaoNotasAluno.isMostraNotaValidada(cseConfig, avaluno
				.getInscri());
		Boolean mostraNota = ListaPedidosRevisaoNotasAluno.isMostraNota(context, avaluno.getInscri());

		if (avaluno.getRevisaoNotases().iterator().hasNext()) {
			revisao = (RevisaoNotas) avaluno.getRevisaoNotases().iterator().next();
		}

		if (mostraNota) {
			if (revisao != null && mostraNota) {

				numberPedido = revisao.getNumberPedido();

				// Counts as paid only when both the exam item and the fee item are flagged "S";
				// any other value, including null, means unpaid.
				Boolean itemPago = ( ("S").equals(revisao.getViewRevisaoNotasDividas().getItemProvaPago()) && ("S").equals(revisao
						.getViewRevisaoNotasDividas().getItemPago()) );

				String mensagem = null;

				if (!itemPago) {
					mensagem = stageMessages.get("nota_apos_emolumento_pago");
				} else {

					Long codeEstadoRevisao = null;

					if (revisao.getTableEstRevisao() != null) {
						codeEstadoRevisao = revisao.getTableEstRevisao().getCodeEstado();
					}

					// For a copy-of-exam request, it is still in progress whenever its state is
					// known and differs from CODE_ESTADO_AGUARDA_PEDIDO_REVISAO.
					if ( ("COPIA_PROVA").equals(revisao.getTipoPedido())) {
						if (codeEstadoRevisao != null
								&& !codeEstadoRevisao
										.equals(RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PEDIDO_REVISAO)) {
							mensagem = stageMessages.get("pedido_em_processamento");
						}
					} else {
						// For any other request, the revised grade stays hidden behind the
						// in-progress message until the state is processed, rejected or expired.
						// With no revised grade or no state, no message is set.
						if (revisao.getNumberNotaRev() != null
								&& codeEstadoRevisao != null
								&& !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_PROCESSADO)
								&& !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_REJEITADO)
								&& !codeEstadoRevisao.equals(RevisaoNotasConstants.CODE_ESTADO_EXPIRADO)) {
							mensagem = stageMessages.get("pedido_em_processamento");
						}
					}
				}

				// The message goes into alt and title, so the reason appears as a tooltip on the
				// link.
				if (mensagem != null) {
					result = "<a class=\"destaque help\" href=\"page?stage=DetalhePedidosRevisaoAluno&numberPedido="
							+ numberPedido + "\" alt=\"" + mensagem + "\" title=\"" + mensagem + "\">"
							+ stageMessages.get("consultar") + "</a>";
				} else {
					// With no message and no revised grade yet, the cell keeps "-".
					if (revisao.getNumberNotaRev() != null) {
						result = revisao.getNumberNotaRev() + "";
					}
				}
			}
		} else if (mostraNotaValidada) {
			result = "<sup>(1)</sup>";
		}
		return result;
	}
}
