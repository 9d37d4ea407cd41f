package model.ejb.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import model.exceptions.DIFModelException;
import model.interfaces.ApplicationData;
import model.interfaces.ConfigGroupCredentialData;
import model.interfaces.ConfigGroupCredentialLocal;
import model.interfaces.ConfigGroupCredentialLocalHome;
import model.interfaces.ConfigGroupCredentialPK;
import model.interfaces.ConfigGroupCredentialUtil;
import model.interfaces.ConfigUserCredentialData;
import model.interfaces.ConfigUserCredentialLocal;
import model.interfaces.ConfigUserCredentialLocalHome;
import model.interfaces.ConfigUserCredentialPK;
import model.interfaces.ConfigUserCredentialUtil;
import model.interfaces.GroupCredentialData;
import model.interfaces.GroupCredentialLocal;
import model.interfaces.GroupCredentialLocalHome;
import model.interfaces.GroupCredentialPK;
import model.interfaces.GroupCredentialUtil;
import model.interfaces.GroupData;
import model.interfaces.ServiceConfigurationOperationBMPLocalHome;
import model.interfaces.ServiceConfigurationOperationBMPUtil;
import model.interfaces.ServiceConfigurationOperationData;
import model.interfaces.ServiceConfigurationOperationLocalHome;
import model.interfaces.ServiceConfigurationOperationPK;
import model.interfaces.ServiceConfigurationOperationUtil;
import model.interfaces.UserCredentialData;
import model.interfaces.UserCredentialLocal;
import model.interfaces.UserCredentialLocalHome;
import model.interfaces.UserCredentialPK;
import model.interfaces.UserCredentialUtil;

/**
 * Session bean para la gestion de credenciales de usuario y de grupo.
 */
