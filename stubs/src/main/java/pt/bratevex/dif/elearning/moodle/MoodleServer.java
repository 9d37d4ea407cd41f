/* Stand-in for a Moodle server's REST web service (webservice/rest/server.php, JSON format): a local HTTP server keeping its categories, courses, users, enrolments and groups in memory. */
package pt.bratevex.dif.elearning.moodle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers, on localhost, the web service functions the client calls (parameters as Moodle takes them, for example
 * courses[0][shortname]), for the token given at start. Course 1 is the site course, as in Moodle. Role ids as
 * Moodle's: 5 student, 3 editing teacher. Run alone: {@code java ... MoodleServer <port> <token>}.
 */
public class MoodleServer {

    private final HttpServer server;
    private final String token;
    private final List<JSONObject> categories = new CopyOnWriteArrayList<JSONObject>();
    private final List<JSONObject> courses = new CopyOnWriteArrayList<JSONObject>();
    private final List<JSONObject> users = new CopyOnWriteArrayList<JSONObject>();
    private final List<JSONObject> groups = new CopyOnWriteArrayList<JSONObject>();
    /** Enrolments and group memberships: {courseid, userid, roleid} and {groupid, userid}. */
    private final List<JSONObject> enrolments = new CopyOnWriteArrayList<JSONObject>();
    private final List<JSONObject> members = new CopyOnWriteArrayList<JSONObject>();
    /**
     * A single counter numbers categories, courses, users and groups alike, so no two records
     * share an id, whereas Moodle numbers each table on its own.
     */
    private int lastId = 1;

