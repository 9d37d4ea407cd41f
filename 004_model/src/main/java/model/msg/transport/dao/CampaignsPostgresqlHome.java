/*
 * Stores and reads campaign rows in the optimus.campaigns table over JDBC, through one shared
 * instance reached by getHome. Each public method opens its own repository connection, runs one
 * prepared statement, and closes the statement and the connection in finally, ignoring any error
 * from closing. Writes turn off auto-commit and require exactly one affected row; otherwise they
 * roll back and throw SQLException. They then restore the caller's auto-commit setting before
 * closing. Reads turn rows into CampaignsData objects with curRowData or curListRowsData, and
 * activation and deactivation both go through updateQueryChannel with a different flag.
 */
package model.msg.transport.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.transport.CampaignsData;

public class CampaignsPostgresqlHome extends CampaingsHome {
  /**
   * Returns the instance built when the class loads; every method opens its own connection, so the
   * instance carries no state between calls.
   */
  public static CampaignsPostgresqlHome getHome() {
    return instance;
  }

  @Override
  public void activateCampaign(String campaignCode) throws SQLException {
    // Passes true to updateQueryChannel, which throws SQLException unless exactly one row has this
    // code.
    updateQueryChannel(campaignCode, true);
  }

  @Override
  public void createCampaign(String campaignCode, String campaignId, String status) throws SQLException {
    Connection connection = null;
    PreparedStatement st = null;
    int insertResult = -1;
    // Kept only if getting the connection fails; the finally block then calls setAutoCommit on
    // null, and that error is swallowed.
    boolean auto = (true);
    try {
      connection = DataUtil.getRepositoryConnection();
      // Saved so the finally block can return the connection with the caller's original commit
      // mode.
      auto = connection.getAutoCommit();
      connection.setAutoCommit(false);
      // new id is the current maximum plus one
      long id = getLastNumCampaign(connection)+1;
      st = connection.prepareCall(Q_CREATE_CAMPAIGN);
      int coli = 0;
      st.setLong(++coli, id);
      // campaignId must be decimal text: "42" binds 42, while "abc" throws NumberFormatException
      // before any write, and the finally block still restores auto-commit and closes.
      st.setLong(++coli, Long.parseLong(campaignId));
      st.setString(++coli, campaignCode);
      // Only "true", in any letter case, binds true; "false", "1", "yes" and null all bind false.
      st.setBoolean(++coli, Boolean.parseBoolean(status));
      insertResult = st.executeUpdate();
      // Zero rows or more than one row both count as failure.
      if (insertResult != 1) {
        connection.rollback();
        throw (new SQLException("Incorrect number of records returned from insert"));
      }
      connection.commit();
    }
    finally {
      try {
        // If prepareCall never ran, st is null, and the resulting NullPointerException is
        // swallowed here like any other close error.
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.setAutoCommit(auto);
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
  }

  @Override
  public void deActivateCampaign(String campaignCode) throws SQLException {
    // Same path as activation, with false as the stored status.
    updateQueryChannel(campaignCode, false);
  }

  @Override
  public void deleteCampaignWithCode(String campaignCode) throws SQLException {
    Connection connection = null;
    PreparedStatement st = null;
    boolean auto = (true);
    try {
      connection = DataUtil.getRepositoryConnection();
      auto = connection.getAutoCommit();
      connection.setAutoCommit(false);
      st = connection.prepareCall(Q_DELETE_CAMPAIGN_WITH_CODE);
      int coli = 0;
      st.setString(++coli, campaignCode);
      int updateResult = st.executeUpdate();
      // Deleting a code that has no row, or one that matches several rows, rolls back and throws,
      // so callers learn about unknown codes.
      if (updateResult != 1) {
        connection.rollback();
        throw (new SQLException("Incorrect number of records returned from delete"));
      }
      connection.commit();
    }
    finally {
      try {
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.setAutoCommit(auto);
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
  }

  @Override
  public ArrayList<CampaignsData> getActiveCampaigns() throws SQLException {
    ArrayList<CampaignsData> retValue = new ArrayList<CampaignsData> ();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_ACTIVE_CAMPAIGNS);
      int coli = 0;
      // Binds true, so only active campaigns come back; an empty table gives an empty list, not
      // null.
      st.setBoolean(++coli, true);
      ResultSet result = st.executeQuery();
      while (result.next()) {
        CampaignsData tmp = ( CampaignsData) curRowData(result, DATA_OBJECT_CLASS);
        retValue.add(tmp);
      }
    }
    finally {
      try {
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
    return retValue;
  }

  @Override
  public CampaignsData getCampaign(String campaignCode) throws SQLException {
    CampaignsData retValue = null;
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_CAMPAIGN);
      int coli = 0;
      st.setString(++coli, campaignCode);
      ResultSet result = st.executeQuery();
      // Only the first matching row is mapped, and null is returned when no row has the code.
      if (result.next()) {
        retValue = ( CampaignsData) curRowData(result, DATA_OBJECT_CLASS);
      }
    }
    finally {
      try {
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
    return retValue;
  }

  @Override
  public ArrayList<CampaignsData> getCampaigns() throws SQLException {
    ArrayList<CampaignsData> retValue = new ArrayList<CampaignsData> ();
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = DataUtil.getRepositoryConnection();
      st = connection.prepareCall(Q_GET_CAMPAIGNS);
      ResultSet result = st.executeQuery();
      // Replaces the empty list built above; if mapping throws, the exception propagates and no
      // list is returned.
      retValue = curListRowsData(result, DATA_OBJECT_CLASS);
    }
    finally {
      try {
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
    return retValue;
  }
  /**
   * Uses the caller's connection without closing or committing it, so it joins the caller's
   * transaction.
   */
  protected long getLastNumCampaign(Connection _conn) throws SQLException {
    long res = 0;
    PreparedStatement prepStat = null;
    try {
      prepStat = _conn.prepareStatement(Q_LAST_NUM);
      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next()) {
        res = resSet.getLong(1);
      }
    }
    finally {
      try {
        prepStat.close();
      }
      catch (Throwable tr) {
      }
    }
    return res;
  }
  /**
   * Sets campaignstatus for one code; the flag is bound first and the code second, matching the
   * placeholder order in the update query.
   */
  private void updateQueryChannel(String campaignCode, boolean status) throws SQLException {
    Connection connection = null;
    PreparedStatement st = null;
    boolean auto = (true);
    try {
      connection = DataUtil.getRepositoryConnection();
      auto = connection.getAutoCommit();
      connection.setAutoCommit(false);
      st = connection.prepareCall(Q_UPDATE_CAMPAIGN_STATUS);
      int coli = 0;
      st.setBoolean(++coli, status);
      st.setString(++coli, campaignCode);
      int updateResult = st.executeUpdate();
      if (updateResult != 1) {
        connection.rollback();
        throw (new SQLException("Incorrect number of records returned from update"));
      }
      connection.commit();
    }
    finally {
      try {
        st.close();
      }
      catch (Throwable tr) {
      }
      try {
        connection.setAutoCommit(auto);
        connection.close();
      }
      catch (Throwable tr) {
      }
    }
  }
  private static CampaignsPostgresqlHome instance = new CampaignsPostgresqlHome();
  private static final String Q_CREATE_CAMPAIGN = "insert into optimus.campaigns (id,campaignid,campaigncode,campaignstatus) values(?,?,?,?)";
  private static final String Q_DELETE_CAMPAIGN_WITH_CODE = "delete from optimus.campaigns where campaigncode = ? ";
  /**
   * The aliases set the column labels that the row-mapping helpers receive, so renaming them
   * changes what those helpers see.
   */
  private static final String Q_GET_ACTIVE_CAMPAIGNS = "select id as Id,campaignid as CampaignId,campaigncode as CampaignCode,campaignstatus as InternalStatus from optimus.campaigns where campaignstatus = ? ";
  private static final String Q_GET_CAMPAIGN = "select id as Id,campaignid as CampaignId,campaigncode as CampaignCode,campaignstatus as InternalStatus from optimus.campaigns where campaigncode = ? ";
  private static final String Q_GET_CAMPAIGNS = "select id as Id,campaignid as CampaignId,campaigncode as CampaignCode,campaignstatus as InternalStatus from optimus.campaigns";
  /**
   * An aggregate with no grouping always returns one row, holding null when the table is empty.
   */
  private static final String Q_LAST_NUM = "select max(id) FROM optimus.campaigns";
  private static final String Q_UPDATE_CAMPAIGN_STATUS = "update optimus.campaigns set campaignstatus = ? where campaigncode = ? ";
}
