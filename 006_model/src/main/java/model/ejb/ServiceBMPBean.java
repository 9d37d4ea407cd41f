/*
 * Bean-managed persistence for a service row keyed by provider id and service id, running its own
 * JDBC on connections from DataUtil.getDIFdbConnection. ejbCreate inserts the four id columns and
 * then copies the data into the instance through setData. The finders only check for keys or list
 * them. ejbLoad refills the id properties for the key the instance holds, which ejbActivate
 * restores from the entity context. The key and message id properties are abstract, while the name
 * and description text are held in plain fields that no statement here reads or writes.
 */
package model.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.BeanUtils;
import model.dao.DataUtil;
import model.interfaces.ServiceBMPData;
import model.interfaces.ServicePK;

import util.StringUtil;

public abstract class ServiceBMPBean implements javax.ejb.EntityBean {

	private static final long serialVersionUID = 1L;

	/**
	 * BeanUtils.setDataToBean fills this bean from any data object, and the null return means this
	 * create path produces no key.
	 */
	public java.lang.Object ejbCreate(java.lang.Object data)
			throws javax.ejb.CreateException {
		BeanUtils.setDataToBean(this, data);

		return null;
	}

	public void ejbPostCreate(java.lang.Object data)
			throws javax.ejb.CreateException {
	}

	/**
	 * These fields are not bound to any column, so after ejbLoad they keep whatever setData or a
	 * setter last stored.
	 */
	protected String descriptionMessage = null;
	protected String name = null;
	/**
	 * Kept so that ejbActivate can read the primary key of the entity being activated.
	 */
	protected javax.ejb.EntityContext ctx = null;

	public void setEntityContext(javax.ejb.EntityContext _ctx) {
		ctx = _ctx;
	}

	/**
	 * Key and message id properties have no storage here; a concrete subclass supplies it.
	 */
	public abstract java.lang.Short getProviderId();

	public abstract void setProviderId(java.lang.Short providerId);

	public abstract java.lang.String getServiceId();

	public abstract void setServiceId(java.lang.String serviceId);

	public abstract java.lang.Long getNameMessageId();

	public abstract void setNameMessageId(java.lang.Long nameMessageId);

	public abstract java.lang.Long getDescriptionMessageId();

	public abstract void setDescriptionMessageId(
			java.lang.Long descriptionMessageId);

	public String getDescriptionMessage() {
		return descriptionMessage;
	}

