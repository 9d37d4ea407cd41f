/* Stand-in for the maker's LDAP library (pt.bratevex.utils.ldap): the LDAP settings of the directory connection. This
 * plain stand-in talks to no server: it keeps the attribute and group mappings it is given. */
package pt.bratevex.utils.ldap;

import java.util.LinkedHashMap;
import java.util.Map;

public class LDAPConfigurations {

    private Map<String, String> attributesMapping = new LinkedHashMap<String, String>();
    private Map<String, String> groupMappings = new LinkedHashMap<String, String>();

    /** User attribute name to LDAP attribute name (e.g. "cd_aluno" to the LDAP attribute holding the student code). */
    public Map<String, String> getAttributesMapping() {
        return attributesMapping;
    }

    public void setAttributesMapping(Map<String, String> attributesMapping) {
        this.attributesMapping = attributesMapping == null ? new LinkedHashMap<String, String>() : attributesMapping;
    }

    /** Group ID to LDAP group name ("" for a group not mapped yet). */
    public Map<String, String> getGroupMappings() {
        return groupMappings;
    }

    public void setGroupMappings(Map<String, String> groupMappings) {
        this.groupMappings = groupMappings == null ? new LinkedHashMap<String, String>() : groupMappings;
    }
}
