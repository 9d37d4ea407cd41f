/*
 * Summary list stage for teachers, whose grid actions allow entering and editing summaries through
 * the teacher entry stage.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;

@StageDefinition(service = "TutoriasDocenteService", name = "Lista Sumarios Tutoria")
@View(target = "csdnet/tutoria/gestaotutoria/ListaSumariosTutoria.jsp")
public class ListaSumariosTutoriaDocente extends AbstractListaSumariosTutoria {

  @Override
  public ICalcField getAcoesCalcField() {
    // Passing false as readOnly gives the rows "lancar" or "editar" links that point to the same
    // stage returned by getStageLancarSumario.
    return new ListaSumariosTutoriaAcaoCalcField(this.messages, LancarSumarioTutoriaDocente.class.getSimpleName(), false);
  }

  @Override
  public String getStageLancarSumario() {
    return LancarSumarioTutoriaDocente.class.getSimpleName();
  }

}
