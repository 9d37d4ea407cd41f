/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.integration.StageToCall, the stage
 * a component tag shows (its id and the parameters it is called with). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.integration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;

public class StageToCall {

	private final String stageID;
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	public StageToCall(String stageID) {
		this.stageID = stageID;
	}

	public String getStageID() {
		return stageID;
	}

	public StageToCall addParameter(String name, String value) {
		parameters.put(name, value);
		return this;
	}

	/** Adds the parameter only when it has a value. */
	public StageToCall addParameterIfNotNull(String name, String value) {
		if (value != null)
			parameters.put(name, value);
		return this;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	/** The address of the stage with its parameters, in a page of its own. */
	public String getURL() {
		StringBuffer query = new StringBuffer();
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			if (query.length() > 0)
				query.append("&");
			try {
				query.append(parameter.getKey()).append("=").append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return TagLibUtils.getStageLinkWithParameters(stageID, query.toString(), true);
	}
}
