package pt.bratevex.alratro.entities.css;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;

/**
 * The back office's candidates application (CSS); the back office registers it with its CSS module.
 */
@ApplicationDefinition(id = "css", name = "CSS", provider = "bratevex")
@Registrable
@Groups({
	// Each CSS group hangs under the matching alratro group, keeping read-only users out of the
	// full users' branch.
	@Group(groupName = "css_users", fullName = "CSS BO Users", groupParent = "alratro_users"),
	@Group(groupName = "css_users_readonly", fullName = "CSS BO Users readonly", groupParent = "alratro_users_readonly")
})
public class CSSApplication {
}
