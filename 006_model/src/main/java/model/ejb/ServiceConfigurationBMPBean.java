package model.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.dao.DataUtil;
import model.interfaces.ServiceConfigurationBMPPK;

/**
 * Bean-managed entity for a service configuration row (table serviceconfigurations), keyed by
 * its service configuration id. The fields and their accessors are kept by the concrete
 * ServiceConfigurationBMPBMP subclass; this class reads the row and restores the key.
 */
public abstract class ServiceConfigurationBMPBean implements javax.ejb.EntityBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by the container between setEntityContext and unsetEntityContext and null otherwise;
	 * ejbActivate reads the primary key from it.
	 */
	protected javax.ejb.EntityContext ctx = null;

	public void setEntityContext(javax.ejb.EntityContext _ctx) {
		ctx = _ctx;
	}

	public void unsetEntityContext() {
		ctx = null;
	}

	public abstract java.lang.Integer getServiceConfigurationId();

	public abstract void setServiceConfigurationId(java.lang.Integer serviceConfigurationId);

	public abstract void setProviderId(java.lang.Short providerId);

	public abstract void setApplicationId(java.lang.Short applicationId);

	public abstract void setMediaId(java.lang.Short mediaId);

	public abstract void setServiceId(java.lang.String serviceId);

	public abstract void setRuleGroupId(java.lang.Short ruleGroupId);

	public abstract void setParameterGroupId(java.lang.Short parameterGroupId);

	/**
	 * Refreshes the fields from the row of the current service configuration id; a null id column
	 * becomes null rather than 0.
	 */
	public void ejbLoad() {
		Connection connection = null;

		// The column order here must match the indexes 1 to 6 read below.
		final String query = "select sc.providerid, sc.applicationid, sc.mediaid, sc.serviceid, sc.rulegroupid, sc.parametergroupid "
				+ "from serviceconfigurations sc where sc.serviceconfigurationid = ? ";

		try {
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat = connection.prepareStatement(query);
			prepStat.setInt(1, this.getServiceConfigurationId());
			ResultSet resSet = prepStat.executeQuery();

			// A missing row raises NoSuchEntityException, which is unchecked and tells the
			// container that the entity no longer exists.
			if (!resSet.next())
				throw new javax.ejb.NoSuchEntityException("No service configuration " + this.getServiceConfigurationId());

			// Numeric columns go through getShort so that a SQL NULL stays null instead of
			// becoming 0.
			this.setProviderId(getShort(resSet, 1));
			this.setApplicationId(getShort(resSet, 2));
			this.setMediaId(getShort(resSet, 3));
			this.setServiceId(resSet.getString(4));
			this.setRuleGroupId(getShort(resSet, 5));
			this.setParameterGroupId(getShort(resSet, 6));
			prepStat.close();
		} catch (SQLException e) {
			// SQL failures are wrapped in the unchecked EJBException, so the container handles
			// them as system exceptions.
			throw new javax.ejb.EJBException("Could not load service configuration. " + e.toString());
		} finally {
			// A failure while closing is ignored so that it cannot replace the result of the load
			// or the exception already thrown.
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {

			}
		}
	}

	/**
	 * ResultSet.getShort returns 0 for SQL NULL, so the column is tested with getObject first. For
	 * example, a NULL rulegroupid gives null, while a stored 0 gives 0.
	 */
	private static Short getShort(ResultSet resSet, int column) throws SQLException {
		return resSet.getObject(column) == null ? null : Short.valueOf(resSet.getShort(column));
	}

	/**
	 * Restores the key field from the context, because a pooled instance carries no key of its
	 * own when activated.
	 */
	public void ejbActivate() {
		// The cast requires the bean's primary key class to be ServiceConfigurationBMPPK.
		this.setServiceConfigurationId(((ServiceConfigurationBMPPK) ctx.getPrimaryKey()).getServiceConfigurationId());
	}
}
