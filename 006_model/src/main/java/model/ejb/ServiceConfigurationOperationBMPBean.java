/*
 * Entity bean with bean-managed persistence for one service configuration operation. Its
 * persistent fields sit behind abstract accessor pairs, while the description text, the credential
 * flag and the config id are plain fields that come from a join or from the primary key. Most
 * finders open a connection from DataUtil, run SQL over the difpublic tables and turn each row
 * into a ServiceConfigurationOperationBMPPK holding the operation id and, per finder, a computed
 * flag and a config id. ejbActivate copies those key parts into the bean, and ejbLoad then reads
 * the remaining columns by that id. getData and setData copy all ten properties to and from a
 * ServiceConfigurationOperationBMPData object.
 */
package model.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;

import model.BeanUtils;
import model.dao.DataUtil;
import model.interfaces.MessageLocal;
import model.interfaces.ServiceConfigurationLocal;
import model.interfaces.ServiceConfigurationOperationBMPData;
import model.interfaces.ServiceConfigurationOperationBMPPK;

/**
 * Declared abstract because every persistent property is reached only through abstract get/set
 * pairs, which a concrete subclass must supply before the container can use the bean.
 */
public abstract class ServiceConfigurationOperationBMPBean implements EntityBean{
	/**
	 * Generic create path: hands this bean and the untyped argument to BeanUtils.setDataToBean and
	 * returns null in place of a key. The matching ejbPostCreate below does nothing.
	 */
	public Object ejbCreate (Object args) throws CreateException{
		BeanUtils.setDataToBean( this,  args);
		return null;
	}
	public void ejbPostCreate (Object args) throws CreateException{
	}
	
		/**
		 * Set by the container through setEntityContext and cleared in unsetEntityContext;
		 * ejbActivate reads the primary key from it, so it must be non-null by then.
		 */
		protected EntityContext ctx = null;
		/**
		 * Not backed by an abstract accessor. ejbLoad fills it from the joined messagetranslations
		 * row and setData from the transfer object, so it is only as current as the last of those
		 * two calls.
		 */
		protected String descriptionMessage = null;
		/**
		 * Never read from a table column. It comes from the second value a finder puts into the
		 * key, copied here in ejbActivate, or from setData. In the user finders it is true when
		 * the operation, or its config, is absent from that user's own credential rows.
		 */
		public Boolean isUserCredential = null;
		/**
		 * Config id carried in the key by the config-level finders and copied here in ejbActivate.
		 * The finders that build a key without a config never pass one.
		 */
		public Short configId = null;
    /**
     * Contains the method to retrieve the bean's context.
     * @param _ctx	the entity context for this instance of the bean
     */
    public void setEntityContext(EntityContext _ctx) {
		this.ctx = _ctx;
    }

    /**
     * Return the context to the application server when the bean is
     * removed and can be placed in the free pool.
     */
    public void unsetEntityContext() {
		this.ctx = null;
    }

    public abstract Long getServiceConfigurationOperationId();

    /**
     * Sets the 'serviceConfigurationOperationId' field.
     * @param serviceConfigurationOperationId	Value to set the field to.
     */
    public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

    public abstract Integer getServiceConfigurationId();

    /**
     * Sets the 'serviceConfigurationId' field.
     * @param serviceConfigurationId	Value to set the field to.
     */
    public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

    public abstract String getName();

    /**
     * Sets the 'name' field.
     * @param name	Value to set the field to.
     */
    public abstract void setName(String name);

    public abstract Short getProviderId();

    /**
     * Sets the 'providerId' field.
     * @param providerId	Value to set the field to.
     */
    public abstract void setProviderId(Short providerId);

    public abstract Long getDescriptionMessageId();

    /**
     * Sets the 'descriptionMessageId' field.
     * @param descriptionMessageId	Value to set the field to.
     */
    public abstract void setDescriptionMessageId(Long descriptionMessageId);

    /**
     * Plain field access rather than an abstract accessor, unlike the neighbouring properties.
     */
    public String getDescriptionMessage(){	return descriptionMessage;	}

    /**
     * Sets the 'descriptionMessage' field.
     * @param descriptionMessage	Value to set the field to.
     */
    public void setDescriptionMessage(String descriptionMessage){	this.descriptionMessage = descriptionMessage;	}

