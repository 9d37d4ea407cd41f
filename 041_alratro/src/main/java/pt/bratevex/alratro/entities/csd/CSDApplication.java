package pt.bratevex.alratro.entities.csd;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;

/**
 * The back office's teaching staff application (CSD); the back office registers it with its CSD module.
 */
@ApplicationDefinition(id = "csd", name = "CSD", provider = "bratevex")
@Registrable
@Groups({
	// Each group is placed under the matching alratro group, with the read-only group under the
	// read-only one. Renaming those parent groups breaks the link.
	@Group(groupName = "csd_users", fullName = "CSD BO Users", groupParent = "alratro_users"),
	@Group(groupName = "csd_users_readonly", fullName = "CSD BO Users readonly", groupParent = "alratro_users_readonly")
})
public class CSDApplication {
}
