/*
 * Declares a class with no members and no behaviour of its own.
 */
package tasks.alertas.ruc;

public class LimiteEdicaoRUCExpirou {

}
