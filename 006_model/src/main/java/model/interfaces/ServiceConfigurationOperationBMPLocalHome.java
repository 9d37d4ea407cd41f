/*
 * Local home for ServiceConfigurationOperationBMP entities, used to create them and to find them.
 * The finders select operations by service configuration, config, group, user, provider or
 * application list, some also filtered by credential type. Callers look the home up under
 * COMP_NAME or JNDI_NAME, then use the create and find methods to get
 * ServiceConfigurationOperationBMPLocal objects.
 */
package model.interfaces;

import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

// This is the Home interface for enterprise bean : ServiceConfigurationOperation
public interface ServiceConfigurationOperationBMPLocalHome extends EJBLocalHome {
    /**
     * COMP_NAME is resolved in the calling component's java:comp/env environment; JNDI_NAME is the
     * global binding name.
     */
    String COMP_NAME="java:comp/env/ejb/ServiceConfigurationOperationBMPLocal";
    String JNDI_NAME="model.ServiceConfigurationOperationBMPLocalHome";
  
    public ServiceConfigurationOperationBMPLocal create(java.lang.Object key)
        throws CreateException;
  
    /**
     * The shortest relation-based create takes only the id, name and owning configuration. The
     * longer form also sets enabled and links the description and error messages as MessageLocal
     * entities.
     */
    public ServiceConfigurationOperationBMPLocal create(Long serviceConfigurationOperationId, String name, ServiceConfigurationLocal serviceConfiguration)
        throws CreateException;
  
    public ServiceConfigurationOperationBMPLocal create(Long serviceConfigurationOperationId, String name, boolean enabled, ServiceConfigurationLocal serviceConfiguration, MessageLocal description, MessageLocal error)
        throws CreateException;
  
    public ServiceConfigurationOperationBMPLocal create(ServiceConfigurationOperationBMPData data)
        throws CreateException;
  
    /**
     * Under EJB rules, a key with no matching entity raises ObjectNotFoundException, a
     * FinderException subclass.
     */
    public ServiceConfigurationOperationBMPLocal findByPrimaryKey(ServiceConfigurationOperationBMPPK primaryKey)
        throws FinderException;
    /**
     * Each Collection finder returns a raw collection of local objects. As EJB requires for
     * multi-object finders, no match yields an empty collection rather than an exception.
     */
    public Collection findByGroup(Short groupId)
        throws FinderException;
    public Collection findByGroupAndApps(Short groupId, String credencialType, String apps)
        throws FinderException;
    public Collection findByGroupAndAppsForConfig(Short groupId, String credencialType, String apps)
        throws FinderException;
    public Collection findByServiceConfigurationAndConfigAndGroup(Integer serviceConfigurationId, Short configId, Short groupId, String credencialType)
        throws FinderException;
    public Collection findByUser(Long userId, String credencialType)
        throws FinderException;
    public Collection findByUserAndApps(Long userId, String credencialType, String apps)
        throws FinderException;
    public Collection findByUserAndAppsForConfig(Long userId, String credencialType, String apps)
        throws FinderException;
    public Collection findAllByAppsForConfig(String apps)
        throws FinderException;
    public Collection findAllByApps(String apps)
        throws FinderException;
    /**
     * The two user-scoped finders here take a raw List of authorized services, so the element type
     * is not checked at compile time.
     */
    public Collection findByServiceConfigurationAndConfigAndUser(Integer serviceConfigurationId, Short configId, Long userId, List authorizedServices)
        throws FinderException;
    public Collection findByServiceConfigurationAndUser(Integer serviceConfigurationId, Long userId, List authorizedServices)
        throws FinderException;
    public Collection findByServiceConfigurationAndConfig(Integer serviceConfigurationId, Short configId)
        throws FinderException;
    public Collection findByServiceConfiguration(Integer serviceConfigurationId)
        throws FinderException;
    public Collection findAllByGroups(Short providerId, String groups)
        throws FinderException;

}
