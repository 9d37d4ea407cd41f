/*
 * Exposes the instance-management stage, with its behaviour and JSP view, to the alunos and
 * alunosLeccionamento groups through access control, and reuses the GerirInstanciaTrabalho stage's
 * messages.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(
	name = "Gerir Instância Trabalho Aluno",
	service = "gestaoAvaliacoesTurmaService"
)
@View(target = "csenet/epocasavaliacao/GerirInstanciaTrabalho.jsp")
@Callback
@AccessControl(groups="alunos,alunosLeccionamento")
@IncludeMessagesFromStages("GerirInstanciaTrabalho")

public class GerirInstanciaTrabalhoAluno extends GerirInstanciaTrabalho {

}
