package pt.bratevex.alratro.entities.cxa.documentos.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class FaturasActionsCalcField extends AbstractActionCalcField {

	public enum Link {
		TODOS, DETALHES_DOCUMENTOS, DETALHES_CONTA_CORRENTE
	}
	private Link links;
	private Map<String, String> messages;
	/**
	 * When non-null, replaces each record's account in every link and drops the trailing account
	 * argument from the cancel-dialog call.
	 */
	private Long numContaCorrente;
	private ISIGESInstance alratro;

	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param alratro {@code ISIGESInstance}
	 */
	public FaturasActionsCalcField(Map<String, String> messages, ISIGESInstance alratro) {
		this(messages, Link.TODOS, null, alratro);
	}

	/**
	 * Class constructor.
	 *  
	 * @param messages Localized messages
	 * @param links
	 * @param alratro {@code ISIGESInstance}
	 */
	public FaturasActionsCalcField(Map<String, String> messages, Link links, ISIGESInstance alratro) {
		this(messages, links, null, alratro);
	}

	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 * @param numContaCorrente
	 * @param alratro {@code ISIGESInstance}
	 */
	public FaturasActionsCalcField(Map<String, String> messages, Link links, Long numContaCorrente, ISIGESInstance alratro) {
		this.messages = messages;
		this.links = links;
		this.numContaCorrente = numContaCorrente;
		this.alratro = alratro;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Facturas fatura = (Facturas)record;

		// A fixed account number takes precedence; otherwise the record's own account id is used,
		// so a record on account 42 yields links carrying 42.
		String contaCorrente = numContaCorrente == null ? fatura.getContascorrentesId().toString() : String.valueOf(numContaCorrente);

		String instituicaoFinanceira = fatura.getId().getIdIfinanceira().toString();
		String idSerie = fatura.getId().getIdSerie().toString();
		String numeroFatura = fatura.getId().getNumberFactura().toString();
		// Starts false, so if the validity check throws, the credit-note and cancel links are both
		// hidden for this row.
		Boolean dadosValidos = false;
		try {
			dadosValidos = CXARules.getInstance(this.alratro).verificarDadosValidos(Long.valueOf(contaCorrente)).isSuccess();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<String> list = new ArrayList<>();

		if (Link.TODOS.equals(links) || Link.DETALHES_CONTA_CORRENTE.equals(links)) {
			list.add(
				TagLibUtils.getLink(
					TagLibUtils.getStageLinkWithParameters("DetalhesContaCorrente", "globalnumberconta=" + contaCorrente),
					null,
					messages.get("linkCC"),
					messages.get("linkCCToolTip"),
					null,
					null
				)
			);
		}

		// The account is looked up in the Contascorrentes dataset by its string key and must be in
		// state "A", while the invoice itself must not be; podeCreditar must also be exactly "S".
		if (	"A".equals(((Contascorrentes)Contascorrentes.getDataSetInstance().get(contaCorrente)).getCodeEstado().toString()) && 
				dadosValidos &&
				!"A".equals(fatura.getCodeEstado().toString()) && 
				"S".equals(fatura.getAttributeAsString("podeCreditar"))) {
			list.add(
				TagLibUtils.getLink(
					"javascript:criarNotaCredito('"+instituicaoFinanceira+"','"+idSerie+"','"+numeroFatura+"','"+fatura.getAttributeAsString("nrDocumento")+"')",
					null,
					messages.get("criarNotaCredito"),
					messages.get("criarNotaCreditoTip"),
					null,
					null
				)
			);
		}
		// Same account and invoice test as the credit-note link but without podeCreditar, so an
		// invoice can be cancellable without being creditable.
		if (	"A".equals(((Contascorrentes)Contascorrentes.getDataSetInstance().get(contaCorrente)).getCodeEstado().toString()) && 
				dadosValidos &&
				!"A".equals(fatura.getCodeEstado().toString())) {
			String subtitle = 	messages.get("instituicao") + " [ "+instituicaoFinanceira+" ] " + fatura.getIfinanceira().getNome() +
								"</br>" + messages.get("numeroDocumento") + " " + fatura.getId().getNumberFactura();
			// Passes the creation date; with no fixed account the call gains the account as a last
			// argument, e.g. abrirAnularFaturaDialog('...', '1','3','57', '<date>', 42).
			list.add(
				TagLibUtils.getLink(
					"javascript:abrirAnularFaturaDialog('"
						+ subtitle + "', '"
						+ instituicaoFinanceira + "','" 
						+ idSerie + "','" 
						+ numeroFatura + "', '"
						+ DateUtils.simpleDateToString(fatura.getDateCriacao()) + "'" + (numContaCorrente != null ? "" : ", " + contaCorrente)
						+ ")",
					null,
					messages.get("anularFatura"),
					messages.get("anularFaturaToolTip"),
					null,
					null
				)
			);
		}

		return list;
	}

	/**
	 * Retorna o máximo número de ações possíveis.
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		// Returns 1 for every record, whatever number of links getActions built.
		return 1;
	}
}
