/*
 * Backs a dialog that shows, through an AJAX grid, the CxaisLog row for one export execution. The
 * idUltimaExportacao parameter selects the row. getLogExportacaoPorUltExec builds a dataset grid
 * over CxaisLog from its own fields, the type and description of the linked CxaisTipoFicheiro, and
 * three calculated columns: a translated state, the highest related pedido id and a download link.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcFieldSimplified;
import pt.bratevex.alratro.model.data.cxa.CxaisLog;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * Declaration of the <code>DialogConsultaLogExportacao</code> business stage.
 * 
 */
@StageDefinition(
  name = "Visualizar Log Exportação",
  service = "CXAISHomeService"
)

@BusinessNode(
  name = "AlraTro BO/CXA-IS/Visualizar Log Exportação"
)

@View(target = "sigesbo/cxa/DialogConsultaLogExportacao.jsp")
@Callback

public class DialogConsultaLogExportacao {

  /**
   * Id of the CxaisLog row to show; when it is null the AJAX handler returns no response.
   */
  @Parameter
  protected Long idUltimaExportacao;

  @InjectMessages
  protected Map<String, String> messages;

  @OnAJAX("logExportacaoPorUltExec")
  public IJSONResponse getLogExportacaoPorUltExec () {

    if (idUltimaExportacao!=null){
      JSONResponseDataSetGrid<CxaisLog> response = new JSONResponseDataSetGrid<>(CxaisLog.getDataSetInstance());
      response.addFields(CxaisLog.Fields.values());
      response.addField(CxaisLog.FK().cxaisTipoFicheiro().TIPO());
      response.addField(CxaisLog.FK().cxaisTipoFicheiro().DESCTIPO());
      // The state column translates estado codes through the injected messages map.
      response.addCalculatedField("estado", new EstadoLogExportacaoCalcField(messages));
      response.addCalculatedField("idPedido", new IdentificadorPedidoCalcField());
      response.addCalculatedFieldSimplified("download", new ICalcFieldSimplified<CxaisLog>() {
        @Override
        public String getValue (CxaisLog record) throws ConfigurationException {
          if (record.getFicheiro()!=null) {
            // The link carries the log id, so id 42 gives doc/cxaishome/exporLOG?logid=42; rows
            // with no stored file get an empty cell.
            return "<a href=\"doc/cxaishome/exporLOG?logid=" + record.getId() + "\">Download</a>";
          }
          else {
            return "";
          }
        }
      });
      // Restricts the grid to logs whose id equals the parameter, compared as its string form.
      response.addFilter(new Filter("id", FilterType.EQUALS, this.idUltimaExportacao.toString()));
      response.setHandleRESTActions(true, false, false, false);
      response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
      return response;
    }
    return null;
  }

}
