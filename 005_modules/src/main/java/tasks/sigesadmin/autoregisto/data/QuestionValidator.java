/*
 * Decides which identity questions a user who is registering can be asked, and checks the answers
 * that come back against the institution's records. The static factories pick a concrete subclass
 * by group id, and each subclass supplies the stored values through the abstract getters.
 * getAnswerableQuestions runs each question through validateQuestion and the per-field validateX
 * checks, then splits the answerable ones into high- and low-priority lists and sets canAnswer.
 * validateAnswers compares the request attributes with the same getters. userExists resolves the
 * person from the institutional map and records any matching login names. The priority lists stay
 * null and canAnswer stays false until getAnswerableQuestions has run.
 */
package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;
import model.transferobjects.IMUser;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.ISIGESInstance;

import tasks.DIFRequest;
import tasks.AlratroNetGroupConstants;
import tasks.modules.DIFModules;

import util.StringUtil;

/**
 * Classe abstracta que define a interface de uma classe que valida as perguntas
 * colocadas ao utilizador
 */
public abstract class QuestionValidator {

	/**
	 * Question ids are matched against RegistrationQuestionData.getQuestionId() in
	 * validateQuestion and against request attribute names in validateAnswers. P1 and P2 are
	 * matched against RegistrationQuestionData.getPriority().
	 */
	public static String	ARQ_IDENTIFICACAO						= "ARQIDENT";
	public static String	CD_POSTAL								= "CDPOSTAL";
	public static String	CONJUGE									= "CONJUGE";
	public static String	DOCENTE_ACTIVE_CURRENT_ANOLECTIVO_PERIODO	= "DOCNOTANOPER";
	public static String	DOCENTE_INTEGRITY_ERROR					= "DOCINTERR";
	public static String	DT_EMISSAO								= "DTEMISSAO";
	public static String	DT_NASCIMENTO							= "DTNASC";
	public static String	FUNCIONARIO_INTEGRITY_ERROR				= "FUNCINTERR";
	public static String	HIGH_PRIORITY							= "P1";
	public static String	LOW_PRIORITY							= "P2";
	public static String	MORADA									= "MORADA";
	public static String	NIF										= "NIF";
	public static String	NRBI									= "NRBI";
	public static String	NUMID									= "NUMID";
	public static String	PNOME									= "PNOME";
	public static String	TELEFONE								= "TELEFONE";
	public static String	TELEMOVEL								= "TELEMOVEL";
	public static String	TIPOID									= "TIPOID";
	public static String	UNOME									= "UNOME";

	/**
	 * Returns null for any group id not listed here. The DIFUSER group is handled only in this
	 * overload, and its validator is built without the data map.
	 */
	public static QuestionValidator getQuestionValidator(short groupId, HashMap<String, String> dados) {
		QuestionValidator result = null;
		// Alunos
		if (groupId == AlratroNetGroupConstants.ALUNOS_IDENTIFIER) {
			result = new AlunoQuestionValidator(dados);
		}
		// Candidatos
		else if (groupId == AlratroNetGroupConstants.CANDIDATOS_IDENTIFIER) {
			result = new CandidatoQuestionValidator(dados);
		}
		// Funcionários
		else if (groupId == AlratroNetGroupConstants.FUNCIONARIOS_IDENTIFIER) {
			result = new FuncionarioQuestionValidator(dados);
		}
		// Docentes
		else if (groupId == AlratroNetGroupConstants.DOCENTES_IDENTIFIER) {
			result = new DocenteQuestionValidator(dados);
		}
		// Difuser
		else if (groupId == AlratroNetGroupConstants.DIFUSER_IDENTIFIER) {
			result = new DifUserQuestionValidator();
		}

		return result;
	}

