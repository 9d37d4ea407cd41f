package model.navbar.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.dao.DataUtil;
import model.dao.QueryHome;

/**
 * Data access of the navigation bar menus, in the DIF database (like the service configurations of
 * the DIF model): the menu configurations of a service (serviceconfigs, one per menu instance plus
 * the generic one with no instance), their quick links (quicklinks) with their attributes
 * (quicklinkattributes) and message translations (quicklinktranslations), and the order of the links
 * shown by each configuration (quicklinksorder). Table and column names follow the data classes.
 */
public class NavBarFactory {

	/**
	 * Only a prefix. findConfigByService appends the configid and instanceid conditions and the
	 * ordering, which is why the string ends in a space.
	 */
	private static final String Q_CONFIGS = "select sc.serviceconfigid as ServiceConfigId, sc.instanceid as InstanceID from serviceconfigs sc "
			+ "where sc.providerid = ? and sc.applicationid = ? and sc.mediaid = ? and sc.serviceid = ? ";

	/**
	 * configid is cast to smallint so the parameter has a definite type even when it is null. The
	 * insert returns the generated serviceconfigid.
	 */
	private static final String I_CONFIG = "insert into serviceconfigs (providerid, applicationid, mediaid, serviceid, instanceid, configid) "
			+ "values (?, ?, ?, ?, ?, cast(? as smallint)) returning serviceconfigid";

	private static final String Q_ORDER = "select o.quicklinkserviceconfigid as QuickLinkServiceConfigId, o.quicklinkid as QuickLinkId "
			+ "from quicklinksorder o where o.serviceconfigid = ? order by o.linkorder";

	/** Appended after the links of the configuration, so it comes last until reordered. */
	private static final String I_ORDER = "insert into quicklinksorder (serviceconfigid, quicklinkserviceconfigid, quicklinkid, linkorder) "
			+ "select ?, ?, ?, coalesce(max(o.linkorder), 0) + 1 from quicklinksorder o where o.serviceconfigid = ?";

	/**
	 * The aliases follow the data class's property names, with QuikLinkId spelled as the class
	 * spells it. The query stops at "in " and gets its parenthesised placeholder list appended.
	 */
	private static final String Q_LINKS = "select ql.serviceconfigid as ServiceConfigId, ql.quicklinkid as QuikLinkId, ql.\"public\" as \"public\", "
			+ "ql.type as Type from quicklinks ql where ql.serviceconfigid in ";

	private static final String Q_TRANSLATION = "select t.providerid as ProviderId, t.namemessageid as NameMessageId, "
			+ "t.descriptionmessageid as DescriptionMessageId from quicklinktranslations t where t.serviceconfigid = ? and t.quicklinkid = ?";

	private static final String Q_ATTRIBUTES = "select a.attributekey as AttributeKey, a.attributevalue as AttributeValue "
			+ "from quicklinkattributes a where a.serviceconfigid = ? and a.quicklinkid = ?";

	/** Queries of the DIF database whose rows become P. */
	static class DifHome<P> extends QueryHome<P> {

		DifHome(Class<P> dataClass) {
			super(dataClass);
		}

		@Override
		protected Connection getConnection() throws SQLException {
			return DataUtil.getDIFdbConnection();
		}

		ArrayList<P> rows(String query, Object... params) throws SQLException {
			return list(query, params);
		}

		P row(String query, Object... params) throws SQLException {
			return first(query, params);
		}

		String text(String query, Object... params) throws SQLException {
			return value(query, params);
		}

		int run(String query, Object... params) throws SQLException {
			return execute(query, params);
		}
	}

	/**
	 * One home per result type, each bound to its data class. The factory is shared through
	 * NavBarFactoryHome, so these fields hold no per-call state.
	 */
	private final DifHome<ServiceConfigsData> configs = new DifHome<ServiceConfigsData>(ServiceConfigsData.class);
	private final DifHome<QuickLinksOrderData> orders = new DifHome<QuickLinksOrderData>(QuickLinksOrderData.class);
	private final DifHome<QuickLinksData> links = new DifHome<QuickLinksData>(QuickLinksData.class);
	private final DifHome<QuickLinkTranslationsData> translations = new DifHome<QuickLinkTranslationsData>(QuickLinkTranslationsData.class);
	private final DifHome<QuickLinkAttributesData> attributes = new DifHome<QuickLinkAttributesData>(QuickLinkAttributesData.class);

