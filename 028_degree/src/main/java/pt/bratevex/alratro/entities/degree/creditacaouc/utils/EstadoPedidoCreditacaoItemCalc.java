package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.rules.degree.EstadoItemsPedidoCreditacao;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The state of a request item ("estado"), by the message "estadosItem." + state code in the given
 * language (the state's name when the message is missing). A student whose process is still going
 * on, and who is not yet asked to accept the decision, sees approved and refused items as still
 * under analysis.
 */
public class EstadoPedidoCreditacaoItemCalc extends AbstractCalcField {

	private String language;

	private boolean onGoingProcessAndAluno;

	private boolean inAcceptance;

	private boolean inEditing;

	public EstadoPedidoCreditacaoItemCalc(String language, boolean onGoingProcessAndAluno, boolean inAcceptance, boolean inEditing) {
		this.language = language;
		this.onGoingProcessAndAluno = onGoingProcessAndAluno;
		this.inAcceptance = inAcceptance;
		this.inEditing = inEditing;
	}

	/**
	 * Sorting this column orders by the stored state code, not by the translated text shown.
	 */
	@Override
	public String getOrderByField() {
		return PedidoCredItem.Fields.ESTADO;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		// The record must implement IBeanAttributes. The state comes back as a string, so it is
		// matched below against each id's string form.
		String estado = ((IBeanAttributes) record).getAttributeAsString(PedidoCredItem.Fields.ESTADO);

		if (StringUtils.isBlank(estado))
			return "";

		EstadoItemsPedidoCreditacao estadoItem = null;
		// Scans every value with no break, so if two ids shared a string form, the last one would
		// win.
		for (EstadoItemsPedidoCreditacao value : EstadoItemsPedidoCreditacao.values()) {
			if (value.getId().toString().equals(estado))
				estadoItem = value;
		}

		// An unknown code is shown raw instead of failing.
		if (estadoItem == null)
			return estado;

		// The decision is only shown to the student once he is asked to accept it or the process ends
		if (onGoingProcessAndAluno && !inAcceptance && !inEditing
				&& (estadoItem == EstadoItemsPedidoCreditacao.APROVADO || estadoItem == EstadoItemsPedidoCreditacao.RECUSADO))
			estadoItem = EstadoItemsPedidoCreditacao.EM_ANALISE;

		// Messages may be missing for the language. A missing or blank message falls back to the
		// enum constant's name, for example APROVADO.
		Map<String, String> messages = DeGreeALRATROApplication.getMessages(language);
		String descricao = messages == null ? null : messages.get("estadosItem." + estadoItem.getId());

		return StringUtils.isBlank(descricao) ? estadoItem.name() : descricao;
	}

}
