/*
 * Summary entry stage for the student service, which overrides only the back link so that it
 * returns to the student summary list.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;

@StageDefinition(service = "TutoriasAlunoService", name = "Lancar Sumários")
@View(target = "csdnet/tutoria/gestaotutoria/LancarSumarioTutoria.jsp")
public class LancarSumarioTutoriaAluno extends AbstractLancarSumarioTutoria {

  @Override
  public String getBackLink() {
    // The target stage is named by the class's simple name, and the current tutoriaid is passed on
    // so the list reopens on the same tutoring.
    return HttpUtils.getStageLinkWithParameters(ListaSumariosTutoriaAluno.class.getSimpleName(),
        "tutoriaid=" + this.tutoriaid);
  }

}
