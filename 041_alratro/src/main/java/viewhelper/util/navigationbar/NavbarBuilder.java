package viewhelper.util.navigationbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A navigation bar (menu) as the page shows it: the service it belongs to (provider, application,
 * media, service, config, menu instance), whether its configuration link is shown, the service that
 * link returns to (redirection*, with its parameters), the component it is shown in and its links.
 */
public class NavbarBuilder implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean showConfigLink;
	public Short provider;
	public Short application;
	public Short media;
	public String service;
	public Short config;
	public String instance;
	public Short redirectionProvider;
	public Short redirectionApplication;
	public Short redirectionMedia;
	public String redirectionService;
	public Short redirectionStage;
	public Short redirectionConfig;
	/**
	 * Only the two collections are final and start empty. The other fields stay null or false
	 * until assigned.
	 */
	public final HashMap<String, String> redirectParameters = new HashMap<String, String>();
	public String componentName;
	public final ArrayList<MenuLink> linksElements = new ArrayList<MenuLink>();

}
