/*
 * Declares the local business interface of the service session. It covers queries on services,
 * service configurations, stages and stage configs, the credentials and operations of users or
 * groups, and updates to a service message and to a configuration's public flag. Callers in the
 * same JVM obtain it from ServiceSessionLocalHome.create(). Most lookups are keyed by provider,
 * application and media ids plus a service id, or by an Integer service-configuration id. The
 * credential and operation queries declare only DIFModelException rather than naming and finder
 * exceptions.
 */
package model.ejb.session;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.exceptions.DIFModelException;
import model.interfaces.ServiceBMPData;
import model.interfaces.ServiceConfigurationData;
import model.interfaces.StageConfigData;
import model.interfaces.StageData;

import util.sql.OrderByClause;

public interface ServiceSessionLocal extends EJBLocalObject {

   public ArrayList getAllServices(String serviceId, Short providerId) throws NamingException, FinderException, CreateException;

   public ArrayList getAllServices(Short providerId) throws NamingException, FinderException;

   public ArrayList getService(Short providerId, Short applicationId, Short mediaId) throws NamingException, FinderException;

   public ServiceBMPData getService(Short providerId, String serviceId) throws NamingException, FinderException;

   public ServiceBMPData getService(Short providerId, String name, Short config) throws NamingException, FinderException, CreateException;

   public void updateServiceMessage(Short servProviderId, Long extServId, Long messageId, Short messageIdProviderId, String serviceId, String messageText) throws FinderException, NamingException, CreateException;

   public ArrayList getServiceConfigurations(Short providerId, String serviceId) throws NamingException, FinderException;

   public ServiceConfigurationData getServiceConfiguration(Short providerId, Short applicationId, Short mediaId, String servId) throws NamingException, FinderException;

   public ServiceConfigurationData getServiceConfiguration(Integer servicioConfiguracion) throws NamingException, FinderException;

   public ArrayList getServiceConfigurations(String servId) throws NamingException, FinderException;

   public ArrayList getAllServiceOperations(String stageServiceId, Short providerId, Short applicationId, Short mediaId) throws FinderException, NamingException, CreateException;

   public ArrayList getServiceCredDataFromOperations(ArrayList operations, ArrayList credentials, Short providerId) throws FinderException, NamingException;

   /**
    * Unlike the other methods, this one takes the provider id as a String.
    */
   public ArrayList getAllServiceConfigurations(String providerId, String serviceId) throws NamingException, FinderException;

   /**
    * Filters by service, provider, application, media and config and sorts by the given
    * OrderByClause. countServiceConfigurations takes the same five filters without an order, so a
    * change to one filter list should be mirrored in the other.
    */
   public ArrayList getServiceConfigurations(String servId, Short providerId, Short applicationId, Short mediaId, Short config, OrderByClause order) throws NamingException, FinderException;

   public int countServiceConfigurations(String servId, Short providerId, Short applicationId, Short mediaId, Short config) throws NamingException, FinderException;

   public String getServiceConfigName(Integer servicioConfiguracion, Short providerId, String serviceId) throws NamingException, FinderException;

   public ArrayList getStages(Integer servConfId) throws NamingException, FinderException;

   public ArrayList getStages(Short providerId, Short applicationId, Short mediaId, String servId) throws NamingException, FinderException;

   public StageData getStage(Short providerId, Short applicationId, Short mediaId, String servId, Short stage_ord) throws NamingException, FinderException;

   public StageConfigData getStageConfig(Short providerId, Integer servConfId, Short stageId) throws NamingException, FinderException;

   /**
    * userId is a Short here but a Long in getOperations, and getGroupCredentials takes a Short
    * named imsi in the same position.
    */
   public ArrayList getUserCredentials(Short providerId, Short applicationId, Short mediaId, String servId, Short userTypeId, Short userId) throws DIFModelException;

   public ArrayList getGroupCredentials(Short providerId, Short applicationId, Short mediaId, String servId, Short imsi, Short usrGroupId) throws DIFModelException;

   /**
    * Takes the user type, group type and user id together with a java.util.List of credentials,
    * whereas getServiceCredDataFromOperations takes ArrayLists.
    */
   public ArrayList getOperations(Short providerId, Short applicationId, Short mediaId, String servId, Short userTypeId, Short userGroupTypeId, Long userId, List credentials) throws DIFModelException;

   public void updateServiceConfigurationPublico(Integer servicioConfiguracion, Boolean isPublic) throws FinderException, NamingException, CreateException;

}
