/*
 * Builds the enrolment proof bundle for one student matricula. The constructor loads the student's
 * data; gerarComprovativo then generates each PDF part, merges them through a PDFManager and
 * stores the merged file in DOCUMENTOS_IMPRIMIR, signing it when configured. The parts are
 * enrolment bulletins, the comprovativo report, MB payment references, timetables and CGD bank
 * forms. Which parts appear depends on engine properties tested against the current phase, on
 * session configuration flags, and on the documents already stored for the matricula. State is
 * shared through fields filled by the constructor (dadosAluno, hist, paisMorada, tiposAluno,
 * identifier) and by preencheInformacaoMestrado. Generation failures come back as a message string
 * rather than an exception.
 */
package tasks.sianet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.cse.dao.AlunoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.InscricaoData;
import model.cse.dao.PeriodoData;
import model.cse.dao.RegimeEstudoData;
import model.csh.dao.CSHFactory;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.ConfiguracaoInstituicaoData;
import model.csh.dao.DetalheHorarioRefData;
import model.csh.dao.PeriodoHorarioData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.CXAFactory;
import model.cxa.dao.CXAFactoryHome;
import model.sia.dao.BoletimMatriculaData;
import model.sia.dao.BoletimMatriculaHome;
import model.sia.dao.BoletimMatriculaPDFHome;
import model.sia.dao.BoletimMatriculaUCData;
import model.sia.dao.BoletimMatriculaUCHome;
import model.sia.dao.BoletimMatriculaUCPDFHome;
import model.sia.dao.ComprovativoData;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.FichaCGDData;
import model.sia.dao.FichaCGDHome;
import model.sia.dao.FichaCGDModelo427Data;
import model.sia.dao.FichaCGDModelo427Home;
import model.sia.dao.FichaCGDModelo427PDFHome;
import model.sia.dao.FichaCGDPDFHome;
import model.sia.dao.PreHistoricoData;
import model.sia.dao.ReferenciasMBData;
import model.sia.dao.ReferenciasMBHome;
import model.sia.dao.ReferenciasMBPDFHome;
import model.sia.dao.SIAFactoryHome;
import model.sia.dao.TipoAlunoData;
import model.alratro.dao.ALRATROFactoryHome;
import model.alratro.dao.TiposIdData;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.cgd.iesservice.CGDIESWebService;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.pdf.CertificateManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.QRCodeUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

import tasks.AlratroNetTemplateFiles;
import tasks.cshnet.baselogic.BaseBusinessMostrarHorario;
import tasks.cshnet.baselogic.HorarioCacheManager;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionInscricao;
import tasks.sianet.data.SessionMatricula;
import tasks.sianet.data.SessionTurma;
import tasks.sianet.iss.SiaFinalizeProcess;
import tasks.sianet.requirement.FichaAlunoNoAlratro;
import tasks.sianet.requirement.engine.EngineSianetConfiguration;
import tasks.sianet.requirement.engine.EngineValues;
import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;
import tasks.taglibs.transferobjects.timetable.TimeTablePDFData;

import util.StringUtil;
import util.io.FileUtil;
import util.pdf.PDFDocument;
import util.pdf.PDFManager;

import viewhelper.timetable.CSHTimeTableConfig;

public class ComprovativoMatriculaProcessor {
	/**
	 * Id under which the merged document of a first enrolment or inscription is stored;
	 * saveDocumentInBD picks it when the matricula is not a reinscricao.
	 */
	public static String	JOINED_DOCUMENT_ID					= "JOINED_DOCUMENTS";
	/**
	 * Id for the merged document of a reinscricao, chosen by saveDocumentInBD when isReinscricao
	 * is true.
	 */
	public static String	JOINED_REINSC_ID					= "JOINED_REINSC";

	/**
	 * Keys read from the parameters map in the constructor. The boletim flag must be the exact
	 * text "true" for any boletim to be generated, and PDF_CGD_NR_MEMBRO supplies the base member
	 * number for the CGD form.
	 */
	public static final String	IMPRIME_BOLETIM_MATRICULA	= "IMPRIME_BOLETIM_MATRICULA";
	public static final String	PDF_CGD_NR_MEMBRO			= "PDF_CGD_NR_MEMBRO";
	/**
	 * Message given to the timetable builder when the institution has no timetable configuration
	 * for the year, so a timetable PDF is still produced.
	 */
	public static final String	SEM_HORARIO_INSTITUICAO		= "Não existem horários definidos para a instituição no ano lectivo.";

	/**
	 * Tests whether an engine property names the current phase. The property is trimmed,
	 * upper-cased and searched for the text of one EngineValues constant. The checks run in order
	 * and each later one replaces the earlier result, so the escolha de turmas flag wins over
	 * reinscricao, which wins over matricula versus inscricao. The search is a substring test, so
	 * the constant can match anywhere in the property. A null property throws on trim, so callers
	 * test for null first.
	 */
	public static boolean faseActivaImpressao(SessionMatricula sessionMatricula, String property){
		boolean passouFase = false;
		if(sessionMatricula.isTipoMatricula()){
			passouFase = property.trim().toUpperCase().contains(EngineValues.M.toString());
		}else{
			passouFase = property.trim().toUpperCase().contains(EngineValues.I.toString());
		}
		if(sessionMatricula.isReinscricao()){
			passouFase = property.trim().toUpperCase().contains(EngineValues.R.toString());
		}
		if(sessionMatricula.getEscolhaTurmasInscri()){
			passouFase = property.trim().toUpperCase().contains(EngineValues.E.toString());
		}
		return passouFase;
	}

	/**
	 * Base CGD member number taken from the parameters map and passed to FichaCGDData in
	 * generateCGDModel.
	 */
	private String												baseNrMembro						= null;
	protected ConfigCsh											configCSH							= null;
	protected AlunoData											dadosAluno							= null;
	/**
	 * Engine configuration whose properties (FICHA_DO_ALUNO, FICHA_CGD, FORMACAO_AVANCADA and
	 * others) decide which documents are printed in each phase; replaceable through its setter.
	 */
	EngineSianetConfiguration									engineSianetConfiguration			= EngineSianetConfiguration.getInstance();
	/**
	 * Copied from the session configuration in the constructor; when true and the matricula is not
	 * a reinscricao, the comprovativo and the MB references are appended a second time.
	 */
	private boolean												geraDuplicado						= false;
	/**
	 * Pre-history record of the matricula; supplies institution, course and branch data to many
	 * generators, so it must be set before generation runs.
	 */
	private PreHistoricoData									hist								= null;
	/**
	 * Concatenation of matricula code and lectivo code, e.g. matricula 1234 with lectivo "L1"
	 * gives "1234L1". It is used in generated file names and as the PDFManager id.
	 */
	protected String											identifier							= null;
	/**
	 * Raw text of the IMPRIME_BOLETIM_MATRICULA parameter; only the exact value "true" enables the
	 * boletim generators.
	 */
	private String												imprimeBoletimMatricula				= null;

	/**
	 * Institution list passed unchanged to the timetable hours query in getAulas.
	 */
	protected String											instituicoes						= null;
	/**
	 * Longest institution name used on documents; longer names fall back to the abbreviation in
	 * getNomeInsituicao.
	 */
	private final int											INSTITUICAO_MAX_LENGTH				= 60;

	/**
	 * Set during the scan of stored documents when a merged document of the same enrolment kind
	 * already exists, so saveDocumentInBD updates it instead of inserting another.
	 */
	private boolean												joinedDocumentExists				= false;
	private String												language;
	private String												paisMorada							= null;
	HashMap<String, String>										parametersMap						= new HashMap<String, String>();
	/**
	 * Filled by preencheInformacaoMestrado together with temaMestrado; the comprovativo shows the
	 * thesis line only when both are non-null.
	 */
	private String												professorOrientador					= null;
	/**
	 * Client address written into the QR code text of the comprovativo.
	 */
	private String												remoteAddress;
	SessionConfigurations										sessionConfigurations;
	private SessionMatricula									sessionMatricula;
	private String												temaMestrado						= null;
	/**
	 * Student types collected by prepareTiposAluno and handed to ComprovativoData.
	 */
	private Collection<TipoAlunoData>							tiposAluno							= null;
	/**
	 * Discipline capacity per page of the comprovativo, kept as text and parsed with new Integer
	 * in generateComprovativo. A missing or non-numeric value raises NumberFormatException, which
	 * gerarComprovativo reports as invalid data.
	 */
	private String												totalDiciplinasComprovativoPrimeiraPagina;
	private String												totalDisciplinasComprovativoRestantesPaginas;

