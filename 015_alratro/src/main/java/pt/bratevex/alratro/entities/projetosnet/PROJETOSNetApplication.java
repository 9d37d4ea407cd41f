/*
 * Registers the PROJETOS Net application with identifier, display name and provider; the class
 * itself holds no code.
 */
package pt.bratevex.alratro.entities.projetosnet;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id="projetosnet", name="PROJETOS Net", provider="bratevex")
@Registrable
public class PROJETOSNetApplication {

}
