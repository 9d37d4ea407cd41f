package model.ejb.session;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import model.exceptions.DIFModelException;
import model.interfaces.ServiceConfigurationOperationData;

/**
 * Local interface for CredentialSession.
 */

public interface CredentialSessionLocal extends EJBLocalObject {
 
  /**
   * Obtener el objeto ServiceConfigurationOperationData a partir del id.
   * @param servConfOper
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ServiceConfigurationOperationData getOperation(Long servConfOper) throws FinderException,NamingException;
  
  /**
   * Obtener los datos de las operaciones de configuracion que estan asociados a un servicio,configuracion,usuario y grupos.
   * Tiene en cuenta los privilegios directos sobre la configuracion y las que se heredan por los servicios.
   * @param servConfigId
   * @param userId
   * @param groups
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getUserOperations(Integer servConfigId,Long userId,List groups) throws FinderException,NamingException;
 
 /**
   * Obtener los datos de las operaciones que estan asociados a un usuario,provider,application,media,servicio.Tiene en cuenta las operaciones sin configuracion.
   * Tiene en cuenta los privilegios directos sobre al servicio y los que se heredan por los grupos.
   * @param provider
   * @param appId
   * @param mediaId
   * @param serviceId
   * @param userId
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getUserOperations(Short provider,Short appId,Short mediaId,String serviceId ,Long userId) throws FinderException,NamingException;
 
  
 /**
   * Obtener los datos de las operaciones que estan asociados a un grupo y a la lista de grupos indicada.
   * @param groupID
   * @param groupList
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getGroupOperations(Short groupID,String groupList) throws FinderException,NamingException;
 
 /**
   * Obtener los datos de las operaciones que estan asociados a grupo,provider,application,media,servicio.
   * @param provider
   * @param appId
   * @param mediaId
   * @param serviceId
   * @param groupId
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getGroupOperations(Short provider,Short appId,Short mediaId,String serviceId ,Short groupId) throws FinderException,NamingException;
 
  
  /**
   * Obtener los datos de las operaciones de configuracion que estan asociados a un servicio.
   * @param servConfigId
   * @param configID
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getServiceOperationsConfig(Integer servConfigId,Short configID) throws FinderException,NamingException;
 
  /**
   * Obtener los datos de las operaciones que estan asociados a un servicio.
   * @param servConfigId
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getServiceOperations(Integer servConfigId) throws FinderException,NamingException;
  
  /**
   * Obtener los datos de las operaciones de configuracion que estan asociados a un usuario.
   * Tiene en cuenta los privilegios directos o los que se heredan por los grupos a los que el usuario pertenece.
   * @param serviceConfigurationId
   * @param configId
   * @param userId
   * @param groups
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getUserConfigOperations(Integer serviceConfigurationId,Short configId,Long userId,List groups) throws FinderException,NamingException;
  
  /**
   * Obtener los datos de las operaciones de configuracion que estan asociados al grupo.
   * Tiene en cuenta los privilegios directos.
   * @param serviceConfigurationId
   * @param configId
   * @param groupID
   * @param groups
   * @throws FinderException
   * @throws NamingException
   * @return
   */
   public ArrayList getGroupConfigOperations(Integer serviceConfigurationId,Short configId,Short groupID,String groups) throws FinderException,NamingException;
  