    public abstract boolean getEnabled();

    /**
     * Sets the 'enabled' field.
     * @param enabled	Value to set the field to.
     */
    public abstract void setEnabled(boolean enabled);

    public abstract Long getErrorMessageId();

    /**
     * Sets the 'errorMessageId' field.
     * @param errorMessageId	Value to set the field to.
     */
    public abstract void setErrorMessageId(Long errorMessageId);
	
    public Boolean getIsUserCredential(){	return isUserCredential;	}
    
    /**
     * Sets the 'isUserCredential' field.
     * @param isUserCredential	Value to set the field to.
     */
    public void setIsUserCredential(Boolean isUserCredential){	this.isUserCredential = isUserCredential;	}
    
    public Short getConfigId(){	return configId;	}
    
    /**
     * Sets the 'configId' field.
     * @param configId	Value to set the field to.
     */
    public void setConfigId(Short configId){	this.configId = configId;	}


    /**
     * Stores only the id and the name through the abstract setters and returns null as the key.
     */
    public ServiceConfigurationOperationBMPPK ejbCreate(Long serviceConfigurationOperationId, String name, ServiceConfigurationLocal serviceConfiguration) throws CreateException {
        setServiceConfigurationOperationId(serviceConfigurationOperationId);
        setName(name);
        return null;
    }

    public void ejbPostCreate(Long serviceConfigurationOperationId, String name, ServiceConfigurationLocal serviceConfiguration) throws CreateException {
    }

    /**
     * Same as the shorter create, but also stores the enabled flag through its setter.
     */
    public ServiceConfigurationOperationBMPPK ejbCreate(Long serviceConfigurationOperationId, String name, boolean enabled, ServiceConfigurationLocal serviceConfiguration, MessageLocal messageByErrormessageidAndProviderid, MessageLocal messageByDescriptionmessageidAndProviderid) throws CreateException {
        setServiceConfigurationOperationId(serviceConfigurationOperationId);
        setName(name);
        setEnabled(enabled);
        return null;
    }

    public void ejbPostCreate(Long serviceConfigurationOperationId, String name, boolean enabled, ServiceConfigurationLocal serviceConfiguration, MessageLocal messageByErrormessageidAndProviderid, MessageLocal messageByDescriptionmessageidAndProviderid) throws CreateException {
    }

	/**
	 * Builds a fresh transfer object from the current field values. This includes the three
	 * non-persisted values, so the result reflects whatever the last activation, load or setData
	 * left behind.
	 */
	public ServiceConfigurationOperationBMPData getData(){
		ServiceConfigurationOperationBMPData data = new ServiceConfigurationOperationBMPData();
					data.setDescriptionMessage(getDescriptionMessage());
					data.setDescriptionMessageId(getDescriptionMessageId());
					data.setEnabled(getEnabled());
					data.setErrorMessageId(getErrorMessageId());
					data.setName(getName());
					data.setProviderId(getProviderId());
					data.setServiceConfigurationId(getServiceConfigurationId());
		data.setServiceConfigurationOperationId(getServiceConfigurationOperationId());
		data.setIsUserCredential(getIsUserCredential());
		data.setConfigId(getConfigId());
		return data;
	}

	/**
	 * Copies every property from the transfer object, including the id and the key-derived flag
	 * and config id, so the bean takes on data's identity and not just its attribute values.
	 */
	public void setData(ServiceConfigurationOperationBMPData data){
		setDescriptionMessage(data.getDescriptionMessage());
		setDescriptionMessageId(data.getDescriptionMessageId());
		setEnabled(data.getEnabled());
		setErrorMessageId(data.getErrorMessageId());
		setName(data.getName());
		setProviderId(data.getProviderId());
		setServiceConfigurationId(data.getServiceConfigurationId());
		setServiceConfigurationOperationId(data.getServiceConfigurationOperationId());
		setIsUserCredential(data.getIsUserCredential());
		setConfigId(data.getConfigId());
	}
	
	
	
	/**
	 * Create from a transfer object: delegates all field copying to setData and returns null as
	 * the key.
	 */
	public ServiceConfigurationOperationBMPPK ejbCreate(ServiceConfigurationOperationBMPData data) throws CreateException {
		setData(data);	return null;
	}
	
