/*
 * Builds the home page stage: initMethod marks the original request as the home page, works out
 * alert access and whether services are shown, and then surfaces notifications once per session,
 * while execute handles cache invalidation, the administrators' sanity check, the profile area and
 * the docente home mode. Notifications come from two sources: stored NetpaNotifications filtered
 * by active flag, date window and the user's groups, and notifications generated from dynamic
 * groups that carry a credentials update message. State is shared through a static
 * notificacoesActivas flag, a static sanity check thread, several session attributes and a client
 * attribute that records one-time notifications already shown.
 */
package pt.bratevex.alratro.entities.netpa;

import controller.exceptions.DIFException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import model.sigesadmin.dao.DynamicGroupData;
import model.sigesadmin.dao.RepositoryFactoryHome;
import model.transferobjects.IMGroup;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.entities.system.sanitycheck.SanityCheck;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.sanitycheck.manager.SanityCheckThread;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.entities.admin.utils.NetpaNotificationsWithButton;
import pt.bratevex.alratro.entities.admin.utils.PublicationTypes;
import pt.bratevex.alratro.entities.config.NetpaDestaquesConfiguration;
import pt.bratevex.alratro.entities.mail.MailnetDummyAplication;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.IEncryptor;
import pt.bratevex.utils.crypto.exeption.CryptoException;
import pt.bratevex.utils.crypto.impl.EncryptorBase64Impl;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.DIFUser;
import tasks.AlratroNetGroupConstants;
import tasks.cache.DIFUserCache;
import tasks.dynamicinfo.ValidateUser;
import tasks.modules.DIFModules;

/**
 * Registered for the netpahomeservice service with overrideDefault set to difhomestage, and
 * rendered by netpa/netpaHome.jsp; the public getters expose values beyond the stage results.
 */
@StageDefinition(name="Netpa Pagina Entrada",service="netpahomeservice",overrideDefault="difhomestage")
@View(target="netpa/netpaHome.jsp")
@Callback
public class NetpaHome
{
  /**
   * User preference key holding HOME_DOCENTE_NEW_MODE or HOME_DOCENTE_OLD_MODE; while it is null,
   * execute asks for the docente tour.
   */
  public static final String HOME_DOCENTE_MODE = "homeDocenteMode";
  public static final String HOME_DOCENTE_NEW_MODE = "new";
  public static final String HOME_DOCENTE_OLD_MODE = "old";

  /**
   * Session key caching the dynamic-group notifications, so getDynamicGroupsNotifications builds
   * them once per session until updateNotififications sets it back to null.
   */
  private static final String DYNAMIC_GROUP_NOTIFICATIONS = "dynamicGroupNotifications";

  /**
   * Session key of the flag that stops processNetpaNotifications from running twice in a session;
   * the same text also prefixes the client attribute name that stores shown ids.
   */
  private static final String NOTIFICATIONS_SHOWED = "notificationsShowed";

  /**
   * Session key of an extra notification list read here; it is appended to the shown notifications
   * and can switch notificacoesActivas to true.
   */
  public static String NETPA_NOTIFICATIONS_LIST_KEY = "NetpaNotificationsListSessionKey";

  /**
   * Static, so shared by every session; null means not computed yet, and getNotificacoesActivas
   * fills it lazily.
   */
  private static Boolean notificacoesActivas = null;

  /**
   * Static and shared by all sessions; processSanityCheck starts a new thread when none was
   * started or the previous one is no longer alive.
   */
  private static SanityCheckThread sanityCheckThread = null;

  /**
   * Setting null makes the next getNotificacoesActivas call count the data set again.
   */
  public static synchronized void setNotificacoesActivas(Boolean notificacoesActivas) {
    NetpaHome.notificacoesActivas = notificacoesActivas;
  }

  /**
   * Request value compared case-insensitively with "new" or "old"; execute stores it as the
   * docente home mode preference.
   */
  @Parameter
  protected String                               changeDocenteHome;

  @Context
  protected IDIFContext                          context;

