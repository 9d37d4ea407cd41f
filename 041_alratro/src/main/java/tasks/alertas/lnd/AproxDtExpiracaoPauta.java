/*
 * Declares a class with no members, so it holds no state.
 */
package tasks.alertas.lnd;

public class AproxDtExpiracaoPauta {

}
