package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import model.interfaces.ParameterData;
import model.interfaces.ParameterGroupData;
import model.interfaces.ParameterGroupLocalHome;
import model.interfaces.ParameterGroupUtil;
import model.interfaces.ParameterLocal;
import model.interfaces.ParameterLocalHome;
import model.interfaces.ParameterPK;
import model.interfaces.ParameterUtil;

/**
 * Stateless session facade over the parameter and parameter group entities; each method looks up
 * its local home and delegates to one finder or to create/remove.
 */
public abstract class ParameterSessionBean extends DifSessionTransactionBean
	implements javax.ejb.SessionBean
{

	/** retourne tous les parametres 
	 * du parameter group en parametre
	 */
	public ArrayList getAllParameters(Short parameterGroup) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// The finder is invoked by name through executeMethodResList, so the name and the Class
		// array must match a finder declared on ParameterLocalHome or the call fails at run time,
		// not at compile time.
		return executeMethodResList(localHome,"findByParameterGroup",
			new Object[] {parameterGroup} , new Class[] {Short.class});
	}
	
	/** retourne toutes les parameter du provider
	 * et de l'app en parametre
	 */
	public ArrayList getAllParameters(Short provider, Short appId) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		return executeMethodResList(localHome,"findByProviderAndApplication",
			new Object[] { provider ,appId} , new Class[] {Short.class,Short.class});
	}
	/** retourne toutes les parametre du provider ,appl et media en parametre
	 */
	public ArrayList getAllParameters(Short provider,Short appId, Short mediaId) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		return executeMethodResList(localHome,"findByProviderApplicationMedia",
				new Object[] { provider ,appId,mediaId } , 
					new Class[] {Short.class,Short.class,Short.class});
	}
	/** retourne le parametre du provider et appl 
	 * ayant la clé en parametre
	 */
	public ParameterData getParameter(Short provider,Short appId, String key) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// Single-result lookup through executeMethodResObj; the result is cast to ParameterData,
		// so the helper must return the value object rather than the local entity.
		return (ParameterData)executeMethodResObj(localHome,"findByProviderApplicationAndKey",
			new Object[] { provider , appId, key} , 
				new Class[] {Short.class, Short.class, String.class});
	}
	/** retourne le parametre du provider ,appl et media 
	 * ayant la clé en parametre
	 */
	public ParameterData getParameter(Short provider,Short appId, 
		Short mediaId, String key) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		return (ParameterData)executeMethodResObj(localHome,"findByProviderApplicationMediaAndKey",
			new Object[] { provider , appId,mediaId, key} , 
				new Class[] {Short.class, Short.class, Short.class, String.class});
	}
	
	/** retourne tous les parameters pour
	 * toutes les parameter group ayant le provider donné
	 */
	public ArrayList getByProviderAndParameterGroup(
			Short provider,Short parameterGroup) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// The finder takes the group first and the provider second, the reverse of this method's
		// parameter order; the Object array must follow the finder signature.
		return executeMethodResList(localHome,"findByParameterGroupAndProvider",
				new Object[] { parameterGroup ,provider} , 
					new Class[] {Short.class,Short.class});
	}
	
	/** permet de créé un nouveau parameter */
	public void createParameter(Short provider, Short parameterGroup, 
	String key,String value) 
		throws NamingException, FinderException , CreateException
	{
		ParameterData newParam = new ParameterData();
		
		newParam.setProviderId(provider);
		newParam.setParameterGroupId(parameterGroup);
		newParam.setKey(key);
		newParam.setValue(value);
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// The cast to Object selects the create overload taking a plain Object, so the value
		// object is passed as a whole instead of field by field.
		localHome.create((Object) newParam);
	}
	
	/** permet de créé un nouveau parameter */
	public void createParameterToApplicationMedia(Short provider, Short appId, 
			Short mediaId,String key,String value) 
			throws NamingException, FinderException , CreateException
	{
		// The parameter group is resolved from provider, application and media; the new parameter
		// is then keyed by provider and that group, not by application or media.
		ParameterGroupData paramGroup = getParameterGroup(provider,appId,mediaId);
		// A null group is reported as CreateException so callers see one failure type for "cannot
		// create".
		if(paramGroup == null)
			throw new CreateException("ApplicationMedia refered does not have a "
				+ "specified parameter group.");
//		récupère parameter group
		Short parameterGroup = paramGroup.getParameterGroupId();
//		create param
		createParameter(provider,parameterGroup,key,value);
	}

	/**
	 * Va chercher le groupe de paramétres d'une application 
	 * pour un provider donné et créé le paramètre
	 */
	public void createParameterToApplication(Short provider, Short appId, String key,
			String value) throws NamingException, FinderException, CreateException {
		// Same as the media variant but resolves the group at application level; the error message
		// still mentions ApplicationMedia.
		ParameterGroupData paramGroup = getParameterGroup(provider,appId);
		if(paramGroup == null)
			throw new CreateException("ApplicationMedia refered does not have a "
				+ "specified parameter group.");
//		récupère parameter group
		Short parameterGroup = paramGroup.getParameterGroupId();
//		create param
		createParameter(provider,parameterGroup,key,value);
	
	}
	
	/** permet de supprimer tous les parameter pour
	 * le id de group donné */
	public void deleteAllParameters(Short parameterGroup) 
		throws NamingException, FinderException , RemoveException
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// The finder result is used directly as local entities, not as value objects, because each
		// one must be removed; an empty group removes nothing.
		ArrayList list = (ArrayList)localHome.findByParameterGroup(parameterGroup);
		for(int i = 0; i < list.size(); i++) {
			ParameterLocal aux = (ParameterLocal)list.get(i);
			aux.remove();
		}
	}
	/** permet de retourner toutes les configurations
	 * de service pour le id de service configuration donné */
	public ArrayList getServiceConfiguration(Integer servConfId) 
		throws NamingException, FinderException 
	{
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// Takes an Integer id, unlike the Short ids used elsewhere, so the Class array must say
		// Integer.class.
		ArrayList list = executeMethodResList(localHome,"findByServiceConfiguration",
								new Object[] {servConfId} , new Class[] {Integer.class});
		return list;
	}

	/** permet de mettre à jour un parametre */
	public void udpateParameter(Short provider, Short parameterGroup, 
	String key,String value) 
		throws NamingException, FinderException,CreateException
	{
		// The primary key is provider, group and key; all three must be set or findByPrimaryKey
		// will not match.
		ParameterPK parameterPK = new ParameterPK();
		parameterPK.setProviderId(provider);
		parameterPK.setParameterGroupId(parameterGroup);
		parameterPK.setKey(key);
		ParameterLocalHome localHome = ParameterUtil.getLocalHome();
		// Throws FinderException when no parameter exists for the key; this method never creates
		// one.
		ParameterLocal parameter = (ParameterLocal)localHome.findByPrimaryKey(parameterPK);
		// The value is written straight to the entity, so it persists with the surrounding
		// transaction.
		parameter.setValue(value);	
	}
	
	/* #################### PARAMETER-GROUP RELATED ######################### */
	/** retourne le parameter group du provider et appl */
	public ParameterGroupData getParameterGroup(Short provider, Short appId) 
		throws NamingException, FinderException 
	{
		ParameterGroupLocalHome localHome = ParameterGroupUtil.getLocalHome();
		return (ParameterGroupData)executeMethodResObj(localHome,"findByProviderApplication",
			new Object[] { provider ,appId} , new Class[] {Short.class, Short.class});
	}
	/** retourne le parameter group du provider ,appl et media */
	public ParameterGroupData getParameterGroup(Short provider, Short appId, 
			Short mediaId) 
		throws NamingException, FinderException 
	{
		ParameterGroupLocalHome localHome = ParameterGroupUtil.getLocalHome();
		// Only a single group is expected per provider, application and media, since the result is
		// cast to one ParameterGroupData.
		return (ParameterGroupData)executeMethodResObj(localHome,"findByProviderApplicationAndMedia",
				new Object[] { provider, appId, mediaId} 
					,new Class[] {Short.class,Short.class,Short.class});
	}

	/** permet de créé un nouveau parameter group */
	public void createParameterGroup(Short provider, Short parameterGroupId) 
	throws NamingException, FinderException , CreateException
	{
		ParameterGroupData paramGroupData = new ParameterGroupData();
		paramGroupData.setProviderId(provider);	
		paramGroupData.setParameterGroupId(parameterGroupId); 
		ParameterGroupLocalHome localHome = ParameterGroupUtil.getLocalHome();
		// Only provider and group id are set; any other group fields keep their ParameterGroupData
		// defaults.
		localHome.create(paramGroupData);
	}
	
	/** retourne tous les parameter group 
	 * du provider en parametre
	 *
	 */
	public ArrayList getAllParameterGroupOfProvider(Short provider) 
		throws NamingException, FinderException 
	{
		ParameterGroupLocalHome localHome = ParameterGroupUtil.getLocalHome();
		return executeMethodResList(localHome,"findByProvider",
			new Object[] { provider} , new Class[] {Short.class});
	}
}
