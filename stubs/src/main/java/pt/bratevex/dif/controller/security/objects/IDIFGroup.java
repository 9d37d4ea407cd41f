/* Stand-in for the maker's web framework (pt.bratevex.dif): IDIFGroup. */
package pt.bratevex.dif.controller.security.objects;

/** A group of users; groups may have a parent group. */
public interface IDIFGroup {

    String getID();

    void setID(String id);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    String getParentGroupID();

    void setParentGroupID(String parentGroupID);
}
