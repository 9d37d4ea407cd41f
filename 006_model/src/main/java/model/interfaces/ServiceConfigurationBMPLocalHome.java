package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import util.sql.OrderByClause;

/**
 * ServiceConfiguration LocalHome.
 */
@SuppressWarnings("all")
public interface ServiceConfigurationBMPLocalHome
    extends EJBLocalHome
{
    //Constants and Finder Statements
    public static final String COMP_NAME="java:comp/env/ejb/ServiceConfigurationBMPLocal";
    /**
     * COMP_NAME is the lookup name inside the component environment; JNDI_NAME is the global name.
     * A caller must use the one its deployment binds.
     */
    public static final String JNDI_NAME="model.ServiceConfigurationBMPLocalHome";

    //Create
    public ServiceConfigurationBMPLocal create( Object pKData )
        throws CreateException;

    /**
     * Builds the entity from a value object; which fields become the key is decided by the bean.
     */
    public ServiceConfigurationBMPLocal create( ServiceConfigurationBMPData data )
        throws CreateException;

    //Finder
    public ServiceConfigurationBMPLocal findByPrimaryKey( ServiceConfigurationBMPPK data )
        throws FinderException;

    /**
     * Obtiene una coleccion con los servicios que coinciden con el nombre y el id dados
     * @param serviceName el nombre del servicio a buscar
     * @param serviceId el id del servicio a buscar
     * @return Collection con las configuraciones de servicio
     * @throws javax.ejb.FinderException FinderException
     *
     */
    public Collection findByServiceNameAndId(
        String serviceName,
        String serviceId )
        throws FinderException;


    /**
     * Obtiene una coleccion con las configuraciones de servicio que coinciden con los criterios dados.
     * @param serviceName
     * @param providerId
     * @param applicationId
     * @param mediaId
     * @param ruleGroupId
     * @param orderBy
     * @return Collection con las configuraciones de servicio
     * @throws FinderException
     */
    public Collection findServiceConfiguration(
    				String serviceName,
				    Short providerId, Short applicationId, Short mediaId, Short ruleGroupId, OrderByClause orderBy
				) throws FinderException;

    /**
     * Obtiene una coleccion con las configuraciones del servicio dado
     * @param serviceId el id del servicio a buscar
     * @return Collection con las configuraciones de servicio
     * @throws javax.ejb.FinderException FinderException
     */
    public Collection findByServiceConfigurations(
        String serviceId )
        throws FinderException;
}
