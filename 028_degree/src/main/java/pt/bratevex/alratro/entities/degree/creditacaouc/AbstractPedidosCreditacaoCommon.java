/*
 * Base for the credit request stages: it holds the injected instance, DIF context and message map
 * that subclasses use. It also exposes the currency code from CXARules and loads user preferences
 * from the context on first use, caching them for later calls.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Abstract Creditacao
 *
 */
public abstract class AbstractPedidosCreditacaoCommon {

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Context
	protected IDIFContext	 context;

	@InjectMessages
	protected Map<String, String> messages;

	/**
	 * Null until getUserPreferences first loads it, and reused after that.
	 */
	private NetpaPreferences	 userPreferences;

	public String getCurrency() throws RuleGroupException, MissingContextException, DataSetException {
		return CXARules.getInstance(alratro).getDescMoedaSigla();
	}

	public NetpaPreferences getUserPreferences() throws NetpaUserPreferencesException, ConfigurationException {
		if (userPreferences == null)
			userPreferences = NetpaUserPreferences.getUserPreferences(context);

		return userPreferences;
	}

}
