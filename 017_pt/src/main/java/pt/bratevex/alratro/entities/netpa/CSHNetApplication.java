/*
 * Registers the cshnet application and declares with it the quioskegroup group and a quioske user
 * assigned to that group. The user's password is a literal in the annotation, so changing it means
 * editing this declaration.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.User;

@ApplicationDefinition(id = "cshnet", name="CSH Net", provider="bratevex")
@Registrable
@Group(groupName = "quioskegroup", fullName = "Utilizadores que podem aceder aos serviços do quioske")
@User(userName = "quioske", profile = "quioskegroup", password="CHANGE_ME_PASSWORD")
public class CSHNetApplication {

}
