/*
 * Declares the campaign operations that a concrete home must supply: creating a campaign from a
 * code, an id and a status; activating, deactivating and deleting one by code; and reading one by
 * code, all of them, or only the active ones.
 */
package model.msg.transport.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.transport.CampaignsData;

/**
 * Data access of CampaignsData rows; the database-specific subclass holds the SQL.
 */
public abstract class CampaingsHome extends DaoHome<CampaignsData> {

	protected static final Class<CampaignsData> DATA_OBJECT_CLASS = CampaignsData.class;

	public abstract void activateCampaign(String campaignCode) throws SQLException;

	/**
	 * Every other operation addresses campaigns by campaignCode; campaignId is supplied only here,
	 * at creation.
	 */
	public abstract void createCampaign(String campaignCode, String campaignId, String status) throws SQLException;

	public abstract void deActivateCampaign(String campaignCode) throws SQLException;

	public abstract void deleteCampaignWithCode(String campaignCode) throws SQLException;

	public abstract ArrayList<CampaignsData> getActiveCampaigns() throws SQLException;

	public abstract CampaignsData getCampaign(String campaignCode) throws SQLException;

	public abstract ArrayList<CampaignsData> getCampaigns() throws SQLException;

}
