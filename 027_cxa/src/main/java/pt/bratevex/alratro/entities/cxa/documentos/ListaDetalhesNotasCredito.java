/*
 * Shows one credit note (NotaCred) and its detail lines, found by three key parts: financial
 * institution, series and note number. execute loads the note header, with its entity, institution
 * and linked invoice, into the form bean. AJAX handlers return the detail grid, reload the form
 * bean, save edits from the form, and ask the inherited generation logic for the digital document.
 * When the form bean is reloaded, a chain of checks sets the "__podeRetificarNotaCredito" flag.
 * The key fields are shared state: the checks parse the "id" request parameter and overwrite them,
 * and the grid and reimbursement check read them.
 */
package pt.bratevex.alratro.entities.cxa.documentos;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.alratro.entities.cxa.model.documentos.TipoDocumentoCXA;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.NotaCredDet;
import pt.bratevex.alratro.model.data.cxa.NotaCredId;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Detalhes do Documento", service = "CXADocumentosService")
@BusinessNode(name = "AlraTro BO/CXA/Documentos/Detalhes do documento (Nota de Crédito)")
@View(target = "cxa/documentos/ListaDetalhesNotasCredito.jsp")
@Callback
public class ListaDetalhesNotasCredito extends AbstractGerarDocumentoFinanceiro {

  /**
   * Form bean for "detalheNotaCreditoForm". execute fills it with the note found by the three key
   * fields, and a form submit fills it with the posted values before
   * gravarAlteracoesDetalhesNotaCredito merges them into the stored note.
   */
  @ParameterBean(linkToForm = "detalheNotaCreditoForm")
  protected NotaCred beanParameter;

  @Context
  protected IDIFContext context;

  /**
   * First key part of the note. It is read from the request, and getIsTipoSerieIntegracao,
   * getItensNotaCreditoARetificar and getSeriesAplicaveis overwrite it from the "id" parameter.
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
  protected Long idFinanceira;

  /**
   * Second key part. It is overwritten by getIsTipoSerieIntegracao and
   * getItensNotaCreditoARetificar from the second segment of "id".
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
  protected Long idSerie;

  /**
   * Localised texts looked up by key for error messages, such as "documentoNaoEncontrado" and
   * "erroDadosRequestCast".
   */
  @InjectMessages
  protected Map<String, String> messages;

