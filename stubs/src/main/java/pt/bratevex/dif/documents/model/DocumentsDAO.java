/* Stand-in for the maker's web framework (pt.bratevex.dif): the data access object of the framework's documents repository, handing on
 * to the Hibernate session of the framework's repository (DIFRepositoryFactory). */
package pt.bratevex.dif.documents.model;

import org.hibernate.Session;

import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;

public class DocumentsDAO {

    /** The current session of the framework's repository. */
    public Session getSession() {
        return DIFRepositoryFactory.getSession();
    }
}