public abstract class CredentialSessionBean extends DifSessionTransactionBean implements SessionBean {
  /**
   * Obtener el objeto ServiceConfigurationOperationData apartir del id.
   * @param servConfOper
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ServiceConfigurationOperationData getOperation(Long servConfOper) throws FinderException,NamingException{
    // The finder is invoked by name through executeMethodResObj, so the name string and the Class
    // array must match a findByPrimaryKey(ServiceConfigurationOperationPK) method on the home
    // exactly. A mismatch only shows up at run time. If no row has this id, the finder's
    // FinderException reaches the caller.
    ServiceConfigurationOperationLocalHome serviceConfigurationOperationDataHome=ServiceConfigurationOperationUtil.getLocalHome();
    return (ServiceConfigurationOperationData)executeMethodResObj(serviceConfigurationOperationDataHome,
                                                                 "findByPrimaryKey",
                                  new Object[]{new ServiceConfigurationOperationPK(servConfOper)},
                                  new Class[]{ServiceConfigurationOperationPK.class});
    
  }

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
  public ArrayList getUserOperations(Integer servConfigId,Long userId,List groups) throws FinderException,NamingException{
    // This uses the BMP home, not the plain one used by the five-argument overload. Both expose a
    // finder named findByServiceConfigurationAndUser, but with different parameter lists. The
    // Class array here must stay Integer, Long, List in that order to pick the right one.
    ServiceConfigurationOperationBMPLocalHome operHome=ServiceConfigurationOperationBMPUtil.getLocalHome(); 
    return executeMethodResList(operHome,
                        "findByServiceConfigurationAndUser",
                        new Object[]{servConfigId,userId,groups},
                        new Class[]{Integer.class,Long.class,List.class});
    
  }
 
 /**
   * Obtener los datos de las operaciones que estan asociados a un usuario,provider,application,media,servicio. Tiene en cuenta las operaciones sin configuracion.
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
  public ArrayList getUserOperations(Short provider,Short appId,Short mediaId,String serviceId ,Long userId) throws FinderException,NamingException{
    // The finder is looked up reflectively by name plus the Class array. The argument order here
    // (provider, application, media, service, user) must match the finder's declared parameter
    // order.
    ServiceConfigurationOperationLocalHome operHome=ServiceConfigurationOperationUtil.getLocalHome(); 
    return executeMethodResList(operHome,
                        "findByServiceConfigurationAndUser",
                        new Object[]{provider,appId,mediaId,serviceId,userId},
                        new Class[]{Short.class,Short.class,Short.class,String.class,Long.class});
    
  }
 
  
 /**
   * Obtener los datos de las operaciones que estan asociados a un grupo y a la lista de grupos indicada,
   * sin filtrar por aplicaciones.
   * 
   * @param groupID
   * @param groupList
   * @throws FinderException
   * @throws NamingException
   * @return
   */
    public ArrayList getGroupOperations(Short groupID,String groupList) throws FinderException,NamingException{
        // A null application filter makes getGroupServiceConfigAccess take the findAllByGroups
        // branch, so no application filtering is applied.
        return getGroupServiceConfigAccess(groupID, groupList, null);
        
        
    }
    
    
    /**
    * Obtener los datos de las operaciones que estan asociados a un grupo,provider,application,media,servicio.
    *  
    * @param provider
    * @param appId
    * @param mediaId
    * @param serviceId
    * @param groupId
    * @return
    * @throws FinderException
    * @throws NamingException
    */
    public ArrayList getGroupOperations(Short provider,Short appId,Short mediaId,String serviceId ,Short groupId) throws FinderException,NamingException{
      // The Class array must list Short for both the provider and the group id. A Long or Integer
      // would not resolve to this finder at run time.
      ServiceConfigurationOperationLocalHome operHome=ServiceConfigurationOperationUtil.getLocalHome(); 
      return executeMethodResList(operHome,
                          "findByProviderApplicationMediaServiceAndGroup",
                          new Object[]{provider,appId,mediaId,serviceId,groupId},
                          new Class[]{Short.class,Short.class,Short.class,String.class,Short.class});
      
    }
 
 
 /**
   * Obtener los datos de las operaciones de configuracion que estan asociados a un servicio.
   * @param servConfigId
   * @param configID
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getServiceOperationsConfig(Integer servConfigId,Short configID) throws FinderException,NamingException{
    // The parameter types must mirror the BMP finder signature exactly (Integer, Short), because
    // the method is resolved by reflection.
    ServiceConfigurationOperationBMPLocalHome operHome=ServiceConfigurationOperationBMPUtil.getLocalHome();
    return executeMethodResList(operHome,
                        "findByServiceConfigurationAndConfig",
                        new Object[]{servConfigId,configID},
                        new Class[]{Integer.class,Short.class});
    
  }
 
  /**
   * Obtener los datos de las operaciones que estan asociados a un servicio.
   * @param servConfigId
   * @throws FinderException
   * @throws NamingException
   * @return
   */
  public ArrayList getServiceOperations(Integer servConfigId) throws FinderException,NamingException{
    // This returns every operation of the service configuration, with no user or group
    // restriction.
    ServiceConfigurationOperationBMPLocalHome operHome=ServiceConfigurationOperationBMPUtil.getLocalHome();
    return executeMethodResList(operHome,
                        "findByServiceConfiguration",
                        new Object[]{servConfigId},
                        new Class[]{Integer.class});
    
  }
  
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
  public ArrayList getUserConfigOperations(Integer serviceConfigurationId,Short configId,Long userId,List groups) throws FinderException,NamingException{
    // The groups list is passed as a List object here. The string-based group methods below expect
    // a comma-separated String instead.
    ServiceConfigurationOperationBMPLocalHome operHome=ServiceConfigurationOperationBMPUtil.getLocalHome(); 
    return executeMethodResList(operHome,
                        "findByServiceConfigurationAndConfigAndUser",
                        new Object[]{serviceConfigurationId,configId,userId,groups},
                        new Class[]{Integer.class,Short.class,Long.class,List.class});
    
  }
  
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
   public ArrayList getGroupConfigOperations(Integer serviceConfigurationId,Short configId,Short groupID,String groups) throws FinderException,NamingException{
    // Unlike the user variant, the groups argument here is a String, so the Class array declares
    // String.class in the last position.
    ServiceConfigurationOperationBMPLocalHome operHome=ServiceConfigurationOperationBMPUtil.getLocalHome(); 
    return executeMethodResList(operHome,
                        "findByServiceConfigurationAndConfigAndGroup",
                        new Object[]{serviceConfigurationId,configId,groupID,groups},
                        new Class[]{Integer.class,Short.class,Short.class,String.class});
    
  }

