package tasks.navbar;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import model.navbar.dao.NavBarFactory;
import model.navbar.dao.NavBarFactoryHome;
import model.navbar.dao.QuickLinkAttributesData;
import model.navbar.dao.QuickLinkTranslationsData;
import model.navbar.dao.QuickLinksData;
import model.navbar.dao.QuickLinksOrderData;
import model.navbar.dao.ServiceConfigsData;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUserInterface;
import tasks.NavbarSessionKeys;
import tasks.taglibs.tagacess.ServiceDataUtil;

import util.Filter;
import util.StringUtil;
import util.collection.CollectionUtil;

import viewhelper.util.navigationbar.MenuLink;
import viewhelper.util.navigationbar.NavbarBuilder;

public abstract class MenuNavbarBase extends DIFBusinessLogic
{
	private static final String FROM_APPLICATION = "FROM_AP_";
	private static final String FROM_CONFIG = "FROM_CFG_";
	private static final String FROM_MEDIA = "FROM_MD_";
	private static final String FROM_PROVIDER = "FROM_PR_";
	private static final String FROM_SERVICE = "FROM_SR_";
	private static final String FROM_STAGE = "FROM_ST_";

	private static final String LINK_URL_ATTRIBUTE = "URL";

	private static Short NAVBARGROUP = new Short((short) 18);
	protected static String PARAMETER_URL_REPLACE_REG_EXP_END = "\\}";
	protected static String PARAMETER_URL_REPLACE_REG_EXP_START = "\\$\\{";
	protected static String REG_EXP_PARAMETER_URL_REPLACE = PARAMETER_URL_REPLACE_REG_EXP_START + "(.*?)" + PARAMETER_URL_REPLACE_REG_EXP_END;
	private static String URL_PARAMETER_VALUE_REG_EXP = "=(.*?)(&|$)";

	private Short fromApplication = null;
	private Short fromConfig = null;
	private Short fromMedia = null;
	private Short fromProvider = null;
	private String fromService = null;
	private Short fromStage = null;
	private Short languageId = null;
	private Short menuApplication = null;
	private Short menuConfig = null;
	private Short menuMedia = null;
	private Short menuProvider = null;
	private String menuService = null;
	private NavbarBuilder navbarBuilder = null;
	private boolean navBarConfigurationAccess = false;

	/**
	 * Adds configuration data to the navbar builder.
	 * 
	 * @param instanceId
	 *            Instance of the menu
	 */
	private void addConfigLinkData(String instanceId)
	{
		final DIFRequest request = getContext().getDIFRequest();

		navbarBuilder.showConfigLink = this.isNavBarConfigurationAccess();

		navbarBuilder.provider = getMenuProvider();
		navbarBuilder.application = getMenuApplication();
		navbarBuilder.media = getMenuMedia();
		navbarBuilder.service = getMenuService();
		// A null menu config or redirection provider/config leaves the builder's own default in
		// place instead of overwriting it.
		if (getMenuConfig() != null)
		{
			navbarBuilder.config = getMenuConfig();
		}
		navbarBuilder.instance = instanceId;

		if (getFromProvider() != null)
		{
			navbarBuilder.redirectionProvider = getFromProvider();
		}
		navbarBuilder.redirectionApplication = getFromApplication();
		navbarBuilder.redirectionMedia = getFromMedia();
		navbarBuilder.redirectionService = getFromService();
		navbarBuilder.redirectionStage = getFromStage();
		if (getFromConfig() != null)
		{
			navbarBuilder.redirectionConfig = getFromConfig();

		}

		// When the subclass does not restrict the parameter names, every request attribute is
		// copied into the redirect parameters.
		Object[] paramsNames = getServiceParametersNames();
		if (paramsNames == null)
		{
			paramsNames = request.getAttributeNamesAsArray();
		}
		for (int i = 0; i < paramsNames.length; i++)
		{
			String paramName = (String) paramsNames[i];
			if (paramName != null)
			{
				navbarBuilder.redirectParameters.put(paramName, request.getStringAttribute(paramName));
			}

		}
	}