	/**
	 * Captures the arguments and loads the student data in a fixed order: identifier from the
	 * session codes, then the session object, the AlunoData, the address country, the student
	 * types and the pre-history record. Any exception is printed and swallowed, so a failure
	 * part-way leaves the later fields at their initial null values.
	 */
	public ComprovativoMatriculaProcessor(SessionMatricula sessionMatricula, SessionConfigurations sessionConfigurations, HashMap<String, String> parametersMap,
			String language, ConfigCsh configCsh, String instituicoes, String remoteAddress){

		try{
			this.remoteAddress = remoteAddress;
			this.configCSH = configCsh;
			this.instituicoes = instituicoes;
			this.setImprimeBoletimMatricula(parametersMap.get(IMPRIME_BOLETIM_MATRICULA));
			this.setBaseNrMembro(parametersMap.get(PDF_CGD_NR_MEMBRO));
			this.setTotalDiciplinasComprovativoPrimeiraPagina(parametersMap
					.get("TOTAL_DISCIPLINAS_COMPROVATIVO_PRIMEIRA_PAGINA"));
			this.setTotalDisciplinasComprovativoRestantesPaginas(parametersMap
					.get("TOTAL_DISCIPLINAS_COMPROVATIVO_RESTANTES_PAGINAS"));
			this.setLanguage(language);
			this.sessionMatricula = sessionMatricula;
			this.sessionConfigurations = sessionConfigurations;
			// getSiaConfigurations returns the sessionConfigurations field, so that field must be
			// assigned before this read.
			this.geraDuplicado = this.getSiaConfigurations().isImprimirDuplicado();
			this.identifier = this.getSessionMatricula().getCdMatricula() + this.getSessionMatricula().getCdLectivo();
			this.getSessionMatricula().loadSessionObject();
			this.obtainAlunoData(this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno());
			// setPaisMorada reads dadosAluno, so it must run after obtainAlunoData.
			this.setPaisMorada();
			this.prepareTiposAluno();
			this.hist = this.getSessionMatricula().getPreHistoricoData();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Builds a comma-separated list of tuples for the timetable queries. Each non-empty turma code
	 * of each kind (T, P, TP, L, E, O, C, S) gives one tuple of duration, discipline and turma.
	 * Duration and turma are quoted through sqlLiteral, while the discipline code is inserted as
	 * is. For example, duration "S1", discipline 42, turma T "T1" and turma P "P2" give
	 * "('S1',42,'T1'),('S1',42,'P2')". An empty collection, or one with no turma codes, returns an
	 * empty string.
	 */
	protected String buildFilterTurmas(Collection<SessionTurma> turmasAluno){
		String queryFilter = "";
		for(SessionTurma sessionTurma : turmasAluno){
			if((sessionTurma.getCdTurmaT() != null) && !"".equals(sessionTurma.getCdTurmaT())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaT()) + "),";
			}
			if((sessionTurma.getCdTurmaP() != null) && !"".equals(sessionTurma.getCdTurmaP())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaP()) + "),";
			}
			if((sessionTurma.getCdTurmaTP() != null) && !"".equals(sessionTurma.getCdTurmaTP())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaTP()) + "),";
			}
			if((sessionTurma.getCdTurmaL() != null) && !"".equals(sessionTurma.getCdTurmaL())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaL()) + "),";
			}
			if((sessionTurma.getCdTurmaE() != null) && !"".equals(sessionTurma.getCdTurmaE())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaE()) + "),";
			}
			if((sessionTurma.getCdTurmaO() != null) && !"".equals(sessionTurma.getCdTurmaO())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaO()) + "),";
			}
			if((sessionTurma.getCdTurmaC() != null) && !"".equals(sessionTurma.getCdTurmaC())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaC()) + "),";
			}
			if((sessionTurma.getCdTurmaS() != null) && !"".equals(sessionTurma.getCdTurmaS())){
				queryFilter += "(" + sqlLiteral(sessionTurma.getCdDuracao()) + "," + sessionTurma.getCdDisciplina() + "," + sqlLiteral(sessionTurma.getCdTurmaS()) + "),";
			}
		}
		// Drops the trailing comma left by the last tuple. The step is skipped when nothing was
		// added, because substring(0, -1) would throw.
		if(queryFilter.length() > 0){
			queryFilter = queryFilter.substring(0, queryFilter.length() - 1);
		}
		return queryFilter;
	}

	/**
	 * Quotes a value as an SQL string literal and doubles embedded single quotes, so O'Neil
	 * becomes 'O''Neil'. A null value becomes the quoted text 'null', not SQL NULL.
	 */
	private static String sqlLiteral(Object value){
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Fills one timetable cell. The detail keys "7", "8", "9", "10" and "TIPO_OCU" are the
	 * identifiers the timetable reads back. The room detail is left out when descSala is null or
	 * empty.
	 */
	public void ContruirCelulaDetalhada(TimeTableCellInterface cell, String diaSemana, String horaInicio, String descricaoAula, String cdTurma,
			String descSala, String descPeriodo, String cdCor, String descDiscip, String descTipoOcupacao){

		cell.setColumn(diaSemana);
		cell.setRow(horaInicio);
		cell.setCellText(util.StringUtil.replace(descricaoAula, "\\|\\|", "<br>"));
		cell.addNewDetail("7", descDiscip);
		cell.addNewDetail("8", cdTurma);
		if(descSala != null && !descSala.equals("")){
			cell.addNewDetail("9", descSala);
		}
		cell.addNewDetail("10", descPeriodo);
		cell.addNewDetail("TIPO_OCU", descTipoOcupacao);
		cell.setColor(cdCor);

	}

	/**
	 * Assembles the final PDF. Parts go to the PDFManager in this order: the UC boletim (during
	 * the scan), the base boletim, the comprovativo, the MB references, the duplicate comprovativo
	 * and references, one timetable per schedule period, then the CGD form, the CGD 427 form and
	 * the CGD address proof. The merged file is closed, stored by saveAndSendPdfToResponse, and
	 * only then is terminate called on the manager.
	 */
	private void createFinalPDFDocument() throws Exception{
		PDFManager pdfManager = new PDFManager(this.identifier);

		// Loads the thesis title and supervisor before any comprovativo is built, since
		// generateComprovativo reads those fields.
		if(this.imprimeMestrado()){
			preencheInformacaoMestrado();
		}
		/**
		 * The documents already stored in DOCUMENTOS_IMPRIMIR for this
		 * matricula decide which extra files are generated and merged into the
		 * final document.
		 */
		boolean geraBoletimMatriculaBase = true;

		Iterator<DocumentosImprimirData> iteratorDocs = null;
		// These file names stay null until the matching CGD part is generated; null ones are
		// skipped when the parts are appended at the end.
		String fichaCGDFileName = null;
		String fichaCGD427FileName = null;
		String comprovativoMoradaCGDFileName = null;

		try{
			ArrayList<DocumentosImprimirData> newDocImp = 
					SIAFactoryHome.getFactory().getDocumentosImprimirByCdLectivoAndCdMatricula(this.getSessionMatricula().getCdLectivo(),
							this.getSessionMatricula().getCdMatricula());
			// Records whether the scan already produced the address proof, so it is not generated
			// a second time below.
			boolean comprovativomoradaCGDImpresso = false;
			
			DocumentosImprimirData docImp;
			iteratorDocs = newDocImp.iterator();
			// Each stored record may trigger work. The CGD model record is used to generate the
			// filled CGD form and the 427 form, and a stored address proof is written back to a
			// file. The FichaAlunoNoAlratro record produces the UC boletim straight into the final
			// document. A stored merged document of the matching kind marks that an update, not an
			// insert, is needed later.
			while(iteratorDocs.hasNext()){
				docImp = iteratorDocs.next();
				String docId = docImp.getId();

				if(FichaCGDPDFHome.MODELO.equals(docId) && this.imprimeFichaCGD()){
					fichaCGDFileName = this.generateCGDModel(docImp);
					fichaCGD427FileName = this.generateCGD427Model(docImp);
				}else if((FinalizarInscricao.COMPROVATIVO_MORADA_CGD_DOCUMENT_ID).equals(docId) && this.imprimeFichaCGD()){
					comprovativoMoradaCGDFileName = this.generateCGDcomprovativoMorada(docImp);
					comprovativomoradaCGDImpresso = true;
				}else if(FichaAlunoNoAlratro.MODELO.equals(docId) && "true".equals(this.getImprimeBoletimMatricula())
						&& this.imprimeFichaAlunoUC()){
					// A generated UC boletim stops the base boletim from being added below, so the
					// two never appear together.
					geraBoletimMatriculaBase = false;
					String boletimMatriculaUC = generateBoletimMatriculaUC(docImp);
					pdfManager.addToFinalDocument(boletimMatriculaUC);
				}else if(FinalizarInscricao.JOINED_DOCUMENT_ID.equals(docId) && !this.getSessionMatricula().isReinscricao()){
					this.setJoinedDocumentExists(true);
				}else if(FinalizarInscricao.JOINED_REINSC_ID.equals(docId) && this.getSessionMatricula().isReinscricao()){
					this.setJoinedDocumentExists(true);
				}
			}

			//if the fichaCGD or ComprovativoMoradaCGDFile are not genrated then we have to add the missing file to be merged with the joined documents.
			if(this.imprimeFichaCGD()){
				CGDConsentStatus consentStatus = this.getSessionMatricula().getCGDConsentStatus();
				if(consentStatus.isActive()){
					// When the CGD form is required but the scan found no CGD model record, one is
					// created. CGD43.pdf is rendered from an empty FichaCGDData and stored under
					// FichaCGDPDFHome.MODELO, and the temporary file is deleted with failures
					// ignored. The record is then read back, so the filled form is generated from
					// a stored record as in the scan.
					if(fichaCGDFileName == null){
						//gerar a ficha e o 427
						String fileName = "";
						FichaCGDData ficha = new FichaCGDData();
						String identifier = this.getSessionMatricula().getCdMatricula() + this.getSessionMatricula().getCdLectivo();
						PDFDocument<FichaCGDHome, FichaCGDData> pdfDocument = new PDFDocument<FichaCGDHome, FichaCGDData>();
						fileName = pdfDocument.createPDF(FichaCGDPDFHome.getHome(), ficha, identifier, "CGD43.pdf", false, false);
						FileInputStream tempIs = new FileInputStream(fileName);
						docImp = new DocumentosImprimirData();

						docImp.setCdLectivo(this.getSessionMatricula().getCdLectivo());
						docImp.setCdMatricula(this.getSessionMatricula().getCdMatricula().toString());
						docImp.setId(FichaCGDPDFHome.MODELO);
						docImp.setDocumento(tempIs);

						SIAFactoryHome.getFactory().insertDocumentosImprimir(docImp);
						// The file stream is closed once insertDocumentosImprimir returns. The
						// record is then read back, giving generateCGDModel a new stream for the
						// stored document.
						tempIs.close();
						try{
							File file = new File(fileName);
							FileUtils.forceDelete(file);
						}catch(Exception e){}

						//read the DocumentosImprimir record
						docImp = SIAFactoryHome.getFactory().getDocumentosImprimirByMatriculaCDLectivoId(sessionMatricula.getCdLectivo(),
								sessionMatricula.getCdMatricula(), FichaCGDPDFHome.MODELO);

						fichaCGDFileName = this.generateCGDModel(docImp);
						if(fichaCGD427FileName == null){
							fichaCGD427FileName = this.generateCGD427Model(docImp);
						}
					}
					// The address proof is generated here only when the scan found none and the
					// consent data return true for both
					// getAutorizo2DadosIdentificacaoMoradaCorrespondencia and
					// getAutorizo5CopiaComprovativo. Any failure, including one from the insert,
					// is printed and turned into an SQLException, which gerarComprovativo reports
					// as a database error.
					if(!comprovativomoradaCGDImpresso && consentStatus.isActive() && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia() && consentStatus.getDadosPessoaisData().getAutorizo5CopiaComprovativo()){
						try{
							docImp = this.insertComprovativoMoradaCGD();
							comprovativoMoradaCGDFileName = this.generateCGDcomprovativoMorada(docImp);
						}catch(Exception e){
							e.printStackTrace();
							throw new SQLException("Não foi possivel gerar o comprovativo de morada!");
						}

					}
				}
			}
			/**
			 * The base *boletim de matricula* is only added when no UC version
			 * was generated above
			 */
			if(geraBoletimMatriculaBase && this.getSessionMatricula().isTipoMatricula() && "true".equals(this.getImprimeBoletimMatricula())
					&& this.imprimeFichaAluno()){
				String boletimMatriculaBase = generateBoletimBase();
				pdfManager.addToFinalDocument(boletimMatriculaBase);
			}

			// Generated unconditionally, unlike the other parts of the bundle.
			String comprovativoReinscricao = generateComprovativo();
			pdfManager.addToFinalDocument(comprovativoReinscricao);

			String refMB = null;
			if(this.getSiaConfigurations().isImprimirRefMB()){
				// The lectivo argument is a display label: the year label with the period
				// description in brackets appended when the session has a period, e.g. label "L"
				// and period "P" give "L [P]".
				refMB = gerarRefMB(this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno(),
						this.getSessionMatricula().getLectivo() + (this.getSessionMatricula().getPeriodo() != null ? " ["
								+ this.getSessionMatricula().getDescricaoPeriodo() + "]" : ""), hist.getCdRamo(), hist.getDsRamo(), hist.getDsCurso(),
						this.getNomeInsituicao(hist));
				// criaReferencias returns null when the student has no current-account items, so
				// no reference page is added.
				if(refMB != null){
					pdfManager.addToFinalDocument(refMB);
				}
			}

			// The duplicate is a second, separately rendered comprovativo with its own file name;
			// the same references file is appended again after it.
			if(this.isGeraDuplicado() && !this.getSessionMatricula().isReinscricao()){
				String comprovativoDuplicado = generateComprovativo();
				pdfManager.addToFinalDocument(comprovativoDuplicado);
				if(this.getSiaConfigurations().isImprimirRefMB() && refMB != null){
					pdfManager.addToFinalDocument(refMB);
				}
			}

			// One timetable is built for each schedule period returned for the institution, the
			// year and the turma filter. The filter is built from the merged normal, improvement
			// and extracurricular disciplines.
			if(this.getSiaConfigurations().isImprimirHorario()){
				//fetch pertiodos de horario da instituicao

				ArrayList<PeriodoHorarioData> periodosHorario = CSHFactoryHome.getFactory().getPeriodoHorarioByInstituicaoAnoDisciplinasTurmas(
						new Integer(hist.getCdInstitui()), this.getSessionMatricula().getCdLectivo(),
						this.buildFilterTurmas(this.mergeDisciplinas().values()));

				for(PeriodoHorarioData periodoHorario : periodosHorario){
					String horario = criarHorario(this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getDescCurso(),
							this.getSessionMatricula().getCdLectivo(), this.getSessionMatricula().getCdPlano(), this.getSessionMatricula().getCdRamo(),
							hist.getDsRamo(), this.getSessionMatricula().getLectivo(), this.getSessionMatricula().getAnoSemestre(),
							hist.getCdInstitui(), getNomeInsituicao(hist), periodoHorario, (this.getSessionMatricula().getPeriodo() != null ? " ["
									+ this.getSessionMatricula().getDescricaoPeriodo() + "]" : ""));
					pdfManager.addToFinalDocument(horario);
				}
			}
			// The CGD files come after the timetables. Each is skipped when its generator returned
			// null, as the form generators do when consent is inactive.
			if(fichaCGDFileName != null){
				pdfManager.addToFinalDocument(fichaCGDFileName);
			}
			if(fichaCGD427FileName != null){
				pdfManager.addToFinalDocument(fichaCGD427FileName);
			}
			if(comprovativoMoradaCGDFileName != null){
				pdfManager.addToFinalDocument(comprovativoMoradaCGDFileName);
			}

			// Closed before its name is read back by saveAndSendPdfToResponse.
			pdfManager.closeFinalDocument();
		}catch(SQLException e){
			e.printStackTrace();
			throw e;
		}

		// Runs outside the try, so storage failures reach gerarComprovativo with their own
		// exception types.
		this.saveAndSendPdfToResponse(pdfManager.getFinalDocumentName());

		pdfManager.terminate();
	}

	/**
	 * Renders the MB payment references page from the student's current-account items for the
	 * course. ReferenciasMBData receives an iterator over the items. The PDF is created only when
	 * there is at least one item; otherwise null is returned. The cdLectivo argument receives the
	 * display label built by the caller, not a code.
	 */
	protected String criaReferencias(Integer cdCurso, Long cdAluno, String cdLectivo, String cdRamo, String dsRamo, String dsCurso,
			String nomeInstituicao) throws SQLException, IOException{
		// Criar Refs MB para o ano
		String fileName = null;
		CXAFactory fact = CXAFactoryHome.getFactory();
		ArrayList<ItemContaCorrenteData> itensConta = fact.getItemsByCursoAluno(cdCurso, cdAluno);
		Iterator<ItemContaCorrenteData> iteratorContaCorr = itensConta.iterator();
		ReferenciasMBData refMB = new ReferenciasMBData(this.dadosAluno, cdLectivo, cdRamo, dsRamo, cdCurso.toString(), dsCurso, nomeInstituicao,
				iteratorContaCorr);

		if(itensConta.size() != 0){
			PDFDocument<ReferenciasMBHome, ReferenciasMBData> pdfDocument = new PDFDocument<ReferenciasMBHome, ReferenciasMBData>();
			fileName = pdfDocument.createPDF(ReferenciasMBPDFHome.getHome(), refMB, identifier, "REFMB.pdf", true, true);
		}
		return fileName;
	}

	/**
	 * Renders one timetable PDF for a schedule period, with header data from dadosAluno and the
	 * arguments and the period description appended to the year label. When populateTimeTable
	 * returns null because the institution has no timetable configuration, a builder created from
	 * SEM_HORARIO_INSTITUICAO is used instead.
	 */
	protected String criarHorario(Integer cdCurso, String descCurso, String cdLectivo, Integer cdPlano, Integer cdRamo, String descRamo, String lectivoForm,
			Integer anoSemestre, String cdInstituicao, String dsInstituicao, PeriodoHorarioData periodoHorario, String periodoDesc) throws SQLException{

		TimeTableBuilder<ConfiguracaoHorarioData> timeTable = populateTimeTable(cdLectivo, cdPlano.toString(), cdRamo.toString(), cdInstituicao, cdCurso,
				periodoHorario);

		String templatePath = AlratroNetTemplateFiles.getPdfDocumentPath("horario_pdf.pdf");
		TimeTablePDFData timeTableData = new TimeTablePDFData();
		timeTableData.setCdAluno(dadosAluno.getCdAluno().toString());
		timeTableData.setNmAluno(dadosAluno.getNmAlunoInt());
		timeTableData.setCdCurso(cdCurso.toString());
		timeTableData.setDescCurso(descCurso);
		timeTableData.setCdRamo(cdRamo.toString());
		timeTableData.setDescRamo(descRamo);
		timeTableData.setAnoLectivo(lectivoForm + periodoDesc);
		timeTableData.setAnoCurricular("" + anoSemestre);
		timeTableData.setDsInstituicao(dsInstituicao);
		timeTableData.setPeriodoHorario(periodoHorario.getDescricao());
		timeTableData.setDataInicioPeriodo(periodoHorario.getDtInicio());
		timeTableData.setDataFimPeriodo(periodoHorario.getDtFim());
		if(timeTable == null) timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(SEM_HORARIO_INSTITUICAO);
		String fileName = timeTable.buildPDF(templatePath, timeTableData);
		return fileName;
	}

	/**
	 * Renders the base enrolment bulletin. The previous institution and previous course
	 * descriptions are looked up only when their codes are non-empty; otherwise they stay empty
	 * strings. The identity-document type is always looked up, so a null or non-numeric type code
	 * raises NumberFormatException, which gerarComprovativo reports as invalid data.
	 */
	@SuppressWarnings("deprecation")
	public String generateBoletimBase() throws IOException, NumberFormatException, SQLException{

		String instHabilAnt = "";
		String cursoProveniencia = "";
		if(dadosAluno.getCdInstHabilAnt() != null && !"".equals(dadosAluno.getCdInstHabilAnt())){
			instHabilAnt = ALRATROFactoryHome.getFactory().getInstProveniencia(Integer.parseInt(dadosAluno.getCdInstHabilAnt())).getDsInstProveniencia();
		}

		if(dadosAluno.getCdCurHabilAnt() != null && !"".equals(dadosAluno.getCdCurHabilAnt())){
			cursoProveniencia = ALRATROFactoryHome.getFactory().getCursoById(Integer.parseInt(dadosAluno.getCdCurHabilAnt())).getDsCurso();
		}

		TiposIdData tipoIdData = ALRATROFactoryHome.getFactory().getTiposIdById(Integer.parseInt(dadosAluno.getCdTipoId()));
		BoletimMatriculaData boletim = new BoletimMatriculaData(dadosAluno, getNomeInsituicao(hist), hist.getDsCurso(), paisMorada, instHabilAnt,
				cursoProveniencia, tipoIdData.getDsTipoId());
		PDFDocument<BoletimMatriculaHome, BoletimMatriculaData> pdfDocument = new PDFDocument<BoletimMatriculaHome, BoletimMatriculaData>();
		return pdfDocument.createPDF(BoletimMatriculaPDFHome.getHome(), boletim, identifier, "Boletim_matricula.pdf", true, false);

	}

	/**
	 * Renders the UC enrolment bulletin. It passes the stored record's document stream where
	 * generateBoletimBase passes a file name, and prefixes the output name with COMP_MAT_UC_ plus
	 * the identifier.
	 */
	private String generateBoletimMatriculaUC(DocumentosImprimirData docImp) throws IOException{
		String boletimMatriculaUCFileName = null;
		BoletimMatriculaUCData boletim = new BoletimMatriculaUCData(dadosAluno, getNomeInsituicao(hist), paisMorada);
		PDFDocument<BoletimMatriculaUCHome, BoletimMatriculaUCData> pdfDocument = new PDFDocument<BoletimMatriculaUCHome, BoletimMatriculaUCData>();
		boletimMatriculaUCFileName = pdfDocument.createPDF(BoletimMatriculaUCPDFHome.getHome(), boletim, "COMP_MAT_UC_" + identifier,
				docImp.getDocumento(), true, false);
		return boletimMatriculaUCFileName;
	}

	/**
	 * Renders the CGD 427 form from the student's name alone; returns null when the CGD consent is
	 * not active, and the caller then skips it.
	 */
	public String generateCGD427Model(DocumentosImprimirData docImp) throws IOException, SQLException, ConfigurationException{

		CGDConsentStatus consentStatus = this.getSessionMatricula().getCGDConsentStatus();
		String finalFileName = null;

		if(consentStatus.isActive()){
			FichaCGDModelo427Data ficha = new FichaCGDModelo427Data(dadosAluno.getNome());
			PDFDocument<FichaCGDModelo427Home, FichaCGDModelo427Data> pdfDocument = new PDFDocument<FichaCGDModelo427Home, FichaCGDModelo427Data>();
			finalFileName =
					pdfDocument.createPDF(FichaCGDModelo427PDFHome.getHome(), ficha, "MOD_CGD_427" + identifier, "CGD427.pdf", true, false);
		}
		return finalFileName;
	}

	/**
	 * Copies the stored address proof stream to a temp file, reading and writing 1024 bytes at a
	 * time. The file name is the identifier, then a random number, then a fixed suffix.
	 */
	public String generateCGDcomprovativoMorada(DocumentosImprimirData docImp) throws IOException, SQLException{

		// Truncating Math.random() times 100 gives a whole number from 0 to 99.
		int numeroAleatorio = (int) (Math.random() * 100);
		String finalFileName = util.io.FileUtil.getTempDir() + this.identifier + numeroAleatorio + "ComprovativoMoradaCGD.pdf";
		// write the inputStream to a FileOutputStream
		File targetFile = new File(finalFileName);
		OutputStream outStream = new FileOutputStream(targetFile);

		InputStream inputStream = docImp.getDocumento();

		int read = 0;
		byte[] bytes = new byte[1024];

		while((read = inputStream.read(bytes)) != -1){
			outStream.write(bytes, 0, read);
		}

		outStream.close();
		return finalFileName;
	}

	/**
	 * Renders the CGD membership form from the stored model record and returns null when consent
	 * is inactive. When the CGD IS configuration is active, the IES partner code comes from the
	 * school whose id is the institution mapped for the course, or from the configured school code
	 * when no mapping exists. A failed lookup is logged and leaves the IES unset. Member category,
	 * group "1" and member number are set only in that active case.
	 */
	public String generateCGDModel(DocumentosImprimirData docImp) throws IOException, SQLException, ConfigurationException{

		CGDConsentStatus consentStatus = this.getSessionMatricula().getCGDConsentStatus();
		String finalFileName = null;

		if(consentStatus.isActive()){
			CursoData cursoData = CSEFactoryHome.getFactory().getCurso(new Integer(hist.getCdCurso()));
			FichaCGDData ficha =
					new FichaCGDData(dadosAluno, cursoData, null, this.getNomeInsituicao(hist), getBaseNrMembro(), cursoData.getCdGrauForm(),
							hist.getCdAnoSemestreCurso(), consentStatus);

			String mappedInstituicao = (String) CGDIESWebService.getMappedInstitutions().get(cursoData.getCdInstituic());

			if(CGDISConfigurations.getInstance().getActive()){
				GenericBeanAttributes generic = null;
				try{
					if(StringUtils.isNotEmpty(mappedInstituicao)){
						generic =
								((GenericBeanAttributes) CGDIESWebService.getSchools().query()
										.addFilter(new Filter("id", FilterType.EQUALS, mappedInstituicao)).singleValue());
					}else{
						generic =
								((GenericBeanAttributes) CGDIESWebService.getSchools().query()
										.addFilter(new Filter("id", FilterType.EQUALS, CGDISConfigurations.getInstance().getSchoolCode()))
										.singleValue());
					}
				}catch(Exception e){
					DIFLogger.getLogger().info(e);
				}

				if(generic != null){
					ficha.setIES(generic.getAttributeAsString("partnerCode"));
				}
				ficha.setMemberCategory(CGDISConfigurations.getInstance().getMemberCategoryCode());
				ficha.setGroup("1");
				ficha.setMemberNumber(ficha.getNrMembro());
			}
			PDFDocument<FichaCGDHome, FichaCGDData> pdfDocument = new PDFDocument<FichaCGDHome, FichaCGDData>();
			finalFileName =
					pdfDocument.createPDF(FichaCGDPDFHome.getHome(), ficha, "MOD_CGD_" + identifier, docImp.getDocumento(), true, false);
		}
		return finalFileName;
	}

	/**
	 * Builds the comprovativo report. The returned path adds ".pdf" to the name passed to
	 * exportToFile. A failure while filling or exporting is printed, rolled back and rethrown, so
	 * no path is returned.
	 */
	public String generateComprovativo() throws SQLException, InternalFrameworkException, IOException, ConfigurationException{
		// A random number from 0 to 99 is added to the name, so the duplicate rendered by a second
		// call normally gets a different file.
		int numeroAleatorio = (int) (Math.random() * 100);
		String fileName = this.identifier + numeroAleatorio + "ComprovativoReinscricao";
		boolean original = true;

		String mestrado = "";
		// Tema Mestrado
		if(this.imprimeMestrado()){
			if((this.getTemaMestrado() != null) && (this.getProfessorOrientador() != null)){
				mestrado = "Tema:   " + this.getTemaMestrado() + " orientado pelo Professor " + this.getProfessorOrientador();
			}
		}

		// Numero disciplinas a colocar no comprovativo
		ComprovativoData comp =
				new ComprovativoData(dadosAluno, hist, this.getSessionMatricula(), this.getSiaConfigurations(), tiposAluno,
						this.getNomeInsituicao(hist), original, new Integer(this.totalDiciplinasComprovativoPrimeiraPagina), new Integer(
								this.totalDisciplinasComprovativoRestantesPaginas), mestrado);

		// Gerarr um DocumentResponseReport
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ComprovativoReinscricao", ReportExportFormat.PDF);
		// Starts from the tornarDefinitivas flag. For a matricula that is not a reinscricao, the
		// flag stays true only when the CSE and SIA inscription counts differ: 5 CSE against 6 SIA
		// prints the change history, 5 against 5 does not.
		Boolean imprimeHistoricoAlteracoes = this.getSiaConfigurations().isTornarDefinitivas();

		//Se for configurado com o historico de alteracoes temos de saber se houve alteracoes ou nao
		Integer totalInscricoesCSE = null;
		Integer totalInscricoesSIA = null;
		if(imprimeHistoricoAlteracoes && !this.getSessionMatricula().isReinscricao()){
			//DISCIPLINAS NO CSE
			ArrayList<InscricaoData> inscricoesCSE =
					CSEFactoryHome.getFactory().getAllInscricoesAluno(this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno(),
							this.getSessionMatricula().getCdLectivo());

			//DISCIPLINAS NO SIA
			List<model.sia.dao.InscricaoData> inscricoesSIA =
					SIAFactoryHome.getFactory().getInscricoesMatricula(this.getSessionMatricula().getCdMatricula(),
							this.getSessionMatricula().getCdLectivo(), this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno(),
							this.getSessionMatricula().isReinscricao(), this.getSiaConfigurations().getEctsModular().equals("M"),
							this.sessionMatricula.getLanguage());

			// The counts are kept so the nrInscricoes parameter below can reuse them without a
			// second query.
			totalInscricoesCSE = inscricoesCSE.size();
			totalInscricoesSIA = inscricoesSIA.size();

			imprimeHistoricoAlteracoes = (totalInscricoesCSE.intValue() != totalInscricoesSIA.intValue());
		}

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("nomeInstituicao", comp.getTitulo());
		props.put("cdLectivo", this.getSessionMatricula().getCdLectivo());
		if(this.getSessionMatricula().isReinscricao()){
			props.put("tipoInscricao", "R");
		}else if(this.getSessionMatricula().isTipoMatricula()){
			props.put("tipoInscricao", "M");
		}else{
			props.put("tipoInscricao", "I");
		}
		props.put("descLectivo", comp.getLabelLectivo());
		props.put("cdCurso", comp.getCdCurso());
		props.put("nomeCurso", comp.getDescCurso());
		props.put("anoCurricular", comp.getLabelAnoSemestre());
		props.put("cdPlano", comp.getPlano());
		props.put("nomePlano", comp.getDsPlano());
		props.put("cdTurma", comp.getTurma());
		props.put("cdRamo", comp.getRamo());
		props.put("nomeRamo", comp.getDsRamo());
		props.put("cdAluno", comp.getCdAluno());
		props.put("nomeAluno", comp.getNmAluno());
		props.put("tipoAluno", comp.getTipoAluno());
		props.put("nrMatricula", comp.getCdMatricula());
		props.put("descMatricula", comp.getDescMatricula());
		props.put("situacao", comp.getSituacao());
		props.put("nomePai", comp.getNomePai());
		props.put("nomeMae", comp.getNomeMae());
		props.put("nrTentativa", this.getSessionMatricula().getTentativa() + "");
		props.put("nrECTS", comp.getEctsInscritos() + "");
		props.put("mestrado", comp.getMestrado());
		props.put("asCurricular", this.getSessionMatricula().getAnoSemestre() + "");
		// Unique-turma ordering is shown only when it is configured and the session holds an
		// ordering. The key "motraTurmasUnicas" carries the text "true" or "false" and has to
		// match the template's parameter name.
		Boolean mostraTurmasUnicas =
				this.getSiaConfigurations().isEscolhaOrdenacaoTurmasUnicas()
						&& !this.getSessionMatricula().getTurmasUnicasOrd().isEmpty();
		props.put("motraTurmasUnicas", mostraTurmasUnicas + "" + "" + "");
		String periodosActivoTurmasUnicas = "";
		String periodosAtivos = "";
		// Builds comma-terminated lists of period codes: all lectivo periods, and those whose code
		// plus a comma occurs in the configured unique-turma list with a comma appended. For
		// configured "1,3" and periods 1, 2, 3, the tests run on "1,3," and give "1,3," for unique
		// turmas and "1,2,3," for all.
		for(PeriodoData periodo : this.getSiaConfigurations().getPeriodosLectivos()){

			//PERIODO ACTIVO PARA TURMAS UNICAS
			if(this.getSiaConfigurations().getEscolhaOrdenacaoTurmaUnicaPeriodos() != null
					&& (this.getSiaConfigurations().getEscolhaOrdenacaoTurmaUnicaPeriodos() + ",").contains(periodo.getCdDuracao() + ",")){
				periodosActivoTurmasUnicas += periodo.getCdDuracao() + ",";
			}
			//PERIODOS INSCRICAO
			periodosAtivos += periodo.getCdDuracao() + ",";
		}
		if(!StringUtils.isEmpty(periodosAtivos)) periodosAtivos.subSequence(0, periodosAtivos.length() - 1);
		if(!StringUtils.isEmpty(periodosActivoTurmasUnicas)) periodosActivoTurmasUnicas.subSequence(0, periodosActivoTurmasUnicas.length() - 1);
		props.put("periodosAtivosTurmasUnicas", mostraTurmasUnicas ? periodosActivoTurmasUnicas : "");
		props.put("periodosAtivos", periodosAtivos);
		props.put("dataSituacao", this.getSessionMatricula().getDateEstado());
		// nrInscricoes counts CSE inscriptions when tornarDefinitivas is set and SIA inscriptions
		// otherwise. It queries only when the history check above did not already count them.
		if(this.getSiaConfigurations().isTornarDefinitivas()){
			if(totalInscricoesCSE == null){
				totalInscricoesCSE =
						CSEFactoryHome.getFactory().getAllInscricoesAluno(this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno(),
								this.getSessionMatricula().getCdLectivo()).size();
			}
			props.put("nrInscricoes", totalInscricoesCSE + "");
		}else{
			if(totalInscricoesSIA == null){
				totalInscricoesSIA =
						SIAFactoryHome.getFactory().getInscricoesMatricula(this.getSessionMatricula().getCdMatricula(),
								this.getSessionMatricula().getCdLectivo(), this.getSessionMatricula().getCdCurso(), this.getSessionMatricula().getCdAluno(),
								this.getSessionMatricula().isReinscricao(), this.getSiaConfigurations().getEctsModular().equals("M"),
								this.sessionMatricula.getLanguage()).size();
			}
			props.put("nrInscricoes", totalInscricoesSIA + "");
		}
		// Language defaults to PT when none was given and is otherwise upper-cased.
		props.put("language", this.getLanguage() != null ? this.getLanguage().toUpperCase() : "PT");
		props.put("imprimeHistoricoAlteracoes", imprimeHistoricoAlteracoes.toString());
		props.put("ectsMod", this.getSiaConfigurations().getEctsModular());

		// The QR code text lists year, matricula, course, student, identification, curricular
		// year, state, study regime when set, client IP and the disciplines grouped by period. The
		// groups live in a HashMap, so periods appear in no fixed order.
		if(SIAConfiguration.getInstance().getImprimeQRCode()){
			//Gerar o QRCode
			String identificadorQRCode = "Ano Letivo: " + comp.getLabelLectivo();
			identificadorQRCode += "\nMatricula: " + comp.getCdMatricula();
			identificadorQRCode += "\nCurso: " + comp.getDescCurso() + " [" + comp.getCdCurso() + "]";
			identificadorQRCode += "\nAluno: " + comp.getNmAluno() + " [" + comp.getCdAluno() + "]";
			identificadorQRCode += "\nNº identificacao: " + this.getSessionMatricula().getIdentificacaoAluno();
			identificadorQRCode += "\nAno Curricular: " + this.getSessionMatricula().getAnoSemestre();
			identificadorQRCode += "\nEstado: " + this.getSessionMatricula().getDescEstado();
			identificadorQRCode += "\nData Estado: " + this.getSessionMatricula().getDateEstado() + " " + this.getSessionMatricula().getHourEstado();
			if(StringUtils.isNotBlank(this.getSessionMatricula().getCdRegimeEstudo())){
				RegimeEstudoData regimeEstudoData =
						CSEFactoryHome.getFactory().getRegimeEstudoById(this.getSessionMatricula().getCdRegimeEstudo(), this.language);
				identificadorQRCode += "\nRegime Estudos: " + regimeEstudoData.getDsRegime() + " [" + regimeEstudoData.getCdRegime() + "]";
			}
			identificadorQRCode += "\nIP: " + this.remoteAddress;
			identificadorQRCode += "\n\nUnidades Curriculares:";
			Map<String, List<String>> disciplinasPorPeriodo = new HashMap<String, List<String>>();
			for(SessionInscricao inscricao : this.getSessionMatricula().getDisciplinas().values()){
				if(!disciplinasPorPeriodo.containsKey(inscricao.getDuracao())){
					disciplinasPorPeriodo.put(inscricao.getDuracao(), new ArrayList<String>());
				}
				disciplinasPorPeriodo.get(inscricao.getDuracao()).add(inscricao.getAbrevDiscip() + " [" + inscricao.getCdDisciplina() + "]");
			}
			for(Map.Entry<String, List<String>> entry : disciplinasPorPeriodo.entrySet()){
				// Each group key is a period code, resolved to its computed duration label for the
				// heading.
				PeriodoData periodoData = CSEFactoryHome.getFactory().getPeriodoById(entry.getKey());
				identificadorQRCode += "\n  - " + periodoData.getCdDuracaoCalc();
				for(String discip : entry.getValue()){
					identificadorQRCode += "\n    - " + discip;
				}
			}

			BufferedImage image;
			// A QR failure is wrapped in InternalFrameworkException, which gerarComprovativo
			// reports as a QR code error; a null image just leaves the qrcode parameter out.
			try{
				image = QRCodeUtils.generateQRCode(identificadorQRCode);
			}catch(Exception e){
				throw new InternalFrameworkException(e, null);
			}
			if(image != null){
				props.put("qrcode", image);
			}
		}

		documentResponse.getReport().setTemplatePath(NetpaConfiguration.getInstance().getComprovativoTemplate());
		documentResponse.getReport().setParameters(props);
		Session session = null;
		// The report is compiled and filled on the session's connection inside a transaction that
		// is committed before the export to file. Any failure is wrapped in RuntimeException,
		// which gerarComprovativo reports with its generic comprovativo message.
		try{
			// Conectar à base de dados para criar o sub report
			ISIGESInstanceInitializer alratroInstanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
					ISIGESInstanceInitializer.class);
			ISIGESInstance alratroInstance = alratroInstanceInitializer.getALRATROInstance(null);
			session = alratroInstance.getSession();
			session.beginTransaction();
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(alratroInstance.getSession().connection());
			session.getTransaction().commit();
			documentResponse.getReport().exportToFile(util.io.FileUtil.getTempDir() + fileName);
		}catch(Exception e){
			e.printStackTrace();
			if(session != null) session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		return util.io.FileUtil.getTempDir() + fileName + ".pdf";
	}

	/**
	 * Public entry point. It runs createFinalPDFDocument and returns null on success, or a
	 * user-facing message chosen by exception type, after printing the stack trace. The specific
	 * catches are matched before the final Exception catch, so a RuntimeException from the report
	 * fill gets the generic message.
	 */
	public String gerarComprovativo(){
		String erros = null;
		try{
			this.createFinalPDFDocument();
		}catch(IOException e){
			erros = "Nao existem templates de PDF disponiveis, para que possam ser gerados os documentos finais.";
			e.printStackTrace();
		}catch(NumberFormatException e){
			erros = "Dados invalidos";
			e.printStackTrace();
		}catch(SQLException e){
			erros = "Erro a retornar dados da base de dados";
			e.printStackTrace();
		}catch(InternalFrameworkException e){
			erros = "Erro na geração do QRCode";
			e.printStackTrace();
		}catch(Exception e){
			erros = "Erro na geração do comprovativo";
			e.printStackTrace();
		}
		return erros;
	}

	/**
	 * Delegates to criaReferencias and returns its file name, or null when there are no account
	 * items.
	 */
	protected String gerarRefMB(Integer cdCurso, Long cdAluno, String cdLectivo, String cdRamo, String dsRamo, String dsCurso, String nomeInstituicao)
			throws SQLException, IOException{
		// Criar Refs MB para o ano
		String fileName = null;
		fileName = criaReferencias(cdCurso, cdAluno, cdLectivo, cdRamo, dsRamo, dsCurso, nomeInstituicao);
		return fileName;
	}

	/**
	 * Fetches the student's classes for one schedule period, filtered by the merged turmas of all
	 * normal, improvement and extracurricular disciplines. The overlap flag passed to the query is
	 * true only when configCSH is set and its VldSobHorInst value equals "S".
	 */
	public ArrayList<DetalheHorarioRefData> getAulas(PeriodoHorarioData periodoHorario) throws SQLException{
		HashMap<String, SessionTurma> turmas = mergeDisciplinas();
		String filterT = buildFilterTurmas(turmas.values());

		CSHFactory CSHfact = CSHFactoryHome.getFactory();
		ArrayList<DetalheHorarioRefData> aulasAluno =
				CSHfact.getHorasByDisciplinasTurmas(Integer.parseInt(hist.getCdInstitui()), this.getSessionMatricula().getCdLectivo(), filterT, null,
						new Integer(periodoHorario.getIdPeriodo()), language, "S".equals(configCSH != null ? configCSH.getId().getVldSobHorInst() : false),
						instituicoes);

		return aulasAluno;
	}

	public String getBaseNrMembro(){
		return this.baseNrMembro;
	}

	public AlunoData getDadosAluno(){
		return dadosAluno;
	}

	public EngineSianetConfiguration getEngineSianetConfiguration(){
		return engineSianetConfiguration;
	}

	public PreHistoricoData getHist(){
		return hist;
	}

	public String getIdentifier(){
		return identifier;
	}

	public String getImprimeBoletimMatricula(){
		return imprimeBoletimMatricula;
	}

	public String getLanguage(){
		return language;
	}

	/**
	 * Returns the full institution name when it is present and at most 60 characters long; a null
	 * or longer name, e.g. 61 characters, yields the abbreviation.
	 */
	private String getNomeInsituicao(PreHistoricoData historico){
		if(historico.getDsInstitui() != null && historico.getDsInstitui().length() <= INSTITUICAO_MAX_LENGTH){
			return historico.getDsInstitui();
		}
		return historico.getDsInstituicaoAbrev();
	}

	public String getPaisMorada(){
		return paisMorada;
	}

	public HashMap<String, String> getParametersMap(){
		return parametersMap;
	}

	public String getProfessorOrientador(){
		return professorOrientador;
	}

	public SessionConfigurations getSessionConfigurations(){
		return sessionConfigurations;
	}

	public SessionMatricula getSessionMatricula(){
		return sessionMatricula;
	}

	/**
	 * Returns the same object as getSessionConfigurations under another name.
	 */
	public SessionConfigurations getSiaConfigurations(){
		return sessionConfigurations;
	}

	public String getTemaMestrado(){
		return temaMestrado;
	}

	public Collection<TipoAlunoData> getTiposAluno(){
		return tiposAluno;
	}

	/**
	 * The following methods indicate whether a given document must be printed
	 * in the current phase of the matricula, according to the engine
	 * configuration properties.
	 * 
	 * @return true if the file is to be printed, otherwise false.
	 */
	protected boolean imprimeFichaAluno(){
		// Either the FICHA_DO_ALUNO or the FICHA_DO_ALUNO_V2 property qualifies; each needs the
		// current phase and the P marker in its text.
		String propertyOldFicha = engineSianetConfiguration.getProperty("FICHA_DO_ALUNO");
		if(propertyOldFicha != null){
			if(faseActivaImpressao(this.getSessionMatricula(), propertyOldFicha)
					&& propertyOldFicha.trim().toUpperCase().contains(EngineValues.P.toString())){
				return true;
			}
		}

		String propertyNewFicha = engineSianetConfiguration.getProperty("FICHA_DO_ALUNO_V2");
		if(propertyNewFicha != null){
			if(faseActivaImpressao(this.getSessionMatricula(), propertyNewFicha)
					&& propertyNewFicha.trim().toUpperCase().contains(EngineValues.P.toString())){
				return true;
			}
		}

		return false;
	}

	/**
	 * Same phase and P test applied to FICHA_DO_ALUNO_UC; a missing property means no UC bulletin.
	 */
	protected boolean imprimeFichaAlunoUC(){
		String property = engineSianetConfiguration.getProperty("FICHA_DO_ALUNO_UC");
		if(property != null){
			if(faseActivaImpressao(this.getSessionMatricula(), property) && property.trim().toUpperCase().contains(EngineValues.P.toString())){
				return true;
			}
		}

		return false;
	}

	/**
	 * Beyond the phase and P test on FICHA_CGD, the form is printed only when the web service
	 * submission to CGD did not succeed or model 43 printing is forced, and then only while
	 * consent is active.
	 */
	protected boolean imprimeFichaCGD() throws ConfigurationException{
		String property = engineSianetConfiguration.getProperty("FICHA_CGD");
		if(property != null){
			if(faseActivaImpressao(this.getSessionMatricula(), property) && property.trim().toUpperCase().contains(EngineValues.P.toString())){
				if(!this.getSessionMatricula().getEnvioWSCGDSucesso() || CGDISConfigurations.getInstance().getForcePrintModelo43()){
					return this.getSessionMatricula().getCGDConsentStatus().isActive();
				}
			}
		}
		return false;
	}

	/**
	 * Phase and P test on FORMACAO_AVANCADA. It decides both the thesis lookup and the thesis line
	 * on the comprovativo.
	 */
	protected boolean imprimeMestrado(){
		String property = engineSianetConfiguration.getProperty("FORMACAO_AVANCADA");
		if(property != null){
			if(faseActivaImpressao(this.getSessionMatricula(), property) && property.trim().toUpperCase().contains(EngineValues.P.toString())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Generates and stores the CGD address proof. It loads the Alunos row for the session's
	 * student and course, with left-outer joins for fiscal country, postal code, birthplace and id
	 * type. The proof is rendered through SiaFinalizeProcess for the configured year and period,
	 * buffered in memory and inserted under COMPROVATIVO_MORADA_CGD_DOCUMENT_ID. The record is
	 * read back so the caller gets the stored stream.
	 */
	private DocumentosImprimirData insertComprovativoMoradaCGD() throws ALRATROException, DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, IOException, SQLException, ConfigurationException{
		ISIGESInstanceInitializer alratroInstanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
				ISIGESInstanceInitializer.class);
		ISIGESInstance alratroInstance = alratroInstanceInitializer.getALRATROInstance(null);
		Alunos aluno =
				(Alunos) alratroInstance.getCSE().getAlunosDataSet().query()
						.addJoin(Alunos.FK().individuo(), JoinType.NORMAL).addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
						.addJoin(Alunos.FK().cursos().tableInstituic(), JoinType.NORMAL)
						.addJoin(Alunos.FK().individuo().tableNacionaByCdPaisFiscal(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Alunos.FK().individuo().tablePostaisByIndividuoCodPostalFk(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Alunos.FK().individuo().tableNaturalByCdNatural(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(Alunos.FK().individuo().tableTiposId(), JoinType.LEFT_OUTER_JOIN)
						.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, sessionMatricula.getCdAluno().toString()))
						.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, sessionMatricula.getCdCurso().toString()))
						.singleValue();
		IDocumentResponse documentResponse =
				SiaFinalizeProcess.geraComprovativoMorada(alratroInstance, this.getSiaConfigurations().getAnoLectivo(), this.getSiaConfigurations()
						.getPeriodo(), sessionMatricula.getAnoSemestre(), aluno, this.getSessionMatricula().getCGDConsentStatus());
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		documentResponse.writeData(bout);
		DocumentosImprimirData docImp = new DocumentosImprimirData();

		docImp.setCdLectivo(sessionMatricula.getCdLectivo());
		docImp.setCdMatricula(sessionMatricula.getCdMatricula().toString());
		docImp.setId(FinalizarInscricao.COMPROVATIVO_MORADA_CGD_DOCUMENT_ID);
		docImp.setDocumento(new ByteArrayInputStream(bout.toByteArray()));

		SIAFactoryHome.getFactory().insertFinalDocument(docImp);

		//read the DocumentosImprimir record
		docImp =
				SIAFactoryHome.getFactory().getDocumentosImprimirByMatriculaCDLectivoId(sessionMatricula.getCdLectivo(),
						sessionMatricula.getCdMatricula(), FinalizarInscricao.COMPROVATIVO_MORADA_CGD_DOCUMENT_ID);
		return docImp;
	}

	public boolean isGeraDuplicado(){
		return geraDuplicado;
	}

	public boolean isJoinedDocumentExists(){
		return this.joinedDocumentExists;
	}

	/**
	 * Combines the turmas of normal, improvement and extracurricular inscriptions into one map
	 * keyed by discipline code. Later groups overwrite earlier ones, so a discipline present as
	 * both normal and improvement, e.g. code 42, keeps the improvement's turmas.
	 */
	private HashMap<String, SessionTurma> mergeDisciplinas(){
		HashMap<String, SessionTurma> turmasTemp = new HashMap<String, SessionTurma>();
		Iterator<SessionInscricao> normais = this.getSessionMatricula().getDisciplinas().values().iterator();
		Iterator<SessionInscricao> melhorias = this.getSessionMatricula().getMelhorias().values().iterator();
		Iterator<SessionInscricao> extracurriculares = this.getSessionMatricula().getExtraCurriculares().values().iterator();
		turmasTemp.putAll(processIndividualTurmas(normais));
		turmasTemp.putAll(processIndividualTurmas(melhorias));
		turmasTemp.putAll(processIndividualTurmas(extracurriculares));
		return turmasTemp;
	}

	/**
	 * Loads the student record through getAlunoWithDistrConcFreg and stores it as dadosAluno,
	 * which many generators read.
	 */
	protected void obtainAlunoData(Integer cdCurso, Long cdAluno) throws SQLException{
		AlunoData aluno = CSEFactoryHome.getFactory().getAlunoWithDistrConcFreg(cdCurso, cdAluno);
		this.setDadosAluno(aluno);
	}

	/**
	 * Returns null when the institution has no timetable configuration for the year; otherwise
	 * places one cell per class. The cell color is converted from BGR, the merge value is parsed
	 * in base 10 from getTotalCelulas, and the cell receives the page attributes of discipline,
	 * turma, room and teacher.
	 */
	protected TimeTableBuilder<ConfiguracaoHorarioData> populateTimeTable(String cdLectivo, String cdPlano, String cdRamo, String cdInstituicao,
			Integer cdCurso, PeriodoHorarioData periodoHorario) throws SQLException{

		CSHTimeTableConfig timeTableConfig = this.timeTableInit(cdLectivo, cdInstituicao);
		if(timeTableConfig == null) return null;
		TimeTableBuilder<ConfiguracaoHorarioData> timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(timeTableConfig);

		ArrayList<DetalheHorarioRefData> aulasAluno = this.getAulas(periodoHorario);		
		// A null or empty class list still yields a configured but empty timetable.
		if((aulasAluno != null) && (aulasAluno.size() > 0)){
			for(int i = 0; i < aulasAluno.size(); i++){
				TimeTableCellInterface cell = timeTable.createCell();
				DetalheHorarioRefData aula = aulasAluno.get(i);
				ContruirCelulaDetalhada(cell, aula.getDiaSemana(), aula.getHoraInicio(), aula.getDescricaoAula(), aula.getCdTurma(), aula.getDescSala(),
						aula.getDescPeriodo(), HorarioCacheManager.BGRColorToJavaColor(aula.getCdCor()), aula.getDsDiscip(), aula.getDescTipoAula());

				cell.setMergeValue(Integer.parseInt(aula.getTotalCelulas(), 10));
				BaseBusinessMostrarHorario.AdicionarAtribuitosPaginaDisciplina(cell, (new Long(this.dadosAluno.getCdAluno())), cdCurso, cdPlano,
						aula.getCdDiscip(), cdRamo, aula.getCdTurma(), aula.getCdSala(), aula.getCdDocente());
				timeTable.placeCell(cell);
			}
		}
		return timeTable;
	}

	/**
	 * Looks up the thesis with the highest id for the session's student and course. It takes the
	 * first supervisor from the thesis's collection and reads that employee's full name. Title and
	 * supervisor are set together, only when a supervisor exists. Any failure rolls back the
	 * transaction and clears both fields, so the comprovativo then prints no thesis line.
	 */
	private void preencheInformacaoMestrado(){
		try{
			ISIGESInstanceInitializer alratroInstanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
					ISIGESInstanceInitializer.class);
			ISIGESInstance alratroInstance;
			alratroInstance = alratroInstanceInitializer.getALRATROInstance(null);

			try{
				alratroInstance.getSession().beginTransaction();
				Query<Mestrados> queryMestrados = alratroInstance.getCSE_MESTRADOS().getMestradosDataSet().query();
				queryMestrados.equals(Mestrados.FK().alunos().id().CODEALUNO(), this.getSessionMatricula().getCdAluno().toString());
				queryMestrados.equals(Mestrados.FK().alunos().id().CODECURSO(), this.getSessionMatricula().getCdCurso().toString());
				queryMestrados.sortBy("id", SortMode.DESCENDING);
				Mestrados mestrado = (Mestrados) queryMestrados.singleValue();
				if(mestrado != null){
					// A thesis without supervisors leaves both fields as they were.
					if(!mestrado.getOrientadors().isEmpty()){
						Orientador orientador = (Orientador) mestrado.getOrientadors().iterator().next();
						Query<Funcionarios> funcionarioQuery = alratroInstance.getCSP().getFuncionariosDataSet().query();
						funcionarioQuery.equals("codeFuncionario", orientador.getId().getCodeOrientador().toString());
						funcionarioQuery.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
						Funcionarios funcionario = (Funcionarios) funcionarioQuery.singleValue();
						this.temaMestrado = mestrado.getTitulo();
						this.professorOrientador = funcionario.getIndividuo().getNameCompleto();
					}
				}
				alratroInstance.getSession().getTransaction().commit();
			}catch(Exception e){
				alratroInstance.getSession().getTransaction().rollback();
				throw new Exception(e);
			}
		}catch(Exception e){
			this.temaMestrado = null;
			this.professorOrientador = null;
		}
	}

	/**
	 * Collects the session's student types into a map keyed by getCdAluno and keeps the map's
	 * values view as tiposAluno.
	 */
	private void prepareTiposAluno(){
		HashMap<String, TipoAlunoData> tiposAluno = new HashMap<String, TipoAlunoData>();
		List<TipoAlunoData> lstTiposAluno = this.getSessionMatricula().getLstTiposAluno();

		for(TipoAlunoData objTipoAluno : lstTiposAluno){
			if((tiposAluno.get(objTipoAluno)) == null){
				tiposAluno.put(objTipoAluno.getCdAluno(), objTipoAluno);
			}
		}
		this.tiposAluno = tiposAluno.values();
	}

	/**
	 * Builds a SessionTurma from each inscription with all its turma codes; the boolean argument
	 * is true when getCdPendente equals "N". Entries are keyed by the discipline code as text, so
	 * a repeated discipline keeps its last inscription.
	 */
	private HashMap<String, SessionTurma> processIndividualTurmas(Iterator<SessionInscricao> disciplinaIterator){
		HashMap<String, SessionTurma> turmasTemp = new HashMap<String, SessionTurma>();
		while(disciplinaIterator.hasNext()){
			SessionInscricao inscObj = disciplinaIterator.next();
			SessionTurma sessionTurmaObj =
					new SessionTurma(inscObj.getCdDisciplina(), inscObj.getDuracao(), inscObj.getCdCursoDiscip(), inscObj.getDsDisciplina(), inscObj
							.getCdTurmaT(), inscObj.getCdTurmaP(), inscObj.getCdTurmaTP(), inscObj.getCdTurmaL(), inscObj.getCdTurmaE(),
							inscObj.getCdTurmaO(), inscObj.getCdTurmaC(), inscObj.getCdTurmaS(), inscObj.getCdPendente().equals("N"),
							inscObj.getAnoCurricular(), inscObj.getAbrevDiscip());
			turmasTemp.put(inscObj.getCdDisciplina() + "", sessionTurmaObj);
		}
		return turmasTemp;
	}

	/**
	 * Opens the merged file only if it exists on disk; otherwise a null stream is passed to
	 * saveDocumentInBD. The stream is closed after saving.
	 */
	public void saveAndSendPdfToResponse(String fileIdentifier) throws Exception{
		File f = new File(fileIdentifier);
		FileInputStream fin = null;
		if(f.exists()){
			fin = new FileInputStream(f);
		}
		saveDocumentInBD(fin);
		if(fin != null){
			fin.close();
		}

	}

	/**
	 * Stores the merged document for the matricula. When certified comprovativos are configured
	 * and a default certificate is available, the whole file is read into memory and replaced by
	 * its signed bytes; otherwise the file stream is stored directly. The id depends on
	 * reinscricao, and joinedDocumentExists chooses update over insert.
	 */
	public void saveDocumentInBD(FileInputStream fin) throws IOException, Exception{
		InputStream inStream = fin;
		if(SIAConfiguration.getInstance().getComprovativoComCertificado()){
			if(CertificateManager.getInstance().getDefaultCertificateAvailable()){
				ByteArrayOutputStream outPDF = new ByteArrayOutputStream();

				outPDF = CertificateManager.getInstance().signPDF(IOUtils.toByteArray(fin));
				inStream = new ByteArrayInputStream(outPDF.toByteArray());
			}
		}

		DocumentosImprimirData docImp = new DocumentosImprimirData();

		docImp.setCdLectivo(this.getSessionMatricula().getCdLectivo());
		docImp.setCdMatricula(this.getSessionMatricula().getCdMatricula().toString());
		if(this.getSessionMatricula().isReinscricao()){
			docImp.setId(JOINED_REINSC_ID);
		}else{
			docImp.setId(JOINED_DOCUMENT_ID);
		}

		docImp.setDocumento(inStream);

		if(this.isJoinedDocumentExists()){
			//Já tenho comprovativo inserido na BD vou atualiza-lo com o novo.
			SIAFactoryHome.getFactory().updateFinalDocument(docImp);
		}else{
			//Insiro o comprovativo na BD.
			SIAFactoryHome.getFactory().insertFinalDocument(docImp);
		}
	}

	public void setBaseNrMembro(String baseNrMembro){
		this.baseNrMembro = baseNrMembro;
	}

	public void setDadosAluno(AlunoData dadosAluno){
		this.dadosAluno = dadosAluno;
	}

	public void setEngineSianetConfiguration(EngineSianetConfiguration engineSianetConfiguration){
		this.engineSianetConfiguration = engineSianetConfiguration;
	}

	public void setGeraDuplicado(boolean geraDuplicado){
		this.geraDuplicado = geraDuplicado;
	}

	public void setHist(PreHistoricoData hist){
		this.hist = hist;
	}

	public void setIdentifier(String identifier){
		this.identifier = identifier;
	}

	public void setImprimeBoletimMatricula(String imprimeBoletimMatricula){
		this.imprimeBoletimMatricula = imprimeBoletimMatricula;
	}

	public void setJoinedDocumentExists(boolean joinedDocumentExists){
		this.joinedDocumentExists = joinedDocumentExists;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	/**
	 * Resolves the address country name from dadosAluno's country code. A null code gives an empty
	 * string. A non-numeric code or a query failure is printed and leaves paisMorada unchanged,
	 * which is null when called from the constructor.
	 */
	@SuppressWarnings("deprecation")
	private void setPaisMorada(){
		if(this.dadosAluno.getCdPaisMorada() != null){
			try{
				this.paisMorada =
						ALRATROFactoryHome.getFactory().getNacionalidadeById(Integer.parseInt(this.dadosAluno.getCdPaisMorada())).getDsPais();
			}catch(NumberFormatException e){
				e.printStackTrace();
			}catch(SQLException e){
				e.printStackTrace();
			}
		}else{
			paisMorada = "";
		}
	}

	public void setPaisMorada(String paisMorada){
		this.paisMorada = paisMorada;
	}

	public void setParametersMap(HashMap<String, String> parametersMap){
		this.parametersMap = parametersMap;
	}

	public void setProfessorOrientador(String professorOrientador){
		this.professorOrientador = professorOrientador;
	}

	public void setSessionConfigurations(SessionConfigurations sessionConfigurations){
		this.sessionConfigurations = sessionConfigurations;
	}

	public void setSessionMatricula(SessionMatricula sessionMatricula){
		this.sessionMatricula = sessionMatricula;
	}

	public void setTemaMestrado(String temaMestrado){
		this.temaMestrado = temaMestrado;
	}

	public void setTiposAluno(Collection<TipoAlunoData> tiposAluno){
		this.tiposAluno = tiposAluno;
	}

	public void setTotalDiciplinasComprovativoPrimeiraPagina(String totalDiciplinasComprovativoPrimeiraPagina){
		this.totalDiciplinasComprovativoPrimeiraPagina = totalDiciplinasComprovativoPrimeiraPagina;
	}

	public void setTotalDisciplinasComprovativoRestantesPaginas(String totalDisciplinasComprovativoRestantesPaginas){
		this.totalDisciplinasComprovativoRestantesPaginas = totalDisciplinasComprovativoRestantesPaginas;
	}

	/**
	 * Loads the institution's timetable configuration for the year and returns null when there is
	 * none, which makes criarHorario fall back to the no-timetable message. Otherwise it also
	 * loads weekdays, start hours and configurations and builds the CSHTimeTableConfig from them.
	 */
	private CSHTimeTableConfig timeTableInit(String cdLectivo, String cdInstituicao) throws SQLException{
		CSHFactory CSHfact = CSHFactoryHome.getFactory();
		// init configs
		ConfiguracaoInstituicaoData listConfInstituicao = CSHfact.getConfiguracoesInstituicao(Integer.valueOf(cdInstituicao), cdLectivo);
		if(listConfInstituicao == null) return null;
		ArrayList<ConfiguracaoHorarioData> listDiasSemana = CSHfact.getDiasSemana(Integer.valueOf(cdInstituicao), cdLectivo, null);
		ArrayList<ConfiguracaoHorarioData> listHorasInicio = CSHfact.getHoras(Integer.valueOf(cdInstituicao), cdLectivo);
		ArrayList<ConfiguracaoHorarioData> listConfiguracoes = CSHfact.getConfiguracoes(Integer.valueOf(cdInstituicao), cdLectivo);
		CSHTimeTableConfig timeTableConfig =
				new CSHTimeTableConfig(listConfiguracoes, listHorasInicio, listDiasSemana, listConfInstituicao);
		return timeTableConfig;
	}

}
