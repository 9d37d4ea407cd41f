/*
 * Builds the small profile panel for the logged user. execute resolves the selected profile
 * through the inherited analizeSelectedPerfil; if the user preferences cannot be read, it logs the
 * session out and shows the lost-session view. The page's getters report whether password change
 * and the RGPD consent service are available. The AJAX handler for listaPerfis renders an HTML
 * list of the other student, teacher, employee and candidate profiles of the same individual. Each
 * profile becomes a link to the AlterarPerfil stage when the user's groups allow it, or a greyed
 * entry with a footnote marker otherwise.
 */
package pt.bratevex.alratro.entities.netpa.perfil;

import com.google.inject.Inject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;

import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.features.DIFFeatures;
import pt.bratevex.dif.features.Feature;
import pt.bratevex.dif.features.IDIFFeatureBaseAuthentication;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Perfil do Utilizador", service="netpahomeservice")
@View(target="netpa/perfil/perfilMiniDisplay.jsp")
public class PerfilMiniDisplay extends AbstractPerfilUtilizador {

	@InjectMessages
	protected Map<String,String> messages;
	/**
	 * Alternate view returned by execute only when the user preferences cannot be read.
	 */
	@View(target="netpa/perfil/lostSession.jsp")
	protected ViewObject			noSessionView;
	@Inject
	IAuthenticationManager			authManager;
	@Inject
	IRegistrationManager			registrationManager;
	@Inject
	IIdentityManager				theIdentityManager;

	@Execute
	protected ViewObject execute() throws IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		
		try {
			// Only NetpaUserPreferencesException is caught here; the other declared exceptions
			// propagate to the framework.
			analizeSelectedPerfil();
		}catch(NetpaUserPreferencesException e) {
			// The logout is skipped for a session that is not logged, so only an authenticated
			// session is closed before the lost-session page is shown.
			if (context.getSession().isLogged())
				authManager.logOut(context.getSession().getSessionID());
			
			return noSessionView;
		}

