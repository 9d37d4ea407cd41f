/*
 * Forwards query lookups to the PostgreSQL homes: QueriesData by id or by code through
 * QueryPostgresqlHome, and one subscription for a user, query and channel through
 * QuerySubscriptionsPostgresqlHome. It keeps no state, and QueryFactoryHome hands out one lazily
 * built instance.
 */
package model.msg.dao;

import java.sql.SQLException;
import model.msg.QueriesData;
import model.msg.QuerySubscriptionsData;

/**
 * Query operations of the messaging repository, carried out by the query homes.
 */
public class QueryFactory {

	public QueriesData getQueryById(String queryId) throws SQLException {
		return QueryPostgresqlHome.getHome().getQueryById(queryId);
	}

	public QueriesData getQueryByCode(String queryCode) throws SQLException {
		return QueryPostgresqlHome.getHome().getQueryByCode(queryCode);
	}

	public QuerySubscriptionsData getQuerySubscriptionByUserQueryChannel(String userId, String queryId, String channelId) throws SQLException {
		return QuerySubscriptionsPostgresqlHome.getHome().getQuerySubscriptionByUserQueryChannel(userId, queryId, channelId);
	}

}
