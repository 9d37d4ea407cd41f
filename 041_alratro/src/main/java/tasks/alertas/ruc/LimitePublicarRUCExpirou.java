/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package tasks.alertas.ruc;

public class LimitePublicarRUCExpirou {

}