    /** Starts the server on the port (0: any free one), answering calls carrying this token. */
    public MoodleServer(int port, String token) throws IOException {
        this.token = token;
        courses.add(new JSONObject().put("id", 1).put("shortname", "site").put("fullname", "Site").put("categoryid", 0));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/webservice/rest/server.php", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        MoodleServer server = new MoodleServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Moodle stand-in at " + server.getURL());
    }

    /** The base URL to configure. */
    public String getURL() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = part.split("=", 2);
            if (kv.length == 2)
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Object answer;
        if (!token.equals(p.get("wstoken")))
            answer = error("invalidtoken", "Invalid token - token not found");
        else
            answer = call(p.get("wsfunction"), p);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs a web service function on the given parameters (as the HTTP calls do). */
    public synchronized Object call(String function, Map<String, String> p) {
        JSONArray result = new JSONArray();
        if ("core_course_get_categories".equals(function))
            return new JSONArray(categories);
        if ("core_course_create_categories".equals(function))
            for (int i = 0; p.containsKey("categories[" + i + "][name]"); i++)
                result.put(add(categories, new JSONObject().put("name", p.get("categories[" + i + "][name]"))
                        .put("parent", Integer.parseInt(p.getOrDefault("categories[" + i + "][parent]", "0")))));
        else if ("core_course_get_courses".equals(function)) {
            for (JSONObject course : courses)
                if (!p.containsKey("options[ids][0]") || hasValue(p, "options[ids]", course.get("id").toString()))
                    result.put(course);
        } else if ("core_course_create_courses".equals(function)) {
            // Only a taken shortname is refused here; Moodle also refuses an idnumber already used
            // by another course.
            for (int i = 0; p.containsKey("courses[" + i + "][shortname]"); i++)
                if (find(courses, "shortname", p.get("courses[" + i + "][shortname]")) != null)
                    return error("shortnametaken", "O nome abreviado já está a ser utilizado por outra disciplina (" + p.get("courses[" + i + "][shortname]") + ")");
            for (int i = 0; p.containsKey("courses[" + i + "][shortname]"); i++) {
                String c = "courses[" + i + "]";
                if (p.getOrDefault(c + "[fullname]", "").isEmpty())
                    return error("invalidparameter", "Invalid parameter value detected (fullname)");
                if (find(categories, "id", p.get(c + "[categoryid]")) == null)
                    return error("invalidrecord", "Can not find data record in database table course_categories.");
                JSONObject course = add(courses, new JSONObject().put("shortname", p.get(c + "[shortname]")).put("fullname", p.get(c + "[fullname]"))
                        .put("idnumber", p.getOrDefault(c + "[idnumber]", "")).put("categoryid", Integer.parseInt(p.get(c + "[categoryid]"))));
                result.put(new JSONObject().put("id", course.get("id")).put("shortname", course.get("shortname")));
            }
        } else if ("core_user_get_users_by_field".equals(function)) {
            for (JSONObject user : users)
                if (p.get("field") != null && hasValue(p, "values", user.optString(p.get("field"))))
                    result.put(user);
        } else if ("core_user_create_users".equals(function)) {
            for (int i = 0; p.containsKey("users[" + i + "][username]"); i++) {
                String u = "users[" + i + "]";
                if (find(users, "username", p.get(u + "[username]")) != null)
                    return error("invalidparameter", "Username already exists: " + p.get(u + "[username]"));
                // The password parameter is dropped, while Moodle stores it for the new account.
                JSONObject user = add(users, new JSONObject().put("username", p.get(u + "[username]")).put("firstname", p.get(u + "[firstname]"))
                        .put("lastname", p.get(u + "[lastname]")).put("email", p.get(u + "[email]")).put("auth", p.getOrDefault(u + "[auth]", "manual")));
                result.put(new JSONObject().put("id", user.get("id")).put("username", user.get("username")));
            }
        } else if ("enrol_manual_enrol_users".equals(function) || "enrol_manual_unenrol_users".equals(function)) {
            for (int i = 0; p.containsKey("enrolments[" + i + "][userid]"); i++) {
                String e = "enrolments[" + i + "]";
                if (find(users, "id", p.get(e + "[userid]")) == null || find(courses, "id", p.get(e + "[courseid]")) == null)
                    return error("invalidrecord", "Can not find data record in database.");
                JSONObject enrolment = new JSONObject().put("courseid", Integer.parseInt(p.get(e + "[courseid]")))
                        .put("userid", Integer.parseInt(p.get(e + "[userid]"))).put("roleid", Integer.parseInt(p.getOrDefault(e + "[roleid]", "5")));
                // Matching course, user and role together means a second role adds a second
                // enrolment record and unenrolling under another role removes nothing, while
                // Moodle keeps one enrolment per user and course and unenrolment drops it whatever
                // the role.
                enrolments.removeIf(x -> x.similar(enrolment));
                if (function.startsWith("enrol_manual_enrol"))
                    enrolments.add(enrolment);
            }
            return JSONObject.NULL;
        } else if ("core_enrol_get_enrolled_users".equals(function)) {
            // A user enrolled under two roles appears twice here, each time with one role, while
            // Moodle lists each user once with all their roles.
            for (JSONObject enrolment : enrolments)
                if (enrolment.get("courseid").toString().equals(p.get("courseid")))
                    result.put(new JSONObject(find(users, "id", enrolment.get("userid").toString()).toMap())
                            .put("roles", new JSONArray().put(new JSONObject().put("roleid", enrolment.get("roleid")))));
        } else if ("core_group_get_course_groups".equals(function)) {
            for (JSONObject group : groups)
                if (group.get("courseid").toString().equals(p.get("courseid")))
                    result.put(group);
        } else if ("core_group_create_groups".equals(function)) {
            for (int i = 0; p.containsKey("groups[" + i + "][name]"); i++) {
                String g = "groups[" + i + "]";
                if (find(courses, "id", p.get(g + "[courseid]")) == null)
                    return error("invalidrecord", "Can not find data record in database table course.");
                result.put(add(groups, new JSONObject().put("courseid", Integer.parseInt(p.get(g + "[courseid]"))).put("name", p.get(g + "[name]"))
                        .put("description", p.getOrDefault(g + "[description]", ""))));
            }
        } else if ("core_group_add_group_members".equals(function)) {
            for (int i = 0; p.containsKey("members[" + i + "][groupid]"); i++) {
                JSONObject member = new JSONObject().put("groupid", Integer.parseInt(p.get("members[" + i + "][groupid]")))
                        .put("userid", Integer.parseInt(p.get("members[" + i + "][userid]")));
                // Only the group and the user must exist; Moodle also refuses a user who is not
                // enrolled in the group's course.
                if (find(groups, "id", member.get("groupid").toString()) == null || find(users, "id", member.get("userid").toString()) == null)
                    return error("invalidparameter", "Invalid parameter value detected");
                members.removeIf(x -> x.similar(member));
                members.add(member);
            }
            return JSONObject.NULL;
        } else if ("core_group_get_group_members".equals(function)) {
            for (JSONObject group : groups)
                if (hasValue(p, "groupids", group.get("id").toString())) {
                    JSONArray userids = new JSONArray();
                    for (JSONObject member : members)
                        if (member.get("groupid").equals(group.get("id")))
                            userids.put(member.get("userid"));
                    result.put(new JSONObject().put("groupid", group.get("id")).put("userids", userids));
                }
        } else
            return error("invalidrecord", "Can not find data record in database table external_functions.");
        return result;
    }

    private JSONObject add(List<JSONObject> list, JSONObject record) {
        list.add(record.put("id", ++lastId));
        return record;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject record : list)
            if (record.has(key) && record.get(key).toString().equals(value))
                return record;
        return null;
    }

    /** Whether the list parameter name[0], name[1]... holds the value. */
    private static boolean hasValue(Map<String, String> p, String name, String value) {
        for (int i = 0; p.containsKey(name + "[" + i + "]"); i++)
            if (value.equals(p.get(name + "[" + i + "]")))
                return true;
        return false;
    }

    private static JSONObject error(String code, String message) {
        return new JSONObject().put("exception", "moodle_exception").put("errorcode", code).put("message", message);
    }
}
