package pt.bratevex.alratro.entities.csdnet.docente.dadosdocente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Dados do docente
 */
@ServiceDefinition(name = "Dados do docente", application = "csdnet")
@AccessControl(groups = {"docentes"})
public class DadosDocenteService {

}
