/*
 * Describes management-post profile instances, whose IDs are either a post code alone or
 * "post:institution", such as "12:3". The SQL differs by form: with two codes it also reads the
 * institution name. Unlike the base class, the name and description methods all return only the
 * bare business text. The last looked-up ID and its two texts are kept in fields, so the same ID
 * can be asked for again without querying.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;
import java.sql.Connection;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.jdbc.DatabaseSessionFactory;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.common.StringUtils;

public class CMEUserProfileCargoGestao extends AbstractSiGESDDMUserProfile {

	/**
	 * Post and institution texts from the last query that worked, valid only for cachedInstanceID.
	 */
	private String cargoDesc = null;
	private String instituicaoDesc = null;
	private String cachedInstanceID = null;
	
    @Override
	public String getDescription(String instanceID, String languageID) {
		return getInstanceIDBusinessDescription(instanceID);
	}
	
	@Override
	protected String getInstanceDescriptionQuerySQL(String profileInstanceID) {
    	// "12:3" splits into ["12","3"] and takes the two-table query. "12" gives a single element
    	// and only the post query.
    	String[] values = profileInstanceID.split(":");
    	if (values.length > 1) {
			return "select ds_cargo as value, ds_instituic as instituic from tbcargo c, tbinstituic i where c.cd_cargo = "+numericLiteral(values[0]) + 
					" and cd_instituic = "+numericLiteral(values[1]);
    	}
		return "select ds_cargo as value from tbcargo where cd_cargo = "+numericLiteral(values[0]);
    }

	/**
	 * Rewrites the code as a plain decimal through BigDecimal, so " 012 " becomes "12". A
	 * non-numeric value throws NumberFormatException, which the catch in
	 * getInstanceIDBusinessDescription logs.
	 */
	private static String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}

	@Override
	public String getInstanceIDBusinessDescription(String profileInstanceID) {
		// The description of the last successfully looked-up instance ID is cached, so it is
		// queried again only when a different instance ID is passed.
		if (cargoDesc == null || !StringUtils.equals(profileInstanceID, cachedInstanceID)) {
			try {
				// Cleared before querying so that, if the query fails, the old cached texts are
				// not taken as valid for the previous ID on the next call.
				cachedInstanceID = null;
				DatabaseSessionFactory databaseSession = DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(), CMEnetConfiguration.getInstance().getAlraTroUsername(), CMEnetConfiguration.getInstance().getAlraTroPassword());
				Connection alratroConnection = databaseSession.getConnection();
	
				SQLDataSet ds = new SQLDataSet(alratroConnection, getInstanceDescriptionQuerySQL(profileInstanceID), SQLDialect.ORACLE);
				
				GenericBeanAttributes result = (GenericBeanAttributes)ds.query().singleValue();
				cargoDesc = result.getAttributeAsString("value");
				instituicaoDesc = result.getAttributeAsString("instituic");
				cachedInstanceID = profileInstanceID;
			} catch(Exception e) {
				new BusinessException("Error while determining the description for the DDM user profile " + this.getID(), e)
							.addToExceptionContext("DDMProfile", this)
							.addToExceptionContext("instanceID", profileInstanceID)
							.log(LogLevel.ERROR);
				// Unlike the cache-hit path, a failed lookup returns null at once.
				return null;
			}
		}
		// For example, post text "A" with institution text "B" gives "A (B)". With a blank
		// institution text, only "A" is returned.
		return cargoDesc + (StringUtils.isNotBlank(instituicaoDesc) ? " ("+ instituicaoDesc +")" : "");
	}
	
	@Override
    public String getName(String instanceID, String languageID) {
		return getInstanceIDBusinessDescription(instanceID);
	}

	@Override
    public String getProfileInstanceDescriptionOnly(String instanceID, String languageID) {
        return getInstanceIDBusinessDescription(instanceID);
    }
	
	@Override
    public String getProfileNameOnly(String instanceID, String languageID) {

		return getMessageFromApplicationMessages("cmenet", "name", " ", languageID);

    }

	
}
