/*
 * Declares a class with no members and no behaviour of its own.
 */
package tasks.alertas.fuc;

public class AproxDataLimiteValidarFUC {

}
