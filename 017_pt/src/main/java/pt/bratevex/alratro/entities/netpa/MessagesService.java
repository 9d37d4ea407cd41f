/*
 * Declares an empty service in the netpa application, named for exporting and importing messages.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Serviço de Exportação e Importação de Mensagens", application = "netpa")
public class MessagesService {

}
