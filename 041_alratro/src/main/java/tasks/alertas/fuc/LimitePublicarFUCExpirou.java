/*
 * Declares a class with no members, so it carries no behaviour.
 */
package tasks.alertas.fuc;

public class LimitePublicarFUCExpirou {

}
