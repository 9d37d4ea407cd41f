/*
 * Registers the registrable messaging application; ConfigurarAlertasService declares its service
 * inside it.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "messaging", name = "Messaging", provider = "bratevex")
@Registrable
public class MessagingNetApplication {

}
