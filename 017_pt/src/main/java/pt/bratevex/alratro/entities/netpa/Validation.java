/*
 * Answers AJAX calls from an external system: one reports whether the caller's remote address is
 * on the configured IP list, and the other authenticates a user and returns a string map
 * describing them. Authentication runs the address check first. It then validates either a
 * username and password pair through the identity manager, or an access token and client id
 * through the authorization manager. For a valid identity, user attributes feed a stored procedure
 * whose rows give the individual, profile and codes; otherwise student records and then staff
 * records are queried by their stored credentials. When an individual is found, its id, encoded
 * full name and any allowed email are added.
 */
package pt.bratevex.alratro.entities.netpa;

import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.oauth.managers.AuthorizationManager;
import pt.bratevex.dif.oauth.remoteauth.AuthorizationData;
import pt.bratevex.dif.rgpd.api.exceptions.RGPDException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
    name = "Validations required by External Systems",
    service = "netpahomeservice"
)
public class Validation {

	/**
	 * Results of netpaWhiteListCheck; netpaAuth compares against the failed value to refuse the
	 * request before looking at any credentials.
	 */
	private static final String			CHECK_WHITE_LIST_FAILED		= "failed";
	private static final String			CHECK_WHITE_LIST_PASSED		= "passed";

	/**
	 * Keys of the map that netpaAuth returns, alongside the literal keys valid, blacklisted,
	 * userId and error.
	 */
	private static final String			CODE_ALUNO = "codeAluno";

	private static final String			CODE_CURSO = "codeCurso";

	private static final String			CODE_FUNCIONARIO = "codeFuncionario";

	private static final String			EMAIL = "email";

	private static final String			ID_INDIVIDUO = "idIndividuo";

	private static final String			NOME_COMPLETO = "nomeCompleto";

	private static final String			PERFIL = "perfil";

	@Parameter(id="access_token")
	protected String 					accessToken;

	@Parameter(id="client_id")
	protected String 					clientId;

	@Parameter
	protected Long						codeInstituicao;

	@Context
	protected IDIFContext 				context;

	@Parameter
	protected String 					password;

	@Parameter
	protected String 					username;

	@Inject
	IIdentityManager idManager;

	/**
	 * Individual found by netpaAuth; while it stays null, the id, name and email entries are left
	 * out of the response.
	 */
	Individuo individuo = null;

	@InjectALRATRO
	ISIGESInstance alratro;

	/**
	 * String form of the individual's id, set on the same paths that set individuo.
	 */
	private String idIndividuo;

	/**
	 * Prefers originalKey and falls back to secondaryKey only when the first lookup gives null;
	 * for example, a user with no cd_curso attribute but a value under the configured course key
	 * yields that value.
	 */
	private Object getUserAttribute(IDIFUser user, String originalKey, String secondaryKey) {

		Object value = user.getAttribute(originalKey);
		
		if (value==null) {
			value = user.getAttribute(secondaryKey);
		}

		return value;

	}
	
