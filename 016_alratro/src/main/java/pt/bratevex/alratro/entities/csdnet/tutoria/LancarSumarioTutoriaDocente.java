/*
 * Summary entry stage for the teacher service, which overrides only the back link so that it
 * returns to the teacher summary list.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;

@StageDefinition(service = "TutoriasDocenteService", name = "Lancar Sumários")
@View(target = "csdnet/tutoria/gestaotutoria/LancarSumarioTutoria.jsp")
public class LancarSumarioTutoriaDocente extends AbstractLancarSumarioTutoria {

  @Override
  public String getBackLink() {

    // The stage name comes from the class's simple name, so renaming that class changes the link,
    // and tutoriaid keeps the list on the same tutoring.
    return HttpUtils.getStageLinkWithParameters(ListaSumariosTutoriaDocente.class.getSimpleName(),
        "tutoriaid=" + tutoriaid);

  }
}
