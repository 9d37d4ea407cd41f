/*
 * Supplies the name and description texts for DDM user profiles whose instances are identified by
 * numeric codes in the AlraTro database. Each text method ends up in
 * getInstanceIDBusinessDescription, which opens a connection with the configured URL and
 * credentials and runs the SQL a subclass builds. Lookup failures are logged and turned into a
 * null description rather than thrown.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.sql.Connection;

import pt.bratevex.dif.dataminer.session.AbstractDDMUserProfile;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.jdbc.DatabaseSessionFactory;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;

/**
 * Base for profiles whose instance descriptions come from a single-row query against the AlraTro
 * database.
 */
public abstract class AbstractSiGESDDMUserProfile extends AbstractDDMUserProfile {

    @Override
    public String getDescription(String instanceID, String languageID) {
    	// The bracketed instance ID and its business description, for example "[12] " plus the
    	// looked-up text, are passed as the argument to the "cmenet"/"description" application
    	// message.
    	return getMessageFromApplicationMessages("cmenet", "description", "["+instanceID+"] "+getInstanceIDBusinessDescription(instanceID), languageID);
    }

    /**
     * Must return SQL whose single result row has a "value" column holding the description.
     */
    abstract protected String getInstanceDescriptionQuerySQL(String profileInstanceID);
    
    @Override
    public String getInstanceIDBusinessDescription(String profileInstanceID) {

        try {
            // Gets a session factory and connection on every call, and nothing is cached here, so
            // each text lookup costs one query.
            DatabaseSessionFactory databaseSession = DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(), CMEnetConfiguration.getInstance().getAlraTroUsername(), CMEnetConfiguration.getInstance().getAlraTroPassword());
            Connection alratroConnection = databaseSession.getConnection();

            SQLDataSet ds = new SQLDataSet(alratroConnection, getInstanceDescriptionQuerySQL(profileInstanceID), SQLDialect.ORACLE);
            
            // singleValue takes the one expected row, and its "value" column is the description.
            return ((GenericBeanAttributes)ds.query().singleValue()).getAttributeAsString("value");
        } catch(Exception e) {
            
            // The exception is built only so it is logged with the profile and instance ID as
            // context. It is not thrown, so control falls through to return null.
            new BusinessException("Error while determining the description for the DDM user profile " + this.getID(), e)
                        .addToExceptionContext("DDMProfile", this)
                        .addToExceptionContext("instanceID", profileInstanceID)
                        .log(LogLevel.ERROR);
        }
        
        return null;
    }

    @Override
    public String getName(String instanceID, String languageID) {
    	// A null instance ID gives a single space as the message argument, so no query is run
    	// without an ID.
    	return getMessageFromApplicationMessages("cmenet", "name", instanceID == null? " " : ("["+instanceID+"] "+getInstanceIDBusinessDescription(instanceID)), languageID);
    }

    @Override
    public String getProfileInstanceDescriptionOnly(String instanceID, String languageID) {
        return getInstanceIDBusinessDescription(instanceID);
    }

    @Override
    public String getProfileNameOnly(String instanceID, String languageID) {
        return getMessageFromApplicationMessages("cmenet", "name", " ", languageID);
    }

    @Override
    public boolean isAllowUserToSelectInstance() {
        // Lets the user choose which of the profile's instance IDs is active.
        return true;
    }

}