  /**
   * Third key part. It is overwritten only by getItensNotaCreditoARetificar, from the third
   * segment of "id".
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
  protected Long numberNotaCredito;

  @InjectParameterErrors
  protected ParameterErrors parameterErrors;

  @OnAJAX("gerarDocDigitalNotaCredito")
  public JSONResponse ajaxGeraDocumentoDigitalNotaCredito() {

    // The superclass pulls the three key parts out of the request parameters and returns null when
    // it cannot read them; indexes 0, 1 and 2 are then the institution, series and note number.
    Long dados[] = super._getDadosGerarDeParams(context.getRequest().getParameters());
    if (dados == null) {
      return new JSONResponse(true).addItem("errorMsg", messages.get("erroDadosRequestCast"));
    }

    // Only the exact text "true", in any letter case, turns the override on; a missing parameter
    // gives false.
    boolean gerarOverride = "true".equalsIgnoreCase((String) context.getRequest().getParameter("gerarOverride"));
    // Without the override, the note must exist and must not yet have a digital document. If it
    // already has one, the superclass's "already exists" response is returned and nothing new is
    // generated.
    if (!gerarOverride) {
      NotaCred notaCred = NotaCred.getInstance(new NotaCredId(dados[0], dados[1], dados[2]));
      if (notaCred == null) {
        return new JSONResponse(true).addItem("errorMsg", messages.get("notaCreditoNaoEncontrado"));
      }

      if (notaCred.getIdDocDigital() != null) {
        return super._getResponseDocExistente(messages);
      }
    }

    // Delegates generation with the NOTA_CREDITO document type, after the existence checks have
    // passed or the override has skipped them.
    return super.ajaxGeraDocumentoDigital(context, alratro, messages, dados[0], dados[1], dados[2], TipoDocumentoCXA.NOTA_CREDITO);
  }

  @Execute
  public void execute() throws BusinessException, DataSetException {

    // Runs only when all three key parts are present. If any is missing, beanParameter is left as
    // it is and no error is raised.
    if (!CommonUtils.anyNull(numberNotaCredito, idSerie, idFinanceira)) {

      // Starts from every NotaCred field and adds the entity's code, name and address, the
      // institution abbreviation and the linked invoice id, so the page can show them without
      // further lookups.
      Query<NotaCred> query = NotaCred.getDataSetInstance().query().addFields(NotaCred.Fields.values());
      query.addField(NotaCred.FK().tableEntidades().CODEENTIDAD());
      query.addField(NotaCred.FK().tableEntidades().NAMEENTIDAD());
      query.addField(NotaCred.FK().tableEntidades().DESCMORADA());
      query.addField(NotaCred.FK().ifinanceira().ABREVIATURA());
      query.addField(NotaCred.FK().facturas().id().path());
      // Entity and invoice use left outer joins, so a note that has neither is still found. The
      // institution uses a normal join, so a note needs its institution row to be found.
      query.addJoin(NotaCred.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
      query.addJoin(NotaCred.FK().ifinanceira(), JoinType.NORMAL);
      query.addJoin(NotaCred.FK().facturas(), JoinType.LEFT_OUTER_JOIN);
      query.equals(NotaCred.FK().id().IDIFINANCEIRA(), idFinanceira.toString());
      query.equals(NotaCred.FK().id().IDSERIE(), idSerie.toString());
      query.equals(NotaCred.FK().id().NUMBERNOTACRED(), numberNotaCredito.toString());
      // The three equality filters on the full key match at most one note; singleValue returns
      // null when none matches.
      beanParameter = query.singleValue();

      if (beanParameter == null) {
        throw new BusinessException(messages.get("documentoNaoEncontrado"));
      }
    }
  }

  @OnAJAX("detalhesNotasCreditoAjax")
  public IJSONResponse getDetalhesNotasCredito() throws DataSetException {

    // Returns null instead of an empty grid when any key part is missing.
    if (numberNotaCredito == null || idSerie == null || idFinanceira == null) {
      return null;
    } else {
      JSONResponseDataSetGrid<NotaCredDet> response = new JSONResponseDataSetGrid<NotaCredDet>(NotaCredDet.getDataSetInstance());

      // Enables the four REST action flags the grid takes, with null as the last argument.
      response.setHandleRESTActions(true, true, true, true, null);

      response.addField("descItem");
      response.addField("vlCredito");
      response.addField(NotaCredDet.FK().tableMotivoCrd().DESCMOTIVO(), JoinType.NORMAL);
      response.addField("tipoCred");
      response.addField("dateCredito");
      response.addField(NotaCredDet.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);
      // The receipt columns use left outer joins, so credit lines without a receipt are still
      // listed, with empty receipt fields.
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERCONTA(), JoinType.LEFT_OUTER_JOIN);
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO(), JoinType.LEFT_OUTER_JOIN);

      // descTotal is computed per row from vlCredito and the line's currency code, through
      // ValorMonetario.
      response.addCalculatedField("descTotal", new pt.bratevex.alratro.entities.model.ValorMonetario("vlCredito", NotaCredDet
          .FK().tableMoedas().CODEMOEDA()));

      // Calls the database function once per row. The {conta} and {recebimento} placeholders are
      // bound, by the name/path pairs in the array, to the receipt's account number and receipt
      // number.
      response.addSQLExpressionField("reembolsado", "manu_cxa.receb_reembolsado({conta}, {recebimento})", StandardBasicTypes.STRING,
          new String[] { "conta", NotaCredDet.FK().recebimentos().id().NUMBERCONTA(), "recebimento",
              NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO() });

      response.addField(NotaCredDet.FK().id().IDIFINANCEIRA());
      response.addField(NotaCredDet.FK().id().IDSERIE());
      response.addField(NotaCredDet.FK().id().NUMBERNOTACRED());
      response.addField(NotaCredDet.FK().id().NUMBERITEMCRED());
      response.addField(NotaCredDet.FK().recebimentos().DESCREFERENCIA(), JoinType.LEFT_OUTER_JOIN);
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO(), JoinType.LEFT_OUTER_JOIN);
      response.addField(NotaCredDet.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);

      // The three filters keep the grid to the lines of the one note given by the key fields.
      response.addFilter(new Filter(NotaCredDet.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, idFinanceira.toString()));
      response.addFilter(new Filter(NotaCredDet.FK().id().IDSERIE(), FilterType.EQUALS, idSerie.toString()));
      response.addFilter(new Filter(NotaCredDet.FK().id().NUMBERNOTACRED(), FilterType.EQUALS, numberNotaCredito.toString()));

      // A fixed ascending sort on item number keeps the lines in their order within the note.
      response.addMandatorySort(new Sort(SortMode.ASCENDING, NotaCredDet.FK().id().NUMBERITEMCRED()));

      return response;
    }

  }

  /**
   * Checks that series idSerie, of institution idFinanceira or of an institution merged into it,
   * is usable now for document type 'NC'. It returns true when the query yields at least one row.
   */
  private boolean getIsTipoSerieIntegracao() throws DataSetException, ConfigurationException {
    JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
    Map<String, Object> params = this.context.getRequest().getParameters();

    // The "id" parameter must hold at least two colon-separated numbers, e.g. "12:3:45" gives
    // institution 12 and series 3. A missing parameter fails in split, and fewer segments fail on
    // the array index.
    String parIdIFinanceira = (String) params.get("id");
    String id[] = parIdIFinanceira.split(":");
    idFinanceira = Long.valueOf(id[0]);
    idSerie = Long.valueOf(id[1]);

    StringBuilder sql = new StringBuilder();

    sql.append("SELECT \n");
    sql.append("        ID_IFINANCEIRA, \n");
    sql.append("        ID_SERIE, \n");
    sql.append("        SERIE, \n");
    sql.append("        DS_SERIE, \n");
    sql.append("        TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') AS DT_INICIAL, \n");
    sql.append("        TO_CHAR(DT_FINAL, 'DD-MM-YYYY') AS DT_FINAL, \n");
    sql.append("        NVL(NR_ULT_DOC, LIM_INFERIOR) AS NR_ULT_DOC, \n");
    sql.append("        TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') AS DT_ULT_DOC, \n");
    sql.append("        TIPO_SERIE, \n");
    sql.append("        MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) AS DS_TIPO_SERIE, \n");
    sql.append("        SERIE_RIC \n");
    sql.append("FROM \n");
    sql.append("        NUMERACAO_DOC \n");
    sql.append("        WHERE \n");
    sql.append("                (ID_IFINANCEIRA = " + idFinanceira + " OR \n");
    // Also accepts series owned by any institution listed as destination (ID_IF_DST) for this
    // origin in FUSAO_IFINANCEIRA.
    sql.append("                ID_IFINANCEIRA IN ( \n");
    sql.append("                SELECT ID_IF_DST \n");
    sql.append("                FROM   FUSAO_IFINANCEIRA \n");
    sql.append("                WHERE  ID_IF_ORG = " + idFinanceira + " \n");
    sql.append("                )) \n");
    sql.append("        AND TIPO_DOC = 'NC' \n");
    // The series' SERIE_RIC flag must equal the INST_MODO_RIC value in CONFIG_CXA.
    sql.append("        AND SERIE_RIC = (SELECT INST_MODO_RIC FROM CONFIG_CXA) \n");
    // A null DT_FINAL is treated as today, so a series with no end date stays open once DT_INICIAL
    // has passed.
    sql.append("        AND TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE)) \n");
    // With no upper limit, the test becomes n < n+1 and always passes. With LIM_SUPERIOR 100, a
    // last number of 99 passes and 100 fails, so exhausted series are left out.
    sql.append("        AND NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1) \n");
    sql.append("        AND TIPO_SERIE <> 'I' \n");
    sql.append("        AND ID_SERIE = " + idSerie + " \n");
    sql.append("ORDER BY \n");
    // Rows of the requested institution come first, then by TIPO_SERIE 'P', then 'S', then any
    // other. The ordering does not change the count this method uses.
    sql.append("        DECODE(ID_IFINANCEIRA, " + idFinanceira + ", 0, 1), \n");
    sql.append("        DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), \n");
    sql.append("        ID_SERIE DESC, \n");
    sql.append("        DT_INICIAL \n");

    SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

    response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);

