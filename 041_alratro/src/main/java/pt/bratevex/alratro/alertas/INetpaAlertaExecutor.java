package pt.bratevex.alratro.alertas;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;

/**
 * An executor of the application's alerts: it is bound in the IoC registry (with its id) and run for each alert
 * (a change of a table row, recorded in Sigesalerts) it is meant to handle.
 */
public interface INetpaAlertaExecutor {

	/**
	 * Handles the alert.
	 *
	 * @param alratro the application's model
	 * @param alerta the alert (the table and row changed)
	 * @throws Exception if the alert could not be handled
	 */
	void execute(ISIGESDirectory alratro, Sigesalerts alerta) throws Exception;

	/** The executor's id. */
	Long getID();
}
