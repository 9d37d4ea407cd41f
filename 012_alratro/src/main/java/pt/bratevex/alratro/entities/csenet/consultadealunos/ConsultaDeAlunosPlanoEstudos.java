package pt.bratevex.alratro.entities.csenet.consultadealunos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * Consulta dos alunos inscritos nas UCs do plano de estudos de um curso, aberta pelo coordenador
 * de curso (redirecionamento a partir de GestaoCoordenacaoCursosDocente). O contexto de
 * coordenação predefine o ano letivo e o curso, através de customizeDocenteCoordenacaoCursoContext.
 */
@StageDefinition(name = "Consulta de Alunos do Plano de Estudos", service = "ConsultaDeAlunosService")
@View(target = "csenet/consultaalunos/consultadealunos.jsp")
@Callback
public class ConsultaDeAlunosPlanoEstudos extends ConsultaDeAlunos {

}