    String[] fields = { "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };

    response.setFields(fields);

    response.setHandleRESTActions(true, true, true, true, null);

    // Only the row count matters: at least one row means true.
    boolean result = response.getRawDataCount(context) > 0 ? true : false;

    return result;
  }

  /**
   * Returns true when at least one line of the note still has credit not yet covered. It also sets
   * all three key fields from the "id" parameter, which must have at least three colon-separated
   * segments.
   */
  private boolean getItensNotaCreditoARetificar() throws DataSetException {
    JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
    Map<String, Object> params = this.context.getRequest().getParameters();

    String parIdIFinanceira = (String) params.get("id");
    String[] idIFinanceira = parIdIFinanceira.split(":");
    idFinanceira = Long.valueOf(idIFinanceira[0]);
    idSerie = Long.valueOf(idIFinanceira[1]);
    numberNotaCredito = Long.valueOf(idIFinanceira[2]);

    StringBuffer sql = new StringBuffer();

    // The row ID joins six columns with colons: institution, series, note, invoice, account and
    // rectified value.
    sql.append("SELECT NCD.ID_IFINANCEIRA||':'||NCD.ID_SERIE||':'||NCD.NR_NOTA_CRED||':'||NCD.NR_FACTURA||':'||NCD.NR_CONTA||':'||NCD.VALOR_RECT ID,\n");
    sql.append("NCD.*,\n");
    sql.append("DF.ITEM_CONTA\n");
    sql.append("FROM ( SELECT NCD.NR_CONTA,\n");
    sql.append("NCD.ID_IFINANCEIRA, NCD.ID_SERIE, NCD.NR_NOTA_CRED, NCD.NR_ITEM_CRED,\n");
    sql.append("NCD.ID_IFINANCEIRA_FACT, NCD.ID_SERIE_FACT, NCD.NR_FACTURA, NCD.NR_ITEM_FACT,\n");
    sql.append("NCD.DS_ITEM,\n");
    sql.append("DECODE(NCD.TIPO_CRED, 'DES', 'Desconto', 'DEV', 'Devolução') TIPO_CRED,\n");
    sql.append("NCD.VL_CREDITO, NCD.CD_MOEDA,\n");
    sql.append("NCD.NR_RECEBIMENTO,\n");
    sql.append("NCD.CD_MOTIVO, SUBSTR(MANU_CXA.DEVOLVE_DS_TBMOTIVO_CRD(NCD.CD_MOTIVO, 'N'), 1, 50) DS_MOTIVO,\n");
    // VALOR_RECT sums VL_TOTAL of invoice lines that point back to this credit line through the
    // *_NC_R columns, leaving out invoices whose CD_ESTADO is 'A'. NVL makes it 0 when none exist.
    sql.append("(SELECT NVL(SUM(DF.VL_TOTAL), 0)\n");
    sql.append("FROM   DETALHES_FACTURA DF, FACTURAS F\n");
    sql.append("WHERE  F.ID_IFINANCEIRA       = DF.ID_IFINANCEIRA\n");
    sql.append("AND    F.ID_SERIE             = DF.ID_SERIE\n");
    sql.append("AND    F.NR_FACTURA           = DF.NR_FACTURA\n");
    sql.append("AND    DF.ID_IFINANCEIRA_NC_R = NCD.ID_IFINANCEIRA\n");
    sql.append("AND    DF.ID_SERIE_NC_R       = NCD.ID_SERIE\n");
    sql.append("AND    DF.NR_NOTA_CRED_R      = NCD.NR_NOTA_CRED\n");
    sql.append("AND    DF.NR_ITEM_CRED_R      = NCD.NR_ITEM_CRED\n");
    sql.append(" AND    F.CD_ESTADO           <> 'A') VALOR_RECT\n");
    sql.append("FROM   VWNOTA_CRED_DET NCD\n");
    sql.append("WHERE  NCD.ID_IFINANCEIRA = " + idFinanceira + "\n");
    sql.append("AND    NCD.ID_SERIE       = " + idSerie + "\n");
    sql.append("AND    NCD.NR_NOTA_CRED   = " + numberNotaCredito + "\n");
    // Joins each credit line to the invoice line it credits, so a credit line with no such invoice
    // line is dropped.
    sql.append(") NCD, DETALHES_FACTURA DF\n");
    sql.append("WHERE  NCD.ID_IFINANCEIRA_FACT = DF.ID_IFINANCEIRA\n");
    sql.append("AND    NCD.ID_SERIE_FACT       = DF.ID_SERIE\n");
    sql.append("AND    NCD.NR_FACTURA          = DF.NR_FACTURA\n");
    sql.append("AND    NCD.NR_ITEM_FACT        = DF.NR_ITEM\n");
    // Keeps lines whose credit is larger than what is already rectified. A credit of 50 with 30
    // rectified stays; with 50 rectified it is dropped.
    sql.append("AND    NCD.VL_CREDITO          > NCD.VALOR_RECT\n");

    SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

    response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);

