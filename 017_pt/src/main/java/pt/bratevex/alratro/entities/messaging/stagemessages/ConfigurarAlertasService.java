/*
 * Declares an empty service, Configurar Alertas Service, in the messaging application;
 * ListagemRegistoCanaisMessages points to it.
 */
package pt.bratevex.alratro.entities.messaging.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Configurar Alertas Service", application = "messaging")
public class ConfigurarAlertasService {

	
}
