/* Stand-in for the maker's web framework (pt.bratevex.dif): IdentityManagerStaticImpl. */
package pt.bratevex.dif.controller.security.managers.impl;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.DIFGroupImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/**
 * The identity manager answering from its own in-memory store: the users and groups of the users file the system property
 * "dif.identity.file" names (none by default; read again when it changes), and those callers add. The file is a
 * java.util.Properties file: "user.<id>.password", ".name", ".email", ".groups" (ids, comma-separated) and any other
 * "user.<id>.<attribute>" (cd_aluno, cd_curso, cd_funcionario...); "group.<id>.name", ".description", ".parent".
 */
public class IdentityManagerStaticImpl implements IIdentityManager {

    /** The system property naming the users file. */
    public static final String FILE_PROPERTY = "dif.identity.file";

    private static final Pattern FILE_KEY = Pattern.compile("(user|group)\\.(.+)\\.([^.]+)");

    /** The file read (path, time and size), and the ids of the users and groups it gave. */
    private static String fileRead;

    private static final Set<String> fileUserIDs = new LinkedHashSet<String>();

    private static final Set<String> fileGroupIDs = new LinkedHashSet<String>();

    private static final IdentityManagerStaticImpl INSTANCE = new IdentityManagerStaticImpl();

    private static final Map<String, IDIFUser> users = new LinkedHashMap<String, IDIFUser>();

    private static final Map<String, IDIFGroup> groups = new LinkedHashMap<String, IDIFGroup>();

    private static final List<String> managedAttributes = new ArrayList<String>();

    public static IdentityManagerStaticImpl getInstance() {
        return INSTANCE;
    }