	/**
	 * Same dispatch as the two-argument overload, but it passes the question list to the subclass.
	 * It has no DIFUSER branch, so that group gets null here.
	 */
	public static QuestionValidator getQuestionValidator(short groupId, HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		QuestionValidator result = null;
		// Alunos
		if (groupId == AlratroNetGroupConstants.ALUNOS_IDENTIFIER) {
			result = new AlunoQuestionValidator(dados, qList);
		}
		// Candidatos
		else if (groupId == AlratroNetGroupConstants.CANDIDATOS_IDENTIFIER) {
			result = new CandidatoQuestionValidator(dados, qList);
		}
		// Funcionários
		else if (groupId == AlratroNetGroupConstants.FUNCIONARIOS_IDENTIFIER) {
			result = new FuncionarioQuestionValidator(dados, qList);
		}
		// Docentes
		else if (groupId == AlratroNetGroupConstants.DOCENTES_IDENTIFIER) {
			result = new DocenteQuestionValidator(dados, qList);
		}
		return result;
	}

	/**
	 * When this is false, getAnswerableQuestions classifies no question and sets canAnswer to
	 * false.
	 */
	public abstract boolean actorExists();

	public abstract String getArquivoIdentificacao();

	public abstract String getCdAluno();

	public abstract String getCdCandidato();

	public abstract String getCdCurso();

	public abstract String getCdFuncionario();

	public abstract String getCdLectivo();

	public abstract String getCodigoPostal();

	public abstract String getConjuge();

	public abstract String getDtEmissao();

	public abstract String getDtNascimento();

	public abstract String getEmail();

	public abstract String getMorada();

	public abstract String getNIF();

	public abstract String getNRBI();

	public abstract String getNumID();

	public abstract String getPrimeiroNome();

	public abstract String getTelefone();

	public abstract String getTelemovel();

	public abstract String getTipoId();

	public abstract String getUltimoNome();

	public abstract boolean isDocente();

	public abstract boolean verifyIntegrity(short cdGroup);

	/**
	 * Stays false until getAnswerableQuestions assigns it.
	 */
	private boolean								canAnswer						= false;
	private HashMap<String, String>				dadosInstitucionais				= null;
	/**
	 * Set to a new list on each getAnswerableQuestions call, and null before the first call.
	 */
	private ArrayList<RegistrationQuestionData>	highPriorityQuestions;
	private String								integrityError					= null;
	private ArrayList<RegistrationQuestionData>	lowPriorityQuestions;
	/**
	 * Counts low-priority questions added. getAnswerableQuestions increments it without resetting
	 * it, unlike the lists it recreates.
	 */
	private int									nLowPriorityQuestions			= 0;
	/**
	 * Comma-separated login names that userExists appends to what this field already holds.
	 */
	private String								utilizadoresExistentes			= "";

	public boolean canAnswer() {
		return canAnswer;
	}

	/**
	 * A question whose stored value is usable goes into the low list if its priority is P2, and
	 * into the high list otherwise. An unusable question is dropped, and it clears canAnswer only
	 * if its priority is P1. For example, [NIF P1 present, TELEFONE P2 blank, MORADA P1 blank]
	 * gives high=[NIF], low=[] and canAnswer=false.
	 */
	public void getAnswerableQuestions(ArrayList<RegistrationQuestionData> qList) {
		boolean canAnswer = true;

		lowPriorityQuestions = new ArrayList<RegistrationQuestionData>();
		highPriorityQuestions = new ArrayList<RegistrationQuestionData>();

		if (actorExists()) {

			for (int i = 0; i < qList.size(); i++) { // for each question
				RegistrationQuestionData qData = qList.get(i);

				if (validateQuestion(qData)) {
					if (qData.getPriority().equals(LOW_PRIORITY)) {
						lowPriorityQuestions.add(qData);
						nLowPriorityQuestions++;
					} else {
						highPriorityQuestions.add(qData);
					}
				} else {
					// Only a required (P1) question that cannot be answered blocks the user. A
					// missing optional one is simply not offered.
					if (qData.getPriority().equals(HIGH_PRIORITY)) {
						// ERROR
						canAnswer = false;
					}
				}
			}
		} else {
			// ERROR
			canAnswer = false;
		}

		// The local flag collects every failure in the loop and is stored once, so canAnswer
		// reflects the whole list.
		this.canAnswer = canAnswer;
	}

