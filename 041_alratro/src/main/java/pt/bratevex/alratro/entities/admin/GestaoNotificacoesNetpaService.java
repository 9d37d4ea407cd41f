package pt.bratevex.alratro.entities.admin;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The administration service of netPA's notifications.
 */
@ServiceDefinition(name = "Gestão Notificações Netpa Service", application = "difadmin")
public class GestaoNotificacoesNetpaService {
}
