/*
 * Home interface used to create and find service configuration config beans, either from a data
 * object, from a configId with its parent ServiceConfigurationLocal and optional message and rule
 * group, or by key.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * ServiceConfigurationConfig LocalHome.
 */
@SuppressWarnings("all")
public interface ServiceConfigurationConfigLocalHome
    extends EJBLocalHome
{
    //Constants and Finder Statements
    public static final String COMP_NAME="java:comp/env/ejb/ServiceConfigurationConfigLocal";
    /**
     * COMP_NAME is the java:comp/env name for the local reference; this constant is the global
     * JNDI name of the home.
     */
    public static final String JNDI_NAME="model.ServiceConfigurationConfigLocalHome";

    //Create
    public ServiceConfigurationConfigLocal create( Object pKData )
        throws CreateException;

    public ServiceConfigurationConfigLocal create(ServiceConfigurationConfigData data)
        throws CreateException;

    public ServiceConfigurationConfigLocal create( Short configId,
                                                   ServiceConfigurationLocal serviceConfiguration )
        throws CreateException;
        
    public ServiceConfigurationConfigLocal create( Short configId,
                                                   ServiceConfigurationLocal serviceConfiguration,
                                                   MessageLocal message,
                                                   RuleGroupLocal group)
        throws CreateException;

    //Finder
    public Collection findAll()
        throws FinderException;
    /**
     * Takes the two-part key that ServiceConfigurationConfigData.getPrimaryKey builds from
     * serviceConfigurationId and configId.
     */
    public ServiceConfigurationConfigLocal findByPrimaryKey(ServiceConfigurationConfigPK pk)
        throws FinderException;
}
