package pt.bratevex.alratro.entities.csdnet.docente.coordenacao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Serviço relativo á Coordenação do docente
 */
@ServiceDefinition(name="Serviço Coordenação docente", application="csdnet")
@AccessControl(groups = {"docentes"})
public class CoordenacaoDocenteService {

}