  /**
   * When true, execute clears NetpaCache before doing anything else.
   */
  @Parameter
  protected Boolean                              invalidateCache;

  @InjectMessages
  protected Map<String, String>             messages;

  @InjectALRATRO
  protected ISIGESInstance                       alratro;

  /**
   * Looked up per instance from the IoC registry; processDynamicGroups writes its failures here.
   */
  IErrorLogManager                          errorLogManager        = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

  /**
   * Credential-update notifications for this request; null until
   * initCredentialUpdateNotificationsList fills it, and the flag getters read it.
   */
  List<NetpaNotifications>                     netpaNotificationsAllowCredentialUpdate = null;

  @Execute
  public void execute() throws NetpaUserPreferencesException, DataSetException, NumberFormatException, SQLException, LDAPOperationException, AuthorizationManagerException, ConfigurationException {
    MailnetDummyAplication.applyMAILnetAccess();
    boolean showTourHomeDocente = false;
    boolean showPerfilArea = false;
    try {
      // Cache invalidation is driven by the request parameter and runs before preferences are
      // read.
      if(this.invalidateCache)  {
        NetpaCache.invalidadeCache();
      }
      // Only members of the Administrators group trigger the sanity check and get its warning
      // message.
      if(context.getSession().isLogged() && context.getSession().getUser().getGroupIDs().contains("Administrators")) {
        processSanityCheck();
      }
      // The profile area and the credential-update list apply to users flagged as aluno, docente,
      // funcionario or candidato.
      if( (context.getSession().isLogged() && (NetpaUserPreferences.getUserPreferences(context).isAluno() || NetpaUserPreferences.getUserPreferences(context).isDocente() || 
          NetpaUserPreferences.getUserPreferences(context).isFuncionario() || NetpaUserPreferences.getUserPreferences(context).isCandidato())) ) { 
        showPerfilArea = true;
        initCredentialUpdateNotificationsList();
        if(NetpaUserPreferences.getUserPreferences(context).isDocente()) {
          // The tour is offered only when the destaques mode is not "D" and the layout is
          // 3levelservices. A request with changeDocenteHome=old stores "old", so no tour; a first
          // visit with no parameter leaves the preference null, so showTourHomeDocente becomes
          // true.
          if(!"D".equals(NetpaDestaquesConfiguration.getInstance().getModoDestaquesDocente())) {
            if("3levelservices".equalsIgnoreCase(NetpaConfiguration.getInstance().getHomePageLayout())) {
              if(HOME_DOCENTE_NEW_MODE.equalsIgnoreCase(this.changeDocenteHome)) {
                context.getSession().getUser().setUserPreference(HOME_DOCENTE_MODE, HOME_DOCENTE_NEW_MODE);
              } else if(HOME_DOCENTE_OLD_MODE.equalsIgnoreCase(this.changeDocenteHome)) {
                context.getSession().getUser().setUserPreference(HOME_DOCENTE_MODE, HOME_DOCENTE_OLD_MODE);
              }
              if(context.getSession().getUser().getUserPreference(HOME_DOCENTE_MODE)==null) {
                showTourHomeDocente = true;
              }
            }
          }
        }
      } else if((context.getSession().isLogged() && "quioske".equals(context.getSession().getUser().getID())))  {
        context.redirectTo("listasalasdocente");
      }
    } catch (IdentityManagerException e) {
      e.printStackTrace();
    } catch (InternalFrameworkException e) {
      e.printStackTrace();
    }
    context.addStageResult("showPerfilArea", showPerfilArea);
    // Any docente UC or coordination context kept in the session is deactivated each time the home
    // page executes.
    DocenteUCContext docenteUCContext = (DocenteUCContext)context.getSession().getAttribute("DocenteUCContext_SessionID");
    if(docenteUCContext != null) {
      docenteUCContext.setActive(false);
    }
    DocenteCoordenacaoContext docenteCoordenacaoContext = (DocenteCoordenacaoContext) context.getSession().getAttribute("DocenteCoordenacaoContext_SessionID");
    if(docenteCoordenacaoContext != null) {
      docenteCoordenacaoContext.setActive(false);
    }
    context.addStageResult("showTourHomeDocente", showTourHomeDocente);
  }

