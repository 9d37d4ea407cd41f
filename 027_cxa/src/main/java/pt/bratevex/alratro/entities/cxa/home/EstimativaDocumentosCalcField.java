/*
 * Estimates how many documents the date range of a CxaisPedidos request covers, as text such as
 * "12 faturas / 3 recibos". getValue formats the request's start and end dates. Then, depending on
 * the request's file type id, it counts Facturas, NotaCred, Reembolso and Recibos rows whose
 * creation or issue date, or cancellation date, falls in that range. Each getValue call runs its
 * own count queries, and nothing is kept between rows.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.CxaisPedidos;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class EstimativaDocumentosCalcField extends AbstractCalcField {

  private static final String EXPORTACAO_SIMPLIFICADA = "ExportacaoSimplificada";
  private static final String FACTURAS                = "Facturas";
  private static final String NOTAS_CREDITO           = "NotasCredito";
  private static final String NOTAS_REEMBOLSO         = "NotasReembolso";
  private static final String SAP_BATCH_IMPORT        = "SAPBatchImport";
  private static final String TESOURARIA              = "Tesouraria";

  protected Map<String, String> messages;

  public EstimativaDocumentosCalcField(Map<String, String> messages) {
    this.messages = messages;
  }

  @Override
  public String getOrderByField () {

    return null;
  }

  @Override
  public String getValue (Object record, String calcFieldID) throws ConfigurationException {

    CxaisPedidos cxaisPedido = (CxaisPedidos) record;
    // Both dates are spliced into to_date(..., 'DD-MM-YYYY') below, so the formatted text must
    // follow that day-month-year pattern for the SQL to parse.
    String dataInicioPedido = DateUtils.simpleDateToString(cxaisPedido.getDataIni());
    String dataFinPedido = DateUtils.simpleDateToString(cxaisPedido.getDataFin());
    List<String> resultado = new ArrayList<>();

    try {
      // Facturas are counted for the Facturas type and for the three broad types
      // ExportacaoSimplificada, Tesouraria and SAPBatchImport. The type id must be non-null
      // because equals is called on it.
      if (cxaisPedido.getCxaisTipoFicheiroId().equals(FACTURAS) || cxaisPedido.getCxaisTipoFicheiroId().equals(EXPORTACAO_SIMPLIFICADA) || cxaisPedido.getCxaisTipoFicheiroId().equals(TESOURARIA) || cxaisPedido.getCxaisTipoFicheiroId().equals(SAP_BATCH_IMPORT)) {
        // Matches rows created or cancelled between the two dates, with BETWEEN inclusive at both
        // ends; a row counts once even when both of its dates fall in range.
        long numFaturas = Facturas.getDataSetInstance().query().addFilter(new FilterExtendedSQL("(DT_CRIACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY') OR DT_ANULACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY'))")).count();
        if (numFaturas > 0) {
          resultado.add(numFaturas + " faturas");
        }
      }

      if (cxaisPedido.getCxaisTipoFicheiroId().equals(NOTAS_CREDITO) || cxaisPedido.getCxaisTipoFicheiroId().equals(EXPORTACAO_SIMPLIFICADA) || cxaisPedido.getCxaisTipoFicheiroId().equals(TESOURARIA) || cxaisPedido.getCxaisTipoFicheiroId().equals(SAP_BATCH_IMPORT)) {
        long numNotasCredito = NotaCred.getDataSetInstance().query().addFilter(new FilterExtendedSQL("(DT_CRIACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY') OR DT_ANULACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY'))")).count();
        if (numNotasCredito > 0) {
          resultado.add(numNotasCredito + " notas de crédito");
        }
      }

      if (cxaisPedido.getCxaisTipoFicheiroId().equals(NOTAS_REEMBOLSO) || cxaisPedido.getCxaisTipoFicheiroId().equals(EXPORTACAO_SIMPLIFICADA) || cxaisPedido.getCxaisTipoFicheiroId().equals(TESOURARIA) || cxaisPedido.getCxaisTipoFicheiroId().equals(SAP_BATCH_IMPORT)) {
        // Reembolso uses DT_EMISSAO in place of DT_CRIACAO as its issue date.
        long numNotasReembolso = Reembolso.getDataSetInstance().query().addFilter(new FilterExtendedSQL("(DT_EMISSAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY') OR DT_ANULACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY'))")).count();
        if (numNotasReembolso > 0) {
          resultado.add(numNotasReembolso + " notas de reembolso");
        }
      }

      // Recibos are counted only for Tesouraria and SAPBatchImport, so those two types can yield
      // four parts while ExportacaoSimplificada yields at most three.
      if (cxaisPedido.getCxaisTipoFicheiroId().equals(TESOURARIA) || cxaisPedido.getCxaisTipoFicheiroId().equals(SAP_BATCH_IMPORT)) {
        long numRecibos = Recibos.getDataSetInstance().query().addFilter(new FilterExtendedSQL("(DT_EMISSAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY') OR DT_ANULACAO BETWEEN to_date('" + dataInicioPedido + "', 'DD-MM-YYYY') AND to_date('" + dataFinPedido + "', 'DD-MM-YYYY'))")).count();
        if (numRecibos > 0) {
          resultado.add(numRecibos + " recibos");
        }
      }
      // Zero counts are left out. For example, Tesouraria with 12 faturas, no credit notes, 2
      // refund notes and 3 recibos gives "12 faturas / 2 notas de reembolso / 3 recibos", and all
      // zeros give an empty string.
      return String.join(" / ", resultado);
    }
    catch (DataSetException e) {
      e.printStackTrace();
      // A failing query drops the whole estimate, returning null rather than partial counts.
      return null;
    }
  }
}
