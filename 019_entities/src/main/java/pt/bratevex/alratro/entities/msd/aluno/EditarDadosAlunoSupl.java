/*
 * Backs a screen where a user browses one student's supplement data by course cycle, edits it in a
 * form, and downloads the generated supplement documents one at a time or as a batch ZIP. The tree
 * comes from getTreeDadosAluno, and the document grid comes from getSdDocAluno, filtered by course
 * and student. Rows picked in that grid feed createZipFile, whose background worker packs each
 * document into a ZIP and stores it in the session under ZIP_ARQUIVOS_IMPRESSOS.
 * descarregarSupDiplomaPorId later serves that ZIP when no alunosSdDocID is given, so
 * createZipFile must finish first. Otherwise it streams the single document. The per-cycle form is
 * loaded and saved through the dadosAlunoPorCicloForm handlers, using an id of the form
 * codeCurso:codeAluno:codeCiclo.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.msd.AbstractAtividadesAluno;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.DadosAlunoSupl;
import pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.ZipPackagerUtil;

@StageDefinition(name = "Dados aluno", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/List de alunos/Dados alunos")
@View(target = "msd/aluno/EditarDadosAlunoSupl.jsp")
@Callback
public class EditarDadosAlunoSupl extends AbstractAtividadesAluno {

    /**
     * Equals the grid's AJAX event name, and is combined with this class's simple name to find the
     * grid selection handler in the session. The grid id and this value must stay in step, or
     * createZipFile will read another selection.
     */
    public static final String  ALUNOS_SUP_DIP              = "getSdDocAluno";

    /**
     * File name given to ZipPackagerUtil; the batch download reuses the ZIP file's name as the
     * name the browser receives.
     */
    private static final String SUP_DIPLOMA_ZIP             = "arquivosGerados.zip";

    /**
     * Session key shared by createZipFile, which writes the finished ZipPackagerUtil, and
     * descarregarSupDiplomaPorId, which reads it back.
     */
    private static final String ZIP_ARQUIVOS_IMPRESSOS      = "zipAquivosImpressos";

    /**
     * When null the download handler serves the batch ZIP from the session; otherwise it serves
     * the single document record with this id.
     */
    @Parameter
    protected String            alunosSdDocID;

    /**
     * Student filter; getSdDocAluno returns no grid unless both this and codeCursoFilterTree are
     * set.
     */
    @Parameter
    protected Long              codeAlunoFilterTree;

    /**
     * Course filter; getDadosAlunoTree calls toString on it, so callers must check it for null
     * first, as getTreeDadosAluno does.
     */
    @Parameter
    protected Long              codeCursoFilterTree;

    @ParameterBean(linkToForm = "dadosAlunoPorCicloForm")
    protected DadosAlunoSupl    dadosAlunoPorCicloForm;

    /**
     * Checked by submitDadosAlunoPorCicloForm, which saves nothing when binding errors exist.
     */
    @InjectParameterErrors
    protected ParameterErrors   parameterErrors;

    /**
     * Collects the selected grid ids on the request thread and hands them to a background worker
     * as the "idsAlunosSupDipDoc" parameter. The worker builds the ZIP, and the returned
     * ServerProcessResult reports its progress. The method is synchronized on this stage instance.
     */
    @OnAJAX("createZipFile")
    public synchronized ServerProcessResult createZipFile() {

        GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(),
                GridSelectionHandler.getSelectionHandlerSessionID(EditarDadosAlunoSupl.class.getSimpleName(), ALUNOS_SUP_DIP));

        List<String> idsAlunosSupDipDoc = selectionHandler.getSelectedRecordsIDList();

        HashMap<String, Object> paramProcess = new HashMap<>();
        paramProcess.put("idsAlunosSupDipDoc", idsAlunosSupDipDoc);

        // Session and messages are copied into finals so the anonymous executor, which runs in the
        // worker, can still reach them.
        final IDIFSession parentSession = context.getSession();
        final Map<String, String> parentMessage = messages;

        return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

            @Override
            public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

                // Reads back the list put into paramProcess under the same key.
                List<String> idsAlunosSupDipDoc = (List<String>) params.get("idsAlunosSupDipDoc");

                // With no selection the worker skips straight to setProcessEnded, and no new ZIP
                // is stored in the session.
                if (idsAlunosSupDipDoc != null && !idsAlunosSupDipDoc.isEmpty()) {
                    ZipPackagerUtil zipPackagerUtil = new ZipPackagerUtil(SUP_DIPLOMA_ZIP);

                    // Progress runs from 1 to N: with three ids the worker reports 1/3, 2/3 and
                    // then 3/3.
                    int workerSize = idsAlunosSupDipDoc.size();
                    int count = 1;
                    try {

                        for (String alunosSdDocID : idsAlunosSupDipDoc) {
                            worker.setTotal(workerSize);
                            worker.setCurrent(count);
                            worker.notify("Executing...", count, workerSize);

                            // Ids with no matching record, or records without a document, add no
                            // entry but still advance the progress count.
                            AlunosSdDoc alunosSdDoc = AlunosSdDoc.getDataSetInstance().query().
                                                      equals(AlunosSdDoc.FK().id().path(), alunosSdDocID).
                                                      singleValue();

                            if (alunosSdDoc != null) {
                                Blob documento = alunosSdDoc.getDocumento();
                                if (documento != null) {
                                    // The whole blob is buffered in memory, sized from its
                                    // reported length, before it is added to the archive.
                                    byte[] bytes = new byte[new Long(documento.length()).intValue()];
                                    new DataInputStream(documento.getBinaryStream()).readFully(bytes);

                                    // Same naming scheme as the single download, e.g. print 7,
                                    // course 9500, student 123, language PT, cycle 1 gives
                                    // "SupDip_7_9500_123_PT_1.doc".
                                    String entryName = "SupDip_" + alunosSdDoc.getId().getIdImpressao() + "_" +
                                            alunosSdDoc.getId().getCodeCurso() + "_" + alunosSdDoc.getId().getCodeAluno() + "_" +
                                            alunosSdDoc.getId().getCodeIdioma() + "_" + alunosSdDoc.getId().getNumberCiclo() + ".doc";

                                    zipPackagerUtil.addEntryFromBuffer(bytes, entryName);
                                }

                            }

                            count++;
                        }

                        // The archive is closed before it is published, so the later download
                        // reads a complete file.
                        zipPackagerUtil.closeZipFile();
                        parentSession.addAttribute(ZIP_ARQUIVOS_IMPRESSOS, zipPackagerUtil);

                    } catch (DataSetException | SQLException | IOException e) {

                        e.printStackTrace();

                        String errorMessage = e.getMessage();
                        // Strips the generic "java.lang.Exception:" prefix so the text appended to
                        // the localized downloadBatchError message reads cleanly.
                        if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
                            errorMessage = errorMessage.replace("java.lang.Exception:", "");
                        }

                        BusinessException be = new BusinessException(parentMessage.get("downloadBatchError") + errorMessage, e);
                        // Logs with the worker and its parameters attached, then puts the error
                        // text on the worker and marks it failed so the client can show it.
                        be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
                        worker.setActionDescription(be.getMessage());
                        worker.setProcessFailed();
                    }
                }

                // Runs after success, failure or an empty selection alike, so the worker always
                // reports that it has ended.
                worker.setProcessEnded();

            }

        }, context.getSession(), "createZipFileRequest", paramProcess, true).getResultAndCleanupAfterFinish();
    }

    /**
     * Returns null when there is no stored ZIP, no record, or the record has no document.
     */
    @OnDocument("descarregarSupDiploma")
    protected IDocumentResponse descarregarSupDiplomaPorId() {
        DocumentResponseGenericImpl docResponse = null;
        try {
            if (alunosSdDocID == null) {
                ZipPackagerUtil zipPackagerUtil = (ZipPackagerUtil) context.getSession().getAttribute(ZIP_ARQUIVOS_IMPRESSOS);
                if (zipPackagerUtil != null) {
                    docResponse = new DocumentResponseGenericImpl(zipPackagerUtil.getZipFile().getName(), "application/zip");
                    docResponse.setData(zipPackagerUtil.getZipFileStream());
                    // Sets the same key to null on the request.
                    context.getRequest().addAttribute(ZIP_ARQUIVOS_IMPRESSOS, null);
                }
            }
            else {
                AlunosSdDoc alunosSdDoc = AlunosSdDoc.getDataSetInstance().query().
                        equals(AlunosSdDoc.FK().id().path(), alunosSdDocID).
                        singleValue();
                if (alunosSdDoc != null) {
                    Blob documento = alunosSdDoc.getDocumento();
                    if (documento != null) {
                        String fileName = "SupDip_" + alunosSdDoc.getId().getIdImpressao() + "_" +
                                alunosSdDoc.getId().getCodeCurso() + "_" + alunosSdDoc.getId().getCodeAluno() + "_" +
                                alunosSdDoc.getId().getCodeIdioma() + "_" + alunosSdDoc.getId().getNumberCiclo() + ".doc";

                        docResponse = new DocumentResponseGenericImpl(fileName, "application/msword");
                        // Streams the blob directly rather than buffering it as the batch path
                        // does.
                        docResponse.setData(documento.getBinaryStream());
                    }
                }
            }

            return docResponse;

        } catch (IOException | DataSetException | SQLException e) {
            // Checked exceptions are rethrown unchecked, so the document request fails rather than
            // returning an empty response.
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds four fixed top-level nodes. Only "ciclos" gets children: up to two, one for each
     * grade the course has.
     */
    public List<TreeItemDefinition> getDadosAlunoTree() throws DataSetException {
        List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

        TreeItemDefinition ciclos = new TreeItemDefinition("ciclos", (String) messages.get("ciclos"));

        // Left outer joins let a course with no grade rows still load, leaving "ciclos" without
        // children.
        Cursos curso = Cursos.getDataSetInstance().query()
                .equals(Cursos.FK().CODECURSO(), codeCursoFilterTree.toString())
                .addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN)
                .addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN).singleValue();

        if (curso != null) {
            if (curso.getTableGrausCursoByCdGrau1Id() != null) {
                Character cursoGrau1 = curso.getTableGrausCursoByCdGrau1().getCiclo();
                // Node ids take the form "grauCurso1:<cycle>", e.g. "grauCurso1:2".
                String idNode = "grauCurso1:" + cursoGrau1;
                // Cycle '0' shows the semCiclo text; any other cycle shows as, e.g., '2' giving
                // "2º " plus the localized word for cycle.
                String nameCiclo1 = cursoGrau1.equals('0') ? messages.get("semCiclo") : cursoGrau1 + "º " + messages.get("ciclo");

                TreeItemDefinition grau1Curso = new TreeItemDefinition(idNode, nameCiclo1);
                ciclos.getItems().add(grau1Curso);
            }

            if (curso.getTableGrausCursoByCdGrau2Id() != null) {
                Character cursoGrau2 = curso.getTableGrausCursoByCdGrau2().getCiclo();
                String idNode = "grauCurso2:" + cursoGrau2;
                String nameCiclo2 = cursoGrau2.equals('0') ? messages.get("semCiclo") : cursoGrau2 + "º " + messages.get("ciclo");

                TreeItemDefinition grau2Curso = new TreeItemDefinition(idNode, nameCiclo2);
                ciclos.getItems().add(grau2Curso);
            }
        }

        TreeItemDefinition atividadeCurricular = new TreeItemDefinition("atividadeCurricular", (String) messages.get("atividadeCurricular"));
        TreeItemDefinition atividadeExtracurricular = new TreeItemDefinition("atividadeExtracurricular", (String) messages.get("atividadeExtracurricular"));
        TreeItemDefinition arquivosGerados = new TreeItemDefinition("arquivosGerados", (String) messages.get("arquivosGerados"));

        items.add(ciclos);
        items.add(atividadeCurricular);
        items.add(atividadeExtracurricular);
        items.add(arquivosGerados);

        return items;
    }

    /**
     * Always true for this stage.
     */
    @Override
    public boolean getIsConfigPorAluno() {
        return true;
    }

    /**
     * Returns null unless both the course and student filters are set.
     */
    @OnAJAX("getSdDocAluno")
    public IJSONResponse getSdDocAluno() throws Exception {
        if (codeCursoFilterTree != null && codeAlunoFilterTree != null) {
            JSONResponseDataSetGrid<AlunosSdDoc> response = new JSONResponseDataSetGrid<AlunosSdDoc>((IDataSet) AlunosSdDoc.getDataSetInstance());

            // All AlunosSdDoc fields are sent, plus each part of the composite id, which the
            // client needs to address rows.
            response.addFields(AlunosSdDoc.Fields.values());

            response.addField(AlunosSdDoc.FK().id().IDIMPRESSAO());
            response.addField(AlunosSdDoc.FK().id().CODELECTIVO());
            response.addField(AlunosSdDoc.FK().id().CODEALUNO());
            response.addField(AlunosSdDoc.FK().id().CODECURSO());
            response.addField(AlunosSdDoc.FK().id().CODEIDIOMA());
            response.addField(AlunosSdDoc.FK().id().NUMBERCICLO());
            response.addField(AlunosSdDoc.FK().id().CODEFONTE());

            // Filters compare the id columns with the filter values as strings.
            response.addFilter(new Filter(AlunosSdDoc.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoFilterTree.toString()));
            response.addFilter(new Filter(AlunosSdDoc.FK().id().CODEALUNO(), FilterType.EQUALS, codeAlunoFilterTree.toString()));

            response.setHandleRESTActions(true, false, false, false);

            // Rows are ordered by IDIMPRESSAO, highest first.
            response.addMandatorySort(new Sort(SortMode.DESCENDING, AlunosSdDoc.FK().id().IDIMPRESSAO()));

            return response;
        }
        return null;

    }

    @OnAJAX("getTreeDadosAluno")
    public IJSONResponse getTreeDadosAluno() throws DataSetException {

        if (codeCursoFilterTree != null) {

            JSONResponseTree response = new JSONResponseTree(getDadosAlunoTree());
            response.setFirstLevelExpanded(true);
            return response;
        }

        return null;
    }

    @OnAJAX("dadosAlunoPorCicloForm")
    public DadosAlunoSupl loadDadosAlunoPorCicloForm() throws DataSetException, IllegalAccessException, InstantiationException {

        // Ids that are blank or contain "undefined" return null, so no form data is loaded.
        String id = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));

        if (StringUtils.isNotBlank(id) && !id.contains("undefined")) {

            // Form id format: codeCurso:codeAluno:codeCiclo
            String[] idParts = id.split(":");

            // The id must have at least three colon-separated parts.
            String codeCurso = idParts[0];
            String codeAluno = idParts[1];
            String codeCiclo = idParts[2];

            DadosAlunoSupl dadosAluno = DadosAlunoSupl.getDataSetInstance().query().equals(DadosAlunoSupl.FK().id().CODECURSO(), codeCurso)
                    .equals(DadosAlunoSupl.FK().id().CODEALUNO(), codeAluno).equals(DadosAlunoSupl.FK().id().NUMBERCICLO(), codeCiclo).singleValue();

            if (dadosAluno != null) {
                return dadosAluno;
            }

            // With no stored row, an unsaved bean keyed by the id is returned. For "9500:123:1"
            // that gives course 9500, student 123 and cycle '1'; only the cycle's first character
            // is used.
            DadosAlunoSuplId alunoSuplId = new DadosAlunoSuplId(Long.parseLong(codeCurso), Long.parseLong(codeAluno), codeCiclo.charAt(0));
            DadosAlunoSupl newDadosAlunoSupl = new DadosAlunoSupl();
            newDadosAlunoSupl.setId(alunoSuplId);
            return newDadosAlunoSupl;
        }

        return null;
    }

    @OnAJAXSubmit("dadosAlunoPorCicloForm")
    public boolean submitDadosAlunoPorCicloForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException,
            DataSetException {

        // Both branches below save and return true; false is returned only when parameter binding
        // reported errors.
        if (!parameterErrors.hasErrors()) {

            // The bean is looked up by the id the form posted back, which decides between update
            // and insert.
            DadosAlunoSupl dadosAlunoSuplInDB = DadosAlunoSupl.getInstance(dadosAlunoPorCicloForm.getId());

            if (dadosAlunoSuplInDB != null) {
                // Copies the submitted form fields onto the stored bean, with no relations, so the
                // bean that gets updated is the one loaded from the data set.
                Form.mergeBean((IBeanAttributesDataSet) dadosAlunoSuplInDB, (IBeanAttributesDataSet) dadosAlunoPorCicloForm, context,
                        "dadosAlunoPorCicloForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
                DadosAlunoSupl.getDataSetInstance().update(dadosAlunoSuplInDB);
                return true;
            }
            else {
                // With no existing row, the form bean itself is inserted with the id it carries.
                DadosAlunoSupl.getDataSetInstance().insert(dadosAlunoPorCicloForm);
                return true;
            }
        }
        return false;
    }

}
