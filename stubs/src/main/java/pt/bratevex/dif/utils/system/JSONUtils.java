/* Stand-in for the maker's web framework (pt.bratevex.dif): JSONUtils. */
package pt.bratevex.dif.utils.system;

import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/** JSON to and from maps, with Jackson. */
public class JSONUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The JSON object as a map (nested objects as maps, arrays as lists); null for empty or invalid text. */
    public static Map<String, Object> jsonToMap(String json) {
        if (json == null || json.trim().isEmpty())
            return null;
        try {
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {});
        } catch (Exception e) {
            return null;
        }
    }

    public static String mapToJson(Map<String, ?> map) {
        try {
            return MAPPER.writeValueAsString(map);
        } catch (Exception e) {
            return null;
        }
    }
}
