/*
 * Registers the sasis application and declares its one security group, for editing academic data.
 * Services attach to it by the id sasis.
 */
package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;

@ApplicationDefinition(id = "sasis", name = "SAS-IS application", provider = "bratevex")
@Registrable
@Groups({
    @Group(groupName= "sasis_edicao_dados_academicos", fullName="SAS-IS - Edição dos dados académicos")
})

public class SASISApplication {
    
}
