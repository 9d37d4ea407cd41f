/*
 * Declares a class with no members, so it holds no state.
 */
package tasks.alertas.fuc;

public class AproxDataLimPublicarFUC {

}
