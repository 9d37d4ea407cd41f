/*
 * Starts the netPA application through `init`, which the `@Init` annotation marks. The steps run
 * in a fixed order: open and commit a database session, add missing LDAP group mappings, detect
 * replica mode from the database, register managed identity attributes, schedule background jobs,
 * set up the MailNet account and grant access to it, fill in default site keywords, auto-register
 * companion apps, and subscribe a document subscriber when the GESDOCIS configuration is active.
 * Last, in developer mode, a background thread reports services whose ACLs grant both `docentes`
 * and `funcionariosAdministrativos`. The static manager fields are resolved from the IoC registry
 * when the class loads, and `init` later resolves `identityManager` again. `groupsValidation` is
 * separate from `init` and is guarded by a static flag shared by all instances.
 */
package pt.bratevex.alratro.entities.netpa;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.ACLEntry;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IEntity;
import pt.bratevex.dif.dem.interfaces.IProvider;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IUsageIssuesManager;
import pt.bratevex.dif.dem.managers.impl.UsageIssuesManagerImpl;
import pt.bratevex.dif.dem.objects.issues.IssueType;
import pt.bratevex.dif.dem.objects.issues.UsageIssue;
import pt.bratevex.dif.documents.model.impl.DocumentsServiceImpl;
import pt.bratevex.dif.ecommerce.jobs.AutoRevoverPayment;
import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.exceptions.EventSubscriptionExistsException;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.exception.manager.RegistrationManagerException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.gesdoc.GESDOCISConfigurations;
import pt.bratevex.gesdoc.events.subscriber.ipbric.IPBRICKPortalDocumentSubscriber;
import pt.bratevex.mailnet.api.MailNetAPI;
import pt.bratevex.mailnet.entities.backoffice.SendMessageConfigurationService;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.alratro.ALRATROAppRegistrationUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.config.NetpaMailNetConfiguration;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.entities.cxais.jobs.ESPAPGERFIPIFCRProcessJob;
import pt.bratevex.alratro.entities.cxais.jobs.PelrevanGerfipCreateClientsJob;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesConfiguration;
import pt.bratevex.alratro.jobs.AlteracaoMetodosAutomatismo;
import pt.bratevex.alratro.jobs.ALRATROMailPoolCollector;
import pt.bratevex.alratro.jobs.config.JobsConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.rules.cse.config.MetodoAvaliacaoConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.PagamentosOnlineConfiguration;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.alratro.sigesevents.publisher.AlratroEventsCategory;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ldap.LDAPConfigurations;

/**
 * The annotation declares this class as the application with id `netpa` under the given provider.
 */
@ApplicationDefinition(id = "netpa", name = "netPA", provider = "bratevex")
public class NetpaApplication {