    /**
     * Devuelve la lista de operation configuradas para un grupo: la union de
     * las operaciones del grupo y las operaciones de configuracion.
     *
     * @param groupID the groupID
     * @param groups the groups
     * @param appsTofilter apps to filter
     *
     * @return java.util.ArrayList
     *
     * @throws javax.ejb.FinderException,javax.naming.NamingException
     */
  public ArrayList getGroupServiceConfigAccess(Short groupID,String groups,String appsTofilter) throws FinderException,NamingException{
    // The result is built from two finder calls on the same BMP home.
    ServiceConfigurationOperationBMPLocalHome servConfOperHome= ServiceConfigurationOperationBMPUtil.getLocalHome();
    ArrayList res=null;
    ArrayList res2=null;
    // A null or empty filter string both mean "no application filter" and select findAllByGroups.
    if (appsTofilter!=null && !appsTofilter.equals(""))
    res=executeMethodResList(servConfOperHome,
                                            "findByGroupAndApps",
                                             new Object[]{groupID,groups,appsTofilter},
                                             new Class[]{Short.class,String.class,String.class});
    else    
    res=executeMethodResList(servConfOperHome,
                                            "findAllByGroups",
                                             new Object[]{groupID,groups},
                                             new Class[]{Short.class,String.class});                                         
    // This configuration-level query always runs and receives appsTofilter unchanged, even when it
    // is null or empty.
    res2=executeMethodResList(servConfOperHome,
                                       "findByGroupAndAppsForConfig",
                                        new Object[]{groupID,groups,appsTofilter},
                                        new Class[]{Short.class,String.class,String.class});
                                        // The union is a plain append into the first list: direct
                                        // operations come first, then configuration operations.
                                        // Duplicates between the two are kept.
                                        res.addAll(res2);
    return res;
  }

    /**
     * Devuelve la lista de operation configuradas para un usuario: la union de
     * las operaciones del usuario y las operaciones de configuracion.
     *
     * 
     * @param userId user id
     * @param groupsToFilter groups applications to filter
     * @param appsTofilter apps to filter
     * @throws FinderException,NamingException
     *
     * @return <code>ArrayList</code>
     */
  public ArrayList getUserServiceConfigAccess(Long userId,String appsTofilter,String groupsToFilter) throws FinderException,NamingException{
    // The structure mirrors the group version. Direct user and group credentials are fetched
    // first, then configuration-level ones.
    ServiceConfigurationOperationBMPLocalHome servConfOperHome= ServiceConfigurationOperationBMPUtil.getLocalHome();
    ArrayList res=null;
    ArrayList res2=null;
    // A null or empty filter both select findByUser, which receives only the user id and the group
    // list.
    if (appsTofilter!=null && !appsTofilter.equals(""))
    res=executeMethodResList(servConfOperHome,
                                            "findByUserAndApps",
                                             new Object[]{userId,appsTofilter,groupsToFilter},
                                             new Class[]{Long.class,String.class,String.class});
    else    
    res=executeMethodResList(servConfOperHome,
                                            "findByUser",
                                             new Object[]{userId,groupsToFilter},
                                             new Class[]{Long.class,String.class});                                         
   // This always runs with appsTofilter unchanged, even when it is null or empty.
   res2=executeMethodResList(servConfOperHome,
                                                 "findByUserAndAppsForConfig",
                                                 new Object[]{userId,appsTofilter,groupsToFilter},
                                                 new Class[]{Long.class,String.class,String.class});

    // The second list is appended to the first, which is mutated and returned. Entries present in
    // both lists appear twice.
    res.addAll(res2);
    return res;
  }
  
  /**
     * Obtener todas las credenciales de grupo a nivel de servicio para un servicio concreto.
     * @param servConfigId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getServiceGroupCredentials(Integer servConfigId) throws FinderException,NamingException{
     // This returns service-level group credentials only. Configuration-level ones come from
     // getConfigGroupCredentials.
     GroupCredentialLocalHome home=GroupCredentialUtil.getLocalHome();
     return executeMethodResList(home,
                         "findByServiceConfiguration",
                         new Object[]{servConfigId},
                         new Class[]{Integer.class});
     
   }
  
  /**
     * Obtener todas las credenciales de usuario a nivel de servicio para un servicio concreto.
     * @param servConfigId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getServiceUserCredentials(Integer servConfigId) throws FinderException,NamingException{
     // This returns service-level user credentials only. Configuration-level ones come from
     // getConfigUserCredentials.
     UserCredentialLocalHome home=UserCredentialUtil.getLocalHome();
     return executeMethodResList(home,
                         "findByServiceConfiguration",
                         new Object[]{servConfigId},
                         new Class[]{Integer.class});
     
   }
   
   /**
     * Obtener todas las credenciales de usuario a nivel de configuracion para un servicio concreto.
     * @param servConfigId
     * @param configId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getConfigUserCredentials(Integer servConfigId,Short configId) throws FinderException,NamingException{
     ConfigUserCredentialLocalHome home=ConfigUserCredentialUtil.getLocalHome();
     return executeMethodResList(home,
                         "findByServiceConfigurationAndConfig",
                         new Object[]{servConfigId,configId},
                         new Class[]{Integer.class,Short.class});
     
   }
   
   /**
     * Obtener todas las credenciales de grupo a nivel de configuracion para un servicio concreto.
     * @param servConfigId
     * @param configId
     * @throws FinderException
     * @throws NamingException
     * @return
     */
   public ArrayList getConfigGroupCredentials(Integer servConfigId,Short configId) throws FinderException,NamingException{
     ConfigGroupCredentialLocalHome home=ConfigGroupCredentialUtil.getLocalHome();
     return executeMethodResList(home,
                         "findByServiceConfigurationAndConfig",
                         new Object[]{servConfigId,configId},
                         new Class[]{Integer.class,Short.class});
     
   }
   
