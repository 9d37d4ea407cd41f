/*
 * Finds the current-account number linked to an individuo in a grid row and renders it as the
 * number itself or as a link to the account details stage, depending on which calculated column
 * asks. getValue reads the individuo id from one configured attribute path and passes it, with the
 * row, to getNumberContaFor. That method checks the per-instance map before reading the account
 * attribute path.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cxa.clientes.DetalhesContaCorrente;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ContaCorrenteIndividuoCalcField extends AbstractCalcField {
	
	private final Map<String, String>	messages;

	private String						contaCorrenteFieldPath;
	/**
	 * Keyed by individuo id. A key found here is returned as is, even if its value is null, and
	 * the row's account attribute is then not read.
	 */
	private Map<Long, Long> 			equivalenciaIndividuoContaCorrenteCache = new HashMap<Long, Long>();
	private String						idIndividuoFieldPath;
	
	public ContaCorrenteIndividuoCalcField(String idIndividuoFieldPath, String contaCorrenteFieldPath, Map<String, String> messages) {
		this.idIndividuoFieldPath = idIndividuoFieldPath;
		this.contaCorrenteFieldPath = contaCorrenteFieldPath;
		this.messages = messages;
	}
	
	private Long getNumberContaFor(Long idIndividuo, IBeanAttributes bean) {
		
		Long numberContaCorrente = null;
		if(equivalenciaIndividuoContaCorrenteCache.containsKey(idIndividuo)) {
			numberContaCorrente = equivalenciaIndividuoContaCorrenteCache.get(idIndividuo);
		} else {
			Object contaCorrenteObj = bean.getAttribute(contaCorrenteFieldPath);						
			if (contaCorrenteObj != null) {
				// When the attribute holds a set of accounts, the highest non-null number wins:
				// numbers 5, null and 12 give 12. If all are null, the result stays null.
				if(contaCorrenteObj instanceof Set) {
					//Go through the conta Corrente list
					for (Object contaCorrente : (Set<?>) contaCorrenteObj) {
						Contascorrentes currentContaCorrente = (Contascorrentes) contaCorrente;
						if(currentContaCorrente.getNumberConta() != null) {
							if(numberContaCorrente == null) {
								numberContaCorrente = currentContaCorrente.getNumberConta();
							} else {
								numberContaCorrente = Math.max(numberContaCorrente, currentContaCorrente.getNumberConta());
							}
						}
					}
				} else {
					// Any value that is not a set must be a single Contascorrentes, or the cast
					// fails.
					numberContaCorrente =  ((Contascorrentes) contaCorrenteObj).getNumberConta();
				}
			}
		}
		return numberContaCorrente;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		IBeanAttributes bean = (IBeanAttributes) record;
		Long idIndividuo = (Long)bean.getAttribute(idIndividuoFieldPath);
		
		Long numberContaCorrente = getNumberContaFor(idIndividuo, bean);
		String result = null;
		// Only the column ids "actions" and "numberConta" produce output. Any other id returns
		// null, as does "actions" when no account number was found.
		if("actions".equals(calcFieldID)) {
			if(numberContaCorrente != null) {
				result = TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(DetalhesContaCorrente.class.getSimpleName(), "globalnumberconta=" + numberContaCorrente), null,
					messages.get("detalhescontaCorrente"), messages.get("detalhescontaCorrente"), null, null);						
			}
		} else if ("numberConta".equals(calcFieldID)) {
			result = StringUtils.toStringOrNull(numberContaCorrente);
		}
		return result;
		
	}
	
}
