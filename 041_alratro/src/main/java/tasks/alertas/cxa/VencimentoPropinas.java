/*
 * Declares a class with no fields or methods and no behaviour.
 */
package tasks.alertas.cxa;

public class VencimentoPropinas {

}
