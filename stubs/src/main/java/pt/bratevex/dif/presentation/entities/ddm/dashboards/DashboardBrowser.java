/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.ddm.dashboards.DashboardBrowser. */
package pt.bratevex.dif.presentation.entities.ddm.dashboards;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dataminer.session.IDDMUserProfile;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.AbstractIndicator;

/** The stage that lists the dashboards the user may open, and gives their indicators' rows. */
public class DashboardBrowser implements IStageInstance {

	@Context
	protected IDIFContext context;

	/** Whether the user manages the dashboards (a subclass grants it); by default no one does. */
	public boolean getAdminMode() throws IdentityManagerException {
		return false;
	}

	/**
	 * The indicator (request parameters "catalog", "area", "indicator") of an area the user's active profile sees, as JSON, for
	 * the filter values given by filter ID; a filter bound to the active profile takes its active instance. Kept in the profile's
	 * indicator cache; null when the area or indicator is not the user's.
	 */
	@OnAJAX("indicatorData")
	public JSONObject getIndicatorData() throws Exception {
		IDDMUserProfile profile = DDMSession.getInstance(context.getSession()).getActiveProfile();
		if (profile == null)
			return null;
		Area area = profile.getAreas(context.getSession(), parameter("catalog")).get(parameter("area"));
		AbstractIndicator indicator = area == null ? null : (AbstractIndicator) area.getIndicators().get(parameter("indicator"));
		String profileName = profile.getClass().getSimpleName();
		if (indicator == null || !indicator.getRestrictToProfiles().isEmpty() && !indicator.getRestrictToProfiles().contains(profileName))
			return null;
		Map<String, String> filterValues = new LinkedHashMap<String, String>();
		for (Filter filter : indicator.getFilters())
			filterValues.put(filter.getId(), profileName.equals(filter.getBindToProfileID()) ? profile.getActiveInstanceID() : parameter(filter.getId()));
		String key = area.getId() + ":" + indicator.getId() + filterValues;
		JSONObject data = (JSONObject) profile.getIndicatorCache().get(key);
		if (data == null) {
			data = indicator.getJSON(filterValues);
			profile.getIndicatorCache().put(key, data);
		}
		return data;
	}

	private String parameter(String name) {
		Object value = context.getRequest().getParameter(name);
		return value == null ? null : value.toString();
	}
}
