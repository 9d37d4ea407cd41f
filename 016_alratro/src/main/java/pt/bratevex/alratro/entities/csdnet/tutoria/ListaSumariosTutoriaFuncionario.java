/*
 * Summary list stage for the management service, whose grid actions allow entering and editing
 * summaries through the staff entry stage.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;

@StageDefinition(service = "GestaoTutoriaService", name = "Lista Sumarios Tutoria")
@View(target = "csdnet/tutoria/gestaotutoria/ListaSumariosTutoria.jsp")
public class ListaSumariosTutoriaFuncionario extends AbstractListaSumariosTutoria {

  @Override
  public ICalcField getAcoesCalcField() {
    // Passing false as readOnly gives the rows "lancar" or "editar" links that point to the same
    // stage returned by getStageLancarSumario.
    return new ListaSumariosTutoriaAcaoCalcField(this.messages, LancarSumarioTutoriaFuncionario.class.getSimpleName(), false);
  }

  @Override
  public String getStageLancarSumario() {
    return LancarSumarioTutoriaFuncionario.class.getSimpleName();
  }

}
