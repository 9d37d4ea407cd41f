/*
 * Builds the action links shown in each row of a tutoring summaries grid, where every row is a
 * SumariosApoio scheduling entry. A row with no linked class summary gets a "lancar" link, and a
 * row with one gets an "editar" link, or a "consultar" link in read-only mode. Every link opens
 * the configured entry stage in a new window with tutoriaid and idagendamento, plus idsumario when
 * a summary exists. A read-only row without a summary gets an empty action list.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.alratro.SumariosApoio;

public class ListaSumariosTutoriaAcaoCalcField extends AbstractActionCalcField {

  private String             lancarSumarioTutoriaStage;
  private Boolean            readOnly;
  private Map<String, String> stageMessages;

  /**
   * The stage name goes into each link, so it must name a stage that reads these parameters, and
   * readOnly must not be null because it is unboxed.
   */
  public ListaSumariosTutoriaAcaoCalcField(Map<String, String> stageMessages, String lancarSumarioTutoriaStage,
      Boolean readOnly) {
    super();
    this.stageMessages = stageMessages;
    this.lancarSumarioTutoriaStage = lancarSumarioTutoriaStage;
    this.readOnly = readOnly;
  }

  @Override
  protected List<String> getActions(Object record) {
    List<String> actions = new ArrayList<>();
    SumariosApoio sumario = (SumariosApoio) record;
    // A null class summary means nothing has been entered yet for this scheduled session.
    if (sumario.getSumariosAulas() == null) {
      if(!readOnly) {
        actions.add(TagLibUtils.getLink(
            "page?stage=" + this.lancarSumarioTutoriaStage + "&tutoriaid=" + sumario.getTutoriaId().toString()
                + "&idagendamento=" + sumario.getId(),
            null, stageMessages.get("lancar"), stageMessages.get("lancar"), null, null, "_blank", false));        
      }
    } else {
      if(!readOnly) {
      actions.add(
          TagLibUtils.getLink("page?stage=" + this.lancarSumarioTutoriaStage + "&tutoriaid="
              + sumario.getTutoriaId().toString() + "&idagendamento=" + sumario.getId() + "&idsumario="
              + sumario.getSumariosAulas().getCodeSumario(), null, this.stageMessages.get("editar"),
              this.stageMessages.get("editar"), null, null, "_blank", false));
      } else {
        // Read-only mode keeps the same target and parameters and changes only the label, so the
        // entry stage itself must handle viewing.
        actions.add(
            TagLibUtils.getLink("page?stage=" + this.lancarSumarioTutoriaStage + "&tutoriaid="
                + sumario.getTutoriaId().toString() + "&idagendamento=" + sumario.getId() + "&idsumario="
                + sumario.getSumariosAulas().getCodeSumario(), null, this.stageMessages.get("consultar"),
                this.stageMessages.get("consultar"), null, null, "_blank", false));
      }
    }
    return actions;
  }

  /**
   * Returns null, so no sort field is offered for this column.
   */
  public String getOrderByField() {
    return null;
  }

}