	/**
	 * Returns the map held by this object, as set by setDadosInstitucionais. userExists depends on
	 * it being set first.
	 */
	public HashMap<String, String> getDadosInstitucionais() {
		return dadosInstitucionais;
	}

	public ArrayList<RegistrationQuestionData> getHighPriorityQuestions() {
		return highPriorityQuestions;
	}

	public String getIntegrityError() {
		return integrityError;
	}

	public ArrayList<RegistrationQuestionData> getLowPriorityQuestions() {
		return lowPriorityQuestions;
	}

	public int getNLowPriorityQuestions() {
		return nLowPriorityQuestions;
	}

	public String getUtilizadoresExistentes() {
		return utilizadoresExistentes;
	}

	public boolean isActive() {
		return true;
	}

	/**
	 * Case-sensitive comparison once every space is removed from both values. "1234 567" matches
	 * "1234567", but a null or empty answer (the first argument) never matches.
	 */
	public boolean isEqual(String question, String answer) {
		boolean canAnswer;

		if (question != null && question.length() > 0 && StringUtil.replace(question, " ", "").equals(StringUtil.replace(answer, " ", ""))) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public void setDadosInstitucionais(HashMap<String, String> dadosInstitucionais) {
		this.dadosInstitucionais = dadosInstitucionais;
	}

	public void setIntegrityError(String integrityError) {
		this.integrityError = integrityError;
	}

	public void setNLowPriorityQuestions(int lowPriorityQuestions) {
		this.nLowPriorityQuestions = lowPriorityQuestions;
	}

	public void setUtilizadoresExistentes(String utilizadoresExistentes) {
		this.utilizadoresExistentes = utilizadoresExistentes;
	}

	/**
	 * Devolve o valor como literal SQL entre plicas, com as plicas internas escapadas.
	 */
	private static String quoteSqlValue(String value) {
		// Null becomes the unquoted SQL keyword null, so the condition compares against NULL
		// rather than against the text 'null'.
		if (value == null) {
			return "null";
		}
		// Doubling each quote keeps the value inside the literal. For example, O'Neil becomes
		// 'O''Neil'.
		return "'" + value.replace("'", "''") + "'";
	}

	public boolean userExists() {
		boolean res = false;
		ArrayList<IMUser> users = new ArrayList<IMUser>();

		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

			String sql = "";
			// Keys are checked in the order aluno, funcionario, candidato, so a map that holds
			// several of them is looked up as an aluno.
			if (getDadosInstitucionais().containsKey("cd_aluno")) {
				sql = "SELECT id_individuo FROM alunos WHERE cd_aluno = " + quoteSqlValue(getDadosInstitucionais().get("cd_aluno")) + " AND cd_curso = " + quoteSqlValue(getDadosInstitucionais().get("cd_curso")) + "";
			} else if (getDadosInstitucionais().containsKey("cd_funcionario")) {
				sql = "SELECT id_individuo FROM funcionarios WHERE cd_funcionario  = " + quoteSqlValue(getDadosInstitucionais().get("cd_funcionario"));
			} else if (getDadosInstitucionais().containsKey("cd_candidato")) {
				sql = "SELECT id_individuo FROM candidatos WHERE cd_candidato  = " + quoteSqlValue(getDadosInstitucionais().get("cd_candidato")) + " and cd_lectivo =  " + quoteSqlValue(getDadosInstitucionais().get("cd_lectivo"));
			}

			// If setDadosInstitucionais was never called, the getter calls above throw on null,
			// and the catch below turns that into false.
			SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql, SQLDialect.ORACLE);
			// Reads a single row. A null result means no individual was found for the given codes.
			GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();
			HashMap<String, String> map = new HashMap<String, String>();

			// Once the individual is found, the identity-manager lookup uses only the configured
			// individual key.
			if (generic != null) {
				map.put(ALRATROConfigurations.getInstance().getKeyIndividuo(), generic.getAttributeAsString("id_individuo"));
			}
			// If no individual was found, the whole institutional map is passed to the lookup as
			// search details instead.
			if (map.isEmpty()) {
				map = getDadosInstitucionais();
			}
			users = DIFModules.identityManager().user().getByDetails(map);
			// Login names are joined with a trailing comma, which is then cut off. Starting from
			// "", users a and b give "a,b".
			if ((users != null) && (users.size() > 0)) {
				res = true;
				for (IMUser user : users) {
					utilizadoresExistentes = utilizadoresExistentes + user.getLoginName() + ",";
				}
				utilizadoresExistentes = utilizadoresExistentes.substring(0, utilizadoresExistentes.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}

	/**
	 * True only for a non-null value with at least one non-space character. For example, "   "
	 * gives false and " 12 " gives true.
	 */
	private boolean validate(String stringValidate) {
		boolean res = true;
		if (stringValidate != null && stringValidate.length() > 0 && StringUtil.replace(stringValidate, " ", "").length() > 0) {
			res = true;
		} else {
			res = false;
		}
		return res;
	}

	/**
	 * Every request attribute is treated as an answer. Checking stops at the first wrong one, and
	 * the method returns false.
	 */
	public boolean validateAnswers(DIFRequest request) {
		boolean res = true;
		Iterator<String> paramNames = request.getAttributeNames();
		while (paramNames.hasNext()) {
			String nameQuestion = paramNames.next();
			if (!validateAnswers(nameQuestion, request)) {
				res = false;
				break;
			}
		}
		return res;
	}

	/**
	 * An attribute name that matches no question id is accepted as true. Most answers go through
	 * isEqual, so spaces are ignored and case matters.
	 */
	public boolean validateAnswers(String question, DIFRequest request) {
		boolean canAnswer = true;

		if (question.equals(ARQ_IDENTIFICACAO)) {
			if (!isEqual(request.getStringAttribute(question), getArquivoIdentificacao())) {
				canAnswer = false;
			}
		}

		else if (question.equals(CD_POSTAL)) {
			if (!isEqual(request.getStringAttribute(question), getCodigoPostal())) {
				canAnswer = false;
			}
		}

		else if (question.equals(CONJUGE)) {
			// Spouse, first name, last name and address are compared ignoring case, but here
			// spaces do count, unlike the isEqual fields.
			if (question != null && question.length() > 0 && request.getStringAttribute(question).toUpperCase().equals(getConjuge().toUpperCase())) {
				// resposta correcta
			} else {
				canAnswer = false;
			}
		}

		else if (question.equals(DT_EMISSAO)) {
			if (!isEqual(request.getStringAttribute(question), getDtEmissao())) {
				canAnswer = false;
			}
		}

		else if (question.equals(DT_NASCIMENTO)) {
			if (!isEqual(request.getStringAttribute(question), getDtNascimento())) {
				canAnswer = false;
			}
		}

		else if (question.equals(NIF)) {
			if (!isEqual(request.getStringAttribute(question), getNIF())) {
				canAnswer = false;
			}
		}

		else if (question.equals(NRBI)) {
			if (!isEqual(request.getStringAttribute(question), getNRBI())) {
				canAnswer = false;
			}
		}

		else if (question.equals(NUMID)) {
			if (!isEqual(request.getStringAttribute(question), getNumID())) {
				canAnswer = false;
			}
		}

		else if (question.equals(PNOME)) {
			if (question != null && question.length() > 0 && request.getStringAttribute(question).toUpperCase().equals(getPrimeiroNome().toUpperCase())) {
				// resposta correcta
			} else {
				canAnswer = false;
			}
		}

		else if (question.equals(TELEFONE)) {
			if (!isEqual(request.getStringAttribute(question), getTelefone())) {
				canAnswer = false;
			}
		}

		else if (question.equals(TELEMOVEL)) {
			if (!isEqual(request.getStringAttribute(question), getTelemovel())) {
				canAnswer = false;
			}
		}

		else if (question.equals(TIPOID)) {
			if (!isEqual(request.getStringAttribute(question), getTipoId())) {
				canAnswer = false;
			}
		}

		else if (question.equals(UNOME)) {
			if (question != null && question.length() > 0 && request.getStringAttribute(question).toUpperCase().equals(getUltimoNome().toUpperCase())) {
				// resposta correcta
			} else {
				canAnswer = false;
			}
		}

		else if (question.equals(MORADA)) {
			if (question != null && question.length() > 0 && request.getStringAttribute(question).toUpperCase().equals(getMorada().toUpperCase())) {
				// resposta correcta
			} else {
				canAnswer = false;
			}
		}

		return canAnswer;
	}

	/**
	 * Each validateX method forwards its subclass getter to validate. The result decides whether
	 * validateQuestion offers that question.
	 */
	public boolean validateArquivoIdentificacao() {
		boolean canAnswer;

		if (validate(getArquivoIdentificacao())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

	public boolean validateCodigoPostal() {
		boolean canAnswer;

		if (validate(getCodigoPostal())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

	public boolean validateConjuge() {
		boolean canAnswer;

		if (validate(getConjuge())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateDtEmissao() {
		boolean canAnswer;

		if (validate(getDtEmissao())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateDtNascimento() {
		boolean canAnswer;

		if (validate(getDtNascimento())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateMorada() {
		boolean canAnswer;

		if (validate(getMorada())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateNIF() {
		boolean canAnswer;

		if (validate(getNIF())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateNRBI() {
		boolean canAnswer;

		if (validate(getNRBI())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	/**
	 * Unlike validate, this accepts a value made only of spaces, so "   " counts as answerable.
	 */
	public boolean validateNumID() {
		boolean canAnswer;

		if (getNumID() != null && getNumID().length() > 0) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

	public boolean validatePrimeiroNome() {
		boolean canAnswer;

		if (validate(getPrimeiroNome())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

	/**
	 * A question id that matches none of the branches is reported as unanswerable. In
	 * getAnswerableQuestions, such an id with priority P1 therefore clears canAnswer.
	 */
	public boolean validateQuestion(RegistrationQuestionData question) {
		boolean canAnswer = false;

		if (question.getQuestionId().equals(ARQ_IDENTIFICACAO)) {
			if (validateArquivoIdentificacao())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(CD_POSTAL)) {
			if (validateCodigoPostal())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(CONJUGE)) {
			if (validateConjuge())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(DT_EMISSAO)) {
			if (validateDtEmissao())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(DT_NASCIMENTO)) {
			if (validateDtNascimento())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(NIF)) {
			if (validateNIF())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(NRBI)) {
			if (validateNRBI())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(NUMID)) {
			if (validateNumID())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(PNOME)) {
			if (validatePrimeiroNome())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(TELEFONE)) {
			if (validateTelefone())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(TELEMOVEL)) {
			if (validateTelemovel())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(TIPOID)) {
			if (validateTipoId())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(UNOME)) {
			if (validateUltimoNome())
				canAnswer = true;
		}

		else if (question.getQuestionId().equals(MORADA)) {
			if (validateMorada())
				canAnswer = true;
		}

		return canAnswer;
	}

	/**
	 * Backs the TELEFONE question, and uses the same blank rule as validate.
	 */
	public boolean validateTelefone() {
		boolean canAnswer;

		if (validate(getTelefone())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateTelemovel() {
		boolean canAnswer;

		if (validate(getTelemovel())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}
		return canAnswer;
	}

	public boolean validateTipoId() {
		boolean canAnswer;

		if (validate(getTipoId())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

	/**
	 * Backs the UNOME question. The answer to it is later compared ignoring case in
	 * validateAnswers.
	 */
	public boolean validateUltimoNome() {
		boolean canAnswer;

		if (validate(getUltimoNome())) {
			canAnswer = true;
		} else {
			canAnswer = false;
		}

		return canAnswer;
	}

}
