/* Stand-in for the maker's older framework (DIF1): modules.identitymanager.implementation.util.LDAPConfigurations, the
 * LDAP attribute names of its identity manager. This plain stand-in reads them from the "dif1/LDAP" node of the user's
 * java.util.prefs tree (keys alunoAttribute, candidatoAttribute, cursoAttribute, funcionarioAttribute,
 * lectivoAttribute); an attribute not set there is null. */
package modules.identitymanager.implementation.util;

import java.util.prefs.Preferences;

public class LDAPConfigurations {

    private static String get(String key) {
        return Preferences.userRoot().node("dif1/LDAP").get(key, null);
    }

    public static String getAlunoAttribute() {
        return get("alunoAttribute");
    }

    public static String getCandidatoAttribute() {
        return get("candidatoAttribute");
    }

    public static String getCursoAttribute() {
        return get("cursoAttribute");
    }

    public static String getFuncionarioAttribute() {
        return get("funcionarioAttribute");
    }

    public static String getLectivoAttribute() {
        return get("lectivoAttribute");
    }
}
