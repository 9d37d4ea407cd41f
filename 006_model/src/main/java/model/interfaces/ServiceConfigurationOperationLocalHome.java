/*
 * Local home for service configuration operation entities: it creates them and finds them by
 * primary key or by query criteria. findByPrimaryKey returns a single local object, and every
 * other finder returns a Collection. Failures surface as CreateException or FinderException.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home interface for ServiceConfigurationOperation entity bean.
 *
 */
public interface ServiceConfigurationOperationLocalHome extends EJBLocalHome {
    /**
     * The concatenations give java:comp/env/ejb/ServiceConfigurationOperationLocal for COMP_NAME
     * and model.ServiceConfigurationOperationLocalHome for JNDI_NAME.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/" +
        "ServiceConfigurationOperationLocal";
    public static final String JNDI_NAME = "model." +
        "ServiceConfigurationOperationLocalHome";

    /**
     * The create overloads differ in their arguments. One takes a bare key, two take the id, name
     * and related entities, and one takes a full data holder.
     */
    public ServiceConfigurationOperationLocal create(Object key)
        throws CreateException;

    public ServiceConfigurationOperationLocal create(Long serviceConfigurationOperationId,
        String name,
        ServiceConfigurationLocal serviceConfiguration,
        MessageLocal descriptionMessage) throws CreateException;

    public ServiceConfigurationOperationLocal create(Long serviceConfigurationOperationId,
        String name, boolean enabled,
        ServiceConfigurationLocal serviceConfiguration,
        MessageLocal errorMessage, MessageLocal descriptionMessage)
        throws CreateException;

    public ServiceConfigurationOperationLocal create(ServiceConfigurationOperationData dataHolder)
        throws CreateException;

    /**
     * Under EJB rules, a multi-object finder like this returns an empty Collection rather than
     * throwing when nothing matches.
     */
    public Collection findByProviderApplicationMediaServiceAndUser(
        Short in_providerId, Short in_applicationId, Short in_mediaId,
        String in_serviceName, Long in_userId) throws FinderException;

    public Collection findByProviderApplicationMediaServiceAndGroup(
        Short in_providerId, Short in_applicationId, Short in_mediaId,
        String in_serviceName, Long in_groupId) throws FinderException;

    public Collection findByServiceConfiguration(
        Integer in_serviceConfigurationId) throws FinderException;

    public Collection findAll() throws FinderException;

    public Collection findByName(String name) throws FinderException;

    public Collection findByEnabled(boolean enabled) throws FinderException;

    /**
     * Single-object finder keyed by ServiceConfigurationOperationPK. Build the key from an id, or
     * take it from a data holder's getPrimaryKey.
     */
    public ServiceConfigurationOperationLocal findByPrimaryKey(ServiceConfigurationOperationPK key)
        throws FinderException;
}