    response.setHandleRESTActions(true, true, true, true, null);

    String[] fields = { "ID", "ID_IFINANCEIRA", "ID_SERIE", "NR_FACTURA", "NR_NOTA_CRED", "NR_CONTA", "DS_ITEM", "VL_CREDITO",
        "VALOR_RECT", "DS_MOTIVO", "TIPO_CRED" };

    response.sortBy("NR_NOTA_CRED", SortMode.DESCENDING);
    response.setFields(fields);

    boolean result = response.getRawDataCount(context) > 0 ? true : false;

    return result;
  }

  /**
   * Builds a grid over the note's lines and returns true only when its raw row count is zero. It
   * returns false when any key part is missing.
   */
  public boolean getItensReembolsados() throws DataSetException {

    if (numberNotaCredito == null || idSerie == null || idFinanceira == null) {
      return false;
    } else {
      JSONResponseDataSetGrid<NotaCredDet> response = new JSONResponseDataSetGrid<NotaCredDet>(NotaCredDet.getDataSetInstance());

      response.setHandleRESTActions(true, true, true, true, null);

      // The receipt key fields are added with normal joins here, unlike the detail grid, so the
      // count depends on how the lines join to receipts.
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERCONTA(), JoinType.NORMAL);
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO(), JoinType.NORMAL);

      response.addCalculatedField("descTotal", new pt.bratevex.alratro.entities.model.ValorMonetario("vlCredito", NotaCredDet
          .FK().tableMoedas().CODEMOEDA()));

      response.addSQLExpressionField("reembolsado", "manu_cxa.receb_reembolsado({conta}, {recebimento})", StandardBasicTypes.STRING,
          new String[] { "conta", NotaCredDet.FK().recebimentos().id().NUMBERCONTA(), "recebimento",
              NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO() });

      response.addField(NotaCredDet.FK().id().IDIFINANCEIRA());
      response.addField(NotaCredDet.FK().id().IDSERIE());
      response.addField(NotaCredDet.FK().id().NUMBERNOTACRED());
      response.addField(NotaCredDet.FK().id().NUMBERITEMCRED());
      response.addField(NotaCredDet.FK().recebimentos().DESCREFERENCIA(), JoinType.LEFT_OUTER_JOIN);
      response.addField(NotaCredDet.FK().recebimentos().id().NUMBERRECEBIMENTO(), JoinType.LEFT_OUTER_JOIN);
      response.addField(NotaCredDet.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);

      response.addFilter(new Filter(NotaCredDet.FK().id().IDIFINANCEIRA(), FilterType.EQUALS, idFinanceira.toString()));
      response.addFilter(new Filter(NotaCredDet.FK().id().IDSERIE(), FilterType.EQUALS, idSerie.toString()));
      response.addFilter(new Filter(NotaCredDet.FK().id().NUMBERNOTACRED(), FilterType.EQUALS, numberNotaCredito.toString()));

      response.addMandatorySort(new Sort(SortMode.ASCENDING, NotaCredDet.FK().id().NUMBERITEMCRED()));

      // True when no rows are counted, false otherwise.
      boolean result = response.getRawDataCount(context) == 0 ? true : false;

      return result;
    }

  }

  /**
   * Returns true when institution idFinanceira, or an institution merged into it, has at least one
   * series of document type 'F' that is open today and not exhausted. The date, limit and ordering
   * rules match getIsTipoSerieIntegracao, but there is no series filter.
   */
  private boolean getSeriesAplicaveis() throws DataSetException {
    JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
    Map<String, Object> params = this.context.getRequest().getParameters();

    // Only the first segment of "id" is read here, and it overwrites idFinanceira.
    String parIdIFinanceira = (String) params.get("id");
    String[] idIFinanceira = parIdIFinanceira.split(":");
    idFinanceira = Long.valueOf(idIFinanceira[0]);

    StringBuilder sql = new StringBuilder();

    sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, SERIE, DS_SERIE,\n");
    sql.append("       TO_CHAR(DT_INICIAL, 'DD-MM-YYYY') DT_INICIAL,\n");
    sql.append("       TO_CHAR(DT_FINAL, 'DD-MM-YYYY') DT_FINAL,\n");
    sql.append("       NVL(NR_ULT_DOC, LIM_INFERIOR) NR_ULT_DOC,\n");
    sql.append("       TO_CHAR(DT_ULT_DOC, 'DD-MM-YYYY HH24:MI:SS') DT_ULT_DOC,\n");
    sql.append("       TIPO_SERIE, MANU_CXA.DEVOLVE_DS_TIPO_SERIE(TIPO_SERIE) DS_TIPO_SERIE, SERIE_RIC\n");
    sql.append("FROM   NUMERACAO_DOC\n");
    sql.append("WHERE (ID_IFINANCEIRA = " + idFinanceira + " OR\n");
    sql.append("       ID_IFINANCEIRA IN (SELECT ID_IF_DST\n");
    sql.append("                          FROM   FUSAO_IFINANCEIRA\n");
    sql.append("                          WHERE  ID_IF_ORG = " + idFinanceira + "))\n");
    sql.append("  AND    TIPO_DOC       = 'F'\n");
    sql.append("  AND    SERIE_RIC      = (SELECT INST_MODO_RIC FROM CONFIG_CXA)\n");
    sql.append("  AND    TRUNC(SYSDATE) BETWEEN DT_INICIAL AND NVL(DT_FINAL, TRUNC(SYSDATE))\n");
    sql.append("  AND    NVL(NR_ULT_DOC, 0) < NVL(LIM_SUPERIOR, NVL(NR_ULT_DOC, 0)+1)\n");
    sql.append("  AND    TIPO_SERIE <> 'I'\n");
    sql.append("ORDER BY DECODE(ID_IFINANCEIRA, " + idFinanceira
        + ", 0, 1), DECODE(TIPO_SERIE, 'P', 'A', 'S', 'B', 'C'), ID_SERIE DESC, DT_INICIAL ");
    SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

    response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);

    response.setHandleRESTActions(true, true, true, true, null);

    String[] fields = { "ID_IFINANCEIRA", "ID_SERIE", "SERIE", "DS_SERIE", "DT_INICIAL", "DT_FINAL", "NR_ULT_DOC", "DT_ULT_DOC",
        "TIPO_SERIE", "DS_TIPO_SERIE", "SERIE_RIC" };

    response.setFields(fields);

    response.sortBy("DT_INICIAL", SortMode.DESCENDING);

    // The sort and field list shape the grid, but only the row count reaches the caller.
    boolean result = response.getRawDataCount(context) > 0 ? true : false;

    return result;
  }

  /**
   * Returns true only when there are no parameter errors, the stored note is found and the update
   * runs. Any exception is printed and the method returns false.
   */
  @OnAJAXSubmit("detalheNotaCreditoForm")
  public boolean gravarAlteracoesDetalhesNotaCredito() {
    boolean result = false;
    if (!parameterErrors.hasErrors()) {
      try {
        // Builds the composite id in the "institution:series:number" form that the id path filter
        // compares against.
        String notaCreditoId = beanParameter.getId().getIdIfinanceira() + ":" + beanParameter.getId().getIdSerie() + ":"
            + beanParameter.getId().getNumberNotaCred();
        NotaCred beanParameterInDB = NotaCred.getDataSetInstance().query().equals(NotaCred.FK().id().path(), notaCreditoId)
            .singleValue();

        if (beanParameterInDB != null) {
          // Copies the submitted form values onto the stored note. The empty relations array means
          // no related beans are merged, and then the stored instance is updated.
          Form.mergeBean(beanParameterInDB, beanParameter, context, "detalheNotaCreditoForm",
              new AbstractBeanRelationsAttributes.AbstractRelations[] {});
          NotaCred.getDataSetInstance().update(beanParameterInDB);
          result = true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  @OnAJAX("detalheNotaCreditoForm")
  public NotaCred loadDetalheNotaCreditoForm() throws Exception {
    // Loads the bean named by the request, with left outer joins on justification, current
    // accounts and institution, so missing relations do not drop the note.
    NotaCred notaCreditoBean = (NotaCred) Form.loadBeanEagerRelations(context, NotaCred.class)
        .leftOuterJoin(NotaCred.FK().tableJustificacao().path()).leftOuterJoin(NotaCred.FK().contascorrentes().path())
        .leftOuterJoin(NotaCred.FK().ifinanceira().path()).getBean();

    // The QR code is cleared on the returned bean, so the form response does not carry it.
    notaCreditoBean.setQrcode(null);

    String idIfinanceira = String.valueOf(notaCreditoBean.getId().getIdIfinanceira());
    String idSerie = String.valueOf(notaCreditoBean.getId().getIdSerie());
    String nrFactura = String.valueOf(notaCreditoBean.getId().getNumberNotaCred());

    // The && chain stops at the first false, and the checks run in this order.
    // getItensNotaCreditoARetificar sets numberNotaCredito before getItensReembolsados reads it. A
    // note whose estado is "A", in any case, is never rectifiable, and a null estado fails here.
    if (!notaCreditoBean.getEstado().equalsIgnoreCase("A") && getSeriesAplicaveis() && getIsTipoSerieIntegracao()
        && getItensNotaCreditoARetificar() && getItensReembolsados()) {
      // The flag travels as the string "true" or "false" in an extra field of the bean that is
      // returned.
      notaCreditoBean.addAdditionalField("__podeRetificarNotaCredito", "true");
    } else {
      notaCreditoBean.addAdditionalField("__podeRetificarNotaCredito", "false");
    }

    return notaCreditoBean;
  }
}
