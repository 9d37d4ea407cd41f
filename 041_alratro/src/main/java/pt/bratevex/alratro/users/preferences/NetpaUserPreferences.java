package pt.bratevex.alratro.users.preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The netpa preferences of the signed-in user: the profile (one of the {@link NetpaGroups}) it works under and the
 * codes of that profile (student, employee/teacher, applicant), kept in the user's session under
 * {@link #SESSION_ID}. They start from the user's attributes ("cd_aluno", "cd_curso", "cd_funcionario",
 * "cd_candidato", "cd_lectivo", "cd_individuo") and groups.
 */
public class NetpaUserPreferences implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The session attribute that holds the preferences. */
	public static final String SESSION_ID = "NetpaUserPreferencesSession";

	public static final String CD_ALUNO = "cd_aluno";

	public static final String CD_CANDIDATO = "cd_candidato";

	public static final String CD_CURSO = "cd_curso";

	public static final String CD_FUNCIONARIO = "cd_funcionario";

	public static final String CD_INDIVIDUO = "cd_individuo";

	public static final String CD_LECTIVO = "cd_lectivo";

	private static final String[] USER_ATTRIBUTES = {CD_ALUNO, CD_CURSO, CD_FUNCIONARIO, CD_CANDIDATO, CD_LECTIVO,
			CD_INDIVIDUO};

	/**
	 * The preferences of the context's user: the ones in its session, else new ones built from the signed-in user
	 * (and kept in the session). Null when there is no session. A user not signed in gets preferences with no
	 * profile.
	 */
	public static NetpaPreferences getUserPreferences(IDIFContext context) throws NetpaUserPreferencesException {
		if (context == null || context.getSession() == null)
			return null;
		IDIFSession session = context.getSession();
		Object inSession = session.getAttribute(SESSION_ID);
		if (inSession instanceof NetpaPreferences)
			return (NetpaPreferences) inSession;

		NetpaPreferences preferences = buildPreferences(session);
		session.addAttribute(SESSION_ID, preferences);
		return preferences;
	}

	/**
	 * Drops the preferences kept in the session and builds them again from the signed-in user.
	 */
	public static NetpaPreferences refresh(IDIFContext context) throws NetpaUserPreferencesException {
		if (context == null || context.getSession() == null)
			return null;
		context.getSession().addAttribute(SESSION_ID, null);
		return getUserPreferences(context);
	}

	/**
	 * Keeps the given preferences (e.g. after a profile change) in the session; the lists derived from the codes
	 * are read again.
	 */
	public static void saveUserPreferences(IDIFContext context, NetpaPreferences preferences)
			throws NetpaUserPreferencesException {
		if (context == null || context.getSession() == null)
			throw new NetpaUserPreferencesException("No session to keep the user preferences in");
		preferences.loadFromDatabase();
		context.getSession().addAttribute(SESSION_ID, preferences);
	}

	/**
	 * The user attribute that carries a preferences code, as configured in ALRATROConfigurations (the code's own
	 * name when the configuration cannot be read).
	 */
	private static String getUserAttributeKey(String attribute) {
		try {
			ALRATROConfigurations configurations = ALRATROConfigurations.getInstance();
			String key = null;
			if (CD_ALUNO.equals(attribute))
				key = configurations.getKeyAluno();
			else if (CD_CURSO.equals(attribute))
				key = configurations.getKeyCurso();
			else if (CD_FUNCIONARIO.equals(attribute))
				key = configurations.getKeyCodeFuncionario();
			else if (CD_CANDIDATO.equals(attribute))
				key = configurations.getKeyCandidato();
			else if (CD_LECTIVO.equals(attribute))
				key = configurations.getKeyAnoLectivo();
			else if (CD_INDIVIDUO.equals(attribute))
				key = configurations.getKeyIndividuo();
			return key == null ? attribute : key;
		} catch (ConfigurationException e) {
			return attribute;
		}
	}

	private static NetpaPreferences buildPreferences(IDIFSession session) throws NetpaUserPreferencesException {
		NetpaPreferences preferences = new NetpaPreferences();
		IDIFUser user = session.isLogged() ? session.getUser() : null;
		if (user == null)
			return preferences;

		for (String attribute : USER_ATTRIBUTES) {
			Object value = user.getAttribute(getUserAttributeKey(attribute));
			if (value != null && !"".equals(value.toString().trim()))
				preferences.getAttributes().put(attribute, value.toString().trim());
		}
		Set<String> groups;
		try {
			groups = user.getGroupIDs();
		} catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
			throw new NetpaUserPreferencesException(e);
		}
		if (groups != null)
			((NetpaUserPreferences) preferences).groupIDs.addAll(groups);
		((NetpaUserPreferences) preferences).user = user;
		List<String> profiles = new ArrayList<String>();
		if (groups != null) {
			// The order gives the profile a user in several groups starts with
			if (groups.contains(NetpaGroups.DOCENTES) && preferences.getCodeFuncionario() != null)
				profiles.add(NetpaGroups.DOCENTES);
			if (groups.contains(NetpaGroups.FUNCIONARIOS) && preferences.getCodeFuncionario() != null)
				profiles.add(NetpaGroups.FUNCIONARIOS);
			if (preferences.getCodeAluno() != null && preferences.getCodeCurso() != null) {
				for (String group : new String[] {NetpaGroups.ALUNOS_LECCIONAMENTO, NetpaGroups.ALUNOS,
						NetpaGroups.ALUMNI})
					if (groups.contains(group))
						profiles.add(group);
			}
			if (groups.contains(NetpaGroups.CANDIDATOS) && preferences.getCodeCandidato() != null
					&& preferences.getCodeLectivo() != null)
				profiles.add(NetpaGroups.CANDIDATOS);
		}
		if (!profiles.isEmpty())
			preferences.setProfile(profiles.get(0));
		((NetpaUserPreferences) preferences).availableProfiles = profiles.size();
		preferences.loadFromDatabase();
		return preferences;
	}

	private Map<String, Object> attributes = new HashMap<String, Object>();

	private int availableProfiles = 0;

	private Set<String> groupIDs = new java.util.HashSet<String>();

	private List<TableInstituic> instituicoesFuncionarioList = new ArrayList<TableInstituic>();

	private String nome;

	private transient IDIFUser user;

	private String instituicoesFuncionario;

	private List<AlunosId> listaAlunos = new ArrayList<AlunosId>();

	private List<Long> listaFuncionarios = new ArrayList<Long>();

	private String profile;

	protected NetpaUserPreferences() {
		super();
	}

	/**
	 * Reads the individual (when the user has none), the individual's students and employees and the employee's
	 * institutions from the ALRATRO database.
	 */
	protected void loadFromDatabase() throws NetpaUserPreferencesException {
		Session session = ALRATROFactory.getSession(null);
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		try {
			if (getCodeIndividuo() == null) {
				Long idIndividuo = null;
				if (getCodeFuncionario() != null) {
					Funcionarios funcionario = Funcionarios.getDataSetInstance().get(getCodeFuncionario());
					idIndividuo = funcionario == null ? null : funcionario.getIndividuoId();
				} else if (getCodeAluno() != null && getCodeCurso() != null) {
					Alunos aluno = Alunos.getDataSetInstance().query()
							.equals(Alunos.FK().id().CODECURSO(), getCodeCurso())
							.equals(Alunos.FK().id().CODEALUNO(), getCodeAluno()).singleValue();
					idIndividuo = aluno == null ? null : aluno.getIndividuoId();
				} else if (getCodeCandidato() != null && getCodeLectivo() != null) {
					Candidatos candidato = Candidatos.getDataSetInstance().query()
							.equals(Candidatos.FK().id().CODELECTIVO(), getCodeLectivo())
							.equals(Candidatos.FK().id().CODECANDIDATO(), getCodeCandidato()).singleValue();
					idIndividuo = candidato == null ? null : candidato.getIndividuoId();
				}
				if (idIndividuo != null)
					attributes.put(CD_INDIVIDUO, idIndividuo.toString());
			}

			listaAlunos = new ArrayList<AlunosId>();
			listaFuncionarios = new ArrayList<Long>();
			if (getCodeIndividuo() != null) {
				for (Alunos aluno : Alunos.getDataSetInstance().query()
						.equals(Alunos.FK().INDIVIDUOID(), getCodeIndividuo()).asList())
					listaAlunos.add(aluno.getId());
				for (Funcionarios funcionario : Funcionarios.getDataSetInstance().query()
						.equals(Funcionarios.FK().INDIVIDUOID(), getCodeIndividuo()).asList())
					listaFuncionarios.add(new Long(funcionario.getCodeFuncionario()));
			}

			instituicoesFuncionario = null;
			instituicoesFuncionarioList = new ArrayList<TableInstituic>();
			if (getCodeFuncionario() != null) {
				Funcionarios funcionario = Funcionarios.getDataSetInstance().get(getCodeFuncionario());
				if (funcionario != null && funcionario.getTableInstituicId() != null) {
					instituicoesFuncionario = funcionario.getTableInstituicId().toString();
					TableInstituic instituic = TableInstituic.getDataSetInstance().get(instituicoesFuncionario);
					if (instituic != null)
						instituicoesFuncionarioList.add(instituic);
				}
			}

			nome = null;
			if (getCodeIndividuo() != null) {
				Individuo individuo = Individuo.getDataSetInstance().get(getCodeIndividuo());
				if (individuo != null)
					nome = individuo.getNameCompleto();
			}

			if (!wasActive)
				session.getTransaction().commit();
		} catch (Exception e) {
			if (!wasActive)
				session.getTransaction().rollback();
			throw new NetpaUserPreferencesException(e);
		}
	}

	/** The profile codes: "cd_aluno", "cd_curso", "cd_funcionario", "cd_candidato", "cd_lectivo", "cd_individuo". */
	public Map<String, Object> getAttributes() {
		return attributes;
	}

	private String getAttribute(String id) {
		Object value = attributes.get(id);
		return value == null ? null : value.toString();
	}

	public String getCodeAluno() {
		return getAttribute(CD_ALUNO);
	}

	public String getCodeCandidato() {
		return getAttribute(CD_CANDIDATO);
	}

	public String getCodeCurso() {
		return getAttribute(CD_CURSO);
	}

	public String getCodeFuncionario() {
		return getAttribute(CD_FUNCIONARIO);
	}

	public String getCodeIndividuo() {
		return getAttribute(CD_INDIVIDUO);
	}

	public String getCodeLectivo() {
		return getAttribute(CD_LECTIVO);
	}

	/** The codes (comma separated) of the institutions the employee works for, or null. */
	public String getInstituicoesFuncionario() {
		return instituicoesFuncionario;
	}

	/** The institutions the employee works for. */
	public List<TableInstituic> getInstituicoesFuncionarioList() {
		return instituicoesFuncionarioList;
	}

	public Boolean getIsAluno() {
		return isAluno();
	}

	public Boolean getIsDocente() {
		return isDocente();
	}

	public Boolean getIsFuncionario() {
		return isFuncionario();
	}

	/** The students (course and student codes) of the user's individual. */
	public List<AlunosId> getListaAlunos() {
		return listaAlunos;
	}

	/** The employee codes of the user's individual. */
	public List<Long> getListaFuncionarios() {
		return listaFuncionarios;
	}

	/** The full name of the user's individual, or null. */
	public String getNome() {
		return nome;
	}

	/** The signed-in user these preferences were built for (null once the session was restored elsewhere). */
	public IDIFUser getUser() {
		return user;
	}

	/** The group ID of the profile the user works under, or null. */
	public String getProfile() {
		return profile;
	}

	public Boolean isAluno() {
		return NetpaGroups.ALUNOS.equals(profile) || NetpaGroups.ALUMNI.equals(profile)
				|| NetpaGroups.ALUNOS_LECCIONAMENTO.equals(profile);
	}

	public Boolean isCandidato() {
		return NetpaGroups.CANDIDATOS.equals(profile);
	}

	public Boolean isDocente() {
		return NetpaGroups.DOCENTES.equals(profile);
	}

	public Boolean isFuncionario() {
		return NetpaGroups.FUNCIONARIOS.equals(profile);
	}

	/** Whether the user is an external user of the advanced training (post-graduation) services. */
	public boolean isFormacaoAvancadaUtilizadorExterno() {
		return groupIDs.contains("formacaoAvancadaUtilizadorExterno");
	}

	/** Whether the user may take more than one profile (or is more than one student). */
	public boolean isHasProfilesToChoose() {
		return availableProfiles > 1 || listaAlunos.size() > 1 || listaFuncionarios.size() > 1;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

}
