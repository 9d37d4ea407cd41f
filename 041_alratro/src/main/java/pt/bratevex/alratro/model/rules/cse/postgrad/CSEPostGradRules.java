package pt.bratevex.alratro.model.rules.cse.postgrad;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSEPostGrad; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSEPostGrad", parentGroup = "NETPA")
public abstract class CSEPostGradRules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class loads.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CSEPostGradRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CSEPostGradRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/**
	 * The rules on a directory of its own (the current ALRATRO session).
	 */
	public static CSEPostGradRules getInstance() throws MissingContextException, RuleGroupException {
		// A new directory is built on every call.
		return getInstance(new ALRATRODirectoryImpl(null));
	}

	/**
	 * The messages of the "csepostgrad" application in the given language.
	 */
	public static Map<String, String> getApplicationMessages(String language) {
		IApplication app = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class).getApplication("csepostgrad");
		IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		return messageManager.getMessages(app, language);
	}

	/** The kinds of work of an advanced formation (the plan flags of its curricular unit), in order. */
	private static final String[] TIPOS_INSCRI = { "ESTAGIO", "PROJETO", "DISSERTACAO" };

	/**
	 * Any runtime failure while reading the messages gives the default, and so does a missing key.
	 * Callers pass the id itself as the default.
	 */
	private static String getMessage(String language, String key, String defaultValue) {
		try {
			Map<String, String> messages = getApplicationMessages(language);
			String message = messages == null ? null : messages.get(key);
			return message == null ? defaultValue : message;
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/** The kinds of advanced formation by id, described in the language (messages "flagsPlandisc.<id>"). */
	public static Map<String, String> getTiposFormacaoAvancada(String language) {
		// The LinkedHashMap keeps the order of TIPOS_INSCRI.
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (String tipo : TIPOS_INSCRI)
			result.put(tipo, getMessage(language, "flagsPlandisc." + tipo, tipo));
		return result;
	}

	/**
	 * The kinds of doctorate in use (the TIPO_DOUTOR values the records hold), described in the language (messages
	 * "tipoDoutor.<id>", the id itself when there is none).
	 */
	public static Map<String, String> getTiposDoutoramento(String language) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		try {
			@SuppressWarnings("unchecked")
			List<Object> tipos = pt.bratevex.alratro.model.ALRATROFactory.getSession(null)
					.createSQLQuery("SELECT DISTINCT TIPO_DOUTOR FROM CSE_MESTRADOS.MESTRADOS WHERE TIPO_DOUTOR IS NOT NULL ORDER BY 1").list();
			for (Object tipo : tipos)
				result.put(tipo.toString(), getMessage(language, "tipoDoutor." + tipo, tipo.toString()));
		} catch (RuntimeException e) {
			// no records to read the kinds from
		}
		return result;
	}

	/** The kinds of work (ESTAGIO, PROJETO, DISSERTACAO) the plan gives the enrolment's curricular unit. */
	@RuleExecution(name = "getInscriTiposID", description = "Obtém os tipos de formação avançada da inscrição")
	public List<String> getInscriTiposID(Inscri inscri) throws DataSetException {
		List<String> result = new ArrayList<String>();
		if (inscri == null || inscri.getRamosId() == null)
			return result;
		// The column order CD_ESTAGIO, CD_PROJECTO, TESE_DISSERTACAO must match TIPOS_INSCRI,
		// since the loop below reads flag i as kind i. The unit matches both as the plan's
		// discipline and as an option code.
		SQLQuery query = alratro.getSession().createSQLQuery("SELECT CD_ESTAGIO, CD_PROJECTO, TESE_DISSERTACAO FROM CSE.V_VW_INS_PLANODISCIPLINA_TODAS"
				+ " WHERE CD_CURSO = :curso AND CD_PLANO = :plano AND CD_RAMO = :ramo AND (CD_DISCIP = :discip OR CD_OPCAO = :discip)");
		query.setParameter("curso", inscri.getRamosId().getCodeCurso());
		query.setParameter("plano", inscri.getRamosId().getCodePlano());
		query.setParameter("ramo", inscri.getRamosId().getCodeRamo());
		// The discipline of TableDiscipId is preferred over the one in the enrolment's id.
		query.setParameter("discip", inscri.getTableDiscipId() != null ? inscri.getTableDiscipId() : inscri.getId().getCodeDiscip());
		for (Object row : query.list()) {
			Object[] flags = (Object[]) row;
			// String.valueOf turns a null column into "null" and an 'S' character into "S", so
			// only an S flag counts. A kind flagged on several plan rows is added once.
			for (int i = 0; i < TIPOS_INSCRI.length; i++)
				if ("S".equals(String.valueOf(flags[i])) && !result.contains(TIPOS_INSCRI[i]))
					result.add(TIPOS_INSCRI[i]);
		}
		return result;
	}

	/** The kinds of work of the enrolment, described in the language and comma separated. */
	@RuleExecution(name = "getInscriTipos", description = "Obtém a descrição dos tipos de formação avançada da inscrição")
	public String getInscriTipos(Inscri inscri, String language) throws DataSetException {
		StringBuilder result = new StringBuilder();
		for (String tipo : getInscriTiposID(inscri)) {
			// The separator goes only between kinds, so no kinds gives an empty string.
			if (result.length() > 0)
				result.append(", ");
			result.append(getMessage(language, "flagsPlandisc." + tipo, tipo));
		}
		return result.toString();
	}

	/** The advanced formations of the student. */
	@RuleExecution(name = "getFormacoesAvancadasDoAluno", description = "Obtém as formações avançadas do aluno")
	public RuleResult<Query<Mestrados>> getFormacoesAvancadasDoAluno(Long codeCurso, Long codeAluno) {
		// The query is returned unrun, and the caller runs it.
		Query<Mestrados> query = alratro.getCSE_MESTRADOS().getMestradosDataSet().query().equals("alunos.id.codeCurso", codeCurso)
				.equals("alunos.id.codeAluno", codeAluno);
		return new RuleResult<Query<Mestrados>>(true, query);
	}

	/**
	 * The enrolments of the student in curricular units that the study plans give as thesis/dissertation, project or
	 * internship (active and public), newest first.
	 */
	@RuleExecution(name = "getInscricoesPossiveisParaFormacoesAvancadasDoAluno", description = "Obtém as inscrições do aluno que podem ter formação avançada")
	public RuleResult<List<Inscri>> getInscricoesPossiveisParaFormacoesAvancadasDoAluno(long codeCurso, long codeAluno) {
		try {
			Query<Inscri> query = alratro.getCSE().getInscriDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno);
			// DECODE takes the option code when the plan row has one, else the discipline code.
			// The 'S' IN (...) test keeps rows flagged as any of thesis/dissertation, project or
			// internship.
			query.addFilter(new Filter(FilterType.SQL,
					"this_.CD_DISCIP IN (SELECT  DECODE(CD_OPCAO, null, cd_discip, CD_OPCAO) FROM CSE.V_VW_INS_PLANODISCIPLINA_TODAS\n                 WHERE CD_ACTIVA = 'S' AND PUBLICO = 'S' AND 'S' IN ( TESE_DISSERTACAO, CD_PROJECTO, CD_ESTAGIO))"));
			// The newest school year comes first.
			query.sortBy("id.codeLectivo", pt.bratevex.dif.model.dataset.SortMode.DESCENDING);
			return new RuleResult<List<Inscri>>(true, query.asList());
		} catch (DataSetException e) {
			return new RuleResult<List<Inscri>>(e);
		}
	}

	/**
	 * Checks that an advanced formation can be created for the student on the enrolment: the student exists, the
	 * enrolment is the student's and has no advanced formation yet. On failure the result is the reason.
	 */
	@RuleExecution(name = "validarRegistoFA", description = "Valida a criação de um registo de formação avançada")
	public RuleResult<String> validarRegistoFA(Long codeCurso, Long codeAluno, Long registerID, String planoDiscipId, String perfil) {
		try {
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno)
					.singleValue();
			if (aluno == null)
				return new RuleResult<String>(false, "O aluno indicado não existe");
			// Without an enrolment, only the student's existence is checked.
			if (registerID != null) {
				Inscri inscri = alratro.getCSE().getInscriDataSet().query().equals("registerId", registerID).singleValue();
				// The enrolment must be of the same course and student as given.
				if (inscri == null || !codeCurso.equals(inscri.getId().getCodeCurso()) || !codeAluno.equals(inscri.getId().getCodeAluno()))
					return new RuleResult<String>(false, "A inscrição indicada não pertence ao aluno");
				// There is at most one advanced formation per enrolment.
				if (alratro.getCSE_MESTRADOS().getMestradosDataSet().query().equals("idInscri", registerID).count() > 0)
					return new RuleResult<String>(false, "Já existe um registo de Formação Avançada para a inscrição indicada");
			}
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Creates the advanced formation of the student in the situation given: on the enrolment when given (its dates),
	 * else from the start date (today when none); out of legacy mode with its workflow instance. The last argument is not used by any caller (always null).
	 */
	@RuleExecution(name = "novaFormacaoAvancada", description = "Cria um registo de formação avançada")
	public RuleResult<Mestrados> novaFormacaoAvancada(String codeCurso, String codeAluno, String titulo, Date dataInicio, TableSitTese situacao,
			String registerID, String planoDiscipId, IDIFContext context, Object unused) {
		try {
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno)
					.singleValue();
			if (aluno == null)
				return new RuleResult<Mestrados>(new DataSetException("Aluno " + codeCurso + "/" + codeAluno + " inexistente"));
			Mestrados mestrado = new Mestrados();
			mestrado.setAlunos(aluno);
			mestrado.setTitulo(titulo);
			mestrado.setTableSitTese(situacao);
			mestrado.setDateSitTese(new Date());
			mestrado.setTipoDoutor("P");
			mestrado.setNumberExemplares(0L);
			Inscri inscri = null;
			// A blank register id counts as none.
			if (registerID != null && !registerID.trim().isEmpty())
				inscri = alratro.getCSE().getInscriDataSet().query().equals("registerId", registerID).singleValue();
			if (inscri != null) {
				// With an enrolment, the start and enrolment dates both come from it, and
				// dataInicio is ignored.
				mestrado.setIdInscri(inscri.getRegisterId());
				mestrado.setDateInscricao(inscri.getDateInscri());
				mestrado.setDateInicio(inscri.getDateInscri());
				mestrado.setTableLectivoId(inscri.getId().getCodeLectivo());
			} else
				mestrado.setDateInicio(dataInicio == null ? new Date() : dataInicio);
			// The record is inserted first because the workflow instance takes the generated id as
			// its business id. The instance id is then saved with a second update.
			mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().insert(mestrado);
			// out of legacy mode every record is run by its workflow, started on the new record
			if (!Boolean.TRUE.equals(CSEPostGradConfiguration.getInstance().getLegacyMode()))
				mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().update(mestrado.setWorkflowInstanceId(WorkflowManager.getInstance()
						.newWorkflowInstance(FAMestradoWorkflow.class, new WorkflowExecutionContext(context), mestrado.getId().toString(), true)
						.getWorkflowInstanceID()));
			return new RuleResult<Mestrados>(true, mestrado);
		} catch (Exception e) {
			return new RuleResult<Mestrados>(e);
		}
	}

	/** The external collaborator (jury, supervisor, CAT) with the e-mail; created (inactive) when none has it. */
	@RuleExecution(name = "adicionarColaboradorExterno", description = "Adiciona um colaborador externo")
	public Long adicionarColaboradorExterno(String email, String nome, Long codeHabilitacao, Long codeInstituicao) throws DataSetException {
		// The e-mail alone identifies the collaborator. When one has it, that record is returned
		// unchanged, with name, qualification and institution left as they are. A new one is
		// inactive ("N") with sex "M".
		DocjuriExt docjuriExt = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().query().equals("descEmail", email).singleValue();
		if (docjuriExt == null) {
			docjuriExt = new DocjuriExt();
			docjuriExt.setNameDocjuriExt(nome);
			docjuriExt.setDescEmail(email);
			if (codeHabilitacao != null)
				docjuriExt.setTableHabilitacoes(TableHabilitacoes.getProxy(codeHabilitacao));
			if (codeInstituicao != null)
				docjuriExt.setTableInstProv(TableInstProv.getProxy(codeInstituicao));
			docjuriExt.setCodeSexo("M");
			docjuriExt.setCodeActivo("N");
			docjuriExt = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().insert(docjuriExt);
		}
		return docjuriExt.getCodeDocjuriExt();
	}

	/** The degree of the course of the advanced formation's student. */
	@RuleExecution(name = "getGrauRegistoFormacaoAvancada", description = "Obtém o grau do curso da formação avançada")
	public RuleResult<TableGrausCurso> getGrauRegistoFormacaoAvancada(Long mestradoId) {
		Mestrados mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().get(String.valueOf(mestradoId));
		if (mestrado == null || mestrado.getAlunos() == null || mestrado.getAlunos().getCursos() == null)
			return new RuleResult<TableGrausCurso>(false);
		TableGrausCurso grau = mestrado.getAlunos().getCursos().getTableGrausCursoByCdGrau1();
		// Success only when the course has a degree.
		return new RuleResult<TableGrausCurso>(grau != null, grau);
	}

	/** The id of the custom form of the advanced formation: the degree of its student's course (null when none). */
	public static String getFormacaoCustomFormId(Mestrados mestrado) throws DataSetException {
		if (mestrado == null || mestrado.getAlunos() == null || mestrado.getAlunos().getCursos() == null
				|| mestrado.getAlunos().getCursos().getTableGrausCursoByCdGrau1() == null)
			return null;
		Long grau = mestrado.getAlunos().getCursos().getTableGrausCursoByCdGrau1().getCodeGrau();
		return grau == null ? null : grau.toString();
	}

	/** Gives the advanced formation a document record (not validated) for each kind of document it has none of yet. */
	@RuleExecution(name = "updateAnexos", description = "Atualiza os anexos da formação avançada")
	public void updateAnexos(Mestrados mestrado) throws DataSetException {
		if (mestrado == null || mestrado.getId() == null)
			return;
		List<TableDocMestrado> tipos = alratro.getCSE_MESTRADOS().getTableDocMestradoDataSet().query().asList();
		for (TableDocMestrado tipo : tipos) {
			// There is one count per kind of document, and existing records are left as they are.
			// Calling this again therefore adds nothing.
			long existentes = alratro.getCSE_MESTRADOS().getMestradosDocDataSet().query().equals("mestrados.id", mestrado.getId())
					.equals("tableDocMestrado.id", tipo.getId()).count();
			if (existentes == 0) {
				MestradosDoc doc = new MestradosDoc();
				doc.setMestrados(mestrado);
				doc.setTableDocMestrado(tipo);
				doc.setValidado("N");
				alratro.getCSE_MESTRADOS().getMestradosDocDataSet().insert(doc);
			}
		}
	}

	/** The kinds of document the advanced formation has records of, in their order. */
	@RuleExecution(name = "getQueryAnexos", description = "Obtém os tipos de anexo da formação avançada")
	public RuleResult<Query<TableDocMestrado>> getQueryAnexos(Long mestradoId) throws DataSetException {
		List<String> ids = new ArrayList<String>();
		for (MestradosDoc doc : alratro.getCSE_MESTRADOS().getMestradosDocDataSet().query().equals("mestrados.id", mestradoId).asList())
			if (doc.getTableDocMestrado() != null)
				ids.add(doc.getTableDocMestrado().getId());
		// The kinds come sorted by posicao. A kind with several records appears once, because the
		// query is on the kinds.
		Query<TableDocMestrado> query = alratro.getCSE_MESTRADOS().getTableDocMestradoDataSet().query().in("id", ids).sortBy("posicao");
		return new RuleResult<Query<TableDocMestrado>>(true, query);
	}

	/** The documents of the workflow's advanced formation whose kind belongs to the workflow's current state. */
	public static Query<MestradosDoc> getQueryDocumentosByWorkflowState(WorkflowAPIInstance workflowInstance) throws Exception {
		// The workflow's business id is the formation id, as set when the formation is created.
		// With no state record, every document of the formation is returned.
		Query<MestradosDoc> query = MestradosDoc.getDataSetInstance().query().equals("mestrados.id", workflowInstance.getBusinessID());
		if (workflowInstance.getState() != null && workflowInstance.getState().getStateRecord() != null)
			query.equals("tableDocMestrado.gaStateKeyword", workflowInstance.getState().getStateRecord().getKeyword());
		return query;
	}

	/** Saves the supervisors of the grid (inserted, changed and removed ones) on the advanced formation. */
	public static void gravarOrientadores(String mestradoId, IDIFContext context, ListDataSet<Orientador> orientadores) throws Throwable {
		Mestrados mestrado = Mestrados.getDataSetInstance().get(mestradoId);
		for (Orientador orientador : orientadores.getData()) {
			// Each grid row is tied to the formation, including the formation key of its id,
			// before persistChanges writes the inserts, changes and removals.
			orientador.setMestrados(mestrado);
			if (orientador.getId() != null)
				orientador.getId().setIdMestrado(mestrado.getId());
		}
		orientadores.persistChanges(Orientador.getDataSetInstance());
	}

	/**
	 * Whether the jury of the workflow's advanced formation evaluates an intermediate meeting (configuration) and the
	 * formation has a jury.
	 */
	@RuleExecution(name = "verificaJuriComAvaliacaoIntermedia", description = "Verifica se o júri tem avaliação intermédia")
	public RuleResult<Boolean> verificaJuriComAvaliacaoIntermedia(WorkflowAPIInstance workflowInstance, WorkflowExecutionContext context) {
		try {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			// Either meeting being evaluated is enough, and null settings count as off.
			boolean avalia = Boolean.TRUE.equals(config.getJuriAvalia1Reuniao()) || Boolean.TRUE.equals(config.getJuriAvalia2Reuniao());
			boolean temJuri = alratro.getCSE_MESTRADOS().getJuriDataSet().query().equals("mestrados.id", workflowInstance.getBusinessID())
					.count() > 0;
			// The success flag equals the value, so false comes back as a failed result.
			return new RuleResult<Boolean>(avalia && temJuri, avalia && temJuri);
		} catch (Exception e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Success while documents may still be delivered (the delivery deadline not passed); the result is the deadline. */
	@RuleExecution(name = "isDataLimiteEntregaAtingida", description = "Verifica se a data limite de entrega foi atingida")
	public RuleResult<Date> isDataLimiteEntregaAtingida(Mestrados mestrado) {
		Date limite = mestrado == null ? null : mestrado.getDateLimiteEnt();
		// Date.after is strict, so at the exact deadline delivery is still allowed. A null
		// deadline means there is no limit. Success means the deadline has not passed.
		return new RuleResult<Date>(limite == null || !new Date().after(limite), limite);
	}

	/**
	 * Whether the jury evaluation needs the second meeting: configured so and the evaluation of the first meeting is not
	 * one of the options that avoid it (comma separated).
	 */
	@RuleExecution(name = "avaliacaoJuriRequer2Reuniao", description = "Verifica se a avaliação do júri requer a 2ª reunião")
	public boolean avaliacaoJuriRequer2Reuniao(Mestrados mestrado) throws ConfigurationException {
		CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
		// A null setting counts as off.
		if (!Boolean.TRUE.equals(config.getJuriAvalia2Reuniao()))
			return false;
		String evitam = config.getJuriOpcoesEvitam2Reuniao();
		// With no options configured, or no first-meeting evaluation yet, the second meeting is
		// needed.
		if (evitam == null || mestrado.getAvaliacaoPriReuniao() == null)
			return true;
		// Options are trimmed and compared ignoring case. With "A, b" configured, a first-meeting
		// evaluation of "B" avoids the second meeting.
		for (String opcao : evitam.split(","))
			if (opcao.trim().equalsIgnoreCase(mestrado.getAvaliacaoPriReuniao()))
				return false;
		return true;
	}

	private static String getSituacao(Mestrados mestrado) {
		if (mestrado == null)
			return null;
		// The loaded situation is preferred. Otherwise the id from getTableSitTeseProxyFromId is
		// used.
		if (mestrado.getTableSitTese() != null)
			return mestrado.getTableSitTese().getCodeSitTese();
		return mestrado.getTableSitTeseProxyFromId();
	}

	/** A student edits the advanced formation while it is being proposed (situation "P"). */
	@RuleExecution(name = "canAlunoEditarPosGraduacao", description = "Verifica se o aluno pode editar a formação avançada")
	public boolean canAlunoEditarPosGraduacao(Mestrados mestrado) {
		return "P".equals(getSituacao(mestrado));
	}

	/** Supervisors edit the characterization while the formation is proposed or in progress ("P", "E"). */
	@RuleExecution(name = "canDocenteEditarPosGraduacaoCaracterizacao", description = "Verifica se o docente pode editar a caracterização")
	public boolean canDocenteEditarPosGraduacaoCaracterizacao(Mestrados mestrado) {
		String situacao = getSituacao(mestrado);
		return "P".equals(situacao) || "E".equals(situacao);
	}

	/** Supervisors edit the supervision while the formation is proposed or in progress ("P", "E"). */
	@RuleExecution(name = "canDocenteEditarPosGraduacaoOrientacao", description = "Verifica se o docente pode editar a orientação")
	public boolean canDocenteEditarPosGraduacaoOrientacao(Mestrados mestrado) {
		return canDocenteEditarPosGraduacaoCaracterizacao(mestrado);
	}

	/** Jury members evaluate once the formation is past its proposal (not "P") and has no final evaluation date. */
	@RuleExecution(name = "canDocenteEditarPosGraduacaoAvaliacao", description = "Verifica se o docente pode editar a avaliação")
	public boolean canDocenteEditarPosGraduacaoAvaliacao(Mestrados mestrado) {
		String situacao = getSituacao(mestrado);
		// A formation with no situation cannot be evaluated.
		return situacao != null && !"P".equals(situacao) && mestrado.getDateAvaliacaoFinal() == null;
	}

	/** The prorogation definition with the number for the course and school year of the advanced formation. */
	public static DefProrrogacao getDefProrrogacao(Mestrados mestrado, String numero) throws DataSetException {
		if (mestrado == null || mestrado.getAlunos() == null)
			return null;
		Query<DefProrrogacao> query = DefProrrogacao.getDataSetInstance().query().equals("cursos.codeCurso", mestrado.getAlunos().getId().getCodeCurso())
				.equals("numero", numero);
		// The school year is filtered only when the formation has one.
		if (mestrado.getTableLectivoId() != null)
			query.equals("tableLectivo.codeLectivo", mestrado.getTableLectivoId());
		return query.singleValue();
	}

	/** The emolument item of the prorogation on the current account (the account's items of its definition's emolument, newest). */
	public static Itemscc getEmolumentoProrrogacao(Prorrogacao prorrogacao, Long numberConta) throws DataSetException {
		DefProrrogacao def = getDefProrrogacao(prorrogacao.getMestradosByMestradoId(), String.valueOf(prorrogacao.getNumero()));
		if (def == null || def.getTableEmolumeId() == null)
			return null;
		// Newest means the highest item number on the account.
		List<Itemscc> items = Itemscc.getDataSetInstance().query().equals("id.numberConta", numberConta).equals("idOrigem", def.getTableEmolumeId())
				.sortBy("id.itemConta", pt.bratevex.dif.model.dataset.SortMode.DESCENDING).asList();
		return items.isEmpty() ? null : items.get(0);
	}

	/** The tuition items of the prorogation on the current account (items of its definition's tuition), in order. */
	public static List<Itemscc> getPropinasProrrogacao(Prorrogacao prorrogacao, Long numberConta) throws DataSetException {
		DefProrrogacao def = getDefProrrogacao(prorrogacao.getMestradosByMestradoId(), String.valueOf(prorrogacao.getNumero()));
		if (def == null || def.getTablePropinasId() == null)
			return new ArrayList<Itemscc>();
		return Itemscc.getDataSetInstance().query().equals("id.numberConta", numberConta).equals("idOrigem", def.getTablePropinasId())
				.sortBy("id.itemConta").asList();
	}

	private void enviarMail(String to, String subject, String body) {
		// A blank address sends nothing. The mail is handed to the persistent mail pool, not sent
		// here.
		if (to == null || to.trim().isEmpty())
			return;
		MailAction mail = new MailAction();
		mail.setAddressTo(to);
		mail.setSubject(subject);
		mail.setBody(body);
		MailPersistentPool.getPool().addAction(mail);
	}

	private static String descreverFormacao(Mestrados mestrado) {
		// For example, id 12, title "T" and student 5/100 give "[12] T (5/100)". A missing title
		// or student leaves that part empty.
		String aluno = mestrado.getAlunos() == null ? "" : mestrado.getAlunos().getId().getCodeCurso() + "/" + mestrado.getAlunos().getId().getCodeAluno();
		return "[" + mestrado.getId() + "] " + (mestrado.getTitulo() == null ? "" : mestrado.getTitulo()) + " (" + aluno + ")";
	}

	/** Tells the academic services (configured e-mail) that an advanced formation was created. */
	@RuleExecution(name = "notifyFuncionariosCriacaoFormacaoAvancada", description = "Notifica os funcionários da criação da formação avançada")
	public void notifyFuncionariosCriacaoFormacaoAvancada(Mestrados mestrado, String language) throws ConfigurationException {
		CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
		String texto = config.getNotificacaoPosGraduacaoCriadaFuncionarios();
		// With no configured text, the body is only the formation's description.
		enviarMail(config.getEmailServicosAcademicos(), getMessage(language, "notificacaoCriacaoAssunto", "Formação Avançada criada"),
				(texto == null ? "" : texto + "\n") + descreverFormacao(mestrado));
	}

	/** Tells the academic services (configured e-mail) that the student submitted the advanced formation for validation. */
	@RuleExecution(name = "notifyFuncionariosSubmissaoFormacaoAvancada", description = "Notifica os funcionários da submissão da formação avançada")
	public void notifyFuncionariosSubmissaoFormacaoAvancada(Mestrados mestrado, String language) throws Exception {
		CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
		String texto = config.getNotificacaoPosGraduacaoEmValidacaoFuncionarios();
		enviarMail(config.getEmailServicosAcademicos(), getMessage(language, "notificacaoSubmissaoAssunto", "Formação Avançada submetida"),
				(texto == null ? "" : texto + "\n") + descreverFormacao(mestrado));
	}

	/** Tells the academic services and the student that a document of the advanced formation was added or changed. */
	@RuleExecution(name = "notifyAlteracaoDocumentoFormacaoAvancada", description = "Notifica a alteração de um documento da formação avançada")
	public void notifyAlteracaoDocumentoFormacaoAvancada(MestradosDoc documento, Mestrados mestrado, IFormacaoAvancadaUser user, String language)
			throws Exception {
		CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
		String texto = config.getNotificacaoPosGraduacaoDocumentos();
		String tipo = documento.getTableDocMestrado() == null ? "" : documento.getTableDocMestrado().getId();
		// A validated document reads "validado" even without a file. Otherwise a missing document
		// id reads "removido".
		String body = (texto == null ? "" : texto + "\n") + descreverFormacao(mestrado) + "\n" + tipo + " ("
				+ ("S".equals(documento.getValidado()) ? "validado" : documento.getIdDocumento() == null ? "removido" : "não validado") + ")";
		String subject = getMessage(language, "notificacaoDocumentoAssunto", "Documento de Formação Avançada alterado");
		enviarMail(config.getEmailServicosAcademicos(), subject, body);
		// The student is mailed only when the record has an individual, and enviarMail skips a
		// blank address.
		if (mestrado.getAlunos() != null && mestrado.getAlunos().getIndividuo() != null)
			enviarMail(mestrado.getAlunos().getIndividuo().getEmail(), subject, body);
	}
}
