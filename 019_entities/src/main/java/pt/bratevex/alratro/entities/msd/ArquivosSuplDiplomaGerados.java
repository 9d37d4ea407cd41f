/*
 * Lists AlunosSdDoc records in an AJAX grid and serves their document blobs, either one record
 * chosen by alunosSdDocID or a zip of the rows selected in the grid. The zip needs two calls in
 * order: startZipSupDiploma reads the grid selection and runs a worker that copies each record's
 * blob into a zip and stores the closed packager in the session, and only then can
 * descarregarSupDiploma, called without alunosSdDocID, stream it. Both paths find records by their
 * full key path and name each document from the same five key parts.
 */
package pt.bratevex.alratro.entities.msd;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.ZipPackagerUtil;

@StageDefinition(name = "Arquivos de suplementos ao diploma gerados", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Arquivos de suplementos ao diploma gerados")
@View(target = "msd/ArquivosSuplDiplomaGerados.jsp")
@Callback
public class ArquivosSuplDiplomaGerados extends AbstractALRATROStage {

	/**
	 * Serves as the grid's AJAX id and as part of the selection's session key, so
	 * startZipSupDiploma reads this grid's selection only while both uses agree.
	 */
	public static final String ALUNOS_SUP_DIP_DOC = "getalunossddoc";
	private static final String SUP_DIPLOMA_ZIP = "documentosFacturacao.zip";
	/**
	 * Session key shared by the worker, which stores the finished packager under it, and the
	 * download handler, which reads it back.
	 */
	private static final String ZIP_SUPLEMENTO_DIPLOMA_IMPRESSO = "zipSuplementoDiplomaImpresso";
	
	/**
	 * A set id downloads that one record's document; null downloads the zip built by the batch
	 * worker.
	 */
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST)
	protected String	alunosSdDocID;

	@SuppressWarnings("unchecked")
	@OnDocument("descarregarSupDiploma")
	protected IDocumentResponse descarregarSupDiploma() {
		DocumentResponseGenericImpl response = null;
		try {
			// Batch mode: the zip was put in the session by the background worker, so downloading
			// before it finishes yields a null response.
			if (alunosSdDocID == null) {
				ZipPackagerUtil zipPackagerUtil = (ZipPackagerUtil) context.getSession().getAttribute(ZIP_SUPLEMENTO_DIPLOMA_IMPRESSO);
				if (zipPackagerUtil != null) {
					response = new DocumentResponseGenericImpl(zipPackagerUtil.getZipFile().getName(), "application/zip");
					response.setData(zipPackagerUtil.getZipFileStream());
					context.getRequest().addAttribute(ZIP_SUPLEMENTO_DIPLOMA_IMPRESSO, null);
				}
			} else {
				// The id is matched against the whole key path, the same lookup the worker does
				// for each selected id.
				AlunosSdDoc alunosSdDoc = AlunosSdDoc.getDataSetInstance().query().equals(AlunosSdDoc.FK().id().path(), alunosSdDocID).singleValue();
				if (null != alunosSdDoc) {
					Blob documento = alunosSdDoc.getDocumento();
					if (null != documento) {
						// For key parts 7, 12, 345, EN and 1 this gives SupDip_7_12_345_EN_1.doc;
						// the worker names zip entries the same way.
						String fileName = "SupDip_" + 
								alunosSdDoc.getId().getIdImpressao() + "_" + alunosSdDoc.getId().getCodeCurso() + "_" +
							alunosSdDoc.getId().getCodeAluno() + "_" +	alunosSdDoc.getId().getCodeIdioma() + "_" + alunosSdDoc.getId().getNumberCiclo() + ".doc";
						response = new DocumentResponseGenericImpl(fileName, "application/msword");
						response.setData(documento.getBinaryStream());
					}
				}
			}
			return response;
		}
		catch (IOException | DataSetException | SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@OnAJAX((ALUNOS_SUP_DIP_DOC))
	public IJSONResponse getAlunosSdDoc() throws Exception {
		JSONResponseDataSetGrid<AlunosSdDoc> response = new JSONResponseDataSetGrid<AlunosSdDoc>(AlunosSdDoc.getDataSetInstance());
		response.addFields(AlunosSdDoc.Fields.values());
		response.addField(AlunosSdDoc.FK().id().IDIMPRESSAO());
		response.addField(AlunosSdDoc.FK().id().CODELECTIVO());
		response.addField(AlunosSdDoc.FK().id().CODEALUNO());
		response.addField(AlunosSdDoc.FK().id().CODECURSO());
		response.addField(AlunosSdDoc.FK().id().CODEIDIOMA());
		response.addField(AlunosSdDoc.FK().id().NUMBERCICLO());
		response.addField(AlunosSdDoc.FK().id().CODEFONTE());
		applyAnoLetivoFilter(context, response, AlunosSdDoc.FK().id().CODELECTIVO());
		// -1 counts as no course, like null: globalCurso 42 lists only course 42's rows, while -1
		// or null lists every course.
		if (null != globalCurso && !globalCurso.equals(-1L)) {
			response.addFilter(new Filter(AlunosSdDoc.FK().id().CODECURSO(), FilterType.EQUALS, globalCurso.toString()));
		}
		response.setHandleRESTActions(true, false, false, false);
		// Rows always come highest IDIMPRESSAO first, e.g. 12 before 9.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, AlunosSdDoc.FK().id().IDIMPRESSAO()));
		response.addPinnedFilter(AlunosSdDoc.FK().id().CODEALUNO(), FilterType.LIKE);
		// The options come from every IdiomasDic row, by its sigla and idioma fields, queried
		// again each time the grid is built.
		response.addPinnedFilter(AlunosSdDoc.FK().id().CODEIDIOMA()).lov(
			Option.listToOptions(
			IdiomasDic.getDataSetInstance().query().asList(), "sigla", "idioma"));
		
		response.addPinnedFilter("dateGeracao");
		return response;
	}

	/**
	 * synchronized serialises calls on one stage object, so two requests on it cannot set up
	 * workers at the same time.
	 */
	@OnAJAX(("startZipSupDiploma"))
	synchronized public ServerProcessResult startZipSupDiploma() {
		// The session key is derived from this class's simple name and ALUNOS_SUP_DIP_DOC, so
		// renaming either changes which stored selection is read.
		GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(
			context.getSession(), GridSelectionHandler.getSelectionHandlerSessionID(ArquivosSuplDiplomaGerados.class.getSimpleName(),
				ALUNOS_SUP_DIP_DOC));
		List<String> idsAlunosSupDipDoc = selectionHandler.getSelectedRecordsIDList();

		HashMap<String, Object> paramProcess = new HashMap<String, Object>();
		paramProcess.put("idsAlunosSupDipDoc", idsAlunosSupDipDoc);

		// The executor runs apart from this request, so it uses the session and messages captured
		// here; the finished zip lands in this parent session.
		final IDIFSession parentSession = context.getSession();
		final Map<String, String> parentMessage = this.messages;
		
		// The handler returns the worker's result from getResultAndCleanupAfterFinish, not the
		// zip, which is fetched later through descarregarSupDiploma.
		return GenericServerProcessWorker.getInstance(
			new IServerProcessExecutor() {
				public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
					@SuppressWarnings("unchecked")
					List<String> idsAlunosSupDipDoc = (List<String>) params.get("idsAlunosSupDipDoc");
					// With no ids nothing new is zipped or stored, yet the process is still marked
					// ended.
					if (idsAlunosSupDipDoc != null && !idsAlunosSupDipDoc.isEmpty()) {
						ZipPackagerUtil zipPackagerUtil = new ZipPackagerUtil(SUP_DIPLOMA_ZIP);
						int workerSize = idsAlunosSupDipDoc.size();
						int count = 1;
						try {
							for (String alunosSdDocID : idsAlunosSupDipDoc) {
								// Progress is set before each record: with 3 ids the worker
								// reports 1, 2 and 3 of 3, and count advances even when a record
								// or its blob is missing.
								worker.setTotal(workerSize);
								worker.setCurrent(count);
								worker.notify("Executing...", count, workerSize);
								AlunosSdDoc alunosSdDoc = AlunosSdDoc.getDataSetInstance().query().equals(AlunosSdDoc.FK().id().path(), alunosSdDocID).singleValue();
								if (null != alunosSdDoc) {
									Blob documento = alunosSdDoc.getDocumento();
									if (null != documento) {
										// The buffer is sized to the blob length, so each document
										// is held whole in memory before it becomes a zip entry.
										byte[] bytes = new byte[new Long(documento.length()).intValue()];
										try (InputStream documentoStream = documento.getBinaryStream()) {
											// A single read may return fewer bytes than requested
											int offset = 0;
											int read;
											while (offset < bytes.length && (read = documentoStream.read(bytes, offset, bytes.length - offset)) != -1) {
												offset += read;
											}
										}
										String entryName = "SupDip_" + alunosSdDoc.getId().getIdImpressao() + "_" +
											alunosSdDoc.getId().getCodeCurso() + "_" + alunosSdDoc.getId().getCodeAluno() + "_" +
											alunosSdDoc.getId().getCodeIdioma() + "_" + alunosSdDoc.getId().getNumberCiclo() + ".doc";
										zipPackagerUtil.addEntryFromBuffer(bytes, entryName);
									}
								}
								count++;
							}
							// Closing before storing means the download handler only ever finds a
							// finished zip in the session.
							zipPackagerUtil.closeZipFile();
							parentSession.addAttribute(ZIP_SUPLEMENTO_DIPLOMA_IMPRESSO, zipPackagerUtil);
						}
						catch (DataSetException | SQLException | IOException e) {
							e.printStackTrace();
							String errorMessage = e.getMessage();
							// Drops the exception class prefix: java.lang.Exception: timeout
							// leaves only the text after the colon, which is appended to the
							// downloadBatchError message.
							if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
								errorMessage = errorMessage.replace("java.lang.Exception:", "");
							}
							BusinessException be = new BusinessException(parentMessage.get("downloadBatchError") + errorMessage, e);
							be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
							worker.setActionDescription(be.getMessage());
							// On failure nothing is stored; the worker keeps the error text as its
							// action description, is marked failed, and is still ended below.
							worker.setProcessFailed();
						}
					}
					worker.setProcessEnded();
				}
			}, 
			context.getSession(),
			"docSupDipServerProcessRequest", 
			paramProcess,
			true
		).getResultAndCleanupAfterFinish();
	}
}
