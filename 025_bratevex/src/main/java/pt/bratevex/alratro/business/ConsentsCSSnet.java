/*
 * Declares one public constant string, "enemConsent", readable without creating an instance.
 */
package pt.bratevex.alratro.business;

public class ConsentsCSSnet {

    public final static String ENEM = "enemConsent";

}
