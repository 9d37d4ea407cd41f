package pt.bratevex.alratro.entities.admin;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The administration service of the forms.
 */
@ServiceDefinition(name = "Gestão De Formulários Service", application = "difadmin")
public class GestaoFormulariosService {
}
