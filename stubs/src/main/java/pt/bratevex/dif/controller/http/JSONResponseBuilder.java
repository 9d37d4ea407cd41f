/* Stand-in for the maker's web framework (pt.bratevex.dif): JSONResponseBuilder. */
package pt.bratevex.dif.controller.http;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.utils.system.JSONUtils;

/** Builds JSON answers from maps and reads JSON objects into maps of strings. */
public class JSONResponseBuilder {

    public static String buildJSONResponse(Map<String, ?> map) {
        return JSONUtils.mapToJson(map);
    }

    /** The JSON object's members as strings (an empty map for empty or invalid text). */
    public static Map<String, String> convertJSONStringToMap(String json) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        Map<String, Object> map = JSONUtils.jsonToMap(json);
        if (map != null)
            for (Map.Entry<String, Object> entry : map.entrySet())
                result.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        return result;
    }
}
