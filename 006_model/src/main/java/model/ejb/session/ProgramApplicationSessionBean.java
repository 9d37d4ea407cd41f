/*
 * Stateless session operations over programs, program-application links, applications, application
 * medias, medias, themes and providers. Each method gets the entity's local home from its Util
 * class. It then either passes a finder name, arguments and parameter types to the inherited
 * executeMethodResObj or executeMethodResList helper and returns the result, or calls create,
 * findByPrimaryKey, setters or remove on the local entity itself. Renaming a theme is the one
 * multi-step flow: it creates the new theme, moves application medias onto it, then removes the
 * old theme.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.naming.NamingException;

import model.interfaces.ApplicationBMPLocalHome;
import model.interfaces.ApplicationBMPUtil;
import model.interfaces.ApplicationData;
import model.interfaces.ApplicationLocalHome;
import model.interfaces.ApplicationMediaData;
import model.interfaces.ApplicationMediaLocal;
import model.interfaces.ApplicationMediaLocalHome;
import model.interfaces.ApplicationMediaPK;
import model.interfaces.ApplicationMediaUtil;
import model.interfaces.ApplicationPK;
import model.interfaces.ApplicationUtil;
import model.interfaces.MediaData;
import model.interfaces.MediaLocalHome;
import model.interfaces.MediaPK;
import model.interfaces.MediaUtil;
import model.interfaces.ProgramApplicationData;
import model.interfaces.ProgramApplicationLocal;
import model.interfaces.ProgramApplicationLocalHome;
import model.interfaces.ProgramApplicationPK;
import model.interfaces.ProgramApplicationUtil;
import model.interfaces.ProgramData;
import model.interfaces.ProgramLocal;
import model.interfaces.ProgramLocalHome;
import model.interfaces.ProgramPK;
import model.interfaces.ProgramUtil;
import model.interfaces.ProviderLocalHome;
import model.interfaces.ProviderUtil;
import model.interfaces.ThemeData;
import model.interfaces.ThemeLocal;
import model.interfaces.ThemeLocalHome;
import model.interfaces.ThemePK;
import model.interfaces.ThemeUtil;

/**
 * The executeMethodResObj and executeMethodResList helpers used throughout come from the inherited
 * base class.
 */
