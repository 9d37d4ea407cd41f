/*
 * Declares a class with no fields or methods and no state.
 */
package tasks.alertas.fuc;

public class LimiteValidarFUCExpirou {

}
