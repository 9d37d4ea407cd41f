package pt.bratevex.alratro.entities.mail;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the mailing lists' management stage.
 */
@ServiceDefinition(name = "Message Management Service", application = "MailnetDummyAplication")
public class MessageManagementService {
}
