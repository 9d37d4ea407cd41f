package pt.bratevex.alratro.entities.admin;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The administration service of the teachers' accesses to the applications.
 */
@ServiceDefinition(name = "Gestão Acessos De Docentes Service", application = "difadmin")
public class GestaoAcessosDocentesService {
}
