/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.business.IFeature, a business feature (declared by a
 * @Feature field) that is turned on or off and reserved to a group. */
package pt.bratevex.dif.features.business;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;

public interface IFeature {

    String getID();

    String getName();

    boolean isActive();

    String getAccessGroup();

    /** Whether the session's user may use the feature. */
    boolean hasAccess(IDIFSession session) throws AuthorizationManagerException;
}
