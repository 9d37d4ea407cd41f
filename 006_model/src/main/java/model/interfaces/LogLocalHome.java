/*
 * Declares how log entities are looked up, created and found within the container. The create
 * methods return a LogLocal, and several overloads take the configuration link as a
 * ServiceConfigurationLocal. The finders search by single fields, by provider and application, or
 * by key. Collection finders return every match.
 */
package model.interfaces;

import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**<p/><b>Generado autom&aacute;ticamente para insertar las interface home local de los beans entity</b>
 */
public interface LogLocalHome extends EJBLocalHome {
    /**
     * COMP_NAME is resolved under the calling component's java:comp/env environment, so it needs a
     * matching local EJB reference there; JNDI_NAME is the global lookup name.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/LogLocal";
    public static final String JNDI_NAME = "model.LogLocalHome";

    public LogLocal create(Object data) throws CreateException;

    /**
     * This is the smallest typed form: id, stage, status, start date and the configuration link.
     * The nine-argument form below adds language, message, login name and end date.
     */
    public LogLocal create(String logId, Short stage, String status, Timestamp startDate, ServiceConfigurationLocal serviceConfiguration) throws CreateException;

    public LogLocal create(String logId, Short stage, String status, String languageName, String logMessage, String loginName, Timestamp startDate, Timestamp endDate, ServiceConfigurationLocal serviceConfiguration) throws CreateException;

    public LogLocal create(LogData dataHolder) throws CreateException;

    /**
     * Takes the configuration's Integer id, unlike create, which takes its local object.
     */
    public Collection findByServiceConfiguration(Integer serviceConfiguration) throws FinderException;

    /**
     * Provider id comes first here, while MediaLocalHome.findByApplicationAndProvider takes the
     * application first.
     */
    public Collection findByProviderAndApplication(Short providerId, Short applicationId) throws FinderException;

    public Collection findByProviderApplicationServiceMedia(Short providerId, Short applicationId, String serviceName, Short mediaId) throws FinderException;

    public Collection findByUser(String applicationId) throws FinderException;

    public Collection findAll() throws FinderException;

    public Collection findByStage(Short Stage) throws FinderException;

    public Collection findByStatus(String status) throws FinderException;

    public Collection findByLanguageName(String languageName) throws FinderException;

    public Collection findByLogMessage(String logMessage) throws FinderException;

    public Collection findByLoginName(String loginName) throws FinderException;

    public Collection findByStartDate(Timestamp startDate) throws FinderException;

    public Collection findByEndDate(Timestamp endDate) throws FinderException;

    /**
     * Returns exactly one entity and reports no match with a FinderException. The Collection
     * finders return raw elements that callers cast to LogLocal.
     */
    public LogLocal findByPrimaryKey(LogPK primaryKey) throws FinderException;

}
