/*
 * Student variant of the tutoring list stage, filling in the two filter hooks declared by
 * AbstractTutoria. Tutoring grid responses get two equality filters built from the current user's
 * preferences, the course code and the student code, so only that student's tutorings in that
 * course are returned. The tutor grid hook adds nothing, so tutor responses keep whatever
 * filtering the base class applies.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(service = "TutoriasAlunoService", name = "Tutorias Alunos")
@View(target = "csdnet/tutoria/gestaotutoria/TutoriasAluno.jsp")
@Callback
public class TutoriasAluno extends AbstractTutoria {

  @InjectAluno
  protected AlunoUser aluno;

  /**
   * Tutoring bean bound to the "tutoradosForm" form on the page.
   */
  @ParameterBean(linkToForm = "tutoradosForm")
  protected Tutoria   tutoria;

  @Override
  void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> response)
      throws InternalFrameworkException, NetpaUserPreferencesException, ConfigurationException,
      IdentityManagerException, ALRATROException {
    NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
    // Both filters apply together: a student with tutorings in two courses sees only those of the
    // course held in their preferences.
    response.addFilter(new Filter(Tutoria.FK().histalun().id().CODECURSO(), FilterType.EQUALS, userPreferences.getCodeCurso()));
    response.addFilter(new Filter(Tutoria.FK().histalun().id().CODEALUNO(), FilterType.EQUALS, userPreferences.getCodeAluno()));
  }

  /**
   * Left empty, so tutor responses for students get no student-specific restriction.
   */
  @Override
  void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> response)
      throws InternalFrameworkException, NetpaUserPreferencesException, ConfigurationException,
      IdentityManagerException, ALRATROException {

  }

}
