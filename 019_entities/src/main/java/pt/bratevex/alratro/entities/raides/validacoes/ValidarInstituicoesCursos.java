/*
 * Backs a RAIDES validation stage that checks origin institutions and courses against the official
 * matrix in MATRIZ_CES_RAMOS, and loads that matrix from an uploaded spreadsheet. init takes the
 * school year and validation dates from ConfigRaides, and execute publishes the school year
 * description. The grid AJAX call runs one Oracle query. The import needs two steps in order:
 * submitImportDGECCForm stores the upload in the session, then importDGECCServerProcess inserts
 * one matrix row per spreadsheet line in a background worker.
 */
package pt.bratevex.alratro.entities.raides.validacoes;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.raides.MatrizCesRamos;
import pt.bratevex.alratro.model.data.raides.MatrizCesRamosId;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;

@BusinessNode(name = "AlraTro BO/RAIDES/Validações/Validar instituições e cursos de proveniência")
@View(target = "raides/validacoes/ValidarInstituicoesCursos.jsp")
@Callback
@StageDefinition(name = "Validações RAIDES", service = "ValidacoesRAIDESService")
public class ValidarInstituicoesCursos extends AbstractALRATROStage {

  /**
   * Filled from ConfigRaides in init; execute passes it to getAnoLectivoDescription to build the
   * anoLectivo stage result.
   */
  @Parameter
  protected String             anoLetivoFilter;

  /**
   * End and start of the validation period. Both are taken from ConfigRaides in init and shown
   * together by getDataValidacaoDados.
   */
  @Parameter
  protected Date               dataValidacaoFinalFilter;

  @Parameter
  protected Date               dataValidacaoIncialFilter;

  /**
   * Bound to the importDGECCForm upload, which must be present and within the maxfilesize limit;
   * submitImportDGECCForm copies it into the session.
   */
  @Parameter(linkToForm = "importDGECCForm", constraints = "required,maxfilesize=10240")
  protected DocumentRepositoryEntry importDGECCFileUpload;

  @Parameter(linkToForm = "filtrosCursosProveniencia")
  protected Long               momentoFilter;

