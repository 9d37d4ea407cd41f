/*
 * Shows, for each CxaisLog row of a grid, the highest CxaisPedidos id whose idUltExec points at
 * that log. prepareData runs one grouped query over the ids of the rows being shown and caches the
 * results per log id. getValue only reads that cache, so it returns null until prepareData has
 * run.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.CxaisLog;
import pt.bratevex.alratro.model.data.cxa.CxaisPedidos;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class IdentificadorPedidoCalcField extends AbstractCalcField {

  private Map<Long, Long> idsPedidoPorCxaisLog = null;

  @Override
  public String getOrderByField () {
    
    return null;
  }

  @Override
  public String getValue (Object record, String calcFieldID) throws ConfigurationException {

    CxaisLog cxaisLog = (CxaisLog) record;
    // Logs with no matching pedido are absent from the map and get null.
    if (idsPedidoPorCxaisLog!=null && idsPedidoPorCxaisLog.containsKey(cxaisLog.getId())){
      return idsPedidoPorCxaisLog.get(cxaisLog.getId()).toString();
    }
    return null;
  }

  @Override
  public void prepareData (List<IBeanAttributes> results) {

    try {
      // Collects the id attribute of every result row into a comma-separated list for the IN
      // filter.
      String setIDs = CollectionUtils.listToCommaSeparatedString(results, "id");

      Query<CxaisPedidos> query = CxaisPedidos.getDataSetInstance().query();
      query.in("idUltExec", setIDs);
      query.groupBy(new String[]{"idUltExec"});
      // Grouping by idUltExec with MAX(id) yields one row per log: pedidos 10 and 12 on log 5 and
      // pedido 11 on log 7 give {5=12, 7=11}, so log 5 shows "12".
      query.addGroupFunction(GroupFunction.MAX, "id");
      List<CxaisPedidos> pedidos = query.asList();

      if (!pedidos.isEmpty()){
        this.idsPedidoPorCxaisLog = new HashMap<>();

        for (CxaisPedidos pedido : pedidos) {
          idsPedidoPorCxaisLog.put(pedido.getIdUltExec(), pedido.getGroupMax("id").longValue());
        }
      }
    }
    catch (DataSetException e) {
      e.printStackTrace();
    }
  }
}