	/**
	 * Adds links of the menu to the navbar builder.
	 * 
	 * @param instanceId
	 *            Instance of the menu
	 */
	private void addMenuLinks(String instanceId)
	{
		try
		{

			navbarBuilder.componentName = getComponentName();

			final NavBarFactory home = NavBarFactoryHome.getFactory();

			final ArrayList<ServiceConfigsData> servConfigs = getServiceConfigs();
			// The first entry is the instance configuration. getServiceConfigs puts the instance
			// config at index 0 when it creates one, and the ordering is always read from that
			// entry.
			final Short servConfId = Short.parseShort(servConfigs.get(0).getServiceConfigId());

			final ArrayList<QuickLinksOrderData> qLinksOrder = home.getQuickLinksOrder(servConfId);
			final HashMap<String, QuickLinksData> qLinks = getQuickLinks(servConfigs);

			for (QuickLinksOrderData qLinkOrder : qLinksOrder)
			{
				// Order entries are keyed as "serviceConfigId-quickLinkId". Removing each matched
				// link from the map means that whatever is left afterwards has no order entry, and
				// a link whose order entry is repeated is only rendered once.
				final QuickLinksData quickLink = qLinks.remove(qLinkOrder.getQuickLinkServiceConfigId() + "-" + qLinkOrder.getQuickLinkId());
				if (quickLink != null)
				{
					processQuickLink(quickLink);
				}
			}

			// Links without an order entry get one created and are appended
			Iterator<String> linkIterator = qLinks.keySet().iterator();
			while (linkIterator.hasNext())
			{
				final QuickLinksData quickLink = qLinks.get(linkIterator.next());

				// The new order row belongs to the first service config (the instance one), while
				// the link itself may belong to the generic config. The next build will then find
				// it in the order list instead of appending it again.
				home.createQuickLinkOrder(new Short(servConfId.shortValue()), new Short(quickLink.getServiceConfigId()), new Short(	quickLink.getQuikLinkId()));

				processQuickLink(quickLink);

			}

		}

		catch (Exception e)
		{
			throw new TaskException("Error preparing the XML data of the menu.", e);
		}
	}

	/**
	 * Returns the component name reference to the navarbar.
	 * 
	 * @return Component name reference.
	 */
	protected String getComponentName()
	{
		// Returns an empty String. Redefine this method in a subclass to return
		// other component name.
		return "";
	}

	/**
	 * @return the fromApplication
	 */
	public Short getFromApplication()
	{
		return fromApplication;
	}

	/**
	 * @return the fromConfig
	 */
	public Short getFromConfig()
	{
		return fromConfig;
	}

	/**
	 * @return the fromMedia
	 */
	public Short getFromMedia()
	{
		return fromMedia;
	}

	/**
	 * @return the fromProvider
	 */
	public Short getFromProvider()
	{
		return fromProvider;
	}

	/**
	 * @return the fromService
	 */
	public String getFromService()
	{
		return fromService;
	}

	/**
	 * @return the fromStage
	 */
	public Short getFromStage()
	{
		return fromStage;
	}

	/**
	 * @return the languageId
	 */
	public Short getLanguageId()
	{
		return languageId;
	}

	/**
	 * @return the application
	 */
	public Short getMenuApplication()
	{
		return menuApplication;
	}

	/**
	 * @return the config
	 */
	public Short getMenuConfig()
	{
		return menuConfig;
	}

	/**
	 * Returns the id of the menu.
	 * 
	 * @return Id of the menu.
	 */
	protected abstract String getMenuId();

	/**
	 * @return the media
	 */
	public Short getMenuMedia()
	{
		return menuMedia;
	}

	/**
	 * @return the provider
	 */
	public Short getMenuProvider()
	{
		return menuProvider;
	}

	/**
	 * @return the service
	 */
	public String getMenuService()
	{
		return menuService;
	}

