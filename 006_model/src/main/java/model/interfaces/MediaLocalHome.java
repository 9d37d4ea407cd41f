/*
 * Declares how media entities are created and found inside the container. The create overloads
 * range from the id alone to all three fields or a MediaData. The Collection finders return raw
 * elements for callers to cast to MediaLocal.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**<p/><b>Generado autom&aacute;ticamente para insertar las interface home local de los beans entity</b>
 */
public interface MediaLocalHome extends EJBLocalHome {
    /**
     * COMP_NAME is looked up under the caller's java:comp/env; JNDI_NAME is the global name.
     */
    public static final String COMP_NAME = "java:comp/env/ejb/MediaLocal";
    public static final String JNDI_NAME = "model.MediaLocalHome";

    public MediaLocal create(Object data) throws CreateException;

    public MediaLocal create(Short mediaId) throws CreateException;

    public MediaLocal create(Short mediaId, String name, String description) throws CreateException;

    public MediaLocal create(MediaData dataHolder) throws CreateException;

    /**
     * The application id comes first here, the reverse of
     * LogLocalHome.findByProviderAndApplication, so argument order must be checked.
     */
    public Collection findByApplicationAndProvider(Short applicationId, Short providerId) throws FinderException;

    public Collection findAll() throws FinderException;

    public Collection findByName(String name) throws FinderException;

    public Collection findByDescription(String description) throws FinderException;

    /**
     * Returns one entity or throws FinderException when the key has no match.
     */
    public MediaLocal findByPrimaryKey(MediaPK primaryKey) throws FinderException;

}
