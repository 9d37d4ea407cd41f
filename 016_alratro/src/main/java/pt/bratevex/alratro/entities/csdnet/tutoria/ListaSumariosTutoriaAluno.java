/*
 * Summary list stage for students, whose grid actions are read-only consult links into the student
 * entry stage, with no stage offered for entering new summaries.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;

@StageDefinition(service = "TutoriasAlunoService", name = "Lista Sumarios Tutoria")
@View(target = "csdnet/tutoria/gestaotutoria/ListaSumariosTutoria.jsp")
public class ListaSumariosTutoriaAluno extends AbstractListaSumariosTutoria {

  @Override
  public ICalcField getAcoesCalcField() {
    // Passing true as readOnly means students see only consult links and get no links for sessions
    // that have no summary yet.
    return new ListaSumariosTutoriaAcaoCalcField(this.messages, LancarSumarioTutoriaAluno.class.getSimpleName(), true);
  }

  @Override
  public String getStageLancarSumario() {
    return null;
  }

}