	/**
	 * Builds the navbar of the menu instance, caching it in the session, and puts it in the response.
	 * 
	 * @param instanceId
	 *            Instance of the menu
	 */
	private void getNavBarMenu(String instanceId)
	{

		DIFSession difSession = getContext().getDIFSession();
		HashMap<String, NavbarBuilder> map = (HashMap<String, NavbarBuilder>) difSession.getValue(NavbarSessionKeys.MENUS);
		if (map == null)
		{
			map = new HashMap<String, NavbarBuilder>();
		}

		// A navbar that is already built for this instance is reused from the session for as long
		// as the session lasts. Links, permissions and translations are therefore not re-evaluated
		// on later requests.
		navbarBuilder = map.get(instanceId);

		if (navbarBuilder == null)
		{
			navbarBuilder = new NavbarBuilder();
			addConfigLinkData(instanceId);
			if (isUserValid())
			{
				addMenuLinks(instanceId);
			}
			// The builder is cached even when isUserValid() is false. In that case it holds only
			// the config link data and no menu links.
			map.put(instanceId, navbarBuilder);
			difSession.putValue(NavbarSessionKeys.MENUS, map);
		}

		this.getContext().putResponse("navbar", navbarBuilder);
	}

	/**
	 * Retrieve the quick links for service configs in servConfigs paramenter
	 * 
	 * @param servConfigs
	 *            ArrayList<ServiceConfigsData> with the configurations to get the links
	 * @return quick links of the service configs
	 * @throws SQLException
	 */
	private HashMap<String, QuickLinksData> getQuickLinks(ArrayList<ServiceConfigsData> servConfigs) throws SQLException
	{
		String quickLinksIn = servConfigs.get(0).getServiceConfigId();

		// Only the first two configs are used. The query gets a comma-separated id list such as
		// "12,7", or just "12" when there is a single config.
		if (servConfigs.size() > 1)
		{
			quickLinksIn += "," + servConfigs.get(1).getServiceConfigId();
		}

		final NavBarFactory home = NavBarFactoryHome.getFactory();

		return home.getQuickLinksByServiceConfigsIn(quickLinksIn);
	}

	/**
	 * Retrieves the service configurations data of the menu instance.
	 * 
	 * @return ArrayList<ServiceConfigsData> of the menu instance
	 */
	private ArrayList<ServiceConfigsData> getServiceConfigs()
	{
		return getServiceConfigs(this.getMenuProvider(), this.getMenuApplication(), this.getMenuMedia(), this.getMenuService(), getMenuId(), this.getMenuConfig());
	}

	/**
	 * Retrieves the service configurations data (instance and generic one), creating the missing ones.
	 * 
	 * @param menuProvider
	 *            Provider of the menu
	 * @param menuApplication
	 *            Application of the menu
	 * @param menuMedia
	 *            Media of the menu
	 * @param menuService
	 *            Service of the menu
	 * @param menuInstanceId
	 *            Instance of the menu
	 * @param menuConfigId
	 *            Config of the menu
	 * @return ArrayList<ServiceConfigsData> of the menu instance
	 */
	private ArrayList<ServiceConfigsData> getServiceConfigs(Short menuProvider, Short menuApplication, Short menuMedia, String menuService, String menuInstanceId,
			Short menuConfigId)
	{

		final NavBarFactory factoryHome = NavBarFactoryHome.getFactory();

		try
		{
			ArrayList<ServiceConfigsData> serviceConfigsData = factoryHome.findConfigByService(menuProvider, menuApplication, menuMedia, menuService, menuInstanceId,
					menuConfigId);


			// Two configs are expected: the instance one at index 0 and the generic one (null
			// instance) after it. When none exist both are created. When one exists, the missing
			// one is created and placed on the side that keeps the instance config first. A result
			// of two or more is returned unchanged.
			switch (serviceConfigsData.size())
			{
				case 0:
					serviceConfigsData.add(0, factoryHome.newConfig(menuProvider, menuApplication, menuMedia, menuService, menuInstanceId, menuConfigId));
					serviceConfigsData.add(factoryHome.newConfig(menuProvider, menuApplication, menuMedia, menuService, null, menuConfigId));
					break;
				case 1:
					// A non-empty instance id means the found row is the instance config, so only
					// the generic one is appended. Otherwise the found row is the generic one, and
					// the instance config is inserted before it.
					if (serviceConfigsData.get(0).getInstanceID() != null && !serviceConfigsData.get(0).getInstanceID().equals(""))
					{
						serviceConfigsData.add(factoryHome.newConfig(menuProvider, menuApplication, menuMedia, menuService, null, menuConfigId));
					}
					else
					{
						serviceConfigsData.add(0, factoryHome.newConfig(menuProvider, menuApplication, menuMedia, menuService, menuInstanceId, menuConfigId));
					}

			}
			return serviceConfigsData;
		}
		catch (SQLException e)
		{
			throw new TaskException("Error preparing the service configuration of menu", e);
		}
	}

