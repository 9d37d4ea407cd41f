/*
 * Declares a class with no fields or methods, so it carries nothing.
 */
package tasks.alertas.fuc;

public class AproxDataLimiteEdicaoFUC {

}