	/**
	 * Returns the given key as it is, with no query. Whether a matching row exists only shows up
	 * in ejbLoad, which leaves the fields unchanged when it finds no row.
	 */
	public ServiceConfigurationOperationBMPPK ejbFindByPrimaryKey (ServiceConfigurationOperationBMPPK pk) throws FinderException{
		return pk;
	}

	public void ejbPostCreate(ServiceConfigurationOperationBMPData args) throws CreateException{
		
	}
	/**
	 * Uses the single group both as the group the flag is tested against and as the whole group
	 * list, with no application filter. For group 7 the list becomes "7", so every returned
	 * operation is granted to group 7 and each flag comes out false.
	 */
	public Collection ejbFindByGroup(Short groupId) throws FinderException{
		return ejbFindByGroupAndApps(groupId, groupId.toString(), null);
	}
	/**
	 * Returns keys for operations granted to any group in the comma-separated groups list,
	 * optionally narrowed to the application ids in appsToFilter. The flag is true when the
	 * operation is granted to some listed group but not to groupID itself. For example, with
	 * groupID 3 and groups "3,5", an operation granted only to group 5 gets true and one granted
	 * to group 3 gets false.
	 */
	public Collection ejbFindByGroupAndApps(Short groupID, String groups, String appsToFilter) throws FinderException{
		Connection connection = null;
		// groupID and groups are spliced into the text, not bound. An empty groups string yields
		// "in ()", which the database rejects, and that failure surfaces as the EJBException
		// below.
		String query = "select sco.serviceconfigurationoperationid, sco.serviceconfigurationoperationid not in " +
				"(select serviceconfigurationoperationid from difpublic.groupcredentials where groupid = "+groupID +" ) " +
					" from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc " +
						" where sco.serviceconfigurationoperationid in (select distinct serviceconfigurationoperationid " +
								"from difpublic.groupcredentials where groupid in ("+groups+")) " +
							" and sc.serviceconfigurationid = sco.serviceconfigurationid";
		
		// A null or empty app list adds no condition, so every matching application is included.
		if(appsToFilter!=null && !appsToFilter.equals("")){
			query+=	" and sc.applicationId in ("+appsToFilter+")";
		}
				
		// Keys come back grouped by service configuration id; callers that walk the list rely on
		// that order.
		query += " order by sco.serviceconfigurationid ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= connection.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			// The first next() decides between an empty list and a populated one. The loop then
			// reads each row and advances until next() moves past the last row, which makes
			// isAfterLast true.
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					// Column 1 is the operation id and column 2 is the NOT IN test, read as a
					// boolean for the key's second part.
					ServiceConfigurationOperationBMPPK pk = new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)), 
							new Boolean(resSet.getBoolean(2)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			// Any SQL failure is rethrown as an unchecked EJBException carrying the driver's
			// message, not as a FinderException.
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			// Closing in finally releases the connection on both the normal and the exception
			// paths. A failure while closing is swallowed so that it cannot mask the result or the
			// original exception.
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	
	/**
	 * Config-level version of the group finder. It joins serviceconfigurationconfigs, so each
	 * result is an (operation, config) pair, and a pair appears when its (service configuration,
	 * config) is granted to a listed group. The flag is true when groupID holds no config grant
	 * with that config id, whatever the service configuration. Column 3 supplies the key's config
	 * id, and rows are ordered by config id.
	 */
	public Collection ejbFindByGroupAndAppsForConfig(Short groupID, String groups, String appsToFilter) throws FinderException{
		Connection connection = null;
		String query = "select sco.serviceconfigurationoperationid, scc.configid not in " +
				"(select configid from difpublic.configgroupcredentials where groupid = "+groupID +" ) " +
					", scc.configid  " +
					" from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc, " +
					"difpublic.serviceconfigurationconfigs  scc " +
						" where (scc.serviceconfigurationid, scc.configid ) in (select distinct serviceconfigurationid, configid from difpublic.configgroupcredentials where groupid in ("+groups+")) " +
							" and sc.serviceconfigurationid = sco.serviceconfigurationid" +
							" and scc.serviceconfigurationid = sco.serviceconfigurationid";
		
		if(appsToFilter!=null && !appsToFilter.equals("")){
			query+=	" and sc.applicationId in ("+appsToFilter+")";
		}
				
		query += " order by scc.configid ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= connection.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk = new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)), 
							new Boolean(resSet.getBoolean(2)),
							new Short (resSet.getShort(3)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Narrows the config-level group search to one service configuration and one config.
	 * Placeholders are bound in text order: groupID and configID for the flag subquery, configID
	 * again for the grant subquery, then servConfigId. The groups list is still spliced into the
	 * text.
	 */
	public Collection ejbFindByServiceConfigurationAndConfigAndGroup(
			Integer servConfigId, 
			Short configID, 
			Short groupID,
			String groups) throws FinderException {
		Connection connection = null;
		String query ="select sco.serviceconfigurationoperationid " +
						", scc.configid not in ("+
									"select configid from difpublic.configgroupcredentials " +
										"where groupid = ? and configid = ? " +
										") " +
						", scc.configid  " +
						"from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc, difpublic.serviceconfigurationconfigs scc  " +
						"where (scc.serviceconfigurationid, scc.configid) in (select distinct serviceconfigurationid, configid from difpublic.configgroupcredentials where groupid in ("+groups+") and configid = ? ) " +
							" and sc.serviceconfigurationid = sco.serviceconfigurationid" +
							" and scc.serviceconfigurationid = sco.serviceconfigurationid"+
							" AND sco.serviceConfigurationId = ? ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat= connection.prepareStatement(query);
			// pos advances once per placeholder, so inserting a new "?" in the query means
			// inserting a matching set call at the same position.
			int pos = 1;
			prepStat.setShort(pos++,groupID);
			prepStat.setShort(pos++,configID);
			prepStat.setShort(pos++,configID);
			prepStat.setInt(pos++, servConfigId);
			// execute followed by getResultSet gives the same rows executeQuery would for this
			// single SELECT.
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(resSet.getBoolean(2)),
							new Short(resSet.getShort(3)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	
	/**
	 * Same as ejbFindByUserAndApps with no application filter.
	 */
	public Collection ejbFindByUser(Long userId, String groupsToFilter) throws FinderException{
		return ejbFindByUserAndApps(userId, null, groupsToFilter);
	}
	
	/**
	 * An operation is returned when it is granted directly to the user or to any group in
	 * groupsToFilter. The flag is true when the user holds no direct grant for it, meaning it
	 * comes only through a group. For user 42 with groups "1,2", a direct grant gives false and a
	 * grant held only by group 2 gives true. A null groupsToFilter becomes "in ( null )", which
	 * matches nothing, so only direct grants remain.
	 */
	public Collection ejbFindByUserAndApps(Long userId, String appsToFilter, String groupsToFilter) throws FinderException{
		String query = "" +
			"select sco.serviceconfigurationoperationid, sco.serviceconfigurationoperationid not in" +
				" (select serviceconfigurationoperationid from difpublic.usercredentials where userid = "+userId.toString()+" ) " +
				" from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc "+
				" where (sco.serviceconfigurationoperationid in ( select distinct serviceconfigurationoperationid " +
							" from difpublic.usercredentials " +
							" where userid = ?) " +
					" or sco.serviceconfigurationoperationid in ( select distinct serviceconfigurationoperationid " +
							"\tfrom difpublic.groupcredentials " +
							" where groupid in ( "+groupsToFilter+" ))) " +
				" and sc.serviceconfigurationid = sco.serviceconfigurationid";
		
		if(appsToFilter!=null && !appsToFilter.equals("")){
			query+=	" and sc.applicationId in ("+appsToFilter+")";
		}
				
		query += " order by sco.serviceconfigurationid ";
		
		Connection connection = null;
		try{
			connection = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= connection.prepareStatement(query);
			// The query has a single placeholder, the user id in the direct-grant subquery; the
			// user id in the flag subquery is already part of the text.
			prepStat.setLong(1, userId.longValue());
			ResultSet resSet = prepStat.executeQuery();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(resSet.getBoolean(2)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
				
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Config-level user finder. A (service configuration, config) pair qualifies through the
	 * user's own config grants or those of the listed groups. The flag is true when the user has
	 * no config grant with that config id. Each key carries the operation id, the flag and the
	 * config id, and results are ordered by config id.
	 */
	public Collection ejbFindByUserAndAppsForConfig(Long userId, String appsToFilter, String groupsToFilter) throws FinderException{
		String query = "" +
			"select sco.serviceconfigurationoperationid, scc.configid  not in " +
						"(select cuc.configid from difpublic.ConfigUserCredentials cuc where cuc.userid = "
						+userId.toString()+
						" ) "+
					", scc.configid  "+
			" from difpublic.ServiceConfigurationOperations sco, difpublic.serviceconfigurations sc " +
						", difpublic.serviceconfigurationconfigs scc" +
			" where ( (scc.serviceconfigurationid, scc.configid) in ( select cuc.serviceconfigurationid, cuc.configid "+
							" from difpublic.ConfigUserCredentials cuc "+
							" where cuc.userid = ? ) "+
						" or (scc.serviceconfigurationid, scc.configid) in ( select cgc.serviceconfigurationid, cgc.configid " +
														"from difpublic.ConfigGroupCredentials cgc "+
														"where cgc.groupId in ("+groupsToFilter+" ))) "+
			" and sc.serviceConfigurationId = sco.serviceconfigurationid "+
			" and scc.serviceconfigurationid = sco.serviceconfigurationid " ;
		
		if(appsToFilter!=null && !appsToFilter.equals("")){
			query+=	" and sc.applicationId in ("+appsToFilter+")";
		}
				
		query += " order by scc.configid ";
		
		Connection connection = null;
		try{
			connection = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= connection.prepareStatement(query);
			
			// Binds the only placeholder, the user id in the first row-value IN subquery.
			prepStat.setLong(1, userId.longValue());
			ResultSet resSet = prepStat.executeQuery();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(resSet.getBoolean(2)),
							new Short(resSet.getShort(3)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
					
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Lists every (operation, config) pair for the service configurations matching the filter,
	 * with no credential check, so the flag is fixed at false. Here appsToFilter is a list of
	 * (applicationId, providerId) tuples such as "(1,2),(3,4)", not plain ids.
	 */
	public Collection ejbFindAllByAppsForConfig(String appsToFilter) throws FinderException{
		String query = 
			"select sco.serviceconfigurationoperationid, scc.configid " +
			"  from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc, difpublic.serviceconfigurationconfigs scc " +
			"where sc.serviceconfigurationid = sco.serviceconfigurationid "+ 
			" and scc.serviceconfigurationid = sco.serviceconfigurationid ";
		
		if(appsToFilter!=null && !appsToFilter.equals("")){
			// Row-value IN compares application and provider together, so the filter text must be
			// in parenthesised pairs.
			query+=	" and (sc.applicationId,sc.providerId) in ("+appsToFilter+")";
		}
				
		query += " order by sco.serviceconfigurationid ";
		
		Connection conn = null;
		try{
			conn = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(false),
							new Short(resSet.getShort(2)));
							

					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}
		catch (SQLException e) {
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				conn.close();
			}catch(SQLException e){	}
		}
	}
	
	
	/**
	 * Same as the config variant but without serviceconfigurationconfigs, giving one key per
	 * operation with the flag false and no config id.
	 */
	public Collection ejbFindAllByApps(String appsToFilter) throws FinderException{
		String query = 
			"select sco.serviceconfigurationoperationid" +
			"  from difpublic.serviceconfigurationoperations sco, difpublic.serviceconfigurations  sc "+ 
			" where sc.serviceconfigurationid = sco.serviceconfigurationid ";
		
		if(appsToFilter!=null && !appsToFilter.equals("")){
			query+=	" and (sc.applicationId, sc.providerId) in ("+appsToFilter+")";
		}
				
		query += " order by sco.serviceconfigurationid ";
		
		Connection conn = null;
		try{
			conn = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(false));
							

					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}
		catch (SQLException e) {
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				conn.close();
			}catch(SQLException e){	}
		}
	}
	
	
	
	
	
	
	/**
	 * Checks one config of one service configuration for a user. The list of Short group ids is
	 * joined into text, so [1, 4] becomes "1,4". A non-Short element fails the cast, and an empty
	 * list produces "in ()". Six placeholders follow in text order: user and config for the flag,
	 * user and config for the direct grant, config for the group grant, then the service
	 * configuration.
	 */
	public Collection ejbFindByServiceConfigurationAndConfigAndUser(
			Integer servConfigId, 
			Short configID, 
			Long userId,
			List groups) throws FinderException {
		Connection connection = null;
		StringBuffer groupsStr = new StringBuffer();
		// Commas go before every element except the first, so no trailing separator is left.
		for (int i = 0; i < groups.size(); i++) {
			Short groupID = (Short)groups.get(i);
			if (i != 0)
				groupsStr.append(",");
			groupsStr.append(groupID);
		}
		
		// Unlike the app-filtered finders, this query does not join serviceconfigurations, so no
		// application condition can apply.
		String query ="select sco.serviceconfigurationoperationid " +
						", scc.configid not in (" +
											"select cuc.configid from difpublic.ConfigUserCredentials cuc " +
											"where cuc.userid = ?  and cuc.configid = ?" +
									")  " +
						", scc.configid  " +
						"from difpublic.ServiceConfigurationOperations sco, difpublic.ServiceConfigurationConfigs scc  " +
						"where ((scc.serviceconfigurationid, scc.configid) in " +
								" (select uc.serviceconfigurationid, uc.configid from difpublic.ConfigUserCredentials uc " +
								"where uc.userid = ? and uc.configId = ? ) " +
							" or (scc.serviceconfigurationid, scc.configid) in " +
							" (select gc.serviceconfigurationid, gc.configid from difpublic.ConfigGroupCredentials gc " +
								"where gc.groupId in ("+groupsStr.toString()+") and gc.configId = ? )) "+
							" AND scc.serviceConfigurationId = sco.serviceconfigurationid "+
							" AND sco.serviceConfigurationId = ? ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat= connection.prepareStatement(query);
			int pos = 1;
			prepStat.setLong(pos++,userId.longValue());
			prepStat.setShort(pos++,configID);
			prepStat.setLong(pos++,userId.longValue());
			prepStat.setShort(pos++,configID);
			prepStat.setShort(pos++,configID);
			prepStat.setInt(pos++, servConfigId);
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(resSet.getBoolean(2)),
							new Short(resSet.getShort(3)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Operation-level check within one service configuration. It returns operations granted to the
	 * user directly or to any listed group. The flag is true when the user holds no direct grant.
	 * The group list is built from Short values exactly as in the config variant.
	 */
	public Collection ejbFindByServiceConfigurationAndUser(
			Integer servConfigId, 
			Long userId,
			List groups) throws FinderException {
		Connection connection = null;
		StringBuffer groupsStr = new StringBuffer();
		for (int i = 0; i < groups.size(); i++) {
			Short groupID = (Short)groups.get(i);
			if (i != 0)
				groupsStr.append(",");
			groupsStr.append(groupID);
		}
		
		String query ="select sco.serviceconfigurationoperationid " +
						", sco.serviceconfigurationoperationid not in ("+
								"select serviceconfigurationoperationid " +
								"from difpublic.usercredentials " +
								"where userid = "+userId.toString()+" ) " +
						" from difpublic.ServiceConfigurationOperations sco "+
					" where (sco.serviceconfigurationoperationid in " +
						" (select uc.serviceconfigurationoperationid from difpublic.UserCredentials uc " +
								"where uc.userid = ? )" +
						" or sco.serviceconfigurationoperationid in " +
								" (select gc.serviceconfigurationoperationid from difpublic.GroupCredentials gc " +
									"where gc.groupId in ("+groupsStr.toString()+")))" +
					" AND sco.serviceConfigurationId = ?";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat= connection.prepareStatement(query);
			// Two placeholders: the user id for the direct-grant subquery and the service
			// configuration id; the flag subquery already has the user id spliced in.
			prepStat.setLong(1,userId.longValue());
			prepStat.setInt(2, servConfigId);
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk= new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)),
							new Boolean(resSet.getBoolean(2)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	/**
	 * Returns the service configuration's operations only when that config is linked to it in
	 * serviceconfigurationconfigs. Keys carry only the operation id, and each operation appears
	 * once per matching link row.
	 */
	public Collection ejbFindByServiceConfigurationAndConfig(
			Integer servConfigId, 
			Short configID) throws FinderException {
		Connection connection = null;
		String query ="select sco.serviceconfigurationoperationid " +
						" from difpublic.ServiceConfigurationOperations sco, difpublic.ServiceConfigurationConfigs scc"+
					" where scc.serviceConfigurationId = sco.serviceconfigurationid  AND sco.serviceConfigurationId = ? " +
					" AND scc.configid = ? ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat= connection.prepareStatement(query);
			prepStat.setInt(1, servConfigId);
			prepStat.setShort(2,configID);
			
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk = new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	/**
	 * All operations of one service configuration, with no credential or config check; keys hold
	 * only the id.
	 */
	public Collection ejbFindByServiceConfiguration(Integer servConfigId) throws FinderException {
		Connection connection = null;
		String query ="select sco.serviceconfigurationoperationid" +
						" from difpublic.ServiceConfigurationOperations sco " +
						" where sco.serviceConfigurationId = ?";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			PreparedStatement prepStat= connection.prepareStatement(query);
			prepStat.setInt(1, servConfigId);
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				ArrayList itemList = new ArrayList();
				while(!resSet.isAfterLast()) {
					ServiceConfigurationOperationBMPPK pk = new ServiceConfigurationOperationBMPPK(
							new Long(resSet.getLong(1)));
					itemList.add(pk);
					resSet.next();
				}	
				return itemList;
			}
			else
				return new ArrayList();
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Same rows as ejbFindByGroupAndApps with no application filter; groupID drives the flag and
	 * groups the grant list.
	 */
	public Collection ejbFindAllByGroups(Short groupID, String groups) throws FinderException{
		return ejbFindByGroupAndApps(groupID, groups, null);
	}
	
	/**
	 * Fills the persistent fields and the description text for the id set in ejbActivate. The
	 * inner join means an operation with no translation row for its description message and
	 * provider returns no row, and every field keeps its earlier value. If several translations
	 * match, the first row returned wins.
	 */
	public void ejbLoad(){
		
		Connection connection = null;
		String query =" select serviceconfigurationid, name, sco.providerid, descriptionmessageid," +
				" enabled, errormessageid, mt.message  " +
				"from difpublic.ServiceConfigurationOperations sco, difpublic.messagetranslations mt " +
				" where serviceconfigurationoperationid = ? " +
				" and mt.messageid = sco.descriptionmessageid " +
				" and mt.providerid = sco.providerid ";
		
		try{
			connection = DataUtil.getDIFdbConnection();
			
			PreparedStatement prepStat= connection.prepareStatement(query);
			prepStat.setLong(1, getServiceConfigurationOperationId());
			prepStat.execute();
			ResultSet resSet = prepStat.getResultSet();
			boolean hasNext = resSet.next();
			if(hasNext){
				setServiceConfigurationId(new Integer(resSet.getInt(1)));
				setName(resSet.getString(2));
				setProviderId(new Short(resSet.getShort(3)));
				setDescriptionMessageId(new Long(resSet.getLong(4)));
				setEnabled(resSet.getBoolean(5));
				// getLong returns 0 for SQL NULL, so a missing error message id is stored as Long
				// 0 rather than null; the same holds for the other numeric columns.
				setErrorMessageId(new Long(resSet.getLong(6)));
				setDescriptionMessage(resSet.getString(7));
			}
		}//end of try
		catch (SQLException e) {
			
			throw new EJBException("Could not find all inventory items. " + e.toString());
		}
		finally{
			try{
				connection.close();
			}catch(SQLException e){	}
		}
	}
	
	/**
	 * Runs before ejbLoad for a pooled instance taking on an identity. It copies the id that
	 * ejbLoad queries by, plus the flag and config id the finder computed for that row, since no
	 * table column holds those two.
	 */
	public void ejbActivate(){
		setServiceConfigurationOperationId(((ServiceConfigurationOperationBMPPK)ctx.getPrimaryKey()).getServiceConfigurationOperationId());
		setIsUserCredential(((ServiceConfigurationOperationBMPPK)ctx.getPrimaryKey()).getIsUserCredential());
		setConfigId(((ServiceConfigurationOperationBMPPK)ctx.getPrimaryKey()).getConfigId());
	}
}
