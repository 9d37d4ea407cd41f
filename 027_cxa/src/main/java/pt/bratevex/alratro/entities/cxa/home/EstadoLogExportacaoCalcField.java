/*
 * Turns a CxaisLog's one-letter estado code into a display label from a messages map supplied by
 * the caller. N, S and E map to the estadoNovo, estadoSucesso and estadoErro keys.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.CxaisLog;
import pt.bratevex.utils.config.ConfigurationException;

public class EstadoLogExportacaoCalcField extends AbstractCalcField {

  private static final String ERRO     = "E";
  private static final String NOVO     = "N";
  private static final String SUCESSO  = "S";

  private final Map<String, String> messages;

  public EstadoLogExportacaoCalcField(Map<String, String> messages) {
    this.messages = messages;
  }

  @Override
  public String getOrderByField () {
    
    return null;
  }

  @Override
  public String getValue (Object record, String calcFieldID) throws ConfigurationException {

    CxaisLog cxaisLog = (CxaisLog) record;

    // A null record, a null estado or any other code gives null, as does a key absent from
    // messages.
    if (cxaisLog!=null && cxaisLog.getEstado()!=null) {

      switch (cxaisLog.getEstado()) {

        case NOVO:
          return messages.get("estadoNovo");

        case SUCESSO:
          return messages.get("estadoSucesso");

        case ERRO:
          return messages.get("estadoErro");

        default:
          break;
      }
    }
    return null;
  }
}
