/*
 * Runs the same login-time survey check as the ComQuest interceptor, but against the inqueritosis
 * application, and only when that application is registered. For each enrolment or staff id, a
 * ValidateSurveyResponse is created and validated. It reports the pending flags and builds the
 * session notification, while this class chooses the groups and applies them through
 * DIF1Integration. Students are processed before teachers.
 */
package pt.bratevex.alratro.authentication;

import java.util.Set;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.authentication.inqueritos.ValidateSurveyResponse;
import pt.bratevex.alratro.entities.config.NetpaInqueritosISConfiguration;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class InqueritosISAuthenticationSSOImpl implements IDIFInterceptorAuthentication {

	/**
	 * The registration manager is looked up in the IoC registry once per instance, when the
	 * instance is created.
	 */
	IRegistrationManager registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class); 

	@Override
	public void doAfterLogin(IDIFContext context) throws ConfigurationException {
		
		// If "inqueritosis" is not registered, login proceeds without any survey check or group
		// change.
		if(registrationManager.isApplicationRegistered("inqueritosis")) {
		
			try {
			
				NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();
				Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
				Boolean perfilAtivo = false;
	
				if (groupIDs.contains("alunosLeccionamento")
						|| (groupIDs.contains("alumni") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("aluno"))) {
					perfilAtivo = true;
				} else if (context.getSession().getUser().getGroupIDs().contains("docentes") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("docente")) {
					perfilAtivo = true;
				}
				
				if (conf.getIntegracaoActiva() && perfilAtivo) {
	
					NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);
	
					this.processAlunos(context, prefs);
					this.processDocentes(context, prefs);
	
				}
			
			}  catch (NumberFormatException e) {
				// Only these three exceptions are printed and swallowed. ConfigurationException
				// and other unchecked exceptions propagate out of doAfterLogin.
				e.printStackTrace();
			} catch (NetpaUserPreferencesException e) {
				e.printStackTrace();
			} catch (IdentityManagerException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void doAfterLogout(IDIFContext context) {}

	@Override
	public void doBeforeLogin(IDIFContext context) {}

	@Override
	public void doBeforeLogout(IDIFContext context) {}

	/**
	 * Applies to users in "alunosLeccionamento" or "alumni". The first enrolment with an answer
	 * and something pending decides the groups, and the loop stops there.
	 */
	private void processAlunos(IDIFContext context, NetpaPreferences prefs) throws NetpaUserPreferencesException, IdentityManagerException, ConfigurationException {
		Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
		if (groupIDs.contains("alunosLeccionamento") || groupIDs.contains("alumni")) {
			
			NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();
			
			// The flag starts true only when there are enrolments. With an empty list it stays
			// false, so the user gets neither the "filled" group nor any pending group.
			boolean inqueritosPreenchidos = !prefs.getListaAlunos().isEmpty();

			for (AlunosId id : prefs.getListaAlunos()) {
				ValidateSurveyResponse validateResponse = new ValidateSurveyResponse(id.getCodeCurso(), id.getCodeAluno());

				// validate must run before hasAnswer or any pending flag is read on the response.
				validateResponse.validate();

				// An enrolment without an answer is skipped and does not clear the flag. Example:
				// two enrolments, both with hasAnswer false, leave inqueritosPreenchidos true, so
				// the user joins the "filled" group.
				if (validateResponse.hasAnswer() &&
					(validateResponse.isInqueritosPorPreencher() || validateResponse.isInqueritosObrigatoriosPorPreencher()) ) {
					
					String temporaryGroup;
					String groupToExcludeTemporarily = null;
					
					// A mandatory pending survey takes precedence. The optional group is used only
					// when the mandatory flag is false.
					if (validateResponse.isInqueritosObrigatoriosPorPreencher()) {
						temporaryGroup = conf.getGrupoAlunosInqueritosObrigatoriosPorPreencher();
						if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher())){
							groupToExcludeTemporarily = conf.getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher();
						}
					} else {
						temporaryGroup = conf.getGrupoAlunosInqueritosPorPreencher();
						if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunosInqueritosPorPreencher())){
							groupToExcludeTemporarily = conf.getGrupoRemoverAlunosInqueritosPorPreencher();
						}
					}
					
					validateResponse.buildAlert(context, temporaryGroup);
					DIF1Integration.addUserTemporaryGroup(context, temporaryGroup);
					
					if(StringUtils.isNotEmpty(groupToExcludeTemporarily)){
						DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
					}
					
					// Clearing the flag prevents the "filled" handling below, and the break means
					// later enrolments are never validated.
					inqueritosPreenchidos = false;
					break;
				} 
			}
			
			// Reached only with a non-empty list in which no enrolment with an answer had anything
			// pending. The user joins the "filled" group, and the configured exclusion groups are
			// lifted.
			if(inqueritosPreenchidos) {
			
				DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoAlunosInqueritosPreenchidos());
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher());
				}
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunosInqueritosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunosInqueritosPorPreencher());
				}
			}
		}
	}

	/**
	 * Mirrors processAlunos for users in "docentes". It is keyed by staff id and uses the
	 * single-argument ValidateSurveyResponse constructor.
	 */
	private void processDocentes(IDIFContext context, NetpaPreferences prefs) throws NetpaUserPreferencesException, IdentityManagerException, ConfigurationException {
		if (context.getSession().getUser().getGroupIDs().contains("docentes")) {
			NetpaInqueritosISConfiguration conf = NetpaInqueritosISConfiguration.getInstance();

			// As with students, an empty staff-id list leaves the flag false, so no group is added
			// or lifted.
			boolean inqueritosPreenchidos = !prefs.getListaFuncionarios().isEmpty();

			for (Long id : prefs.getListaFuncionarios()) {

				ValidateSurveyResponse validateResponse = new ValidateSurveyResponse(id);

				validateResponse.validate();

				if (validateResponse.hasAnswer() &&
					(validateResponse.isInqueritosPorPreencher() || validateResponse.isInqueritosObrigatoriosPorPreencher()) ) {

					String group;
					String groupToExcludeTemporarily = null;
					
					if (validateResponse.isInqueritosObrigatoriosPorPreencher()) {
						group = conf.getGrupoDocentesInqueritosObrigatoriosPorPreencher();
						if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher())){
							groupToExcludeTemporarily = conf.getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher();
						}
					} else {
						group = conf.getGrupoDocentesInqueritosPorPreencher();
						if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocentesInqueritosPorPreencher())){
							groupToExcludeTemporarily = conf.getGrupoRemoverDocentesInqueritosPorPreencher();
						}
					}
					
					validateResponse.buildAlert(context, group);
					DIF1Integration.addUserTemporaryGroup(context, group);
					
					if(StringUtils.isNotEmpty(groupToExcludeTemporarily)){
						DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
					}
					
					inqueritosPreenchidos = false;
					break;
				}
			}
			
			if(inqueritosPreenchidos) {
				
				DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoAlunosInqueritosPreenchidos());
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher());
				}
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocentesInqueritosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocentesInqueritosPorPreencher());
				}
			}
		}
	}
	
	/**
	 * Returns true for any user and password; no credential check is done here.
	 */
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException {
		return true;
	}

}
