/*
 * Backs a form for entering or editing the summary of one tutoring session. Each session is stored
 * as two records: a SumariosApoio schedule entry (date, hour, staff member, pendente flag) linked
 * to a SumariosAulas record that holds the summary text. The request ids tutoriaid, idagendamento
 * and idsumario select existing records, and the getters load them on first use and keep non-null
 * results in fields. execute copies the stored values into the form fields and publishes ids for
 * the view, submitSumario writes both records back, and buildImprimirSumario fills a PDF report
 * from the same records.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.SumariosApoio;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

public abstract class AbstractLancarSumarioTutoria extends AbstractALRATROStage {

	/**
	 * Fields bound to sumarioForm are filled from that form, and constraint failures such as a
	 * missing required value or text over its maxsize are recorded in parameterErrors;
	 * submitSumario stops before writing anything when that holds errors.
	 */
	@Parameter(linkToForm = "sumarioForm", constraints = "maxsize=3000", preventSQLInjection = true)
	public String	     bibliografia;

	@Parameter(linkToForm = "sumarioForm", constraints = "required")
	public Date		     dataSumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "required,maxsize=3000", preventSQLInjection = true)
	public String	     descricaoSumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "required")
	public Long		     docenteSumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "required")
	public Long		     horaFimSumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "required")
	public Long		     horaInicioSumario;

	/**
	 * When null, submitSumario inserts a new schedule entry; otherwise it names the existing
	 * SumariosApoio that getAgendamento loads and submitSumario updates.
	 */
	@Parameter
	public Long		     idagendamento;

	@Parameter(linkToForm = "sumarioForm", constraints = "maxsize=100")
	public String	     identificador;

	/**
	 * When null, submitSumario creates a new SumariosAulas; otherwise it names the summary that
	 * getSumario loads and submitSumario updates.
	 */
	@Parameter
	public Long		     idsumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "maxsize=100")
	public String	     keyword;

	@Parameter(linkToForm = "sumarioForm", constraints = "maxsize=500", preventSQLInjection = true)
	public String		 linkAula;

	@Parameter(linkToForm = "sumarioForm", constraints = "required,maxsize=100", preventSQLInjection = true)
	public String		 resumoSumario;

	@Parameter(linkToForm = "sumarioForm", constraints = "required", preventSQLInjection = true)
	public String		 tipoAula;

	@Context
	protected IDIFContext    context;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	protected SumariosAulas	   registoSumario	 = null;

	protected Tutoria		   registoTutoria	 = null;

	/**
	 * Id of the Tutoria that getTutoria loads; getAluno, getAlunoDB and submitSumario all depend
	 * on it resolving to a record.
	 */
	@Parameter(preventSQLInjection = true)
	protected String		   tutoriaid;

	private SumariosApoio	     registoAgendamento = null;

	/**
	 * Builds the "imprimirSumario" PDF from report parameters: the summary code and title, whether
	 * the user is a staff member (as "true"/"false"), the entry's staff member, the school year
	 * description, and the institution, student and course labels. It needs both getSumario and
	 * getAgendamento to return records. Any exception is caught, the transaction is rolled back
	 * when a session was obtained, and null is returned instead of a document.
	 */
	@OnDocument(value = "imprimirSumario")
	public IDocumentResponse buildImprimirSumario() throws Exception {

		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ImpressaoSumario", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Session session = null;
		
		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			Map<String, Object> props = new HashMap<String, Object>();

			props.put("CD_SUMARIO", getSumario().getCodeSumario());
			props.put("IS_DOCENTE", getIsStageDocente().toString());
			// Replaces any posted docenteSumario with the staff id stored on the schedule entry,
			// so the printed name always follows the saved record.
			this.docenteSumario = getAgendamento().getFuncionariosId();
			if (this.docenteSumario != null) {
				Funcionarios funcionarios = Funcionarios
						.getDataSetInstance()
						.query()
						.equals("codeFuncionario", this.docenteSumario.toString())
						.addJoin(Funcionarios.FK().individuo(),
								JoinType.NORMAL).singleValue();
				// Label format is name immediately followed by the code in parentheses, e.g.
				// "<name>(42)", with no space, unlike the student and course labels.
				props.put("nomeDocente",funcionarios.getIndividuo().getNome() + "(" + funcionarios.getCodeFuncionario() + ")");
			}
			String anoLetivo = getAgendamento().getTutoria().getHistalun().getId().getCodeLectivo();
			props.put("anoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivo));
			props.put("titulo", getSumario().getTitulo());
			// getAlunoDB does not cache its result, so each of these calls runs its own student
			// query.
			props.put("instituicao", getAlunoDB().getCursos().getTableInstituic().getDescInstituic());
			props.put("aluno", getAlunoDB().getIndividuo().getNome() + " (" +getAlunoDB().getId().getCodeAluno() + ")");
			props.put("curso", getAlunoDB().getCursos().getNameCurso() + " (" + getAlunoDB().getId().getCodeCurso() + ")");
			
			documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getSumarioTutoriaPDFTemplatePath());
			documentResponse.getReport().setParameters(props);
			
			session = alratroInstance.getSession();
			
			// The report is compiled, filled and generated over the Hibernate session's JDBC
			// connection inside one transaction, which is committed only after generation
			// succeeds.
			session.beginTransaction();
			
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(alratroInstance.<Session> getSession().connection());
			documentResponse.getReport().generateReport(alratroInstance.<Session> getSession().connection(), outputStream);
			
			session.getTransaction().commit();
			
			return documentResponse;

		}
		catch (Exception e) {
			e.printStackTrace();
			// session is still null if the failure happened before it was obtained, so there is no
			// transaction to roll back in that case.
			if (session != null) session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Pre-fills the form before the page is shown, with later steps overriding earlier ones: the
	 * current date, or the schedule entry's date, hour and staff member, followed by the stored
	 * summary. For example, with both ids set, dataSumario ends up as the summary's creation date
	 * rather than the entry's date.
	 */
	@Execute
	protected void execute() throws DataSetException {

		if (this.idagendamento == null) {
			this.dataSumario = new Date();
		} else {
			this.dataSumario = getAgendamento().getData();
			this.horaInicioSumario = getAgendamento().getHora();
			this.docenteSumario = getAgendamento().getFuncionariosId();
		}

		if (getSumario() != null) {
			this.dataSumario = getSumario().getDateCriacao();
			this.horaInicioSumario = getSumario().getHoraInicial();
			this.horaFimSumario = getSumario().getHoraFinal();
			// The type code is stored as a string because submitSumario uses that same string as
			// the key to look the type up again.
			this.tipoAula = getSumario().getTableTipoAulaSum().getCodeTipo().toString();
			this.resumoSumario = getSumario().getTitulo();
			this.descricaoSumario = getSumario().getDescricao();
			this.identificador = getSumario().getIdentificador();
			this.keyword = getSumario().getKeyword();
			this.bibliografia = getSumario().getBibliografia();
			this.linkAula = getSumario().getLinkAula();
		}

		// getAlunoDB returns null without a tutoria, so tutoriaid must resolve to a record for the
		// student code and name to be read here.
		context.addStageResult("tutoriaid", tutoriaid);
		context.addStageResult("idsumario", idsumario);
		context.addStageResult("idagendamento", idagendamento);
		context.addStageResult("codigoAluno", getAlunoDB().getId().getCodeAluno());
		context.addStageResult("nomeAluno", getAlunoDB().getIndividuo().getNome());

	}

	/**
	 * Loads the schedule entry named by idagendamento on the first call and caches it in
	 * registoAgendamento; with no id it returns null and no lookup is made.
	 */
	public SumariosApoio getAgendamento() throws DataSetException {

		if (registoAgendamento == null) {
			if (idagendamento != null && !"-1".equals(idagendamento)) {
				registoAgendamento = SumariosApoio.getDataSetInstance().get(this.idagendamento.toString());
			} else {
				registoAgendamento = null;
			}
		}
		return registoAgendamento;

	}

	/**
	 * Returns "<student code> - <full name>" for the tutoria's student, e.g. "123 - <full name>",
	 * or null when there is no tutoria.
	 */
	public String getAluno() throws DataSetException {
		String result = null;
		if (getTutoria() != null){
			Alunos aluno = (Alunos) alratro.getCSE().getAlunosDataSet().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL).equals("idAluno", getTutoria().getHistalun().getAlunos().getIdAluno().toString()).singleValue();
			result =aluno.getId().getCodeAluno() + " - " +  aluno.getIndividuo().getNameCompleto();
		}
		return result;
	}

	/**
	 * Returns the tutoria's student with the person and the course institution joined in. The
	 * institution is joined with LEFT_OUTER_JOIN so that a course without one still yields the
	 * row.
	 */
	public Alunos getAlunoDB() throws DataSetException {
		Alunos result = null;
		if (getTutoria() != null){
			Alunos aluno = (Alunos) alratro.getCSE().getAlunosDataSet().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL).addJoin(Alunos.FK().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN)
					.equals("idAluno", getTutoria().getHistalun().getAlunos().getIdAluno().toString()).singleValue();
			result =aluno;
		}
		return result;
	}

	public abstract String getBackLink();

	public String getCodeDocente() throws NetpaUserPreferencesException, ConfigurationException {

		NetpaPreferences netPAUser = NetpaUserPreferences.getUserPreferences(context);

		if (!netPAUser.isDocente()) {
			return null;
		}

		return netPAUser.getCodeFuncionario();
	}

	public Long getCodeSumario() throws Exception {
		return idsumario;
	}

	/**
	 * Strips "CGStageInstance" from the runtime class's simple name, e.g. "FooCGStageInstance"
	 * becomes "Foo".
	 */
	public String getCurrentStage() {

		return this.getClass().getSimpleName().replace("CGStageInstance", "");

	}

	/**
	 * Any failure while reading the user preferences counts as "not a student", so the stage stays
	 * editable in that case.
	 */
	public Boolean getIsStageAluno() {

		NetpaPreferences netPAUser = null;

		try {
			netPAUser = NetpaUserPreferences.getUserPreferences(context);

			if (!netPAUser.isAluno()) {

				return false;

			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * True exactly when getCodeDocente finds a staff code; unlike getIsStageAluno, exceptions
	 * propagate to the caller.
	 */
	public Boolean getIsStageDocente() throws NetpaUserPreferencesException,
			ConfigurationException, InternalFrameworkException,
			IdentityManagerException, ALRATROException {

		if (getCodeDocente() == null) {
			return false;
		}

		return true;
	}

	public Boolean getReadOnly() {

		return this.getIsStageAluno();

	}

	/**
	 * Same lazy pattern as getAgendamento: the result is cached in registoSumario, and null is
	 * returned when idsumario is absent.
	 */
	public SumariosAulas getSumario() {

		if (registoSumario == null) {
			if (this.idsumario != null  && !"-1".equals(this.idsumario)) {
				registoSumario = alratro.getCSD().getSumariosAulasDataSet().get(this.idsumario);
			} else {
				registoSumario = null;
			}
		}
		return registoSumario;

	}

	/**
	 * The joins load the student history, the student, the tutor and the tutor's staff record in
	 * one query, so later chains such as getTutores().getFuncionarios() read data that is already
	 * loaded.
	 */
	public Tutoria getTutoria() throws DataSetException {

		if (registoTutoria == null) {
			if (this.tutoriaid != null) {
				registoTutoria = Tutoria
						.getDataSetInstance()
						.query()
						.equals("id",
								this.tutoriaid)
								.addJoin(Tutoria.FK().histalun(), JoinType.NORMAL)
								.addJoin(Tutoria.FK().histalun().alunos(), JoinType.NORMAL)
								.addJoin(Tutoria.FK().tutores(),
										JoinType.NORMAL)
										.addJoin(Tutoria.FK().tutores().funcionarios(),
												JoinType.NORMAL).singleValue();
			} else {
				registoTutoria = null;
			}
		}
		return registoTutoria;

	}

	/**
	 * Save order matters. The schedule entry is inserted or updated first, then the summary is
	 * inserted or updated, and then the entry is updated again to point at the saved summary.
	 * Finally the browser is sent to the subclass's back link.
	 */
	@OnSubmit("sumarioForm")
	protected void submitSumario() throws Exception {
		if (parameterErrors.hasErrors())
			return;

		// The staff member saved is always the tutoria's tutor; the posted docenteSumario is not
		// used here.
		Funcionarios docente = this.getTutoria().getTutores().getFuncionarios();

		SumariosApoio sumarioTutoria = null;

		if (this.idagendamento == null) {
			sumarioTutoria = new SumariosApoio();
			sumarioTutoria.setTutoria(this.getTutoria());
		} else {
			sumarioTutoria = SumariosApoio.getDataSetInstance().get(this.idagendamento.toString());
		}

		sumarioTutoria.setData(this.dataSumario);
		sumarioTutoria.setHora(this.horaInicioSumario);
		sumarioTutoria.setFuncionarios(docente);
		sumarioTutoria.setPendente("N");

		if (this.idagendamento == null) {
			sumarioTutoria = SumariosApoio.getDataSetInstance().insert(sumarioTutoria);
		} else {
			sumarioTutoria = SumariosApoio.getDataSetInstance().update(sumarioTutoria);
		}

		SumariosAulas detalheSumario = null;

		// A new summary gets the save time as its creation date, the "lançado" status and a
		// student count of 1. The posted dataSumario goes only to the schedule entry, while edits
		// keep the existing creation date and status.
		if (this.idsumario == null) {
			detalheSumario = new SumariosAulas();
			detalheSumario.setDateCriacao(Calendar.getInstance().getTime());
			detalheSumario.setTableStasumarios(this.alratro.getCSD().getTableStasumariosDataSet().get(SMDConstants.STATUS_SUMARIO_LANCADO.toString()));
			detalheSumario.setNumeroAlunos(1L);
		} else {
			detalheSumario = this.alratro.getCSD().getSumariosAulasDataSet().get(this.idsumario);
		}

		detalheSumario.setHoraInicial(horaInicioSumario);
		detalheSumario.setHoraFinal(horaFimSumario);
		detalheSumario.setTableTipoAulaSum(this.alratro.getCSD().getTableTipoAulaSumDataSet().get(this.tipoAula));
		detalheSumario.setTitulo(resumoSumario);
		detalheSumario.setDescricao(descricaoSumario);
		detalheSumario.setIdentificador(identificador);
		detalheSumario.setKeyword(keyword);
		detalheSumario.setBibliografia(bibliografia);
		detalheSumario.setLinkAula(linkAula);

		if (this.idsumario == null) {
			detalheSumario = this.alratro.getCSD().getSumariosAulasDataSet().insert(detalheSumario);
		} else {
			detalheSumario = this.alratro.getCSD().getSumariosAulasDataSet().update(detalheSumario);
		}

		// This runs only after the summary has been inserted, so the entry is linked to the
		// persisted instance returned by insert or update.
		sumarioTutoria.setSumariosAulas(detalheSumario);
		sumarioTutoria = SumariosApoio.getDataSetInstance().update(sumarioTutoria);

		// The framework redirects using this request parameter, so the target comes from the
		// subclass.
		this.context.getRequest().getParameters().put("redirectToUrl",this.getBackLink());

	}


}
