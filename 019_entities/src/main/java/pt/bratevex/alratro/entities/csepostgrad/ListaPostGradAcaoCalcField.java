/*
 * Builds the action column for the training-record grid. For each Mestrados row it returns three
 * links, all keyed by the row's id and labelled from the stage messages: one calls the page's
 * novoAgendamento script, and the other two open LancarSumarioFAvancada and
 * ListaSumariosFAvancada.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;

public class ListaPostGradAcaoCalcField
extends AbstractActionCalcField {
  
  private Map<String, String> stageMessages;
  
  public ListaPostGradAcaoCalcField(Map<String, String> stageMessages) {

    this.stageMessages = stageMessages;
  }

  @Override
  protected List<String> getActions(Object record) {

    List<String> actions = new ArrayList<String>();
    // The grid is built over the Mestrados dataset, so every record passed here is cast to that
    // type.
    Mestrados mestrado = (Mestrados) record;

    // Calls the page script with the id, which the form sends back as idfavancada.
    actions.add(
            "<a href=\"javascript:novoAgendamento(" + mestrado.getId() + ");\">" + stageMessages.get("agendarSumario") + "</a>");

    actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(
    		LancarSumarioFAvancada.class.getSimpleName(), "idfavancada=" + mestrado.getId()), null, 
    		stageMessages.get("lancarSumario"), stageMessages.get("lancarSumario"), null, null)  );
    
    actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(
        ListaSumariosFAvancada.class.getSimpleName(), "idfavancada=" + mestrado.getId()), null, 
        stageMessages.get("sumarios"), stageMessages.get("sumarios"), null, null)  );
    
    return actions;
  }

  @Override
  public String getOrderByField() {

    return null;
  }

  @Override
  public int getTotalVisibleActions(Object record) {

    // Matches the three links that getActions always adds.
    return 3;
  }
}
