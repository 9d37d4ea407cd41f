/*
 * Declares the service behind the LND menu, belonging to application lnd and limited to the
 * lnd_users group by its annotations.
 */
package pt.bratevex.alratro.entities.lnd.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "LND Home Service", application = "lnd")
@BusinessNode(name = "AlraTro BO/LND/Menu LND")
@AccessControl(groups = { "lnd_users" })
public class LNDHomeService {}