		// A null result names no alternate view object; only the failure path above returns
		// noSessionView.
		return null;
	}
	
	/**
	 * Verifica se a opção de alterar password foi adicionada ao menu do HttpController
	 * @return true se a alteração de password estiver disponível
	 * @throws IdentityManagerException
	 */
	public Boolean getChangePasswordActive() throws IdentityManagerException {

		// Looks up the stage registered under the change-password ID from the HttpController
		// configuration; an unregistered ID gives null.
		IStage theStage = (IStage) DEMRegistryImpl.getStages().get(AbstractDIFTag.getHttpControllerConfig().getChangePasswordID());
		
		IDIFFeatureBaseAuthentication difFeatureAuthentication = (IDIFFeatureBaseAuthentication) DIFFeatures.getActiveImplementation(Feature.BASE_AUTHENTICATION);
		// Defaults to true, so when no BASE_AUTHENTICATION implementation is active, availability
		// depends only on the stage and the identity manager.
		Boolean allowChangePassword = true;

		if (difFeatureAuthentication != null){
			allowChangePassword = difFeatureAuthentication.isChangePasswordAvailable();
		}
		
		// All four conditions must hold: the stage exists, its ID is non-empty, the identity store
		// is writable, and the authentication feature allows the change.
		return theStage != null && !"".equals(theStage.getID()) && !theIdentityManager.isReadOnly() && allowChangePassword;
	}

	/**
	 * Verifica se o serviço de Consentimentos RGPD está registado
	 */
	public boolean getIsRGPDConsentsRegistered() {
		return registrationManager.isServiceRegistered("rgpdpublicservice");		
	}
	
	@OnAJAX("listaPerfis")
	public String getPerfisActivosList() {
		
		final String DISPLAY_ALIASES = "{alias}";
		
		boolean hasIndisponiveis = false;
		// Both templates use the literal words url and text as placeholders, filled with
		// String.replaceAll further down.
		String linkTemplate = "<li><a href=\"url\">text</a></li>\n";
		
		String disabledLinkTemplate = "<li class=\"disablelink\">text<sup>(1)</sup></li>\n";
		
		Session alratroSession = alratro.getSession();
		// Remembers whether a caller already opened a transaction, so this method begins, commits
		// or rolls back only a transaction it started itself.
		Boolean wasActive = alratroSession.getTransaction().isActive();
		
		StringBuffer buffer = new StringBuffer();
		
		if(!wasActive){
			alratroSession.beginTransaction();
		}

		try {

			// The user's groups decide, per profile kind, whether an entry is a working link or a
			// disabled one.
			Set<String> groupdIDs = context.getSession().getUser().getGroupIDs();

			//Get preferences to current user
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);

			String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();
			
			Query<Alunos> alunosQuery = alratro.getCSE().getAlunosDataSet().query(); 
			// Selects every student record of the individual in the current preferences, across
			// all courses.
			alunosQuery.equals(Alunos.FK().individuo().IDINDIVIDUO(),NetpaUserPreferences.getUserPreferences(context).getCodeIndividuo());

			//Filtrar alunos relativos a instituições
			if (StringUtils.isNotEmpty(NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa())) {
				
				alunosQuery.addJoin(Alunos.FK().cursos(), JoinType.NORMAL);

				alunosQuery.addFilter(new Filter(FilterType.SQL, "  "));
				// The configured institution list is inserted verbatim inside IN ( ... ), so a
				// value such as 1,2 yields CD_INSTITUIC IN ( 1,2). The {alias} token is paired
				// with the cursos relation. Courses with no institution still pass the filter.
				alunosQuery.addFilter(new Filter(FilterType.SQL, "("+DISPLAY_ALIASES+".CD_INSTITUIC IS NULL OR "+DISPLAY_ALIASES+".CD_INSTITUIC IN ( " + NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa() + ")) ",Alunos.FK().cursos()));
				
			}
			
			List<Alunos> alunos = alunosQuery.asList();
			for (Alunos aluno : alunos) {

				// Skip the student profile currently selected
				if (preferences.isAluno()) {

					// Both sides are compared as Long because Long.equals is false for any other
					// type; the entry is skipped only when both the student code and the course
					// code match the active profile.
					if (aluno.getId().getCodeAluno()
							.equals(new Long(
									NetpaUserPreferences.getUserPreferences(
											context).getCodeAluno()))
							&& aluno.getId().getCodeCurso()
									.equals(new Long(
											NetpaUserPreferences
													.getUserPreferences(
															context)
													.getCodeCurso()))) {
						continue;
					}
					
				}

				Boolean isLeccionamento = isAlunoLeccionamento(aluno.getTableSitaluByCdSituaFin().getCodeSitAlu());
				
				String infoAluno = messages.get("alunoPerfil");
				
				if("I".equals(conf) || "A".equals(conf)){
					infoAluno += " | " + messages.get("individuo") + aluno.getIndividuo().getIdIndividuo();
				}
				
				if("C".equals(conf) || "A".equals(conf)){
					infoAluno += " | " + "N&ordm; "+ aluno.getId().getCodeAluno();
				}
				
				// && binds tighter than ||. A student still attending needs the
				// alunosLeccionamento group, and a finished one needs alumni. For example, a
				// finished student whose user lacks alumni gets a disabled entry.
				if (isLeccionamento && groupdIDs.contains("alunosLeccionamento") || !isLeccionamento && groupdIDs.contains("alumni")) {
					String temp = linkTemplate
							.replaceAll(
									"url",
									TagLibUtils.getStageLinkWithParameters(
											"AlterarPerfil",
											"codeCurso="
													+ aluno.getId().getCodeCurso()
													+ "&"
													+ "codeAluno="
													+ aluno.getId().getCodeAluno() + "&"
													+ "leccionamento=" + isLeccionamento));

					// Prefers the abbreviated course name; when that is null, it falls back to the
					// first 40 characters of the full name.
					temp = temp
							.replaceAll("text",infoAluno+" | "+messages.get("curso")+" ["+aluno.getCursos().getCodeCurso()+ "] " + (aluno.getCursos().getNameCurAbr() == null ? StringUtils.left(aluno.getCursos().getNameCurso(), 40) : aluno.getCursos().getNameCurAbr()));

					buffer.append(temp);
					
				} else {
					
					// Any disabled entry sets this flag, which later adds the footnote explaining
					// the (1) marker.
					hasIndisponiveis = true;
					
					buffer.append(disabledLinkTemplate
							.replaceAll("text",infoAluno+" | "+messages.get("curso")+" ["+aluno.getCursos().getCodeCurso()+ "] " + aluno.getCursos().getNameCurAbr()));
				
				}
				
			}
			
			// Employee records of the same individual; each record is checked separately as a
			// teacher and as an employee.
			List<Funcionarios> funcionarios = alratro.getCSP().getFuncionariosDataSet().query()
					.equals(Funcionarios.FK().individuo().IDINDIVIDUO(),NetpaUserPreferences.getUserPreferences(context).getCodeIndividuo()).asList();

			//Looking for Docentes and Funcionarios User
			StringBuffer funcionariosBuffer = new StringBuffer();
			StringBuffer docentesBuffer = new StringBuffer();

			for (Funcionarios funcionario : funcionarios) {

				//Looking for Docente User
				if("S".equals(funcionario.getDocente()+"") && !(preferences.isDocente() && funcionario.getCodeFuncionario().toString().equals(preferences.getCodeFuncionario()))) {
										
					if (groupdIDs.contains("docentes")) {
						String temp = linkTemplate
								.replaceAll(
										"url",
										TagLibUtils.getStageLinkWithParameters(
												"AlterarPerfil",
												"codeDocente="	+ funcionario.getCodeFuncionario()));
	
						temp = temp
								.replaceAll(
										"text",
										messages.get("docente")+" | N&ordm; "+funcionario.getCodeFuncionario()); 
	
						buffer.append(temp);
						
					} else {
						
						hasIndisponiveis = true;
						
						buffer.append(disabledLinkTemplate.replaceAll("text",
								messages.get("docente")+" | N&ordm; "+funcionario.getCodeFuncionario()));
						
					}
				}

				//Looking for Funcionario User
				if (!(preferences.isFuncionario() && 
						funcionario.getCodeFuncionario().toString().equals(preferences.getCodeFuncionario()))) {
					
					if (groupdIDs.contains("funcionarios")) {
	
						String temp = linkTemplate
								.replaceAll(
										"url",
										TagLibUtils.getStageLinkWithParameters(
												"AlterarPerfil",
												"codeFuncionario="
														+ funcionario.getCodeFuncionario()));
	
						temp = temp
								.replaceAll(
										"text",
										messages.get("Funcionario")+" | N&ordm; "+funcionario.getCodeFuncionario());
	
						buffer.append(temp);
	
					} else {
						
						hasIndisponiveis = true;
						
						buffer.append(disabledLinkTemplate.replaceAll("text",
								messages.get("Funcionario")+" | N&ordm; "+funcionario.getCodeFuncionario()));
					}
				}
			}

			//Append the docentes and funcionarios buffers
			buffer.append(funcionariosBuffer);
			buffer.append(docentesBuffer);

			List<Candidatos> candidatos = alratro.getCSS().getCandidatosDataSet().query()
					.equals(Candidatos.FK().individuo().IDINDIVIDUO(),NetpaUserPreferences.getUserPreferences(context).getCodeIndividuo()).asList();

			//Looking for Candidatos User
			for (Candidatos candidato : candidatos) {

				if (preferences.isCandidato()) {

					// The current candidate profile is skipped only when both the candidate code and
					// the lectivo year match.
					if (candidato.getId().getCodeCandidato().equals(
							new Long(NetpaUserPreferences.getUserPreferences(context).getCodeCandidato()))
							&& candidato.getId().getCodeLectivo().equals(NetpaUserPreferences.getUserPreferences(context).getCodeLectivo())) {

						continue;
					}
				}

				if (groupdIDs.contains("candidatos")) {

					// The link carries both the candidate code and the academic year, matching the
					// pair used to skip the current candidate profile.
					String temp = linkTemplate.replaceAll("url",
							TagLibUtils.getStageLinkWithParameters("AlterarPerfil",
									"codeCandidato=" + candidato.getId().getCodeCandidato()
									+ '&' + "codeLectivo=" + candidato.getId().getCodeLectivo()));

					// The academic year is shown through its description from a stored procedure
					// rather than as the raw code.
					temp = temp.replaceAll("text","Candidato"+" | N&ordm; "+candidato.getId().getCodeCandidato() + " | Ano Lectivo " + ALRATROStoredProcedures.getAnoLectivoDescription(candidato.getId().getCodeLectivo()));

					buffer.append(temp);

				} else {
					
					hasIndisponiveis = true;
					
					buffer.append(disabledLinkTemplate.replaceAll("text","Candidato"+" | N&ordm; "+candidato.getId().getCodeCandidato() + " | Ano Lectivo " + ALRATROStoredProcedures.getAnoLectivoDescription(candidato.getId().getCodeLectivo())));
				}
			}

			// The commit runs only when the transaction was opened here.
			if(!wasActive){
				alratroSession.getTransaction().commit();
			}

		}catch (Exception e) {

			// Only a transaction begun in this method is rolled back; a caller's transaction is
			// left to the caller.
			if(!wasActive){
				alratroSession.getTransaction().rollback();
			}

			// The exception is not rethrown, so the caller still receives the entries appended
			// before the failure, plus the footnote if the flag was set.
			e.printStackTrace();
		}

		if(hasIndisponiveis) {
			buffer.append("\n<div class=\"footnote\"><ul><li><sup>(1)</sup>"+messages.get("accountNotCorrect")+"</li></ul></div>");
		}
		
		return buffer.toString();
	}
	
	/**
	 * Maps the final-situation code to whether the student is still attending. Codes 3 to 7 and 11
	 * to 16 give false, and any other code gives true; for example, 5 gives false and 8 gives
	 * true. A null code fails when unboxed.
	 */
	private Boolean isAlunoLeccionamento(Long cdSituacaoFinal) {

		if((cdSituacaoFinal >= 3 && cdSituacaoFinal <= 7) || (cdSituacaoFinal >= 11 && cdSituacaoFinal <= 16))
			return false;
		else 
			return true;
		
	}
	
}
