/*
 * Local home for ServiceConfiguration entities and the entry point for creating them or finding
 * them by key or by column filters. Callers obtain it by JNDI lookup and then work with the
 * ServiceConfigurationLocal objects it returns.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

// This is the Home interface for enterprise bean : ServiceConfiguration
public interface ServiceConfigurationLocalHome extends javax.ejb.EJBLocalHome {
  /**
   * COMP_NAME is the name inside the calling component's own java:comp/env environment; JNDI_NAME
   * is the global binding name.
   */
  String COMP_NAME="java:comp/env/ejb/ServiceConfigurationLocal";
  String JNDI_NAME="model.ServiceConfigurationLocalHome";
  public ServiceConfigurationLocal create(java.lang.Object key)
     throws CreateException;
  /**
   * The two relation-based create forms differ only in whether a RuleGroupLocal is supplied.
   */
  public ServiceConfigurationLocal create(Integer serviceConfigurationId, boolean publico, ParameterGroupLocal parameterGroup, ApplicationMediaLocal applicationMedia, ServiceLocal service)
      throws CreateException;

  public ServiceConfigurationLocal create(Integer serviceConfigurationId, boolean publico, RuleGroupLocal ruleGroup, ParameterGroupLocal parameterGroup, ApplicationMediaLocal applicationMedia, ServiceLocal service)
      throws CreateException;

  public ServiceConfigurationLocal create(ServiceConfigurationData data)
      throws CreateException;

  public Collection findByProviderAndService(java.lang.Short providerId, java.lang.String serviceId)
     throws FinderException;
  /**
   * This is a single-object finder: under EJB rules, no match raises ObjectNotFoundException, a
   * FinderException subclass. The Collection finders return an empty collection instead.
   */
  public ServiceConfigurationLocal findByProviderApplicationServiceMedia(java.lang.Short providerId, java.lang.Short applicationId, java.lang.Short mediaId, java.lang.String serviceId)
     throws FinderException;
  public Collection findAll()
     throws FinderException;
  public Collection findByPublico(boolean queryPublico)
     throws FinderException;
  public Collection findByFilters(String serviceId, Short providerId, Short applicationId, Short mediaId, Short configId)
     throws FinderException;
  public ServiceConfigurationLocal findByPrimaryKey(ServiceConfigurationPK primaryKey)
     throws FinderException;

}