	@SuppressWarnings("unchecked")
	@OnAJAX("auth")
	public Map<String, String> netpaAuth() throws ConfigurationException {
		HashMap<String, String> map =  new HashMap<String, String>();	
		// A failed address check leaves the map holding only valid=false and blacklisted=true.
		if(CHECK_WHITE_LIST_FAILED.equals(netpaWhiteListCheck())){
			map.put("valid", "false");
			map.put("blacklisted", "true");
		}else{
			try{
				Boolean isIndentityValid = false;
				IDIFUser user = null;
				// Credential validation is used only when both username and password are present;
				// otherwise the token path counts the identity as valid only if the token resolves
				// to an existing user.
				if(username!=null && password != null ){
					isIndentityValid = idManager.isIdentityValid(username, password);
					user = idManager.getUser(username);
				}else{
					AuthorizationData auth = AuthorizationManager.get(accessToken,clientId);
					if (auth != null) {
						user = idManager.getUser(auth.getUserId());
					}
					isIndentityValid = user != null;
				}
					
				if(isIndentityValid && user != null){
					map.put("userId", user.getID());
					Object codeIndividuo = user.getAttribute(ALRATROConfigurations.getInstance().getKeyIndividuo());
					// Read the cd_* attributes first, falling back to the configured keys
					Object codeCurso = getUserAttribute(user, "cd_curso", ALRATROConfigurations.getInstance().getKeyCurso());

					Object codeAluno = getUserAttribute(user, "cd_aluno", ALRATROConfigurations.getInstance().getKeyAluno());

					Object codeLectivo = getUserAttribute(user, "cd_lectivo", ALRATROConfigurations.getInstance().getKeyAnoLectivo());

					Object codeFuncionario = getUserAttribute(user, "cd_funcionario", ALRATROConfigurations.getInstance().getKeyCodeFuncionario());
					Object codeCandidato = getUserAttribute(user, "cd_candidato", ALRATROConfigurations.getInstance().getKeyCandidato());

					List<Object[]> listIndividuos = null;
					try{
						alratro.getSession().beginTransaction();
						// Each attribute is passed as its string form or as null, together with
						// the institution parameter; the returned rows are then read by column
						// position.
						listIndividuos = ALRATROStoredProcedures.getIndviduos(alratro.getSession(), codeCurso==null ? null : codeCurso.toString(), codeAluno==null ? null : codeAluno.toString(), codeFuncionario == null ? null : codeFuncionario.toString(),codeLectivo==null ? null : codeLectivo.toString(), codeCandidato==null ? null : codeCandidato.toString(), codeIndividuo==null ? null : codeIndividuo.toString(),codeInstituicao==null ? null : codeInstituicao.toString());
						alratro.getSession().getTransaction().commit();
					}catch(Exception e){
						alratro.getSession().getTransaction().rollback();
					}

					if(listIndividuos!=null && listIndividuos.size() != 0){
						// Column 1 of the first row holds the individual id used to load the
						// Individuo record.
						Object[] individuoObject = listIndividuos.get(0);
						idIndividuo = individuoObject[1].toString();
						Query<Individuo> individuoQuery = alratro.getALRATRO().getIndividuoDataSet().query();
						individuoQuery.addFilter(new Filter("idIndividuo".toString(),FilterType.EQUALS, idIndividuo));
						individuo = individuoQuery.singleValue();

						// Column 0 of each row is the profile type. Student or alumni rows set
						// course, student code and profile until an ALUNO_LECCIONAMENTO row has
						// been seen; after that, later student rows no longer overwrite them. For
						// example, rows ALUMNI, then ALUNO_LECCIONAMENTO, then ALUMNI keep the
						// second row's values. A FUNCIONARIO row sets the staff code from column
						// 2, sets profile DOCENTE when column 3 is S, and overwrites any earlier
						// profile.
						boolean isAlunoLeccionamento=false;
						for (Object[] individuoObj : listIndividuos) {
							if(!isAlunoLeccionamento && ("ALUNO_LECCIONAMENTO".equals(individuoObj[0]) || "ALUMNI".equals(individuoObj[0]) )){
								map.put(CODE_ALUNO, individuoObj[3]+"");
								map.put(CODE_CURSO, individuoObj[2]+"");
								map.put(PERFIL, individuoObj[0]+"");
							}else if("FUNCIONARIO".equals(individuoObj[0])){
								map.put(CODE_FUNCIONARIO, individuoObj[2]+"");
								if("S".equals(individuoObj[3])){
									map.put(PERFIL, "DOCENTE");
								}else{
									map.put(PERFIL, individuoObj[0]+"");
								}
							}
							if("ALUNO_LECCIONAMENTO".equals(individuoObj[0])){
								isAlunoLeccionamento=true;
							}
						}
					}
					if(idIndividuo != null)
						idIndividuo  = idIndividuo.toString();
				}else{
					// Reached when the identity check fails or the token finds no user: looks for
					// a student whose stored username and password equal the given ones, joining
					// the individual so it can be read.
					Query<Alunos> queryAluno = alratro.getCSE().getAlunosDataSet().query();
					queryAluno.addJoin(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()), JoinType.NORMAL);
					queryAluno.addFilter(new Filter("userNetpa".toString(), FilterType.EQUALS, username));
					queryAluno.addFilter(new Filter("userNetpaPass".toString(), FilterType.EQUALS, password));
					
					Alunos aluno = queryAluno.singleValue();
					if(aluno!=null){
						idIndividuo = aluno.getIndividuo().getIdIndividuo()+"";
						individuo = aluno.getIndividuo();
						map.put(CODE_ALUNO, aluno.getId().getCodeAluno()+"");
						map.put(CODE_CURSO, aluno.getId().getCodeCurso()+"");
						isIndentityValid = true;
					}else{
						// No matching student, so the same lookup is run against staff records.
						Query<Funcionarios> queryFuncionarios = alratro.getCSP().getFuncionariosDataSet().query();
						queryFuncionarios.addJoin(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()), JoinType.NORMAL);
						queryFuncionarios.addFilter(new Filter("userNetpa".toString(), FilterType.EQUALS, username));
						queryFuncionarios.addFilter(new Filter("userNetpaPass".toString(), FilterType.EQUALS, password));
						
						Funcionarios funcionario = queryFuncionarios.singleValue();
						if(funcionario!=null){
							map.put(CODE_FUNCIONARIO, funcionario.getCodeFuncionario()+"");
							idIndividuo = funcionario.getIndividuo().getIdIndividuo()+"";
							individuo = funcionario.getIndividuo();
							isIndentityValid = true;
						}
					}	
				}

				if(individuo!=null){
					map.put(ID_INDIVIDUO, idIndividuo);
					try {
						// The full name is URL-encoded as ISO-8859-1; the checked encoding
						// exception is ignored, which would leave the name out.
						map.put(NOME_COMPLETO, URLEncoder.encode(individuo.getNameCompleto(), "ISO-8859-1"));
					} catch (UnsupportedEncodingException e) {}

					// The email comes from the consent rules and is added only when it is not
					// blank.
					String email = ConsentsALRATRO.getAllowedEmailForIndividuo(individuo);

					if (StringUtils.isNotBlank(email)) {
						map.put(EMAIL, email);
					}
				}
				// Reports whichever value the chosen path last gave the flag, so a successful
				// student or staff lookup turns an invalid identity into true.
				map.put("valid", isIndentityValid.toString());
			}catch (IdentityManagerException e) {
				map.put("valid", "false");
				map.put("error", e.getMessage());
			} catch (DataSetException e) {
				map.put("valid", "false");
				map.put("error", e.getMessage());
			} catch (RGPDException e) {
				map.put("valid", "false");
				map.put("error", e.getMessage());
			}
		}
		return map;
	}

	@OnAJAX("checkConnection")
	public String netpaWhiteListCheck() throws ConfigurationException {


		String result = CHECK_WHITE_LIST_PASSED;
		Object clientRemoteAddress = context.getRequest().getClient().getAttribute("ClientRemoteAddress");

		if(NetpaConfiguration.getInstance().getValidationIPWhiteList() != null  && !"".equals(NetpaConfiguration.getInstance().getValidationIPWhiteList()) ){
			if(!Arrays.asList(NetpaConfiguration.getInstance().getValidationIPWhiteList().trim().split("[^0-9A-Za-z.:%_-]+")).contains(clientRemoteAddress.toString())){
				result = CHECK_WHITE_LIST_FAILED;
			}
		}else{
			result = CHECK_WHITE_LIST_FAILED;
		}
		// Refusals are logged with both the client address and the configured list, so a mismatch
		// can be compared directly.
		if(CHECK_WHITE_LIST_FAILED.equals(result)){
			DIFLogger.getLogger().info("Oauth authentication blacklisted");
			DIFLogger.getLogger().info("ClientRemoteAddress:" + clientRemoteAddress);
			DIFLogger.getLogger().info("ValidationIPWhiteList:" +NetpaConfiguration.getInstance().getValidationIPWhiteList());
		}
		return result;
	}

}
