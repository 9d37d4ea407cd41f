/*
 * Declares a class with no members, so it carries no state.
 */
package tasks.alertas.ruc;

public class AproxDataLimiteEdicaoRUC {

}
