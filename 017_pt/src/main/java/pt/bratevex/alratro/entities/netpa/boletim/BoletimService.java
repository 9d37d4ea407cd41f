/*
 * Declares the netpa service named 'Boletim de matrícula', open only to the alunos and
 * alunosLeccionamento access groups.
 */
package pt.bratevex.alratro.entities.netpa.boletim;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Boletim de matrícula", application = "netpa")
@AccessControl(groups = "alunos,alunosLeccionamento")
public class BoletimService {
}
