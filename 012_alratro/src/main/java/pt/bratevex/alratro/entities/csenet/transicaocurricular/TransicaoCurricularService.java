/*
 * Declares the csenet service for the transition simulation stage; only the alunosLeccionamento
 * group may access it.
 */
package pt.bratevex.alratro.entities.csenet.transicaocurricular;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Simulação transição curricular Service", application = "csenet")
@AccessControl(groups = { "alunosLeccionamento" })
public class TransicaoCurricularService {
}
