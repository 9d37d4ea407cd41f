/*
 * Declares a class with no members, so it carries no state or behaviour.
 */
package tasks.alertas.cxa;

public class PropinaVenceu {

}