  /**
   * Obtener todas las operaciones a las que tiene credenciales un determinado grupo por medio de credenciales de grupo.
   * 
   * @param groupID the groupID 
   * @param groups the groups
   * @param appsTofilter apps to filter
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getGroupServiceConfigAccess(Short groupID,String groups,String appsTofilter) throws FinderException,NamingException;
 
  /**
   * Obtener todas las operaciones a las que tiene credenciales un determinado usuario por medio de credenciales de usuario o de los grupos a los
   * que pertenece por medio de credenciales de grupo.
   * 
   * @param userId user id
   * @param appsTofilter apps to filter
   * @param groupsToFilter groups to filter
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getUserServiceConfigAccess(Long userId,String appsTofilter,String groupsToFilter) throws FinderException,NamingException;
 
  /**
     * Obtener todas las credenciales de grupo a nivel de servicio para un servicio concreto.
     * @param servConfigId 
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getServiceGroupCredentials(Integer servConfigId) throws FinderException,NamingException;
  
  /**
     * Obtener todas las credenciales de usuario a nivel de servicio para un servicio concreto.
     * @param servConfigId 
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getServiceUserCredentials(Integer servConfigId) throws FinderException,NamingException;
  

   /**
     * Obtener todas las credenciales de usuario a nivel de configuracion para un servicio concreto.
     * @param servConfigId 
     * @param configId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getConfigUserCredentials(Integer servConfigId,Short configId) throws FinderException,NamingException;
 
    /**
     * Obtener todas las credenciales de grupo a nivel de configuracion para un servicio concreto.
     * @param servConfigId 
     * @param configId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getConfigGroupCredentials(Integer servConfigId,Short configId) throws FinderException,NamingException;
 
   
   /**
    * Creación de una credencial de configuración de grupo.
    * @param groupID the groupID 
    * @param servConfigOperID servConfigOperID
    * @param servConfID servConfID
    * @param configID configID
    * @throws NamingException,CreateException
    */
   public void createConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID ) throws NamingException,CreateException;
   
   /**
    * @param userID user id
    * @param language language
    * @param appsToFilter apps to filter
    * @param groupsToFilter groups to filter
    * @throws DIFModelException
    * @return <code>ArrayList</code> 
    */
   public ArrayList getUserServiceConfigAccess(Long userID,Short language,ArrayList appsToFilter,ArrayList groupsToFilter) throws DIFModelException;
 
   /**
    * 
    * @param groupID group id
    * @param language language
    * @param appsToFilter apps to filter
    * @throws DIFModelException
    * @return <code>ArrayList</code> 
    */
   public ArrayList getGroupServiceConfigAccess(Short groupID, Short language,ArrayList appsToFilter)throws DIFModelException;
   
   /**
   * Creación de una credencial de configuración de usuario.
   * @param userID the userID 
   * @param servConfigOperID servConfigOperID
   * @param servConfID servConfID
   * @param configID configID
   * @throws DIFModelException,NamingException,CreateException
   */
  public void createUserConfigCredencial(Long userID,Long servConfigOperID,Integer servConfID,Short configID )throws DIFModelException,NamingException,CreateException;
  
  /**
  * Creación de una credencial de  usuario a nivel de servicio.
  * 
  * @param userID the userID 
  * @param servConfigOperID servConfigOperID
  * @throws DIFModelException,NamingException,CreateException
  *
  */
  public void createUserCredencial(Long userID,Long servConfigOperID )throws DIFModelException,NamingException,CreateException;
  
  /**
  * Borrado de una credencial de  usuario a nivel de servicio.
  * 
  * @param userID the userID
  * @param servConfigOperID servConfigOperID
  * @throws DIFModelException,NamingException,FinderException,RemoveException
  */
  public void deleteUserCredencial(Long userID,Long servConfigOperID )throws DIFModelException,NamingException,FinderException,RemoveException;
 
  /**
   * Borrado de una credencial de configuración de usuario.
   * 
   * @param userID the userID
   * @param servConfigOperID servConfigOperID
   * @param servConfID servConfID
   * @param configID configID 
   * @throws DIFModelException,NamingException,FinderException,RemoveException
   */
  public void deleteUserConfigCredencial(Long userID,Long servConfigOperID,Integer servConfID,Short configID )throws DIFModelException,NamingException,FinderException,RemoveException;
 
  /**
   * Creación de una credencial de  grupo a nivel de servicio.
   * 
   * @param groupID the groupID
   * @param servConfigOperID servConfigOperID
   * @throws NamingException,CreateException
   */
  public void createGroupCredencial(Short groupID,Long servConfigOperID )throws NamingException,CreateException;
  
  /**
   * Creación de una credencial de configuración de grupo.
   * 
   * @param groupID the groupID
   * @param servConfigOperID servConfigOperID
   * @param servConfID servConfID
   * @param configID configID
   * @throws NamingException,CreateException
   */
  public void createGroupConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID )throws NamingException,CreateException;
  
 /**
   * Borrado de una credencial de  grupo a nivel de servicio.
   * 
   * @param groupID the groupID
   * @param servConfigOperID servConfigOperID
   * @throws NamingException,FinderException,RemoveException
   */
  public void deleteGroupCredencial(Short groupID,Long servConfigOperID )throws NamingException,FinderException,RemoveException;
  
  /**
   * Borrado de una credencial de configuración de grupo.
   * 
   * @param groupID the groupID
   * @param servConfigOperID servConfigOperID
   * @param servConfID servConfID
   * @param configID configID 
   * @throws NamingException,FinderException,RemoveException
   */
  public void deleteGroupConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID )throws NamingException,FinderException,RemoveException;
 
}
