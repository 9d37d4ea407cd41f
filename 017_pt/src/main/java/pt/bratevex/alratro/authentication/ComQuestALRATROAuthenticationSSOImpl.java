/*
 * After a user logs in, this asks the survey service whether the user has surveys to fill in for
 * each student enrolment and each staff id. It then places the user in temporary groups based on
 * the answer. doAfterLogin decides whether the user's profile takes part, loads the user's
 * preferences, and runs the student pass and then the teacher pass. Each pass queries
 * ComQuestSIGESAPI, picks a group, adds a notification through buildAlert and updates temporary
 * groups and exclusions through DIF1Integration. Notifications from both passes accumulate in one
 * session list stored under NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY.
 */
package pt.bratevex.alratro.authentication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.admin.utils.NetpaNotificationsWithButton;
import pt.bratevex.alratro.entities.admin.utils.PublicationTypes;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.alratro.entities.netpa.NetpaHome;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ComQuestALRATROAuthenticationSSOImpl implements IDIFInterceptorAuthentication {

	/**
	 * Appends one notification to the session list, but only when the configuration enables the
	 * pending-surveys notice. If a survey URL is configured, the description becomes a link
	 * opening in a new window ("_blank") and the same URL is used for the button. Otherwise url
	 * stays null, the button gets a null URL and the description is plain text.
	 */
	private void buildAlert(IDIFContext context, String group) throws ConfigurationException {
		
		NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();

		if (conf.getMostrarAvisoInqueritosPorPreencher()) {
		
			String description = conf.getDescricaoAviso();
			String url = null;
		
			if (StringUtils.isNotBlank(conf.getComQuestURL())){
				
				String homeStage = TagLibUtils.getStageLinkWithParameters("home", "authNetpa=true"); 
				
				url = conf.getComQuestURL();
				
				// Guarantees a single separator before the stage link. For example, a base of
				// "base" becomes "base/" before the home stage link is appended, while "base/" is
				// left unchanged.
				if(!url.endsWith("/")){
					url+="/";
				}
				
				url+=homeStage;
				
				try{
					// With SSO links enabled, the direct link is replaced by a link to this
					// application's ssorequester stage, carrying the survey URL as serverurl and
					// "home" as stageid. If building that link throws, url keeps the direct link
					// built above, because the assignment only happens once the whole expression
					// completes.
					if(NetpaComQuestIntegrationConfiguration.getInstance().getUseSSOLinks()) {
						HttpServletRequest request = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");
						
						// The context path is prefixed with "/" and then "//" is collapsed. This
						// makes both "/app" and "app" come out as "/app".
						url = HTTPControllerConfiguration.getInstance().getServerBaseURL() + ("/" + request.getContextPath()).replace("//", "/") + "/page?stage=ssorequester&serverurl=" + NetpaComQuestIntegrationConfiguration.getInstance().getComQuestURL() + "&stageid=home";
					}
				}catch(Exception e){}
			
				description = TagLibUtils.getLink(url, "comquestInqueritos", description, description, null, null, "_blank", false);
			}
				
			// Start and end dates are both set to this moment, and the publication type is
			// EVERY_LOGIN, so the notice is tied to each login rather than to a date range.
			Calendar now = Calendar.getInstance();
			
			NetpaNotificationsWithButton notification = new NetpaNotificationsWithButton();
			
			notification.setActive("S");
			notification.setTitle(conf.getTituloAviso());
			notification.setDescription(description);
			notification.setEndDate(now.getTime());
			notification.setInitDate(now.getTime());
			notification.setGroupId(group);
			notification.setPublicationType(PublicationTypes.EVERY_LOGIN);
			
			// Buttons
			notification.setButtonTitle(conf.getTituloBotao());
			notification.setUrl(url);
						
			// The list is absent before the first alert of the session, so it is created here. It
			// must be stored back afterwards, or a newly created list would be lost.
			List<NetpaNotifications> list = (List<NetpaNotifications>) context.getSession().getAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY);
			
			if(list == null) {
				list = new ArrayList<NetpaNotifications>();
			}
			
			list.add(notification);
			
			context.getSession().addAttribute(NetpaHome.NETPA_NOTIFICATIONS_LIST_KEY, list);
		}
		
	}

	/**
	 * Profile rule: "alunosLeccionamento" always qualifies. "alumni" qualifies only if the active
	 * profiles contain "aluno", and "docentes" only if they contain "docente". Example: groups
	 * {alumni, docentes} with profiles ["docente"] fails the first branch but passes the else-if,
	 * so the user qualifies. Both passes then run, and each pass checks group membership again on
	 * its own.
	 */
	@Override
	public void doAfterLogin(IDIFContext context) throws ConfigurationException {
		try {

			NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
			Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
			Boolean perfilAtivo = false;

			if (groupIDs.contains("alunosLeccionamento")
					|| (groupIDs.contains("alumni") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("aluno"))) {
				perfilAtivo = true;
			} else if (context.getSession().getUser().getGroupIDs().contains("docentes") && conf.getPerfisAtivos() != null && conf.getPerfisAtivos().contains("docente")) {
				perfilAtivo = true;
			}

			if (conf.getIntegracaoActiva() && context != null && context.getSession() != null && context.getSession().getUser() != null && perfilAtivo) {

				// The preferences supply the enrolment list used by processAluno and the staff-id
				// list used by processDocente.
				NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);

				// The student pass runs first, so its notification precedes the teacher's in the
				// session list.
				this.processAluno(context, prefs);
				this.processDocente(context, prefs);

			}
		
		}  catch (NumberFormatException e) {
			// The listed failures are printed and swallowed, so login completes even if the
			// preferences or the survey service fail. ConfigurationException is not caught and
			// propagates to the caller.
			e.printStackTrace();
		} catch (NetpaUserPreferencesException e) {
			e.printStackTrace();
		} catch (DefinitionClassNotAnnotated e) {
			e.printStackTrace();
		} catch (MissingContextException e) {
			e.printStackTrace();
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (RuleGroupException e) {
			e.printStackTrace();
		} catch (ComQuestException e) {
			e.printStackTrace();
		} catch (IdentityManagerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doAfterLogout(IDIFContext context) {}

	@Override
	public void doBeforeLogin(IDIFContext context) {}

	@Override
	public void doBeforeLogout(IDIFContext context) {}

	/**
	 * Runs only for users in "alunosLeccionamento" or "alumni". A pending mandatory survey takes
	 * precedence over a pending optional one. Example: enrolments A and B, where A has only an
	 * optional survey pending. The loop stops at A with mandatory=false and pending=true, so the
	 * user joins the group for surveys to fill in and B is never queried.
	 */
	private void processAluno(IDIFContext context, NetpaPreferences prefs)
			throws MissingContextException, DataSetException,
			ComQuestException, RuleGroupException, IdentityManagerException, ConfigurationException {
		Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
		if (groupIDs != null
				&& (groupIDs.contains("alunosLeccionamento") || groupIDs.contains("alumni"))) {
			NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
			boolean inqueritosObrigatoriosPorPreencher = false;
			boolean inqueritosPorPreencher = false;
			for (AlunosId id : prefs.getListaAlunos()) {
				// The first flag is taken from hasPendingMandatorySurveys, and the second is that flag OR
				// hasPendingSurveys. The loop stops at the first enrolment where either
				// flag is true, so later enrolments are never queried.
				inqueritosObrigatoriosPorPreencher = ComQuestSIGESAPI.hasPendingMandatorySurveys(conf.getCodigoContaComQuest(), id.getCodeCurso(), id.getCodeAluno());
				inqueritosPorPreencher = inqueritosObrigatoriosPorPreencher || ComQuestSIGESAPI.hasPendingSurveys(conf.getCodigoContaComQuest(), id.getCodeCurso(), id.getCodeAluno());

				if (inqueritosPorPreencher || inqueritosObrigatoriosPorPreencher) {
					break;
				}
			}
			// Nothing is pending, which also covers an empty enrolment list. The user joins the
			// "surveys filled" group, and each configured exclusion group, mandatory and optional,
			// is lifted.
			if (!inqueritosPorPreencher && !inqueritosObrigatoriosPorPreencher) {
				DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoAlunoInqueritosPreenchidos());

				if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher());
				}
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverAlunoInqueritosPorPreencher());
				}
			} else {
				String group;
				String groupToExcludeTemporarily = null;
				
				// Each case has its own target group and its own optional exclusion group, and the
				// exclusion is set only when its configured name is non-empty.
				if (inqueritosObrigatoriosPorPreencher) {
					group = conf.getGrupoAlunoInqueritosObrigatoriosPorPreencher();
					if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher())){
						groupToExcludeTemporarily = conf.getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher();
					}
				} else {
					group = conf.getGrupoAlunoInqueritosPorPreencher();
					if(StringUtils.isNotEmpty(conf.getGrupoRemoverAlunoInqueritosPorPreencher())){
						groupToExcludeTemporarily = conf.getGrupoRemoverAlunoInqueritosPorPreencher();
					}
				}
				
				// The alert is built before the empty-name check below, so a notification is added
				// with whatever group id was configured, even an empty one.
				this.buildAlert(context, group);
				
				if(StringUtils.isNotEmpty(group)){
					DIF1Integration.addUserTemporaryGroup(context, group);
				}
				
				if(StringUtils.isNotEmpty(groupToExcludeTemporarily)){
					DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
				}
			}
		}
	}

	/**
	 * Mirrors processAluno for users in "docentes", but is keyed by staff id using the
	 * two-argument survey queries. The loop stops at the first staff id with anything pending.
	 */
	private void processDocente(IDIFContext context, NetpaPreferences prefs)
			throws MissingContextException, DataSetException,
			ComQuestException, RuleGroupException, IdentityManagerException, ConfigurationException {
		if (context.getSession().getUser().getGroupIDs() != null
				&& context.getSession().getUser().getGroupIDs().contains("docentes")) {
			NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
			boolean inqueritosObrigatoriosPorPreencher = false;
			boolean inqueritosPorPreencher = false;
			for (Long id : prefs.getListaFuncionarios()) {
				inqueritosObrigatoriosPorPreencher = ComQuestSIGESAPI.hasPendingMandatorySurveys(conf.getCodigoContaComQuest(), id);
				inqueritosPorPreencher = inqueritosObrigatoriosPorPreencher || ComQuestSIGESAPI.hasPendingSurveys(conf.getCodigoContaComQuest(), id);

				if (inqueritosPorPreencher || inqueritosObrigatoriosPorPreencher) {
					break;
				}
			}
			// Nothing is pending, which includes an empty staff-id list. The user joins the
			// teachers' "surveys filled" group, and the configured teacher exclusion groups are
			// lifted.
			if (!inqueritosPorPreencher && !inqueritosObrigatoriosPorPreencher) {
				DIF1Integration.addUserTemporaryGroup(context, conf.getGrupoDocenteInqueritosPreenchidos());

				if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher());
				}
				
				if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosPorPreencher())){
					DIF1Integration.removeGroupExcludeTemporarily(context, conf.getGrupoRemoverDocenteInqueritosPorPreencher());
				}
				
			} else {
				String group;
				String groupToExcludeTemporarily = null;
				
				if (inqueritosObrigatoriosPorPreencher) {
					group = conf.getGrupoDocenteInqueritosObrigatoriosPorPreencher();
					if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher())){
						groupToExcludeTemporarily = conf.getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher();
					}
				} else {
					group = conf.getGrupoDocenteInqueritosPorPreencher();
					if(StringUtils.isNotEmpty(conf.getGrupoRemoverDocenteInqueritosPorPreencher())){
						groupToExcludeTemporarily = conf.getGrupoRemoverDocenteInqueritosPorPreencher();
					}
				}
				
				this.buildAlert(context, group);
				DIF1Integration.addUserTemporaryGroup(context, group);
				
				if(StringUtils.isNotEmpty(groupToExcludeTemporarily)){
					DIF1Integration.addGroupExcludeTemporarilyUser(context, groupToExcludeTemporarily);
				}
			}
		}
	}
	
	/**
	 * Returns true whatever user and password are given; this interceptor performs no credential
	 * check.
	 */
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException {
		return true;
	}

}
