/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package tasks.alertas.fuc;

public class LimiteEdicaoFUCExpirou {

}
