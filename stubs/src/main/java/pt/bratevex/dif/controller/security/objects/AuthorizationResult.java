/* Stand-in for the maker's web framework (pt.bratevex.dif): AuthorizationResult. */
package pt.bratevex.dif.controller.security.objects;

/** The answer of an access check: whether access is granted. */
public class AuthorizationResult {

    private final boolean access;

    public AuthorizationResult(boolean access) {
        this.access = access;
    }

    public boolean hasAccess() {
        return access;
    }
}