  @Execute
  public void execute() throws DataSetException {

    // getMomentos always returns "1" first, so this sets the filter to 1 on every execute,
    // whatever value was submitted.
    momentoFilter = Long.valueOf(getMomentos().get(0).getKey());

    context.addStageResult("anoLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivoFilter));
  }

  public String getDataValidacaoDados() {
    return DateUtils.simpleDateToString(dataValidacaoIncialFilter) + " - " + DateUtils.simpleDateToString(dataValidacaoFinalFilter);
  }

  @OnAJAX("cursosproveniencia")
  public IJSONResponse getInstituicoesCursosProveniencia() throws DataSetException {

    StringBuffer sql = new StringBuffer();

    // First branch: type 2 origin institutions whose official code appears nowhere as
    // COD_ESTABELECIMENTO in the matrix. The course columns are NULL so the row shape matches the
    // second branch for the UNION.
    sql.append(" SELECT I.CD_INSTITUICAO, I.DS_INSTITUICAO, I.CD_OFICIAL COD_INST,\n");
    sql.append(" NULL CD_CURSO, NULL DS_CURSO, NULL COD_CURSO, \n");
    sql.append(" 'Código oficial de instituição não existe nos dados oficiais DGEEC' RAZAO \n");
    sql.append(" FROM TBINST_PROV I \n");
    sql.append(" WHERE I.TIPO = 2 \n");
    sql.append(" AND I.CD_OFICIAL IS NOT NULL \n");
    sql.append(" AND I.CD_OFICIAL NOT IN (SELECT COD_ESTABELECIMENTO FROM MATRIZ_CES_RAMOS) \n");
    sql.append(" UNION \n");
    // Second branch: institution-course associations whose pair of official codes remains after
    // every pair present in the matrix is removed. UNION also drops duplicate rows across both
    // branches.
    sql.append(" SELECT A.CD_INSTITUICAO, I.DS_INSTITUICAO, I.CD_OFICIAL COD_INST, \n");
    sql.append(" C.CD_CURSO, C.DS_CURSO, C.CD_OFICIAL COD_CURSO,\n");
    sql.append(" 'Par estabelecimento curso não está nos dados oficiais DGEEC' RAZAO \n");
    sql.append(" FROM ASSOC_CURSO_INST_PROV A, TBINST_PROV I, TBCURSOS_PROV C \n");
    sql.append(" WHERE A.CD_INSTITUICAO = I.CD_INSTITUICAO \n");
    sql.append(" AND A.CD_CURSO = C.CD_CURSO \n");
    sql.append(" AND I.TIPO = 2 \n");
    sql.append(" AND I.CD_OFICIAL IS NOT NULL \n");
    sql.append(" AND C.CD_OFICIAL IS NOT NULL \n");
    sql.append(" AND (I.CD_OFICIAL, C.CD_OFICIAL) IN ( \n");
    // TO_CHAR turns both official codes into text before the MINUS removes the pairs found as
    // COD_ESTABELECIMENTO and COD_CURSO in the matrix.
    sql.append(" SELECT TO_CHAR(I.CD_OFICIAL) COD_OFICIAL_INST, TO_CHAR(C.CD_OFICIAL) COD_OFICIAL_INST \n");
    sql.append(" FROM ASSOC_CURSO_INST_PROV A, TBINST_PROV I, TBCURSOS_PROV C \n");
    sql.append(" WHERE  A.CD_INSTITUICAO = I.CD_INSTITUICAO \n");
    sql.append(" AND A.CD_CURSO = C.CD_CURSO \n");
    sql.append(" AND I.TIPO = 2 \n");
    // Excludes institution codes that pad to '0000': code 0 becomes '0000' and drops out, while 12
    // becomes '0012' and stays. This filter applies only inside the second branch.
    sql.append(" AND LPAD(I.CD_OFICIAL, 4, '0') <> '0000' \n");
    sql.append(" AND I.CD_OFICIAL IS NOT NULL \n");
    sql.append(" AND C.CD_OFICIAL IS NOT NULL \n");
    sql.append(" MINUS \n");
    sql.append(" SELECT COD_ESTABELECIMENTO, COD_CURSO FROM MATRIZ_CES_RAMOS) \n");

    SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(sqlDataSet);
    String[] fields = { "CD_INSTITUICAO", "DS_INSTITUICAO", "COD_INST", "CD_CURSO", "DS_CURSO", "COD_CURSO", "RAZAO" };
    response.setFields(fields);
    return response;
  }

  /**
   * Two fixed options with keys "1" and "2", labelled from the message bundle; execute depends on
   * "1" coming first.
   */
  public List<Option<String>> getMomentos() throws DataSetException {

    List<Option<String>> result = new ArrayList<Option<String>>();

    result.add(new Option<String>("1", messages.get("momento1")));
    result.add(new Option<String>("2", messages.get("momento2")));

    return result;
  }

  @OnAJAX("importDGECCServerProcess")
  public ServerProcessResult importDGECCServerProcess() {

    // The uploaded file goes into the worker parameters only while the session has no
    // importDGECCServerProcess attribute; otherwise the map stays empty. The file must already
    // have been stored by submitImportDGECCForm.
    HashMap<String, Object> paramProcess = new HashMap<String, Object>();
    if (context.getSession().getAttribute("importDGECCServerProcess") == null) {
      paramProcess.put("importDGECCFile", context.getSession().getAttribute("importDGECCFile"));
    }

    return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

      @Override
      public void execute(final GenericServerProcessWorker worker, Map<String, Object> params, String language) {
        try {
          // Reads the entry passed in through paramProcess. If no form submit came first, it is
          // null, and getBytes throws into the catch below, which marks the process as failed.
          DocumentRepositoryEntry docEntry = (DocumentRepositoryEntry) params.get("importDGECCFile");
          final ByteArrayInputStream byteArrayInputStrem = new ByteArrayInputStream(docEntry.getBytes());
          // The second argument is true unless the MIME type string equals "xlsx", compared
          // ignoring case.
          final ExcelDirectDocumentImpl excelDocument = new ExcelDirectDocumentImpl(byteArrayInputStrem, !docEntry.getMimeType().equalsIgnoreCase("xlsx"));
          final List<String[]> dataList = excelDocument.getData(0, 0, 900000000, 0, 100);

          // All rows are inserted inside this single executeTaskSameTransaction call;
          // setProcessEnded runs only after it returns.
          ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {

            @SuppressWarnings("unchecked")
            @Override
            public Object executeLogic(IBeanAttributes... params) throws Exception {
              // total includes the header row, so progress runs to the full list size. With a
              // header and two data rows, inserts happen at count 1 and 2, and notify reports 1, 2
              // and 3 of 3.
              Integer total = dataList.size();
              worker.setTotal(total);

              int count = 0;

              for (String[] row : dataList) {
                // The first row holds the column headers
                if (count > 0) {
                  MatrizCesRamos matriz = new MatrizCesRamos();
                  String codEstabelecimento = row[0];
                  String codCurso = row[2];
                  Long codRamo = Long.valueOf(row[5]);
                  // Each data row needs at least 22 cells. The key is built from columns 0, 2 and
                  // 5, and column 5 must parse as a Long.
                  matriz.setId(new MatrizCesRamosId(row[0], row[2], Long.valueOf(row[5])));
                  matriz.setNomeestabelecimento(row[1]);
                  matriz.setNomeCurso(row[3]);
                  matriz.setNomeCursoEn(row[4]);
                  matriz.setNomeRamo(row[6]);
                  matriz.setNomeRamoEn(row[7]);
                  matriz.setGrauCurso(row[8]);
                  matriz.setGrauNome(row[9]);
                  matriz.setAtivo(row[10]);
                  matriz.setAtivoDescricao(row[11]);
                  // Columns 12 and 19 go through Long.valueOf and column 17 through BigDecimal, so
                  // blank or non-numeric text there throws NumberFormatException out of
                  // executeLogic.
                  matriz.setDuracao(Long.valueOf(row[12]));
                  matriz.setUniddur(row[13]);
                  matriz.setUniddurDescricao(row[14]);
                  matriz.setDoutCurric(row[15]);
                  matriz.setRegimefreq(row[16]);
                  matriz.setEcts(new BigDecimal(row[17]));
                  matriz.setCursoParceria(row[18]);
                  matriz.setCicloLicBietapicas(Long.valueOf(row[19]));
                  matriz.setCodCiteF2013(row[20]);
                  matriz.setCiteF2013(row[21]);
                  MatrizCesRamos.getDataSetInstance().insert(matriz);

                  System.out.println("Inseriu " + count + "/" + total);
                }

                count++;
                System.out.println("Terminou!");
                worker.notify("Executing...", count, total);
              }
              return null;
            }
          });

          worker.setProcessEnded();
        } catch (Exception e) {
          e.printStackTrace();
          // The exception message becomes the action description before the process is marked
          // failed.
          worker.setActionDescription(e.getMessage());
          worker.setProcessFailed();
        }
      }

    }, context.getSession(), "importDGECCServerProcess", paramProcess, true).getResultAndCleanupAfterFinish();
  }

  @Override
  @Init
  public void init() throws DataSetException {

    // Sets the school year and both validation dates from the RAIDES configuration; execute and
    // getDataValidacaoDados then read them.
    ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

    anoLetivoFilter = configRaides.getAnoLectMatIns();
    dataValidacaoIncialFilter = configRaides.getDataRefInicial();
    dataValidacaoFinalFilter = configRaides.getDataRefFinal();

  }

  @OnAJAXSubmit("importDGECCForm")
  public void submitImportDGECCForm() {

    // Keeps the upload in the session under importDGECCFile, where importDGECCServerProcess picks
    // it up.
    context.getSession().addAttribute("importDGECCFile", importDGECCFileUpload);
  }
}