	/**
	 * The configurations of the service's menu with the config given (none when null): the one of
	 * the instance, when there is one, first, then the generic one (no instance).
	 */
	public ArrayList<ServiceConfigsData> findConfigByService(Short provider, Short application, Short media, String service, String instanceId,
			Short configId) throws SQLException {
		StringBuilder q = new StringBuilder(Q_CONFIGS);
		List<Object> p = new ArrayList<Object>();
		p.add(provider);
		p.add(application);
		p.add(media);
		p.add(service);
		// A null configId matches only rows with no config. Writing "= ?" with null would match no
		// row in SQL.
		if (configId == null)
			q.append("and sc.configid is null ");
		else {
			q.append("and sc.configid = ? ");
			p.add(configId);
		}
		// With no instance, only the generic configuration is returned. With an instance, both
		// that instance's row and the generic one are returned.
		if (instanceId == null)
			q.append("and sc.instanceid is null ");
		else {
			q.append("and (sc.instanceid = ? or sc.instanceid is null) ");
			p.add(instanceId);
		}
		// nulls last puts the instance's configuration ahead of the generic one, as the method
		// documents.
		q.append("order by sc.instanceid nulls last");
		return configs.rows(q.toString(), p.toArray());
	}

	/** Records a configuration of the service's menu (generic when instanceId is null) and returns it. */
	public ServiceConfigsData newConfig(Short provider, Short application, Short media, String service, String instanceId, Short configId)
			throws SQLException {
		// The generated id is read back as text. Only the id and instance are set on the returned
		// data; the other fields stay unset.
		String id = configs.text(I_CONFIG, provider, application, media, service, instanceId, configId);
		ServiceConfigsData data = new ServiceConfigsData();
		data.setServiceConfigId(id);
		data.setInstanceID(instanceId);
		return data;
	}

	/** The links shown by the configuration, in their order. */
	public ArrayList<QuickLinksOrderData> getQuickLinksOrder(Short serviceConfigId) throws SQLException {
		return orders.rows(Q_ORDER, serviceConfigId);
	}

	/** Puts the link (of the configuration linkServiceConfigId) last in the order of the configuration. */
	public void createQuickLinkOrder(Short serviceConfigId, Short linkServiceConfigId, Short quickLinkId) throws SQLException {
		// serviceConfigId is bound twice: once as the row's configuration and once in the max
		// subquery. With orders 1, 2 and 3 the link gets 4; with no links yet it gets 1.
		orders.run(I_ORDER, serviceConfigId, linkServiceConfigId, quickLinkId, serviceConfigId);
	}

	/**
	 * The links of the configurations whose ids are given comma separated ("12,7"), keyed by
	 * "serviceConfigId-quickLinkId".
	 */
	public HashMap<String, QuickLinksData> getQuickLinksByServiceConfigsIn(String serviceConfigIds) throws SQLException {
		// Each id is trimmed and parsed, so "12, 7" works and gives "(?, ?)" bound to 12 and 7. A
		// blank or non-numeric id, or an empty string, throws NumberFormatException before any
		// query runs.
		String[] ids = serviceConfigIds.split(",");
		StringBuilder q = new StringBuilder(Q_LINKS).append('(');
		Object[] p = new Object[ids.length];
		for (int i = 0; i < ids.length; i++) {
			q.append(i == 0 ? "?" : ", ?");
			p[i] = Integer.valueOf(ids[i].trim());
		}
		HashMap<String, QuickLinksData> res = new HashMap<String, QuickLinksData>();
		// Keys look like "12-3". If two rows produce the same key, the later one overwrites the
		// earlier.
		for (QuickLinksData link : links.rows(q.append(')').toString(), p))
			res.put(link.getServiceConfigId() + "-" + link.getQuikLinkId(), link);
		return res;
	}

	public QuickLinkTranslationsData findTranslationByQuickLink(Integer serviceConfigId, Integer quickLinkId) throws SQLException {
		// Only the first matching row is returned.
		return translations.row(Q_TRANSLATION, serviceConfigId, quickLinkId);
	}

	public ArrayList<QuickLinkAttributesData> findAttributeByQuickLink(Integer serviceConfigId, Integer quickLinkId) throws SQLException {
		return attributes.rows(Q_ATTRIBUTES, serviceConfigId, quickLinkId);
	}
}