	/**
	 * Gets a string array with the name of the parameters allowed when executing quicklinks injected from URL request
	 * 
	 * @return string array with the parameters names
	 */
	protected abstract String[] getServiceParametersNames();

	/**
	 * Set up the object with some mandatory initialization.
	 * 
	 * @return true if this business logic was loaded properly.
	 */
	public boolean init()
	{
		final DIFRequest request = getContext().getDIFRequest();
		final DIFUserInterface user = getContext().getDIFUser();

		this.setMenuProvider(request.getProvider());
		this.setMenuApplication(request.getApplication());
		this.setMenuMedia(request.getMedia());
		this.setMenuService(request.getService());
		this.setMenuConfig(request.getConfig());

		// Redirection mandatory attributes
		try
		{
			// A missing or non-numeric provider is swallowed, which leaves fromProvider null.
			this.setFromProvider(new Short(request.getStringAttribute(FROM_PROVIDER)));
		}
		catch (Exception e)
		{
			// invalid Provider code.
		}
		// Application and media stay null when the attribute is absent.
		this.setFromApplication(request.getShortAttribute(FROM_APPLICATION, null));
		this.setFromMedia(request.getShortAttribute(FROM_MEDIA, null));
		this.setFromService(request.getStringAttribute(FROM_SERVICE));
		// Stage stays null when the attribute is absent.
		this.setFromStage(request.getShortAttribute(FROM_STAGE, null));
		// Redirection optional parameters
		try
		{
			// The config is optional, and an invalid value leaves fromConfig null.
			this.setFromConfig(new Short(request.getStringAttribute(FROM_CONFIG)));
		}
		catch (Exception e)
		{
			// invalid Config code.
		}

		// Only members of user group 18 get the navbar configuration link.
		this.setNavBarConfigurationAccess(user.hasGroup(NAVBARGROUP));
		setLanguageId(request.getLanguageId());

		// The prototype parameters are loaded last so that subclasses can read the menu and
		// redirection values set above.
		return loadParameters();
	}

	/**
	 * Check if the link of url param is a DIF service
	 * 
	 * @param url
	 *            String which contains the link
	 * @return boolean that represents if is a DIF service or not
	 */
	private boolean isDIFService(String url)
	{
		// This is true when the URL carries a non-empty "_SR_=" value, which marks it as a DIF
		// service link.
		final String res = StringUtil.subString("_SR_" + URL_PARAMETER_VALUE_REG_EXP, url, 1);
		return (res != null && !res.equals(""));
	}

	/**
	 * Returns if the link is available in the menu.
	 * 
	 * @param provider
	 *            configuration provider
	 * @param application
	 *            configuration application
	 * @param media
	 *            configuration media
	 * @param service
	 *            configuration service
	 * @param stage
	 *            configuration stage
	 * @param config
	 *            configuration id
	 * @return true if the link is available through redefinition
	 */
	protected Boolean isLinkAvailable(Short provider, Short application, Short media, String service, Short stage, Short config)
	{
		// Redefine this method in a subclass to hide links dynamically
		return true;
	}

	/**
	 * Check if the link is public.
	 * 
	 * @param quickLink
	 *            ...
	 * @return ...
	 */
	private boolean isLinkPublic(QuickLinksData quickLink)
	{
		// bean attributes are String by a property type, this makes the use of boolean ugly
		return (quickLink.getPublic().equals("1") || quickLink.getPublic().equals("true"));
	}

	/**
	 * @return the navBarConfigurationAccess
	 */
	public boolean isNavBarConfigurationAccess()
	{
		return navBarConfigurationAccess;
	}

