/*
 * Fills a grid calculated column with the description of each CxaisFicheiro record's tipo.
 * prepareData reads every CxaisTipoFicheiro row into a tipo-to-descTipo map, and getValue looks
 * the record's tipo up in that map, so values appear only after prepareData has run and found at
 * least one row.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.CxaisFicheiro;
import pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class DescricaoTipoFicheiroCalcField extends AbstractCalcField {

  /**
   * Stays null until prepareData loads at least one row; while null, getValue returns null for
   * every record.
   */
  private Map<String, String> descricoesPorTipoFicheiro = null;

  @Override
  public String getOrderByField () {
    
    return null;
  }

  @Override
  public String getValue (Object record, String calcFieldID) throws ConfigurationException {

    CxaisFicheiro cxaisFicheiro = (CxaisFicheiro) record;
    if (this.descricoesPorTipoFicheiro == null) {
      return null;
    }
    // A tipo with no entry in the map yields null.
    return this.descricoesPorTipoFicheiro.get(cxaisFicheiro.getTipo());
  }

  @Override
  public void prepareData (List<IBeanAttributes> results) {

    try {

      List<CxaisTipoFicheiro> tipos = CxaisTipoFicheiro.getDataSetInstance().query().asList();

      if (!tipos.isEmpty()) {

        this.descricoesPorTipoFicheiro = new HashMap<>();

        for (CxaisTipoFicheiro tipo : tipos) {
          descricoesPorTipoFicheiro.put(tipo.getTipo(), tipo.getDescTipo());
        }
      }
    }
    catch (DataSetException e) {
      e.printStackTrace();
    }
  }
}
