package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import model.interfaces.ParameterData;
import model.interfaces.ParameterGroupData;

/**
 * Local of ejb stateless <i>ParameterSessionBean</i>.
 * 
 */
public interface ParameterSessionLocal extends javax.ejb.EJBLocalObject
{
	/** retourne tous les parametres
	 * du parameter group en parametre
	 */
	public ArrayList getAllParameters(Short parameterGroup) 
		throws NamingException, FinderException ;
	
	/** retourne toutes les parameter du provider
	 * et de l'app en parametre
	 */
	public ArrayList getAllParameters(Short provider, Short appId) 
		throws NamingException, FinderException ;
	
	/** retourne toutes les parametre du provider ,appl et media en parametre
	 */
	public ArrayList getAllParameters(Short provider,Short appId, Short mediaId)
		throws NamingException, FinderException ;
		
	/** retourne le parametre du provider et appl 
	 * ayant la clé en parametre
	 */
	public ParameterData getParameter(Short provider,Short appId, String key)
		throws NamingException, FinderException ;
		
	/** retourne le parametre du provider ,appl et media 
	 * ayant la clé en parametre
	 */
	public ParameterData getParameter(Short provider,Short appId, 
		Short mediaId, String key)
		throws NamingException, FinderException ;
		
	/** permet de créé un nouveau parameter */
	public void createParameter(Short provider, Short parameterGroup, 
	String key,String value) 
		throws NamingException, FinderException , CreateException;
	
	/** permet de créé un nouveau parameter */
	public void createParameterToApplicationMedia(Short provider, Short appId, 
			Short mediaId,String key,String value) 
			throws NamingException, FinderException , CreateException;
	
	/** Va chercher le groupe de paramétres d'une application 
	 * pour un provider donné et créé le paramètre
	 */
	public void createParameterToApplication(Short provider, Short appId,
			String key, String value) 
			throws NamingException, FinderException , CreateException;
				
	/** permet de supprimer tous les parameter pour
	 * le id de group donné */
	public void deleteAllParameters(Short parameterGroup) 
		throws NamingException, FinderException , RemoveException;	
		
	/** permet de retourner toutes les configurations
	 * de service pour le id de service configuration donné */
	public ArrayList getServiceConfiguration(Integer servConfId) 
		throws NamingException, FinderException ;
		
	/** permet de mettre à jour un parametre */
	public void udpateParameter(Short provider, Short parameterGroup, 
		String key,String value) 
		throws NamingException, FinderException,CreateException;
	
	/**
	 * Returns the group of provider and application; the implementation may return null when none
	 * is found, as the create methods check.
	 */
	public ParameterGroupData getParameterGroup(Short provider, Short appId)
	throws NamingException, FinderException ;

	/**
	 * Same lookup narrowed to one media of the application.
	 */
	public ParameterGroupData getParameterGroup(Short provider, Short appId, 
		Short mediaId) 
	throws NamingException, FinderException ;
	
	/**
	 * Creates a group keyed by provider and the given group id.
	 */
	public void createParameterGroup(Short provider, Short parameterGroupId) 
	throws NamingException, FinderException , CreateException;
}