	/**
	 * Decides if the url link is valid
	 * 
	 * @param url
	 *            String with the url
	 * @return true if the link is valid
	 */
	private boolean isURLValid(String url)
	{
		// Links to DIF services are checked against the user's access to the service
		if (isDIFService(url))
		{
			return mayUserExecuteLink(url);
		}
		else
		{
			return true;
		}

	}

	/**
	 * Decides if user may use the links in the menu, Example access to the session model to check if the user is anonymus
	 * 
	 * @return True if user is valid, false if the user must not access to the menu
	 */
	protected Boolean isUserValid()
	{
		return true;
	}

	/**
	 * Loads prototype parameters.
	 * 
	 * @return True if prototype specific parameters were loaded properly, false otherwise.
	 */
	protected abstract boolean loadParameters();

	/**
	 * Performs the link security check
	 * 
	 * @param provider
	 *            provider
	 * @param application
	 *            application
	 * @param media
	 *            media
	 * @param service
	 *            service
	 * @param stage
	 *            stage
	 * @param config
	 *            config
	 * @param params
	 *            additional parameters of the link
	 * @return true if the link must be added to the menu, false otherwise
	 */
	private boolean mayUserExecuteLink(Short provider, Short application, Short media, String service, Short stage, Short config, Map<String, String> params)
	{
		if (isLinkAvailable(provider, application, media, service, stage, config))
			return ServiceDataUtil.hasUserPermition(this.getContext(), provider, application, media, service, stage, config, params);
		else
			return false;
	}

	/**
	 * Performs the DIF link security check
	 * 
	 * @param url
	 *            String with the url to check
	 * @return true if the link must be added to the menu, false otherwise
	 */
	private boolean mayUserExecuteLink(String url)
	{
		final String difControlParams[] = { "_PR_", "_AP_", "_MD_", "_SR_", "_ST_", "_CFG_" };
		// Element 0 is provider, 1 is application, 2 is media, 3 is service, 4 is stage, 5 is config
		final String values[] = new String[difControlParams.length];
		final Map<String, String> params = new HashMap<String, String>();
		// First of all , must obtain the parameter values from de URL ...
		for (int i = 0; i < difControlParams.length; i++)
		{
			final String paramName = difControlParams[i];
			// URL_PARAMETER_VALUE_REG_EXP captures the value up to the next '&' or the end of the
			// URL. For "..._PR_=1&_AP_=2" it returns "1" for _PR_ and "2" for _AP_.
			values[i] = StringUtil.subString(paramName + URL_PARAMETER_VALUE_REG_EXP, url, 1);
		}

		// Aditional params to the services
		String[] separatedParameters = url.split("\\&");
		for (int i = 0; i < separatedParameters.length; i++)
		{
			if (!separatedParameters[i].contains("_PR_") && !separatedParameters[i].contains("_AP_") && !separatedParameters[i].contains("_MD_")
					&& !separatedParameters[i].contains("_SR_") && !separatedParameters[i].contains("_ST_") && !separatedParameters[i].contains("_CFG_"))
			{
				String[] keyValue = separatedParameters[i].split("\\=");
				// A pair without '=' yields a single element here, so indexing [1] throws for it.
				params.put(keyValue[0], keyValue[1]);
			}
		}

		// Provider and config are optional and become null when absent or empty. Application,
		// media and stage are parsed unconditionally and must be present as numbers.
		final Short provider = (values[0] != null && !values[0].equals("")) ? new Short(values[0]) : null;
		final Short config = (values[5] != null && !values[5].equals("")) ? new Short(values[5]) : null;

		// Finally, execute the protected method
		try
		{
			return mayUserExecuteLink(provider, new Short(values[1]), new Short(values[2]), values[3], new Short(values[4]), config, params);
		}
		catch (NumberFormatException e)
		{
			// A link without numeric application, media and stage is not added to the menu.
			return false;
		}

	}

	/**
	 * Filters the URL attribute of a link to remove the parameters not supported for the links
	 * 
	 * @param params
	 *            URL attribute value
	 * @return link with the unsupported parameters removed
	 */
	protected abstract String processAttributes(String params);