  /**
   * Returns a query for notifications with active "S", whose initDate is at most today and endDate
   * at least today (dates compared as strings from simpleDateToString), and whose groupId is one
   * of the user's group ids; callers add further filters.
   */
  private Query<NetpaNotifications> getActiveNotificationsQuery() throws DataSetException, IdentityManagerException {
    Query<NetpaNotifications> query = alratro.getALRATRO().getNetpaNotificationsDataSet().query();
    query.addFilter(new Filter("active", FilterType.EQUALS, "S"));
    query.addFilter(new Filter("initDate", FilterType.LESSER_OR_EQUALS_THAN, DateUtils
        .simpleDateToString(new Date())));
    query.addFilter(new Filter("endDate", FilterType.GRATER_OR_EQUALS_THAN, DateUtils
        .simpleDateToString(new Date())));
    query.addFilter(new Filter("groupId", FilterType.IN, CollectionUtils
        .listToCommaSeparatedString(new ArrayList<String>(context.getSession().getUser().getGroupIDs()))));
    return query;
  }

  public NetpaDestaquesConfiguration getDestaques() throws ConfigurationException {
    return NetpaDestaquesConfiguration.getInstance();
  }

  /**
   * Builds notifications from dynamic groups. The group ids passed to the repository depend on the
   * first matching profile: aluno gives three ids, funcionario or docente two, candidato one;
   * other users get none. Each group with a non-blank credentials update message that the user
   * does not belong to becomes an EVERY_LOGIN notification valid for 20 business days.
   */
  public List<NetpaNotifications> getDynamicGroupsNotifications() throws NetpaUserPreferencesException, SQLException, NumberFormatException, LDAPOperationException, IdentityManagerException, ConfigurationException {
    List<NetpaNotifications> netpaNotificationsList = new ArrayList<NetpaNotifications>();
    // The list is built only when the session has no cached value; otherwise the cached list is
    // returned below.
    if(context.getSession().getAttribute(DYNAMIC_GROUP_NOTIFICATIONS) == null) {
      String groups = "";
      if(NetpaUserPreferences.getUserPreferences(context).isAluno()) {
        groups = AlratroNetGroupConstants.GroupsIds.ALUNOS_GROUPID+","+AlratroNetGroupConstants.GroupsIds.ALUMNI_GROUPID+","+AlratroNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID;
      } else if(NetpaUserPreferences.getUserPreferences(context).isFuncionario() || NetpaUserPreferences.getUserPreferences(context).isDocente()) {
        groups = AlratroNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID+","+AlratroNetGroupConstants.GroupsIds.DOCENTES_GROUPID;
      } else if(NetpaUserPreferences.getUserPreferences(context).isCandidato()) {
        groups = AlratroNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID+"";
      } 
      if(StringUtils.isNotEmpty(groups)) {
        ArrayList<DynamicGroupData> dnInfoList = RepositoryFactoryHome.getFactory().getAllImmediate(groups);
        // Generated notifications get ids starting above the range used by stored notifications
        long notificationId = 99999;
        for (DynamicGroupData dnGroup : dnInfoList) {
          if (StringUtils.isNotBlank(dnGroup.getCredentialsUpdateMessage())) {
            try {
              // The group id is turned into a Short; a non-numeric or out-of-range id throws, is
              // logged at info level, and that group is skipped.
              IMGroup objGrp = DIFModules.identityManager().group().getById(new Short(dnGroup.getGroupID()));
              // Membership is tested by group name against the keys of the user's groups map.
              if(!context.getSession().getUser().getGroups().containsKey(objGrp.getName())) {
                NetpaNotifications netpaNotific = new NetpaNotifications();
                netpaNotific.setActive("S");
                netpaNotific.setAllowCredentialsUpdate("S");
                netpaNotific.setCredentialsUpdateMessage(dnGroup.getCredentialsUpdateMessage());
                netpaNotific.setDescription(dnGroup.getCredentialsUpdateMessage());
                netpaNotific.setId(notificationId++);
                netpaNotific.setInitDate(Calendar.getInstance().getTime());
                // Example: created on a Monday, the end date is 20 business days later as computed
                // by DateUtils.addBusinessDays.
                netpaNotific.setEndDate(DateUtils.addBusinessDays(Calendar.getInstance().getTime(), 20));
                netpaNotific.setTitle(objGrp.getName());
                netpaNotific.setPublicationType(PublicationTypes.EVERY_LOGIN);
                netpaNotificationsList.add(netpaNotific);
              }
            } catch (Exception e) {
              DIFLogger.getLogger().info(e);
            }
          }
        }
        // Stored even when empty, so later calls in the session skip the repository.
        context.getSession().addAttribute(DYNAMIC_GROUP_NOTIFICATIONS, netpaNotificationsList);
      }
    } 
    // When nothing was built in this call, the session value is returned instead, so a cache hit
    // returns the stored list itself.
    if(netpaNotificationsList.isEmpty()) {
      netpaNotificationsList = (ArrayList<NetpaNotifications>) context.getSession().getAttribute(DYNAMIC_GROUP_NOTIFICATIONS);
    }
    return netpaNotificationsList;
  }

