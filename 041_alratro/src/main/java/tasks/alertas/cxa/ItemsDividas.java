/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package tasks.alertas.cxa;

public class ItemsDividas {

}