	/**
	 * Introduces the quick link as an element of the menu
	 * 
	 * @param quickLink
	 *            Menu element
	 */
	private void processQuickLink(QuickLinksData quickLink)
	{
		try
		{
			final NavBarFactory home = NavBarFactoryHome.getFactory();

			final DIFUserInterface user = this.getContext().getDIFUser();
			final boolean qLinkPublic = isLinkPublic(quickLink);

			// Private links are shown only to logged-in users. Public links are shown to everyone.
			if (qLinkPublic || (!qLinkPublic && user.isUserLogged()))
			{
				final Integer serviceConfigId = new Integer(quickLink.getServiceConfigId());
				final Integer quickLinkId = new Integer(quickLink.getQuikLinkId());

				final QuickLinkTranslationsData translationQuickLink = home.findTranslationByQuickLink(serviceConfigId, quickLinkId);
				final ArrayList<QuickLinkAttributesData> linkAttributes = home.findAttributeByQuickLink(serviceConfigId, quickLinkId);

				MenuLink menuLink = new MenuLink();

				final String linkTypeAux = quickLink.getType().toUpperCase();

				final boolean isLink = linkTypeAux.equals("LINK") || linkTypeAux.equals("DIF");
				menuLink.attributes = setQuickLinksAttributes(linkAttributes, isLink);

				if (menuLink.attributes != null)
				{

					setType(quickLink, menuLink, linkAttributes);
					// The name and description are resolved through the message cache, using the
					// translation's provider and the current language. languageId must be set (by
					// init) or this throws.
					menuLink.name = MenuMessagesCache.getMessage(translationQuickLink.getProviderId(), translationQuickLink.getNameMessageId(), this.getLanguageId()
							.toString());
					menuLink.description = MenuMessagesCache.getMessage(translationQuickLink.getProviderId(), translationQuickLink.getDescriptionMessageId(), this
							.getLanguageId().toString());
					navbarBuilder.linksElements.add(menuLink);
				}
			}

		}
		catch (Exception e)
		{
			throw new TaskException(e);
		}

	}

	/**
	 * Executes the business logic. Assumes that all prerequisites are granted.
	 * 
	 * @return true if this business logic ended properly.
	 */
	public boolean run()
	{
		// The menu id returned by the subclass is used both as the session cache key and as the
		// instance id of the service config.
		this.getNavBarMenu(getMenuId());
		return true;
	}

	/**
	 * @param fromApplication
	 *            the fromApplication to set
	 */
	public void setFromApplication(Short fromApplication)
	{
		this.fromApplication = fromApplication;
	}

	/**
	 * @param fromConfig
	 *            the fromConfig to set
	 */
	public void setFromConfig(Short fromConfig)
	{
		this.fromConfig = fromConfig;
	}

	/**
	 * @param fromMedia
	 *            the fromMedia to set
	 */
	public void setFromMedia(Short fromMedia)
	{
		this.fromMedia = fromMedia;
	}

	/**
	 * @param fromProvider
	 *            the fromProvider to set
	 */
	public void setFromProvider(Short fromProvider)
	{
		this.fromProvider = fromProvider;
	}

	/**
	 * @param fromService
	 *            the fromService to set
	 */
	public void setFromService(String fromService)
	{
		this.fromService = fromService;
	}

	/**
	 * @param fromStage
	 *            the fromStage to set
	 */
	public void setFromStage(Short fromStage)
	{
		this.fromStage = fromStage;
	}

	/**
	 * @param languageId
	 *            the languageId to set
	 */
	public void setLanguageId(Short languageId)
	{
		this.languageId = languageId;
	}

	/**
	 * @param menuApplication
	 *            the application to set
	 */
	public void setMenuApplication(Short menuApplication)
	{
		this.menuApplication = menuApplication;
	}

	/**
	 * @param menuConfig
	 *            the config to set
	 */
	public void setMenuConfig(Short menuConfig)
	{
		this.menuConfig = menuConfig;
	}

	/**
	 * @param menuMedia
	 *            the media to set
	 */
	public void setMenuMedia(Short menuMedia)
	{
		this.menuMedia = menuMedia;
	}

	/**
	 * @param menuProvider
	 *            the provider to set
	 */
	public void setMenuProvider(Short menuProvider)
	{
		this.menuProvider = menuProvider;
	}

