/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package tasks.contexts;

public interface PaginaDisciplinaContextConsumer {

}
