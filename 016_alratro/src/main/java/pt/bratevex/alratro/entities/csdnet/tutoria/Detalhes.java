/*
 * Loads one tutoring record by the tutoriaid request parameter and publishes its details as stage
 * results for the view. The record is joined with its tutor, course, optional staff member and
 * student history. The query is narrowed by the current user's role: a teacher matches only
 * tutorings where they are the tutor's staff member, and a student matches only their own. Other
 * users get no extra condition. When nothing matches, the user is sent to the home stage with a
 * permission warning, and when no id is passed the stage does nothing.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.util.HashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(service = "DetalhesTutoriaService", name = "Detalhes")
@View(target = "csdnet/tutoria/gestaotutoria/Detalhes.jsp")
public class Detalhes {

  @InjectMessages
  protected HashMap<String, String> messages;

  /**
   * Id of the tutoring to show, taken from the request; when it is null, execute publishes no
   * results and does not redirect.
   */
  @Parameter
  protected Long                    tutoriaid;
  @Context
  IDIFContext                       context;

  @Execute
  public void execute() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
    NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

    if (this.tutoriaid != null) {
      // The normal joins drop any tutoring that lacks a tutor, course, student history or student
      // person, while the left outer joins keep tutors that have no staff member.
      Query<Tutoria> tutoriaQuery = Tutoria.getDataSetInstance()
          .query()
          .equals("id", tutoriaid.toString())
          .addJoin(Tutoria.FK().tutores(), JoinType.NORMAL)
          .addJoin(Tutoria.FK().tutores().cursos(), JoinType.NORMAL)
          .addJoin(Tutoria.FK().tutores().funcionarios(), JoinType.LEFT_OUTER_JOIN)
          .addJoin(Tutoria.FK().tutores().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
          .addJoin(Tutoria.FK().histalun(), JoinType.NORMAL)
          .addJoin(Tutoria.FK().histalun().alunos().individuo(), JoinType.NORMAL);

      // This condition is what keeps a teacher or student from opening someone else's tutoring by
      // changing the id in the request, because a mismatch yields no row.
      if (userPreferences.isDocente()) {
        tutoriaQuery.equals(Tutoria.FK().tutores().funcionarios().CODEFUNCIONARIO(),
            userPreferences.getCodeFuncionario());
      } else if (userPreferences.isAluno()) {
        tutoriaQuery.equals(Tutoria.FK().histalun().id().CODEALUNO(), userPreferences.getCodeAluno());
      }

      // The result is null when the id does not exist or the role condition filters it out, and
      // both cases lead to the same permission warning.
      Tutoria tutoria = tutoriaQuery.singleValue();

      if (tutoria != null) {
        Tutores tutor = tutoria.getTutores();
        Histalun histalun = tutoria.getHistalun();
        String anoLetivo = tutor.getTableLectivo().getCodeLectivo();
        // Splits the year code after its fourth character, so "20232024" becomes "2023-2024"; a
        // code shorter than four characters would throw here.
        String codeLectivo = anoLetivo.substring(0, 4) + "-" + anoLetivo.substring(4);

        context.addStageResult("ID", this.tutoriaid);
        context.addStageResult("anoLetivo", codeLectivo);
        // Funcionarios is joined with a left outer join, so a tutor without one has a null
        // funcionario and these results are not set.
        if (tutor.getFuncionarios() != null) {
          context.addStageResult("codigoDocente", tutor.getFuncionarios().getCodeFuncionario());
          context.addStageResult("nomeDocente", tutor.getFuncionarios().getIndividuo().getNome());
        }
        context.addStageResult("codigoCurso", tutor.getCursos().getCodeCurso());
        context.addStageResult("nomeCurso", tutor.getCursos().getNameCurso());
        context.addStageResult("fileBundleInstanceID", tutoria.getIdFileBundleInstance());
        context.addStageResult("conversationID", tutoria.getIdConversation());
        context.addStageResult("codigoAluno", histalun.getId().getCodeAluno());
        context.addStageResult("nomeAluno", histalun.getAlunos().getIndividuo().getNome());
        context.addStageResult("asCurricularAluno", histalun.getCodeASCur());
      } else {
        // The redirect and the warning are both registered on the context before the stage ends,
        // so the warning is shown on the home stage.
        context.redirectTo("difhomestage");
        context.addResultMessage("warn", messages.get("erroPermissaoTitulo"), messages.get("erroPermissaoMessage"), true, true);
      }
    }
  }

}
