/*
 * Sets up the ALRATRO back office when the framework calls initialize at the @Init stage. It sets
 * a static flag, adds a stylesheet, changes language and UI options and tries to save them, and
 * limits listings and the Jasper report explorer to chosen groups. It then calls the registration
 * utility once for each application id and copies default ACLs from each "_users" group to its
 * "_readonly" group. Last, it starts the mail pool and the workflow manager. Steps run in order,
 * so each ACL copy sees the group's entries as the earlier revokes and registrations left them.
 */
package pt.bratevex.alratro.entities.sigesbo;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.ACLEntry;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.exception.manager.RegistrationManagerException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.entities.system.admin.jasperreports.JasperReportExplorerService;
import pt.bratevex.dif.presentation.entities.system.admin.listings.ListingStage;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.mailnet.api.MailNetAPI;
import pt.bratevex.mailnet.entities.mail.BulkMailPersistentPool;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.alratro.ALRATROAppRegistrationUtils;
import pt.bratevex.alratro.entities.config.NetpaMailNetConfiguration;
import pt.bratevex.alratro.entities.sigesbo.lists.SIGESBOListsService;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.utils.common.Chronometer;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * Registers the ALRATRO back office application; the groups declared here are created with it, and
 * smd_users and smd_users_readonly hang from alratro_users and alratro_users_readonly.
 */