public abstract class ProgramApplicationSessionBean extends DifSessionTransactionBean
	implements javax.ejb.SessionBean
{
	
	/**
	 * Create a new program.
	 * @ejb.interface-method view-type="both"
	 */
	public void createProgram(String programId,
				String release, String client,
				String description)
		throws NamingException, javax.ejb.CreateException
	{
		// The four arguments are copied into a fresh data object that create receives; programId
		// is the same value later wrapped in ProgramPK to find or delete the program.
		ProgramData pd = new ProgramData();
		pd.setProgramId(programId);
		pd.setRelease(release);
		pd.setClient(client);
		pd.setDescription(description);
		
		ProgramLocalHome lh = ProgramUtil.getLocalHome();
		// The Object cast selects the home's create(Object) overload.
		lh.create((Object) pd);
	}	
	
	/**
	 * Deletes the program.
	 * @ejb.interface-method view-type="both"
	 */
	public void deleteProgram(String programId)
		throws NamingException, javax.ejb.RemoveException, javax.ejb.FinderException
	{	
		ProgramLocalHome lh = ProgramUtil.getLocalHome();
		// findByPrimaryKey throws a FinderException when no program has this id, so remove only
		// runs on an existing entity.
		ProgramLocal program  = (ProgramLocal) lh.findByPrimaryKey(new ProgramPK(programId));
		program.remove();
	}	
	
	
	/**
	 * Returns the program.
	 * @ejb.interface-method view-type="local"
	 */
	public ProgramData getProgram(String _progId)
		throws NamingException, javax.ejb.FinderException
	{	
		ProgramLocalHome lh = ProgramUtil.getLocalHome();
		// The Class array names the finder's parameter type, ProgramPK, alongside the argument
		// array, and the helper's result is cast to ProgramData.
		return (ProgramData) executeMethodResObj(lh,"findByPrimaryKey",
			new Object[] {new ProgramPK( _progId ) } , 
				new Class[] {ProgramPK.class});
	}	
	
	/**
	 * Returns all the programs.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllPrograms()
		throws NamingException, javax.ejb.FinderException
	{
		ProgramLocalHome lh = ProgramUtil.getLocalHome();
		// findAll takes no arguments, so both arrays are empty.
		return executeMethodResList(lh,"findAll",
			new Object[] {} , 
				new Class[] {});
	}	
	
	
	/**
	 * Returns all the programs of the given application.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getProgramsOfApplication( Short _provider, Short _appId )
		throws NamingException, javax.ejb.FinderException
	{
		ProgramLocalHome lh = ProgramUtil.getLocalHome();
		// Arguments go in provider, then application order, matching the two Short types listed.
		return executeMethodResList(lh,"findByApplication",
			new Object[] {_provider, _appId} , 
				new Class[] {Short.class, Short.class});
	}

	/**
	 * Returns the program application.
	 * @ejb.interface-method view-type="local"
	 */
	public ProgramApplicationData getProgramApplication( Short _provider, Short _applicationId, String _programId )
			throws NamingException, javax.ejb.FinderException
	{
		ProgramApplicationLocalHome lh = ProgramApplicationUtil.getLocalHome();
		// ProgramApplicationPK takes provider, program, then application, unlike this method's
		// parameter order; for example (1, 5, "P1") builds the key (1, "P1", 5).
		return (ProgramApplicationData) executeMethodResObj(lh,"findByPrimaryKey",
				new Object[] { new ProgramApplicationPK(_provider, _programId, _applicationId ) } , 
					new Class[] {ProgramApplicationPK.class});		
	}	


	/**
	 * update the program application.
	 * @ejb.interface-method view-type="local"
	 */
	public void updateProgramApplication( ProgramApplicationData _progAppData )
			throws NamingException, javax.ejb.FinderException
	{
		ProgramApplicationLocalHome lh = ProgramApplicationUtil.getLocalHome();
		// The key is built from the data object's own provider, program and application ids, so
		// those fields choose which existing row is overwritten; a missing row raises
		// FinderException before setData runs.
		ProgramApplicationLocal progApp = (ProgramApplicationLocal) lh.findByPrimaryKey(
			new ProgramApplicationPK( _progAppData.getProviderId(), _progAppData.getProgramId(), _progAppData.getApplicationId()) );
		// Replaces the entity's values with the whole data object.
		progApp.setData( _progAppData );
	}	

	/**
	 * Returns all the applications of the given program
	 * for providerId.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getApplicationsOfProgram( Short providerId, String _progId )
		throws NamingException, javax.ejb.FinderException
	{
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		// Finder arguments are the provider first, then the program id.
		return executeMethodResList( lh,"findByProgramAndProvider",
			new Object[] { providerId, _progId } , 
				new Class[] {Short.class, String.class});
	}
	
	/**
	 * Returns all the applications of the given program
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getApplicationsOfProgram(String _progId)
		throws NamingException, javax.ejb.FinderException
	{
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		// Unlike the provider overload, this matches on the program id alone.
		return executeMethodResList(lh,"findByProgram",
			new Object[] { _progId } , 
				new Class[] {String.class});
	}

	/**
	 * Returns the given application and provider.
	 * @ejb.interface-method view-type="local"
	 */
	public ApplicationData getApplication( Short providerId, Short _appId )
			throws NamingException, javax.ejb.FinderException
	{
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		// ApplicationPK is built from provider, then application id.
		return (ApplicationData) executeMethodResObj(lh,"findByPrimaryKey",
					new Object[] { new ApplicationPK(providerId, _appId ) } , 
					new Class[] {ApplicationPK.class});		
	}	

	
	/**
	 * Returns all the applications for the given providerId.
	 * @ejb.interface-method view-type="local"
	 */	
	public ArrayList getAllApplication( Short providerId )
			throws NamingException, javax.ejb.FinderException
	{
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		// Same finder and argument as getApplicationsOfProvider; this one is local-only.
		ArrayList al = executeMethodResList(lh,"findAllByProvider",new Object[] { providerId } , new Class[] {Short.class});
		return al;
	}
	
	
	/**
	 * Create a new application.
	 * @ejb.interface-method view-type="local"
	 */
	public void createApplication(Short provider, Short appId, String appName,
					String desc, Short parentId, Short paramGroup, Boolean internal)
		throws NamingException, javax.ejb.CreateException
	{
		// Each argument is copied as given; parentId and paramGroup refer to a parent application
		// and a parameter group by id, with no check here that they exist.
		ApplicationData data = new ApplicationData();
		data.setProviderId(provider);
		data.setApplicationId(appId);
		data.setDescription(desc);
		data.setInternal(internal);
		data.setName(appName);
		data.setParameterGroupId(paramGroup);
		data.setParentApplicationId(parentId);
		
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		lh.create((Object) data);
	}		
	
	
	/**
	 * Return the application list associated with the specified ProviderId.
	 * @ejb.interface-method view-type="both"
	 */
	public ArrayList getApplicationsOfProvider( Short providerId ) 
		throws NamingException, javax.ejb.FinderException
	{		
		ApplicationLocalHome lh = ApplicationUtil.getLocalHome();
		// Also exposed on the remote interface, unlike getAllApplication, which runs the same
		// findAllByProvider query.
		ArrayList al = executeMethodResList(lh,"findAllByProvider",
			new Object[] { providerId } , 
				new Class[] {Short.class});

		return al;
	}

	/**
	 * Return the application list associated with the specified servicenameList.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllApplicationsOfServConfigs( String servConfs ) 
		throws NamingException, javax.ejb.FinderException
	{
		// Served by the ApplicationBMP home; the whole servConfs string is passed as a single
		// finder argument.
		ApplicationBMPLocalHome lh = ApplicationBMPUtil.getLocalHome();
		return executeMethodResList(lh,"findAllByServiceConfigurations", new Object[] { servConfs } , new Class[] {String.class});
	}

	/**
	 * Return the application list associated with the specified appList.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllApplications( String apps ) 
		throws NamingException, javax.ejb.FinderException
	{
		ApplicationBMPLocalHome lh = ApplicationBMPUtil.getLocalHome();
		// As above, the apps string goes to the ApplicationBMP finder as one argument.
		return executeMethodResList(lh,"findAllByApplications", new Object[] { apps } , new Class[] {String.class});
	}
	
	/**
	 * Return the application media list associated with the specified providerID.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllApplicationMedias( Short provider ) 
		throws NamingException, javax.ejb.FinderException
	{
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		return executeMethodResList(lh,"findAllByProvider", new Object[] { provider } , new Class[] {Short.class});
	}	


	/**
	 * Return the application media list associated with the specified provider 
	 * and applicationId.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getApplicationMedia( Short provider, Short appId ) 
		throws NamingException, javax.ejb.FinderException
	{
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		// Returns every media row of one application, whereas the three-id getApplicationMedia
		// returns a single row.
		return executeMethodResList(lh,"findByProviderAndApplicationId", 
			new Object[] { provider, appId } , 
				new Class[] {Short.class, Short.class});
	}	
	
	/**
	 * create a new applicationMedia.
	 * @ejb.interface-method view-type="local"
	 */
	public void createApplicationMedia( Short provider, Short applicationId, Short mediaId, 
			Short parameterGroup, Short ruleGroup, Short sessionTimeout, 
			Short sessionInactivity, Short traceLevel, String themeName )
	throws NamingException, javax.ejb.CreateException
	{
		// The group ids, session timeout, inactivity, trace level and theme name are stored as
		// given, with no range or null checks here.
		ApplicationMediaData data = new ApplicationMediaData();
		data.setProviderId(provider);
		data.setApplicationId(applicationId);
		data.setMediaId(mediaId);
		data.setParameterGroupId(parameterGroup);
		data.setRuleGroupId(ruleGroup);
		data.setSessionInactivity(sessionInactivity);
		data.setSessionTimeout(sessionTimeout);
		data.setTraceLevel(traceLevel);
		data.setThemeName(themeName);
		
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		lh.create((Object) data);
	}
		


	/**
	 * return the applicationMedia.
	 * @ejb.interface-method view-type="local"
	 */
	public ApplicationMediaData getApplicationMedia( Short provider, Short appId, Short mediaId)
			throws NamingException, javax.ejb.FinderException
	{
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		// ApplicationMediaPK is built in provider, application, media order.
		return (ApplicationMediaData) executeMethodResObj(lh,"findByPrimaryKey"
						, new Object[] {new ApplicationMediaPK(provider, appId, mediaId) }, 
							new Class[] {ApplicationMediaPK.class});
	}

	/**
	 * delete the applicationMedia.
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteApplicationMedia( Short provider, Short applicationId, Short mediaId)
			throws NamingException, javax.ejb.FinderException, javax.ejb.RemoveException
	{
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		// A missing row makes findByPrimaryKey throw FinderException, so nothing is removed.
		ApplicationMediaLocal appMedia = (ApplicationMediaLocal) lh.findByPrimaryKey(
			new ApplicationMediaPK(provider, applicationId, mediaId));
		
			appMedia.remove();
	}

	/**
	 * Update the theme of the applicationMedia; an empty theme name clears it.
	 * @ejb.interface-method view-type="local"
	 */
	public void updateApplicationMediaTheme( Short provider, Short applicationId, Short mediaId, String themeName)
			throws NamingException, javax.ejb.FinderException
	{
		ApplicationMediaLocalHome lh = ApplicationMediaUtil.getLocalHome();
		ApplicationMediaLocal appMedia = (ApplicationMediaLocal) lh.findByPrimaryKey(
			new ApplicationMediaPK(provider, applicationId, mediaId));
		// Reads the current values as a data object, which is written back only when the theme
		// actually changes.
		ApplicationMediaData appMediaData = appMedia.getData();
		// An empty name is turned into null, so "" and null both mean no theme.
		if ( themeName != null && themeName.length() == 0 )
			themeName = null;
		// Stored and requested themes are both unset, so there is nothing to write.
		if ( appMediaData.getThemeName() == null && themeName == null )
			return;
		// Same non-null name, so the write is skipped. Example: stored "dark" and new "dark"
		// returns here; stored "dark" and new "" becomes null, fails both checks and clears the
		// theme; stored null and new "dark" also falls through and sets it.
		if ( appMediaData.getThemeName() != null && appMediaData.getThemeName().equals(themeName) )
			return;
		appMediaData.setThemeName(themeName);
		// setData pushes the whole data object back with only the theme name altered.
		appMedia.setData(appMediaData);
	
	}
	
	//******************** MEDIA ************
	/**
	 * return the media.
	 * @ejb.interface-method view-type="local"
	 */
	public MediaData getMedia(Short mediaId)
			throws NamingException, javax.ejb.FinderException
	{
		MediaLocalHome lh = MediaUtil.getLocalHome();
		return (MediaData) executeMethodResObj(lh,"findByPrimaryKey"
					, new Object[] {new MediaPK( mediaId) }, 
						new Class[] {MediaPK.class});
	}
	
	/**
	 * return all the medias.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllMedias()
			throws NamingException, javax.ejb.FinderException
	{
		MediaLocalHome lh = MediaUtil.getLocalHome();
		// findAll takes no arguments; null is passed for both arrays.
		return executeMethodResList(lh,"findAll"
					, null, 
						null);
	}
	

	
	/**
	 * return the medias associated with the given applicationId
	 * and providerId.
	 * @ejb.interface-method view-type="both"
	 */
	public ArrayList getMediasOfApplication(Short provider, Short appId)
			throws NamingException, javax.ejb.FinderException
	{
		MediaLocalHome lh = MediaUtil.getLocalHome();
		// Also on the remote interface; arguments are provider, then application.
		return executeMethodResList(lh,"findByApplicationAndProvider"
					, new Object[] { provider, appId }, 
						new Class[] {Short.class, Short.class});
	}
	
	/**
	 * Create a new media.
	 * @ejb.interface-method view-type="local"
	 */
	public void createMedia(Short mediaId, String name, String desc)
		throws NamingException, javax.ejb.CreateException
	{
		MediaData data = new MediaData();
		data.setMediaId(mediaId);
		data.setDescription(desc);
		data.setName(name);
		
		MediaLocalHome lh = MediaUtil.getLocalHome();
		lh.create((Object) data);
	}

	/**
	 * Return the theme for the given provider, appId and mediaId.
	 * @ejb.interface-method view-type="local"
	 */
	public ThemeData getTheme(Short provider, Short appId, Short mediaId)
		throws NamingException, javax.ejb.FinderException
	{
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		// Finds the theme through the provider, application and media that use it, not by its
		// name.
		return (ThemeData) executeMethodResObj(lh,"findByProviderAndAppAndMedia"
					, new Object[] { provider, appId, mediaId },
						new Class[] { Short.class, Short.class, Short.class });
	}
	
	/**
	 * Return the list of allthemes.
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllThemes()
		throws NamingException, javax.ejb.FinderException
	{
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		return executeMethodResList(lh,"findAll"
					, null,	null);
	}

	/**
	 * Return the theme for the given themeName.
	 * @ejb.interface-method view-type="local"
	 */
	public ThemeData getTheme( String themeName )
	throws NamingException, javax.ejb.FinderException
	{
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		// The theme name alone forms the primary key.
		return (ThemeData) executeMethodResObj(lh,"findByPrimaryKey"
					, new Object[] { new ThemePK(themeName) },
						new Class[] { ThemePK.class });
	}
	
	/**
	 * create the given theme 
	 * @ejb.interface-method view-type="local"
	 */
	public void createTheme( String name, String url, Boolean internal )
	throws NamingException, javax.ejb.CreateException
	{
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		// Unboxes internal, so a null Boolean throws NullPointerException before create runs.
		lh.create(name, url, internal.booleanValue());
	}

	/**
	 * update the given theme 
	 * @ejb.interface-method view-type="local"
	 */
	public void updateTheme( String name, String url, Boolean internal )
	throws NamingException, javax.ejb.CreateException, javax.ejb.FinderException
	{
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		// A missing theme raises FinderException; the name cannot change here, which is what the
		// four-argument overload handles.
		ThemeLocal theme = (ThemeLocal) lh.findByPrimaryKey(new ThemePK(name));
		theme.setUrl(url);
		theme.setInternal(internal);
	}
	
	/**
	 * update the theme name 
	 * @ejb.interface-method view-type="local"
	 */
	public void updateTheme( String nameOri, String newName, String url, boolean internal )
	throws NamingException, javax.ejb.CreateException, javax.ejb.FinderException, javax.ejb.RemoveException
	{
		
		// Same name means an in-place update; a null nameOri throws NullPointerException at
		// equals.
		if ( nameOri.equals(newName) ) {
			updateTheme( nameOri, url, new Boolean(internal) );
		}
		else {
			// The new theme is created first so that application medias are moved onto a theme
			// that already exists before the old one is deleted; a CreateException here stops the
			// rename before anything has moved.
			createTheme(newName, url, new Boolean(internal));
			ArrayList list = null;
			try {
			
				ApplicationMediaLocalHome ah = ApplicationMediaUtil.getLocalHome();
				// Collects every application media still naming the old theme.
				list = (ArrayList) ah.findByThemeName( nameOri );
			}
			catch (javax.ejb.FinderException e) {
				// A finder failure is treated as no media using the old theme, so the rename
				// continues.
				list = null;
			}
			if ( list != null ) {
				for ( int i =0; i < list.size(); i++) {
					ApplicationMediaLocal bean = (ApplicationMediaLocal) list.get( i );
					// Each media is repointed to the new theme by name.
					bean.setThemeName( newName );
				}
			}
			// Removed last, after every reference found has moved; a FinderException is raised if
			// the old theme does not exist.
			deleteTheme( nameOri );
		}
	
	}
	
	/**
	 * delete the given theme 
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteTheme( String name )
		throws NamingException, javax.ejb.RemoveException, javax.ejb.FinderException
	{		
		ThemeLocalHome lh = ThemeUtil.getLocalHome();
		ThemeLocal theme = (ThemeLocal) lh.findByPrimaryKey(new ThemePK(name));
		// Only the theme is removed; unlike the rename path, application medias that name it are
		// not touched here.
		theme.remove();
	}	

	
	/** retourne tous les providers
	 * @ejb.interface-method view-type="both"
	 */
	public ArrayList getAllProviders() 
		throws NamingException, javax.ejb.FinderException 
	{
		ProviderLocalHome localHome = ProviderUtil.getLocalHome();
		// Also on the remote interface; the null arrays mean the finder takes no arguments.
		return executeMethodResList(localHome,"findAll",
			null , null);
	}

	/** retourne tous les providers ayant un service
	 * @ejb.interface-method view-type="local"
	 */
	public ArrayList getAllProvidersWithService() 
	throws NamingException, javax.ejb.FinderException 
	{
		ProviderLocalHome localHome = ProviderUtil.getLocalHome();
		// Local-only counterpart of getAllProviders that narrows the list through its own finder.
		return executeMethodResList(localHome,"findAllProvidersWithService",
			null , null);
	}
	
}