   /**
    * Creación de una credencial de configuración de grupo.
    * 
    * @param groupID the groupID
    * @param servConfigOperID servConfigOperID
    * @param servConfID servConfID
    * @param configID configID
    * @throws NamingException,CreateException
    *
    */
   public void createConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID ) throws NamingException,CreateException{
     // This builds the same record as createGroupConfigCredencial. Both methods create a
     // ConfigGroupCredential from identical fields.
     ConfigGroupCredentialData configGroupCred=new ConfigGroupCredentialData();
     configGroupCred.setServiceConfigurationOperationId(servConfigOperID);
     configGroupCred.setServiceConfigurationId(servConfID);
     configGroupCred.setGroupId(groupID);
     configGroupCred.setConfigId(configID);
     ConfigGroupCredentialLocalHome home=ConfigGroupCredentialUtil.getLocalHome();
     // The cast to Object selects the home's create(Object) overload, which takes the whole data
     // object.
     home.create((Object) configGroupCred);
   }
   
  
    /**
    * Devuelve los servicios de una aplicacion para un usuario, teniendo en cuenta los grupos indicados.
    *
    * @param userID the user id
    * @param language the language
    * @param appsToFilter apps to filter
    * @param groupsToFilter groups to filter
    *
    * @return <code>ArrayList</code>
    *
    * @throws DIFModelException
    *
    */
    public  ArrayList getUserServiceConfigAccess(Long userID,Short language,ArrayList appsToFilter,ArrayList groupsToFilter) throws DIFModelException{
      try{
          // The group ids are joined with commas in list order. For example, [3, 7, 9] becomes
          // "3,7,9". A null or empty list leaves "", not null.
          String groupsList="";
          if (groupsToFilter!=null){
              for (int i=0;i<groupsToFilter.size();i++){
                  if (i==0)
                      groupsList=groupsList+groupsToFilter.get(i);
                  else    
                      groupsList=groupsList+","+groupsToFilter.get(i);
              }
          }
          // This is null when there are no applications, which the string-based finder selection
          // treats as "no filter".
          String strAppsTofilter=getListaAppValid(appsToFilter);
          // The call goes through a new local bean reference rather than this, so it passes
          // through the container like any client call.
          CredentialSessionLocal credentialSession=CredentialSessionUtil.getLocalHome().create();    
          ArrayList operations=credentialSession.getUserServiceConfigAccess(userID,strAppsTofilter,groupsList);
          ServiceSessionLocal servLocal=ServiceSessionUtil.getLocalHome().create();
          return servLocal.getServiceCredDataFromOperations(operations,appsToFilter,language);
    }catch(Exception e){
           // Every failure, including naming, creation and finder errors, is rethrown as
           // DIFModelException with code 0 and the cause attached.
           throw new DIFModelException("Error loading user details data.",e,0);
        }
     }
   
    /**
    * Devuelve los servicios de una aplicacion para un grupo determinado, teniendo en cuenta
    * el propio grupo y sus grupos padre.
    *
    * @param groupID the group id
    * @param language the language
    * @param appsToFilter apps to filter
    *
    * @return <code>ArrayList</code>
    *
    *  @throws DIFModelException
    *
    */
    public ArrayList getGroupServiceConfigAccess(Short groupID, Short language,ArrayList appsToFilter) throws DIFModelException{     
          try {
              // The group list is resolved here from the group hierarchy, instead of being
              // supplied by the caller as in the user variant.
              UserGroupSessionLocal userGroupSes = UserGroupSessionUtil.getLocalHome().create();
              // El grupo y sus grupos padre.
              ArrayList<GroupData> groups = userGroupSes.getParentGroupsIncluded(groupID);
              StringBuffer groupListBuffer = new StringBuffer();

              // The comma is appended only between elements. For example, groups 5 and 2 give
              // "5,2". An empty hierarchy gives "".
              for (int i = 0; i < groups.size(); i++) {
                  groupListBuffer.append(groups.get(i).getGroupId());
                  if (i < groups.size() - 1) {
                      groupListBuffer.append(",");
                  }
              }

              String groupsList = groupListBuffer.toString();
              String strAppsTofilter = getListaAppValid(appsToFilter);
              // As in the user variant, the call goes through the container via a fresh local
              // reference instead of this.
              CredentialSessionLocal credentialSession = CredentialSessionUtil.getLocalHome().create();
              ArrayList operations = credentialSession.getGroupServiceConfigAccess(groupID, groupsList, strAppsTofilter);
              ServiceSessionLocal servLocal = ServiceSessionUtil.getLocalHome().create();
              return servLocal.getServiceCredDataFromOperations(operations, appsToFilter, language);
          } catch (Exception e) {
              // Any failure is wrapped with code 0, using the same message text as the user
              // variant.
              throw new DIFModelException("Error loading user details data.", e, 0);
          }
      }

    

    /**
     * Devuelve los ids de las aplicaciones separados por comas, o null si la lista esta vacia.
     *
     * @param validApplications the list of valid applications
     *
     * @return <code>String</code>
     *
     */
    private String getListaAppValid(ArrayList validApplications){
        // The result stays null for a null or empty list. Callers read null as "no application
        // filter".
        String appsToFilter=null;
        try{
            if (validApplications != null
                    && validApplications.size() > 0) {
                Iterator iter = validApplications.iterator();
                // Each element must be an ApplicationData. For example, ids 1 and 4 build "1,4,"
                // and the trailing comma is then removed.
                appsToFilter = "";
                while(iter.hasNext()) {
                    ApplicationData proApp = (ApplicationData)iter.next();
                    appsToFilter += proApp.getApplicationId().toString() + ",";
                }
                // This is safe only because the non-empty check guarantees at least one id and one
                // trailing comma.
                appsToFilter=appsToFilter.substring(0,appsToFilter.length()-1);
            }
        }catch(Exception e){
            //continue
        }
        // Exceptions inside the loop are swallowed, and whatever value appsToFilter held at that
        // point is returned.
        return appsToFilter;    
    }

    /**
    * Creación de una credencial de configuración de usuario.
    * 
    * @param userID the userID
    * @param servConfigOperID servConfigOperID
    * @param servConfID servConfID
    * @param configID configID
    *
    * @throws DIFModelException, NamingException, CreateException
    *
    */
   public void createUserConfigCredencial(Long userID,Long servConfigOperID,Integer servConfID,Short configID )throws DIFModelException,NamingException,CreateException{
     // This creates a configuration-level user credential. It is keyed by operation, user, service
     // configuration and config.
     ConfigUserCredentialData configUserCred=new ConfigUserCredentialData();
     configUserCred.setServiceConfigurationOperationId(servConfigOperID);
     configUserCred.setServiceConfigurationId(servConfID);
     configUserCred.setUserId(userID);
     configUserCred.setConfigId(configID);
     ConfigUserCredentialLocalHome home=ConfigUserCredentialUtil.getLocalHome();
     // The cast to Object forces the create(Object) overload that takes the data object.
     home.create((Object) configUserCred);
   }
   
   /**
   * Creación de una credencial de  usuario a nivel de servicio.
   * 
   * @param userID the userID
   * @param servConfigOperID servConfigOperID
   *
   * @throws DIFModelException, NamingException, CreateException
   *
   */
   public  void createUserCredencial(Long userID,Long servConfigOperID )throws DIFModelException,NamingException,CreateException{
     // A service-level credential carries only the operation and the user. It has no service
     // configuration or config id.
     UserCredentialData userCred=new UserCredentialData();
     userCred.setServiceConfigurationOperationId(servConfigOperID);
     userCred.setUserId(userID);
     UserCredentialLocalHome home=UserCredentialUtil.getLocalHome();
     home.create((Object) userCred);
   }
   
   /**
   * Borrado de una credencial de  usuario a nivel de servicio.
   * 
   * @param userID the userID
   * @param servConfigOperID servConfigOperID
   *
   * @throws DIFModelException, NamingException, FinderException, RemoveException
   *
   */
   public void deleteUserCredencial(Long userID,Long servConfigOperID )throws DIFModelException,NamingException,FinderException,RemoveException{
    UserCredentialLocalHome home=UserCredentialUtil.getLocalHome();
    // The key order is user then operation. If no credential exists, findByPrimaryKey throws
    // FinderException and nothing is removed.
    UserCredentialLocal credLocal=home.findByPrimaryKey(new UserCredentialPK(userID,servConfigOperID));
    credLocal.remove();   
   }
   
   
   /**
    * Borrado de una credencial de configuración de usuario.
    * 
    * @param userID the userID
    * @param servConfigOperID servConfigOperID
    * @param servConfID servConfID
    * @param configID configID
    *
    * @throws DIFModelException, NamingException, FinderException, RemoveException
    *
    */
   public void deleteUserConfigCredencial(Long userID,Long servConfigOperID,Integer servConfID,Short configID )throws DIFModelException,NamingException,FinderException,RemoveException{
    ConfigUserCredentialLocalHome home=ConfigUserCredentialUtil.getLocalHome();
    // The key order (operation, user, service configuration, config) differs from this method's
    // parameter order and must not be reordered to match it.
    ConfigUserCredentialLocal credUserLocal=home.findByPrimaryKey(new ConfigUserCredentialPK(servConfigOperID, userID, servConfID, configID));
    credUserLocal.remove();   
  }
   
   /**
    * Creación de una credencial de  grupo a nivel de servicio.
    * 
    * @param groupID the groupID
    * @param servConfigOperID servConfigOperID
    *
    * @throws NamingException, CreateException
    *
    */
    public  void createGroupCredencial(Short groupID,Long servConfigOperID )throws NamingException,CreateException{
      // A service-level group credential carries only the operation and the group.
      GroupCredentialData groupCred=new GroupCredentialData();
      groupCred.setServiceConfigurationOperationId(servConfigOperID);
      groupCred.setGroupId(groupID);
      GroupCredentialLocalHome home=GroupCredentialUtil.getLocalHome();
      home.create((Object) groupCred);
   }  
   
   /**
    * Creación de una credencial de configuración de grupo.
    * 
    * @param groupID the groupID
    * @param servConfigOperID servConfigOperID
    * @param servConfID servConfID
    * @param configID configID
    *
    * @throws NamingException, CreateException
    *
    */
   public void createGroupConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID )throws NamingException,CreateException{
     // The fields match createConfigCredencial, so both methods produce the same kind of entity.
     ConfigGroupCredentialData configGroupCred=new ConfigGroupCredentialData();
     configGroupCred.setServiceConfigurationOperationId(servConfigOperID);
     configGroupCred.setServiceConfigurationId(servConfID);
     configGroupCred.setGroupId(groupID);
     configGroupCred.setConfigId(configID);
     ConfigGroupCredentialLocalHome home=ConfigGroupCredentialUtil.getLocalHome();
     home.create((Object) configGroupCred);
   }
   
  /**
    * Borrado de una credencial de  grupo a nivel de servicio.
    * 
    * @param groupID the groupID
    * @param servConfigOperID servConfigOperID
    *
    * @throws NamingException, FinderException, RemoveException
    *
    */
    public void deleteGroupCredencial(Short groupID,Long servConfigOperID )throws NamingException,FinderException,RemoveException{
      GroupCredentialLocalHome home=GroupCredentialUtil.getLocalHome();
      // The key order is group then operation. A missing row raises FinderException before remove
      // is reached.
      GroupCredentialLocal credLocal=home.findByPrimaryKey(new GroupCredentialPK(groupID,servConfigOperID));
      credLocal.remove();   
   }
    
    /**
     * Borrado de una credencial de configuración de grupo.
     * 
     * @param groupID the groupID
     * @param servConfigOperID servConfigOperID
     * @param servConfID servConfID
     * @param configID configID
     *
     * @throws NamingException, FinderException, RemoveException
     *
     */
    public void deleteGroupConfigCredencial(Short groupID,Long servConfigOperID,Integer servConfID,Short configID )throws NamingException,FinderException,RemoveException{
      ConfigGroupCredentialLocalHome home=ConfigGroupCredentialUtil.getLocalHome();
      // The key starts with the operation id, then the group, the service configuration and the
      // config, unlike this method's parameter order.
      ConfigGroupCredentialLocal credGroupLocal=home.findByPrimaryKey(new ConfigGroupCredentialPK(servConfigOperID, groupID, servConfID, configID));
      credGroupLocal.remove();   
    }
   
   
}
