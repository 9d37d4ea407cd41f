package pt.bratevex.alratro.entities.alertas;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;

/**
 * The back office's alerts application; the back office registers it with its Alertas module and shows its menu.
 */
@ApplicationDefinition(id = "alertas", name = "Alertas", provider = "bratevex")
@Registrable
@Groups({
	// Each group sits under the matching ALRATRO group; the readonly one under the readonly
	// parent, keeping read and write rights apart.
	@Group(groupName = "alertas_users", fullName = "Alertas BO Users", groupParent = "alratro_users"),
	@Group(groupName = "alertas_users_readonly", fullName = "Alertas BO Users readonly", groupParent = "alratro_users_readonly")
})
public class AlertasApplication {
}
