package pt.bratevex.alratro.users.rules;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/**
 * The rules on the netpa users of ALRATRO people; instances come from the rules manager (getInstance), with their
 * context parameters filled.
 */
@RuleGroup(name = "ALRATROUserRules", parentGroup = "NETPA")
public abstract class ALRATROUserRules extends AbstractRuleGroup {

	/** A "${path}" of a user name template: a bean path read from the student */
	private static final Pattern TEMPLATE_FIELD = Pattern.compile("\\$\\{([^}]+)\\}");

	/**
	 * Resolved once, when the class is first initialised, so the IoC registry must already hold an
	 * IRulesManager by then.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * The class is abstract, so instances only come from the rules manager, which fills the
	 * context parameter from this map.
	 */
	public static ALRATROUserRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(ALRATROUserRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/**
	 * Creates the netpa user of a student, in the students' group, with the student's course, student and individuo
	 * codes as attributes. The user name is the template with each "${path}" replaced by that path of the student
	 * (e.g. "${individuo.numberContribuinte}"); an empty template gives the student's code. A user of that name that
	 * already exists is given the student's attributes and group.
	 *
	 * @param context  the request context
	 * @param aluno    the student
	 * @param template the user name template, may be empty
	 * @return the user created or updated
	 */
	@RuleExecution(name = "createAlunoUser", description = "Cria o utilizador netpa de um aluno")
	public RuleResult<IDIFUser> createAlunoUser(IDIFContext context, Alunos aluno, String template) {
		try {
			String userID;
			// A null or blank template falls back to the student code. A non-blank template is
			// used untrimmed; only the resulting name is trimmed.
			if (template == null || template.trim().isEmpty())
				userID = String.valueOf(aluno.getId().getCodeAluno());
			else {
				Matcher matcher = TEMPLATE_FIELD.matcher(template);
				StringBuffer name = new StringBuffer();
				// quoteReplacement keeps a "$" or "\" in a value literal. A null value makes it
				// throw, which ends as a failed result below. E.g. "a${x}b" with x = "12" gives
				// "a12b".
				while (matcher.find())
					matcher.appendReplacement(name, Matcher.quoteReplacement(aluno.getAttributeAsString(matcher.group(1))));
				matcher.appendTail(name);
				userID = name.toString().trim();
			}
			// A template whose fields all come out blank gives an empty name. It is refused here,
			// before any user is touched.
			if (userID.isEmpty())
				return new RuleResult<IDIFUser>(new IllegalArgumentException("O nome de utilizador do aluno está vazio"));

			IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
			ALRATROConfigurations configurations = ALRATROConfigurations.getInstance();
			Individuo individuo = aluno.getIndividuo();

			boolean exists = identityManager.userExists(userID);
			// An existing user keeps its own name and e-mail. Only a new user takes them from the
			// individuo, or the user ID as name when there is no individuo.
			IDIFUser user = exists ? identityManager.getUser(userID) : new DIFUserImpl(userID,
					individuo == null ? userID : individuo.getNameCompleto(), individuo == null ? null : individuo.getEmail(),
					null);
			user.setAttribute(configurations.getKeyCurso(), String.valueOf(aluno.getId().getCodeCurso()));
			user.setAttribute(configurations.getKeyAluno(), String.valueOf(aluno.getId().getCodeAluno()));
			// Without an individuo code this attribute is not set, so an existing user keeps the
			// value it had.
			if (aluno.getIndividuoId() != null)
				user.setAttribute(configurations.getKeyIndividuo(), String.valueOf(aluno.getIndividuoId()));

			if (exists)
				identityManager.updateUser(user, userID);
			else
				identityManager.addUser(user);
			// Checked first so that running the rule again for the same student adds no second
			// membership.
			if (!identityManager.isUserInGroup(userID, NetpaGroups.ALUNOS))
				identityManager.addUserToGroup(userID, NetpaGroups.ALUNOS);

			return new RuleResult<IDIFUser>(true, user);
		} catch (Exception e) {
			// Every failure is returned, not thrown. Steps already done, such as the user being
			// added or updated, are not undone here.
			return new RuleResult<IDIFUser>(e);
		}
	}
}