  /**
   * True when the credential-update list has been built and holds at least one entry.
   */
  public Boolean getHasNetpaNotificationsAllowCredentialsUpdate() throws IdentityManagerException, DataSetException {
    return ((netpaNotificationsAllowCredentialUpdate!=null && netpaNotificationsAllowCredentialUpdate.size()!=0)) ? true : false;
  }

  /**
   * Renders the configured welcome template in the context language; any failure yields an empty
   * string.
   */
  public String getHomeWelcomeMessage() {
    try {
      return TemplateUtils.getTemplateContent(NetpaConfiguration.getInstance().getHomePageWelcomeMessageTemplate(), context.getLanguage(), null).toString();
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Layout name compared case-insensitively with the configuration value.
   */
  public boolean getLayout3LevelServices() throws ConfigurationException {
    return "3levelservices".equalsIgnoreCase(NetpaConfiguration.getInstance().getHomePageLayout());
  }

  public boolean getLayoutAllServices() throws ConfigurationException {
    return "allservices".equalsIgnoreCase(NetpaConfiguration.getInstance().getHomePageLayout());
  }

  public List<NetpaNotifications> getNetpaNotificationsAllowCredentialUpdate() {
    return netpaNotificationsAllowCredentialUpdate;
  }

  public void setNetpaNotificationsAllowCredentialUpdate(List<NetpaNotifications> netpaNotificationsAllowCredentialUpdate) {
    this.netpaNotificationsAllowCredentialUpdate = netpaNotificationsAllowCredentialUpdate;
  }

  /**
   * Decides whether notifications exist, in three steps: a count over the whole notifications data
   * set with no filters, done once and kept statically; then the session notification list; then
   * the dynamic-group notifications. Example: count 0, no session list, one dynamic notification
   * gives true. Once true, the static value stays true for every session until
   * setNotificacoesActivas changes it.
   */
  private Boolean getNotificacoesActivas(ISIGESInstance alratro) throws DataSetException, NumberFormatException, NetpaUserPreferencesException, IdentityManagerException, SQLException, LDAPOperationException, ConfigurationException {
    if (notificacoesActivas == null) {
      notificacoesActivas = alratro.getALRATRO().getNetpaNotificationsDataSet().query().count() > 0;
    }
    if (!notificacoesActivas) {
      @SuppressWarnings("unchecked")
      List<NetpaNotifications> list = (List<NetpaNotifications>) context.getSession().getAttribute(NETPA_NOTIFICATIONS_LIST_KEY);
      if (list != null) {
        notificacoesActivas = !list.isEmpty();
      }
    }
    if(!notificacoesActivas) { 
      List<NetpaNotifications> dynGroupsNotifications = getDynamicGroupsNotifications();
      notificacoesActivas = ((dynGroupsNotifications!=null && !dynGroupsNotifications.isEmpty())==true)? true : false;
    }
    return notificacoesActivas;
  }
  
  /**
   * Returns "true" or "false" from the session's sanity check result, or null when no result is
   * stored yet.
   */
  @OnAJAX("sanityCheckResult")
  public String getSanityCheckResult() {
    String result = null;
    if(context.getSession().getAttribute("SANITY_CHECK_RESULT") != null) {
      result = ((Boolean) context.getSession().getAttribute("SANITY_CHECK_RESULT")).toString();
    }
    return result;
  }

  /**
   * True when any credential-update notification has a non-blank credentialsUpdateLink.
   */
  public boolean getShowNotificationAreaLinks() {
    Boolean show = false;
    if(netpaNotificationsAllowCredentialUpdate != null && netpaNotificationsAllowCredentialUpdate.isEmpty() == false) {
      for(NetpaNotifications notification : netpaNotificationsAllowCredentialUpdate) {
        if(StringUtils.isNotBlank(notification.getCredentialsUpdateLink())) {
          show = true;
          break;
        }
      }
    }
    return show;
  }

  /**
   * Queries stored credential-update notifications once per instance, when the user is logged and
   * notifications are active, then appends the dynamic-group notifications.
   */
  private List<NetpaNotifications> initCredentialUpdateNotificationsList() throws DataSetException, IdentityManagerException, NumberFormatException, NetpaUserPreferencesException, SQLException, LDAPOperationException, ConfigurationException {
    if(context.getSession().isLogged() && getNotificacoesActivas(alratro) && netpaNotificationsAllowCredentialUpdate==null ) {
      String userGroups = "";
      for(String groupId : context.getSession().getUser().getGroupIDs()) {
        userGroups += groupId+",";
      }
      // The loop leaves a trailing comma that is cut here: groups 5 and 9 give "5,9," and then
      // "5,9".
      userGroups = userGroups.substring(0, (userGroups.length()-1));

      Query<NetpaNotifications> query = getActiveNotificationsQuery();
      // Adds the credentials-update filter and a second groupId IN filter on top of the ones from
      // getActiveNotificationsQuery.
      query.addFilter(new Filter("allowCredentialsUpdate", FilterType.EQUALS, "S"));
      query.addFilter(new Filter("groupId", FilterType.IN, userGroups));
      netpaNotificationsAllowCredentialUpdate = query.asList();
    }
    // Any failure while appending, including on a list that was never built, is logged at info
    // level and ignored.
    try {
      netpaNotificationsAllowCredentialUpdate.addAll(getDynamicGroupsNotifications());
    } catch (Exception e) {
      DIFLogger.getLogger().info(e);
    }
    return netpaNotificationsAllowCredentialUpdate;
  }

  /**
   * Runs the per-request setup: marks the page, computes alert access and service visibility, and
   * processes notifications last.
   */
  @Init
  public void initMethod() throws NetpaUserPreferencesException, DataSetException, IdentityManagerException, CryptoException, NumberFormatException, SQLException, LDAPOperationException, ConfigurationException {
    // The attribute is set on the original servlet request held in the framework request under
    // "originalRequest".
    HttpServletRequest httpRequest = (HttpServletRequest)this.context.getRequest().getAttribute("originalRequest");
    httpRequest.setAttribute("homepage", "true");

    boolean showServices = true;
    if(context.getSession().isLogged()) {
      Object hasAccess = context.getSession().getAttribute("hasAcessToAlerts");
      // Alert access is computed once per session and cached; it needs application "15" registered
      // and a positive hasAccess check with the given arguments.
      if(hasAccess==null) {
    	  context.getSession().addAttribute("hasAcessToAlerts", new Boolean(DIF1Integration.isApplicationRegisterer("15") && DIF1Integration.hasAccess(context.getSession(), "15", "1", "WTSNW", "3")));
      }

      // Copied to the stage results on every request; anonymous users get false.
      context.getStageResults().put("hasAcessToAlerts", context.getSession().getAttribute("hasAcessToAlerts"));

      NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
      // Services are hidden only for a profiled user whose individual code is null; every other
      // logged user, and anonymous users, see them.
      if( preferences.isAluno() || preferences.isCandidato() || preferences.isDocente() || preferences.isFuncionario() ) {
        if(preferences.getCodeIndividuo() != null) {
          showServices = true;
        } else {
          showServices = false;
        }
      } else {
        showServices = true;
      }
    } else {
      context.getStageResults().put("hasAcessToAlerts", false);
    }
    context.addStageResult("showServices", showServices);
    processNetpaNotifications();
  }

  /**
   * Reprocesses dynamic information for a user with any of the four profiles through
   * ValidateUser.processInfo and then terminate; any exception is logged at info level and also
   * written to the error log with a fixed method label.
   */
  private void processDynamicGroups() {
    try {
      if( NetpaUserPreferences.getUserPreferences(context).isAluno() || NetpaUserPreferences.getUserPreferences(context).isCandidato() || 
          NetpaUserPreferences.getUserPreferences(context).isDocente() || NetpaUserPreferences.getUserPreferences(context).isFuncionario() ) {
        ValidateUser.processInfo(NetpaUserPreferences.getUserPreferences(context).getUser(), true, true);
        ValidateUser.terminate();
      }
    } catch (Exception e) {
      DIFLogger.getLogger().info(e);
      this.errorLogManager.logError("Netpa", new StringBuilder()
          .append(this.getClass().getSimpleName())
          .append(".")
          .append("getUserPreferences(DIFRequest request, DIFUserInterface user, HttpServletResponse response,UserPreferences userPreferences)")
          .toString(), "Message: " + e.getMessage() + " | Cause: " + e.getCause() + " Localized Message: " + e.getLocalizedMessage());
    }
  }

  /**
   * Shows active notifications for the user's groups once per session, hiding ONE_TIME
   * notifications whose id is already recorded on the client, and publishes them with an optional
   * button.
   */
  @SuppressWarnings("unchecked")
  private void processNetpaNotifications() throws DataSetException, IdentityManagerException, CryptoException, NumberFormatException, NetpaUserPreferencesException, SQLException, LDAPOperationException, ConfigurationException {
    if (context.getSession().isLogged()  && getNotificacoesActivas(alratro)) {
      Boolean notificationsProcessed = (Boolean) context.getSession().getAttribute(NOTIFICATIONS_SHOWED);
      if (notificationsProcessed == null || !notificationsProcessed) {
        Query<NetpaNotifications> query = getActiveNotificationsQuery();
        // Notifications already shown to the user are tracked in a client attribute keyed by the encoded user id
        IEncryptor encrypter = new EncryptorBase64Impl();
        encrypter.setSeed("!#%/)?(&$|");
        String cookieID = NOTIFICATIONS_SHOWED + encrypter.encrypt(context.getSession().getUser().getID());
        cookieID = cookieID.replaceAll("=", "equal");
        String cookieValues = (String) context.getRequest().getClient().getAttribute(cookieID);
        List<String> notificationsShowed;
        if (cookieValues != null) {
          // Stored ids are split on commas with surrounding spaces removed: "12, 15" gives "12"
          // and "15".
          notificationsShowed = new ArrayList<>(Arrays.asList(cookieValues.split("\\s*,\\s*")));
        } else {
          notificationsShowed = new ArrayList<>();
        }
        List<String> notificationsToSave = new ArrayList<String>();
        List<NetpaNotifications> result = new ArrayList<NetpaNotifications>();
        for (NetpaNotifications notification : query.asList()) {
          // A notification is shown if its id is not recorded or it is EVERY_LOGIN, and only
          // ONE_TIME ids are recorded. Example: stored "12"; ONE_TIME 12 is skipped, EVERY_LOGIN
          // 12 is shown, ONE_TIME 15 is shown and the value becomes "12,15".
          if (!notificationsShowed.contains(notification.getId().toString()) || notification.getPublicationType().equals(PublicationTypes.EVERY_LOGIN)) {
            result.add(notification);
            if (notification.getPublicationType().equals(PublicationTypes.ONE_TIME)) {
              notificationsToSave.add(notification.getId().toString());
            }
          }
        }
        notificationsShowed.addAll(notificationsToSave);
        // The full list of recorded ids is written back on each pass, including when nothing new
        // was added.
        context.getRequest().getClient().addAttribute(cookieID, CollectionUtils.listToCommaSeparatedString(notificationsShowed));
        // The session notification list is appended without the shown-id check.
        List<NetpaNotifications> list = (List<NetpaNotifications>) context.getSession().getAttribute(NETPA_NOTIFICATIONS_LIST_KEY);
        if (list != null) {
          result.addAll(list);
        }
        if (result.size() > 0) {
          context.addStageResult("notificacoes", result);
          String url = null;
          String buttonTitle = null;
          // The last notification with a button wins; the button results are added only when both
          // its URL and title are non-blank.
          for (NetpaNotifications notification : result) {
            if (notification instanceof NetpaNotificationsWithButton) {
              url = ((NetpaNotificationsWithButton) notification).getUrl();
              buttonTitle = ((NetpaNotificationsWithButton) notification).getButtonTitle();
            }
          }
          if (StringUtils.isNotBlank(url) && StringUtils.isNotBlank(buttonTitle)) {
            context.addStageResult("notificacoesButtonURL", url);
            context.addStageResult("notificacoesButtonText", buttonTitle);
          }
        }
        // Set even when no notification matched, so the query is not repeated for the rest of the
        // session.
        context.getSession().addAttribute(NOTIFICATIONS_SHOWED, true);
      }
    }
  }
  
  /**
   * Treats a missing result as false and starts a new check thread while the result is false and
   * no earlier thread is alive. The warning message with a link to the SanityCheck stage is added
   * to the stage results on every call, whatever the result.
   */
  private void processSanityCheck() {
    Boolean sanityCheckResult = (Boolean) context.getSession().getAttribute("SANITY_CHECK_RESULT");
    if(sanityCheckResult == null) {
      sanityCheckResult = false;
    }
    if(!sanityCheckResult && (sanityCheckThread == null || !sanityCheckThread.isAlive())) {
      sanityCheckThread = new SanityCheckThread(context);
      sanityCheckThread.start();
    }
    String sanityCheckMessage = messages.get("sanityCheckWarning") +" "+ 
            TagLibUtils.getLink(TagLibUtils.getStageLink(SanityCheck.class.getSimpleName()), "SanityCheck", messages.get("clickWhere").toString(), 
                    messages.get("clickWhere").toString(), null, null); 
    context.addStageResult("sanityCheckMessage", sanityCheckMessage);
  }

  /**
   * Stores the new docente home mode as the user preference; returns null.
   */
  @OnAJAX("setHomeDocenteNewMode")
  public String setHomeDocenteNewMode() throws InternalFrameworkException {
    context.getSession().getUser().setUserPreference(HOME_DOCENTE_MODE, HOME_DOCENTE_NEW_MODE);
    return null;
  }

  /**
   * Clears the cached dynamic-group notifications first, so the next getDynamicGroupsNotifications
   * call rebuilds them, then reprocesses dynamic groups, refreshes preferences and clears both
   * user caches; returns "notificationsUpdate".
   */
  @OnAJAX("updateNotififications")
  public String updateNotififications() throws NetpaUserPreferencesException {

    context.getSession().addAttribute(DYNAMIC_GROUP_NOTIFICATIONS, null);
    processDynamicGroups();
    NetpaUserPreferences.refresh(context);
    context.getSession().getUser().cleanCache();
    try {
      // A DIFException while building the user or clearing its cache is printed and the method
      // still returns normally.
      DIFUser dif1User = new DIFUser(context.getSession().getUser().getID(), null, null);
      DIFUserCache userCache = new DIFUserCache(dif1User.getId());
      userCache.cleanUserCache();
    } catch (DIFException e) {
      e.printStackTrace();
    } 
    return "notificationsUpdate";
  }

}