	/**
	 * @param menuService
	 *            the service to set
	 */
	public void setMenuService(String menuService)
	{
		this.menuService = menuService;
	}

	/**
	 * @param navBarConfigurationAccess
	 *            the navBarConfigurationAccess to set
	 */
	public void setNavBarConfigurationAccess(boolean navBarConfigurationAccess)
	{
		this.navBarConfigurationAccess = navBarConfigurationAccess;
	}

	/**
	 * Add attributes to the configuration.
	 * 
	 * @param attributes
	 *            ...
	 * @param isLink
	 *            ...
	 * @return Return the process result, or null if the link URL is not valid.
	 */
	private HashMap<String, String> setQuickLinksAttributes(ArrayList<QuickLinkAttributesData> attributes, boolean isLink)
	{

		final HashMap<String, String> result = new HashMap<String, String>();

		QuickLinkAttributesData attribute = null;

		for (int i = 0; i != attributes.size(); i++)
		{
			attribute = attributes.get(i);
			String processedAttributes = attribute.getAttributeValue();

			// Only URL attributes of LINK or DIF type links are checked and rewritten. Other
			// attribute values are copied as they are.
			if (isLink && attribute.getAttributeKey().equals(LINK_URL_ATTRIBUTE)) // Only filter the URL attribute if it's necessary
			{
				// One URL the user may not execute makes the whole link be dropped. A null return
				// tells processQuickLink to skip this link.
				if (!isURLValid(attribute.getAttributeValue()))
				{
					return null;
				}

				// The stored value is the subclass-filtered URL, while the permission check above
				// runs on the raw URL.
				processedAttributes = processAttributes(attribute.getAttributeValue());

			}

			result.put(attribute.getAttributeKey(), processedAttributes);

		}

		return result;
	}

	/**
	 * Set the link type to COMPONENT if the attribute is a DIF component.
	 * 
	 * @param linkData
	 *            ...
	 * @param menuLink
	 *            ...
	 * @param linkAttrs
	 *            ...
	 */
	private void setType(QuickLinksData linkData, MenuLink menuLink, ArrayList<QuickLinkAttributesData> linkAttrs)
	{
		// Browse the attributes list to find the URL value and make the all the comparisons outside

		QuickLinkAttributesData urlAttr = (QuickLinkAttributesData) CollectionUtil.filterFirst(linkAttrs, new Filter<QuickLinkAttributesData>()
		{
			@Override
			public boolean accept(QuickLinkAttributesData _objToCheck)
			{
				return _objToCheck.getAttributeKey().equals(LINK_URL_ATTRIBUTE);
			}
		});

		boolean componentType = false;

		// urlAttr is assumed to exist, so a link with no URL attribute throws a
		// NullPointerException here.
		if (isDIFService(urlAttr.getAttributeValue()))
		{
			String serv = StringUtil.subString("_SR_" + URL_PARAMETER_VALUE_REG_EXP, urlAttr.getAttributeValue(), 1);
			String stg = StringUtil.subString("_ST_" + URL_PARAMETER_VALUE_REG_EXP, urlAttr.getAttributeValue(), 1);

			// Only these fixed service/stage pairs are rendered as COMPONENT. Every other link
			// keeps the type stored in the database.
			if ((serv.equals("DIRFU") && (stg.equals("1") || stg.equals("3")))
					|| (serv.equals("DIRDI") && stg.equals("1")) || (serv.equals("DIRDI") && stg.equals("4"))
					|| (serv.equals("DIRAL") && stg.equals("2")) || (serv.equals("107") && stg.equals("2")))
			{
				menuLink.type = "COMPONENT";
				componentType = true;
			}
		}

		if (!componentType)
		{
			menuLink.type = linkData.getType();
		}
	}

	/**
	 * Checks mandatory parameters of the task.
	 */
	protected abstract void validateParameters();

	/**
	 * Validates parameters BEFORE of triggering the run() method. It should throw an exception to indicate that at least one of them was invalid.
	 */
	@Override
	public void validator()
	{
		// Validate parameters.
		this.validateParameters();
	}
}
