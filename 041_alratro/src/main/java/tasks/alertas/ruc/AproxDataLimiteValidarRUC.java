/*
 * Declares a class with no fields or methods, so it holds nothing.
 */
package tasks.alertas.ruc;

public class AproxDataLimiteValidarRUC {

}
