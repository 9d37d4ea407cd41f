/*
 * Switches the logged-in user's active profile (student, staff member, teacher or candidate) that
 * is kept in their Netpa preferences. execute loads the preferences, validates the request with
 * hasError, and on success saves the new profile with performChange; performRedirection runs
 * afterwards, even when no preferences exist. hasError checks the database to confirm that the
 * requested record belongs to the same individual as the preferences. performChange repeats
 * hasError's branch order, except that hasError's student branch also accepts any request in app
 * mode. A non-blank redirectStage puts the stage in app mode: it redirects there and may build a
 * one-shot payment cart; otherwise it returns to the home stage.
 */
package pt.bratevex.alratro.entities.netpa.perfil;

import java.util.Map;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectCandidato;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.ErrorView;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.NetpaApplicationIDs;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.ShoppingCart;
import pt.bratevex.alratro.entities.netpa.NetpaHome;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.rules.cxa.TiposPagamentoOnline;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Alterar Perfil do Utilizador", service = "netpahomeservice")
public class AlterarPerfil {

	@Parameter
	protected String				codeAluno;
	
	@Parameter
	protected String				codeCandidato;
	
	@Parameter
	protected String				codeCurso;
	
	@Parameter
	protected String				codeDocente;
	
	@Parameter
	protected String				codeFuncionario;
	
	@Parameter
	protected String				codeLectivo;
	
	@Context
	protected IDIFContext			context;
	
	@Parameter
	protected Boolean				leccionamento;
	
	@InjectMessages
	protected Map<String, String>	messages;
	
	@Parameter
	protected String				redirectStage;
	
	/**
	 * Comma-separated cart item ids; with shoppingCartPaymentType and shoppingCartOneShot it is
	 * used only when redirecting to the payment confirmation stage.
	 */
	@Parameter
	protected String				shoppingCartItens				= null;
	
	@Parameter
	protected Boolean				shoppingCartOneShot				= false;
	
	/**
	 * Read as the name of a TiposPagamentoOnline constant.
	 */
	@Parameter
	protected String				shoppingCartPaymentType			= null;
	
	@InjectAluno
	AlunoUser						aluno;
	
	@InjectCandidato
	CandidatoUser					candidato;
	
	@InjectDocente
	DocenteUser						docente;
	
	@ErrorView(target = "netpa/error.jsp")
	ViewObject						errorPage;
	
	@InjectFuncionario
	FuncionarioUser					funcionario;
	
	@InjectALRATRO
	ISIGESInstance					alratro;
	
	/**
	 * Set at the start of execute and read by both hasError and performRedirection.
	 */
	private boolean					isApp							= false;
	
	/**
	 * Captured before performChange overwrites the profile, so it holds the profile that was
	 * active before this request.
	 */
	private String					oldProfile;
	
	private NetpaPreferences		preferences;
	
	@Execute
	protected ViewObject execute() throws IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		
		// Must be set before hasError, because app mode relaxes the student group check there.
		this.isApp = StringUtils.isNotBlank(redirectStage);
		
		this.preferences = NetpaUserPreferences.getUserPreferences(this.context);
		// Without preferences, validation and the change are skipped, but the user is still
		// redirected.
		if (preferences != null) {
			this.oldProfile = this.preferences.getProfile();
			// On failure the error page is returned and no redirection happens.
			if (hasError()) {
				return this.errorPage;
			} else {
				this.context.getSession().addAttribute("perfilAreaContentAreaState", Boolean.TRUE);
				performChange();
			}
		}
		
		performRedirection();
		
