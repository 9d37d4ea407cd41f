/* Stand-in for the maker's web framework (pt.bratevex.dif): the Moodle implementation of IELearning, a client of Moodle's REST web service (bound as "moodle"). */
package pt.bratevex.dif.elearning.moodle;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.elearning.IELearning;
import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.domain.Group;
import pt.bratevex.dif.elearning.domain.Role;
import pt.bratevex.dif.elearning.domain.User;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.elearning.moodle.integration.RESTException;

/**
 * Calls the web service functions at MoodleConfiguration's URL with its token; a Moodle exception answer or a failed
 * call throws ELearningCommunicationException. Users are found by username; roles are Moodle's student (5) and
 * editing teacher (3).
 */
public class MoodleELearningImpl implements IELearning {

    private final HttpClient http = HttpClient.newHttpClient();

    private Object call(String function, Map<String, Object> parameters) throws ELearningCommunicationException {
        MoodleConfiguration config = MoodleConfiguration.getInstance();
        if (config.getMoodleURL() == null)
            throw new ELearningCommunicationException("No Moodle URL configured");
        StringBuilder body = new StringBuilder("wstoken=" + enc(config.getMoodleToken()) + "&moodlewsrestformat=json&wsfunction=" + function);
        for (Map.Entry<String, Object> p : parameters.entrySet())
            if (p.getValue() != null)
                body.append('&').append(enc(p.getKey())).append('=').append(enc(p.getValue().toString()));
        try {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(config.getMoodleURL()
                    + (config.getMoodleURL().endsWith("/") ? "" : "/") + "webservice/rest/server.php")).header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != HttpURLConnection.HTTP_OK)
                throw new ELearningCommunicationException("Moodle call " + function + " answered HTTP " + response.statusCode());
            String text = response.body().trim();
            Object answer = text.startsWith("[") ? new JSONArray(text) : text.startsWith("{") ? new JSONObject(text) : null;
            if (answer instanceof JSONObject && ((JSONObject) answer).has("exception"))
                throw new ELearningCommunicationException(((JSONObject) answer).optString("message"),
                        new RESTException(((JSONObject) answer).optString("errorcode")));
            return answer;
        } catch (java.io.IOException | InterruptedException | org.json.JSONException e) {
            throw new ELearningCommunicationException("Moodle call " + function + " failed: " + e.getMessage(), e);
        }
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private JSONArray list(String function, Map<String, Object> parameters) throws ELearningCommunicationException {
        Object answer = call(function, parameters);
        return answer instanceof JSONArray ? (JSONArray) answer : new JSONArray();
    }

    private static Map<String, Object> params(Object... nameValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < nameValues.length; i += 2)
            map.put((String) nameValues[i], nameValues[i + 1]);
        return map;
    }

    private static Integer roleId(Role role) {
        return role == Role.TEACHER ? 3 : 5;
    }

    private static Course course(JSONObject o) {
        Course course = new Course();
        course.setId(o.getInt("id"));
        course.setName(o.optString("fullname", null));
        course.setShortname(o.optString("shortname", null));
        course.setIdnumber(o.optString("idnumber", null));
        course.setCategoryId(o.has("categoryid") ? o.getInt("categoryid") : null);
        return course;
    }

    private static Group group(JSONObject o) {
        Group group = new Group();
        group.setId(o.getInt("id"));
        group.setCourseId(o.getInt("courseid"));
        group.setName(o.optString("name", null));
        group.setDescription(o.optString("description", null));
        return group;
    }

    public List<Category> getCategories(boolean includeSubCategories) throws ELearningCommunicationException {
        List<Category> result = new ArrayList<Category>();
        for (Object o : list("core_course_get_categories", params("addsubcategories", includeSubCategories ? 1 : 0))) {
            Category category = new Category(((JSONObject) o).getInt("id"));
            category.setName(((JSONObject) o).optString("name", null));
            category.setParentId(((JSONObject) o).optInt("parent"));
            result.add(category);
        }
        return result;
    }

    public List<Course> getCourses() throws ELearningCommunicationException {
        List<Course> result = new ArrayList<Course>();
        for (Object o : list("core_course_get_courses", params()))
            result.add(course((JSONObject) o));
        return result;
    }

    public boolean courseExists(Course course) throws ELearningCommunicationException {
        return !list("core_course_get_courses", params("options[ids][0]", course.getId())).isEmpty();
    }

    public Course createCourse(Course course, Category category) throws ELearningCommunicationException {
        JSONArray created = list("core_course_create_courses", params("courses[0][fullname]", course.getName(), "courses[0][shortname]",
                course.getShortname(), "courses[0][idnumber]", course.getIdnumber(), "courses[0][categoryid]", category.getId()));
        course.setId(created.getJSONObject(0).getInt("id"));
        course.setCategoryId(category.getId());
        return course;
    }

    public List<Group> getCourseGroups(Course course) throws ELearningCommunicationException {
        List<Group> result = new ArrayList<Group>();
        for (Object o : list("core_group_get_course_groups", params("courseid", course.getId())))
            result.add(group((JSONObject) o));
        return result;
    }

    public Group createGroup(Group group) throws ELearningCommunicationException {
        return group(list("core_group_create_groups", params("groups[0][courseid]", group.getCourseId(), "groups[0][name]", group.getName(),
                "groups[0][description]", group.getDescription())).getJSONObject(0));
    }

    public void addGroupMember(Group group, User user) throws ELearningCommunicationException {
        addGroupMembers(group, Collections.singletonList(user));
    }

    public void addGroupMembers(Group group, List<User> users) throws ELearningCommunicationException {
        Map<String, Object> parameters = params();
        for (int i = 0; i < users.size(); i++) {
            parameters.put("members[" + i + "][groupid]", group.getId());
            parameters.put("members[" + i + "][userid]", idOf(users.get(i)));
        }
        call("core_group_add_group_members", parameters);
    }

    private JSONObject findUser(String username) throws ELearningCommunicationException {
        JSONArray found = list("core_user_get_users_by_field", params("field", "username", "values[0]", username));
        return found.isEmpty() ? null : found.getJSONObject(0);
    }

    public boolean userExists(User user) throws ELearningCommunicationException {
        return findUser(user.getUsername()) != null;
    }

    /** The user, filled from the Moodle user of its username; unchanged when there is none. */
    public User getUser(User user) throws ELearningCommunicationException {
        JSONObject o = findUser(user.getUsername());
        if (o != null) {
            user.setId(o.getInt("id"));
            user.setFirstName(o.optString("firstname", null));
            user.setLastName(o.optString("lastname", null));
            user.setEmail(o.optString("email", null));
            user.setAuth(o.optString("auth", null));
        }
        return user;
    }

    public User createUser(User user) throws ELearningCommunicationException {
        JSONArray created = list("core_user_create_users", params("users[0][username]", user.getUsername(), "users[0][password]",
                user.getPassword(), "users[0][firstname]", user.getFirstName(), "users[0][lastname]", user.getLastName(),
                "users[0][email]", user.getEmail(), "users[0][auth]", user.getAuth()));
        user.setId(created.getJSONObject(0).getInt("id"));
        return user;
    }

    /** The user's Moodle id, found by username when the user does not carry it. */
    private Integer idOf(User user) throws ELearningCommunicationException {
        if (user.getId() != null)
            return user.getId();
        JSONObject found = findUser(user.getUsername());
        if (found == null)
            throw new ELearningCommunicationException("Moodle user not found: " + user.getUsername());
        return found.getInt("id");
    }

    private void enrolments(String function, Course course, List<User> users, Role role) throws ELearningCommunicationException {
        Map<String, Object> parameters = params();
        for (int i = 0; i < users.size(); i++) {
            parameters.put("enrolments[" + i + "][roleid]", roleId(role));
            parameters.put("enrolments[" + i + "][userid]", idOf(users.get(i)));
            parameters.put("enrolments[" + i + "][courseid]", course.getId());
        }
        call(function, parameters);
    }

    public void enrollUsersToCourse(Course course, List<User> users, Role role) throws ELearningCommunicationException {
        enrolments("enrol_manual_enrol_users", course, users, role);
    }

    public void unenrollUsersFromCourse(List<User> users, Course course, Role role) throws ELearningCommunicationException {
        enrolments("enrol_manual_unenrol_users", course, users, role);
    }
}
