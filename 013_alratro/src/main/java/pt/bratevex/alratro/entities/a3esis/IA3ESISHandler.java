package pt.bratevex.alratro.entities.a3esis;

/**
 * IoC contract of the A3ES-IS web service handler (bound to webservices.a3es.client.A3ESISHandlerImpl
 * by A3ESISAppModule). The module's pages create the handler directly; nothing is looked up through
 * this contract yet, so it declares no operations.
 */
public interface IA3ESISHandler {
}
