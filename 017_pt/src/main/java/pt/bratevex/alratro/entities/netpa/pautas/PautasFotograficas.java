/*
 * Drives a two-step export of a photographic grade sheet to an Excel workbook, and keeps the
 * running exporter in the user's session between requests. The AJAX handler
 * startBatchImportacaoExcel loads the sheet rows through getListaAlunosPauta. It builds a
 * PautaFotograticaDocenteExporter with the year, discipline, class and messages, starts it as a
 * thread and stores it under one session key. Later calls that find that key only return its
 * progress. The document handler doExportFotograficaExcel reads the same key, sends the exporter's
 * result stream as an .xlsx download and clears the key, so the next AJAX call starts a new
 * export.
 */
package pt.bratevex.alratro.entities.netpa.pautas;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PautaData;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.pautas.export.pauta_fotografica.PautaFotograticaDocenteExporter;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

import util.sql.OrderByClause;

@StageDefinition(name = "Exportacao Pauta Fotografica para Excel", service = "pautasservice")
@View(target = "netpa/pautas/pautas_fotograficas_exporter.jsp")
public class PautasFotograficas {

	private static final String MIME_TYPE = "application/vnd.ms-excel";

	/**
	 * Session attribute name shared by the AJAX and document handlers; a non-null value there
	 * means an exporter was started in this session and not yet downloaded.
	 */
	private static final String PROCESSA_EXPORTA_PAUTA_FOTO_SESSION = "processaExportaPautaFotoSession";

	/**
	 * @return the mimeType
	 */
	public static String getMimeType() {
		return MIME_TYPE;
	}

	/**
	 * @return the processaExportaPautaFotoSession
	 */
	public static String getProcessaExportaPautaFotoSession() {
		return PROCESSA_EXPORTA_PAUTA_FOTO_SESSION;
	}

	@Parameter
	protected String       codAvalia;

	@Parameter
	protected Long         codDiscip;

	@Parameter
	protected String       codDocente;

	@Parameter
	protected String       codDuracao;

	@Parameter
	protected String       codGruAva;

	@Parameter
	protected String       codLectivo;

	@Context
	protected IDIFContext  context;

	@Parameter
	protected String       turma;

	@Parameter
	protected String       turmaUnica;

	@OnDocument("exportFotograficaExcel")
	protected IDocumentResponse doExportFotograficaExcel() throws DataSetException, ConfigurationException {
		Object sessionPropertyProcess = context.getSession().getAttribute(getProcessaExportaPautaFotoSession());

		// Returns null when no export was started in this session, or when a previous download has
		// already cleared the key.
		if (sessionPropertyProcess != null) {
			String fileName = NetpaConfiguration.getInstance().getFileNameToExportFotografica();
			PautaFotograticaDocenteExporter exporter = (PautaFotograticaDocenteExporter) sessionPropertyProcess;
			// The file name comes from configuration with .xlsx appended; for example, a
			// configured name pauta gives pauta.xlsx.
			DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(fileName + ".xlsx", getMimeType());
			// The data is the stream that run assigns only at the end of a successful export;
			// before that it is null.
			response.setData(exporter.getResultExcelDocument());
			// Storing null under the key releases the exporter, so a later AJAX call builds a
			// fresh one instead of reporting this run.
			context.getSession().addAttribute(getProcessaExportaPautaFotoSession(), null);
			return response;
		} else {
			return null;
		}

	}

	@Execute
	public void execute() {

	}

	public String getCodAvalia() {
		return codAvalia;
	}

	public void setCodAvalia(String codAvalia) {
		this.codAvalia = codAvalia;
	}

	public Long getCodDiscip() {
		return codDiscip;
	}

	public void setCodDiscip(Long codDiscip) {
		this.codDiscip = codDiscip;
	}

	public String getCodDocente() {
		return codDocente;
	}

	public void setCodDocente(String codDocente) {
		this.codDocente = codDocente;
	}

	public String getCodDuracao() {
		return codDuracao;
	}

	public void setCodDuracao(String codDuracao) {
		this.codDuracao = codDuracao;
	}

	public String getCodGruAva() {
		return codGruAva;
	}