	/**
	 * These static initializers run at class load, so the IoC registry must already hold both
	 * implementations at that point.
	 */
	private static IAuthorizationManager	authorizationManager	= (IAuthorizationManager) DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
	private static IIdentityManager			identityManager			= (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
	/**
	 * This flag is shared by all instances and becomes true only after a validation in which all
	 * six groups were found; a failed validation leaves it false, so the next call checks again.
	 */
	private static boolean					netpaGroupsValidated	= false;

	/**
	 * Each call passes a back-office code and an application id. `init` calls this near its end,
	 * and any exception thrown here propagates out of `init`.
	 */
	private void autoRegistarApps() throws MissingContextException, RuleGroupException, DataSetException, RegistrationManagerException, ConfigurationException {

		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSD", "fcdnet");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSD", "csdnet");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSE", "csenet");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSH", "cshnet");
		ALRATROAppRegistrationUtils.autoRegistoSeAppBORegistada("CSE_MESTRADOS", "postgrad");
	}

	/**
	 * Run validation of netpa groups configuration. This method only runs once
	 * 
	 * @throws NetpaUserPreferencesException
	 */
	public void groupsValidation() throws NetpaUserPreferencesException {

		// Once a validation has fully succeeded, later calls return at once without querying the
		// identity manager.
		if (!netpaGroupsValidated) {

			try {
				// Each missing group adds one line here, so all missing groups are reported
				// together instead of stopping at the first.
				StringBuffer message = new StringBuffer();

				if (identityManager.getGroup("alumni") == null) {
					message.append("Não foi possivel carregar o grupo alumni!\n");
				}
				if (identityManager.getGroup("alunos") == null) {
					message.append("Não foi possivel carregar o grupo alunos!\n");
				}
				if (identityManager.getGroup("alunosLeccionamento") == null) {
					message.append("Não foi possivel carregar o grupo alunosLeccionamento!\n");
				}
				if (identityManager.getGroup("candidatos") == null) {
					message.append("Não foi possivel carregar o grupo candidatos!\n");
				}
				if (identityManager.getGroup("docentes") == null) {
					message.append("Não foi possivel carregar o grupo docentes!\n");
				}
				if (identityManager.getGroup("funcionarios") == null) {
					message.append("Não foi possivel carregar o grupo funcionarios!\n");
				}

				// The framed text goes to stderr and the plain message goes into the exception;
				// because this throws, the flag below is never set.
				if (message.length() > 0) {
					StringBuffer error = new StringBuffer(message.toString());
					error.insert(0, "\n#######################################################\n");
					error.append("#######################################################\n");
					System.err.print(error);
					throw new NetpaUserPreferencesException(message.toString());
				}

			} catch (IdentityManagerException e) {
				// An identity manager failure is wrapped and also skips setting the flag.
				throw new NetpaUserPreferencesException(e);
			}
			netpaGroupsValidated = true;
		}
	}

	@Init
	public void init() throws Exception {

		// Creating documents dataset. Don't remove this, it is initialized here
		// to allow ambiguous entity configurations (db sequences) throw
		// exception
		DocumentsServiceImpl d = new DocumentsServiceImpl();
		d.getDocumentsDataSet().getSession();

		// The session is obtained with a null argument and an empty transaction is committed on
		// it; the same session is reused below for the replica query.
		Session session1 = ALRATROFactory.getSession(null);
		session1.beginTransaction();
		session1.getTransaction().commit();

		IConfigurations confs = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		LDAPConfigurations ldapConfigurations = (LDAPConfigurations) confs.readConfiguration(LDAPConfigurations.class);

		boolean saveGroupDate = false;
		// Every netPA group ID missing from the mappings is added with an empty value, and
		// existing entries are left untouched; for example, if only `alunos` is mapped, every
		// other ID is added with an empty value and the flag is set.
		for (String groupID : NetpaGroups.getAllGroupsIDs()) {
			if (!ldapConfigurations.getGroupMappings().containsKey(groupID)) {
				ldapConfigurations.getGroupMappings().put(groupID, "");
				saveGroupDate = true;
			}
		}

		if (saveGroupDate) {
			DIFLogger
					.getLogger()
					.info("[NETPA] New group mappings were added to LDAP group configurations file. Check the file for more detail.");
			// The map already changed in place is handed back through the setter; no
			// `writeConfiguration` call is made for the LDAP configuration here.
			ldapConfigurations.setGroupMappings(ldapConfigurations.getGroupMappings());
		}

		// When replica mode is not configured, detect it from the database
		if (!DIFStartupConfiguration.getReplicaMode()) {
			StringBuffer sql = new StringBuffer();
			// 'S' only when the join yields exactly one row: either the environment is 'Q', or the
			// running host/instance differs from the configured ID_BD_ALRATRO.
			sql.append("SELECT DECODE(COUNT(*), 1, 'S','N') IS_REPLICA \n");
			sql.append("FROM   V$INSTANCE, CONFIG_ALRATRO C\n");
			sql.append("WHERE (C.AMBIENTE = 'Q' \n");
			sql.append("OR (C.AMBIENTE != 'Q' AND HOST_NAME ||'/'|| INSTANCE_NAME != C.ID_BD_ALRATRO)) \n");

			SQLDataSet ds = new SQLDataSet(session1, sql.toString(), SQLDialect.ORACLE);
			// `DECODE` yields 'S' only when the query returns exactly one row, so zero or two
			// matching rows give 'N'; any value other than "S" leaves replica mode off.
			boolean isReplica = "S".equals(((GenericBeanAttributes) ds.query().singleValue()).getAttributeAsString("IS_REPLICA"));

			if (isReplica) {
				// This branch only ever switches replica mode on, and `updateConfig` runs only in
				// that case; when replica mode is already configured, the database check is
				// skipped.
				DIFStartupConfiguration.setReplicaMode(true);
				DIFStartupConfiguration.updateConfig();
			}
		}

		// The static field is overwritten with a fresh lookup before attributes are added to it.
		identityManager = (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);

		identityManager.addManagedAttribute("cd_lectivo");
		identityManager.addManagedAttribute("cd_candidato");
		identityManager.addManagedAttribute("cd_curso");
		identityManager.addManagedAttribute("cd_aluno");
		identityManager.addManagedAttribute("cd_funcionario");

		// Jobs are scheduled after replica mode is settled and before MailNet is initialized.
		initializeAlratroJobs();

		// On Java versions before 7, make the DirectByteBufferR constructor
		// accessible
		String[] versionParts = System.getProperty("java.version").split("\\.");
		// Legacy versions have the form "1.x", so the second part is taken: "1.6.0_45" gives 6.
		// Newer versions start with the major number: "11.0.2" gives 11 and "17" gives 17.
		int javaVersion = Integer.parseInt("1".equals(versionParts[0]) && versionParts.length > 1 ? versionParts[1] : versionParts[0]);
		if (javaVersion < 7) {
			Class<?> th = Class.forName("java.nio.DirectByteBufferR");
			if (th == null)
				System.err.println("java.nio.DirectByteBufferR not found!");
			else {
				// The constructor taking (int, long, Runnable) is made accessible only when the
				// detected version is below 7.
				Constructor<?> construct = th.getDeclaredConstructor(int.class, long.class, Runnable.class);
				if (construct == null)
					System.err.println("java.nio.DirectByteBufferR constructor not found!");
				else
					construct.setAccessible(true);
			}
		}

		// Initiating MailNet
		intiMailNet();

		// Bulk Mail Pool Initialization
		BulkMailPersistentPool.getPool();

		// init site keywords
		try {
			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			PresentationConfiguration presentationConfiguration = PresentationConfiguration.getInstance();
			// Keywords are written only when none are configured, so an existing value is kept,
			// and `writeConfiguration` runs only in that case.
			if (StringUtils.isEmpty(presentationConfiguration.getSiteKeywords())) {
				presentationConfiguration.setSiteKeywords("ensino superior, gestão de informação, " + 
						"sistemas e tecnologias de informação, " + 
						"licenciatura, mestrado, doutoramento, pós-graduação, " + 
						"portal candidaturas, cursos, horários, ficha unidade curricular, " + 
						"inscrições, avaliações, notas, épocas exame, propinas, emolumentos");
				config.writeConfiguration(presentationConfiguration);
			}
			
		} catch (Exception e) {
			DIFLogger.getLogger().warn("[CSSnet] Could not save customized preferences");
			e.printStackTrace();
		}

		// init plugins
		autoRegistarApps();

		// Only adds if GESDOCIS plugin is enable
		if (GESDOCISConfigurations.getInstance().getActive()) {
			IEventPublisher publisher = EventsManager.getInstance().getPublisherByID(
					ALRATROEventPublisherImpl.class.getSimpleName());
			IEventSubscriber subscriber = EventsManager.getInstance().getSubscriberByID(
					IPBRICKPortalDocumentSubscriber.class.getSimpleName());

			try {
				EventsManager.getInstance().subscribeEvent(publisher,
						AlratroEventsCategory.DEFERIR_REQUERIMENTO.getRepositoryRepresentation(), subscriber);
			} catch (EventSubscriptionExistsException e) {
			}
		}

		// The sanity check runs last and, when it starts, does its work on its own thread, so
		// `init` does not wait for it.
		sanityCheck();

	}

	private void initializeAlratroJobs() throws ALRATROException, ConfigurationException, DataSetException {

		// The instance is obtained with a null argument and is shared by the mail jobs and the
		// financial institution query below.
		ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
				ISIGESInstanceInitializer.class)).getALRATROInstance(null);

		// The interval counts as active only when it is non-null and non-zero; null or 0 still
		// registers the collector, but its flag is false.
		boolean alratroMailIntervalAtivo = JobsConfiguration.getInstance().getAlratroMailInterval() != null&& JobsConfiguration.getInstance().getAlratroMailInterval() != 0;
		
		DIFJobsManager.addJob(new ALRATROMailPoolCollector(alratroInstance), alratroMailIntervalAtivo);

		// This job's flag needs both the active mail interval and the evaluation-method automation
		// setting.
		DIFJobsManager.addJob(new AlteracaoMetodosAutomatismo(alratroInstance), alratroMailIntervalAtivo&& MetodoAvaliacaoConfiguration.getInstance().getJobAutomatismoActivo());


		// The configuration with a null key gives the starting flags; the loop below can only turn
		// them to true, never back to false.
		Boolean paypalAtivo = PagamentosOnlineConfiguration.getInstance(null).getTipoPagamentoPayPalActiva();
		Boolean redunicreAtivo = PagamentosOnlineConfiguration.getInstance(null).getTipoPagamentoREDUNICREActiva();
		Boolean tpaVirtualAtivo = PagamentosOnlineConfiguration.getInstance(null).getTipoPagamentoTPAVirtualActiva();
		Boolean mbwayAtivo = PagamentosOnlineConfiguration.getInstance(null).getTipoPagamentoMBWAYActiva();
		Boolean sibsOppAtivo = PagamentosOnlineConfiguration.getInstance(null).getTipoPagamentoSIBSOPPActiva();

		

		// Each financial institution with `activa` = "S" is checked against its own configuration
		// keyed by its id string, and one enabled institution is enough to set a flag. For
		// example, a global PayPal flag of false and institution 3 with PayPal enabled give
		// `paypalAtivo` = true.
		if (CXAConfiguration.getInstance().getMultiInstituicaoFinanceiraAtivo()) {
			Query<Ifinanceira> query = alratroInstance.getCXA().getIfinanceiraDataSet().query();
			query.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
			for (Ifinanceira ifinanceira : query.asList()) {
				if (PagamentosOnlineConfiguration.getInstance(ifinanceira.getIdIfinanceira().toString())
						.getTipoPagamentoREDUNICREActiva()) {
					redunicreAtivo = true;
				}
				if (PagamentosOnlineConfiguration.getInstance(ifinanceira.getIdIfinanceira().toString())
						.getTipoPagamentoTPAVirtualActiva()) {
					tpaVirtualAtivo = true;
				}
				
				if (PagamentosOnlineConfiguration.getInstance(ifinanceira.getIdIfinanceira().toString())
						.getTipoPagamentoPayPalActiva()) {
					paypalAtivo = true;
				}
				
				
				if (PagamentosOnlineConfiguration.getInstance(ifinanceira.getIdIfinanceira().toString())
						.getTipoPagamentoMBWAYActiva()) {
					mbwayAtivo = true;
				}
				
				if (PagamentosOnlineConfiguration.getInstance(ifinanceira.getIdIfinanceira().toString())
						.getTipoPagamentoSIBSOPPActiva()) {
					sibsOppAtivo = true;
				}
			}
		}
		// One `AutoRevoverPayment` job is registered per payment type, with the flag resolved
		// above.
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_REDUNICRE"), redunicreAtivo);
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_TPAVIRTUAL"), tpaVirtualAtivo);
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_PAYPAL"), paypalAtivo);
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_MBWAY"), mbwayAtivo);
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_SIBSOPP"), sibsOppAtivo);
		// The real-time Multibanco reference variant is always registered with a flag of false.
		DIFJobsManager.addJob(new AutoRevoverPayment("ECOMMERCE_SIBSOPP_REFMB_REALTIME"), false);

		// The GERFIP jobs: external numbers of the accounts, and the billing documents sent.
		DIFJobsManager.addJob(new PelrevanGerfipCreateClientsJob(), PelrevanGerfipFinancialServicesConfiguration.getInstance().getPelrevanGerfipCreateClientsJobActive());
		DIFJobsManager.addJob(new ESPAPGERFIPIFCRProcessJob(), PelrevanGerfipFinancialServicesConfiguration.getInstance().getPelrevanGerfipProcessJobActive());

	}

	private void intiMailNet() throws DataSetException, AuthorizationManagerException, DefinitionClassNotAnnotated,
			ConfigurationException {
		// The account name joins "Netpa#" with the configured client, and the same name is used
		// for both registrations below.
		String accountName = "Netpa#" + DIFGeneralConfigurationParameters.getInstance().getClient();

		// Default access gives permission to send message to the mailnet page
		// for the users
		authorizationManager.grantDefaultAccessToGroup("funcionariosAdministrativos", Entity.SERVICE,
				SendMessageConfigurationService.class.getSimpleName().toLowerCase());

		NetpaMailNetConfiguration netpaConf = NetpaMailNetConfiguration.getInstance();

		// MAILNET: Register a new Account for the MailNet content
		if (netpaConf.getMailNetAccountId() == null) {
			Long accountID = pt.bratevex.mailnet.api.MailNetAPI.registerAccountForApplication(
					null, accountName, ComQuestSIGESAPI.registerAccountForApplication(null, accountName, "ALRATRO"));

			netpaConf.setMailNetAccountId(accountID);

			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(
					IConfigurations.class);

			// A failed write is only logged; the id stays set on the in-memory configuration
			// object, so the block below still uses it.
			try {
				config.writeConfiguration(netpaConf);
			} catch (Exception e) {
				DIFLogger.getLogger().warn("[NETPA] Could not save customized preferences");
				e.printStackTrace();
			}
		}

		// Set the restricted account
		if (netpaConf.getMailNetAccountId() != null) {
			Account mailnetAccount = Account.getInstance(netpaConf.getMailNetAccountId());
			if (mailnetAccount != null) {
				MailNetAPI.setRestrictedAccountID(netpaConf.getMailNetAccountId());
				// This is the MailNet package's pool keyed by account, a different class from the
				// netPA pool initialized in `init`.
				pt.bratevex.mailnet.entities.mail.BulkMailPersistentPool.getPool(Account.getInstance(netpaConf
						.getMailNetAccountId()));
			}
		}

		String serviceId = ((IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class))
				.getService(SendMessageConfigurationService.class.getSimpleName()).getID();
		authorizationManager.grantDefaultAccessToGroup("docentes", Entity.SERVICE,
				serviceId);
	}

	/**
	 * All reports accumulate in one usage issue with UID "potencialAccessRisk". The first call
	 * creates it with the WARN type and an explanatory detail, and each later call appends a line
	 * made of `type` and the entity id to it.
	 */
	private void reportStageAccessRiskIssue(String type, IEntity entity) {

		IUsageIssuesManager usageIssuesManager = UsageIssuesManagerImpl.getInstance();

		List<UsageIssue> previousIssues = usageIssuesManager.getIssuesByUID("potencialAccessRisk");

		boolean addToExisting = previousIssues != null && !previousIssues.isEmpty();

		UsageIssue usageIssue = new UsageIssue();

		// The first existing issue is changed in place, its small description is copied into the
		// full description, and `addIssue` is not called again.
		if (addToExisting) {
			usageIssue = previousIssues.get(0);
			usageIssue.setIssueSmallDescription(usageIssue.getIssueSmallDescription() + ":\n" + "       - " + type
					+ " " + entity.getID());
			usageIssue.setIssueDescription(usageIssue.getIssueSmallDescription());
		}

		else {
			usageIssue = new UsageIssue();
			usageIssue.setUID("potencialAccessRisk");
			usageIssue.setLocation("DEM definitions");
			usageIssue
					.setIssueSmallDescription("Potencial erro nos acessos:\n" + "       - " + type + " " + entity.getID());
			usageIssue.setIssueDescription(usageIssue.getIssueSmallDescription());

			Map<String, String> details = new LinkedHashMap<String, String>();
			details.put(
					"Razão",
					"As entidades tem atribuidos acessos para o grupo <b>docentes</b> e para o grupo de <b>funcionários administrativos<b/>"
							+ "<br/>Poderá causar acessos indevidos pelo docente à área dos funcionários administrativos dado que irá entrar no serviço por ter o ACL de docente,"
							+ "<br/>e na lógica interna ao perguntar se é funcionário dirá que sim!!!");

			usageIssue.setShowDetailsContent(details);
			usageIssue.setIssueType(IssueType.WARN);

			usageIssuesManager.addIssue(usageIssue);
		}
	}

	/**
	 * Nothing happens outside developer mode. The anonymous thread captures `this` as `netPAApp`
	 * so that it can call the private reporting method.
	 */
	private void sanityCheck() {
		if (DIFStartupConfiguration.getDeveloperMode()) {
			final NetpaApplication netPAApp = this;
			new Thread() {

				@Override
				public void run() {
					IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.getRegistry()
							.getImplementation(IAuthorizationManager.class);
					IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(
							IDEMManager.class);

					// The walk goes through every provider, then its applications, then their
					// services, checking each service's ACLs and then each of its stages' ACLs.
					for (IProvider provider : demManager.getProviders().values()) {
						for (IApplication application : provider.getApplications().values()) {
							for (IService service : application.getServices().values()) {
								// Both flags start false for each service and are reset before
								// each stage, so groups found on different entities never combine.
								boolean hasDocente = false;
								boolean hasFuncionarioAdministrativo = false;

								List<ACLEntry> acls = authorizationManager.findACLEntriesByService(service.getID());

								for (ACLEntry acl : acls) {
									if ("docentes".equals(acl.getGroupID())) {
										hasDocente = true;
									}
									if ("funcionariosAdministrativos".equals(acl.getGroupID())) {
										hasFuncionarioAdministrativo = true;
									}
								}

								// A service is reported only when a single ACL list contains both
								// the `docentes` and the `funcionariosAdministrativos` group IDs.
								if (hasDocente && hasFuncionarioAdministrativo) {
									netPAApp.reportStageAccessRiskIssue("serviço", service);
								}

								for (IStage stage : service.getStages().values()) {
									hasDocente = false;
									hasFuncionarioAdministrativo = false;

									acls = authorizationManager.findACLEntriesByStage(stage.getID());

									for (ACLEntry acl : acls) {
										if ("docentes".equals(acl.getGroupID())) {
											hasDocente = true;
										}
										if ("funcionariosAdministrativos".equals(acl.getGroupID())) {
											hasFuncionarioAdministrativo = true;
										}
									}

									// A conflicting stage is reported with the type "serviço" and
									// the owning service, not the stage itself.
									if (hasDocente && hasFuncionarioAdministrativo) {
										netPAApp.reportStageAccessRiskIssue("serviço", service);
									}
								}
							}
						}
					}
				}

			}.start();
		}
	}
}
