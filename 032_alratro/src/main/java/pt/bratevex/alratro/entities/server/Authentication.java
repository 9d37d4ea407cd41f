/*
 * Handles the mobile app's login and logout AJAX calls. Login ends any open session and checks the
 * credentials with the authentication manager. If that fails and the username starts with an
 * uppercase letter, it retries once with that letter lowercased. On success it logs the session
 * in, sets the language and reads the user's preferences. It then builds encrypted, URL-encoded
 * tokens for the student enrolments and for the teacher identity. It ends the session again before
 * returning those tokens in the response.
 */
package pt.bratevex.alratro.entities.server;

import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.alratro.entities.AbstractMobileAppServerStage;
import pt.bratevex.alratro.entities.NetPAServerApp;
import pt.bratevex.alratro.entities.server.responseobjects.AuthenticationResponse;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "Authentication", service = "netpadata")
public class Authentication extends AbstractMobileAppServerStage {

	@Inject
	protected IAuthenticationManager authenticationManager;
	/**
	 * Applied to the session only when non-blank, after a successful login.
	 */
	protected String languageID;

	@Parameter
	protected String password;
	@Inject
	protected ISessionManager sessionManager;
	@InjectALRATRO
	protected ISIGESInstance alratro;
	/**
	 * Bound to the request parameter "username"; login may rewrite it with a lowercased first
	 * letter before the second attempt.
	 */
	@Parameter(id = "username")
	protected String userid;

	@OnAJAX("login")
	public AuthenticationResponse login() throws NetpaUserPreferencesException, UnsupportedEncodingException, CryptoException {

		try {
			IDIFSession session = context.getSession();

			// Ending the earlier session first means the new credentials never run inside another
			// user's logged-in session.
			if (session.isLogged()) {
				sessionManager.logOut(session.getSessionID());
			}

			// The credentials are first checked without logging the session in; a null user means
			// they were rejected.
			IDIFUser user = authenticationManager.logIn(context.getSession().getSessionID(), userid, password);

			// Example: "Ana.Silva" is retried as "ana.Silva". An empty username makes charAt
			// throw, and the catch below turns that into a failure response.
			if (user == null && Character.isUpperCase(userid.charAt(0))) {
				userid = StringUtils.toLowerFirstChar(userid);
				user = authenticationManager.logIn(context.getSession().getSessionID(), userid, password);
			}

			// The session is logged in, and replaced by the one the manager returns, only after
			// the credentials were accepted.
			if (user != null)
				session = sessionManager.logIn(context.getSession().getSessionID(), userid, password);

			if (!session.isLogged()) {
				return new AuthenticationResponse(false, "Não foi possível realizar a autenticação do utilizador. Valide o utilizador e palavra chave.", session.getSessionID());
			} else {
				if (StringUtils.isNotBlank(languageID)) {
					session.setLanguage(languageID);
				}

				AuthenticationResponse resp = new AuthenticationResponse(true, session.getUser(), session.getSessionID());

				// buscar preferencias e validar perfils aluno e docente
				NetpaPreferences netPAUserPref = NetpaUserPreferences.getUserPreferences(context);

				// The request is refused unless a course or student code exists, or an employee
				// code with the teacher flag set. When only one of the two student codes is set,
				// this check passes but no student token is built below.
				if (netPAUserPref.getCodeCurso() == null && netPAUserPref.getCodeAluno() == null && (netPAUserPref.getCodeFuncionario() == null || !netPAUserPref.isDocente())) {
					return new AuthenticationResponse(false,
							"O utilizador não tem nenhum perfil ativo de aluno nem de docente. Por favor, tente mais tarde.",
							session.getSessionID());
				}

				if (netPAUserPref.getCodeCurso() != null && netPAUserPref.getCodeAluno() != null) {

					// Each enrolment adds "token#NETPAPP#courseName", and entries are joined by
					// the same marker. Two enrolments give "t1#NETPAPP#N1#NETPAPP#t2#NETPAPP#N2".
					String alunoIDs = "";

					// encriptar lista de alunos
					for (AlunosId alunosId : netPAUserPref.getListaAlunos()) {

						if (StringUtils.isNotBlank(alunoIDs)) {
							alunoIDs += "#NETPAPP#";
						}

						// The plain text "Curso:<course>|Aluno:<student>" is encrypted, then
						// URL-encoded as UTF-8.
						String alunoID = "Curso:" + alunosId.getCodeCurso() + "|Aluno:" + alunosId.getCodeAluno();
						// The course is looked up by its code as a string key. A missing course
						// makes getNameCurso throw, and the catch returns a failure.
						Cursos curso = (Cursos) alratro.getCSE().getCursosDataSet().get(alunosId.getCodeCurso().toString());

						alunoIDs += URLEncoder.encode(NetPAServerApp.getEncryptor().encrypt(alunoID), "UTF-8") + "#NETPAPP#" + curso.getNameCurso();
					}

					// The same joined string is sent as both the user token and the student token.
					resp.setUserSecurityToken(alunoIDs);
					resp.setStudentSecurityToken(alunoIDs);
					resp.setErrorMessage(null);
				}

				if (netPAUserPref.getCodeFuncionario() != null && netPAUserPref.isDocente()) {
					// The teacher token is the encrypted, URL-encoded employee code.
					resp.setTeacherSecurityToken(URLEncoder.encode(NetPAServerApp.getEncryptor().encrypt(netPAUserPref.getCodeFuncionario()), "UTF-8"));
					resp.setErrorMessage(null);
				}

				// Logging out here means a successful login leaves no server session open; the
				// response carries the tokens instead.
				if (session.isLogged()) {
					sessionManager.logOut(session.getSessionID());
				}

				return resp;
			}
		} catch (Exception e) {
			// Any failure, such as an encryption error, is returned as an unsuccessful response
			// carrying the exception message.
			e.printStackTrace();
			return new AuthenticationResponse(false, e.getMessage(), context.getSession().getSessionID());
		}
	}

	@OnAJAX("logout")
	public AuthenticationResponse logout() {
		// The user and session ID reported come from the session that logOut returns.
		IDIFSession session = sessionManager.logOut(context.getSession().getSessionID());
		return new AuthenticationResponse(true, session.getUser(), session.getSessionID());
	}

	public AuthenticationResponse register() {
		return null;
	}

}