		// A null result leaves the response to the redirect set by performRedirection.
		return null;
	}
	
	public String getOldProfile() {
		return oldProfile;
	}
	
	public void setOldProfile(String oldProfile) {
		this.oldProfile = oldProfile;
	}
	
	/**
	 * Returns true and adds a result message when the requested code does not match a record of
	 * the current individual, or when the user lacks the group needed for that profile.
	 */
	private Boolean hasError() {
		Boolean result = false;
		Session alratroSession = this.alratro.getSession();
		// A transaction is opened only if none is active, so a caller's transaction is reused and
		// not committed here.
		Boolean wasActive = alratroSession.getTransaction().isActive();
		if (!wasActive)
			alratroSession.beginTransaction();
		try {
			
			Set<String> groupdIDs = context.getSession().getUser().getGroupIDs();
			// Example: codeCurso "12", codeAluno "345", leccionamento true and the group
			// alunosLeccionamento give the lookup of AlunosId(12, 345). In app mode no group is
			// required.
			if (codeCurso != null && codeAluno != null && (isApp || ((Boolean.TRUE.equals(leccionamento) && groupdIDs.contains("alunosLeccionamento")) || (!Boolean.TRUE.equals(leccionamento) && groupdIDs.contains("alumni"))))) {
				// new Long throws NumberFormatException on non-numeric codes; the catch below
				// turns that into an error result.
				AlunosId id = new AlunosId(new Long(codeCurso), new Long(codeAluno));
				Alunos aluno = this.alratro.getCSE().getAlunosDataSet().get(id);
				// Fails both when the record is missing and when its individual differs from the
				// preferences' codeIndividuo.
				if ((aluno != null && !new Long(this.preferences.getCodeIndividuo()).equals(aluno.getIndividuo().getIdIndividuo())) || aluno == null) {
					this.context.addResultMessage("error", this.messages.get("notPossible"), this.messages.get("alunoIncoerente"));
					result = true;
				}
			} else if (codeFuncionario != null && groupdIDs.contains("funcionarios")) {
				Funcionarios funcionario = this.alratro.getCSP().getFuncionariosDataSet().get(new Long(codeFuncionario));
				if ((funcionario != null && !funcionario.getIndividuo().getIdIndividuo().equals(new Long(this.preferences.getCodeIndividuo()))) || funcionario == null) {
					this.context.addResultMessage("error", this.messages.get("notPossible"), this.messages.get("funcionarioIncoerente"));
					result = true;
				}
			} else if (codeDocente != null && groupdIDs.contains("docentes")) {
				// Teachers are checked against the Funcionarios data set with the same ownership
				// rule.
				Funcionarios funcionario = this.alratro.getCSP().getFuncionariosDataSet().get(new Long(codeDocente));
				if ((funcionario != null && !new Long(this.preferences.getCodeIndividuo()).equals(funcionario.getIndividuo().getIdIndividuo())) || funcionario == null) {
					this.context.addResultMessage("error", this.messages.get("notPossible"), this.messages.get("docenteIncoerente"));
					result = true;
				}
			} else if (codeCandidato != null && codeLectivo != null && groupdIDs.contains("candidatos")) {
				// Only the candidate code is parsed; the lectivo code stays a String in the key.
				CandidatosId id = new CandidatosId(codeLectivo, new Long(codeCandidato));
				Candidatos candidato = this.alratro.getCSS().getCandidatosDataSet().get(id);
				if ((candidato != null && !candidato.getIndividuo().getIdIndividuo().equals(new Long(this.preferences.getCodeIndividuo()))) || candidato == null) {
					this.context.addResultMessage("error", this.messages.get("notPossible"), this.messages.get("candidatoIncoerente"));
					result = true;
				}
			} else {
				// No branch matched, so a generic message with an empty detail is added.
				this.context.addResultMessage("error", this.messages.get("notPossible"), "");
				result = true;
			}
		} catch (Exception e) {
			// Any exception marks the request as an error without adding a message.
			result = true;
			if (!wasActive)
				this.alratro.getSession().getTransaction().rollback();
		}
		if (!wasActive)
			this.alratro.getSession().getTransaction().commit();
		return result;
	}
	
	/**
	 * Writes the chosen codes into the preference attributes and sets the profile to the matching
	 * group name. If no branch matches, the preferences are saved unchanged.
	 */
	private void performChange() throws IdentityManagerException, InternalFrameworkException, NetpaUserPreferencesException, ConfigurationException {
		Set<String> groupdIDs = context.getSession().getUser().getGroupIDs();
		boolean isLeccionamento = Boolean.TRUE.equals(leccionamento);
		if (codeCurso != null && codeAluno != null && ((isLeccionamento && groupdIDs.contains("alunosLeccionamento")) || (!isLeccionamento && groupdIDs.contains("alumni")))) {
			this.preferences.getAttributes().put("cd_aluno", codeAluno);
			this.preferences.getAttributes().put("cd_curso", codeCurso);
			// A null leccionamento counts as false and selects alumni.
			this.preferences.setProfile(isLeccionamento ? "alunosLeccionamento" : "alumni");
		} else if (codeFuncionario != null && groupdIDs.contains("funcionarios")) {
			this.preferences.getAttributes().put("cd_funcionario", codeFuncionario);
			this.preferences.setProfile("funcionarios");
		} else if (codeDocente != null && groupdIDs.contains("docentes")) {
			// The teacher code is stored under the same cd_funcionario key used for staff members.
			this.preferences.getAttributes().put("cd_funcionario", codeDocente);
			this.preferences.setProfile("docentes");
		} else if (codeCandidato != null && codeLectivo != null && groupdIDs.contains("candidatos")) {
			this.preferences.getAttributes().put("cd_candidato", codeCandidato);
			this.preferences.getAttributes().put("cd_lectivo", codeLectivo);
			this.preferences.setProfile("candidatos");
		}
		NetpaUserPreferences.saveUserPreferences(context, this.preferences);
	}
	
	private void performRedirection() {
		if (isApp) {
			// The app-mode flag is stored as the string "true"; the non-app branch clears it to
			// null.
			this.context.getSession().addAttribute(NetpaApplicationIDs.APP_MODE_SESSION_ID, Boolean.TRUE.toString());
			this.context.redirectTo(redirectStage);
			
			// Drops any previous cart before a new one may be built below.
			context.getSession().addAttribute("PagamentosOnlineShoppingCart", null);
			
			// A cart is built only when all of these hold: the target is stepconfirmarpagamento
			// (case-insensitive), items and payment type are not blank, and oneShot is true.
			if ("stepconfirmarpagamento".equalsIgnoreCase(redirectStage) && StringUtils.isNotBlank(shoppingCartItens) && StringUtils.isNotBlank(shoppingCartPaymentType) && TiposPagamentoOnline.valueOf(shoppingCartPaymentType) != null && shoppingCartOneShot) {
				try {
					ShoppingCart shoppingCart = ShoppingCart.getInstance(context, alratro, aluno, candidato, docente, funcionario, messages);
					
					// Example: "10,11" adds items "10" and "11".
					for (String itemID : shoppingCartItens.split(","))
						shoppingCart.addItem(itemID);
					
					shoppingCart.setTipoPagamento(TiposPagamentoOnline.valueOf(shoppingCartPaymentType));
					// The payment type is set before payment is initialised; the one-shot flag is
					// set afterwards.
					shoppingCart.inicializarPagamento(context, alratro);
					shoppingCart.setOneShot(shoppingCartOneShot);
				} catch (Exception e) {
					// A cart failure is only printed; the redirect has already been set, so the
					// request continues.
					e.printStackTrace();
				}
			}
		} else {
			this.context.getSession().addAttribute(NetpaApplicationIDs.APP_MODE_SESSION_ID, null);
			// The home stage is addressed by the simple class name of NetpaHome.
			this.context.redirectTo(NetpaHome.class.getSimpleName());
		}
	}
}