	public void setDescriptionMessage(String descriptionMessage) {
		this.descriptionMessage = descriptionMessage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ServicePK ejbCreate(ServiceBMPData data)
			throws javax.ejb.CreateException {

		String INSERT_QUERY = " insert into difpublic.services(providerid, serviceid, namemessageid, descriptionmessageid) "
				+ " values (?, ?, ?, ?) ";

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {

			conn = DataUtil.getDIFdbConnection();

			prepStat = conn.prepareStatement(INSERT_QUERY);

			// Each null wrapper is bound as SQL NULL with the column's JDBC type, because calling
			// shortValue or longValue on null would throw.
			if (data.getProviderId() == null) {
				prepStat.setNull(1, Types.SMALLINT);
			} else {
				prepStat.setShort(1, data.getProviderId().shortValue());
			}

			if (data.getServiceId() == null) {
				prepStat.setNull(2, Types.VARCHAR);
			} else {
				prepStat.setString(2, data.getServiceId());
			}

			if (data.getNameMessageId() == null) {
				prepStat.setNull(3, Types.BIGINT);
			} else {
				prepStat.setLong(3, data.getNameMessageId().longValue());
			}

			if (data.getDescriptionMessageId() == null) {
				prepStat.setNull(4, Types.BIGINT);
			} else {
				prepStat.setLong(4, data.getDescriptionMessageId().longValue());
			}

			// Fields of this instance are set from the data once the row is inserted.
			prepStat.execute();
			this.setData(data);

		} catch (SQLException ex) {
			throw new javax.ejb.CreateException(ex.toString());
		} finally {
			// Each close has its own catch, so a failed statement close still lets the connection
			// close. Catching Exception also covers a null prepStat when getting the connection
			// failed.
			try {
				prepStat.close();
			} catch (Exception e) {

			}

			try {
				conn.close();
			} catch (Exception e) {

			}

		}
		// The key comes from the data, so provider 3 and service "sms" give ServicePK(3, "sms").
		return new ServicePK(data.getProviderId(), data.getServiceId());
	}

	public void ejbPostCreate(ServiceBMPData data)
			throws javax.ejb.CreateException {

	}

	public ServiceBMPData getData() {
		ServiceBMPData data = new ServiceBMPData();

		data.setDescriptionMessage(this.getDescriptionMessage());
		data.setDescriptionMessageId(this.getDescriptionMessageId());
		data.setName(this.getName());
		data.setNameMessageId(this.getNameMessageId());
		data.setProviderId(this.getProviderId());
		data.setServiceId(this.getServiceId());

		return data;
	}

	public void setData(ServiceBMPData data) {

		this.setDescriptionMessage(data.getDescriptionMessage());
		this.setDescriptionMessageId(data.getDescriptionMessageId());
		this.setName(data.getName());
		this.setNameMessageId(data.getNameMessageId());
		this.setProviderId(data.getProviderId());
		this.setServiceId(data.getServiceId());

	}

	public ServicePK ejbFindByPrimaryKey(ServicePK pk)
			throws javax.ejb.FinderException {

		Connection connection = null;
		final String query = "select providerid, serviceid from services where providerid = ? and serviceid=?";

		try {
			connection = DataUtil.getDIFdbConnection();

			PreparedStatement prepStat = connection.prepareStatement(query);
			// The provider id is unboxed for setShort, so a key with a null provider id throws
			// NullPointerException instead of finding nothing.
			prepStat.setShort(1, pk.getProviderId());
			prepStat.setString(2, pk.getServiceId());
			prepStat.execute();

			ResultSet resSet = prepStat.getResultSet();
			// Only existence is checked: the key passed in is returned when a row matches, and
			// null otherwise.
			if (resSet.next()) {
				return pk;
			} else {
				return null;
			}

		} catch (SQLException e) {
			throw new javax.ejb.EJBException(
					"Could not find all inventory items. " + e.toString());
		} finally {
			try {
				connection.close();
			} catch (SQLException e) {

			}
		}
	}

	public java.util.Collection<ServicePK> ejbFindAllByServiceConfigurations(
			String servConfs) throws javax.ejb.FinderException {

		Connection connection = null;

		final String query = "select distinct s.providerid, s.serviceid from services s,  serviceconfigurations sc "
				+ " where sc.serviceconfigurationid in (?) "
				+ " and s.serviceid = sc.serviceid "
				+ " and s.providerid  = sc.providerid";

		try {
			connection = DataUtil.getDIFdbConnection();

			// one parameter is placed into the query text for each configuration id
			String[] confIds = servConfs.split(",");
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < confIds.length; i++) {
				if (i > 0) {
					placeholders.append(", ");
				}
				placeholders.append("?");
			}
			String queryStr = StringUtil.replaceItens(query, "\\?",
					placeholders.toString());

			PreparedStatement prepStat = connection.prepareStatement(queryStr);
			for (int i = 0; i < confIds.length; i++) {
				try {
					prepStat.setInt(i + 1, Integer.parseInt(confIds[i].trim()));
				} catch (NumberFormatException nfe) {
					throw new javax.ejb.EJBException(
							"Could not find all inventory items. "
									+ nfe.toString());
				}
			}
			prepStat.execute();

			ResultSet resSet = prepStat.getResultSet();

			ArrayList<ServicePK> itemList = new ArrayList<ServicePK>();

			// Distinct keeps each key once even when several configurations match it, and no rows
			// gives an empty list.
			if (resSet.next()) {
				while (!resSet.isAfterLast()) {
					itemList.add(new ServicePK(new Short(resSet.getShort(1)),
							resSet.getString(2)));
					resSet.next();
				}
			}
			return itemList;

		} catch (SQLException e) {
			throw new javax.ejb.EJBException(
					"Could not find all inventory items. " + e.toString());
		} finally {
			try {
				connection.close();
			} catch (SQLException e) {

			}
		}
	}

	/**
	 * Looks the row up by the key already held in providerId and serviceId, so those must be set
	 * first, as ejbActivate does.
	 */
	public void ejbLoad() {
		Connection connection = null;

		final String query = "select s.providerid, s.serviceid, s.namemessageid, s.descriptionmessageid from services s "
				+ "where s.providerid = ? and s.serviceid = ? ";

		try {
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat = connection.prepareStatement(query);
			prepStat.setShort(1, this.getProviderId());
			prepStat.setString(2, this.getServiceId());
			prepStat.execute();

			ResultSet resSet = prepStat.getResultSet();

			if (resSet.next()) {

			} else {
				prepStat.close();
				connection.close();
			}

			this.setProviderId(new Short(resSet.getShort(1)));
			this.setServiceId(resSet.getString(2));

			// getLong returns 0 for SQL NULL, so getObject is checked first to keep a missing
			// message id as null instead of 0.
			if (resSet.getObject(3) != null) {
				this.setNameMessageId(resSet.getLong(3));
			} else {
				this.setNameMessageId(null);
			}

			if (resSet.getObject(4) != null) {
				this.setDescriptionMessageId(resSet.getLong(4));
			} else {
				this.setDescriptionMessageId(null);
			}

		} catch (SQLException e) {
			throw new javax.ejb.EJBException(
					"Could not find all inventory items. " + e.toString());
		} finally {
			try {
				connection.close();
			} catch (SQLException e) {

			}
		}
	}

	/**
	 * Copies the key from the entity context into the key properties so that a following ejbLoad
	 * queries the right row.
	 */
	public void ejbActivate() {
		this.setServiceId(((ServicePK) ctx.getPrimaryKey()).getServiceId());
		this.setProviderId(((ServicePK) ctx.getPrimaryKey()).getProviderId());
	}
}