	public void setCodGruAva(String codGruAva) {
		this.codGruAva = codGruAva;
	}

	public String getCodLectivo() {
		return codLectivo;
	}

	public void setCodLectivo(String codLectivo) {
		this.codLectivo = codLectivo;
	}

	public IDIFContext getContext() {
		return context;
	}

	public void setContext(IDIFContext context) {
		this.context = context;
	}

	/**
	 * Loads the sheet rows for the current parameters, ordered by CdAlunoForm descending, with the
	 * pager disabled on the order clause.
	 */
	public List<PautaData> getListaAlunosPauta() throws DataSetException {
		CSEFactory fact = CSEFactoryHome.getFactory();

		List<PautaData> list = new ArrayList<PautaData>();

		OrderByClause discOrderBy = CSEFactoryHome.getFactory().getNewOrderByClause(5);
		discOrderBy.disablePager();
		discOrderBy.addProperty("CdAlunoForm", "DESC");

		try {
			// Non-null codGruAva, codAvalia and codDocente are parsed as Integer, so a non-numeric
			// value throws NumberFormatException; null ones are passed as null. codDiscip must be
			// set, because it is unboxed without a null check.
			list = fact.getPautas(getCodLectivo(), getCodDuracao(), getCodGruAva() != null ? new Integer(getCodGruAva()) : null, getCodAvalia() != null ? new Integer(getCodAvalia()) : null, new Long(getCodDiscip().longValue()), getTurma(), getTurmaUnica(), getCodDocente() != null ? new Integer(getCodDocente()) : null, discOrderBy);
		} catch (SQLException e) {
			// SQL failures reach callers as DataSetException.
			throw new DataSetException(e);
		}

		return list;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	public void setAlratro(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	public Map<String, String> getStageMessages() {
		return stageMessages;
	}

	public void setStageMessages(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	/**
	 * Instance whose CSE data set supplies the discipline record for the sheet header.
	 */
	@InjectALRATRO
	ISIGESInstance     alratro;

	/**
	 * Messages handed to the exporter, which reads the aProcessar entry for its progress text.
	 */
	@InjectMessages
	Map<String, String> stageMessages;

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

	@Init
	public void init() {

	}

	/**
	 * Synchronized on this stage object, so calls on the same instance cannot interleave the check
	 * for a session exporter with the creation of a new one.
	 */
	@OnAJAX("batchProcessExportExcelFotografica")
	public synchronized ServerProcessResult startBatchImportacaoExcel() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException {

		PautaFotograticaDocenteExporter exporter = null;

		Object sessionPropertyProcess = context.getSession().getAttribute(getProcessaExportaPautaFotoSession());

		// Only the first call of an export queries the database and starts the thread. The rows
		// are fetched before the exporter exists, so a query failure leaves the session key unset.
		if (sessionPropertyProcess == null) {

			List<PautaData> pautas = getListaAlunosPauta();
			exporter = new PautaFotograticaDocenteExporter();
			String anoLectivo = ALRATROStoredProcedures.getAnoLectivoDescription(getCodLectivo());

			// The discipline key is the decimal text of codDiscip; for example, 1234 becomes
			// "1234".
			TableDiscip tableDiscip = alratro.getCSE().getTableDiscipDataSet().get(getCodDiscip() + "");

			exporter.setAnoLectivo(anoLectivo);

			exporter.setDisciplina(tableDiscip);

			exporter.setTurma(turma);

			// The record count is set before start because the exporter uses it to decide how many
			// template blocks to copy.
			exporter.setNumberOfRecords(pautas.size());

			exporter.setListaAlunosPauta(pautas);

			exporter.setStageMessages(stageMessages);

			// start runs the export on its own thread and the key is stored right after, so this
			// request returns while the workbook is still being built.
			exporter.start();

			context.getSession().addAttribute(getProcessaExportaPautaFotoSession(), exporter);

		} else {
			exporter = (PautaFotograticaDocenteExporter) context.getSession().getAttribute(getProcessaExportaPautaFotoSession());
		}

		// Returns the exporter's live progress object, whose counts and ended or failed flags the
		// thread updates.
		return exporter.getProcessResult();
	}

}
