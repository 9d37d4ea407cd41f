package pt.bratevex.alratro.entities.documentos.aluno.consultarequerimentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * The service of the pages where a student looks up his requerimentos and their state. Access to it is checked by its class name.
 */
@ServiceDefinition(name = "Consulta de Requerimentos Service", application = "documentosnet")
@AccessControl(groups = {"alunos"})
public class ConsultaRequerimentosService {

}