    /** Takes the users and groups of the users file when the setting names another file or the file changed. */
    private static synchronized void readFile() {
        String name = System.getProperty(FILE_PROPERTY);
        File file = name == null || name.trim().isEmpty() ? null : new File(name.trim());
        String state = file == null ? null : file.getAbsolutePath() + "|" + file.lastModified() + "|" + file.length();
        if (Objects.equals(state, fileRead))
            return;
        Properties properties = new Properties();
        if (file != null)
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the users file " + file + " (" + FILE_PROPERTY + ")", e);
            }
        Map<String, DIFUserImpl> fileUsers = new LinkedHashMap<String, DIFUserImpl>();
        Map<String, DIFGroupImpl> fileGroups = new LinkedHashMap<String, DIFGroupImpl>();
        for (String key: new TreeSet<String>(properties.stringPropertyNames())) {
            Matcher matcher = FILE_KEY.matcher(key);
            if (!matcher.matches())
                continue;
            String id = matcher.group(2), field = matcher.group(3), value = properties.getProperty(key).trim();
            if (matcher.group(1).equals("group")) {
                DIFGroupImpl group = fileGroups.computeIfAbsent(id, g -> new DIFGroupImpl(g, g, null, null));
                if (field.equals("name"))
                    group.setName(value);
                else if (field.equals("description"))
                    group.setDescription(value);
                else if (field.equals("parent"))
                    group.setParentGroupID(value);
                continue;
            }
            DIFUserImpl user = fileUsers.computeIfAbsent(id, u -> new DIFUserImpl(u, null, null, null));
            if (field.equals("password"))
                user.setPassword(value);
            else if (field.equals("name"))
                user.setName(value);
            else if (field.equals("email"))
                user.setEmail(value);
            else if (field.equals("groups")) {
                for (String groupID: value.split(","))
                    if (!groupID.trim().isEmpty())
                        user.addToGroup(groupID.trim());
            } else
                user.setAttribute(field, value);
        }
        users.keySet().removeAll(fileUserIDs);
        groups.keySet().removeAll(fileGroupIDs);
        users.putAll(fileUsers);
        groups.putAll(fileGroups);
        fileUserIDs.clear();
        fileUserIDs.addAll(fileUsers.keySet());
        fileGroupIDs.clear();
        fileGroupIDs.addAll(fileGroups.keySet());
        fileRead = state;
    }

    public synchronized IDIFUser getUser(String userID) {
        readFile();
        return userID == null ? null : users.get(userID);
    }

    public synchronized boolean userExists(String userID) {
        readFile();
        return userID != null && users.containsKey(userID);
    }

    public synchronized void addUser(IDIFUser user) throws IdentityManagerException {
        if (user == null || user.getID() == null)
            throw new IdentityManagerException("A user needs an id");
        if (users.containsKey(user.getID()))
            throw new IdentityManagerException("The user " + user.getID() + " already exists");
        users.put(user.getID(), user);
    }

    public synchronized void updateUser(IDIFUser user, String userID) throws IdentityManagerException {
        if (user == null || userID == null || !users.containsKey(userID))
            throw new IdentityManagerException("The user " + userID + " does not exist");
        users.remove(userID);
        users.put(user.getID() == null ? userID : user.getID(), user);
    }

    public synchronized void removeUser(String userID) {
        users.remove(userID);
    }

    public synchronized int countAllUsers() {
        readFile();
        return users.size();
    }

    public synchronized int countAllUsers(String groupID) throws IdentityManagerException {
        return getGroupUsers(groupID).size();
    }

    public synchronized Set<IDIFUser> getAllUsers() {
        readFile();
        return new LinkedHashSet<IDIFUser>(users.values());
    }

    public synchronized Set<IDIFUser> getUsersByAttributes(Map<String, String> attributes) {
        readFile();
        Set<IDIFUser> result = new LinkedHashSet<IDIFUser>();
        for (IDIFUser user : users.values()) {
            boolean matches = true;
            if (attributes != null)
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    Object value = user.getAttribute(entry.getKey());
                    if (value == null ? entry.getValue() != null : !value.toString().equals(entry.getValue())) {
                        matches = false;
                        break;
                    }
                }
            if (matches)
                result.add(user);
        }
        return result;
    }

    public synchronized boolean isIdentityValid(String userID, String password) {
        IDIFUser user = getUser(userID);
        return user != null && user.getPassword() != null && user.getPassword().equals(password);
    }

    public synchronized IDIFGroup getGroup(String groupID) {
        readFile();
        return groupID == null ? null : groups.get(groupID);
    }

    public synchronized boolean groupExists(String groupID) {
        readFile();
        return groupID != null && groups.containsKey(groupID);
    }

    public synchronized void addGroup(IDIFGroup group) throws IdentityManagerException {
        if (group == null || group.getID() == null)
            throw new IdentityManagerException("A group needs an id");
        if (groups.containsKey(group.getID()))
            throw new IdentityManagerException("The group " + group.getID() + " already exists");
        groups.put(group.getID(), group);
    }

    public synchronized void updateGroup(IDIFGroup group) throws IdentityManagerException {
        if (group == null || group.getID() == null || !groups.containsKey(group.getID()))
            throw new IdentityManagerException("The group " + (group == null ? null : group.getID()) + " does not exist");
        groups.put(group.getID(), group);
    }

    public synchronized void removeGroup(String groupID) {
        groups.remove(groupID);
        for (IDIFUser user : users.values())
            user.removeFromGroup(groupID);
    }

    public synchronized Set<IDIFGroup> getAllGroups() {
        readFile();
        return new LinkedHashSet<IDIFGroup>(groups.values());
    }

    public synchronized Map<String, IDIFGroup> getGroupGroups(String groupID) {
        readFile();
        Map<String, IDIFGroup> result = new LinkedHashMap<String, IDIFGroup>();
        for (IDIFGroup group : groups.values())
            if (groupID != null && groupID.equals(group.getParentGroupID()))
                result.put(group.getID(), group);
        return result;
    }

    public synchronized Map<String, IDIFUser> getGroupUsers(String groupID) throws IdentityManagerException {
        readFile();
        Map<String, IDIFUser> result = new LinkedHashMap<String, IDIFUser>();
        for (IDIFUser user : users.values())
            if (user.getGroupIDs().contains(groupID))
                result.put(user.getID(), user);
        return result;
    }

    public synchronized Map<String, IDIFGroup> getUserGroups(String userID) throws IdentityManagerException {
        Map<String, IDIFGroup> result = new LinkedHashMap<String, IDIFGroup>();
        IDIFUser user = getUser(userID);
        if (user != null)
            for (String groupID : user.getGroupIDs())
                if (groups.containsKey(groupID))
                    result.put(groupID, groups.get(groupID));
        return result;
    }

    public synchronized void addUserToGroup(String userID, String groupID) throws IdentityManagerException {
        IDIFUser user = getUser(userID);
        if (user == null)
            throw new IdentityManagerException("The user " + userID + " does not exist");
        if (!groups.containsKey(groupID))
            throw new IdentityManagerException("The group " + groupID + " does not exist");
        user.addToGroup(groupID);
    }

    public synchronized void removeUserFromGroup(String userID, String groupID) {
        IDIFUser user = getUser(userID);
        if (user != null)
            user.removeFromGroup(groupID);
    }

    public synchronized boolean isUserInGroup(String userID, String groupID) throws IdentityManagerException {
        IDIFUser user = getUser(userID);
        return user != null && user.getGroupIDs().contains(groupID);
    }

    public synchronized void addManagedAttribute(String attribute) {
        if (attribute != null && !managedAttributes.contains(attribute))
            managedAttributes.add(attribute);
    }

    public synchronized List<String> getManagedAttributes() {
        return new ArrayList<String>(managedAttributes);
    }

    public boolean isReadOnly() {
        return false;
    }

    /** Empties the store. */
    public synchronized void clear() {
        fileRead = null;
        users.clear();
        groups.clear();
        managedAttributes.clear();
    }
}
