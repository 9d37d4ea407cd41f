/*
 * Fixed set of five flow step constants, with no data or behaviour.
 */
package pt.bratevex.alratro.lnd.business.exception;

public enum PautaFlowsSteps {

	CRIAR_DOCUMENTO, EXPORTAR, FINALIZAR, LANCAR, VALIDAR

}