@ApplicationDefinition(id = "sigesbo", name = "ALRATRO Back Office", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/AlraTro BO", description = "ALRATRO Back Office")
@Groups({
	@Group(groupName = "alratro_listings_users", fullName = "ALRATRO BO Listagens Users"),
	@Group(groupName = "alratro_users", fullName = "ALRATRO BO Users"),
	@Group(groupName = "alratro_users_readonly", fullName = "ALRATRO BO Users Readonly"),

	@Group(groupName = "smd_users", fullName = "SMD BO Users", groupParent = "alratro_users"),
	@Group(groupName = "smd_users_readonly", fullName = "SMD BO Users readonly", groupParent = "alratro_users_readonly")
})
public class SIGESBOApplication {

	// Gives the readonly group every default ACL its normal group has, with the final argument
	// true, then moves the readonly group under alratro_users_readonly if needed. If the normal
	// group has no entries, nothing is granted, but the parent check still runs. A failed grant
	// stops startup with a RuntimeException.
	private void copyDefaultACLsToReadonly(String normalGroupID, String readonlyGroupID) {
		
		// Times the copy and the parent move; the elapsed time is used only in the debug message
		// at the end.
		Chronometer crono = new Chronometer();
		// Both managers are looked up from the IoC registry on each call rather than kept in
		// fields.
		IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.get(IAuthorizationManager.class);
		IIdentityManager identityManager = (IIdentityManager) DIFIoCRegistry.get(IIdentityManager.class);
		
		// Only entries marked default are copied. For example, if css_users holds two default
		// stage entries and one non-default service entry, css_users_readonly gets two grants.
		for (ACLEntry aclEntry : authorizationManager.findACLEntriesByGroup(normalGroupID) ) {
			if (aclEntry.isDefault()) {
				try {
					authorizationManager.grantDefaultAccessToGroup(readonlyGroupID, aclEntry.getEntityType(), aclEntry.getEntityID(), true);
				}
				catch (AuthorizationManagerException e) {
					throw new RuntimeException("Não foi possível atribuir acessos default readonly para o grupo: " + readonlyGroupID, e);
				}
			}
		}

		// move the readonly group under alratro_users_readonly if it still hangs from alratro_users
		try {
			// Reading or updating the group can throw a ConfigurationException as well as an
			// IdentityManagerException; both are wrapped and stop startup.
			IDIFGroup readonlyGroup = identityManager.getGroup(readonlyGroupID);
			// A readonly group created under alratro_users would inherit the write access of that
			// parent. Groups with any other parent, and groups that are absent, are left as they
			// are.
			if (readonlyGroup != null && "alratro_users".equals(readonlyGroup.getParentGroupID())) {
				readonlyGroup.setParentGroupID("alratro_users_readonly");
				identityManager.updateGroup(readonlyGroup);
			}
		} catch (IdentityManagerException | ConfigurationException e) {
			// Unlike the grant failure above, this one is wrapped with no message of its own.
			throw new RuntimeException(e);
		}
		
		// Logged at debug level, once per call, after both the grants and the parent check.
		DIFLogger.getLogger().debug("Granted all default readonly access for " + readonlyGroupID + " in " + crono.getTimePassedAsFormattedString());
	}

	// Every checked exception declared here comes out of initialize itself; the RuntimeExceptions
	// raised below also end it.
	@Init
	public void initialize() throws ConfigurationException, DataSetException, RuleGroupException, RegistrationManagerException, MissingContextException, WorkflowException {
		// Static flag on the shared stage base class, set before any other step of startup.
		AbstractALRATROStage.alratroBORunning = true;

		// The LESS stylesheet is added as application-specific CSS on the web UI style provider
		// shared by the tags.
		CSSDocumentContribution contribution = new CSSDocumentContribution();
		contribution.setCSSFileName("css/css_diftemplate_theme_sigesbo.less");
		AbstractDIFTag.getWebUIStyleProvider().addApplicationSpecificCSS(contribution);

		// The UI mode switch is hidden and the language switch is shown; the ALRATRO configuration
		// is then told to allow language change, so both settings agree.
		HTTPControllerConfiguration.getInstance().setShowChangeUIMode(false);
		HTTPControllerConfiguration.getInstance().setShowChangeLanguage(true);
		ALRATROConfigurations.getInstance().setPermiteAlterarLinguagem(true);

		// The setters above have already changed the in-memory singletons, so if saving them
		// fails, this run keeps the new values and only a warning is logged.
		try {
			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			config.writeConfiguration(HTTPControllerConfiguration.getInstance());
			config.writeConfiguration(ALRATROConfigurations.getInstance());
		} catch (Exception e) {
			// Startup continues after this warning; the stack trace goes to standard error.
			DIFLogger.getLogger().warn("[SIGESbo] Could not save customized preferences");
			e.printStackTrace();
		}
		
		// Listings and the Jasper report explorer are open only to alratro_listings_users and
		// Administrators. Grants come before public access is revoked. Unlike the failure above, a
		// failure here stops startup.
		try {
			IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
			// Entity ids are the lower-cased simple class names, so ListingStage becomes
			// "listingstage". The final argument is false here, unlike the readonly copies below.
			authorizationManager.grantDefaultAccessToGroup("alratro_listings_users", Entity.STAGE, ListingStage.class.getSimpleName().toLowerCase(), false);
			authorizationManager.grantDefaultAccessToGroup("Administrators", Entity.STAGE, ListingStage.class.getSimpleName().toLowerCase(), false);
			// Public access is revoked only after both groups have their grants.
			authorizationManager.revokeAccessFromPublic(Entity.STAGE, ListingStage.class.getSimpleName().toLowerCase());
			
			authorizationManager.grantDefaultAccessToGroup("alratro_listings_users", Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase(), false);
			authorizationManager.grantDefaultAccessToGroup("Administrators", Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase(), false);
			// The same grant, grant, revoke order is used for the report explorer service.
			authorizationManager.revokeAccessFromPublic(Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase());
			
			authorizationManager.revokeAccessFromPublic(Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase());
			
			//remover o acesso dos grupos alratro_users e alratro_users_readonly às listagens
			authorizationManager.revokeAccessFromGroup("alratro_users", Entity.STAGE, ListingStage.class.getSimpleName().toLowerCase());
			// Both alratro_users and its readonly group lose the listing stage, the report
			// explorer and the lists service. Nothing in this method grants the lists service to
			// any group.
			authorizationManager.revokeAccessFromGroup("alratro_users_readonly", Entity.STAGE, ListingStage.class.getSimpleName().toLowerCase());
			authorizationManager.revokeAccessFromGroup("alratro_users", Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase());
			authorizationManager.revokeAccessFromGroup("alratro_users_readonly", Entity.SERVICE, JasperReportExplorerService.class.getSimpleName().toLowerCase());
			// These revokes run before the alratro_users copy below, so removed access is not
			// copied to alratro_users_readonly.
			authorizationManager.revokeAccessFromGroup("alratro_users", Entity.SERVICE, SIGESBOListsService.class.getSimpleName().toLowerCase());
			authorizationManager.revokeAccessFromGroup("alratro_users_readonly", Entity.SERVICE, SIGESBOListsService.class.getSimpleName().toLowerCase());
		} catch (AuthorizationManagerException e) {
			DIFLogger.getLogger().warn("[SIGESbo] Could not grant default access to jasperReport and ListingsManager");
			throw new RuntimeException(e);
		}

		// Each call passes a label and an application id. One label can have several ids: "CSD" is
		// called with both "csdnet" and "csd".
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSS", "css");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSE", "cse");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSD", "csdnet");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSD", "csd");
		// The "SMD" label is used with the id "smdnet".
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("SMD", "smdnet");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSP", "csp");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CXA", "cxa");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSH", "csh");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("LTD", "ltd");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("LND", "lnd");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("SIA", "sianet");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("RAIDES", "raides");
		
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("Alertas", "alertas");
		
		// All registration calls finish before any ACL copy.
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("Mailnet", "mailnet");
		
		//Copy the default ACLs of every alratro application group to its readonly group
		copyDefaultACLsToReadonly("alratro_users", "alratro_users_readonly");
		
		// Each pair follows the pattern X_users to X_users_readonly. A readonly group is moved
		// only if it currently hangs from alratro_users.
		copyDefaultACLsToReadonly("css_users", "css_users_readonly");
		copyDefaultACLsToReadonly("cse_users", "cse_users_readonly");
		copyDefaultACLsToReadonly("cxa_users", "cxa_users_readonly");
		copyDefaultACLsToReadonly("csd_users", "csd_users_readonly");
		// smd_users_readonly is declared on this class with alratro_users_readonly as its parent.
		copyDefaultACLsToReadonly("smd_users", "smd_users_readonly");
		copyDefaultACLsToReadonly("csp_users", "csp_users_readonly");
		copyDefaultACLsToReadonly("sia_users", "sia_users_readonly");
		copyDefaultACLsToReadonly("lnd_users", "lnd_users_readonly");
		copyDefaultACLsToReadonly("previna_users", "previna_users_readonly");
		copyDefaultACLsToReadonly("raides_users", "raides_users_readonly");
		copyDefaultACLsToReadonly("alertas_users", "alertas_users_readonly");
		copyDefaultACLsToReadonly("mailnet_users", "mailnet_users_readonly");
		// Any grant failure in these copies throws and stops the remaining steps, including the
		// mail and workflow setup below.
		copyDefaultACLsToReadonly("msd_users", "msd_users_readonly");
		
		// The a3es pair is copied last.
		copyDefaultACLsToReadonly("a3es_users", "a3es_users_readonly");

		//inicializar o mailnet para ficar sempre a processar
		NetpaMailNetConfiguration netpaConf = NetpaMailNetConfiguration.getInstance();
		// The restricted account id is set from configuration even when no account is found for it
		// below.
		MailNetAPI.setRestrictedAccountID(netpaConf.getMailNetAccountId());
		// A null result means no account matches the configured id.
		Account account =  Account.getInstance(netpaConf.getMailNetAccountId());
		
		if(account != null){
			// Called only for its effect; the returned pool is not kept.
			BulkMailPersistentPool.getPool(account);  
		} else {
			// Without an account, startup goes on with no bulk mail pool, and only an info message
			// is logged.
			DIFLogger.getLogger().info("Mailnet account not configured");
		}
		
		// iniciar o singleton do workflowManager
		WorkflowManager.getInstance();
	}
}
